package views;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a disabled submit button still take a tap: the tap reaches its click listener, which tells
 * the user why the form can't be sent yet.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setup(View view) {
        view.setOnTouchListener((v, event) -> {
            if (!v.isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                return true;
            }
            return false;
        });
    }
}
