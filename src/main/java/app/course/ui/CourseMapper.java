/*
 * Suspend function that turns one CourseItem into a CourseUiState. create stores the item in info,
 * invoke builds a fresh instance for each item and runs it at once, and invokeSuspend does the
 * mapping and returns its result directly without suspending.
 */
package app.course.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

import app.course.CourseItem;


public final class CourseMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object info;

    public CourseMapper(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per call keeps each item in its own info field, so mappings never share
        // state.
        CourseMapper courseMapper = new CourseMapper(2, continuation);
        courseMapper.info = obj;
        return courseMapper;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The Unit argument only feeds throwOnFailure; the item itself is read from info.
        return ((CourseMapper) create((CourseItem) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result; on a normal call obj is Unit and nothing
        // happens.
        kotlin.ResultKt.throwOnFailure(obj);
        CourseItem courseItem = (CourseItem) this.info;
        Intrinsics.checkNotNullParameter(courseItem, "<this>");
        // Each nullable text field falls back to the empty string, so a null title, product name
        // or status gives an empty string rather than null; date is passed through unchanged.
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
        // A null capacity becomes 0 and can no longer be told apart from a real capacity of 0.
        int capacity = capacityValue != null ? capacityValue.intValue() : 0;
        String status = courseItem.status;
        if (status == null) {
            status = "";
        }
        MutableState joinStatus;
        // canJoin, approved and joined count only when exactly TRUE, so null and FALSE both give
        // false. joined picks the starting JoinStatus, JOINED or NOT_JOINED, held in a new
        // MutableState with structural equality, so writing an equal value does not notify
        // readers.
        return new CourseUiState(courseId, title, courseItem.date, productName, teachingType, description, capacity, status, Intrinsics.areEqual(courseItem.canJoin, Boolean.TRUE), Intrinsics.areEqual(courseItem.approved, Boolean.TRUE), joinStatus = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Intrinsics.areEqual(courseItem.joined, Boolean.TRUE) ? JoinStatus.JOINED : JoinStatus.NOT_JOINED, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()));
    }
}
