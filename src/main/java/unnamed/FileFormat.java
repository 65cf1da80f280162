/*
 * Enum of file formats, each tied to its extension. toString returns that extension, so "backup" +
 * ZIP gives "backup.zip".
 */
package unnamed;

public enum FileFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileFormat(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return this.extension;
    }
}
