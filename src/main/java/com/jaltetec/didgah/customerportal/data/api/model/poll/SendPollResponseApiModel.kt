/*
 * Carries the answer id after a poll is sent; it may be null.
 */
package com.jaltetec.didgah.customerportal.data.api.model.poll

data class SendPollResponseApiModel(val answerId: Int?)
