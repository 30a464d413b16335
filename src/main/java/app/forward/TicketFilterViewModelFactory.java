package app.forward;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppModule;
import app.dispatch2.DataStoreProvider;
import app.products.ProductRepository;
import app.user.datasource.UserLocalDataSource;

/**
 * The ticket filter case of the app's shared view-model factory: TicketFilterViewModel over a
 * product repository on the app's ApiService and the user's stored values.
 */
public final class TicketFilterViewModelFactory implements ViewModelProvider.Factory {
    private final FragmentActivity activity;

    public TicketFilterViewModelFactory(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(TicketFilterViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        DataStore dataStore = DataStoreProvider.getDataStore(activity);
        ProductRepository repository = new ProductRepository(AppModule.provideApiService(), new UserLocalDataSource(dataStore));
        return (T) new TicketFilterViewModel(activity, repository);
    }
}
