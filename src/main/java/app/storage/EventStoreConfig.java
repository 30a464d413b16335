/*
 * Holds an immutable set of limits for an event store: storage size, load batch size, lock wait
 * timeout, event clean-up age and maximum blob bytes per row. It compares, hashes and prints by
 * all five values, so two configs with equal fields are interchangeable.
 */
package app.storage;

public final class EventStoreConfig {
  /**
   * The defaults are 10 * 1024 * 1024 = 10,485,760 bytes of storage, batches of 200, a 10,000 ms
   * timeout and 81,920 bytes (80 KiB) per row.
   */
  public static final EventStoreConfig DEFAULT =
      new EventStoreConfig(10L * 1024 * 1024, 200, 10000, 604800000L, 81920);

  public final long maxStorageSizeInBytes;
  public final int loadBatchSize;
  public final int criticalSectionEnterTimeoutMs;
  // 604,800,000 ms is one week.
  public final long eventCleanUpAge;
  public final int maxBlobByteSizePerRow;

  public EventStoreConfig(
      long maxStorageSizeInBytes,
      int loadBatchSize,
      int criticalSectionEnterTimeoutMs,
      long eventCleanUpAge,
      int maxBlobByteSizePerRow) {
    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof EventStoreConfig) {
      EventStoreConfig that = (EventStoreConfig) o;
      // Every field is a primitive compared with ==, so no field can be null.
      return maxStorageSizeInBytes == that.maxStorageSizeInBytes
          && loadBatchSize == that.loadBatchSize
          && criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs
          && eventCleanUpAge == that.eventCleanUpAge
          && maxBlobByteSizePerRow == that.maxBlobByteSizePerRow;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long size = maxStorageSizeInBytes;
    // 0xf4243 is 1,000,003, the value reached by starting h at 1 and multiplying by 1000003. Each
    // long is folded by XORing its high and low 32 bits, and each field is mixed in as h = h *
    // 1000003 ^ field, so equal configs always hash equally.
    int h = ((((int) (size ^ size >>> 32) ^ 0xf4243) * 1000003 ^ loadBatchSize) * 1000003
        ^ criticalSectionEnterTimeoutMs) * 1000003;
    long age = eventCleanUpAge;
    return (h ^ (int) (age >>> 32 ^ age)) * 1000003 ^ maxBlobByteSizePerRow;
  }

  @Override
  public final String toString() {
    return new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=").append(maxStorageSizeInBytes)
        .append(", loadBatchSize=").append(loadBatchSize)
        .append(", criticalSectionEnterTimeoutMs=").append(criticalSectionEnterTimeoutMs)
        .append(", eventCleanUpAge=").append(eventCleanUpAge)
        .append(", maxBlobByteSizePerRow=").append(maxBlobByteSizePerRow).append("}").toString();
  }
}
