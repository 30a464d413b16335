/*
 * Holds one course as a value built from a course API model. The constructor copies each field
 * from the model and turns the date text into a Long through e_2.z. equals, hashCode and toString
 * each cover all eleven fields in the same order.
 */
package app.course;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.e_2;
import com.jaltetec.didgah.customerportal.data.api.model.course.CourseApiModel;

public final class CourseItem {
    public final String courseId;
    public final String title;
    /**
     * Boxed, like every field here, so any of them can be null; it is set only by the
     * constructor's e_2.z call.
     */
    public final Long date;
    public final String productName;
    public final String teachingType;
    public final String description;
    /**
     * An Integer rather than an int, so an absent capacity stays null and is not confused with
     * zero.
     */
    public final Integer capacity;
    public final String status;
    /**
     * The three Boolean flags each have three states: null, TRUE and FALSE, and equals treats two
     * nulls as a match.
     */
    public final Boolean joined;
    public final Boolean canJoin;
    public final Boolean approved;

    public CourseItem(CourseApiModel model) {
        // Fails at once with an exception naming "model" when it is null, before any getter runs.
        Intrinsics.checkNotNullParameter(model, "model");
        courseId = model.getCourseId();
        title = model.getTitle();
        // Parses the API date text into epoch millis
        date = e_2.z(model.getDate(), "yyyy-MM-dd' 'HH:mm:ss");
        productName = model.getProductName();
        teachingType = model.getTeachingType();
        description = model.getDescription();
        capacity = model.getCapacity();
        status = model.getStatus();
        joined = model.getJoined();
        canJoin = model.getCanJoin();
        approved = model.getApproved();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CourseItem)) {
            return false;
        }
        CourseItem other = (CourseItem) o;
        // Intrinsics.areEqual is null-safe: two nulls are equal, a null and a non-null are not,
        // and otherwise equals() decides.
        if (!Intrinsics.areEqual(courseId, other.courseId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(productName, other.productName)) {
            return false;
        }
        if (!Intrinsics.areEqual(teachingType, other.teachingType)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(capacity, other.capacity)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(joined, other.joined)) {
            return false;
        }
        if (!Intrinsics.areEqual(canJoin, other.canJoin)) {
            return false;
        }
        if (!Intrinsics.areEqual(approved, other.approved)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field adds 0 before the running total is multiplied by 31. If all fields are
        // null, every step gives 0, so the hash is 0.
        int result = (courseId == null ? 0 : courseId.hashCode()) * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + (date == null ? 0 : date.hashCode())) * 31;
        result = (result + (productName == null ? 0 : productName.hashCode())) * 31;
        result = (result + (teachingType == null ? 0 : teachingType.hashCode())) * 31;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = (result + (capacity == null ? 0 : capacity.hashCode())) * 31;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        result = (result + (joined == null ? 0 : joined.hashCode())) * 31;
        result = (result + (canJoin == null ? 0 : canJoin.hashCode())) * 31;
        return result + (approved != null ? approved.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label printed is "Course(", not the class name.
        return "Course(courseId=" + courseId + ", title=" + title + ", date=" + date + ", productName=" + productName
                + ", teachingType=" + teachingType + ", description=" + description + ", capacity=" + capacity
                + ", status=" + status + ", joined=" + joined + ", canJoin=" + canJoin + ", approved=" + approved + ")";
    }
}
