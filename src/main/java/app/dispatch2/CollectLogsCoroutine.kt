/*
 * Handles each transformed log value, cancelling the previous action when a newer value arrives.
 */
package app.dispatch2

import kotlinx.coroutines.flow.collectLatest

suspend fun CollectLogsCoroutine(avatarViewModel: AvatarViewModel) =
    TransformedFlow(avatarViewModel.logs, 0).collectLatest { CollectLogsAction(avatarViewModel, it) }
