package app.poll.model

/** One answered poll field: the field's id and the value the user gave (sent as FieldValue). */
data class PollFieldAnswer(@JvmField val fieldId: Int, @JvmField val answer: Any?) {
    /** Forms build it with the chosen value named [value]. */
    constructor(fieldId: Int, value: Any?, unused: Unit = Unit) : this(fieldId, value)
}
