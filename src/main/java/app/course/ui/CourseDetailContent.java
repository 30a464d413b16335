/*
 * Renders a course's detail block as a chain of three bodies chosen by kind. Any kind other than 0
 * and 1 wraps a kind-1 instance and passes it to e_2.c. Kind 1 draws the course's values and nests
 * a kind-0 instance under a provided colour. Kind 0 draws the fixed resource strings. Each body
 * ends through N() instead when the changed flags mask to 2 and z() is true.
 */
package app.course.ui;

import android.content.Context;

import app.calendar.CalendarType;

import app.compat.CommonUtils;

import app.ui2.UiHelpersKt;

import d2.v0_2;

import p0.z2_2;

import s0.a0_2;

public final class CourseDetailContent implements ag.e_2 {

    /**
     * Set to 0, 1 or any other value; i shows how the three bodies nest.
     */
    public final int kind;
    public final CourseUiState course;

    public CourseDetailContent(CourseUiState course, int kind) {
        this.kind = kind;
        this.course = course;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                s0.n_2 composer = (s0.n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Worked example: changed 2 or 6 masks with 11 to 2, so when z() is true the body
                // ends through N(). Changed 3 masks to 3 and draws.
                if ((changed & 11) == 2) {
                    s0.q_2 composerImpl = (s0.q_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                z2_2.b(com.bumptech.glide.e_2.O(composer, 2132017242), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                z2_2.b(com.bumptech.glide.e_2.O(composer, 2132017237), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                z2_2.b(com.bumptech.glide.e_2.O(composer, 2132017236), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                z2_2.b(com.bumptech.glide.e_2.O(composer, 2132017243), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                // Uses the same test as the description value in kind 1, so the two columns keep
                // matching counts: five entries when description is non-empty, four when it is
                // empty.
                if (this.course.description.length() > 0) {
                    z2_2.b(com.bumptech.glide.e_2.O(composer, 2132017238), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                s0.n_2 composer = (s0.n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 11) != 2 || !((s0.q_2) composer).z()) {
                    a0_2 contentColorLocal = p0.v_2.a;
                    s0.q_2 composerImpl = (s0.q_2) composer;
                    // Labels are drawn with the current content colour at 56% alpha
                    long labelColor = l1.w_2.b(0.56f, ((l1.w_2) composerImpl.k(contentColorLocal)).a);
                    CourseUiState course = this.course;
                    // Provides the dimmed colour only to a kind-0 instance for this course,
                    // wrapped by a1.d_2.b under a fixed key. The fixed strings take that colour,
                    // while the values drawn below stay outside the provider.
                    s0.r_2.a(contentColorLocal.a(new l1.w_2(labelColor)), a1.d_2.b(1011091147, new CourseDetailContent(course, 0), composerImpl), composerImpl, 56);
                    z2_2.b(course.productName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    // The calendar type is fixed to JALALI, and the Context is read from the
                    // composer through v0_2.b.
                    CalendarType calendarType = CalendarType.JALALI;
                    Context context = (Context) composerImpl.k(v0_2.b);
                    Long date = course.date;
                    // Renders one line: the formatted date, a spaced hyphen, then the formatted
                    // time, both from the same nullable date.
                    z2_2.b(CommonUtils.formatDate(date, calendarType, context) + " - " + CommonUtils.formatTime(date, context), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    z2_2.b(UiHelpersKt.formatNumber(course.capacity), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    z2_2.b(course.status, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    String description = course.description;
                    if (description.length() > 0) {
                        z2_2.b(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                ((s0.q_2) composer).N();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                s0.n_2 composer = (s0.n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 11) != 2 || !((s0.q_2) composer).z()) {
                    // Wraps a kind-1 instance for the same course under a fixed key and passes it
                    // to e_2.c with 384 as flags, which makes this kind the entry point of the
                    // chain.
                    com.bumptech.glide.e_2.c(null, 0.0f, a1.d_2.b(-377760885, new CourseDetailContent(this.course, 1), composer), composer, 384);
                    return kotlin.Unit.INSTANCE;
                }
                ((s0.q_2) composer).N();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
