/*
 * Kotlin property reference to Timestamp.nanoseconds; the shared NANOSECONDS instance reads the
 * getter and boxes its int as Integer.
 */
package app.timestamp;

import kotlin.jvm.internal.PropertyReference1Impl;

import com.google.firebase.Timestamp;

public final class NanosecondsField
    extends PropertyReference1Impl
{
  public static final NanosecondsField NANOSECONDS = new NanosecondsField(Timestamp.class, "nanoseconds", "getNanoseconds()I", 0);

  public NanosecondsField(Class owner, String name, String signature, int arity) {
    super(owner, name, signature, arity);
  }

  @Override
  public final Object get(Object obj) {
    // A non-Timestamp argument fails the cast.
    return Integer.valueOf(((Timestamp)obj).getNanoseconds());
  }
}
