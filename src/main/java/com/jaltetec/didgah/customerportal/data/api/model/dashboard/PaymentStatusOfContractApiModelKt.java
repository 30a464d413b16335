/*
 * Converts a PaymentStatusOfContractApiModel into the PaymentStatusOfContract data model by
 * passing the whole model to its constructor.
 */
package com.jaltetec.didgah.customerportal.data.api.model.dashboard;

import com.jaltetec.didgah.customerportal.data.model.dashboard.PaymentStatusOfContract;

public final class PaymentStatusOfContractApiModelKt {

    public static final PaymentStatusOfContract get(PaymentStatusOfContractApiModel paymentStatusOfContractApiModel) {

        PaymentStatusOfContract paymentStatusOfContract;

        // A null model short-circuits to null, so no empty PaymentStatusOfContract is created.
        if (paymentStatusOfContractApiModel == null) {
            paymentStatusOfContract = null;
        } else {
            PaymentStatusOfContract status = new PaymentStatusOfContract(paymentStatusOfContractApiModel);
            paymentStatusOfContract = status;
        }
        return paymentStatusOfContract;
    }


}
