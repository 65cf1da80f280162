/*
 * Holds the successful result of an id check as a non-null string, with value equality on that
 * string.
 */
package unnamed;

public final class IdValidSuccess extends ValidationResult.Pending {
    public final String idValid;

    public IdValidSuccess(String idValid) {
        // Rejecting null here lets equals, hashCode and toString use idValid without checks.
        if (idValid == null) {
            throw new NullPointerException("Null idValid");
        }
        this.idValid = idValid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ValidationResult.Pending) {
            return this.idValid.equals(((IdValidSuccess) ((ValidationResult.Pending) o)).idValid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.idValid.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Success{idValid=" + this.idValid + "}";
    }
}
