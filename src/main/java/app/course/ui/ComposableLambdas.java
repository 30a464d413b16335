/*
 * Holds four shared composable lambda instances. Each is built once at class load around one of
 * the ContentLambda constants, with the integer passed as the instance key and false as its
 * tracked flag.
 */
package app.course.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    public static final ComposableLambda LAMBDA_ONE = ComposableLambdaKt.composableLambdaInstance(1741836224, false, ContentLambda.FIRST);
    public static final ComposableLambda LAMBDA_TWO = ComposableLambdaKt.composableLambdaInstance(353478214, false, ContentLambda.SECOND);
    public static final ComposableLambda LAMBDA_THREE = ComposableLambdaKt.composableLambdaInstance(118943725, false, ContentLambda.THIRD);
    public static final ComposableLambda LAMBDA_FOUR = ComposableLambdaKt.composableLambdaInstance(-80657935, false, ContentLambda.FOURTH);
}
