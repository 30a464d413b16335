/*
 * Stores the arguments of one composable call and calls that composable again when invoked with a
 * Composer and an int. The kind, fixed at construction, picks one of seven targets:
 * CollapsibleHeader, OptionsInput, a poll screen, an answer field, a course list, DonutChart, or
 * the survey screen for any other kind. arg0 to arg2 are untyped and cast in each branch, so the
 * constructor arguments must match the kind or invoke throws ClassCastException. Every branch
 * forwards the stored modifier and changed | 1 through X, then returns Unit.
 */
package app.message.detail;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.components.SectionComposables;
import app.courses.CourseActions;
import app.courses.CourseOptions;
import app.donut.DonutConfig;
import app.donut.DonutModel;
import app.fields.Answer;
import app.header.HeaderComposables;
import app.inputs.InputComposables;
import app.state.PollActions;
import app.state.PollUiState;
import app.survey.SatisfactionSurveyActions;
import app.ticket.satisfactionsurvey.SatisfactionSurveyUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import p0.a2_2;

/**
 * Recomposition entry point; {@code kind} selects which composable is called again.
 */
public final class ComposeContentLambda implements Function2 {
    /**
     * Its type depends on kind: a String for kinds 0, 1 and 3, PollUiState for 2, the paging
     * object for 4, DonutModel for 5 and SatisfactionSurveyUiState otherwise.
     */
    public final Object arg0;
    public final Object arg1, arg2;

    public final Modifier modifier;
    /**
     * Flags from the first call; each branch ORs in bit 1 before passing them through X, so 0
     * becomes 1 and 6 becomes 7.
     */
    public final int changed;
    /**
     * Values 0 to 5 pick a branch; any other value, negatives included, falls to the survey
     * branch.
     */
    public final int kind;

    /**
     * obj, obj2 and obj3 land in arg0, arg1 and arg2 in that order, while kind is the last
     * parameter.
     */
    public ComposeContentLambda(
            Object obj, Object obj2, Object obj3,
            Modifier modifier, int changed, int kind
    ) {
        this.kind = kind;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The second argument is cast to Number and read but its value is dropped, so only
                // the stored changed value is forwarded; a non-Number argument throws
                // ClassCastException.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String str = (String) this.arg0;
                // No null checks run in this branch, unlike kinds 2, 3, 5 and the default.
                HeaderComposables.CollapsibleHeader(str, (ClickLambda) this.arg1, (ProgressLambda) this.arg2,
                        this.modifier, composer, s0.r_2.X(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String str = (String) this.arg0;
                // arg2 is the selection callback and arg1 the raw ArrayList, but they are passed
                // in the order arg1, arg2.
                DetailCallbackLambda onSelect = (DetailCallbackLambda) this.arg2;
                int i = s0.r_2.X(this.changed | 1);
                Modifier modifier = this.modifier;
                InputComposables.OptionsInput(str, (ArrayList) this.arg1, onSelect, modifier,
                        composer, i);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                PollUiState pollUiState = (PollUiState) this.arg0;
                // Only the state and the host are checked; pollActions may be null when it is
                // passed on.
                Intrinsics.checkNotNullParameter(pollUiState, "$pollUiState");
                PollActions pollActions = (PollActions) this.arg1;
                a2_2 snackbarHostState = (a2_2) this.arg2;
                Intrinsics.checkNotNullParameter(snackbarHostState, "$snackbarHostState");
                int i = s0.r_2.X(this.changed | 1);
                android.support.v4.media.session.g_2.a(pollUiState, pollActions, snackbarHostState,
                        this.modifier, composer, i);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String text = (String) this.arg0;
                // The label and the callback are checked, while the Answer in arg1 is passed
                // unchecked and may be null.
                Intrinsics.checkNotNullParameter(text, "$label");
                Function1 onAnswer = (Function1) this.arg2;
                Intrinsics.checkNotNullParameter(onAnswer, "$onAnswer");
                int i = s0.r_2.X(this.changed | 1);
                Modifier modifier = this.modifier;
                com.bumptech.glide.c_2.h(text, (Answer) this.arg1, onAnswer, modifier,
                        composer, i);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Only the paging object is checked; the actions and options can reach the callee
                // as null.
                androidx.paging.compose.e_2 cards = (androidx.paging.compose.e_2) this.arg0;
                Intrinsics.checkNotNullParameter(cards, "$courses");
                CourseActions courseActions = (CourseActions) this.arg1;
                CourseOptions courseOptions = (CourseOptions) this.arg2;
                int i = s0.r_2.X(this.changed | 1);
                com.bumptech.glide.c_2.a(cards, courseActions, courseOptions,
                        this.modifier, composer, i);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // All three inputs of this branch are checked, each failing under its own
                // parameter name if null.
                DonutModel data = (DonutModel) this.arg0;
                Intrinsics.checkNotNullParameter(data, "$donutModel");
                DonutConfig config = (DonutConfig) this.arg1;
                Intrinsics.checkNotNullParameter(config, "$config");
                List views =
                        (List) this.arg2;
                Intrinsics.checkNotNullParameter(views, "$donutOverViews");
                int i = s0.r_2.X(this.changed | 1);
                SectionComposables.DonutChart(data, config, views,
                        this.modifier, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SatisfactionSurveyUiState surveyUiState = (SatisfactionSurveyUiState) this.arg0;
                Intrinsics.checkNotNullParameter(surveyUiState, "$satisfactionSurveyUiState");
                SatisfactionSurveyActions surveyActions = (SatisfactionSurveyActions) this.arg1;
                a2_2 snackbarHostState = (a2_2) this.arg2;
                Intrinsics.checkNotNullParameter(snackbarHostState, "$snackbarHostState");
                int i = s0.r_2.X(this.changed | 1);
                com.bumptech.glide.e_2.f(surveyUiState, surveyActions, snackbarHostState,
                        this.modifier, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
