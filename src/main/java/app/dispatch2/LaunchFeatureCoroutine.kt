package app.dispatch2

import androidx.fragment.app.FragmentActivity
import app.core.AppType
import app.util2.appId

/**
 * The activity serves as the launch context and as the source of the app id.
 */
suspend fun LaunchFeatureCoroutine(viewModel: AvatarViewModel, activity: FragmentActivity) =
    viewModel.avatarService.launchFeature(activity, activity.appId, AppType.CUSTOMER_PORTAL_V2)
