/*
 * Maps input in 0..1 onto an evenly spaced sample table, clamping the ends and blending
 * neighbouring samples through ScaleMath.lerpScale.
 */
package app.animation;

import android.view.animation.Interpolator;

import app.animation.ScaleMath;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] _values) {
        values = _values;
        step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1) {
            return 1;
        }
        if (input <= 0) {
            return 0;
        }

        // Five values give step 0.25; input 0.6 gives position 2 and quantized 0.4. The min keeps
        // position + 1 inside the table.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = (input - (position * step)) / step;
        float prevValue = values[position];
        float nextValue = values[position + 1];
        return ScaleMath.lerpScale(nextValue, prevValue, quantized, prevValue);
    }
}
