/*
 * Three document fields, in order: birth date, expiry date, number.
 */
package unnamed;

public enum DocumentField {
    DateOfBirth,
    DateOfExpiry,
    DocumentNumber
}
