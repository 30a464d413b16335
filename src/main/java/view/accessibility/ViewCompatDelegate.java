package view.accessibility;

import android.os.Build;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import androidx.emoji2.text.flatbuffer.Utf8;
import androidx.emoji2.text.flatbuffer.Utf8Safe;

import java.nio.ByteBuffer;

/**
 * Subclasses decide how a value is read, stored and compared, and attachDelegate decides when a
 * delegate refresh is needed.
 */
public abstract class ViewCompatDelegate {
    public int eventType;

    public Object tagHolder;

    public int minSdkVersion;

    public int tagKey;

    /**
     * The first instance creates the shared default Utf8 codec, and every later instance reuses
     * it.
     */
    public ViewCompatDelegate() {
        if (Utf8.getDefault() == null) {
            Utf8.setDefault(new Utf8Safe());
        }
    }

    /**
     * Reads a short from the backing buffer at the given offset, or 0 when the index is out of range.
     */
    public int readShort(final int index) {
        // Indexes at or past eventType read as 0 without touching the buffer, and every other read
        // is offset by minSdkVersion.
        if (index >= eventType) {
            return 0;
        }
        return ((ByteBuffer) tagHolder).getShort(minSdkVersion + index);
    }

    /**
     * Stores the value on the view and refreshes its accessibility delegate when the value changed.
     *
     * @param view  The view to update.
     * @param value The new value.
     */
    public void attachDelegate(final View view, final Object value) {
        // From minSdkVersion on, the subclass stores the value directly and no delegate is
        // installed or event sent.
        if (Build.VERSION.SDK_INT >= minSdkVersion) {
            applyDelegateState(view, value);
        } else {
            Object oldValue;

            // Retrieve current value from the view based on SDK version
            if (Build.VERSION.SDK_INT >= minSdkVersion) {
                oldValue = getStoredValue(view);
            } else {
                oldValue = view.getTag(tagKey);
                // A tag of any other type counts as absent, so it is compared as null.
                if (!((Class<?>) tagHolder).isInstance(oldValue)) {
                    oldValue = null;
                }
            }

            // Check if value has changed
            if (isStateChanged(oldValue, value)) {
                // Get the current delegate, wrapping a framework delegate if needed
                View.AccessibilityDelegate delegate = view.getAccessibilityDelegate();

                AccessibilityDelegateCompat currDelegate;
                // A view without a delegate gets a fresh AccessibilityDelegateCompat below.
                if (delegate == null) {
                    currDelegate = null;
                } else if (ViewCompat.getAccessibilityDelegate(view) != null) {
                    currDelegate = ViewCompat.getAccessibilityDelegate(view);
                } else {
                    currDelegate = new AccessibilityDelegateCompat(delegate);
                }

                // Update the delegate state
                ViewCompat.setAccessibilityDelegate(view, currDelegate == null ? new AccessibilityDelegateCompat() : currDelegate);
                // The tag is written only after a delegate has been set on the view.
                view.setTag(tagKey, value);
                if (view.getParent() != null) view.getParent().notifySubtreeAccessibilityStateChanged(view, view, eventType);
            }
        }
    }

    public abstract Object getStoredValue(View v);

    public abstract void applyDelegateState(View v, Object value);

    public abstract boolean isStateChanged(Object oldValue, Object newValue);

    /**
     * Leaves every field at zero or null and skips the Utf8 setup.
     */
    public ViewCompatDelegate(int i) {}
}
