/*
 * View holder for a release header row; on each bind it pushes a ReleaseHeaderItemUiState into its
 * ThreeTextBinding.
 */
package app.release;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ThreeTextBinding;

import com.example.customrecyclerview.ItemViewHolder;

public final class ReleaseHeaderViewHolder extends ItemViewHolder {
    public final ThreeTextBinding binding;

    public ReleaseHeaderViewHolder(ThreeTextBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        this.binding = binding;
    }

    // Sets the item on the binding, marks it dirty and rebinds at once
    public final void bind(ReleaseHeaderItemUiState item) {
        ThreeTextBinding binding = this.binding;
        // Assigned before the flags and the change notice, so the rebind reads the new item.
        binding.item = item;
        // Locks on the binding so this flag update does not race with other code touching
        // dirtyFlags.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(9);
        binding.invalidateAll();
        binding.executePendingBindings();
    }
}
