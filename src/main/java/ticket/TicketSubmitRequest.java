/*
 * Request object for submitting a ticket. It holds the title, product id, description and
 * attachment id, and createModel copies them in that order into a new API model on every call. The
 * superclass receives the value 0.
 */
package ticket;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.submit.TicketSubmitRequestApiModel;

import app.api.ApiRequest;

public final class TicketSubmitRequest extends ApiRequest {
    public final String title;
    public final String productId;
    public final String description;
    public final String attachId;

    public TicketSubmitRequest(String title, String productId, String description, String attachId) {
        super(0);
        this.title = title;
        this.productId = productId;
        this.description = description;
        this.attachId = attachId;
    }

    @Override
    public final TicketSubmitRequestApiModel createModel() {
        return new TicketSubmitRequestApiModel(
                title,
                productId,
                description,
                attachId
        );
    }
}
