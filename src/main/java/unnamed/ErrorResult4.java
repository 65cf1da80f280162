/*
 * Failure result that wraps one error object and rejects null, with equality, hash and text form
 * all taken from that error.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public final class ErrorResult4 extends ValidationResult.Failure {
   public final CMMError error;

   public ErrorResult4(CMMError error) {
      // Rejecting null here lets equals, hashCode and toString use the error without null checks.
      if (error != null) {
         this.error = error;
      } else {
         throw new NullPointerException("Null error");
      }
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof ValidationResult.Failure) {
         ValidationResult.Failure failure = (ValidationResult.Failure)other;
         return this.error.equals(((ErrorResult4)failure).error);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The error's hash XORed with a fixed constant.
      return this.error.hashCode() ^ 1000003;
   }

   @Override
   public String toString() {
      StringBuilder builder = CommonHelpers.newBuilderWithString("Error{error=");
      return CommonHelpers.appendCMMErrorString(builder, this.error, "}");
   }
}
