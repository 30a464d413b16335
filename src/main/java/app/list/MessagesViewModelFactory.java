/*
 * ViewModel factory with two configurations, chosen by constructor. The repository constructor
 * sets kind 0 and creates MessagesViewModel. The Application constructor sets kind 1 and builds
 * SatisfactionViewModel with its dependencies assembled on the spot. Any other requested class
 * throws IllegalArgumentException naming that class.
 */
package app.list;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.main.SatisfactionViewModel;
import app.dispatch2.DataStoreProvider;
import app.auth.AccountRepository;
import app.messaging.ParamsHolder;
import app.user.datasource.UserLocalDataSource;
import app.message.AuthInterceptor;
import androidx.datastore.core.DataStore;
import app.di.AppModule;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Holds an AuthInterceptor for kind 0 or an Application for kind 1. create casts it back
     * according to kind.
     */
    public final Object dependency;
    public final int kind;

    public MessagesViewModelFactory(AuthInterceptor messagesRepository) {
        super();
        this.kind = 0;
        // Only the repository constructor rejects a null argument, and it does so before storing
        // it.
        Intrinsics.checkNotNullParameter(messagesRepository, "messagesRepository");
        this.dependency = messagesRepository;
    }

    public MessagesViewModelFactory(Application app) {
        super();
        this.kind = 1;
        // The Application is stored without a null check. A null shows up only later, inside
        // create.
        this.dependency = app;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch(this.kind) {
            case 0:
                // isAssignableFrom passes for MessagesViewModel itself or any supertype of it,
                // such as ViewModel.
                if (modelClass.isAssignableFrom(MessagesViewModel.class)) {
                    return new MessagesViewModel((AuthInterceptor)this.dependency);
                }

                StringBuilder error = new StringBuilder("Unknown ViewModel class: ");
                error.append(modelClass.getName());
                throw new IllegalArgumentException(error.toString());
            default:
                if (modelClass.isAssignableFrom(SatisfactionViewModel.class)) {
                    Application application = (Application)this.dependency;
                    DataStore component = DataStoreProvider.getDataStore(application);
                    // Each call builds a new graph. getDataStore and provideApiService are called
                    // several times, and whether they return shared instances is up to those
                    // providers. The two AuthInterceptors differ only in their second argument.
                    return new SatisfactionViewModel(application, new ParamsHolder(AppModule.provideAccountRepository(component), AppModule.provideParamsSource(component)), AppModule.provideAccountRepository(DataStoreProvider.getDataStore(application)), new AccountRepository(new UserLocalDataSource(DataStoreProvider.getDataStore(application)), AppModule.provideApiService(), kotlinx.coroutines.Dispatchers.getIO()), new AuthInterceptor(AppModule.provideApiService(), 1), new AuthInterceptor(AppModule.provideApiService(), 0));
                } else {
                    StringBuilder failure = new StringBuilder("Unknown ViewModel class: ");
                    failure.append(modelClass.getName());
                    throw new IllegalArgumentException(failure.toString());
                }
        }
    }
}
