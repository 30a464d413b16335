/*
 * List view holder whose item view is the binding's root; the binding is kept so a bind step can
 * reach its child views.
 */
package app.ticket4;

import app.binding.CardItemBinding2;

import com.example.customrecyclerview.ItemViewHolder;

public final class BindingViewHolder extends ItemViewHolder {
    public final CardItemBinding2 binding;

    public BindingViewHolder(CardItemBinding2 cardItemBinding) {
        super(cardItemBinding.getRoot());
        this.binding = cardItemBinding;
    }
}
