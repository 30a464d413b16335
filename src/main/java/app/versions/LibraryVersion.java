/*
 * Immutable value pairing a library name with a version string, compared by both fields and
 * rendered in a braced text form.
 */
package app.versions;

import app.ui3.TextJoins;

public final class LibraryVersion {

  public final String version;

  public final String libraryName;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    // Only version is null-checked; equals and hashCode also dereference libraryName, so it must
    // be non-null too.
    if (version == null) {
      throw new NullPointerException("Null version");
    } else {
      this.version = version;
      return;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this)
      return true;
    if (!(obj instanceof LibraryVersion))
      return false;
    LibraryVersion libraryversion = (LibraryVersion) obj;
    return libraryName.equals(libraryversion.libraryName) && version.equals(libraryversion.version);
  }

  @Override
  public final int hashCode() {
    // Mixes the name hash with a constant, multiplies by 1000003, then XORs in the version hash,
    // so objects that are equal on both fields hash alike.
    return ((libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode());
  }

  @Override
  public final String toString() {
    return TextJoins.appendTwoStrings((new StringBuilder("LibraryVersion{libraryName=")).append(libraryName).append(", version="), version, "}");
  }
}
