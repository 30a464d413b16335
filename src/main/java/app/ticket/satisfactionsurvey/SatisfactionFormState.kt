package app.ticket.satisfactionsurvey

import app.survey.SatisfactionDataResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The survey form of a ticket not rated yet: a score (a rating level's point), the picked options
 * of that level and a text. The levels and their options come from the server's survey data.
 */
class SatisfactionFormState(val title: String, val satisfactionData: SatisfactionDataResult) : SatisfactionFormUiState {
    /** The values of the picked options. */
    class Badges(val selectedIds: Set<Int>)

    /** The typed text. */
    class Description(val text: String)

    /** An option of a rating level. */
    class Option(val id: Int, val title: String)

    val badgesFlow = MutableStateFlow<Badges?>(Badges(emptySet()))
    val scoreFlow = MutableStateFlow<Float?>(null)
    val descriptionFlow = MutableStateFlow<Description?>(null)

    fun score(): StateFlow<Float?> = scoreFlow

    /** The options of the level the score picks; none before a score is given. */
    fun optionsList(): List<Option> =
        satisfactionData.ratings?.firstOrNull { it.id != null && it.id == scoreFlow.value?.toInt() }
            ?.options.orEmpty().map { Option(it.value, it.title) }
}
