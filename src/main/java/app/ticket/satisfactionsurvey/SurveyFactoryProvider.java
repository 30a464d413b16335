package app.ticket.satisfactionsurvey;

import androidx.fragment.app.FragmentActivity;

import app.list.MessagesViewModelFactory;

import com.jaltetec.didgah.customerportal.ticket.satisfactionsurvey.SatisfactionSurveyFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The survey fragment's view-model factories: kind 0 builds the survey's own view model from the
 * navigation arguments (ticket id, the satisfaction passed in, whether to update its time); any
 * other kind gives the activity-wide SatisfactionViewModel's factory.
 */
public final class SurveyFactoryProvider extends Lambda implements Function0 {
    public final SatisfactionSurveyFragment fragment;
    public final int kind;

    public SurveyFactoryProvider(SatisfactionSurveyFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        if (this.kind == 0) {
            SatisfactionSurveyFragmentArgs args = (SatisfactionSurveyFragmentArgs) this.fragment.activityViewModel.getValue();
            // A survey opened for the last unrated ticket carries the satisfaction but no id.
            String ticketId = args.ticketId != null ? args.ticketId : "";
            return new SatisfactionSurveyViewModelFactory(activity, ticketId, args.ticketSatisfaction, args.shouldUpdateSatisfactionTime);
        }
        return new MessagesViewModelFactory(activity.getApplication());
    }
}
