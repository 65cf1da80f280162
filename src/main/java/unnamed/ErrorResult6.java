/*
 * Holds a CMMError as the error outcome of a customer result type, with equality, hash and text
 * all derived from that one error.
 */
package unnamed;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.toc_rnp.selfie.results.ProcessCustomerTocRenaperNotAdheredInsertResetRes;

public final class ErrorResult6 extends ProcessCustomerTocRenaperNotAdheredInsertResetRes.Error {
   public final CMMError error;

   public ErrorResult6(CMMError error) {
      // A null error is rejected at construction, so the error field is always set and the other
      // methods can dereference it.
      if (error == null) {
         throw new NullPointerException("Null error");
      } else {
         this.error = error;
      }
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof ProcessCustomerTocRenaperNotAdheredInsertResetRes.Error) {
            ProcessCustomerTocRenaperNotAdheredInsertResetRes.Error other = (ProcessCustomerTocRenaperNotAdheredInsertResetRes.Error)o;
            if (this.error.equals(((ErrorResult6)other).error)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // XOR with a fixed constant keeps the hash a function of the error alone, so equal errors
      // give equal hashes, matching equals.
      return this.error.hashCode() ^ 1000003;
   }

   @Override
   public String toString() {
      return CommonHelpers.appendCMMErrorString(CommonHelpers.newBuilderWithString("Error{error="), this.error, "}");
   }
}
