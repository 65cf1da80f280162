/*
 * Handles the end of a request in the adhesion flow. On success it ignores the response body and
 * builds email-data parameters from the activity's respondent user and self-management state. It
 * then puts a DatosEmailFragment in place of the current content, puts that change on the back
 * stack, and retitles the activity. On error it passes the response to
 * AdhesionActivity.handleError.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.AdhesionActivity;
import ar.bramevan.custom.adhesion.AutoValue_AdhesionDatosEmailNavigator;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailParameters;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailFragment;
import ar.bramevan.custom.selfManagement.$AutoValue_SelfManagementState;
import ar.bramevan.custom.selfManagement.SelfManagementState;

public class AdhesionNavigationCallback implements ReceiptCallback {
  public final AdhesionActivity activity;

  public AdhesionNavigationCallback(AdhesionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceiptReady(JsonObject responseData) {
    AdhesionActivity currentActivity = this.activity;
    RespondentUser respondentUser = currentActivity.mRespondentUser;
    SelfManagementState selfManagementState = currentActivity.mSelfManagementState;
    if (currentActivity == null) {
      throw null;
    }
    AutoValue_AdhesionDatosEmailNavigator navigator = new AutoValue_AdhesionDatosEmailNavigator(selfManagementState, respondentUser);

    $AutoValue_DatosEmailParameters.DatosEmailParametersBuilder builder = new $AutoValue_DatosEmailParameters.DatosEmailParametersBuilder();
    builder.setRespondentUser(respondentUser);
    builder.setSmTypeInt(6);
    // The state must be the AutoValue implementation, or this cast throws ClassCastException;
    // wasForATM is read straight from its field.
    builder.setResumenEnabled((($AutoValue_SelfManagementState) currentActivity.mSelfManagementState).wasForATM);
    builder.setEmailAddress(currentActivity.getString(R.string.first_entry_title));
    builder.selfManagementState = selfManagementState;
    builder.setShowIdResumen(false);

    // The navigator gets the same state and user objects as the parameters, so both see one
    // snapshot of the activity's fields.
    DatosEmailFragment emailFragment = DatosEmailFragment.newInstance(builder.build(), navigator);
    FragmentTransaction transaction = currentActivity.getSupportFragmentManager().beginTransaction();
    // Replacing rather than adding means the previous fragment in the container is removed from
    // view.
    transaction.replace(2131363123, emailFragment);
    // With the back-stack entry named "datosEmail", Back undoes the replace and the previous
    // fragment returns.
    transaction.addToBackStack("datosEmail");
    transaction.commit();

    // The title is set right after commit() is scheduled, so it can change before the new fragment
    // is attached.
    currentActivity.setTitle(currentActivity.getString(R.string.first_entry_title));
  }

  @Override
  public void onError(JsonObject responseData) {
    AdhesionActivity.handleError(activity, responseData);
  }
}
