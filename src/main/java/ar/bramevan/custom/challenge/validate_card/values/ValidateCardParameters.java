/*
 * Declares the parcelable value type for card-validation inputs. It exposes seven of its fields
 * through getters that cast this object to $AutoValue_ValidateCardParameters and read the matching
 * public field. The title field has no getter here.
 */
package ar.bramevan.custom.challenge.validate_card.values;

import android.os.Parcelable;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.validate_card.result.SingleSelectCardDbToValidateRes;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;
import ar.bramevan.custom.selfManagement.SelfManagementState;
import ar.bramevan.custom.softToken.values.SoftTokenManagementState;

import unnamed.SmsType;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ValidateCardParameters implements Parcelable {
  // Fields live in $AutoValue_ValidateCardParameters; these read them for callers that hold the
  // abstract type.

  public SingleSelectCardDbToValidateRes.Success getSucessCardDb() {
    // This returns null when no card lookup result was supplied. The same holds for every getter
    // below except getRespondentUser, whose field the constructor requires to be non-null.
    return (($AutoValue_ValidateCardParameters) this).sucessCardDb;
  }

  public SmsType getSmType() {
    return (($AutoValue_ValidateCardParameters) this).smType;
  }

  public SelfManagementState getSelfManagementState() {
    return (($AutoValue_ValidateCardParameters) this).selfManagementState;
  }

  public SoftTokenManagementState getSoftTokenManagementState() {
    return (($AutoValue_ValidateCardParameters) this).softTokenManagementState;
  }

  public LoginParameters getLoginParameters() {
    return (($AutoValue_ValidateCardParameters) this).loginParameters;
  }

  public LoginManagementState getLoginManagementState() {
    return (($AutoValue_ValidateCardParameters) this).loginManagementState;
  }

  public RespondentUser getRespondentUser() {
    return (($AutoValue_ValidateCardParameters) this).respondentUser;
  }

}
