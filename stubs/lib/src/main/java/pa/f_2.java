// Stand-in for the progress-button library (no registry here serves it), written from the app's calls.
package pa;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.WeakHashMap;

/**
 * Progress-button registry: buttons whose text changes fade (a), buttons showing a drawable in
 * their text (c), and the attach listener that stops and restarts those drawables (e).
 */
public final class f_2 {
    public static final WeakHashMap a = new WeakHashMap();
    public static final WeakHashMap c = new WeakHashMap();

    public static final View.OnAttachStateChangeListener e = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            e_2 data = (e_2) c.get(v);
            if (data != null && data.drawable instanceof Animatable) {
                ((Animatable) data.drawable).start();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            e_2 data = (e_2) c.get(v);
            if (data != null && data.drawable instanceof Animatable) {
                ((Animatable) data.drawable).stop();
            }
        }
    };

    private f_2() {
    }

    /** Stops and detaches the drawable shown in the button, if any. */
    public static void b(TextView button) {
        e_2 data = (e_2) c.remove(button);
        if (data != null) {
            if (data.drawable instanceof Animatable) {
                ((Animatable) data.drawable).stop();
            }
            data.drawable.setCallback(null);
        }
    }

    /** Releases the button's drawable and text animation when the owner is destroyed. */
    public static void a(LifecycleOwner owner, TextView button) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                b(button);
                a.remove(button);
                button.removeOnAttachStateChangeListener(e);
            }
        });
    }

    /** Makes later text changes made through animateTextChange fade out and in. */
    public static void attachTextChangeAnimator(TextView button) {
        a.put(button, Boolean.TRUE);
    }

    /** Sets the text, fading the old text out and the new one in when the button has an animator. */
    public static void animateTextChange(TextView button, CharSequence text) {
        if (!a.containsKey(button)) {
            button.setText(text);
            return;
        }
        button.animate().cancel();
        button.animate().alpha(0f).setDuration(150L).withEndAction(() -> {
            button.setText(text);
            button.animate().alpha(1f).setDuration(150L).start();
        }).start();
    }
}
