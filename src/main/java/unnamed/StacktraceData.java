/*
 * Immutable record of a failure's name, reason, stack trace and mx4 type, with equality, hashing
 * and text built from all four fields.
 */
package unnamed;

public class StacktraceData {
    public final String name;
    public final String reason;
    public final String stacktrace;
    public final mx4 type;

    public StacktraceData(String name, String reason, String stacktrace, mx4 type) {
        this.name = name;
        this.reason = reason;
        this.stacktrace = stacktrace;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a plain StacktraceData even
        // with equal fields.
        if (o == null || StacktraceData.class != o.getClass()) return false;

        StacktraceData that = (StacktraceData) o;

        // Two null names count as equal; a null on only one side makes the objects differ. The
        // same rule holds for reason and stacktrace.
        if (this.name != null ? !this.name.equals(that.name) : that.name != null) return false;
        if (this.reason != null ? !this.reason.equals(that.reason) : that.reason != null) {
            return false;
        }
        if (this.stacktrace != null ? !this.stacktrace.equals(that.stacktrace) : that.stacktrace != null) {
            return false;
        }
        // The type is compared by reference, not with equals.
        return type == that.type;

    }

    @Override
    public int hashCode() {
        // Each field is folded in as 31 times the running result plus its hash, and a null field
        // counts as 0; all four null gives 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        result = 31 * result + (stacktrace != null ? stacktrace.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StacktraceData{" +
                "name='" + name + '\'' +
                ", reason='" + reason + '\'' +
                ", stacktrace='" + stacktrace + '\'' +
                ", type=" + type +
                '}';
    }
}
