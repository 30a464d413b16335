package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ticket2.TicketStatus;
import app.ui2.UiHelpersKt;
import kotlinx.coroutines.flow.StateFlow;
import ticket.satisfaction2.DetailUiState;
import ticket.satisfaction2.DetailViewModel;

import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the satisfaction detail screen. The stored bits are 1 for the view model's UI state flow
 * and 4 for the initial full bind. The mask 0x7 covers every stored bit.
 */
public final class SatisfactionSurveyBinding extends BaseContentBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131361908, 14);
        viewIdMap.put(2131362124, 15);
        viewIdMap.put(2131362504, 16);
        viewIdMap.put(2131362110, 17);
        viewIdMap.put(2131362472, 18);
        viewIdMap.put(2131362117, 19);
        viewIdMap.put(2131362489, 20);
        viewIdMap.put(2131362120, 21);
        viewIdMap.put(2131362493, 22);
        viewIdMap.put(2131362123, 23);
        viewIdMap.put(2131362500, 24);
        viewIdMap.put(2131362099, 25);
        viewIdMap.put(2131362109, 26);
        viewIdMap.put(2131362469, 27);
        viewIdMap.put(2131362115, 28);
        viewIdMap.put(2131362481, 29);
        viewIdMap.put(2131362121, 30);
        viewIdMap.put(2131362495, 31);
        viewIdMap.put(2131362122, 32);
        viewIdMap.put(2131362498, 33);
    }

    /**
     * -1 makes f() report pending work until the constructor narrows it to bit 4.
     */
    public long mDirtyFlags = -1L;

    public SatisfactionSurveyBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 34, null, viewIdMap));
    }

    private SatisfactionSurveyBinding(View root, Object[] views) {
        super(root,
            (MaterialButton) views[7],
            (Group) views[1],
            (Button) views[25],
            (CircularProgressIndicator) views[2],
            (Space) views[8],
            (TextView) views[10],
            (TextView) views[4],
            (TextView) views[11],
            (TextView) views[5],
            (TextView) views[6],
            (TextView) views[12],
            (TextView) views[13],
            (TextView) views[9],
            (TextView) views[3]);
        this.actionButton.setTag(null);
        this.contentGroup.setTag(null);
        ((CoordinatorLayout) views[0]).setTag(null);
        this.progressIndicator.setTag(null);
        this.spacer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        this.categoryText.setTag(null);
        this.ownerText.setTag(null);
        this.reasonText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 4 on its own falls inside 0x7, so the first pass binds every view.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0 of the UI state flow marks bit 1; anything else returns false.
                if (fieldId == 0L) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and cleared under the lock, so bits set during the pass wait for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetailViewModel viewModel = this.viewModel;
        long stateDirty = dirtyFlags & 0x7L;
        String subtitle;
        String date;
        boolean notLoading;
        String description;
        boolean loading;
        boolean notSolved;
        String status;
        String title;
        String detail;
        String category;
        String reason;
        String owner;
        String actionLabel;
        boolean solved;
        DetailUiState uiState;
        if (stateDirty != 0L) {
            StateFlow uiStateFlow;
            // With no view model or no state, loading counts as false and satisfaction, status and
            // every text as null. Bit 0x40 is then set, and because the error is also taken as
            // null, the content group is passed true with null passed for every text.
            if (viewModel != null) {
                uiStateFlow = viewModel.uiState;
            } else {
                uiStateFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow);
            if (uiStateFlow != null) {
                uiState = (DetailUiState) uiStateFlow.getValue();
            } else {
                uiState = null;
            }
            Satisfaction satisfaction;
            TicketStatus ticketStatus;
            if (uiState != null) {
                subtitle = uiState.subtitle;
                date = uiState.date;
                description = uiState.description;
                loading = uiState.loading;
                satisfaction = uiState.satisfaction;
                category = uiState.category;
                owner = uiState.owner;
                reason = uiState.reason;
                title = uiState.title;
                detail = uiState.detail;
                status = uiState.status;
                ticketStatus = uiState.ticketStatus;
            } else {
                ticketStatus = null;
                owner = null;
                reason = null;
                title = null;
                description = null;
                detail = null;
                status = null;
                loading = false;
                satisfaction = null;
                subtitle = null;
                date = null;
                category = null;
            }
            notLoading = !loading;
            boolean noSatisfaction = satisfaction == null;
            solved = ticketStatus == TicketStatus.SOLVED;
            // Bits 0x8 to 0x40 exist only in this local copy. They are set after the stored flags
            // are cleared, so they never carry over to the next pass. 0x40 means not loading and
            // 0x20 means loading.
            if (stateDirty != 0L) {
                if (!loading) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            dirtyFlags = (dirtyFlags & 0x7L) != 0L ? dirtyFlags | (noSatisfaction ? 0x10L : 0x8L) : dirtyFlags;
            // The label resource depends only on whether satisfaction is null, not on the ticket
            // status.
            actionLabel = this.actionButton.getResources().getString(noSatisfaction ? 2132017337 : 2132017342);
            // The action button and the spacer are exclusive: the button is visible only for
            // SOLVED, and the spacer for every other status, including null.
            notSolved = !solved;
        } else {
            uiState = null;
            solved = false;
            actionLabel = null;
            owner = null;
            reason = null;
            title = null;
            notSolved = false;
            category = null;
            detail = null;
            status = null;
            loading = false;
            subtitle = null;
            date = null;
            description = null;
            notLoading = false;
        }
        // The content group is shown only when not loading and no error is set.
        boolean noError = (dirtyFlags & 0x40L) != 0L && (uiState != null ? uiState.error : null) == null;
        long bindDirty = dirtyFlags & 0x7L;
        // For example, loading false with a null error sets 0x40, so the content group gets true
        // and the progress indicator false. Loading true gives the content group false and the
        // indicator true.
        boolean showContent = bindDirty != 0L && notLoading && noError;
        if (bindDirty != 0L) {
            UiHelpersKt.setVisible(this.actionButton, solved);
            TextViewBindingAdapter.setText(this.actionButton, actionLabel);
            UiHelpersKt.setShown(this.contentGroup, showContent);
            UiHelpersKt.setShown(this.progressIndicator, loading);
            UiHelpersKt.setVisible(this.spacer, notSolved);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.detailText, detail);
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.categoryText, category);
            TextViewBindingAdapter.setText(this.ownerText, owner);
            TextViewBindingAdapter.setText(this.reasonText, reason);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (DetailViewModel) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
