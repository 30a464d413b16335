package app.login;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AccountRepository;
import app.auth.step.RequestRunner;
import app.auth.step.TokenRepository;
import app.di.AppModule;
import app.dispatch2.DataStoreProvider;
import app.fragment.effects.AuthOtpViewModel;
import app.passwordauth.PasswordAuthViewModel;
import app.portal.PortalRequest;

/**
 * Builds the login steps' view models after step 1: the PasswordAuthViewModel, AuthOtpViewModel
 * and PortalViewModel cases of app.login.ViewModelFactory (whose service case is not needed here).
 */
public final class LoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final FragmentActivity activity;
    public final String key;
    public final PortalRequest request;

    // mask bit 2 drops the key, bit 4 drops the request (default arguments)
    public LoginViewModelFactory(FragmentActivity activity, String key, PortalRequest request, int mask) {
        super();
        this.activity = activity;
        this.key = (mask & 2) != 0 ? null : key;
        this.request = (mask & 4) != 0 ? null : request;
    }

    private TokenRepository tokenRepository() {
        DataStore store = DataStoreProvider.getDataStore(activity);
        return new TokenRepository(AppModule.accountRepository2(store), AppModule.repository(store), AppModule.dataStoreRepository());
    }

    @Override
    public final ViewModel create(Class modelClass) {
        if (modelClass.isAssignableFrom(PasswordAuthViewModel.class)) {
            return new PasswordAuthViewModel(tokenRepository());
        }
        if (modelClass.isAssignableFrom(AuthOtpViewModel.class)) {
            DataStore store = DataStoreProvider.getDataStore(activity);
            return new AuthOtpViewModel(new RequestRunner(AppModule.accountRepository2(store), AppModule.repository(store)), tokenRepository());
        }
        if (!modelClass.isAssignableFrom(PortalViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        return new PortalViewModel(activity, key);
    }
}
