package app.ticket;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.SatisfactionSurveyBinding;

import com.jaltetec.didgah.customerportal.R;

/**
 * The fragment_ticket_main_information row of the app's generated mapper: binds the ticket's main
 * information to SatisfactionSurveyBinding.
 */
public final class TicketDetailLayoutsMapper extends DataBinderMapper {
    private static final String MAIN_INFORMATION_TAG = "layout/fragment_ticket_main_information_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_ticket_main_information) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (MAIN_INFORMATION_TAG.equals(tag)) {
            return new SatisfactionSurveyBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_main_information is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return MAIN_INFORMATION_TAG.equals(tag) ? R.layout.fragment_ticket_main_information : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
