package com.example.customrecyclerview

/** The list is loading: progress shows, list, empty and error views hide. */
object LoadingState : ViewState()

/** Loading ended: the list shows, or the empty view when there is nothing. */
object ContentState : ViewState()
