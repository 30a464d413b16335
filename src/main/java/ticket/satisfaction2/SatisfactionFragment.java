package ticket.satisfaction2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;

import app.binding.BaseContentBinding;
import app.callbacks.SatisfactionClick;
import app.ticket.reply.ReplyScreenEffectsKt;

import com.jaltetec.didgah.customerportal.BR;
import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction;
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;
import com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment;

/**
 * The ticket detail's first tab: the ticket's main information (title, number, dates, product,
 * status and reason, customer, description), bound to the detail view model its parent owns; a
 * solved ticket's button opens its survey.
 */
public final class SatisfactionFragment extends Fragment {
    public BaseContentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseContentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_main_information, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(BR.viewModel, getViewModel());
        this.binding = binding;
        return binding.getRoot();
    }

    /** The solved ticket's button opens its satisfaction survey, as the shell's menu item does. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.actionButton.setOnClickListener(button -> {
            DetailUiState state = getViewModel().uiState.getValue();
            new SatisfactionClick(requireParentFragment(), new TicketSatisfaction(getViewModel().getTicketId(), state.title, state.satisfaction), 1).invoke();
        });
        // A sent survey hands its result to the ticket's entry; the replies tab reads it too, if it was opened.
        NavBackStackEntry entry = ReplyScreenEffectsKt.currentEntry(this);
        if (entry != null) {
            entry.getSavedStateHandle().<Satisfaction>getLiveData(ReplyScreenEffectsKt.SATISFACTION_RESULT).observe(getViewLifecycleOwner(), satisfaction -> {
                if (satisfaction != null) getViewModel().submitSatisfaction(satisfaction);
            });
        }
    }

    /** The parent ticket detail's view model, so both tabs show one loaded ticket. */
    public DetailViewModel getViewModel() {
        return (DetailViewModel) ((TicketDetailFragment) requireParentFragment()).detailViewModel.getValue();
    }
}
