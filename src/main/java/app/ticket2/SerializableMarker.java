/*
 * An empty final class whose only trait is being Serializable.
 */
package app.ticket2;

import java.io.Serializable;

public final class SerializableMarker implements Serializable {
}
