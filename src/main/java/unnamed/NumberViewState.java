/*
 * Immutable value holding a loading flag and four UI messages, with value-style equality. The
 * constructor rejects null in any of the four message slots, so equals, hashCode and toString use
 * them without null checks.
 */
package unnamed;

import ar.bramevan.util.UIMessage;

public final class NumberViewState extends VerificationState.MessagesResult {
   public final UIMessage codeError;
   public final boolean isLoading;
   public final UIMessage numberError;
   public final UIMessage recodeError;
   public final UIMessage renumberError;

   public NumberViewState(boolean isLoading, UIMessage codeError, UIMessage numberError, UIMessage recodeError, UIMessage renumberError) {
      this.isLoading = isLoading;
      // Checks run in the order codeError, numberError, recodeError, renumberError, so the
      // exception names the first null one.
      if (codeError != null) {
         this.codeError = codeError;
         if (numberError != null) {
            this.numberError = numberError;
            if (recodeError != null) {
               this.recodeError = recodeError;
               if (renumberError != null) {
                  this.renumberError = renumberError;
               } else {
                  throw new NullPointerException("Null renumberError");
               }
            } else {
               throw new NullPointerException("Null recodeError");
            }
         } else {
            throw new NullPointerException("Null numberError");
         }
      } else {
         throw new NullPointerException("Null codeError");
      }
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof VerificationState.MessagesResult) {
         VerificationState.MessagesResult result = (VerificationState.MessagesResult) other;
         NumberViewState state = (NumberViewState) result;
         boolean equal;
         if (this.isLoading == state.isLoading && this.codeError.equals(state.codeError) && this.numberError.equals(state.numberError) && this.recodeError.equals(state.recodeError) && this.renumberError.equals(state.renumberError)) {
            equal = true;
         } else {
            equal = false;
         }

         return equal;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int loadingHash;
      if (this.isLoading) {
         // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
         loadingHash = 1231;
      } else {
         loadingHash = 1237;
      }

      // Each step multiplies the running hash by 1000003 and XORs in the next field, in
      // constructor-argument order, so equal states hash equally. Int overflow simply wraps.
      return ((((loadingHash ^ 1000003) * 1000003 ^ this.codeError.hashCode()) * 1000003 ^ this.numberError.hashCode()) * 1000003 ^ this.recodeError.hashCode()) * 1000003 ^ this.renumberError.hashCode();
   }

   @Override
   public String toString() {
      // Produces text such as Number{isLoading=false, codeError=..., ...}, using each message's
      // own toString.
      StringBuilder builder = CommonHelpers.newBuilderWithString("Number{isLoading=");
      builder.append(this.isLoading);
      builder.append(", codeError=");
      builder.append(this.codeError);
      builder.append(", numberError=");
      builder.append(this.numberError);
      builder.append(", recodeError=");
      builder.append(this.recodeError);
      builder.append(", renumberError=");
      builder.append(this.renumberError);
      builder.append("}");
      return builder.toString();
   }
}
