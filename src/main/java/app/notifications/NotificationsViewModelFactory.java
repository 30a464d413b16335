/*
 * Builds ViewModels through the NewInstanceFactory create path, with all three constructors
 * filling the same kind, context and arg slots. Every branch of create first checks that the
 * requested class can hold the type it would build, and throws an IllegalArgumentException naming
 * that class if not. It then casts context and arg to what the branch needs, wires up repositories
 * and API services, and calls the ViewModel constructor. If kind is paired with the wrong context
 * or arg, the mismatch shows up only as a ClassCastException when create runs.
 */
package app.notifications;

import android.app.Application;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory;

import account.UserInfo;
import app.dispatch2.AvatarViewModel;
import app.dispatch2.DataStoreProvider;
import app.auth.AccountRepository;
import app.di.AppModule;
import app.message.AuthInterceptor;
import app.network.ApiService;
import app.network.ApiServiceHolder;
import network.TaskFactory;
import app.state.PollViewModel;
import app.ticket.FormRepository;
import app.ticket.model.ContinuationFunction;
import app.ticket5.TicketRepository;
import app.repository2.FileRepository;
import app.error.ErrorMapper;
import app.support.LogoutCleaner;
import app.user.datasource.UserLocalDataSource;
import ticket.satisfaction2.DetailViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one of four ViewModels chosen by kind: 0 gives NotificationsViewModel, 1 gives PollViewModel,
 * 2 gives AvatarViewModel, and any other value gives DetailViewModel. arg must be the type that
 * branch casts it to.
 */
public final class NotificationsViewModelFactory extends NewInstanceFactory {
    // Selects which ViewModel this factory creates.
    public final int kind;
    /**
     * Untyped payload for the chosen ViewModel: a repository for kind 0, a String for kind 1 and
     * for kinds 3 and up, and a UserInfo for kind 2.
     */
    public final Object arg;
    /**
     * A FragmentActivity for kinds 0, 2 and the default branch. Kind 1 casts it to Application
     * instead, so only the three-argument constructor can supply a context that kind 1 accepts.
     */
    public final ContextWrapper context;

    /**
     * Sets kind 3, which falls to the default branch and builds a DetailViewModel for this target
     * GUID.
     */
    public NotificationsViewModelFactory(FragmentActivity context, String targetGuid) {
        super();
        this.kind = 3;
        this.context = context;
        this.arg = targetGuid;
    }

    /**
     * Sets kind 0, so this builds a NotificationsViewModel around this repository. The null check runs
     * after the fields are set, but it still throws before any ViewModel exists.
     */
    public NotificationsViewModelFactory(FragmentActivity context, AuthInterceptor notificationsRepository) {
        super();
        this.kind = 0;
        this.context = context;
        this.arg = notificationsRepository;
        Intrinsics.checkNotNullParameter(notificationsRepository, "notificationsRepository");
    }

    public NotificationsViewModelFactory(ContextWrapper context, Object arg, int kind) {
        super();
        this.kind = kind;
        this.context = context;
        this.arg = arg;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (kind) {
            case 0:
                // isAssignableFrom passes for the exact class or any supertype of it. Asking for
                // ViewModel.class passes here because
                // ViewModel.class.isAssignableFrom(NotificationsViewModel.class) is true, while
                // asking for PollViewModel.class throws.
                if (!modelClass.isAssignableFrom(NotificationsViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
                }
                return new NotificationsViewModel((FragmentActivity) context, (AuthInterceptor) arg);

            case 1: {
                if (!modelClass.isAssignableFrom(PollViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
                }

                // Lazily creates the shared ApiService instance (double-checked locking).
                ApiServiceHolder companion = ApiService.companion;
                ApiService apiService = ApiServiceHolder.instance;
                if (apiService == null) {
                    synchronized (companion) {
                        apiService = ApiServiceHolder.instance;
                        if (apiService == null) {
                            ApiServiceHolder holder = ApiServiceHolder.holder;
                            apiService = ApiServiceHolder.create();
                            ApiServiceHolder.instance = apiService;
                        }
                    }
                }

                // PollViewModel receives the String argument, a FormRepository built on the shared
                // service, and the context cast to Application.
                return new PollViewModel((String) arg, new FormRepository(apiService, 4), (Application) context);
            }

            case 2:
                if (!modelClass.isAssignableFrom(AvatarViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
                }

                FragmentActivity activity = (FragmentActivity) context;
                // Each dependency is fetched on its own: the activity's data store is looked up
                // three times and the API service four times. One AccountRepository, the
                // FormRepository, both TaskFactory objects and the LogoutCleaner are constructed
                // here, while the other two account repositories come from AppModule.
                androidx.datastore.core.DataStore injectedAccountLocalDataSource = DataStoreProvider.getDataStore2(activity);
                UserLocalDataSource userLocalDataSource = new UserLocalDataSource(injectedAccountLocalDataSource);
                ApiService apiService = AppModule.provideApiService();
                AccountRepository accountRepository = new AccountRepository(userLocalDataSource, apiService, 1);
                androidx.datastore.core.DataStore injectedAccountLocalDataSource2 = DataStoreProvider.getDataStore2(activity);
                AccountRepository accountRepository2 = AppModule.accountRepository2(injectedAccountLocalDataSource2);
                ApiService apiService2 = AppModule.provideApiService();
                FormRepository formRepository = new FormRepository(apiService2, 1);
                ApiService apiService3 = AppModule.provideApiService();
                TaskFactory taskFactory = new TaskFactory(apiService3);
                ApiService apiService4 = AppModule.provideApiService();
                TaskFactory taskFactory2 = new TaskFactory(apiService4);
                // AvatarViewModel's ErrorMapper argument is passed as null.
                ErrorMapper typedDelegate = null;
                androidx.datastore.core.DataStore injectedAccountLocalDataSource3 = DataStoreProvider.getDataStore2(activity);
                AccountRepository accountRepository3 = AppModule.accountRepository2(injectedAccountLocalDataSource3);
                FileRepository fileRepository = AppModule.dataStoreRepository();
                // LogoutCleaner shares the UserLocalDataSource built above with the first
                // AccountRepository.
                LogoutCleaner loggingInterceptor = new LogoutCleaner(accountRepository3, userLocalDataSource);
                return new AvatarViewModel(activity, accountRepository, accountRepository2, formRepository, taskFactory, taskFactory2, typedDelegate, loggingInterceptor, (UserInfo) arg);

            default:
                if (!modelClass.isAssignableFrom(DetailViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
                }
                FragmentActivity acc = (FragmentActivity) context;
                androidx.datastore.core.DataStore injectedacc = DataStoreProvider.getDataStore2(acc);
                ApiService injectedApiService = AppModule.provideApiService();
                // The default branch wraps the API service in an AuthInterceptor and pairs it with
                // a ticket repository built from the activity's data store in one
                // ContinuationFunction. DetailViewModel receives that function together with the
                // GUID string.
                AuthInterceptor httpInterceptor = new AuthInterceptor(injectedApiService, 1);

                TicketRepository repo = AppModule.provideTicketRepository(injectedacc);
                ContinuationFunction getNotificationsUseCase = new ContinuationFunction(httpInterceptor, repo);
                String id = (String) arg;
                return new DetailViewModel(acc, id, getNotificationsUseCase);
        }
    }
}
