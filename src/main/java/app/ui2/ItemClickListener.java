package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.didgah.customerportal.utils.DidgahAutoCompleteTextView;

import androidx.databinding.InverseBindingListener;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final DidgahAutoCompleteTextView view;
    public final InverseBindingListener attrChange;

    public ItemClickListener(DidgahAutoCompleteTextView view, InverseBindingListener attrChange) {
        this.view = view;
        this.attrChange = attrChange;
    }

    /**
     * Saves the clicked position on the view, then calls attrChange.onChange(). The row view and id are
     * not used.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View itemView, int position, long id) {
        view.setSelectedItemPosition(position);
        attrChange.onChange();
    }
}
