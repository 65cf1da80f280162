/*
 * Holds a respondent user and an SMS type as a value object: the constructor rejects null for
 * either field, and equals, hashCode and toString all read both fields, so two instances with
 * equal fields behave as the same key.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

public final class CallValidateRetries extends RespondentSessionFactory {
   public final RespondentUser respondentUser;
   public final SmsType smType;

   public CallValidateRetries(RespondentUser respondentUser, SmsType smType) {
      // The null checks come before any assignment, so every built instance has both fields set
      // and equals and hashCode never meet a null field.
      if (respondentUser == null) {
         throw new NullPointerException("Null respondentUser");
      } else {
         this.respondentUser = respondentUser;
         if (smType == null) {
            throw new NullPointerException("Null smType");
         } else {
            this.smType = smType;
         }
      }
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         // Only another CallValidateRetries can be equal, and only when both respondentUser and
         // smType are equal.
         boolean result = other instanceof CallValidateRetries;
         boolean defaultResult = false;
         if (result) {
            CallValidateRetries that = (CallValidateRetries) other;
            result = defaultResult;
            if (this.respondentUser.equals(that.respondentUser)) {
               result = defaultResult;
               if (this.smType.equals(that.smType)) {
                  result = true;
               }
            }

            return result;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // Multiplication binds before XOR, so this is smType hash XOR ((respondentUser hash XOR
      // 1000003) times 1000003), with the product wrapping around in int.
      return this.smType.hashCode() ^ (this.respondentUser.hashCode() ^ 1000003) * 1000003;
   }

   @Override
   public String toString() {
      StringBuilder builder = CommonHelpers.newBuilderWithString("CallValidateRetries{respondentUser=");
      builder.append(this.respondentUser);
      builder.append(", smType=");
      builder.append(this.smType);
      builder.append("}");
      return builder.toString();
   }
}
