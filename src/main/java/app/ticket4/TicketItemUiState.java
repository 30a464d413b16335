/*
 * UI model for one row of the ticket list. ticketId, ticketTitle and productTitle are null-checked
 * in the constructor, while createDate and modificationDate may be null. Every field, including
 * the mutable selected flag, takes part in equals, hashCode and toString.
 */
package app.ticket4;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.TextJoins;

public final class TicketItemUiState {
    public final String ticketId;
    public final String ticketTitle;
    public final String productTitle;
    public final int productIcon;
    public final int statusColor;
    public final String createDate;
    /**
     * A nullable Long; equality compares the boxed values with equals, not by reference.
     */
    public final Long modificationDate;
    /**
     * The only mutable field, and part of equals and hashCode: toggling it on an instance already
     * stored in a HashSet or used as a HashMap key leaves it in the wrong bucket, so remove it,
     * toggle, then re-add.
     */
    public boolean selected;

    public TicketItemUiState(String ticketId, String ticketTitle, String productTitle, int productIcon, int statusColor, String createDate, Long modificationDate, boolean selected) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(ticketTitle, "ticketTitle");
        Intrinsics.checkNotNullParameter(productTitle, "productTitle");

        this.ticketId = ticketId;
        this.ticketTitle = ticketTitle;
        this.productTitle = productTitle;
        this.productIcon = productIcon;
        this.statusColor = statusColor;
        this.createDate = createDate;
        this.modificationDate = modificationDate;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketItemUiState)) {
            return false;
        }
        TicketItemUiState ticketItemUiState = (TicketItemUiState) other;
        if (!Intrinsics.areEqual(ticketId, ticketItemUiState.ticketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(ticketTitle, ticketItemUiState.ticketTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(productTitle, ticketItemUiState.productTitle)) {
            return false;
        }
        if (productIcon != ticketItemUiState.productIcon) {
            return false;
        }
        if (statusColor != ticketItemUiState.statusColor) {
            return false;
        }
        if (!Intrinsics.areEqual(createDate, ticketItemUiState.createDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(modificationDate, ticketItemUiState.modificationDate)) {
            return false;
        }
        return selected == ticketItemUiState.selected;
    }

    @Override
    public int hashCode() {
        // Mixes every field with the multiplier 31: productIcon and statusColor go in as raw ints,
        // a null modificationDate adds 0, and Long.hashCode folds its 64 bits to 32.
        String str = ticketId;
        int result = str.hashCode() * 31;
        str = ticketTitle;
        result = TextJoins.hashStringInt(str, result, 31);
        str = productTitle;
        result = TextJoins.hashStringInt(str, result, 31);
        result = (result + productIcon) * 31;

        int statusColorValue = statusColor;
        result = (result + statusColorValue) * 31;

        str = createDate;
        result = TextJoins.hashStringInt(str, result, 31);

        Long modificationDateValue = modificationDate;
        result += modificationDateValue != null ? modificationDateValue.hashCode() : 0;

        // selected is added last: 1231 when true and 1237 when false, so two rows that differ only
        // in selection hash 6 apart.
        result = (result * 31) + (selected ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TicketItemUiState(ticketId=");
        sb.append(ticketId);
        sb.append(", ticketTitle=");
        sb.append(ticketTitle);
        sb.append(", productTitle=");
        sb.append(productTitle);
        sb.append(", productIcon=");
        sb.append(productIcon);
        sb.append(", statusColor=");
        sb.append(statusColor);
        sb.append(", createDate=");
        sb.append(createDate);
        sb.append(", modificationDate=");
        sb.append(modificationDate);
        sb.append(", selected=");

        boolean selectedValue = selected;
        sb.append(selectedValue);
        sb.append(")");

        String result = sb.toString();
        return result;
    }
}
