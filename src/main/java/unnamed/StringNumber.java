/*
 * Number whose value is kept as the original string and parsed on every numeric access. Equality
 * and hashing are based on the string text, so "1.0" and "1" are different.
 */
package unnamed;

import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof StringNumber) {
            StringNumber other = (StringNumber) obj;
            return this.value == other.value || this.value.equals(other.value);
        }

        return false;
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int intValue() {
        // Tries int, then long cast to int, then BigDecimal. For "3000000000", Integer.parseInt
        // fails, Long.parseLong gives 3000000000, and the cast keeps the low 32 bits, giving
        // -1294967296; "1.5" fails both parses and BigDecimal truncates it to 1.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException e2) {
                return new BigDecimal(value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return new BigDecimal(value).longValue();
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
