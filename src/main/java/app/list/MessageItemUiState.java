/*
 * Immutable-looking row model for one message card, with two mutable flags: isNew and selected.
 * The list and the selection handling change selected in place. equals, hashCode and toString
 * cover all six fields, so two rows compare equal only when every field matches, the flags
 * included.
 */
package app.list;

import kotlin.jvm.internal.Intrinsics;

public final class MessageItemUiState {
    public final int id;
    public final String title;
    public final String summary;
    /**
     * Mutable. Changing it after the object is stored in a hash-based collection changes its hash.
     */
    public boolean isNew;
    public final Long date;
    /**
     * Cleared in place by SlidingPanelListener when the detail pane closes. It also takes part in
     * equals and hashCode.
     */
    public boolean selected;

    public MessageItemUiState(int id, String title, String summary, boolean isNew, Long date, boolean selected) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.isNew = isNew;
        this.date = date;
        this.selected = selected;
    }

    /**
     * Compares id and both flags by value, and title, summary and date with null-safe equality.
     * Two rows with null dates are therefore equal on that field.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageItemUiState)) {
            return false;
        } else {
            MessageItemUiState that = (MessageItemUiState)other;
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.summary, that.summary)) {
                return false;
            } else if (this.isNew != that.isNew) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, that.date)) {
                return false;
            } else {
                return this.selected == that.selected;
            }
        }
    }

    /**
     * Standard 31-multiplier hash over the six fields in declaration order. A null string or date
     * contributes 0.
     */
    @Override
    public final int hashCode() {
        int idValue = this.id;
        String text = this.title;
        int summaryHash = 0;
        int idHash = idValue * 31;
        int titleHash;
        if (text == null) {
            titleHash = 0;
        } else {
            titleHash = text.hashCode();
        }

        text = this.summary;
        if (text != null) {
            summaryHash = text.hashCode();
        }

        boolean newFlag = this.isNew;
        Long dateValue = this.date;
        boolean selectedFlag = this.selected;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        int newHash = 1237;
        if (newFlag) {
            newHash = 1231;
        }

        int dateHash;
        if (dateValue != null) {
            dateHash = dateValue.hashCode();
        } else {
            dateHash = 0;
        }

        // Example: id 1, null texts, isNew false, null date, selected false. The steps are 31 →
        // 961 → 31028 → 961868 → 29817908, and adding 1237 gives 29819145.
        int combined = ((((idHash + titleHash) * 31 + summaryHash) * 31 + newHash) * 31 + dateHash) * 31;
        int selectedHash;
        if (selectedFlag) {
            selectedHash = 1231;
        } else {
            selectedHash = 1237;
        }

        return combined + selectedHash;
    }

    /**
     * Produces, for example, MessageItemUiState(id=1, title=A, summary=B, isNew=false, date=null,
     * selected=false).
     */
    @Override
    public final String toString() {
        int idValue = this.id;
        String titleValue = this.title;
        String summaryValue = this.summary;
        boolean newValue = this.isNew;
        Long dateValue = this.date;
        boolean selectedValue = this.selected;
        StringBuilder builder = new StringBuilder();
        builder.append("MessageItemUiState(id=");
        builder.append(idValue);
        builder.append(", title=");
        builder.append(titleValue);
        builder.append(", summary=");
        builder.append(summaryValue);
        builder.append(", isNew=");
        builder.append(newValue);
        builder.append(", date=");
        builder.append(dateValue);
        builder.append(", selected=");
        builder.append(selectedValue);
        builder.append(")");
        return builder.toString();
    }
}
