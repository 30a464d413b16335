/*
 * Binds one reply row to a ReplyItem: author name, avatar, counter and status text, a file entry
 * with name and size, and icons for sending and failed states. executeBindings reads the item when
 * mask 5 matches, which includes the full-rebind bit 4 that setVariable and invalidateAll set. The
 * full rebind also attaches three click handlers to the file icon, file name and file size.
 * Clicking any of them calls onClick with that handler's id, which asks the list view model to
 * open the item's file; the view model is read only there.
 */
package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.files.FileUiState;
import app.click.ClickCallback;
import app.click.ClickHandler;
import app.ticket2.StringPair;
import app.ticket.reply.ListViewModel;
import reply.ReplyItem;
import app.ticket.reply.SendStatus;
import app.ui2.UiHelpersKt;
import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemSendingBinding extends ReviewItemBinding implements ClickCallback {
    /**
     * Places three layout views found by id at slots 10 to 12 of the mapBindings array; slot 11
     * goes to the base constructor as the progress indicator.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 2 is set by setViewModel and 4 means full rebind; executeBindings tests 5 for the item
     * views and 4 for the click listeners.
     */
    public long mDirtyFlags;
    public final ClickHandler mClickListenerG;

    public final ClickHandler mClickListenerK;

    public final ClickHandler mClickListenerL;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362330, 10);
        sparseIntArray.put(2131362315, 11);
        sparseIntArray.put(2131361908, 12);
    }

    public ItemSendingBinding(View view) {
        this(view, mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private ItemSendingBinding(View view, Object[] objArr) {
        super(view, (ShapeableImageView) objArr[1], (ImageView) objArr[4], (ImageView) objArr[8], (ImageView) objArr[9], (CircularProgressIndicator) objArr[11], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[7]);
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.fileIcon.setTag(null);
        this.sendingIcon.setTag(null);
        this.failedIcon.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.fileNameView.setTag(null);
        this.fileSizeView.setTag(null);
        this.authorView.setTag(null);
        this.countView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(view);
        // onClick receives these ids, 3, 2 and 1; executeBindings wires them to the file size, the
        // file name and the file icon.
        this.mClickListenerL = new ClickHandler(this, 3);
        this.mClickListenerK = new ClickHandler(this, 2);
        this.mClickListenerG = new ClickHandler(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        View view = getRoot();
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    ListViewModel listViewModel = this.viewModel;
                    ReplyItem replyItem = this.item;
                    if (listViewModel != null && replyItem != null) {
                        listViewModel.openFile(view.getContext(), replyItem.file);
                    }
                }
            } else {
                ListViewModel listViewModel = this.viewModel;
                ReplyItem replyItem = this.item;
                if (listViewModel != null && replyItem != null) {
                    listViewModel.openFile(view.getContext(), replyItem.file);
                }
            }
        } else {
            ListViewModel listViewModel = this.viewModel;
            ReplyItem replyItem = this.item;
            if (listViewModel != null && replyItem != null) {
                listViewModel.openFile(view.getContext(), replyItem.file);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReplyItem replyItem = this.item;
        long itemDirty = dirtyFlags & 5;
        String statusText;
        String countText;
        String fileName;
        String fileSize;
        String authorName;
        String avatarUrl;
        boolean visible;
        boolean hasFile;
        boolean sending;
        boolean sendingFailed;
        if (itemDirty != 0) {
            FileUiState fileUiState;
            StringPair author;
            SendStatus sendingStatus;
            // With the item null but dirty, every value takes its default: avatar hidden, no file,
            // no status icons and null texts, so the row shows nothing from an earlier item.
            if (replyItem != null) {
                visible = replyItem.visible;
                statusText = replyItem.statusText;
                fileUiState = replyItem.file;
                author = replyItem.author;
                countText = replyItem.countText;
                sendingStatus = replyItem.sendingStatus;
                avatarUrl = replyItem.avatarUrl;
            } else {
                avatarUrl = null;
                visible = false;
                statusText = null;
                fileUiState = null;
                author = null;
                countText = null;
                sendingStatus = null;
            }
            if (fileUiState != null) {
                fileName = fileUiState.fileName;
                fileSize = fileUiState.fileSize;
            } else {
                fileSize = null;
                fileName = null;
            }
            // The file icon, name and size are shown whenever the item has a FileUiState, even if
            // its name or size is null.
            hasFile = fileUiState != null;
            // Only these two statuses turn on an icon, and they cannot both be true; any other
            // status, or none, hides both icons.
            sending = sendingStatus == SendStatus.SENDING;
            sendingFailed = sendingStatus == SendStatus.SENDING_FAILED;
            if (author != null) {
                authorName = author.value;
            } else {
                authorName = null;
            }
        } else {
            sendingFailed = false;
            avatarUrl = null;
            fileSize = null;
            visible = false;
            sending = false;
            authorName = null;
            statusText = null;
            hasFile = false;
            countText = null;
            fileName = null;
        }
        if (itemDirty != 0) {
            UiHelpersKt.setVisibilityAnimated(this.avatarImage, visible);
            ShapeableImageView shapeableImageView = this.avatarImage;
            UiHelpersKt.setImageFromBase64(shapeableImageView, avatarUrl, AppCompatResources.getDrawable(shapeableImageView.getContext(), 2131230912));
            UiHelpersKt.setVisible(this.fileIcon, hasFile);
            UiHelpersKt.setVisibilityAnimated(this.sendingIcon, sending);
            UiHelpersKt.setVisibilityAnimated(this.failedIcon, sendingFailed);
            TextViewBindingAdapter.setText(this.fileNameView, fileName);
            UiHelpersKt.setVisible(this.fileNameView, hasFile);
            TextViewBindingAdapter.setText(this.fileSizeView, fileSize);
            UiHelpersKt.setVisible(this.fileSizeView, hasFile);
            TextViewBindingAdapter.setText(this.authorView, authorName);
            TextViewBindingAdapter.setText(this.countView, countText);
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        // Listeners are attached only on a full rebind because the handlers are fixed; an item
        // change alone would not need to attach them again.
        if ((dirtyFlags & 4) != 0) {
            this.fileIcon.setOnClickListener(this.mClickListenerG);
            this.fileNameView.setOnClickListener(this.mClickListenerK);
            this.fileSizeView.setOnClickListener(this.mClickListenerL);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(ListViewModel listViewModel) {
        this.viewModel = listViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Both variables go through invalidateAll, so setting either one rebinds every item view
        // and attaches the listeners again; an unknown id returns false.
        if (BR.item == variableId) {
            this.item = (ReplyItem) variable;
            invalidateAll();
            return true;
        }
        if (BR.viewModel == variableId) {
            this.viewModel = (ListViewModel) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
