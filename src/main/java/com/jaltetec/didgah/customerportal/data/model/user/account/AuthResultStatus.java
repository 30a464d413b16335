/*
 * Lists the authentication outcomes, each carrying the integer code it reports through
 * ValueProvider, from -1 for OTP_ALREADY_SENT up to 4 for CAN_SIGN_UP.
 */
package com.jaltetec.didgah.customerportal.data.model.user.account;

import kotlin.enums.EnumEntriesKt;

import app.common.ValueProvider;

import kotlin.enums.EnumEntries;

public enum AuthResultStatus implements ValueProvider {
    OTP_ALREADY_SENT(-1),
    INVALID(0),
    CAN_REGISTER(1),
    CAN_LOGIN_WITH_PASSWORD(2),
    CAN_LOGIN_WITH_OTP(3),
    CAN_SIGN_UP(4),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final int _value;

    AuthResultStatus(int value) {
        _value = value;
    }

    @Override
    public Integer getValue() {
        return _value;
    }
}
