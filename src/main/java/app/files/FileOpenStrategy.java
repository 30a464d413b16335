/*
 * A single operation that acts on a file, starting from a given Context.
 */
package app.files;

import android.content.Context;

public interface FileOpenStrategy {
    void open(Context context);
}
