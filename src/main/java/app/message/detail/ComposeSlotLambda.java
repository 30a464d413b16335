/*
 * Fills a slot lambda that takes a scope receiver, a Composer and change flags; kind picks what is
 * drawn from the single stored data object. Kinds 0 and 2 fill a TextButton and a Button, 3 and 4
 * fill lazy list items, and 1 and the default fill AnimatedVisibility content. Branches 0, 2, 3
 * and 4 first test the flags and z() and, when both pass, only call N() and draw nothing; branch 1
 * and the default have no such test. Every branch checks its receiver for null by name before
 * drawing.
 */
package app.message.detail;

import androidx.compose.runtime.Composer;

import app.components.SectionComposables;
import app.coursedetail.CourseDetails;
import app.courses.CourseJoinUiState;
import app.courses.CoursePagingLambda;
import app.course.ui.JoinStatus;
import app.fields.Answer;
import app.fields.FieldAction;
import app.fields.FieldError;
import app.sections.SectionBodyLambda;
import app.survey.SatisfactionSurveyForm;
import app.survey.SurveyAnswerLambda;

import b0.s1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import l2.m0;

import p0.e3;
import p0.g3_2;
import p0.x0_2;
import p0.z2_2;

import s0.t2_2;

/**
 * Slot content for buttons, list items and animated sections; {@code kind} selects the slot.
 */
public final class ComposeSlotLambda implements Function3 {

    /**
     * Cast per kind: FieldAction for 0, FieldError for 1, CourseJoinUiState for 2, the paging
     * object for 3, CourseDetails for 4, SatisfactionSurveyForm otherwise.
     */
    public final Object data;
    public final int kind;

    /**
     * Kind comes first here and data second.
     */
    public ComposeSlotLambda(int i, Object obj) {
        this.kind = i;
        this.data = obj;
    }

    @Override
    public final Object invoke(Object obj, Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                s1_2 rowScope = (s1_2) obj;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                s0.q_2 skipComposer;
                // The mask 81 keeps bits 0, 4 and 6, and the test passes only when bit 4 alone of
                // these is set. For example, changed = 18 gives 16 and may skip, while 17 gives 17
                // and draws. z() runs only after the mask test passes, because && short-circuits.
                if (((changed & 81) == 16) && (skipComposer = (s0.q_2) composer).z()) {
                    skipComposer.N();
                } else {
                    // Only the action's label is supplied; every other argument is zero or null.
                    z2_2.b(((FieldAction) this.data).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                v.j visibilityScope = (v.j) obj;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                FieldError error = (FieldError) this.data;
                // checkNotNull throws if data is null, so this content must only be shown while an
                // error exists.
                Intrinsics.checkNotNull(error);
                t2_2 typographyLocal = g3_2.a;
                // Unlike case 0, which leaves the style argument null, this branch reads a style
                // from the composer and passes it on.
                m0 textStyle = ((e3) ((s0.q_2) composer).k(typographyLocal)).k;
                z2_2.b(error.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 0, 0, 65534);
                return Unit.INSTANCE;
            }
            case 2: {
                s1_2 rowScope = (s1_2) obj;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                s0.q_2 skipComposer;
                if (((changed & 81) == 16) && (skipComposer = (s0.q_2) composer).z()) {
                    skipComposer.N();
                } else {
                    CourseJoinUiState joinState = (CourseJoinUiState) this.data;
                    // status is read through getValue each time this runs; LOADING calls x0_2.a
                    // instead of drawing a label.
                    if (joinState.status.getValue() == JoinStatus.LOADING) {
                        s0.q_2 composerImpl = (s0.q_2) composer;
                        // Each branch opens with T and its own key and closes with q(false); keep
                        // these calls paired when editing either branch.
                        composerImpl.T(-99068375);
                        x0_2.a(androidx.compose.foundation.layout.c_2.g(e1.l_2.a, 20), 0L, 3, 0L, 0,
                                composerImpl, 390, 26);
                        composerImpl.q(false);
                    } else {
                        s0.q_2 composerImpl = (s0.q_2) composer;
                        composerImpl.T(-98824901);
                        // completed is tested first, so a completed course takes the first id even
                        // when status is JOINED. Otherwise JOINED picks the second id and any
                        // other status the third.
                        int labelRes = joinState.completed ? 2132017240
                                : joinState.status.getValue() == JoinStatus.JOINED ? 2132017241 : 2132017239;
                        z2_2.b(com.bumptech.glide.e_2.O(composerImpl, labelRes), null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                        composerImpl.q(false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                c0.c_2 itemScope = (c0.c_2) obj;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                s0.q_2 skipComposer;
                if (((changed & 81) == 16) && (skipComposer = (s0.q_2) composer).z()) {
                    skipComposer.N();
                } else {
                    // A new wrapper of kind 1 is built around the stored paging object each time
                    // this item draws.
                    CoursePagingLambda pagingLambda =
                            new CoursePagingLambda((androidx.paging.compose.e_2) this.data, 1);
                    com.bumptech.glide.c_2.e(pagingLambda, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                c0.c_2 itemScope = (c0.c_2) obj;
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                s0.q_2 skipComposer;
                if (((changed & 81) == 16) && (skipComposer = (s0.q_2) composer).z()) {
                    skipComposer.N();
                } else {
                    CourseDetails courseDetails = (CourseDetails) this.data;
                    // SectionBodyLambda kind 5 holds the details and is passed through a1.d_2.b
                    // under key 1809018252 as the section body.
                    SectionBodyLambda body = new SectionBodyLambda(5, courseDetails);
                    SectionComposables.TitledSection(com.bumptech.glide.e_2.O(composer, 2132017310), null,
                            a1.d_2.b(1809018252, body, composer), composer, 384);
                }
                return Unit.INSTANCE;
            }
            default: {
                v.j visibilityScope = (v.j) obj;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                String label = com.bumptech.glide.e_2.O(composer, 2132017324);
                SatisfactionSurveyForm satisfactionForm = (SatisfactionSurveyForm) this.data;
                // The current answer is read from the form's answerState during this call, and
                // SurveyAnswerLambda kind 1 wraps the same form as the callback.
                Answer answer = (Answer) satisfactionForm.answerState.getValue();
                com.bumptech.glide.c_2.h(label, answer, new SurveyAnswerLambda(satisfactionForm, 1), null,
                        composer, 64);
                return Unit.INSTANCE;
            }
        }
    }
}
