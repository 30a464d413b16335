package app.course.ui;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.u0_2;

import app.course.CoursesRequest;

import app.ticket.FormRepository;
import app.ticket.UiActionFunction;

import com.example.customrecyclerview.BufferedFlow;

import app.flow2.n0_2;

import app.sources.g0_2;
import app.sources.k1_2;
import app.sources.n2_2;
import app.sources.o2_2;

/**
 * Holds the course list as a flow built once per view model. Requests go through UiActionFunction
 * mode 5 with one CoursesRequest, and both o2_2 arguments are 20.
 */
public final class CoursesViewModel extends a1_2 {
    public final FormRepository repository;
    public final n0_2 coursesState;

    public CoursesViewModel(FormRepository formRepository) {
        this.repository = formRepository;
        CoursesRequest coursesRequest = new CoursesRequest();
        o2_2 pageSize = new o2_2(20, 20);
        UiActionFunction uiActionFunction = new UiActionFunction(5, formRepository, coursesRequest);
        coursesState = g0_2.b(new BufferedFlow(3, new k1_2(new n2_2(uiActionFunction, null), null, pageSize).f), u0_2.i(this));
    }
}
