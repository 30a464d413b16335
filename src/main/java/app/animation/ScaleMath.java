package app.animation;

/**
 * The scaled step of LookupInterpolator (ComposeLayoutUtils.lerpScale, which sits in that merged
 * holder).
 */
public final class ScaleMath {
    private ScaleMath() {
    }

    /** Returns (a - b) * c + d; with b = d it moves from d towards a by the fraction c. */
    public static float lerpScale(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
