/*
 * Holds one JSON detail string as an ErrorDetailState and returns it from getDetail. Equality and
 * hashing depend only on that string.
 */
package unnamed;

public final class CancelCessionDetail extends EmitCheckState.ErrorDetailState {
  public final String detailJSON;

  public CancelCessionDetail(String detailJSON) {
    // Rejecting null here lets equals and hashCode call methods on detailJSON without checks.
    if (detailJSON == null) {
      throw new NullPointerException("Null detailJSON");
    }
    this.detailJSON = detailJSON;
  }

  @Override
  public String getDetail() {
    return detailJSON;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ErrorDetailState is compared, not only this class, through its getDetail value.
    if (o instanceof EmitCheckState.ErrorDetailState) {
      EmitCheckState.ErrorDetailState that = (EmitCheckState.ErrorDetailState) o;
      return detailJSON.equals(that.getDetail());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= detailJSON.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CancelCession{" + "detailJSON=" + detailJSON + "}";
  }

}
