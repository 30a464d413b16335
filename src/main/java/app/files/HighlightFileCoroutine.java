/*
 * A suspend lambda that refreshes one visible row of a FileListView when given a FileUiState. It
 * finds the row whose id matches and takes that row's holder only if the holder is currently
 * attached. It then rebinds the holder with the new state and the view's AttachmentViewModel,
 * without changing the adapter's list. create() makes a fresh instance per value so the file field
 * is never shared, and the body never suspends.
 */
package app.files;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.jaltetec.didgah.didgahfile.FileListView;

import java.util.Iterator;
import java.util.List;

public final class HighlightFileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FileListView view;
    /**
     * The FileUiState to show, set by create() or invoke() before the body runs.
     */
    public Object file;

    public HighlightFileCoroutine(FileListView fileListView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.view = fileListView;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        HighlightFileCoroutine fileListViewHighlightFileCoroutine = new HighlightFileCoroutine(this.view, continuation);
        fileListViewHighlightFileCoroutine.file = obj;
        return fileListViewHighlightFileCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Same as building through create(), then running the body at once.
        FileUiState fileUiState = (FileUiState) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        HighlightFileCoroutine fileListViewHighlightFileCoroutine = new HighlightFileCoroutine(this.view, continuation);
        fileListViewHighlightFileCoroutine.file = fileUiState;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        fileListViewHighlightFileCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(obj);
        FileUiState fileUiState = (FileUiState) this.file;
        FileListView fileListView = this.view;
        RecyclerView recyclerView = fileListView.recyclerView;
        Adapter adapter = recyclerView.getAdapter();
        FileListAdapter fileListAdapter = null;
        // Any other adapter, or no adapter, leaves nothing to refresh.
        if (adapter instanceof FileListAdapter) {
            fileListAdapter = (FileListAdapter) adapter;
        }
        if (fileListAdapter != null) {
            List currentList = fileListAdapter.getCurrentList();
            if (currentList != null) {
                // A linear search for the first item with an equal id, compared null-safely. For
                // ids a, b, c and a state id of b, i ends at 1; with no match, i is set to -1.
                Iterator it = currentList.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((FileUiState) it.next()).id, fileUiState.id)) {
                        break;
                    }
                    i++;
                }
                if (i != -1) {
                    // Returns null when that position has no attached holder, such as an
                    // off-screen row, and then nothing is redrawn.
                    ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                    PickedFileViewHolder holder = viewHolder instanceof PickedFileViewHolder ? (PickedFileViewHolder) viewHolder : null;
                    if (holder == null) {
                        return kotlin.Unit.INSTANCE;
                    }
                    AttachmentViewModel viewModel = fileListView.fileViewModel;
                    if (viewModel == null) {
                        // Throws if the view's view model was never set.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Rebinding the holder directly updates just this row's views; the adapter's
                    // current list still holds the earlier state for this id.
                    holder.bind(fileUiState, viewModel);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
