/*
 * Draws one row of a paged list. For each index it calls b(index) on the paging items' presenter,
 * reads the course at that index from the value held in c, and hands it with the stored action to
 * ErrorMapper.ErrorContainer.
 */
package app.course.ui;

import kotlin.jvm.internal.Intrinsics;
import mapper.ErrorMapper;

import app.sources.k0_2;

public final class CourseListItem implements ag.g_2 {
    public final androidx.paging.compose.e_2 lazyPagingItems;
    public final CourseItemAction detailContent;

    public CourseListItem(androidx.paging.compose.e_2 lazyPagingItems, CourseItemAction detailContent) {
        this.lazyPagingItems = lazyPagingItems;
        this.detailContent = detailContent;
    }

    @Override
    public final Object q(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        c0.c_2 items = (c0.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        int changed = ((Number) changedArg).intValue();
        // Worked example: changed 0 with d(index) false becomes 16, and 16 & 721 is 16, so the row
        // draws. Changed 128 becomes 144 and may skip when z() is true.
        if ((changed & 112) == 0) {
            changed |= ((s0.q_2) ((s0.n_2) composerArg)).d(index) ? 32 : 16;
        }
        if ((changed & 721) != 144 || !((s0.q_2) ((s0.n_2) composerArg)).z()) {
            androidx.paging.compose.e_2 pagingItems = this.lazyPagingItems;
            androidx.paging.compose.d_2 presenter = pagingItems.b;
            presenter.b(index);
            Object course = ((k0_2) pagingItems.c.getValue()).get(index);
            // A null entry at this index throws NullPointerException here, so every index reached
            // must hold a CourseUiState.
            Intrinsics.checkNotNull(course);
            ErrorMapper.ErrorContainer((CourseUiState) course, this.detailContent, null, (s0.n_2) composerArg, 8);
            return kotlin.Unit.INSTANCE;
        }
        ((s0.q_2) ((s0.n_2) composerArg)).N();
        return kotlin.Unit.INSTANCE;
    }
}
