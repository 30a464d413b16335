/*
 * Holds one course's fields for the UI with value semantics: equals, hashCode and toString each
 * cover all eleven fields in declaration order. Only date may be null, because equals and hashCode
 * call methods on every other reference field.
 */
package app.course.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

import app.ui3.TextJoins;

public final class CourseUiState {

    public final String courseId;
    public final String title;
    /**
     * Nullable; equals compares it with Intrinsics.areEqual, and hashCode counts it as 0 when
     * null.
     */
    public final Long date;
    public final String productName;
    public final String teachingType;
    public final String description;
    public final int capacity;
    public final String status;
    public final boolean canJoin;
    public final boolean approved;
    /**
     * Compared and hashed through the MutableState object's own equals and hashCode, without
     * reading its value.
     */
    public final MutableState joinStatus;

    public CourseUiState(String courseId, String title, Long date, String productName, String teachingType, String description, int capacity, String status, boolean canJoin, boolean approved, MutableState joinStatus) {
        this.courseId = courseId;
        this.title = title;
        this.date = date;
        this.productName = productName;
        this.teachingType = teachingType;
        this.description = description;
        this.capacity = capacity;
        this.status = status;
        this.canJoin = canJoin;
        this.approved = approved;
        this.joinStatus = joinStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Anything that is not a CourseUiState, including
        // null, returns false before any field is read.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseUiState)) {
            return false;
        }
        CourseUiState other = (CourseUiState) obj;
        String otherCourseId = other.courseId;
        String courseId = this.courseId;
        // courseId is checked first, then the remaining fields in declaration order; the first
        // mismatch returns false.
        if (!courseId.equals(otherCourseId)) {
            return false;
        }
        String otherTitle = other.title;
        String title = this.title;
        if (!title.equals(otherTitle)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        String otherProductName = other.productName;
        String productName = this.productName;
        if (!productName.equals(otherProductName)) {
            return false;
        }

        if (!this.teachingType.equals(other.teachingType)) {
            return false;
        }
        if (!this.description.equals(other.description)) {
            return false;
        }
        // capacity and the two booleans compare as primitives.
        if (this.capacity != other.capacity) {
            return false;
        }
        if (!this.status.equals(other.status)) {
            return false;
        }
        if (this.canJoin != other.canJoin) {
            return false;
        }
        if (this.approved != other.approved) {
            return false;
        }
        if (!this.joinStatus.equals(other.joinStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before the next field enters, and the
        // strings go through TextJoins.hashStringInt with the running value and 31. A field added
        // here must also be compared in equals, or equal objects could hash differently.
        int courseIdHash = this.courseId.hashCode() * 31;
        int titleHash = TextJoins.hashStringInt(this.title, courseIdHash, 31);

        Long date = this.date;

        // A null date adds 0, the same as a Long whose hashCode is 0.
        int dateHash = (titleHash + (date == null ? 0 : date.hashCode())) * 31;
        int productNameHash = TextJoins.hashStringInt(this.productName, dateHash, 31);
        int teachingTypeHash = TextJoins.hashStringInt(this.teachingType, productNameHash, 31);
        int capacityHash = (TextJoins.hashStringInt(this.description, teachingTypeHash, 31) + this.capacity) * 31;

        // The booleans follow the Boolean.hashCode values: true adds 1231 and false adds 1237. For
        // example, canJoin true and approved false add 1231, multiply by 31, then add 1237.
        int flagsHash = ((TextJoins.hashStringInt(this.status, capacityHash, 31) + (this.canJoin ? 1231 : 1237)) * 31 + (this.approved ? 1231 : 1237)) * 31;
        return this.joinStatus.hashCode() + flagsHash;
    }

    @Override
    public final String toString() {
        String courseId = this.courseId;
        String title = this.title;
        Long date = this.date;
        String productName = this.productName;
        String teachingType = this.teachingType;
        String description = this.description;
        int capacity = this.capacity;
        String status = this.status;
        boolean canJoin = this.canJoin;
        boolean approved = this.approved;
        MutableState joinStatus = this.joinStatus;
        // Produces text such as CourseUiState(courseId=..., title=..., date=null, ...). A null
        // date prints as null, and joinStatus prints through its own toString.
        StringBuilder builder = new StringBuilder("CourseUiState(courseId=");
        builder.append(courseId);
        builder.append(", title=");
        builder.append(title);
        builder.append(", date=");
        builder.append(date);
        builder.append(", productName=");
        builder.append(productName);
        builder.append(", teachingType=");
        builder.append(teachingType);
        builder.append(", description=");
        builder.append(description);
        builder.append(", capacity=");
        builder.append(capacity);
        builder.append(", status=");
        builder.append(status);
        builder.append(", canJoin=");
        builder.append(canJoin);
        builder.append(", approved=");
        builder.append(approved);
        builder.append(", joinStatus=");
        builder.append(joinStatus);
        builder.append(")");
        return builder.toString();
    }
}
