package app.state;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network.ApiServiceHolder;
import app.ticket.FormRepository;

/**
 * The poll case (kind 1) of app.notifications.NotificationsViewModelFactory: makes the poll
 * screen's PollViewModel for one poll id on the app's one ApiService.
 */
public final class PollViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String pollId;

    public PollViewModelFactory(Application application, String pollId) {
        this.application = application;
        this.pollId = pollId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(PollViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
        return (T) new PollViewModel(pollId, new FormRepository(ApiServiceHolder.get(), 4), application);
    }
}
