/*
 * Binds one message card. bind stores the state in the generated binding, marks it dirty and
 * forces the binding to evaluate immediately.
 */
package app.list;

import com.example.customrecyclerview.ItemViewHolder;
import com.jaltetec.didgah.customerportal.BR;

import app.binding.CardTextBinding;
import app.binding.CheckableCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MessageItemViewHolder extends ItemViewHolder {
    public final CardTextBinding binding;

    public MessageItemViewHolder(CardTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(MessageItemUiState messageItem) {
        Intrinsics.checkNotNullParameter(messageItem, "messageItem");
        CardTextBinding rootBinding = this.binding;
        // The binding must be the CheckableCardBinding implementation, or the cast throws
        // ClassCastException.
        CheckableCardBinding cardBinding = (CheckableCardBinding) rootBinding;
        cardBinding.item = messageItem;
        // The dirty flags are updated under the binding's lock, the same object used here, so this
        // bit is not lost alongside other flag writes.
        synchronized(cardBinding) {
            cardBinding.dirtyFlags = cardBinding.dirtyFlags | 1L;
        }
        cardBinding.notifyPropertyChanged(BR.item);
        cardBinding.invalidateAll();
        // Evaluates the bindings now instead of on the next frame, so the card shows the new item
        // before bind returns.
        rootBinding.executePendingBindings();
    }
}
