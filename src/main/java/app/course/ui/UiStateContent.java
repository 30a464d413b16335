/*
 * Re-invokes one of nine screen composables with a stored argument, chosen by kind. The targets
 * are paging retry, ticket rating average, a donut overview list or single overview, dashboard
 * state, content or error, and the didban view. Kind 8, or any other value above 7, gets the view
 * form content. Every branch passes the stored modifier and flags derived from the stored changed
 * value, so each instance repeats the same call whenever i runs.
 */
package app.course.ui;

import java.util.List;

import app.dashboard.DashboardUiState;

import app.donut.screen.DidbanViews;
import app.donut.screen.DonutOverView;
import app.donut.screen.DonutScreens;

import app.poll.ui.PollUiUtils;

import app.ticket.satisfactionsurvey.SatisfactionResultState;

import app.ui2.FailureResult;

import dashboardui.DashboardScreens;

import models.DashboardModel;
import models.DidbanModel;
import models.TicketSatisfactionRatingAverageModel;

import viewform.ViewFormScreens;

public final class UiStateContent implements ag.e_2 {

    public final int changed;
    public final e1.o_2 modifier;
    public final Object arg;
    public final int kind;

    /**
     * Kinds 0 to 7 pick a named branch. arg must be the type that branch casts to, such as
     * PagingRetryAction for 0 or a List for 2, or i throws ClassCastException.
     */
    public UiStateContent(Object arg, e1.o_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Sets kind 8, which lands in the default branch. Its parameter order differs from the general
     * constructor, with the modifier first.
     */
    public UiStateContent(e1.o_2 modifier, SatisfactionResultState satisfactionResultState, int changed) {
        this.kind = 8;
        this.modifier = modifier;
        this.arg = satisfactionResultState;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        s0.n_2 composer = (s0.n_2) composerArg;
        switch (kind) {
            case 0:
                PagingRetryAction pagingRetryAction = (PagingRetryAction) this.arg;
                // Every branch derives flags the same way: the stored changed value with bit 1
                // forced on, passed through r_2.X. For example, a stored 4 becomes 5 before X.
                int retryFlags = s0.r_2.X(this.changed | 1);
                com.bumptech.glide.c_2.e(pagingRetryAction, this.modifier, composer, retryFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                TicketSatisfactionRatingAverageModel ticketSatisfactionRatingAverageModel = (TicketSatisfactionRatingAverageModel) this.arg;
                int ratingFlags = s0.r_2.X(this.changed | 1);
                PollUiUtils.RatingAverageView(ticketSatisfactionRatingAverageModel, this.modifier, composer, ratingFlags);
                return kotlin.Unit.INSTANCE;
            case 2:
                // The list is passed on as is; its element type is not checked here.
                List donutOverViews = (List) this.arg;
                int overViewsFlags = s0.r_2.X(this.changed | 1);
                DonutScreens.showDonutOverViews(donutOverViews, this.modifier, composer, overViewsFlags);
                return kotlin.Unit.INSTANCE;
            case 3:
                DonutOverView donutOverView = (DonutOverView) this.arg;
                int overViewFlags = s0.r_2.X(this.changed | 1);
                DonutScreens.showDonutOverView(donutOverView, this.modifier, composer, overViewFlags);
                return kotlin.Unit.INSTANCE;
            case 4:
                DashboardUiState dashboardUiState = (DashboardUiState) this.arg;
                int uiStateFlags = s0.r_2.X(this.changed | 1);
                DashboardScreens.DashboardScreen(dashboardUiState, this.modifier, composer, uiStateFlags);
                return kotlin.Unit.INSTANCE;
            case 5:
                DashboardModel dashboardModel = (DashboardModel) this.arg;
                int dashboardFlags = s0.r_2.X(this.changed | 1);
                DashboardScreens.DashboardContent(dashboardModel, this.modifier, composer, dashboardFlags);
                return kotlin.Unit.INSTANCE;
            case 6:
                FailureResult failureResult = (FailureResult) this.arg;
                int errorFlags = s0.r_2.X(this.changed | 1);
                DashboardScreens.DashboardError(failureResult, this.modifier, composer, errorFlags);
                return kotlin.Unit.INSTANCE;
            case 7:
                DidbanModel didbanModel = (DidbanModel) this.arg;
                int didbanFlags = s0.r_2.X(this.changed | 1);
                DidbanViews.showDidban(didbanModel, this.modifier, composer, didbanFlags);
                return kotlin.Unit.INSTANCE;
            // Reached for kind 8 and any other unlisted value. Unlike the other branches,
            // ViewFormContent takes the modifier before its state argument.
            default:
                SatisfactionResultState satisfactionResultState = (SatisfactionResultState) this.arg;
                int viewFormFlags = s0.r_2.X(this.changed | 1);
                ViewFormScreens.ViewFormContent(this.modifier, satisfactionResultState, composer, viewFormFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
