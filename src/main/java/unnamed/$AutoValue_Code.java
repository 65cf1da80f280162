package unnamed;

/**
 * The document code part of a TOC reply: its "data" (the identity document read, $AutoValue_Data).
 * AutoValue_Code adds the gson adapter.
 */
public abstract class $AutoValue_Code extends AutoValueContainer {
    public final CheckDetailValue data;

    public $AutoValue_Code(CheckDetailValue data) {
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof $AutoValue_Code) {
            return this.data.equals((($AutoValue_Code) o).data);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ this.data.hashCode();
    }

    @Override
    public String toString() {
        return "Code{data=" + this.data + "}";
    }

    public static class Builder extends AutoValueContainer.Builder {
        public CheckDetailValue data;
    }
}
