package app.poll.model

/** The answer a form field holds while the user fills it in. */
sealed class AnswerState

/** Free text; blank text counts as unanswered. */
data class TextAnswer(@JvmField val text: String) : AnswerState()

/** A number; -1 is unanswered. */
data class NumberAnswer(@JvmField val value: Int) : AnswerState()

/** The keys of the chosen options. */
data class ChoiceAnswer(@JvmField val selected: Set<Int>) : AnswerState()

/** A rating out of [max] stars; 0 is unanswered. */
data class RatingAnswer(@JvmField val max: Int, @JvmField val rating: Float) : AnswerState()
