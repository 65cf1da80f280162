/*
 * Adds a field name to a source location and prints every coordinate in one bracketed string.
 */
package unnamed;

public class FieldLocation extends SourceLocation implements SourceInfo {
    public final String fieldName;

    public FieldLocation(Object source, String fieldName) {
        super(source);
        this.fieldName = fieldName;
    }

    @Override
    public String toString() {
        // StringBuffer.append prints any null value as "null", so unset coordinates still show up
        // in the string.
        return new StringBuffer("[url=").append(this.url).append(",line=").append(this.lineNumber).append(",column=").append(this.columnNumber).append(",node=").append(this.node).append(",object=").append(this.object).append(",field=").append(this.fieldName).append("]").toString();
    }
}
