/*
 * Course list result: Items, a Count and a RangeApiModel taken from the ticket package.
 */
package com.jaltetec.didgah.customerportal.data.api.model.course

import com.jaltetec.didgah.customerportal.data.api.model.ticket.RangeApiModel

data class CoursesResponseApiModel(
    val Items: List<CourseApiModel>?,
    val Count: Int?,
    val Range: RangeApiModel?
)
