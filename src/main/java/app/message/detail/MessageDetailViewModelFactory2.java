/*
 * Creates MessageDetailViewModel for ViewModelProvider. It builds a message repository and a form
 * repository, each around a client from ApiServiceHolder, and passes them together with the stored
 * application and message id.
 */
package app.message.detail;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.network.ApiService;
import app.network.ApiServiceHolder;
import app.ticket.FormRepository;
import app.messages.MessageRepository;

public final class MessageDetailViewModelFactory2 implements ViewModelProvider.Factory {

    public final Application application;
    public final int messageId;

    public MessageDetailViewModelFactory2(
            Application application,
            int i
    ) {
        this.application = application;
        this.messageId = i;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Any class that MessageDetailViewModel can be assigned to passes, so asking for ViewModel
        // itself succeeds too; other classes throw IllegalArgumentException.
        if (!cls.isAssignableFrom(MessageDetailViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
        }

        ApiService apiClient = ApiServiceHolder.get();
        MessageRepository repository =
                new MessageRepository(apiClient, 0);

        // get() is called again here, so the form repository receives whatever the second call
        // returns.
        ApiService formApiClient = ApiServiceHolder.get();
        FormRepository formRepository =
                new FormRepository(formApiClient, 4);

        // This unchecked cast holds because cls passed the check above.
        return (T) new MessageDetailViewModel(this.messageId, repository,
                formRepository, this.application);
    }
}
