/*
 * Re-invokes one of three composables with stored arguments, chosen by kind. Kind 0 shows a course
 * row through ErrorMapper.ErrorContainer, kind 1 shows a failure with a retry action through
 * c_2.c, and any other kind shows a titled block through DonutScreens.showTitle. Each call gets
 * the stored modifier and the stored changed value with bit 1 set, passed through r_2.X.
 */
package app.course.ui;

import app.donut.screen.DonutScreens;

import app.ui2.FailureResult;

import mapper.ErrorMapper;

public final class StateContent implements ag.e_2 {
    public final int changed;
    public final Object arg;
    public final nf.c_2 arg2;
    public final e1.o_2 modifier;
    public final int kind;

    /**
     * arg and arg2 must suit kind: CourseUiState and CourseItemAction for 0, FailureResult and
     * PagingRetryAction for 1. Otherwise a ClassCastException follows in i.
     */
    public StateContent(Object arg, nf.c_2 arg2, e1.o_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.arg2 = arg2;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Fixes kind to 2, so i always takes the showTitle branch.
     */
    public StateContent(String title, e1.o_2 modifier, a1.c_2 content, int changed) {
        this.kind = 2;
        this.arg = title;
        this.modifier = modifier;
        this.arg2 = content;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        s0.n_2 composer = (s0.n_2) composerArg;
        switch (kind) {
            case 0:
                CourseUiState courseUiState = (CourseUiState) this.arg;
                CourseItemAction action = (CourseItemAction) this.arg2;
                int courseFlags = s0.r_2.X(this.changed | 1);
                ErrorMapper.ErrorContainer(courseUiState, action, this.modifier, composer, courseFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                FailureResult failureResult = (FailureResult) this.arg;
                PagingRetryAction pagingRetryAction = (PagingRetryAction) this.arg2;
                int failureFlags = s0.r_2.X(this.changed | 1);
                com.bumptech.glide.c_2.c(failureResult, pagingRetryAction, this.modifier, composer, failureFlags);
                return kotlin.Unit.INSTANCE;
            default:
                String title = (String) this.arg;
                a1.c_2 content = (a1.c_2) this.arg2;
                int titleFlags = s0.r_2.X(this.changed | 1);
                DonutScreens.showTitle(title, this.modifier, content, composer, titleFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
