package app.course.ui;

import app.course.CoursesRequest;
import app.course2.CoursePagingSource;
import app.ticket.FormRepository;

/**
 * The course case of the R8 lambda group app.ticket.UiActionFunction: the Pager's source factory,
 * a fresh CoursePagingSource on the repository's service for every refresh, all sharing one request.
 */
public final class CoursePagingSourceFactory implements kotlin.jvm.functions.Function0<Object> {
    public final FormRepository repository;
    public final CoursesRequest request;

    public CoursePagingSourceFactory(FormRepository repository, CoursesRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        return new CoursePagingSource(repository.getApi(), request);
    }
}
