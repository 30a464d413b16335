/*
 * Holds one shared composable lambda, built once at class load, that draws the ExpandLessIcon
 * instance.
 */
package app.message.detail;

import lambdas.ComposeLambda;

public abstract class ComposableSingletons {
    public static final ComposeLambda lambda;

    static {
        ExpandLessIcon icon = ExpandLessIcon.INSTANCE;
        lambda = new ComposeLambda(-830605790, icon, false);
    }
}
