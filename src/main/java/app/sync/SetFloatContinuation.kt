/*
 * Casts source.c to w.c_2 and calls c with amount and target; any other type throws.
 */
package app.sync

import ah.e_2
import app.flow4.o1_2

internal suspend fun setFloatContinuation(source: e_2, amount: Float, target: o1_2) {
    (source.c as w.c_2).c(amount, target)
}
