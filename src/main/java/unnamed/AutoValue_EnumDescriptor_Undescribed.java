package unnamed;

/**
 * The enum response had no readable description. It holds nothing, so all instances are equal.
 */
public final class AutoValue_EnumDescriptor_Undescribed extends EnumDescriptor.Undescribed {

    @Override
    public String toString() {
        return "Undescribed{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof EnumDescriptor.Undescribed;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
