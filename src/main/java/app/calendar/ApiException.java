package app.calendar;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public ApiException(Status status) {
        // The message joins the status code and message with a colon and a space; a null message becomes empty text.
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
    }

    public ApiException() {
        super("");
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(int code) {
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
