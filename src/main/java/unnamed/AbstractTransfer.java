/*
 * Base type for a transfer between a RequestType source and an ExecutionStage target, with a
 * direction code; subclasses supply the kind, the status and the two display names. parseValue
 * scans text lines for a pattern and keeps the first capture in parsedValue. toString joins the
 * target, the source name, the source and the target name.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

public abstract class AbstractTransfer {
    public String label;
    public RequestType source;
    public ExecutionStage target;
    public String type;
    public int direction;
    public long startOffset = -1L;
    public long endOffset = -1L;
    public boolean valid = true;
    public String parsedValue = null;

    public AbstractTransfer(RequestType source, ExecutionStage target, int direction) {
        this.source = source;
        this.target = target;
        this.direction = direction;
    }

    @Override
    public String toString() {
        // Example: target T, source name S, source R and target name N give "T of S.R to N".
        return String.format("%s of %s.%s to %s", this.target, this.getSourceName(), this.source, this.getTargetName());
    }

    public abstract String getKind();

    public abstract String getSourceName();

    public abstract String getStatus();

    public abstract String getTargetName();

    /**
     * Stores the first pattern match found in the given lines, cut to the pattern's maximum length,
     * or {@code null} if there is none.
     */
    public void parseValue(List<String> parts) {
        // Each call starts from null and overwrites parsedValue, so a null list or a list with no
        // match clears an earlier result; a match whose group 1 is null also ends the search with
        // null.
        String parsedValue = null;
        ValuePattern valuePattern = new ValuePattern();
        if (parts != null) {
            Iterator<String> it = parts.iterator();
            while (it.hasNext()) {
                Matcher matcher = valuePattern.pattern.matcher(it.next());
                if (matcher.find()) {
                    String s = matcher.group(1);
                    if (s != null && s.length() > valuePattern.maxLength) {
                        while (s.length() > valuePattern.maxLength) {
                            s = s.substring(0, valuePattern.maxLength);
                        }
                    }
                    parsedValue = s;
                    break;
                }
            }
        }
        this.parsedValue = parsedValue;
    }
}
