/*
 * Immutable value that pairs a short and a long description; neither may be null, and equality,
 * hashing and the text form all use both strings.
 */
package unnamed;

public final class EnumDescription extends  EnumDescriptor.Described {
	public final String enumShortDesc;
	public final String enumLongDesc;

    public EnumDescription(String shortDesc, String longDesc) {
        // The short text is checked first, so when both are null the message names enumShortDesc.
        if (shortDesc != null) {
            this.enumShortDesc = shortDesc;
            if (longDesc != null) {
                this.enumLongDesc = longDesc;
                return;
            }
            throw new NullPointerException("Null enumLongDesc");
        }
        throw new NullPointerException("Null enumShortDesc");
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof  EnumDescription) {
            EnumDescription other = (EnumDescription) obj;
            return this.enumShortDesc.equals(other.enumShortDesc) && this.enumLongDesc.equals(other.enumLongDesc);
        }
        return false;
    }

    public int hashCode() {
        // Each hash is mixed with the constant 1000003 in int arithmetic, which may overflow and
        // wrap; equal pairs always give equal hashes.
        return (((this.enumShortDesc.hashCode() ^ 1000003) * 1000003) ^ this.enumLongDesc.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Success{enumShortDesc=");
        sb.append(this.enumShortDesc);
        sb.append(", enumLongDesc=");
        sb.append(this.enumLongDesc);
        sb.append("}");
        return sb.toString();
    }
}
