/*
 * Handles a join request for one course. It marks the CourseUiState's join status as LOADING and
 * launches a JoinStatusUpdater in the view model's scope, handing it an ErrorSnackbarHandler in
 * mode 1 for failures. The fragment, composition scope, snackbar host state and context are
 * captured at construction and checked for null on each call.
 */
package app.course.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.jaltetec.didgah.customerportal.course.CoursesFragment;

import app.ui.ComposeJava;

import androidx.compose.material3.SnackbarHostState;

import kotlinx.coroutines.CoroutineScope;

public final class CourseLoadHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final CoursesFragment fragment;
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final Context context;

    public CourseLoadHandler(CoursesFragment fragment, CoroutineScope scope, SnackbarHostState snackbarHostState, Context context) {
        this.fragment = fragment;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        CourseUiState courseUiState = (CourseUiState) obj;
        CoursesFragment coursesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(coursesFragment, "this$0");
        CoroutineScope coroutineScope = this.scope;
        SnackbarHostState hostState = this.snackbarHostState;
        Intrinsics.checkNotNullParameter(hostState, "$snackbarHostState");
        Context appContext = this.context;
        Intrinsics.checkNotNullParameter(appContext, "$context");
        Intrinsics.checkNotNullParameter(courseUiState, "course");
        // The view model is read from the fragment's holder on every call, so the join job runs in
        // the view model scope, while the captured composition scope serves only the error
        // snackbar.
        CoursesViewModel coursesViewModel = (CoursesViewModel) coursesFragment.courseViewModel.getValue();
        // Mode 1 routes failures to LongSessionTokenLoader rather than SessionTokenLoader.
        ErrorSnackbarHandler errorSnackbarHandler = new ErrorSnackbarHandler(coroutineScope, hostState, appContext, 1);
        MutableState joinStatusState = courseUiState.joinStatus;
        // Ignore repeated requests while a join is already in progress.
        if (joinStatusState.getValue() != JoinStatus.LOADING) {
            // The status is set synchronously, before the coroutine starts, so the guard above
            // already holds for a second request that arrives before JoinStatusUpdater runs.
            joinStatusState.setValue(JoinStatus.LOADING);
            ComposeJava.launch(ViewModelKt.getViewModelScope(coursesViewModel), new JoinStatusUpdater(coursesViewModel, courseUiState, errorSnackbarHandler));
        }
        return kotlin.Unit.INSTANCE;
    }
}
