/*
 * Value holder for the reference number returned by a money transfer, with equality, hashing and
 * text all based on that one number.
 */
package unnamed;

public final class AutoValue_SendMoneyResult extends SendMoneyResult {

  public final String coreReferenceNumber;

  public AutoValue_SendMoneyResult(String coreReferenceNumber) {
    // Null is rejected at construction, so equals, hashCode and toString can use the field without
    // null checks.
    if (coreReferenceNumber == null) {
      throw new NullPointerException("Null coreReferenceNumber");
    }
    this.coreReferenceNumber = coreReferenceNumber;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof SendMoneyResult) {
      SendMoneyResult that = (SendMoneyResult) object;
      return coreReferenceNumber.equals(((AutoValue_SendMoneyResult) that).coreReferenceNumber);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // XOR with a fixed constant shifts the plain string hash, and equal numbers still give equal
    // hashes.
    return coreReferenceNumber.hashCode() ^ 0xf4243;
  }

  @Override
  public String toString() {
    return "SendMoneyResult{coreReferenceNumber=" + coreReferenceNumber + "}";
  }
}
