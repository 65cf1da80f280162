/*
 * Immutable Empty state holding one required UIMessage; it equals another Empty whose message is
 * equal.
 */
package unnamed;

import ar.bramevan.util.UIMessage;

public final class AutoValue_UiMessageState_Empty extends UiMessageState.Empty {

  public final UIMessage message;

  public AutoValue_UiMessageState_Empty(UIMessage message) {
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof AutoValue_UiMessageState_Empty) {
      return message.equals(((AutoValue_UiMessageState_Empty) object).message);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // 0xf4243 is 1000003 in hex, the same mixing constant the other value classes use.
    return message.hashCode() ^ 0xf4243;
  }

  @Override
  public String toString() {
    return "Empty{message=" + message + "}";
  }
}
