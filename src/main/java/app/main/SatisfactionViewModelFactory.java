package app.main;

import android.app.Application;

import androidx.datastore.core.DataStore;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AccountRepository;
import app.di.AppModule;
import app.dispatch2.DataStoreProvider;
import app.message.AuthInterceptor;
import app.messaging.ParamsHolder;
import app.user.datasource.UserLocalDataSource;

/**
 * Builds the shared SatisfactionViewModel from the Application: the SatisfactionViewModel case of
 * app.list.MessagesViewModelFactory, whose other case (the messages list) is not needed here.
 */
public final class SatisfactionViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;

    public SatisfactionViewModelFactory(Application application) {
        super();
        this.application = application;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        if (!modelClass.isAssignableFrom(SatisfactionViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        DataStore component = DataStoreProvider.getDataStore(application);
        return new SatisfactionViewModel(application,
                new ParamsHolder(AppModule.provideAccountRepository(component), AppModule.provideParamsSource(component)),
                AppModule.provideAccountRepository(DataStoreProvider.getDataStore(application)),
                new AccountRepository(new UserLocalDataSource(DataStoreProvider.getDataStore(application)), AppModule.provideApiService(), kotlinx.coroutines.Dispatchers.getIO()),
                new AuthInterceptor(AppModule.provideApiService(), 1),
                new AuthInterceptor(AppModule.provideApiService(), 0));
    }
}
