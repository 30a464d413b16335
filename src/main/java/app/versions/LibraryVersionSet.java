/*
 * Builds a space-separated "name/version" string from a fixed set at construction, and describe
 * appends the current contents of a TaggedHolder's set to it.
 */
package app.versions;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {

  public final TaggedHolder source;

  public final String description;

  public LibraryVersionSet(Set<LibraryVersion> versions, TaggedHolder source) {
    // Computed once, so later changes to the passed set are not reflected.
    description = join(versions);
    this.source = source;
  }

  // Formats the versions as "name/version" entries separated by spaces.
  public static String join(Set<LibraryVersion> versions) {
    StringBuilder stringbuilder = new StringBuilder();
    LibraryVersion libraryversion;
    // For entries a/1 and b/2 this gives "a/1 b/2"; an empty set gives an empty string, and the
    // order follows the set's iterator.
    for (Iterator iterator = ((Set) (versions)).iterator(); iterator.hasNext(); ) {
      libraryversion = (LibraryVersion) iterator.next();
      stringbuilder.append(libraryversion.libraryName);
      stringbuilder.append('/');
      stringbuilder.append(libraryversion.version);
      if (iterator.hasNext())
        stringbuilder.append(' ');
    }
    return stringbuilder.toString();
  }

  public final String describe() {
    Set snapshot = source.snapshot();
    if (snapshot.isEmpty())
      return description;
    else
      return description + " " + join(source.snapshot());
  }
}
