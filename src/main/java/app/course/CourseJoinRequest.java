/*
 * Wraps one course id as a request. createModel turns it into the join-request API model, and
 * equality and hashing depend on that id alone.
 */
package app.course;

import kotlin.jvm.internal.Intrinsics;

import app.api.ApiRequest;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.course.CourseJoinRequestApiModel;

public final class CourseJoinRequest extends ApiRequest {
    public final String courseId;

    public CourseJoinRequest(String courseId) {
        super(0);
        this.courseId = courseId;
    }

    @Override
    public final BasePostRequestApiModel createModel() {
        // Builds a new model object on each call, so repeated calls never share one.
        return new CourseJoinRequestApiModel(courseId);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CourseJoinRequest)) {
            return false;
        }
        CourseJoinRequest other = (CourseJoinRequest) o;
        if (!Intrinsics.areEqual(courseId, other.courseId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls courseId.hashCode() directly, so this needs a non-null id. Requests that are equal
        // by id get equal hashes.
        return courseId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("CourseJoinRequest(courseId=").append(courseId).append(")").toString();
    }
}
