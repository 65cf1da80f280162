/*
 * Returns the first i of the digits 1 to 9 in a new array; an i above 9 throws
 * IndexOutOfBoundsException and a negative i throws NegativeArraySizeException.
 */
package unnamed;

public final class DigitArrays {
    public static final int[] DIGITS = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};

    public static int[] copyFirstDigits(int i) {
        int[] iArr = new int[i];
        System.arraycopy(DIGITS, 0, iArr, 0, i);
        return iArr;
    }
}
