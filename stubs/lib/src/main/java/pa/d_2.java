// Stand-in for the progress-button library (no registry here serves it), written from the app's calls.
package pa;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Span that draws a drawable centred on the text line, after a start margin of a pixels. With
 * useTextAlpha the drawable fades with the text.
 */
public final class d_2 extends ImageSpan {
    public int a;
    public final boolean useTextAlpha;

    public d_2(Drawable drawable, boolean useTextAlpha) {
        super(drawable);
        this.useTextAlpha = useTextAlpha;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            int centerY = (textMetrics.ascent + textMetrics.descent) / 2;
            fm.ascent = Math.min(centerY - bounds.height() / 2, textMetrics.ascent);
            fm.top = fm.ascent;
            fm.descent = Math.max(centerY + bounds.height() / 2, textMetrics.descent);
            fm.bottom = fm.descent;
        }
        return bounds.width() + a;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        int centerY = y + (textMetrics.ascent + textMetrics.descent) / 2;
        canvas.save();
        canvas.translate(x + a, centerY - drawable.getBounds().height() / 2f);
        if (useTextAlpha) {
            drawable.setAlpha(paint.getAlpha());
        }
        drawable.draw(canvas);
        canvas.restore();
    }
}
