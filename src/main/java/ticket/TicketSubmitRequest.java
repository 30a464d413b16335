package ticket;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.submit.TicketSubmitRequestApiModel;

import app.api.ApiRequest;

/**
 * Immutable ticket-submission request. createModel passes the four fields in constructor order, so
 * reordering either argument list silently swaps the values sent.
 */
public final class TicketSubmitRequest extends ApiRequest {
    public final String subject;
    public final String description;
    public final String category;
    public final String priority;

    public TicketSubmitRequest(String subject, String description, String category, String priority) {
        super(0);
        this.subject = subject;
        this.description = description;
        this.category = category;
        this.priority = priority;
    }

    @Override
    public final TicketSubmitRequestApiModel createModel() {
        return new TicketSubmitRequestApiModel(
                subject,
                description,
                category,
                priority
        );
    }
}
