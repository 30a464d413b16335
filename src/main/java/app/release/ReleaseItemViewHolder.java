/*
 * View holder that keeps a SingleTextBinding and hands its root view to ItemViewHolder; it has no
 * bind step of its own.
 */
package app.release;

import kotlin.jvm.internal.Intrinsics;

import app.binding.SingleTextBinding;

import com.example.customrecyclerview.ItemViewHolder;

public final class ReleaseItemViewHolder extends ItemViewHolder {
    public final SingleTextBinding binding;

    public ReleaseItemViewHolder(SingleTextBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        this.binding = binding;
    }
}
