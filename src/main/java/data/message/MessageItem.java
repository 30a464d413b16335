/*
 * Immutable, Serializable view of one message built from MessageItemApiModel. The constructor
 * copies id, title, summary and the new flag as they are, and takes the date from e_2.z given the
 * API date and a yyyy-MM-dd pattern. Any field may be null, and equals and hashCode handle every
 * field null-safely.
 */
package data.message;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.e_2;
import com.jaltetec.didgah.customerportal.data.api.model.message.MessageItemApiModel;

import java.io.Serializable;

public final class MessageItem implements Serializable {
    public final Integer id;
    public final String title;
    public final String summary;

    /**
     * A boxed type, so an absent API flag stays null instead of becoming false.
     */
    public final Boolean isNew;

    public final Long date;

    public MessageItem(MessageItemApiModel model) {
        // Throws if model is null; the API fields themselves may still be null.
        Intrinsics.checkNotNullParameter(model, "model");
        Integer id = model.getId();
        String title = model.getTitle();
        String summary = model.getSummary();
        Boolean isNew = model.getIsNew();
        Long date = e_2.z(model.getDate(), "yyyy-MM-dd");
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.isNew = isNew;
        this.date = date;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageItem)) return false;
        MessageItem messageItem = (MessageItem) o;
        Integer id = messageItem.id;

        // Compares all five fields with areEqual, so null matches only null.
        if (!Intrinsics.areEqual(this.id, id)) return false;
        if (!Intrinsics.areEqual(title, messageItem.title)) return false;
        if (!Intrinsics.areEqual(summary, messageItem.summary)) return false;
        if (!Intrinsics.areEqual(isNew, messageItem.isNew)) return false;
        if (!Intrinsics.areEqual(date, messageItem.date)) return false;
        return true;
    }

    public final int hashCode() {
        Integer id = this.id;
        // A null field adds 0: id 1 with every other field null gives 1 times 31^4 = 923521, and
        // an item with every field null hashes to 0.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String str = this.title;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.summary;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.isNew;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Long l = this.date;
        return hashCode4 + (l != null ? l.hashCode() : 0);
    }

    public final String toString() {
        return "MessageItem(id=" + id + ", title=" + title + ", summary=" + ((Object) summary) + ", isNew=" + isNew + ", date=" + date + ')';
    }
}
