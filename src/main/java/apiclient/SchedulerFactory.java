package apiclient;

/**
 * The session token as Java code reads it (ApiRequest). ApiServiceHolder.authToken writes it
 * whenever the token changes, so it always holds the same value.
 */
public final class SchedulerFactory {
    public static String token;

    private SchedulerFactory() {
    }
}
