package app.common;

/**
 * The action a message offers (its snackbar button); run when the user performs it.
 */
public interface ClickAction {
    void onPerformed();
}
