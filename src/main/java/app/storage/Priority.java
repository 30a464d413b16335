/*
 * Wraps a single int priority; any int is accepted with no range check.
 */
package app.storage;

public final class Priority {
  public final int value;

  public Priority(int value) {
    this.value = value;
  }
}
