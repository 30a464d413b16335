/*
 * Creates the app's view models for two callers, and which constructor built the factory picks the
 * caller. The four-argument constructor sets kind 0 and serves the login screens: step-1
 * authentication, password, OTP and portal. The three-argument constructor sets kind 1 and serves
 * only the reply list. create then branches on kind and on the requested class, building each
 * model's dependencies on every call. Only the ApiService used for step 1 is shared, through
 * ApiServiceHolder.
 */
package app.login;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.message.AuthInterceptor;
import app.network.ApiService;
import app.network.ApiServiceHolder;
import app.auth.AccountRepository;
import app.auth.step.RequestRunner;
import app.auth.step.TokenRepository;
import app.auth2.Step1AuthenticationViewModel;
import app.ticket.FormRepository;
import app.di.AppModule;
import app.dispatch2.DataStoreProvider;
import app.fragment.effects.AuthOtpViewModel;
import app.passwordauth.PasswordAuthViewModel;
import app.portal.PortalRequest;
import app.repository.Repository;
import app.repository2.FileRepository;
import app.ticket.reply.ListViewModel;
import network.TaskFactory;
import app.user.datasource.UserLocalDataSource;

import androidx.datastore.core.DataStore;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    // 0 creates the login view models, 1 creates the reply list's ListViewModel
    public final int kind;
    public final FragmentActivity activity;
    public final String key;
    /**
     * Holds a PortalRequest, possibly null, under kind 0 and a String under kind 1. Each
     * constructor fixes both kind and this type, so the casts in create match the branch they are
     * in.
     */
    public final Object arg;

    /**
     * Sets kind 1, so this factory only builds ListViewModel and arg always holds the String
     * passed here.
     */
    public ViewModelFactory(FragmentActivity activity, String key, String arg) {
        super();
        kind = 1;
        this.activity = activity;
        this.key = key;
        this.arg = arg;
    }

    /**
     * Returns a new view model on every call and throws IllegalArgumentException, naming the
     * class, when the class fits none of the branches for this kind.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        // Any kind other than 0 falls to the ListViewModel branch.
        switch (kind) {
            case 0:
                {
                    ViewModel viewModel;
                    // isAssignableFrom is also true when modelClass is a supertype, so asking for
                    // ViewModel itself would match this first branch and get a
                    // Step1AuthenticationViewModel.
                    if (modelClass.isAssignableFrom(Step1AuthenticationViewModel.class)) {
                        DataStore store = DataStoreProvider.getDataStore(this.activity);
                        AccountRepository accountRepository = AppModule.accountRepository2(store);
                        Repository repository = AppModule.repository(store);
                        RequestRunner rRunner = new RequestRunner(accountRepository, repository);
                        // This second data store feeds the local user source, while the first one
                        // feeds the repositories behind the RequestRunner.
                        DataStore userStore = DataStoreProvider.getDataStore(this.activity);
                        UserLocalDataSource userLocalDataSource = new UserLocalDataSource(userStore);
                        ApiServiceHolder companion = ApiService.companion;
                        ApiService service = ApiServiceHolder.instance;
                        // The first read skips the lock once the instance exists. The second read,
                        // inside the lock, keeps two threads that both saw null from each creating
                        // their own service.
                        if (service == null) {
                            // lazily create the shared service instance
                            synchronized (companion) {
                                service = ApiServiceHolder.instance;
                                if (service == null) {
                                    service = ApiServiceHolder.create();
                                    ApiServiceHolder.instance = service;
                                }
                            }
                        }
                        AccountRepository accountRepo = new AccountRepository(userLocalDataSource, service, 0);
                        // Null when the four-argument constructor was called with mask bit 4 set.
                        PortalRequest request = (PortalRequest) this.arg;
                        viewModel = new Step1AuthenticationViewModel(rRunner, accountRepo, request);
                    } else if (modelClass.isAssignableFrom(PasswordAuthViewModel.class)) {
                        DataStore store = DataStoreProvider.getDataStore(this.activity);
                        AccountRepository accountRepository = AppModule.accountRepository2(store);
                        Repository repository = AppModule.repository(store);
                        FileRepository fileRepository = AppModule.dataStoreRepository();
                        TokenRepository tokenRepository =
                                new TokenRepository(accountRepository, repository, fileRepository);
                        viewModel = new PasswordAuthViewModel(tokenRepository);
                    } else if (modelClass.isAssignableFrom(AuthOtpViewModel.class)) {
                        // The OTP model gets two separate dependency sets from two data store
                        // lookups: this one goes to the RequestRunner and the one below goes to
                        // the TokenRepository.
                        DataStore store = DataStoreProvider.getDataStore(this.activity);
                        AccountRepository accountSettings = AppModule.accountRepository2(store);
                        Repository repo = AppModule.repository(store);
                        RequestRunner rRunner = new RequestRunner(accountSettings, repo);
                        DataStore tokenStore = DataStoreProvider.getDataStore(this.activity);
                        AccountRepository accountRepository = AppModule.accountRepository2(tokenStore);
                        Repository repository = AppModule.repository(tokenStore);
                        FileRepository fileRepository = AppModule.dataStoreRepository();
                        TokenRepository tokenRepository =
                                new TokenRepository(accountRepository, repository, fileRepository);
                        viewModel = new AuthOtpViewModel(rRunner, tokenRepository);
                    } else {
                        // Reached only after the three checks above have failed, so the portal
                        // model is the last class accepted before the error.
                        if (!modelClass.isAssignableFrom(PortalViewModel.class)) {
                            String message = "Unknown ViewModel class: ".concat(modelClass.getName());
                            throw new IllegalArgumentException(message);
                        }
                        FragmentActivity activity = this.activity;
                        String key = this.key;
                        // key is null here when the factory was built with mask bit 2.
                        viewModel = new PortalViewModel(activity, key);
                    }
                    return viewModel;
                }
            default:
                {
                    if (!modelClass.isAssignableFrom(ListViewModel.class)) {
                        String message = "Unknown ViewModel class: ".concat(modelClass.getName());
                        throw new IllegalArgumentException(message);
                    }
                    // Each dependency gets its own apiService() call rather than sharing one local
                    // reference.
                    ApiService callService = AppModule.apiService();
                    FormRepository call = new FormRepository(callService, 0);
                    ApiService taskService = AppModule.apiService();
                    AuthInterceptor task = new AuthInterceptor(taskService, 1);
                    ApiService firstService = AppModule.apiService();
                    TaskFactory firstRepository = new TaskFactory(firstService);
                    ApiService secondService = AppModule.apiService();
                    TaskFactory secondRepository = new TaskFactory(secondService);
                    FragmentActivity activity = this.activity;
                    String key = this.key;
                    // Kind 1 comes only from the three-argument constructor, which always stores a
                    // String, so this cast holds.
                    String arg = (String) this.arg;
                    // ListViewModel makes its own upload and download TaskFactory, so it takes neither repository.
                    return new ListViewModel(activity.getApplication(), key, arg, call, task);
                }
        }
    }

    // mask bit 2 drops the key, bit 4 drops the request (default arguments)
    public ViewModelFactory(FragmentActivity activity, String key, PortalRequest request, int mask) {
        super();
        // Kind 0 sends create to the login branch.
        kind = 0;
        // Only bits 2 and 4 are read. For example, mask 6 nulls both the key and the request, mask
        // 2 keeps the request, and mask 0 keeps both.
        String keyValue = (mask & 2) != 0 ? null : key;
        PortalRequest requestValue = (mask & 4) != 0 ? null : request;
        this.activity = activity;
        this.key = keyValue;
        this.arg = requestValue;
    }
}
