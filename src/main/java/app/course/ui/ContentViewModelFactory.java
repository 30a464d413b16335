package app.course.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dashboard.DashboardViewModel;
import app.network.ApiServiceHolder;
import app.ticket.FormRepository;

/**
 * The course and dashboard cases of app.ticketfilter.DefaultStateFunction (its factories
 * SortLambda 1 and 2, whose sort case waits on the ticket screens): the factory producer of the
 * fragment's view-model lazy, and the factory itself. Kind 1 makes the courses model, any other
 * kind the dashboard model, both on the app's one ApiService.
 */
public final class ContentViewModelFactory implements ViewModelProvider.Factory, kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public ContentViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        FormRepository repository = new FormRepository(ApiServiceHolder.get(), 0);
        return kind == 1 ? (T) new CoursesViewModel(repository) : (T) new DashboardViewModel(repository);
    }
}
