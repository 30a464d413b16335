package app.poll.ui

/** Told the key of the poll option the user picked (OptionModel.id; -1 when the server gave none). */
fun interface OnOptionSelected {
    fun m(optionId: Int)
}
