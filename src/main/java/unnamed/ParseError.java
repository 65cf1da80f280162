package unnamed;

public class ParseError {
    public int pos;
    public String cursorPos;
    public String errorMsg;

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("<").append(cursorPos).append(">: ").append(errorMsg).toString();
    }

    /**
     * The message goes through String.format, so a literal percent sign in messageFormat must be written as
     * %%.
     */
    public ParseError(Cursor cursor, String messageFormat, Object... formatArgs) {
        pos = cursor.position();
        cursorPos = cursor.text();
        this.errorMsg = String.format(messageFormat, formatArgs);
    }

    /**
     * Uses msg as given, with no formatting.
     */
    public ParseError(Cursor cursor, String msg) {
        pos = cursor.position();
        cursorPos = cursor.text();
        errorMsg = msg;
    }
}
