/*
 * Value object of the emit check state, holding the session, the account list and three BSEnum
 * lists returned by the DataState getters. getFirstBsEnums gives characterTypeEnums,
 * getSecondBsEnums gives checkTypeEnums and getThirdBsEnums gives reasonSentCheckEnums. The
 * constructor keeps the list references as given, so changes made to those lists elsewhere show
 * through the getters, equals and hashCode. equals, hashCode and toString all cover the same five
 * fields.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.ECheckAccount;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;

import java.util.ArrayList;

public final class EmissionData extends EmitCheckState.DataState {
   public final UserSession session;
   public final ArrayList<ECheckAccount> accounts;
   public final ArrayList<BSEnum> characterTypeEnums;
   public final ArrayList<BSEnum> checkTypeEnums;
   public final ArrayList<BSEnum> reasonSentCheckEnums;

   public EmissionData(UserSession session, ArrayList<ECheckAccount> accounts, ArrayList<BSEnum> characterTypeEnums, ArrayList<BSEnum> checkTypeEnums, ArrayList<BSEnum> reasonSentCheckEnums) {
      // Arguments are checked in declaration order, and the first null one throws
      // NullPointerException naming it, so a null session is reported even when later arguments
      // are also null.
      if (session == null) {
         throw new NullPointerException("Null session");
      } else {
         this.session = session;
         if (accounts == null) {
            throw new NullPointerException("Null accounts");
         } else {
            this.accounts = accounts;
            if (characterTypeEnums == null) {
               throw new NullPointerException("Null characterTypeEnums");
            } else {
               this.characterTypeEnums = characterTypeEnums;
               if (checkTypeEnums == null) {
                  throw new NullPointerException("Null checkTypeEnums");
               } else {
                  this.checkTypeEnums = checkTypeEnums;
                  if (reasonSentCheckEnums == null) {
                     throw new NullPointerException("Null reasonSentCheckEnums");
                  } else {
                     this.reasonSentCheckEnums = reasonSentCheckEnums;
                  }
               }
            }
         }
      }
   }

   @Override
   public ArrayList<ECheckAccount> getAccounts() {
      return this.accounts;
   }

   @Override
   public ArrayList<BSEnum> getFirstBsEnums() {
      return this.characterTypeEnums;
   }

   @Override
   public ArrayList<BSEnum> getSecondBsEnums() {
      return this.checkTypeEnums;
   }

   @Override
   public ArrayList<BSEnum> getThirdBsEnums() {
      return this.reasonSentCheckEnums;
   }

   @Override
   public UserSession getSession() {
      return this.session;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof EmitCheckState.DataState) {
         EmissionData that = (EmissionData)(EmitCheckState.DataState)other;
         // Each field is compared with its own equals, so lists holding equal elements in the same
         // order count as equal.
         return this.session.equals(that.session)
               && this.accounts.equals(that.accounts)
               && this.characterTypeEnums.equals(that.characterTypeEnums)
               && this.checkTypeEnums.equals(that.checkTypeEnums)
               && this.reasonSentCheckEnums.equals(that.reasonSentCheckEnums);
      }
      return false;
   }

   @Override
   public int hashCode() {
      int sessionHash = this.session.hashCode();
      int accountsHash = this.accounts.hashCode();
      int characterHash = this.characterTypeEnums.hashCode();
      int checkHash = this.checkTypeEnums.hashCode();
      // Starts from the session hash xor 1000003; for each later field it multiplies by 1000003 in
      // wrapping int arithmetic and xors in that field's hash, so the order of the fields affects
      // the result.
      return ((((sessionHash ^ 1000003) * 1000003 ^ accountsHash) * 1000003 ^ characterHash) * 1000003 ^ checkHash) * 1000003 ^ this.reasonSentCheckEnums.hashCode();
   }

   @Override
   public String toString() {
      // Produces Emission{session=..., accounts=..., characterTypeEnums=..., checkTypeEnums=...,
      // reasonSentCheckEnums=...} using each field's own toString.
      StringBuilder builder = CommonHelpers.newBuilderWithString("Emission{session=");
      builder.append(this.session);
      builder.append(", accounts=");
      builder.append(this.accounts);
      builder.append(", characterTypeEnums=");
      builder.append(this.characterTypeEnums);
      builder.append(", checkTypeEnums=");
      builder.append(this.checkTypeEnums);
      builder.append(", reasonSentCheckEnums=");
      builder.append(this.reasonSentCheckEnums);
      builder.append("}");
      return builder.toString();
   }
}
