/*
 * Delegates to the view model's loadSatisfaction, passing false as its argument.
 */
package app.main

suspend inline fun ResetSessionState(viewModel: SatisfactionViewModel) {
    viewModel.loadSatisfaction(false)
}
