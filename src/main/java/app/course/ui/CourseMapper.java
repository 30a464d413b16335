package app.course.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.course.CourseItem;

import s0.u0_2;

/**
 * Suspend step that turns a CourseItem into a CourseUiState. Missing strings become empty and a
 * missing capacity becomes 0. Missing Boolean flags count as false. The date is passed through
 * unchanged, null included.
 */
public final class CourseMapper extends tf.i_2 implements ag.e_2 {
    public Object info;

    public CourseMapper(int arity, rf.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final rf.d_2 a(Object obj, rf.d_2 continuation) {
        // Each call gets a fresh instance holding its own item, so separate mappings never share
        // info.
        CourseMapper courseMapper = new CourseMapper(2, continuation);
        courseMapper.info = obj;
        return courseMapper;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((CourseMapper) a((CourseItem) obj, (rf.d_2) continuation)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object obj) {
        sf.a_2 coroutineSingletons = sf.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.i0(obj);
        CourseItem courseItem = (CourseItem) this.info;
        Intrinsics.checkNotNullParameter(courseItem, "<this>");
        String rawCourseId = courseItem.courseId;
        if (rawCourseId == null) {
            rawCourseId = "";
        }
        String courseId = rawCourseId;
        String rawTitle = courseItem.title;
        if (rawTitle == null) {
            rawTitle = "";
        }
        String title = rawTitle;
        String rawProductName = courseItem.productName;
        if (rawProductName == null) {
            rawProductName = "";
        }
        String productName = rawProductName;
        String rawTeachingType = courseItem.teachingType;
        if (rawTeachingType == null) {
            rawTeachingType = "";
        }
        String teachingType = rawTeachingType;
        String rawDescription = courseItem.description;
        if (rawDescription == null) {
            rawDescription = "";
        }
        String description = rawDescription;
        Integer capacityValue = courseItem.capacity;
        int capacity = capacityValue != null ? capacityValue.intValue() : 0;
        String status = courseItem.status;
        if (status == null) {
            status = "";
        }
        ParcelableSnapshotMutableState joinStatus;
        // joinStatus starts JOINED only when joined is exactly TRUE, and NOT_JOINED otherwise. It
        // is held as snapshot state so later join handling can switch it to LOADING.
        return new CourseUiState(courseId, title, courseItem.date, productName, teachingType, description, capacity, status, Intrinsics.areEqual(courseItem.canJoin, Boolean.TRUE), Intrinsics.areEqual(courseItem.approved, Boolean.TRUE), joinStatus = s0.r_2.M(Intrinsics.areEqual(courseItem.joined, Boolean.TRUE) ? JoinStatus.JOINED : JoinStatus.NOT_JOINED, u0_2.v));
    }
}
