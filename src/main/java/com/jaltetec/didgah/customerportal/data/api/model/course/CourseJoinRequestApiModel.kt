/*
 * Request body carrying the CourseId to join, plus whatever BasePostRequestApiModel adds.
 */
package com.jaltetec.didgah.customerportal.data.api.model.course

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class CourseJoinRequestApiModel(
    val CourseId: String
) : BasePostRequestApiModel()
