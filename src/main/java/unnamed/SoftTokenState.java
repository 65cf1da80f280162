/*
 * Login step value that records whether the user has a soft token; two instances are equal exactly
 * when their flags match.
 */
package unnamed;

public final class SoftTokenState extends LoginStep.SoftTokenChecked {

   public final boolean hasSoftToken;

   public SoftTokenState(boolean hasSoftToken) {
      this.hasSoftToken = hasSoftToken;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof SoftTokenState) {
         SoftTokenState that = (SoftTokenState) o;
         return hasSoftToken == that.hasSoftToken;
      }
      return false;
   }

   @Override
   public int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode uses for true and false. XOR with a fixed
      // constant keeps equal flags hashing equally.
      return (hasSoftToken ? 1231 : 1237) ^ 0xf4243;
   }

   @Override
   public String toString() {
      return "HasSoftToken{hasSoftToken=" + hasSoftToken + "}";
   }
}
