/*
 * Groups five optional sections into one immutable holder: notification and message counts,
 * gamification, the last unrated ticket and an advertise entry.
 */
package com.jaltetec.didgah.customerportal.data.api.model.currentcondition

import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.advertise.AdvertiseApiModel
import com.jaltetec.didgah.customerportal.data.api.model.currentcondition.gamifaction.GamificationApiModel
import com.jaltetec.didgah.customerportal.data.api.model.ticket.satisfactionsurvey.TicketSatisfactionApiModel

/**
 * Each section is nullable and has no default, so every one must be passed, even as null, and
 * callers must handle each one being absent on its own.
 */
data class CurrentConditionApiModel(
    val NotificationsCount: CountApiModel?,
    val MessagesCount: CountApiModel?,
    val Gamification: GamificationApiModel?,
    val LastUnratedTicket: TicketSatisfactionApiModel?,
    val Advertise: AdvertiseApiModel?,
)
