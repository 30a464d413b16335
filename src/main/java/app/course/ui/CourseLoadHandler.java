package app.course.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.u0_2;

import com.jaltetec.didgah.customerportal.course.CoursesFragment;

import mg.b0_2;

import p0.a2_2;

import rg.e_2;

/**
 * Callback for a CourseUiState. It marks the course LOADING and launches a JoinStatusUpdater in
 * the view model's scope.
 */
public final class CourseLoadHandler implements ag.c_2 {
    public final CoursesFragment fragment;
    public final e_2 scope;
    public final a2_2 snackbarHostState;
    public final Context context;

    public CourseLoadHandler(CoursesFragment fragment, e_2 scope, a2_2 snackbarHostState, Context context) {
        this.fragment = fragment;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
    }

    @Override
    public final Object m(Object obj) {
        CourseUiState courseUiState = (CourseUiState) obj;
        CoursesFragment coursesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(coursesFragment, "this$0");
        e_2 coroutineScope = this.scope;
        a2_2 hostState = this.snackbarHostState;
        Intrinsics.checkNotNullParameter(hostState, "$snackbarHostState");
        Context appContext = this.context;
        Intrinsics.checkNotNullParameter(appContext, "$context");
        Intrinsics.checkNotNullParameter(courseUiState, "course");
        CoursesViewModel coursesViewModel = (CoursesViewModel) coursesFragment.courseViewModel.getValue();
        // Mode 1 sends failures of the join through LongSessionTokenLoader rather than
        // SessionTokenLoader.
        ErrorSnackbarHandler errorSnackbarHandler = new ErrorSnackbarHandler(coroutineScope, hostState, appContext, 1);
        ParcelableSnapshotMutableState joinStatusState = courseUiState.joinStatus;
        // Ignore repeated requests while a join is already in progress.
        if (joinStatusState.getValue() != JoinStatus.LOADING) {
            // The state is set before the launch. A second call arriving before the coroutine runs
            // then sees LOADING and is skipped.
            joinStatusState.setValue(JoinStatus.LOADING);
            b0_2.v(u0_2.i(coursesViewModel), null, null, new JoinStatusUpdater(coursesViewModel, courseUiState, errorSnackbarHandler, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
