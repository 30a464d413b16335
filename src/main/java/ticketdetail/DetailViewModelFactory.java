package ticketdetail;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppModule;
import app.dispatch2.DataStoreProvider;
import app.message.AuthInterceptor;
import app.ticket.model.ContinuationFunction;
import app.ticket5.TicketRepository;
import app.user.datasource.UserLocalDataSource;
import ticket.satisfaction2.DetailViewModel;

/** Makes the detail view model of one ticket over the app's ticket repository. */
public final class DetailViewModelFactory implements ViewModelProvider.Factory {
    private final FragmentActivity activity;
    private final String ticketId;

    public DetailViewModelFactory(FragmentActivity activity, String ticketId) {
        this.activity = activity;
        this.ticketId = ticketId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(DetailViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        DataStore dataStore = DataStoreProvider.getDataStore(activity);
        TicketRepository tickets = new TicketRepository(new UserLocalDataSource(dataStore), AppModule.provideApiService(), kotlinx.coroutines.Dispatchers.getIO());
        ContinuationFunction detail = new ContinuationFunction(new AuthInterceptor(AppModule.provideApiService(), 1), tickets);
        return modelClass.cast(new DetailViewModel(activity, ticketId, detail));
    }
}
