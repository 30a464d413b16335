/*
 * Builds a SatisfactionSurveyViewModel from the activity and navigation values captured at
 * construction, wiring its dependencies by hand. Each create call builds fresh repositories. Each
 * repository gets its own UserLocalDataSource over the activity's data store, the API service and
 * the IO dispatcher.
 */
package app.ticket.satisfactionsurvey;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;
import kotlinx.coroutines.Dispatchers;

public final class SatisfactionSurveyViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final FragmentActivity activity;

    public final String ticketId;

    public final TicketSatisfaction ticketSatisfaction;

    public final boolean shouldUpdateSatisfactionTime;

    public SatisfactionSurveyViewModelFactory(final FragmentActivity activity, final String ticketId, final TicketSatisfaction ticketSatisfaction, final boolean shouldUpdateSatisfactionTime) {
        super();
        this.activity = activity;
        this.ticketId = ticketId;
        this.ticketSatisfaction = ticketSatisfaction;
        this.shouldUpdateSatisfactionTime = shouldUpdateSatisfactionTime;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // isAssignableFrom accepts SatisfactionSurveyViewModel or any supertype of it, such as
        // ViewModel. Any other requested class throws.
        if (!modelClass.isAssignableFrom(SatisfactionSurveyViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        // The use case and the ViewModel each receive a separate AccountRepository built from the
        // same inputs, so they share no repository object.
        return new SatisfactionSurveyViewModel(activity, ticketId, ticketSatisfaction, new TicketSatisfactionUseCase(new app.auth.AccountRepository(new app.user.datasource.UserLocalDataSource(app.dispatch2.DataStoreProvider.getDataStore2(activity)), app.di.AppModule.provideApiService(), Dispatchers.getIO())), new app.auth.AccountRepository(new app.user.datasource.UserLocalDataSource(app.dispatch2.DataStoreProvider.getDataStore2(activity)), app.di.AppModule.provideApiService(), Dispatchers.getIO()), shouldUpdateSatisfactionTime);
    }
}
