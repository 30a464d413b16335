package app.course.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.course.CoursesRequest;

import app.ticket.FormRepository;
import app.ticket.UiActionFunction;

import com.example.customrecyclerview.BufferedFlow;

import kotlinx.coroutines.flow.Flow;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

/**
 * Holds the course list as a flow built once per view model. Requests go through UiActionFunction
 * mode 5 with one CoursesRequest, and pages (the first one too) hold 20.
 */
public final class CoursesViewModel extends ViewModel {
    public final FormRepository repository;
    public final Flow coursesState;

    public CoursesViewModel(FormRepository formRepository) {
        this.repository = formRepository;
        CoursesRequest coursesRequest = new CoursesRequest();
        PagingConfig pageSize = new PagingConfig(20, 20, false, 20);
        UiActionFunction uiActionFunction = new UiActionFunction(5, formRepository, coursesRequest);
        coursesState = CachedPagingDataKt.cachedIn(new BufferedFlow(3, new Pager(pageSize, null, uiActionFunction).getFlow()), ViewModelKt.getViewModelScope(this));
    }
}
