/*
 * Emits the given input string on the view model's stringEvents flow.
 */
package app.main

suspend inline fun SubmitQuery(
    viewModel: SatisfactionViewModel,
    input: String
) {
    viewModel.stringEvents.emit(input)
}
