/*
 * Wraps one contact value and answers as an unscheduled contact: no duration, the fixed "Contacto
 * no agendado" status and isScheduled false. Equality and hashing use the value after
 * Utils.stripLeadingZeros.
 */
package unnamed;

public class ContactInfo2 {
    public static final String NO_AGENDADO = "Contacto no agendado";
    public String value;

    public ContactInfo2(String contactValue) {
        this.value = contactValue;
    }

    public String getValueOrDash() {
        String currentValue = this.value;
        // A null value is shown as "-".
        return currentValue == null ? "-" : currentValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactInfo2)) {
            return false;
        }
        return Utils.stripLeadingZeros(((ContactInfo2) obj).value).equals(Utils.stripLeadingZeros(this.value));
    }

    public Long getDuration() {
        return null;
    }

    public String getDefaultStatus() {
        return NO_AGENDADO;
    }

    public boolean isScheduled() {
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same normalized string as equals, so equal objects hash alike.
        return Utils.stripLeadingZeros(this.value).hashCode();
    }
}
