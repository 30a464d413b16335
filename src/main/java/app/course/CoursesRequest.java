/*
 * Describes one page of the course list query: a page number that starts at 1, plus title and
 * status filters. createModel passes all three, in that order, into the courses API model. Both
 * filters are final and set to null, so every model built here carries null for them.
 */
package app.course;

import kotlin.jvm.internal.Intrinsics;

import app.api.ApiRequest;

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel;
import com.jaltetec.didgah.customerportal.data.api.model.course.CoursesRequestApiModel;

public final class CoursesRequest extends ApiRequest {
    /**
     * Not final, so the page can be moved forward between createModel calls. It is part of equals
     * and hashCode, so changing it also changes the request's hash.
     */
    public int currentPageNumber = 1;
    public final String searchTitle = null;
    public final Integer searchStatus = null;

    public CoursesRequest() {
        super(0);
    }

    @Override
    public final BasePostRequestApiModel createModel() {
        // Reads the page number at call time, so the model reflects the latest value.
        return new CoursesRequestApiModel(currentPageNumber, searchTitle, searchStatus);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoursesRequest)) {
            return false;
        }
        CoursesRequest other = (CoursesRequest) o;
        if (currentPageNumber != other.currentPageNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(searchTitle, other.searchTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(searchStatus, other.searchStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With page 1 and both filters null: 1*31 = 31, then (31+0)*31 = 961, then 961+0 = 961.
        int result = currentPageNumber * 31;
        result = (result + (searchTitle == null ? 0 : searchTitle.hashCode())) * 31;
        return result + (searchStatus != null ? searchStatus.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CoursesRequest(currentPageNumber=" + currentPageNumber + ", searchTitle=" + searchTitle
                + ", searchStatus=" + searchStatus + ")";
    }
}
