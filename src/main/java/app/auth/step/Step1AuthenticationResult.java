/*
 * Pairs the locally available versions, which may be null, with a required subscription record. It
 * gives the pair value semantics: equality compares both parts, and the hash and text form are
 * built from them.
 */
package app.auth.step;

import kotlin.jvm.internal.Intrinsics;

import version.AvailableVersions;

import app.portal.SubscriptionRecord;

public final class Step1AuthenticationResult {
    public final AvailableVersions availableVersions;
    public final SubscriptionRecord authResult;

    public Step1AuthenticationResult(AvailableVersions localVersions, SubscriptionRecord authResult) {
        // Only authResult is checked, so a null localVersions is accepted and equals and hashCode
        // handle it.
        Intrinsics.checkNotNullParameter(authResult, "authResult");
        this.availableVersions = localVersions;
        this.authResult = authResult;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Step1AuthenticationResult)) {
            return false;
        }
        Step1AuthenticationResult availableVersions = (Step1AuthenticationResult) other;

        if (!Intrinsics.areEqual(this.availableVersions, availableVersions.availableVersions)) {
            return false;
        }
        return Intrinsics.areEqual(this.authResult, availableVersions.authResult);
    }

    @Override
    public final int hashCode() {
        // A null availableVersions adds 0, so the hash is then just authResult.hashCode().
        // Otherwise the hash of its inner availableVersions field is multiplied by 31 before
        // authResult's hash is added.
        int i2 = (this.availableVersions == null ? 0 : this.availableVersions.availableVersions.hashCode()) * 31;
        return this.authResult.hashCode() + i2;
    }

    @Override
    public final String toString() {
        return "Step1AuthenticationResult(availableVersions=" + this.availableVersions + ", authResult=" + this.authResult + ")";
    }
}
