/*
 * An immutable value that pairs a library name with a version string, with equality, hashing and
 * text form based on both fields.
 */
package unnamed;

public final class LibraryVersion extends AutoValueBase {

  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    // Both fields are rejected when null, so equals and hashCode can dereference them without
    // checking.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", version=" + version + "}";
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) obj;
      return (this.libraryName.equals(that.libraryName))
           && (this.version.equals(that.version));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field's hash in turn by multiplying the running value by 1000003 and then
    // XORing in the hash, so swapping name and version usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

}
