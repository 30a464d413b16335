package app.calendar;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public ApiException(Status status) {
        // The message joins q and r with a colon and a space; a null r becomes empty text.
        super(status.q + ": " + (status.r == null ? "" : status.r));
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
