/*
 * Each time the CustomerPortalApplication's shared events emit, resets the session state of the
 * view model. Any other Application type collects nothing.
 */
package app.main

import android.app.Application
import com.jaltetec.didgah.customerportal.CustomerPortalApplication
import kotlinx.coroutines.flow.collectLatest

suspend inline fun ApplicationFlowCollector(
    application: Application,
    viewModel: SatisfactionViewModel
) {
    (application as? CustomerPortalApplication)?.sharedEvents?.collectLatest {
        ResetSessionState(viewModel)
    }
}
