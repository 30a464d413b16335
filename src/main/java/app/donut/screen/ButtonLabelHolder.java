/*
 * Wraps the shared ButtonLabelContent once, at class load, as a composable lambda under a fixed
 * key, so every user of buttonLabel gets the same lambda.
 */
package app.donut.screen;

public abstract class ButtonLabelHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda buttonLabel;

    static {
        ButtonLabelContent buttonLabelContent = ButtonLabelContent.INSTANCE;
        buttonLabel = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-864399403, false, buttonLabelContent);
    }
}
