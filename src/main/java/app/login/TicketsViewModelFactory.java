/*
 * Builds a ListViewModel for the given ticket from the activity's application. Its dependencies
 * are a FormRepository on the IO dispatcher and an AuthInterceptor of kind 1, both over the app's
 * api service.
 */
package app.login;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppModule;
import app.message.AuthInterceptor;
import app.ticket.FormRepository;
import app.ticket.reply.ListViewModel;

/** Makes the reply list view model of one ticket (its id and its number, the replies' label). */
public final class TicketsViewModelFactory implements ViewModelProvider.Factory {
    private final FragmentActivity activity;
    private final String ticketId;
    private final String ticketNumber;

    public TicketsViewModelFactory(FragmentActivity activity, String ticketId, String ticketNumber) {
        this.activity = activity;
        this.ticketId = ticketId;
        this.ticketNumber = ticketNumber;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only ListViewModel or one of its supertypes is accepted; any other requested class
        // throws, so the provider never receives a model of the wrong type.
        if (!modelClass.isAssignableFrom(ListViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        return modelClass.cast(new ListViewModel(activity.getApplication(), ticketId, ticketNumber,
                new FormRepository(AppModule.provideApiService(), kotlinx.coroutines.Dispatchers.getIO()),
                new AuthInterceptor(AppModule.provideApiService(), 1)));
    }
}
