/*
 * Returns a value derived from the held object, chosen by kind, through the b method of the ag.a_2
 * interface. Most branches read value.getValue() as an f1_2. They then return either its h()
 * result or, on the j branch, its e() result when that object is also a j, or n5.a_2.b when it is
 * not. Kinds 0 to 11 take the h() path when even and the j path when odd. Kind 12 returns value
 * itself. From 13 to 28 the parity flips, with odd kinds taking the h() path and even kinds the j
 * path. Every other kind, including negatives and 29 upward, takes the h() path.
 */
package app.ticketfilter;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.j;

import kotlin.jvm.internal.Lambda;

public final class StateValueFunction extends Lambda implements ag.a_2 {
    public final int kind;
    /**
     * Must be an nf.f_2 for every kind except 12, or the cast throws a ClassCastException.
     * getValue() is called again on each invocation, since nothing is cached here.
     */
    public final Object value;

    public StateValueFunction(int kind, Object value) {
        // Passes arity 0 to Kotlin's Lambda base, matching a function that takes no arguments.
        super(0);
        this.kind = kind;
        this.value = value;
    }

    // Even kinds yield the owner's store, odd kinds its default creation extras
    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                // The object returned by getValue() must itself be an f1_2, or this cast fails.
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 1:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    // An owner that is not a j is not an error; it just leads to the constant
                    // fallback.
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    // For example, an f1_2 that is also a j returns its e() result, while one that
                    // is not returns n5.a_2.b.
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 2:
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 3:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 4:
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 5:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 6:
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 7:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 8:
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 9:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 10:
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 11:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 12:
                // The only branch with no cast and no getValue() call: any object, including null,
                // is returned as is.
                return value;
            case 13:
                // From this kind on, odd kinds take the h() path.
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 14:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 15:
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 16:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 17:
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 18:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 19:
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 20:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 21:
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 22:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 23:
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 24:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 25:
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 26:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            case 27:
                return ((f1_2) ((nf.f_2) value).getValue()).h();
            case 28:
                {
                    f1_2 owner = (f1_2) ((nf.f_2) value).getValue();
                    j factoryOwner = owner instanceof j ? (j) owner : null;
                    return factoryOwner != null ? factoryOwner.e() : n5.a_2.b;
                }
            default:
                // The default also covers kinds below 0 and above 28.
                return ((f1_2) ((nf.f_2) value).getValue()).h();
        }
    }
}
