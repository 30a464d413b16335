package app.message.detail;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t0_2;

import app.api.ApiClient;
import app.di.ServiceLocator;
import app.ticket.FormRepository;
import app.messages.MessageRepository;

public final class MessageDetailViewModelFactory2 extends t0_2 {

    public final Application application;
    public final int messageId;

    public MessageDetailViewModelFactory2(
            Application application,
            int i
    ) {
        super(1);
        this.application = application;
        this.messageId = i;
    }

    @Override
    public final ViewModel a(Class cls) {
        // isAssignableFrom accepts MessageDetailViewModel or any of its supertypes; any other
        // class throws instead of returning a wrong type.
        if (!cls.isAssignableFrom(MessageDetailViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
        }

        // Every call builds new repositories, so view models from this factory never share a
        // repository instance.
        ApiClient apiClient = ServiceLocator.getApiClient();
        MessageRepository repository =
                new MessageRepository(apiClient, 0);

        ApiClient formApiClient = ServiceLocator.getApiClient();
        FormRepository formRepository =
                new FormRepository(formApiClient, 4);

        return new MessageDetailViewModel(this.messageId, repository,
                formRepository, this.application);
    }
}
