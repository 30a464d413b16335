/*
 * Stores and reads the value as the view tag under tagKey. A change is any difference by
 * Objects.equals, so null compared with null is unchanged.
 */
package view.accessibility;

import android.view.View;

import java.util.Objects;

public final class ViewTagDelegate extends ViewCompatDelegate {

    @Override
    public Object getStoredValue(View v) {
        return v.getTag(tagKey);
    }

    @Override
    public void applyDelegateState(View v, Object value) {
        v.setTag(tagKey, value);
    }

    @Override
    public boolean isStateChanged(Object oldValue, Object newValue) {
        return !Objects.equals(oldValue, newValue);
    }
}
