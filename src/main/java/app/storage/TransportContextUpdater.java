/*
 * Sets next_request_ms for one transport context in the transport_contexts table, which is keyed
 * by backend name and integer priority. It tries an update first and inserts a row only when no
 * row matched, so repeated calls leave a single row with the latest time.
 */
package app.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import com.google.android.datatransport.runtime.TransportContext;

public final class TransportContextUpdater implements SqlFunction {

  public final long nextRequestMs;
  public final TransportContext transportContext;

  public TransportContextUpdater(long nextRequestMs, TransportContext transportContext) {
    this.nextRequestMs = nextRequestMs;
    this.transportContext = transportContext;
  }

  @Override
  public final Object apply(Object o) {
    SQLiteDatabase db = (SQLiteDatabase) o;
    ContentValues to = new ContentValues();
    // The same ContentValues object is reused, so an insert gets this time together with the two
    // key columns added below.
    to.put("next_request_ms", nextRequestMs);

    // Selection arguments must be strings, so the priority is mapped to its int form and then
    // turned into text to match the stored column.
    final int rowsAffected =
        db.update(
            "transport_contexts",
            to,
            "backend_name = ? and priority = ?",
            new String[] {
              transportContext.getBackendName(),
              String.valueOf(PriorityMapping.toInt(transportContext.getPriority()))
            });

    // check if the update affected any rows. If none were affected, this means the target
    // transport context doesn't exist yet, so insert it.
    if (rowsAffected < 1) {
      to.put("backend_name", transportContext.getBackendName());
      to.put("priority", PriorityMapping.toInt(transportContext.getPriority()));
      db.insert("transport_contexts", null, to);
    }

    // Always returns null; callers learn neither whether an update or an insert happened nor how
    // many rows changed.
    return null;
  }
}
