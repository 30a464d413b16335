/*
 * Turns a user-info API model into a UserInfo. Null text fields are replaced with empty strings,
 * and the numeric role code is resolved to a UserRole constant.
 */
package com.jaltetec.didgah.customerportal.data.api.model.user.account;

import account.UserInfo;

import app.common.ValueProvider;

import enums.UserRole;

import java.util.Objects;

public final class UserInfoApiModelKt {
    public static final UserInfo get(final UserInfoApiModel userInfoApiModel) {
        // A missing model still yields a usable UserInfo with six empty strings and no role, so
        // this method returns a non-null result in both branches.
        if (userInfoApiModel == null) return new UserInfo("", "", "", "", "", "",
                null);

        final String fullName = userInfoApiModel.getFullName();
        final String jobTitle = userInfoApiModel.getJobTitle();
        final String level = userInfoApiModel.getLevel();
        final String avatar = userInfoApiModel.getAvatar();
        final String email = userInfoApiModel.getEmail();
        final String customerId = userInfoApiModel.getCustomerId();
        final Integer userRoleInt = userInfoApiModel.getUserRole();
        // Stays null when the code is absent or when no constant's getValue() equals it. For
        // example, a code that matches no constant leaves the role unset.
        UserRole userRole = null;
        if (userRoleInt != null) {
            // First role whose value matches the raw role code
            for (final UserRole role : UserRole.values()) {
                if (role instanceof ValueProvider && Objects.equals(role.getValue(), userRoleInt)) {
                    userRole = role;
                    break;
                }
            }
        }

        // Avatar is the only text field passed through without a default, so it can be null while
        // the other strings are at least empty.
        return new UserInfo(
                fullName == null ? "" : fullName,
                jobTitle == null ? "" : jobTitle,
                level == null ? "" : level,
                avatar,
                email == null ? "" : email,
                customerId == null ? "" : customerId, userRole);
    }
}
