package app.dispatch2;

/**
 * A screen handed to the add-file sheet, which calls back into it for the actions the screen
 * owns (kind 0: the settings screen, whose sheet can also remove the avatar).
 */
public final class DispatchHolder {
    public final int kind;
    public final Object target;

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
