/*
 * Request for one page of notifications: the page number is handed to ApiRequest and also kept
 * here, and createModel sends it.
 */
package notifications;

import app.api.ApiRequest;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.notification.NotificationsRequestApiModel;


public final class NotificationsRequest extends ApiRequest {
    /**
     * Mutable and the only input to equals and hashCode, so changing it on an instance held in a
     * hash set or map would lose that entry; createModel uses its current value.
     */
    public int currentPageNumber;

    @Override
    public final BasePostRequestApiModel createModel() {
        return new NotificationsRequestApiModel(this.currentPageNumber);
    }

    @Override
    public final String toString() {
        return "NotificationsRequest(currentPageNumber=" + this.currentPageNumber + ")";
    }

    /**
     * currentPage goes to ApiRequest and is kept as currentPageNumber.
     */
    public NotificationsRequest(final int currentPage) {
        super(currentPage);
        this.currentPageNumber = currentPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationsRequest)) {
            return false;
        }
        NotificationsRequest notificationsRequest = (NotificationsRequest) obj;
        return this.currentPageNumber == notificationsRequest.currentPageNumber;
    }

    @Override
    public final int hashCode() {
        return this.currentPageNumber;
    }
}
