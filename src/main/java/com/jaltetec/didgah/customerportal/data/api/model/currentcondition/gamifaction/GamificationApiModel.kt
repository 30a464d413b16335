/*
 * Pairs two required integers, Point and Rate, in one immutable holder.
 */
package com.jaltetec.didgah.customerportal.data.api.model.currentcondition.gamifaction

data class GamificationApiModel(
    val Point: Int,
    val Rate: Int
)
