package errors;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import com.jaltetec.didgah.customerportal.R;

import app.api.ServerError;
import app.error.ErrorMapper;
import app.ui2.FailureResult;
import app.ui2.ResourceMessageException;
import app.ui2.UiHelpersKt;

/**
 * Text shown to the user for a failed request: a resource message when the failure carries one,
 * else the message in a refused call's server error body, else the generic data-loading error.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String getErrorMessage(Activity activity, FailureResult failureResult) {
        // The server's own message (its error body's returnValue) comes first.
        Object serverMessage = failureResult.result.returnValue;
        if (!(failureResult.exception instanceof ResourceMessageException)
                && serverMessage instanceof String && !((String) serverMessage).trim().isEmpty()) {
            return (String) serverMessage;
        }
        return getErrorText(activity, failureResult.exception);
    }

    /** A list's error text: the server's reason when it gave one; a detached fragment yields an empty text. */
    public static String getListErrorText(Fragment fragment, Exception exception) {
        Activity activity = fragment.getActivity();
        return activity == null ? "" : getErrorText(activity, exception);
    }

    /**
     * A list's failed load with rows on screen (retryable false) shows in a bar, in place of the
     * previous one; an empty list shows its error view instead. Returns the bar shown, or null.
     */
    public static Snackbar showListError(Fragment fragment, Snackbar previous, Exception exception, boolean retryable) {
        if (previous != null) {
            previous.dismiss();
        }
        Activity activity = fragment.getActivity();
        return retryable || activity == null ? null : UiHelpersKt.showSnackbarWithAction(fragment, getErrorText(activity, exception), null, null);
    }

    public static String getErrorText(Context context, Exception exception) {
        if (exception instanceof ResourceMessageException) {
            return context.getString(((ResourceMessageException) exception).messageResId);
        }
        if (exception instanceof retrofit2.HttpException) {
            // Only a body the server wrote carries its guid; a consumed or foreign body falls through.
            ServerError error = ErrorMapper.map(exception);
            if (error.referenceSoftwareGuid != null && error.returnValue instanceof String
                    && !((String) error.returnValue).trim().isEmpty()) {
                return (String) error.returnValue;
            }
        }
        return context.getString(R.string.custom_recycler_view_error);
    }
}
