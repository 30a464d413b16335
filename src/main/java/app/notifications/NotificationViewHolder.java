/*
 * Holds a generated data binding for one notification item view and pushes a
 * NotificationItemUiState into it each time the row is bound.
 */
package app.notifications;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ImageCardBinding;

import com.example.customrecyclerview.ItemViewHolder;

public final class NotificationViewHolder extends ItemViewHolder {
    public final ImageCardBinding binding;

    public NotificationViewHolder(ImageCardBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        this.binding = binding;
    }

    public final void bind(NotificationItemUiState notificationItem) {
        Intrinsics.checkNotNullParameter(notificationItem, "notificationItem");
        ImageCardBinding binding = this.binding;
        binding.item = notificationItem;
        // The dirty bit is set under the binding's own lock. invalidateAll and
        // executePendingBindings then apply every binding expression right away instead of on the
        // next frame.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(com.jaltetec.didgah.customerportal.BR.item);
        binding.invalidateAll();
        binding.executePendingBindings();
    }
}
