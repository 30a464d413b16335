package app.dispatch2;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import account.UserInfo;
import app.auth.AccountRepository;
import app.di.AppModule;
import app.network.ApiService;
import app.support.LogoutCleaner;
import app.ticket.FormRepository;
import app.user.datasource.UserLocalDataSource;
import network.TaskFactory;

/**
 * Builds the settings screen's AvatarViewModel for the signed-in user (the AvatarViewModel case of
 * app.notifications.NotificationsViewModelFactory, whose other cases the settings screen does not
 * need): account repositories over the app's preference store, the release repository, upload and
 * preview services, and the logout clean-up.
 */
public final class AvatarViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final FragmentActivity activity;
    public final UserInfo user;

    public AvatarViewModelFactory(FragmentActivity activity, UserInfo user) {
        super();
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        if (!modelClass.isAssignableFrom(AvatarViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        DataStore store = DataStoreProvider.getDataStore(activity);
        ApiService api = AppModule.provideApiService();
        AccountRepository account = new AccountRepository(new UserLocalDataSource(store), api, kotlinx.coroutines.Dispatchers.getIO());
        AccountRepository session = AppModule.provideAccountRepository(store);
        return new AvatarViewModel(activity, account, session, new FormRepository(api, 1), new TaskFactory(api), new TaskFactory(api),
                null, new LogoutCleaner(session, new UserLocalDataSource(store)), user);
    }
}
