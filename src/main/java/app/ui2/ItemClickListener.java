package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.didgah.customerportal.utils.DidgahAutoCompleteTextView;

import app.binding2.e_2;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final DidgahAutoCompleteTextView view;
    public final e_2 attrChange;

    public ItemClickListener(DidgahAutoCompleteTextView view, e_2 attrChange) {
        this.view = view;
        this.attrChange = attrChange;
    }

    /**
     * Saves the clicked position on the view, then calls attrChange.f(). The row view and id are
     * not used.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View itemView, int position, long id) {
        view.setSelectedItemPosition(position);
        attrChange.f();
    }
}
