/*
 * Immutable message state carrying a detail JSON string, with value equality on that string. The
 * constructor rejects null, so equals, hashCode and toString never meet a null field.
 */
package unnamed;

public final class RescueDetail extends EmitCheckState.MessageState {
  public final String detailJSON;

  public RescueDetail(String detailJSON) {
    if (detailJSON == null) {
      throw new NullPointerException("Null detailJSON");
    } else {
      this.detailJSON = detailJSON;
    }
  }

  @Override
  public String getMessage() {
    return this.detailJSON;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof RescueDetail) {
      RescueDetail state = (RescueDetail)((EmitCheckState.MessageState)other);
      return this.detailJSON.equals(state.detailJSON);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Hashes only detailJSON, matching equals, which compares only that field.
    return this.detailJSON.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    // For detailJSON "x" this builds Rescue{detailJSON=x}.
    return CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithString("Rescue{detailJSON="), this.detailJSON, "}");
  }
}
