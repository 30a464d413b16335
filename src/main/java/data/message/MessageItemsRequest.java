/*
 * Request for one page of messages, optionally limited to new ones; createModel turns the current
 * page number and the flag into the API body.
 */
package data.message;

import app.api.ApiRequest;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.message.MessageItemsRequestApiModel;

public final class MessageItemsRequest extends ApiRequest {
    /**
     * Not final, so the same request object can be moved to another page.
     */
    public int currentPageNumber;
    public final boolean newMessages;

    public MessageItemsRequest(int currentPageNumber, boolean newMessages) {
        super(0);
        this.currentPageNumber = currentPageNumber;
        this.newMessages = newMessages;
    }

    @Override
    public final BasePostRequestApiModel createModel() {
        // Reads the page at call time, so a changed currentPageNumber shows up in the next model
        // built.
        return new MessageItemsRequestApiModel(this.currentPageNumber, this.newMessages);
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof MessageItemsRequest) {
            final MessageItemsRequest messageItemsRequest = (MessageItemsRequest) o;
            if (this.currentPageNumber != messageItemsRequest.currentPageNumber) {
                return false;
            }
            if (this.newMessages != messageItemsRequest.newMessages) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Page and flag both feed the hash: page 2 with newMessages true gives 2*31+1231 = 1293,
        // so changing the page changes the hash.
        return (this.currentPageNumber * 31 + (this.newMessages ? 1231 : 1237));
    }

    public final String toString() {
        return "MessageItemsRequest(currentPageNumber=" + this.currentPageNumber + ", newMessages=" + this.newMessages + ')';
    }
}
