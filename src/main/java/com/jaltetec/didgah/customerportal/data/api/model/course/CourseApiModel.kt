/*
 * Single course as listed in CoursesResponseApiModel.Items; every field is nullable, including the
 * Joined, CanJoin and Approved flags.
 */
package com.jaltetec.didgah.customerportal.data.api.model.course

data class CourseApiModel(
    val CourseId: String?,
    val Title: String?,
    val Date: String?,
    val ProductName: String?,
    val TeachingType: String?,
    val Description: String?,
    val Capacity: Int?,
    val Status: String?,
    val Joined: Boolean?,
    val CanJoin: Boolean?,
    val Approved: Boolean?
)
