/*
 * Value type for the query's error reply: one non-null CMMError, with equality, hash and text
 * built from that single field.
 */
package ar.bramevan.custom.adhesion.results;

import ar.bramevan.communication.CMMError;

/**
 * Error reply of the basic individual data query, holding the server's CMMError.
 */
public final class AutoValue_SingleSelectBasicIndividualDataAndCuitRes_ErrorResult extends SingleSelectBasicIndividualDataAndCuitRes.ErrorResult {

  public final CMMError error;

  public AutoValue_SingleSelectBasicIndividualDataAndCuitRes_ErrorResult(CMMError error) {
    // A null error is refused here, so equals and hashCode can call methods on it without a check.
    if (error == null) {
      throw new NullPointerException("Null error");
    }
    this.error = error;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AutoValue_SingleSelectBasicIndividualDataAndCuitRes_ErrorResult) {
      return this.error.equals(((AutoValue_SingleSelectBasicIndividualDataAndCuitRes_ErrorResult) o).error);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is (1 * 1000003) ^ error.hashCode(), so an error that hashes to 0 gives 1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.error.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ErrorResult{"
        + "error=" + error
        + "}";
  }
}
