/*
 * Exception whose message is a string resource id; its only constructor sets the
 * missing-essential-fields string.
 */
package app.ui2;

import com.jaltetec.didgah.customerportal.R;

public final class ResourceMessageException extends Exception {
    // String resource describing the failure.
    public final int messageResId;

    public ResourceMessageException() {
        messageResId = R.string.missing_essential_fields;
    }
}
