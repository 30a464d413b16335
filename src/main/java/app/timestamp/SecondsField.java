/*
 * Kotlin property reference to Timestamp.seconds whose get boxes the getter's long as Long.
 */
package app.timestamp;

import kotlin.jvm.internal.PropertyReference1Impl;

import com.google.firebase.Timestamp;

public final class SecondsField
    extends PropertyReference1Impl
{
  /**
   * getSeconds()J is a JVM method descriptor: no arguments, long return.
   */
  public static final SecondsField SECONDS = new SecondsField(Timestamp.class, "seconds", "getSeconds()J", 0);

  public SecondsField(Class owner, String name, String signature, int arity) {
    super(owner, name, signature, arity);
  }

  @Override
  public final Object get(Object obj) {
    return Long.valueOf(((Timestamp)obj).getSeconds());
  }
}
