/*
 * Packs two unrelated bodies behind one four-argument function type and picks one by classId. Case
 * 0 adjusts an integer bit set from p4, then either calls N() or forwards p1 to the captured
 * object. Any other classId resolves a Typeface from four q2 arguments through the captured
 * t2.c_2.
 */
package app.ui

import android.graphics.Typeface
import app.messaging.ParamsHolder
import q2.i0_2

class TypefaceLambda(private val classId: Int, private val captured: Any) :
    (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (classId) {
            0 -> {
                val composer = p3 as s0.n_2
                var changed = (p4 as Number).toInt()
                // Fill in the change bits of the first argument when they are not known yet
                if ((changed and 6) == 0) {
                    // For example, changed 0 has no bits in mask 6, so it becomes 4 when f(p1) is
                    // true and 2 otherwise.
                    changed = changed or if ((composer as s0.q_2).f(p1)) 4 else 2
                }
                // 0x83 is 131, so matching 130 needs the 2 and 0x80 bits set and the 1 bit clear,
                // and z() must also return true.
                if ((changed and 0x83) == 130 && (composer as s0.q_2).z()) {
                    (composer as s0.q_2).N()
                } else {
                    (captured as a1.c_2).h(p1, composer, changed and 0xe)
                }
                return Unit
            }
            else -> {
                val family = p1 as q2.m_2
                val weight = p2 as q2.x_2
                val style = (p3 as q2.t_2).a
                val synthesis = p4 as q2.u_2
                val owner = captured as t2.c_2
                val result = (owner.u as q2.n_2).b(family, weight, style, synthesis.a)
                val typeface: Typeface
                if (result !is i0_2) {
                    // Keep the new result linked in front of the earlier ones
                    val holder = ParamsHolder(result, owner.z)
                    owner.z = holder
                    typeface = holder.third as Typeface
                } else {
                    typeface = result.q as Typeface
                }
                return typeface
            }
        }
    }
}
