package app.storage;

/**
 * One step run against the event database: takes the open database (or a cursor) and returns
 * the step's result.
 */
public interface SqlFunction {
    Object apply(Object o);
}
