/*
 * Refreshes by asking the user data store to fetch the server time.
 */
package app.dispatch2

suspend fun RefreshCoroutine(avatarViewModel: AvatarViewModel) = avatarViewModel.userDataStore.fetchServerTime()
