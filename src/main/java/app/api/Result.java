package app.api;

/**
 * Outcome of a server call: SuccessResult with its data or ErrorResult with the exception.
 */
public abstract class Result<T> {
}
