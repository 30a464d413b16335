package app.list

import androidx.recyclerview.widget.RecyclerView
import com.jaltetec.didgah.customerportal.message.list.MessagesFragment

/**
 * Scrolling the messages list down shrinks the shared survey panel and scrolling up extends it
 * again.
 */
class SurveyScrollListener(val kind: Int, val fragment: MessagesFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            fragment.sharedViewModel.shrinkSurvey()
        } else if (dy < 0) {
            fragment.sharedViewModel.extendSurvey()
        }
    }
}
