/*
 * Builds one of four view models for a FragmentActivity, the choice fixed by viewModelId: 0 the
 * ticket-submit model, 1 the changes-history model, 2 the ticket-filter model through
 * createSharedViewModel, and any other value the image-item model. Each branch first checks that
 * the requested class can receive the chosen type and throws IllegalArgumentException naming that
 * class when it cannot. Repositories are built from the activity's data store and from ApiService
 * instances, taken either from AppModule or from the lazily created ApiServiceHolder.instance that
 * branches 1 and 2 share.
 */
package app.product;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.ApiService;
import app.network.ApiServiceHolder;
import network.TaskFactory;
import app.di.AppModule;
import app.dispatch2.DataStoreProvider;
import app.forward.TicketFilterViewModel;
import app.release.ChangesHistoryViewModel;
import app.ticket.FormRepository;
import app.ticket4.ImageItemModel;
import app.ticket5.TicketRepository;
import app.user.datasource.UserLocalDataSource;

import app.products.ProductRepository;

// creates the view model selected by viewModelId
public final class TicketSubmitViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Read on every create call, so one factory always yields the same kind of view model.
     */
    public final int viewModelId;
    public final FragmentActivity activity;

    public TicketSubmitViewModelFactory(FragmentActivity fragmentActivity, int i) {
        super();
        this.viewModelId = i;
        this.activity = fragmentActivity;
    }

    /**
     * Accepts only requests that TicketFilterViewModel satisfies; any other class throws.
     */
    private final ViewModel createSharedViewModel(Class cls) {
        ViewModel ticketFilterViewModel;

        // isAssignableFrom is true when cls is TicketFilterViewModel or one of its supertypes, so
        // a request for ViewModel.class also passes.
        if (cls.isAssignableFrom(TicketFilterViewModel.class)) {
            FragmentActivity fragmentActivity = this.activity;

            androidx.datastore.core.DataStore dataStore2 = DataStoreProvider.getDataStore(fragmentActivity);
            UserLocalDataSource localDataSource = new UserLocalDataSource(dataStore2);

            // shared api service, created once under the companion's lock
            ApiServiceHolder companion = ApiService.companion;
            // Double-checked: the unsynchronised read skips the lock once the instance exists, and
            // the second read inside the lock stops two threads that both saw null from each
            // creating one.
            ApiService apiService = ApiServiceHolder.instance;
            if (apiService == null) {
                synchronized (companion) {
                    apiService = ApiServiceHolder.instance;
                    if (apiService == null) {
                        ApiServiceHolder provider = ApiServiceHolder.holder;
                        apiService = ApiServiceHolder.create();
                        ApiServiceHolder.instance = apiService;
                    }
                }
            }
            ProductRepository repository = new ProductRepository(localDataSource, apiService);

            ticketFilterViewModel = new TicketFilterViewModel(fragmentActivity, repository);

        } else {
            String modelClass = "Unknown ViewModel class: " + cls.getName();
            throw new IllegalArgumentException(modelClass);
        }
        return ticketFilterViewModel;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.viewModelId) {
            case 0:
                // The requested class must be TicketSubmitViewModel or a supertype of it;
                // ViewModel.class passes, while an unrelated class throws with its name in the
                // message.
                if (!modelClass.isAssignableFrom(TicketSubmitViewModel.class)) {
                    String str = "Unknown ViewModel class: " + modelClass.getName();
                    throw new IllegalArgumentException(str);
                }

                FragmentActivity fragmentActivity = this.activity;

                // The activity's data store is fetched twice, once for the ticket repository and
                // once for the user data source.
                androidx.datastore.core.DataStore dataStore2 = DataStoreProvider.getDataStore(fragmentActivity);
                TicketRepository repo = AppModule.provideTicketRepository(dataStore2);

                androidx.datastore.core.DataStore userDataStore = DataStoreProvider.getDataStore(fragmentActivity);

                UserLocalDataSource userLocalDataSource = new UserLocalDataSource(userDataStore);

                // provideApiService is called three times: once for the product repository and
                // once each for the upload and load task factories passed to the view model.
                ApiService apiService = AppModule.provideApiService();
                ProductRepository repository = new ProductRepository(userLocalDataSource,
                        apiService);

                ApiService uploadApiService = AppModule.provideApiService();
                TaskFactory uploadTaskFactory = new TaskFactory(uploadApiService);

                ApiService loadApiService = AppModule.provideApiService();
                TaskFactory loadTaskFactory = new TaskFactory(loadApiService);

                return new TicketSubmitViewModel(fragmentActivity, repo, repository, uploadTaskFactory, loadTaskFactory);

            case 1:
                if (!modelClass.isAssignableFrom(ChangesHistoryViewModel.class)) {
                    String str2 = "Unknown ViewModel class: " + modelClass.getName();
                    throw new IllegalArgumentException(str2);
                }

                FragmentActivity fragmentActivity1 = this.activity;

                // shared api service, created once under the companion's lock
                ApiServiceHolder companion1 = ApiService.companion;
                // Same lazy initialisation as in createSharedViewModel. Both paths store into
                // ApiServiceHolder.instance.
                ApiService apiService1 = ApiServiceHolder.instance;
                // Shares ApiServiceHolder.instance with createSharedViewModel, so whichever branch
                // runs first creates it and the other reuses it.
                if (apiService1 == null) {
                    synchronized (companion1) {
                        apiService1 = ApiServiceHolder.instance;
                        if (apiService1 == null) {
                            ApiServiceHolder provider = ApiServiceHolder.holder;
                            apiService1 = ApiServiceHolder.create();
                            ApiServiceHolder.instance = apiService1;
                        }
                    }
                }
                FormRepository formRepository = new FormRepository(apiService1, 1);
                return new ChangesHistoryViewModel(fragmentActivity1, formRepository);


            case 2:
                // Id 2 goes through createSharedViewModel, which performs its own class check.
                return createSharedViewModel(modelClass);

            default:
                // Reached by any id other than 0, 1 and 2, negatives included.
                if (!modelClass.isAssignableFrom(ImageItemModel.class)) {
                    String str4 = "Unknown ViewModel class: " + modelClass.getName();
                    throw new IllegalArgumentException(str4);
                }

                FragmentActivity fragmentActivity2 = this.activity;
                androidx.datastore.core.DataStore ticketDataStore = DataStoreProvider.getDataStore(fragmentActivity2);
                TicketRepository ticketRepository = AppModule.provideTicketRepository(ticketDataStore);
                androidx.datastore.core.DataStore userDataStore2 = DataStoreProvider.getDataStore(fragmentActivity2);
                UserLocalDataSource userLocalDataSource2 = new UserLocalDataSource(userDataStore2);
                ApiService apiService2 = AppModule.provideApiService();

                ProductRepository authRepository =
                        new ProductRepository(userLocalDataSource2, apiService2);

                // The image-item model receives only the activity's Application.
                return new ImageItemModel(fragmentActivity2.getApplication());
        }
    }
}
