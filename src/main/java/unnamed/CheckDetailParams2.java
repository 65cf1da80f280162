package unnamed;

public final class CheckDetailParams2 extends EmitCheckState.ActionState {
  public final String detailJSON;
  public final String checkId;

  public CheckDetailParams2(String detailJSON, String checkId) {
    // Rejects null for either field at construction, so equals, hashCode and the getters can
    // dereference both without checks.
    if (detailJSON == null) {
      throw new NullPointerException("Null detailJSON");
    } else {
      this.detailJSON = detailJSON;
      if (checkId == null) {
        throw new NullPointerException("Null checkId");
      } else {
        this.checkId = checkId;
      }
    }
  }

  @Override
  public String getAction() {
    return checkId;
  }

  @Override
  public String getActionLabel() {
    return detailJSON;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof CheckDetailParams2) {
      EmitCheckState.ActionState that = (EmitCheckState.ActionState) o;
      return this.detailJSON.equals(((CheckDetailParams2) that).detailJSON) && this.checkId.equals(((CheckDetailParams2) that).checkId);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Multiplication binds tighter than XOR, so this is ((detailJSON hash ^ 1000003) * 1000003) ^
    // checkId hash, with int overflow wrapping.
    return (this.detailJSON.hashCode() ^ 1000003) * 1000003 ^ this.checkId.hashCode();
  }

  @Override
  public String toString() {
    return "Give{detailJSON=" + this.detailJSON + ", checkId=" + this.checkId + "}";
  }
}
