/*
 * Emits d1_2.e for the captured a2_2 host state whenever invoked with a composer. The exception is
 * when the changed bits and z() lead to N() being called instead.
 */
package app.actions;

import p0.a2_2;
import p0.d1_2;

import s0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContent implements Function2 {
    /**
     * The code paths for 0, 1 and any other value are identical, so the id does not change the
     * output.
     */
    public final int $r8$classId;
    public final a2_2 $hostState;


    public SnackbarContent(a2_2 hostState, int $r8$classId) {
        this.$r8$classId = $r8$classId;
        $hostState = hostState;
    }


    @Override
    public final Object invoke(Object composer, Object $changed) {
        switch ($r8$classId) {
        case 0: {
            s0.n_2 composer2 = (s0.n_2) composer;
            // The skip applies only when $changed & 0xB equals 2 and z() returns true. For
            // example, 2 matches; 3 does not because bit 0 survives; 10 does not because bit 3
            // survives.
            if ((((Number) $changed).intValue() & 0xB) == 2) {
                q_2 $composer = (q_2) composer2;
                if ($composer.z()) {
                    $composer.N();
                    return Unit.INSTANCE;
                }
            }
            d1_2.e($hostState, null, null, composer2, 0);
            return Unit.INSTANCE;
        }
        }
        switch ($r8$classId) {
        case 1: {
            s0.n_2 composer2 = (s0.n_2) composer;
            if ((((Number) $changed).intValue() & 0xB) == 2) {
                q_2 $composer = (q_2) composer2;
                if ($composer.z()) {
                    $composer.N();
                    return Unit.INSTANCE;
                }
            }
            d1_2.e($hostState, null, null, composer2, 0);
            return Unit.INSTANCE;
        }
        }
        s0.n_2 composer2 = (s0.n_2) composer;
        if ((((Number) $changed).intValue() & 0xB) == 2) {
            q_2 $composer = (q_2) composer2;
            if ($composer.z()) {
                $composer.N();
                return Unit.INSTANCE;
            }
        }
        d1_2.e($hostState, null, null, composer2, 0);
        return Unit.INSTANCE;
    }
}
