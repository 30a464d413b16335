package errors;

import android.app.Activity;
import android.content.Context;

import com.jaltetec.didgah.customerportal.R;

import app.ui2.FailureResult;
import app.ui2.ResourceMessageException;

/**
 * Text shown to the user for a failed request: a resource message when the failure carries one,
 * else the exception's own message, else the generic data-loading error.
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

    public static String getErrorText(Context context, Exception exception) {
        if (exception instanceof ResourceMessageException) {
            return context.getString(((ResourceMessageException) exception).messageResId);
        }
        String message = exception.getMessage();
        if (message != null && !message.trim().isEmpty()) {
            return message;
        }
        return context.getString(R.string.custom_recycler_view_error);
    }
}
