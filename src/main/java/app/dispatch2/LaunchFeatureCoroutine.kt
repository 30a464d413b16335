package app.dispatch2

import androidx.fragment.app.FragmentActivity
import app.release.ReleaseSource
import app.release.currentVersion
import app.release.getAppRelease
import app.scheduler.SchedulerFactory

/**
 * The activity serves as the context and as the source of the installed version code.
 */
suspend fun LaunchFeatureCoroutine(viewModel: AvatarViewModel, activity: FragmentActivity) =
    viewModel.avatarService.getAppRelease(activity, currentVersion(activity), ReleaseSource.CUSTOMER_PORTAL_V2, SchedulerFactory.releaseToken)
