/*
 * Immutable state of the advertisement area on the tickets screen: an image address and a link
 * address, either of which may be null, plus whether the advertisement is shown. Equality and
 * hashing cover all three fields.
 */
package app.ticket4;

import kotlin.jvm.internal.Intrinsics;

public final class TicketsUiState {
    public final String imageUrl;
    public final String linkUrl;
    public final boolean showAdvertisement;

    public TicketsUiState(String imageUrl, String linkUrl, boolean showAdvertisement) {
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.showAdvertisement = showAdvertisement;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketsUiState)) {
            return false;
        }
        TicketsUiState ticketsUiState = (TicketsUiState) other;
        if (!Intrinsics.areEqual(imageUrl, ticketsUiState.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(linkUrl, ticketsUiState.linkUrl)) {
            return false;
        }
        return showAdvertisement == ticketsUiState.showAdvertisement;
    }

    @Override
    public int hashCode() {
        String str = imageUrl;
        // Nulls count as 0, so with both addresses null the hash is 1231 when shown and 1237 when
        // hidden.
        int i = (str == null ? 0 : str.hashCode()) * 31;
        str = linkUrl;
        i += str != null ? str.hashCode() : 0;
        return (31 * i) + (showAdvertisement ? 1231 : 1237);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TicketsUiState(imageUrl=");
        sb.append(imageUrl);
        sb.append(", linkUrl=");
        sb.append(linkUrl);
        sb.append(", showAdvertisement=");
        sb.append(showAdvertisement);
        sb.append(")");
        String str = sb.toString();
        return str;
    }
}
