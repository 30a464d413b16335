/*
 * Immutable, serializable description of one sheet action: an action code plus icon and title
 * resource ids. Being serializable lets a list of them travel in the fragment arguments bundle.
 */
package app.files;

import java.io.Serializable;

import java.lang.StringBuilder;

public final class ActionItem implements Serializable {
    public final int actionId;
    public final int iconRes;
    public final int titleRes;

    public ActionItem(int i, int i2, int i3) {
        this.actionId = i;
        this.iconRes = i2;
        this.titleRes = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActionItem)) {
                return false;
            }
            ActionItem actionItem = (ActionItem) obj;
            if (this.actionId != actionItem.actionId || this.iconRes != actionItem.iconRes || this.titleRes != actionItem.titleRes) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31, so (1, 2, 3) gives (1·31 + 2)·31 + 3 = 1026.
        // Items equal on all three ints get equal hashes.
        return (((this.actionId * 31) + this.iconRes) * 31) + this.titleRes;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Action(id=");
        sb.append(this.actionId);
        sb.append(", icon=");
        sb.append(this.iconRes);
        sb.append(", title=");
        return sb.append(this.titleRes).append(")").toString();
    }
}
