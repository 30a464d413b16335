/*
 * Acts as one click listener for many different views, with kind choosing which static handler
 * runs. target and extra carry that handler's captured values, and their types depend on kind.
 * onClick casts them as needed, so a ClickHandler built with a kind and values that don't match
 * fails with a ClassCastException at click time. Covers list item clicks, retry from the error
 * view, opening a link, the add-file sheet, removing or tapping a picked file, and snackbar
 * actions.
 */
package com.example.customrecyclerview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.paging.AsyncPagingDataDiffer;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.didgahfile.FileListView;

import kotlin.jvm.functions.Function1;

import extensions.RecyclerViewAdaptersKt;

import app.files.AttachmentViewModel;
import app.files.CameraFileFragment;
import app.files.FileChooserLauncher;
import app.files.FileUiState;
import app.files.FileUtils;
import app.files.PickedFileViewHolder;


import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;


public final class ClickHandler implements android.view.View.OnClickListener {
    public final int kind;

    /**
     * For each kind, these hold the values the handler needs, such as a listener, holder, view
     * model, URL or context.
     */
    public final Object target,
    extra;

    public ClickHandler(int kind, Object target, Object extra) {
        this.kind= kind;
        this.target= target;
        this.extra= extra;
    }

    @Override
    public final void onClick(View view) {
        // Argument order differs by case: kind 0 passes extra as the view holder and target as the
        // listener, while kinds 4 and 5 treat target as the holder.
        switch(kind){
            case 0:
                onItemClicked(extra, view, target);
                break;
            case 1:
                onErrorViewClicked(target, view, extra);
                break;
            case 2:
                openLink(target, view, extra);
                break;
            case 3:
                showAddFileSheet(target, view, extra);
                break;
            case 4:
                onFileActionClicked((PickedFileViewHolder) target, (AttachmentViewModel) extra, view);
                break;
            case 5:
                onFileTapped((PickedFileViewHolder) target, (Function1) extra, view);
                break;
            default:
                onBarActionClicked((Snackbar) target, (android.view.View.OnClickListener) extra, view);
                break;
        }
    }

    /**
     * Reads the holder's binding adapter position at click time, not at bind time, so the index
     * reflects any moves made since the row was bound.
     */
    private static final void onItemClicked(Object itemViewHolder, View view, Object customRecyclerViewListener){
        Intrinsics.checkNotNullParameter((CustomRecyclerViewListener) customRecyclerViewListener, "$customRecyclerViewListener");
        ((CustomRecyclerViewListener) customRecyclerViewListener).onItemClick(((ItemViewHolder) itemViewHolder).getBindingAdapterPosition());
    }

    // Runs the wrapped listener first, then dismisses the bar.
    private static final void onBarActionClicked(Snackbar messageBar, android.view.View.OnClickListener listener, View view) {
        BaseTransientBottomBar dismissibleBar = messageBar;
        // The getClass call works as a null check, throwing before the wrapped listener runs if no
        // bar was supplied.
        dismissibleBar.getClass();
        listener.onClick(view);
        dismissibleBar.dismiss();
    }

    /**
     * Error view tapped: always notifies onRefresh first. Unless the error view's parent is a
     * SwipeToRefreshCustomRecyclerView that is refreshing, it then either signals the paging source to
     * refresh or, without a paging adapter, calls onRetry.
     */
    private static final void onErrorViewClicked(Object customRecyclerView, View it, Object errorView){
        int NONE = CustomRecyclerView.NONE;
        Intrinsics.checkNotNullParameter((CustomRecyclerView) customRecyclerView, "this$0");
        CustomRecyclerViewListener customRecyclerViewListener = ((CustomRecyclerView) customRecyclerView).customRecyclerViewListener;
        // The listener field is set late, so a click before it is assigned throws
        // UninitializedPropertyAccessException rather than a NullPointerException.
        if (customRecyclerViewListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customRecyclerViewListener");
            throw null;
        }
        customRecyclerViewListener.onRefresh();
        ViewParent viewParent = ((View) errorView).getParent();
        // Any parent that is not a SwipeToRefreshCustomRecyclerView is treated as not refreshing,
        // so the retry path below still runs.
        SwipeRefreshLayout swipeRefreshLayout = viewParent instanceof SwipeToRefreshCustomRecyclerView ? (SwipeToRefreshCustomRecyclerView) viewParent : null;
        if (swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing()) {
            // When a paging adapter is found, the refresh goes through its differ and onRetry is
            // not called. onRetry is only for lists without a paging adapter.
            CustomPagingDataAdapter customPagingDataAdapter = RecyclerViewAdaptersKt.findPagingAdapter((CustomRecyclerView) customRecyclerView);
            if (customPagingDataAdapter != null) {
                AsyncPagingDataDiffer presenter = customPagingDataAdapter.pagingDelegate;

                presenter.getClass();
                // The debug log is written only when the Paging tag is enabled at that level, so
                // normal builds skip the string.
                boolean isDebugLoggable = Log.isLoggable("Paging", 3);
                AsyncPagingDataDiffer receiver = presenter;
                if (isDebugLoggable) {
                    Log.d("Paging", "Refresh signal received", null);
                }
                if (receiver != null) {
                    Boolean bool = Boolean.TRUE;
                    AsyncPagingDataDiffer pageLoader = receiver;
                    pageLoader.refresh();
                    return;
                }
                return;
            }
            CustomRecyclerViewListener customRecyclerViewListener2 = ((CustomRecyclerView) customRecyclerView).customRecyclerViewListener;
            if (customRecyclerViewListener2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customRecyclerViewListener");
                throw null;
            }
            customRecyclerViewListener2.onRetry();
        }
    }

    private static final void openLink(Object url, View it, Object anchorView) {
        Intrinsics.checkNotNullParameter((View) anchorView, "$view");
        // The target string is parsed as the URI for a view intent. The activity is started from
        // the anchor view's context, not from the view that was clicked.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) url));
        intent.addFlags(268468224);
        ((View) anchorView).getContext().startActivity(intent);
    }

    private static final void showAddFileSheet(Object fileListView,View view, Object context){
        int DEFAULT_MAX_FILE_COUNT = FileListView.DEFAULT_MAX_FILE_COUNT;
        Intrinsics.checkNotNullParameter((com.jaltetec.didgah.didgahfile.FileListView) fileListView, "this$0");
        Intrinsics.checkNotNullParameter((Context) context, "$context");
        String tempFileName = CameraFileFragment.tempFileName;
        FileChooserLauncher fileChooserLauncher = ((com.jaltetec.didgah.didgahfile.FileListView) fileListView).addFileHandler;
        // Opening the sheet before addFileHandler is assigned throws
        // UninitializedPropertyAccessException.
        if (fileChooserLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addFileHandler");
            throw null;
        }
        // The context must be an AppCompatActivity, because the sheet is shown through its support
        // fragment manager under a fixed tag.
        FileUtils.createActionSheet(0, fileChooserLauncher, 0, 1, 2, 3)
                .show(((AppCompatActivity) context).getSupportFragmentManager(), "tag_add_file_bottom_sheet_dialog_file_list_view");

    }

    private static final void onFileActionClicked(final PickedFileViewHolder holder, final AttachmentViewModel viewModel, View view){
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        FileUiState fileUiState = holder.binding.uiState;
        // Clicks on a holder whose binding has no UI state yet are ignored, so nothing is removed.
        if (fileUiState != null) {
            viewModel.removeFile(fileUiState);
        }
    }

    private static final void onFileTapped(final PickedFileViewHolder holder, final Function1 onFileTapped, final View view){
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(onFileTapped, "$onFileTapped");
        FileUiState uiState = holder.binding.uiState;
        // As with removal, a tap is forwarded only when the binding holds a UI state.
        if (uiState != null) {
            onFileTapped.invoke(uiState);
        }
    }
}
