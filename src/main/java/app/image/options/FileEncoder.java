/*
 * Contract for writing data to a file, given Options, and reporting success as a boolean.
 */
package app.image.options;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options options);
}
