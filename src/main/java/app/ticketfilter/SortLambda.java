package app.ticketfilter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.course.ui.CoursesViewModel;
import app.dashboard.DashboardViewModel;
import app.network.ApiServiceHolder;
import app.ticket.FormRepository;

/**
 * View-model factory of DefaultStateFunction: kind 0 makes the ticket sort model, 1 the courses
 * model and 2 the dashboard model, the last two on the app's one ApiService.
 */
public final class SortLambda implements ViewModelProvider.Factory {
    public final int kind;

    public SortLambda(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (this.kind) {
            case 0:
                return (T) new SortViewModel();
            case 1:
                return (T) new CoursesViewModel(new FormRepository(ApiServiceHolder.get(), 0));
            default:
                return (T) new DashboardViewModel(new FormRepository(ApiServiceHolder.get(), 0));
        }
    }
}
