/*
 * A single-method callback that signals some work has finished, with no result passed.
 */
package app.binding2;

public interface Callback {
    void onFinished();
}
