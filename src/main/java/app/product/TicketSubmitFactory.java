package app.product;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppModule;
import app.dispatch2.DataStoreProvider;
import app.products.ProductRepository;
import app.ticket5.TicketRepository;
import app.user.datasource.UserLocalDataSource;

import network.TaskFactory;

/**
 * Builds TicketSubmitViewModel: case 0 of TicketSubmitViewModelFactory, whose other cases (change
 * history, ticket filter, image items) belong to other screens.
 */
public final class TicketSubmitFactory extends ViewModelProvider.NewInstanceFactory {
    public final FragmentActivity activity;

    public TicketSubmitFactory(FragmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        if (!modelClass.isAssignableFrom(TicketSubmitViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        DataStore dataStore = DataStoreProvider.getDataStore(activity);
        TicketRepository tickets = new TicketRepository(new UserLocalDataSource(dataStore), AppModule.provideApiService(), kotlinx.coroutines.Dispatchers.getIO());
        ProductRepository products = new ProductRepository(AppModule.provideApiService(), new UserLocalDataSource(dataStore));
        return new TicketSubmitViewModel(activity, tickets, products,
                new TaskFactory(AppModule.provideApiService()), new TaskFactory(AppModule.provideApiService()));
    }
}
