package app.ticket.reply

import android.app.Activity

/**
 * The resend option of a failed reply (what case 7 of the merged UiCallbackLambda group does for
 * this screen): the reply shows as sending again and its text goes to the server once more.
 */
class ReplyResendAction(
    private val fragment: TicketReplyFragment,
    private val reply: TicketReplyItemUiState,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        fragment.getTicketViewModel().resend(reply)
    }
}
