/*
 * Polynomial over a Galois field, with coefficients stored highest degree first. The constructor
 * strips leading zeros, which lets isZero and getDegree look only at the array's first entry and
 * its length. Addition and monomial multiplication return new polynomials built through that
 * constructor. toString prints the coefficients as powers of a, using the field's log table.
 */
package unnamed;

public final
class GaloisFieldPoly
{
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisFieldPoly(final GaloisField field, final int[] coefficients) {
        this.field = field;
        // An empty array is rejected, so index 0 always exists for isZero.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        final int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            // strip leading zero coefficients
            int n;
            // n stops at the first nonzero entry; for example [0, 0, 3, 5] gives n = 2 and keeps
            // [3, 5], while all zeros collapse to [0].
            for (n = 1; n < length && coefficients[n] == 0; ++n) {}
            if (n == length) {
                this.coefficients = new int[] { 0 };
            }
            else {
                System.arraycopy(coefficients, n, this.coefficients = new int[length - n], 0, length - n);
            }
        }
        else {
            // Without leading zeros the given array is kept as is rather than copied.
            this.coefficients = coefficients;
        }
    }

    public final GaloisFieldPoly addOrSubtract(final GaloisFieldPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (this.isZero()) {
            return other;
        }
        if (this.isZero() == false && other.isZero()) {
            return this;
        }
        int[] smaller = this.coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            final int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        final int[] sumDiff = new int[larger.length];
        // The arrays are aligned at their low-degree ends: with lengths 4 and 2, n = 2, so the top
        // two entries of the longer one are copied and the last two are combined pairwise.
        final int n = larger.length - smaller.length;
        System.arraycopy(larger, 0, sumDiff, 0, n);
        for (int i = n; i < larger.length; ++i) {
            sumDiff[i] = GaloisField.addOrSubtract(smaller[i - n], larger[i]);
        }
        return new GaloisFieldPoly(this.field, sumDiff);
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    /**
     * n is the degree shift and n2 the scalar; for example [3, 5] with n = 2 gives [3*n2, 5*n2, 0,
     * 0], with the new array's trailing entries left at zero.
     */
    public final GaloisFieldPoly multiplyByMonomial(final int n, final int n2) {
        if (n < 0) {
            throw new IllegalArgumentException();
        }
        if (n2 == 0) {
            return this.field.zero;
        }
        final int length = this.coefficients.length;
        final int[] product = new int[n + length];
        for (int i = 0; i < length; ++i) {
            product[i] = this.field.multiply(this.coefficients[i], n2);
        }
        return new GaloisFieldPoly(this.field, product);
    }

    @Override
    public final String toString() {
        if (this.isZero()) {
            return "0";
        }
        final StringBuilder sb = new StringBuilder(this.getDegree() * 8);
        // Walks from the highest degree down, skipping zero coefficients and writing " + " between
        // terms.
        for (int i = this.getDegree(); i >= 0; --i) {
            int n = this.getCoefficient(i);
            if (n != 0) {
                if (n < 0) {
                    if (i == this.getDegree()) {
                        sb.append("-");
                    }
                    else {
                        sb.append(" - ");
                    }
                    n = -n;
                }
                else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // The coefficient is printed only when it is not 1 or belongs to the constant
                // term; its logTable entry k is shown as 1 for 0, as a for 1, and as a^k
                // otherwise.
                if (i == 0 || n != 1) {
                    final GaloisField field = this.field;
                    if (n == 0) {
                        throw new IllegalArgumentException();
                    }
                    final int n2 = field.logTable[n];
                    if (n2 == 0) {
                        sb.append('1');
                    }
                    else if (n2 == 1) {
                        sb.append('a');
                    }
                    else {
                        sb.append("a^");
                        sb.append(n2);
                    }
                }
                if (i != 0) {
                    if (i == 1) {
                        sb.append('x');
                    }
                    else {
                        sb.append("x^");
                        sb.append(i);
                    }
                }
            }
        }
        return sb.toString();
    }

    public final int getCoefficient(final int n) {
        final int[] coefficients = this.coefficients;
        return coefficients[coefficients.length - 1 - n];
    }
}
