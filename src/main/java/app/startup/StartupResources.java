/*
 * Holds the string resource id that discoverComponents compares metadata values against.
 */
package app.startup;

public abstract class StartupResources {
    public static final int androidx_startup = 2132017180;
}
