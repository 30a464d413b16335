package app.api;

/**
 * Outcome of a repository call: {@link SuccessResult} with its data or {@link ErrorResult} with the
 * exception.
 */
public abstract class Result {
}
