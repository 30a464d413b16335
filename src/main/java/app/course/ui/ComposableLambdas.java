package app.course.ui;

/**
 * Each holder wraps one shared ContentLambda with its own fixed integer key and the flag false.
 */
public abstract class ComposableLambdas {

    public static final a1.c_2 LAMBDA_ONE = new a1.c_2(1741836224, ContentLambda.FIRST, false);
    public static final a1.c_2 LAMBDA_TWO = new a1.c_2(353478214, ContentLambda.SECOND, false);
    public static final a1.c_2 LAMBDA_THREE = new a1.c_2(118943725, ContentLambda.THIRD, false);
    public static final a1.c_2 LAMBDA_FOUR = new a1.c_2(-80657935, ContentLambda.FOURTH, false);
}
