/*
 * Maps a CustomerApiModel to a StringPair holding its id first and its name second; null input
 * yields null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.ticket;

import app.ticket2.StringPair;

public final class CustomerApiModelKt {

    public static final StringPair get(CustomerApiModel customerApiModel) {


        StringPair stringPair;


        if (customerApiModel == null) {
            stringPair = null;
        } else {

            // Id and name are passed without defaults, so null values from the model reach the
            // pair as they are.
            StringPair pair = new StringPair(customerApiModel.getId(),
                    customerApiModel.getName());

            stringPair = pair;
        }

        return stringPair;
    }


}
