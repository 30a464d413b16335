/*
 * Panel state made of two independent choices, shown or hidden and extended or shrunk, with one
 * constant for each combination. Each transition method changes one choice, keeps the other, and
 * returns the same constant when the target is already reached, so calls can be chained and
 * repeated: HIDE_SHRINK.show().extend() gives SHOW_EXTEND.
 */
package app.main;

import kotlin.enums.EnumEntries;

public enum PanelVisibilityState {
    HIDE_SHRINK,
    SHOW_SHRINK,
    HIDE_EXTEND,
    SHOW_EXTEND;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * States that are already extended, SHOW_EXTEND and HIDE_EXTEND, come back unchanged.
     */
    public final PanelVisibilityState extend() {
        PanelVisibilityState panelVisibilityState;
        switch (this) {
            case SHOW_SHRINK:
                panelVisibilityState = SHOW_EXTEND;
                break;
            case HIDE_SHRINK:
                panelVisibilityState = HIDE_EXTEND;
                break;
            default:
                panelVisibilityState = this;
                break;
        }
        return panelVisibilityState;
    }

    /**
     * Keeps the extended or shrunk choice; HIDE_SHRINK and HIDE_EXTEND return themselves.
     */
    public final PanelVisibilityState hide() {
        PanelVisibilityState panelVisibilityState;
        switch (this) {
            case SHOW_SHRINK:
                panelVisibilityState = HIDE_SHRINK;
                break;
            case SHOW_EXTEND:
                panelVisibilityState = HIDE_EXTEND;
                break;
            default:
                panelVisibilityState = this;
                break;
        }
        return panelVisibilityState;
    }

    /**
     * SHOW_EXTEND.show() returns SHOW_EXTEND, so showing twice is harmless.
     */
    public final PanelVisibilityState show() {
        PanelVisibilityState panelVisibilityState;
        switch (this) {
            case HIDE_SHRINK:
                panelVisibilityState = SHOW_SHRINK;
                break;
            case HIDE_EXTEND:
                panelVisibilityState = SHOW_EXTEND;
                break;
            default:
                panelVisibilityState = this;
                break;
        }
        return panelVisibilityState;
    }

    /**
     * Keeps the visibility choice; SHOW_EXTEND becomes SHOW_SHRINK.
     */
    public final PanelVisibilityState shrink() {
        PanelVisibilityState panelVisibilityState;
        switch (this) {
            case SHOW_EXTEND:
                panelVisibilityState = SHOW_SHRINK;
                break;
            case HIDE_EXTEND:
                panelVisibilityState = HIDE_SHRINK;
                break;
            default:
                panelVisibilityState = this;
                break;
        }
        return panelVisibilityState;
    }
}
