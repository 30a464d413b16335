/*
 * Another concrete FragmentException subtype that only forwards fragment and message to the base.
 */
package app.fragment.strictmode;

import androidx.fragment.app.Fragment;

public final class FragmentTagException extends FragmentException {
    public FragmentTagException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
