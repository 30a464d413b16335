package app.notifications

import androidx.recyclerview.widget.RecyclerView
import com.jaltetec.didgah.customerportal.notification.list.NotificationsFragment

/**
 * Scrolling the notifications list down shrinks the shared survey panel and scrolling up extends
 * it again.
 */
class NotificationsScrollListener(val kind: Int, val fragment: NotificationsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            fragment.sharedViewModel.shrinkSurvey()
        } else if (dy < 0) {
            fragment.sharedViewModel.extendSurvey()
        }
    }
}
