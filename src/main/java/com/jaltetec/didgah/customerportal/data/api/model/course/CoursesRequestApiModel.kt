/*
 * Course list query; the defaults ask for page 1 and leave SearchTitle and SearchStatus null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.course

import com.jaltetec.didgah.customerportal.data.api.model.BasePostRequestApiModel

data class CoursesRequestApiModel(
    val CurrentPageNumber: Int = 1,
    val SearchTitle: String? = null,
    val SearchStatus: Int? = null
) : BasePostRequestApiModel()
