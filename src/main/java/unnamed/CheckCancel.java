/*
 * Navigation state carrying a detail JSON string, which getGo returns unchanged; the constructor
 * refuses null, so equality and hashing can use the string without null checks.
 */
package unnamed;

public final class CheckCancel extends EmitCheckState.GoState {
   public final String detailJSON;

   public CheckCancel(String detailJSON) {
      if (detailJSON == null) {
         throw new NullPointerException("Null detailJSON");
      } else {
         this.detailJSON = detailJSON;
      }
   }

   @Override
   public String getGo() {
      return this.detailJSON;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof EmitCheckState.GoState)) {
         return false;
      } else {
         EmitCheckState.GoState state = (EmitCheckState.GoState)other;
         return this.detailJSON.equals(((CheckCancel)state).detailJSON);
      }
   }

   @Override
   public int hashCode() {
      // The hash is the string hash XORed with 1000003, so a string hash of 0 gives 1000003.
      return this.detailJSON.hashCode() ^ 1000003;
   }

   @Override
   public String toString() {
      return CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithString("CheckCancel{detailJSON="), this.detailJSON, "}");
   }
}
