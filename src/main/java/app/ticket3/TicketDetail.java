/*
 * Builds a flat ticket view from a TicketApiModel: most fields are copied straight from the
 * model's getters, while the status code is matched to a TicketStatus2 constant, the two
 * timestamps go through e_2.z with a yyyy-MM-dd pattern, and customer and satisfaction are
 * converted by their ApiModelKt helpers. Every field is final and set once in the constructor, and
 * equals, hashCode and toString cover all 25 fields in the same order, so a field added to one of
 * them must be added to all three.
 */
package app.ticket3;

import app.common.ValueProvider;
import app.ticket2.StringPair;
import app.ticket2.TicketStatus2;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.e_2;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.CustomerApiModelKt;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.detail.TicketApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.SatisfactionApiModelKt;
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.Satisfaction;

public final class TicketDetail {
    public final String ownerIdName;
    public final String description;
    public final String createdByName;

    /**
     * Null when the model has no status code or when no TicketStatus2 constant reports a matching
     * value; the String fields status and statusReason are kept separately.
     */
    public final TicketStatus2 statusCode;

    public final String ticketNumber;
    public final String accountIdName;
    /**
     * Built by CustomerApiModelKt.get from the model's customer object rather than copied as is.
     */
    public final StringPair customer;
    public final String ticketId;
    public final String productId;
    public final String productName;
    public final String subject;
    public final String title;
    /**
     * Holds whatever Long e_2.z returns for the model's creation value and the yyyy-MM-dd pattern;
     * modifiedOnDateTime is filled the same way.
     */
    public final Long createdOnDateTime;
    public final Long modifiedOnDateTime;
    public final String status;
    public final String statusReason;
    public final String descriptionForCustomer;
    public final Integer reviewStatus;
    public final String reviewStatusName;
    public final String reviewDescription;
    public final String registerById;
    public final String registerByIdName;
    public final Boolean canSubmitReview;
    public final Boolean submittedByClient;
    /**
     * Converted by SatisfactionApiModelKt.get from the model's satisfaction object.
     */
    public final Satisfaction satisfaction;

    /**
     * Only the model itself is required; any field the model leaves null stays null here, and the
     * Boolean and Integer fields keep their boxed types so that null survives.
     */
    public TicketDetail(TicketApiModel apiModel) {
        // A null model is rejected here with an exception naming the parameter model, before any
        // getter is called.
        Intrinsics.checkNotNullParameter(apiModel, "model");
        Integer statusCodeValue = apiModel.getStatusCode();
        TicketStatus2 st = null;
        // A null status code skips the search entirely and leaves st null, so no constant is
        // compared against null.
        if (statusCodeValue != null) {
            // Constants are scanned in declaration order and the loop stops at the first whose
            // getValue() equals the code, so if two constants shared a value the earlier one would
            // win.
            for (TicketStatus2 status : TicketStatus2.values()) {
                // Constants that do not implement ValueProvider are passed over, so they can never
                // be chosen.
                if (status instanceof ValueProvider) {
                    if (Intrinsics.areEqual(status.getValue(),
                            statusCodeValue)) {
                        st = status;
                        break;
                    }
                }
            }
        }
        ownerIdName = apiModel.getOwnerIdName();
        description = apiModel.getDescription();
        createdByName = apiModel.getCreatedByName();
        statusCode = st;
        ticketNumber = apiModel.getTicketNumber();
        accountIdName = apiModel.getAccountIdName();
        customer = CustomerApiModelKt.get(apiModel.getCustomer());
        ticketId = apiModel.getTicketId();
        productId = apiModel.getProductId();
        productName = apiModel.getProductName();
        subject = apiModel.getSubject();
        title = apiModel.getTitle();
        createdOnDateTime = e_2.z(apiModel.getCreatedOnDateTime(), "yyyy-MM-dd");
        modifiedOnDateTime = e_2.z(apiModel.getModifiedOnDateTime(), "yyyy-MM-dd");
        status = apiModel.getStatus();
        statusReason = apiModel.getStatusReason();
        descriptionForCustomer = apiModel.getDescriptionForCustomer();
        reviewStatus = apiModel.getReviewStatus();
        reviewStatusName = apiModel.getReviewStatusName();
        reviewDescription = apiModel.getReviewDescription();
        registerById = apiModel.getRegisterById();
        registerByIdName = apiModel.getRegisterByIdName();
        canSubmitReview = apiModel.getCanSubmitReview();
        submittedByClient = apiModel.getSubmittedByClient();
        satisfaction = SatisfactionApiModelKt.get(apiModel.getSatisfaction());
    }

    /**
     * Two details are equal only when all 25 fields match; the first mismatch returns false at
     * once.
     */
    @Override
    public final boolean equals(Object other) {
        // The same instance short-circuits to true before any field is compared.
        if (this == other) return true;
        // A null other or any other class fails the instanceof test, so equals never throws on
        // such input.
        if (!(other instanceof TicketDetail)) return false;
        TicketDetail ticket = (TicketDetail) other;
        if (!Intrinsics.areEqual(ownerIdName, ticket.ownerIdName)) return false;
        if (!Intrinsics.areEqual(description, ticket.description)) return false;

        if (!Intrinsics.areEqual(createdByName, ticket.createdByName)) return false;
        // statusCode is the one field compared by reference; every other field goes through
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        if (statusCode != ticket.statusCode) return false;
        if (!Intrinsics.areEqual(ticketNumber, ticket.ticketNumber)) return false;

        if (!Intrinsics.areEqual(accountIdName, ticket.accountIdName)) return false;

        if (!Intrinsics.areEqual(customer, ticket.customer)) return false;

        if (!Intrinsics.areEqual(ticketId, ticket.ticketId)) return false;
        if (!Intrinsics.areEqual(productId, ticket.productId)) return false;
        if (!Intrinsics.areEqual(productName, ticket.productName)) return false;
        if (!Intrinsics.areEqual(subject, ticket.subject)) return false;
        if (!Intrinsics.areEqual(title, ticket.title)) return false;

        if (!Intrinsics.areEqual(createdOnDateTime, ticket.createdOnDateTime)) return false;

        if (!Intrinsics.areEqual(modifiedOnDateTime, ticket.modifiedOnDateTime)) return false;

        if (!Intrinsics.areEqual(status, ticket.status)) return false;

        if (!Intrinsics.areEqual(statusReason, ticket.statusReason)) return false;
        if (!Intrinsics.areEqual(descriptionForCustomer, ticket.descriptionForCustomer)) return false;

        if (!Intrinsics.areEqual(reviewStatus, ticket.reviewStatus)) return false;
        if (!Intrinsics.areEqual(reviewStatusName, ticket.reviewStatusName)) return false;
        if (!Intrinsics.areEqual(reviewDescription, ticket.reviewDescription)) return false;

        if (!Intrinsics.areEqual(registerById, ticket.registerById)) return false;
        if (!Intrinsics.areEqual(registerByIdName, ticket.registerByIdName)) return false;

        if (!Intrinsics.areEqual(canSubmitReview, ticket.canSubmitReview)) return false;

        if (!Intrinsics.areEqual(submittedByClient, ticket.submittedByClient)) return false;

        if (!Intrinsics.areEqual(satisfaction, ticket.satisfaction)) return false;

        return true;
    }

    /**
     * Folds the same 25 fields in the same order as equals, multiplying by 31 before each addition
     * and letting int overflow wrap; a null field adds 0, so a detail with every field null hashes
     * to 0.
     */
    @Override
    public final int hashCode() {
        // A field folded in here must also be compared in equals; otherwise two equal details
        // could hash differently.
        int result = ownerIdName == null ? 0 : ownerIdName.hashCode();
        result = 31 * result + (description == null ? 0 : description.hashCode());
        result = 31 * result + (createdByName == null ? 0 : createdByName.hashCode());
        result = 31 * result + (statusCode == null ? 0 : statusCode.hashCode());
        result = 31 * result + (ticketNumber == null ? 0 : ticketNumber.hashCode());
        result = 31 * result + (accountIdName == null ? 0 : accountIdName.hashCode());
        result = 31 * result + (customer == null ? 0 : customer.hashCode());
        result = 31 * result + (ticketId == null ? 0 : ticketId.hashCode());
        result = 31 * result + (productId == null ? 0 : productId.hashCode());
        result = 31 * result + (productName == null ? 0 : productName.hashCode());
        result = 31 * result + (subject == null ? 0 : subject.hashCode());
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (createdOnDateTime == null ? 0 : createdOnDateTime.hashCode());
        result = 31 * result + (modifiedOnDateTime == null ? 0 : modifiedOnDateTime.hashCode());
        result = 31 * result + (status == null ? 0 : status.hashCode());
        result = 31 * result + (statusReason == null ? 0 : statusReason.hashCode());
        result = 31 * result + (descriptionForCustomer == null ? 0 : descriptionForCustomer.hashCode());
        result = 31 * result + (reviewStatus == null ? 0 : reviewStatus.hashCode());
        result = 31 * result + (reviewStatusName == null ? 0 : reviewStatusName.hashCode());
        result = 31 * result + (reviewDescription == null ? 0 : reviewDescription.hashCode());
        result = 31 * result + (registerById == null ? 0 : registerById.hashCode());
        result = 31 * result + (registerByIdName == null ? 0 : registerByIdName.hashCode());
        result = 31 * result + (canSubmitReview == null ? 0 : canSubmitReview.hashCode());
        result = 31 * result + (submittedByClient == null ? 0 : submittedByClient.hashCode());
        result = 31 * result + (satisfaction == null ? 0 : satisfaction.hashCode());
        return result;
    }

    /**
     * Output starts with Ticket( rather than the class name and lists every field as name=value
     * separated by commas; null fields print as null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ticket(");
        sb.append("ownerIdName="); sb.append(ownerIdName); sb.append(", ");
        sb.append("description="); sb.append(description); sb.append(", ");
        sb.append("createdByName="); sb.append(createdByName); sb.append(", ");
        sb.append("statusCode="); sb.append(statusCode); sb.append(", ");
        sb.append("ticketNumber="); sb.append(ticketNumber); sb.append(", ");
        sb.append("accountIdName="); sb.append(accountIdName); sb.append(", ");
        sb.append("customer="); sb.append(customer); sb.append(", ");
        sb.append("ticketId="); sb.append(ticketId); sb.append(", ");
        sb.append("productId="); sb.append(productId); sb.append(", ");
        sb.append("productName="); sb.append(productName); sb.append(", ");
        sb.append("subject="); sb.append(subject); sb.append(", ");
        sb.append("title="); sb.append(title); sb.append(", ");
        sb.append("createdOnDateTime="); sb.append(createdOnDateTime); sb.append(", ");
        sb.append("modifiedOnDateTime="); sb.append(modifiedOnDateTime); sb.append(", ");
        sb.append("status="); sb.append(status); sb.append(", ");
        sb.append("statusReason="); sb.append(statusReason); sb.append(", ");
        sb.append("descriptionForCustomer="); sb.append(descriptionForCustomer); sb.append(", ");
        sb.append("reviewStatus="); sb.append(reviewStatus); sb.append(", ");
        sb.append("reviewStatusName="); sb.append(reviewStatusName); sb.append(", ");
        sb.append("reviewDescription="); sb.append(reviewDescription); sb.append(", ");
        sb.append("registerById="); sb.append(registerById); sb.append(", ");
        sb.append("registerByIdName="); sb.append(registerByIdName); sb.append(", ");
        sb.append("canSubmitReview="); sb.append(canSubmitReview); sb.append(", ");
        sb.append("submittedByClient="); sb.append(submittedByClient); sb.append(", ");
        // The closing parenthesis takes the place of the separator after satisfaction, the last
        // field.
        sb.append("satisfaction="); sb.append(satisfaction); sb.append(')');
        return sb.toString();
    }

}
