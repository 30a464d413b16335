/*
 * Drawable that paints a moving gradient band. updateShader builds a linear or radial gradient
 * sized from the config and the bounds. draw rotates that gradient by the tilt and shifts it along
 * the configured direction by the animator's fraction, then fills the bounds. onBoundsChange
 * copies the new size into a zero-origin rect, rebuilds the shader and tries to start the
 * animator, so config must be set before bounds arrive for a shader to exist.
 */
package shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.d0_2;

import app.ui3.ComposeLayoutUtils;

public final class ShimmerDrawable extends Drawable {
    /**
     * Supplies the progress fraction in draw; when null the fraction is 0 and the band stays at
     * its starting offset.
     */
    public ValueAnimator animator;
    public ShimmerConfig config;
    public final d0_2 callbackHelper = new d0_2(4, this);
    public final Paint paint = new Paint();
    /**
     * Zero-origin copy of the current size, set in onBoundsChange and used by draw for the
     * rectangle and the offsets.
     */
    public final Rect bounds = new Rect();
    public final Matrix matrix = new Matrix();

    public ShimmerDrawable() {
        paint.setAntiAlias(true);
    }

    public final void startAnimation() {
        ValueAnimator valueAnimator = this.animator;
        // A missing or already started animator is left alone.
        if (valueAnimator == null || valueAnimator.isStarted()) {
            return;
        }
        ShimmerConfig shimmerConfig = this.config;
        // Starts only when the config allows auto start and a callback is attached to receive
        // invalidations.
        if (shimmerConfig != null && shimmerConfig.autoStart && getCallback() != null) {
            this.animator.start();
        }
    }

    public final void updateShader() {
        Rect bounds = getBounds();
        int boundsWidth = bounds.width();
        int height = bounds.height();
        // Zero width or height returns early and keeps the previous shader.
        if (boundsWidth != 0) {
            if (height == 0) {
                return;
            }
            ShimmerConfig shimmerConfig = this.config;
            if (shimmerConfig != null) {
                int shaderWidth = shimmerConfig.fixedWidth;
                // A non-positive fixed size falls back to a ratio of the bounds: widthRatio 0.5 on
                // a 200 px width gives 100.
                if (shaderWidth <= 0) {
                    shaderWidth = Math.round(this.config.widthRatio * boundsWidth);
                }
                ShimmerConfig shimmerConfig2 = this.config;
                int shaderHeight = shimmerConfig2.fixedHeight;
                if (shaderHeight <= 0) {
                    shaderHeight = Math.round(shimmerConfig2.heightRatio * height);
                }
                // gradientType 1 picks a radial gradient centred in the shader box with radius
                // max(w, h)/√2, so 100x60 gives about 70.7. Otherwise directions 1 and 3 run the
                // gradient vertically over shaderHeight and the others horizontally over
                // shaderWidth.
                Shader shader = shimmerConfig2.gradientType != 1 ? (shimmerConfig2.direction == 1 || shimmerConfig2.direction == 3) ? new LinearGradient(0.0f, 0.0f, 0.0f, shaderHeight, shimmerConfig2.startColor, shimmerConfig2.endColor, Shader.TileMode.CLAMP) : new LinearGradient(0.0f, 0.0f, shaderWidth, 0.0f, shimmerConfig2.startColor, shimmerConfig2.endColor, Shader.TileMode.CLAMP) : new RadialGradient(shaderWidth / 2.0f, shaderHeight / 2.0f, (float) (Math.max(shaderWidth, shaderHeight) / Math.sqrt(2.0d)), shimmerConfig2.startColor, shimmerConfig2.endColor, Shader.TileMode.CLAMP);
                this.paint.setShader(shader);
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        float translateY;
        // Nothing is drawn until a config is set and updateShader has produced a shader.
        if (this.config == null || this.paint.getShader() == null) {
            return;
        }
        float tan = (float) Math.tan(Math.toRadians(this.config.tilt));
        Rect rect = this.bounds;
        // Distances the gradient travels, widened by the tilt
        float travelY = (rect.width() * tan) + rect.height();
        float travelX = (tan * rect.height()) + rect.width();
        ValueAnimator valueAnimator = this.animator;
        float translateX = 0.0f;
        float animatedFraction = valueAnimator != null ? valueAnimator.getAnimatedFraction() : 0.0f;
        int direction = this.config.direction;
        // Directions 1 and 3 shift only along Y and the others only along X, each passing ±travel
        // and the animated fraction to lerpScale.
        if (direction != 1) {
            if (direction != 2) {
                if (direction == 3) {
                    translateY = ComposeLayoutUtils.lerpScale(-travelY, travelY, animatedFraction, travelY);
                } else {
                    float negativeTravelX = -travelX;
                    translateY = 0.0f;
                    translateX = ComposeLayoutUtils.lerpScale(travelX, negativeTravelX, animatedFraction, negativeTravelX);
                }
            } else {
                translateX = ComposeLayoutUtils.lerpScale(-travelX, travelX, animatedFraction, travelX);
                translateY = 0.0f;
            }
        } else {
            float negativeTravelY = -travelY;
            translateY = ComposeLayoutUtils.lerpScale(travelY, negativeTravelY, animatedFraction, negativeTravelY);
        }
        Matrix matrix = this.matrix;
        matrix.reset();
        // Rotation is about the centre of the bounds and the translation is applied after it, so
        // the shift moves the band that is already tilted.
        matrix.setRotate(this.config.tilt, rect.width() / 2.0f, rect.height() / 2.0f);
        matrix.postTranslate(translateX, translateY);
        // The shader's local matrix moves the gradient while the rectangle drawn stays the full
        // bounds.
        this.paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(this.bounds, this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        ShimmerConfig shimmerConfig = this.config;
        // -3 is PixelFormat.TRANSLUCENT and -1 is PixelFormat.OPAQUE; translucent is reported when
        // either flag is set, and opaque otherwise, including when there is no config.
        return (shimmerConfig == null || !(shimmerConfig.translucent || shimmerConfig.transparent)) ? -1 : -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int width = rect.width();
        int height = rect.height();
        // Only the size is kept, so draw works in local coordinates starting at 0,0.
        this.bounds.set(0, 0, width, height);
        // The shader is rebuilt before the animation starts, so the first animated frame already
        // has a shader to draw.
        updateShader();
        startAnimation();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
