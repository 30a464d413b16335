/*
 * Ties a stored event to its row id and transport context, and compares, hashes and prints by all
 * three. Two instances are equal only when the ids match and both object fields are equal by their
 * own equals.
 */
package app.storage;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;

public final class PersistedEvent {

  public final long id;
  public final TransportContext transportContext;
  public final EventInternal event;

  public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
    this.id = id;
    this.transportContext = transportContext;
    this.event = event;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof PersistedEvent) {
      PersistedEvent that = (PersistedEvent) o;
      // Both object fields are dereferenced, so an instance built with a null context or event
      // throws NullPointerException here and in hashCode.
      return this.id == that.id
          && this.transportContext.equals(that.transportContext)
          && this.event.equals(that.event);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half, so ids that
    // differ only in the upper bits still hash differently.
    h$ ^= (int) (id ^ (id >>> 32));
    h$ *= 1000003;
    h$ ^= transportContext.hashCode();
    h$ *= 1000003;
    h$ ^= event.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "PersistedEvent{"
        + "id=" + id + ", "
        + "transportContext=" + transportContext + ", "
        + "event=" + event
        + "}";
  }

}
