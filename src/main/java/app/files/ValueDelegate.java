package app.files;

import androidx.fragment.app.k_2;

/**
 * Holds a value with no change callback. It backs the header title, which starts as null.
 */
public final class ValueDelegate extends k_2 {
    public ValueDelegate(int i, Object obj) {
        super(i, obj);
    }
}
