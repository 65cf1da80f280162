package ar.bramevan.custom.adhesion.results;

/**
 * Reply of the basic individual data query that is neither data nor a server error. It holds
 * nothing.
 */
public final class AutoValue_SingleSelectBasicIndividualDataAndCuitRes_UnavailableResult extends SingleSelectBasicIndividualDataAndCuitRes.UnavailableResult {

  public AutoValue_SingleSelectBasicIndividualDataAndCuitRes_UnavailableResult() {
  }

  @Override
  public boolean equals(Object o) {
    return o == this || o instanceof SingleSelectBasicIndividualDataAndCuitRes.UnavailableResult;
  }

  @Override
  public int hashCode() {
    return 1;
  }

  @Override
  public String toString() {
    return "UnavailableResult{}";
  }
}
