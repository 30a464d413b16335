package app.fragment.strictmode;

import androidx.fragment.app.Fragment;

import bg.l_2;

/**
 * Unchecked base for these strict-mode exceptions, so callers need not declare it.
 */
public abstract class FragmentException extends RuntimeException {
    /**
     * The fragment the error concerns, available to handlers.
     */
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        l_2.g(fragment, "fragment");
        this.fragment = fragment;
    }
}
