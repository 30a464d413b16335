package app.notifications;

import android.app.Application;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.t0_2;

import app.config.ConfigHolder;
import app.dispatch2.AvatarViewModel;
import app.dispatch2.DataStoreProvider;
import app.auth.AccountRepository;
import app.message.AuthInterceptor;
import app.network.ApiService;
import app.network.ApiServiceHolder;
import app.network.TaskFactory;
import app.state.PollViewModel;
import app.ticket.FormRepository;
import app.ticket.model.ContinuationFunction;
import app.ticket5.TicketRepository;
import app.repository2.FileRepository;
import app.util.TypedDelegate;
import app.support.TaggedHolder;
import app.user.datasource.UserLocalDataSource;
import ticket.satisfaction2.DetailViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one of four ViewModels chosen by kind: 0 gives NotificationsViewModel, 1 gives PollViewModel,
 * 2 gives AvatarViewModel, and any other value gives DetailViewModel. arg must be the type that
 * branch casts it to.
 */
public final class NotificationsViewModelFactory extends t0_2 {
    // Selects which ViewModel this factory creates.
    public final int kind;
    public final Object arg;
    public final ContextWrapper context;

    /**
     * Sets kind 3, so this factory builds a DetailViewModel for the given targetGuid.
     */
    public NotificationsViewModelFactory(FragmentActivity context, String targetGuid) {
        super(1);
        this.kind = 3;
        this.context = context;
        this.arg = targetGuid;
    }

    /**
     * Sets kind 0, so this builds a NotificationsViewModel around this repository. The null check runs
     * after the fields are set, but it still throws before any ViewModel exists.
     */
    public NotificationsViewModelFactory(FragmentActivity context, AuthInterceptor notificationsRepository) {
        super(1);
        this.kind = 0;
        this.context = context;
        this.arg = notificationsRepository;
        Intrinsics.checkNotNullParameter(notificationsRepository, "notificationsRepository");
    }

    /**
     * The caller picks kind. context must be an Application for kind 1 and a FragmentActivity for
     * every other kind, or the cast in a() throws ClassCastException.
     */
    public NotificationsViewModelFactory(ContextWrapper context, Object arg, int kind) {
        super(1);
        this.kind = kind;
        this.context = context;
        this.arg = arg;
    }

    @Override
    public final a1_2 a(Class modelClass) {
        switch (kind) {
            case 0:
                // Rejects any requested class the built type cannot be assigned to, instead of
                // returning a mismatched instance.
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
                // The second read inside the lock stops two threads that both saw null from each
                // creating an instance.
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

                return new PollViewModel((String) arg, new FormRepository(apiService, 4), (Application) context);
            }

            case 2:
                if (!modelClass.isAssignableFrom(AvatarViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
                }

                FragmentActivity activity = (FragmentActivity) context;
                // The constructor arguments must follow AvatarViewModel's parameter order.
                // accountRepository and accountRepository2 share a type, so swapping them still
                // compiles.
                v4.h injectedAccountLocalDataSource = DataStoreProvider.getDataStore2(activity);
                UserLocalDataSource userLocalDataSource = new UserLocalDataSource(injectedAccountLocalDataSource);
                ApiService apiService = eh.d_2.Y();
                AccountRepository accountRepository = new AccountRepository(userLocalDataSource, apiService, 1);
                v4.h injectedAccountLocalDataSource2 = DataStoreProvider.getDataStore2(activity);
                AccountRepository accountRepository2 = eh.d_2.X(injectedAccountLocalDataSource2);
                ApiService apiService2 = eh.d_2.Y();
                FormRepository formRepository = new FormRepository(apiService2, 1);
                ApiService apiService3 = eh.d_2.Y();
                TaskFactory taskFactory = new TaskFactory(apiService3);
                ApiService apiService4 = eh.d_2.Y();
                TaskFactory taskFactory2 = new TaskFactory(apiService4);
                TypedDelegate typedDelegate = new TypedDelegate(0);
                v4.h injectedAccountLocalDataSource3 = DataStoreProvider.getDataStore2(activity);
                AccountRepository accountRepository3 = eh.d_2.X(injectedAccountLocalDataSource3);
                FileRepository fileRepository = eh.d_2.Z();
                TaggedHolder loggingInterceptor = new TaggedHolder(22, accountRepository3, fileRepository, false);
                return new AvatarViewModel(activity, accountRepository, accountRepository2, formRepository, taskFactory, taskFactory2, typedDelegate, loggingInterceptor, (ConfigHolder) arg);

            // Reached for kind 3 and any other unlisted value. arg must be a String id.
            default:
                if (!modelClass.isAssignableFrom(DetailViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
                }
                FragmentActivity acc = (FragmentActivity) context;
                v4.h injectedacc = DataStoreProvider.getDataStore2(acc);
                ApiService injectedApiService = eh.d_2.Y();
                AuthInterceptor httpInterceptor = new AuthInterceptor(injectedApiService, 1);

                TicketRepository repo = eh.d_2.a0(injectedacc);
                ContinuationFunction getNotificationsUseCase = new ContinuationFunction(httpInterceptor, repo);
                String id = (String) arg;
                return new DetailViewModel(acc, id, getNotificationsUseCase);
        }
    }
}
