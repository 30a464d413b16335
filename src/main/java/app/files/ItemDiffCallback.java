/*
 * A DiffUtil callback for the list adapters, shared through two instances: ACTION_DIFF compares
 * ActionItem rows and FILE_DIFF compares FileUiState rows. An item counts as the same row when its
 * key matches, and as unchanged when equals holds.
 */
package app.files;

public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {

    public static final ItemDiffCallback FILE_DIFF   = new ItemDiffCallback(1);
    public static final ItemDiffCallback ACTION_DIFF = new ItemDiffCallback(0);

    /**
     * 0 selects ActionItem handling; every other value is treated as FileUiState.
     */
    public final int kind;

    public ItemDiffCallback(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final boolean areContentsTheSame(Object only, Object that) {
        switch (this.kind) {
            case 0: {
                ActionItem old = (ActionItem) only;
                ActionItem neww = (ActionItem) that;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(old, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(neww, "newItem");
                // DiffUtil asks this only after areItemsTheSame returned true, so a false here
                // rebinds the existing row instead of removing and inserting it.
                return old.equals(neww);
            }
            default: {
                FileUiState old = (FileUiState) only;
                FileUiState neww = (FileUiState) that;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(old, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(neww, "newItem");
                return old.equals(neww);
            }
        }
    }

    @Override
    public final boolean areItemsTheSame(Object only, Object other) {
        switch (this.kind) {
            case 0: {
                ActionItem old = (ActionItem) only;
                ActionItem neww = (ActionItem) other;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(old, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(neww, "newItem");
                return old.actionId == neww.actionId;
            }
            default: {
                FileUiState old = (FileUiState) only;
                FileUiState neww = (FileUiState) other;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(old, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(neww, "newItem");
                // The id comparison is null-safe, so two items that both have a null id count as
                // the same row.
                return kotlin.jvm.internal.Intrinsics.areEqual(old.id, neww.id);
            }
        }
    }
}
