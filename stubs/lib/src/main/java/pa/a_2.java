// Stand-in for the progress-button library (no registry here serves it), written from the app's calls.
package pa;

import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * All-caps transformation that keeps the spans of the text, so a drawable span survives it.
 */
public final class a_2 implements TransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (source == null) {
            return null;
        }
        String upper = source.toString().toUpperCase(Locale.getDefault());
        if (!(source instanceof Spanned) || upper.length() != source.length()) {
            return upper;
        }
        SpannableString result = new SpannableString(upper);
        TextUtils.copySpansFrom((Spanned) source, 0, source.length(), Object.class, result, 0);
        return result;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
