package app.auth2;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AccountRepository;
import app.auth.step.RequestRunner;
import app.di.AppModule;
import app.dispatch2.DataStoreProvider;
import app.login.PortalViewModel;
import app.portal.PortalRequest;
import app.user.datasource.UserLocalDataSource;

/**
 * Builds the step-1 login view models: the Step1AuthenticationViewModel and PortalViewModel cases
 * of app.login.ViewModelFactory, whose other cases (password, OTP, service) are not needed here.
 */
public final class Step1ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final FragmentActivity activity;
    public final String key;
    public final PortalRequest request;

    // mask bit 2 drops the key, bit 4 drops the request (default arguments)
    public Step1ViewModelFactory(FragmentActivity activity, String key, PortalRequest request, int mask) {
        super();
        this.activity = activity;
        this.key = (mask & 2) != 0 ? null : key;
        this.request = (mask & 4) != 0 ? null : request;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        if (modelClass.isAssignableFrom(Step1AuthenticationViewModel.class)) {
            DataStore store = DataStoreProvider.getDataStore(activity);
            RequestRunner runner = new RequestRunner(AppModule.accountRepository2(store), AppModule.repository(store));
            AccountRepository accountRepository = new AccountRepository(
                    new UserLocalDataSource(DataStoreProvider.getDataStore(activity)), AppModule.provideApiService(), kotlinx.coroutines.Dispatchers.getIO());
            return new Step1AuthenticationViewModel(runner, accountRepository, request);
        }
        if (!modelClass.isAssignableFrom(PortalViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        return new PortalViewModel(activity, key);
    }
}
