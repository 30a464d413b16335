/*
 * Value snapshot of a server-reported error: the constructor reads the four fields of a
 * ServerErrorApiModel once, so later setter calls on that model do not change this object.
 * Equality and hashing cover all four fields, with null allowed for the guid, type and return
 * value.
 */
package app.api;

import com.jaltetec.didgah.customerportal.data.api.model.ServerErrorApiModel;

import kotlin.jvm.internal.Intrinsics;

public final class ServerError {
    public final String referenceSoftwareGuid;
    public final int referenceCode;
    public final Integer type;
    public final Object returnValue;

    public ServerError(ServerErrorApiModel model) {
        String str = model.getReferenceSoftwareGuid();
        this.referenceSoftwareGuid = str;
        this.referenceCode = model.getReferenceCode();
        this.type = model.getType();
        this.returnValue = model.getReturnValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerError)) {
            return false;
        }
        ServerError serverError = (ServerError) other;
        if (!Intrinsics.areEqual(referenceSoftwareGuid, serverError.referenceSoftwareGuid)) {
            return false;
        }
        if (referenceCode != serverError.referenceCode) {
            return false;
        }
        if (!Intrinsics.areEqual(type, serverError.type)) {
            return false;
        }
        // returnValue is compared with its own equals, so two errors match only when their return
        // values do.
        return Intrinsics.areEqual(returnValue, serverError.returnValue);
    }

    @Override
    public int hashCode() {
        // Nulls count as 0. With no guid, code 3, no type and no return value the steps give 3 *
        // 31 = 93, then 93 * 31 = 2883.
        String str = referenceSoftwareGuid;
        int result = str == null ? 0 : str.hashCode();
        int result1 = result * 31;
        result = referenceCode;
        int result2 = (result1 + result) * 31;

        Integer type1 = type;
        int result3 = type1 == null ? 0 : type1.hashCode();
        result2 += result3;

        result3 = 31 * result2;
        Object returnValue1 = returnValue;
        result2 = returnValue1 != null ? returnValue1.hashCode() : 0;
        result3 += result2;

        return result3;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ServerError(referenceSoftwareGuid=");
        sb.append(referenceSoftwareGuid);
        sb.append(", referenceCode=");
        sb.append(referenceCode);
        sb.append(", type=");
        sb.append(type);
        sb.append(", returnValue=");
        sb.append(returnValue);
        sb.append(")");

        String str = sb.toString();
        return str;
    }
}
