package app.course.ui;

import android.content.Context;

import com.jaltetec.didgah.customerportal.course.CoursesFragment;

import d2.v0_2;

import p0.a2_2;

import rg.e_2;

import s0.u0_2;
import s0.z_2;

/**
 * Mode 0 builds the course screen from the view model, a snackbar host and both callbacks. Any
 * other mode wraps a mode-0 instance for the same fragment in a composable lambda.
 */
public final class CoursesContent implements ag.e_2 {
    public final int mode;
    public final CoursesFragment fragment;

    public CoursesContent(CoursesFragment coursesFragment, int mode) {
        this.mode = mode;
        this.fragment = coursesFragment;
    }

    @Override
    public final Object i(Object obj, Object changed) {
        s0.n_2 composer = (s0.n_2) obj;
        switch (this.mode) {
            case 0:
                // When the changed flags masked with 0xb equal 2 and the composer allows skipping,
                // nothing changed and the body is skipped.
                if ((((Number) changed).intValue() & 0xb) != 2 || !((s0.q_2) composer).z()) {
                    s0.q_2 composerImpl = (s0.q_2) composer;
                    Object scopeHolder = composerImpl.I();
                    u0_2 empty = s0.m_2.a;
                    // The scope is created only on first composition and stored in the slot.
                    // Recompositions reuse it, so the callbacks keep one scope.
                    if (scopeHolder == empty) {
                        e_2 compositionScope = s0.r_2.z(composerImpl);
                        z_2 scopeCanceller = new z_2(compositionScope);
                        composerImpl.d0(scopeCanceller);
                        scopeHolder = scopeCanceller;
                    }
                    e_2 coroutineScope = ((z_2) scopeHolder).q;
                    Context context = (Context) composerImpl.k(v0_2.b);
                    composerImpl.T(-840080499);
                    // The snackbar host state is likewise created once and stored. The screen and
                    // both callbacks therefore share the same instance across recompositions.
                    Object hostStateHolder = composerImpl.I();
                    if (hostStateHolder == empty) {
                        hostStateHolder = new a2_2();
                        composerImpl.d0(hostStateHolder);
                    }
                    a2_2 snackbarHostState = (a2_2) hostStateHolder;
                    composerImpl.q(false);
                    CoursesFragment coursesFragment = this.fragment;
                    com.bumptech.glide.d_2.a((CoursesViewModel) coursesFragment.courseViewModel.getValue(), snackbarHostState, new CourseLoadHandler(coursesFragment, coroutineScope, snackbarHostState, context), new ErrorSnackbarHandler(coroutineScope, snackbarHostState, context, 0), androidx.compose.foundation.layout.c_2.c, composerImpl, 24632);
                    break;
                } else {
                    ((s0.q_2) composer).N();
                    break;
                }
            default:
                if ((((Number) changed).intValue() & 0xb) == 2 && ((s0.q_2) composer).z()) {
                    ((s0.q_2) composer).N();
                    break;
                } else {
                    // The lambda always builds mode 0, so this mode never recurses into itself.
                    com.bumptech.glide.d_2.b(a1.d_2.b(-158090744, new CoursesContent(this.fragment, 0), composer), composer, 6);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
