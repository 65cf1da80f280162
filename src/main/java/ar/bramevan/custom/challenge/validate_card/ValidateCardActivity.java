/*
 * Hosts the card validation step. onCreate reads the initial parameters and a navigator from the
 * intent extras, sets the toolbar title, and places ValidateCardFragment in the main container
 * with this activity as its listener. When the fragment calls onCardValidated, the activity
 * numbers the card entries, builds a validation request from the respondent user and the operation
 * id of the earlier card lookup, and runs it through callbacks that wrap this activity. Errors are
 * shown either as GeneralErrorFragment3 in the same container or as a status dialog.
 * onBackPressed, onRetry and onCardValidated cast and read mvalidateCardParameters directly, so
 * onCreate must have set it from the extras first.
 */
package ar.bramevan.custom.challenge.validate_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;
import ar.bramevan.custom.challenge.validate_card.result.$AutoValue_SingleSelectCardDbToValidateRes_Success;
import ar.bramevan.custom.challenge.validate_card.values.$AutoValue_StructureCardNumber;
import ar.bramevan.custom.challenge.validate_card.values.$AutoValue_ValidateCardParameters;
import ar.bramevan.custom.challenge.validate_card.values.StringEntry;
import ar.bramevan.custom.challenge.validate_card.values.StructureCardNumber;
import ar.bramevan.custom.challenge.validate_card.values.ValidateCardParameters;
import ar.bramevan.custom.selfManagement.SelfManagementActivity;
import ar.bramevan.custom.softToken.SoftTokenAdminActivity;
import ar.bramevan.custom.softToken.values.SoftTokenManagementState;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BSEnumLookup;
import unnamed.CardDbValidationRequest;
import unnamed.GeneralErrorFragment3;
import unnamed.JsonObject;
import unnamed.MacroUtils;
import unnamed.ProgressDialogManager;
import unnamed.SmsType;
import unnamed.ValidateCardCallback;
import unnamed.ValidateCardFragment;
import unnamed.ValidationResultCallback;

public class ValidateCardActivity
        extends MacroAppCompatActivity
    implements GeneralErrorFragment3.GeneralErrorListener, OnValidateCardListener {

  /**
   * Returned by getFunctionality.
   */
  public static final String FUNCTIONALITY = "53-01";
  /**
   * Returned by getScreenTitle.
   */
  public static final String REGISTRATION_CHANNEL = "node2z@net.technisys.RF.53.01@PR.58@DB-MB-BI";
  /**
   * Back stack entry name used when the validation fragment is added in onCreate.
   */
  private static final String TAG_VALIDATE_CARD_FAGMENT = "ValidateCard";

  public ValidateCardFragment mValidateCardFragment;
  public ValidateCardParameters mvalidateCardParameters;
  public String mTitle;
  public ValidateCardNavigator mNavigator;
  /**
   * Enum lookup source from which showFailAttemptError takes its message texts.
   */
  public GetEnumRes.Success mSuccessEnum;

  @Override
  public void onBackPressed() {
    FragmentManager fm = getSupportFragmentManager();
    List<Fragment> fragments = fm.getFragments();
    // Takes the topmost fragment, or null when the manager holds none.
    Fragment frg = fragments.size() - 1 >= 0 ? fragments.get(fragments.size() - 1) : null;

    SmsType smType = (($AutoValue_ValidateCardParameters) mvalidateCardParameters).smType;
    // For adhesion, self-management is reopened with the saved selfManagementState, but only while
    // the validation fragment is on top.
    if (SmsType.adhesion == smType) {
      if (frg instanceof ValidateCardFragment) {
        Intent intent = new Intent(this, SelfManagementActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable(
                "selfManagementState",
                (($AutoValue_ValidateCardParameters) mvalidateCardParameters).selfManagementState);
        intent.putExtras(bundle);

        startActivity(intent);
      }
    } else if (SmsType.consolidada == smType || SmsType.wallet == smType) {
      finish();
      Intent intent =
          SoftTokenAdminActivity.createIntentForState(
              (($AutoValue_ValidateCardParameters) mvalidateCardParameters).softTokenManagementState.toBuilder()
                  .setIsBack(true)
                  .build(), this);
      int intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
      intent.setFlags(intentFlags);
      startActivity(intent);
    }

    // Runs for every SMS type, after any activity started above.
    super.onBackPressed();
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Extras may be absent. In that case the parameters, title and navigator all stay null.
    Bundle bundle = getIntent().getExtras();
    int layout;
    layout = 2131558429;
    setContentView(layout);

    if (bundle != null) {
      mvalidateCardParameters = bundle.getParcelable("initialParameters");
      mTitle = (($AutoValue_ValidateCardParameters) mvalidateCardParameters).title;
      mNavigator = bundle.getParcelable("navigator");
    }

    Toolbar myToolbar = findViewById(R.id.toolbar);

    // The title comes from the parameters, so it is null when there were no extras.
    myToolbar.setTitle(mTitle);
    setSupportActionBar(myToolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Passing this activity as the listener routes the fragment's onCardValidated back here.
    mValidateCardFragment =
        ValidateCardFragment.newInstance(mvalidateCardParameters, this);

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.main_container, mValidateCardFragment);
    transaction.addToBackStack(TAG_VALIDATE_CARD_FAGMENT);
    transaction.commit();

    this.setTitle(mTitle);
  }

  @Override
  public void onRetry() {
    // For consolidada, the caller receives RESULT_OK and this screen closes. Every other type logs
    // out.
    if (SmsType.consolidada == (($AutoValue_ValidateCardParameters) mvalidateCardParameters).smType) {
      setResult(Activity.RESULT_OK);
      finish();
    } else {
      logout();
    }
  }

  /**
   * Replaces the container with the error screen: message, button text and the severity that
   * picks its icon. The listener gets onRetry when the button is pressed.
   */
  public void showErrorFragment(String message, String buttonText, MacroUtils.Severity severity,
      int containerId, GeneralErrorFragment3.GeneralErrorListener listener) {
    Bundle args = new Bundle();
    args.putString(GeneralErrorFragment3.ARG_PARAM1, message);
    args.putString(GeneralErrorFragment3.ARG_PARAM2, buttonText);
    // The severity travels as its enum name string.
    args.putString(GeneralErrorFragment3.ARG_PARAM3, severity.toString());
    GeneralErrorFragment3 fragment = new GeneralErrorFragment3();
    fragment.setArguments(args);
    fragment.mListener = listener;
    // commitAllowingStateLoss lets the error screen replace the container even if the activity
    // state has already been saved, for example when a response arrives late.
    getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
  }

  @Override
  public String getFunctionality() {
    return FUNCTIONALITY;
  }

  @Override
  public String getScreenTitle() {
    return REGISTRATION_CHANNEL;
  }

  /**
   * Static helper that needs the activity passed in. It closes the progress dialog and then shows
   * the error screen. The message and severity are taken from the response, and the activity is
   * the listener, so the button leads to onRetry.
   */
  public static void showServiceError(
      final ValidateCardActivity validateCardActivity, JsonObject response) {
    ProgressDialogManager.getInstance().dismissDialog();
    validateCardActivity.showErrorFragment(
        validateCardActivity.getErrorMessage(response),
        validateCardActivity.getString(2131952248),
        MacroUtils.getErrorSeverity(response),
        R.id.main_container,
        validateCardActivity);
  }

  /**
   * Both branches close the progress dialog first. At the attempt limit, a full error screen whose
   * button leads to onRetry replaces the form. Below the limit, only a status dialog with the
   * fail-attempt text appears, and its result goes to finishIf with false.
   */
  public final void showFailAttemptError(final boolean maxFailAttempts) {
    if (maxFailAttempts) {
      String errorMessage = BSEnumLookup.findLongDesc(mSuccessEnum, "MM_MAX_ATTEMPT_TD_ADH");
      MacroUtils.Severity errorSeverity = MacroUtils.Severity.ERROR;
      ProgressDialogManager.getInstance().dismissDialog();
      showErrorFragment(errorMessage, getString(2131951984), errorSeverity, R.id.main_container, this);
    } else {
      String errorMessage = BSEnumLookup.findLongDesc(mSuccessEnum, "MM_FAIL_ATTEMPT_TD_ADH");
      MacroUtils.Severity errorSeverity = MacroUtils.Severity.ERROR;
      ProgressDialogManager.getInstance().dismissDialog();
      showStatusDialog(errorMessage, errorSeverity, 2131952248, result -> finishIf(false, result));
    }
  }

  @Override
  public void onCardValidated(StructureCardNumber structureCardNumber) {
    // Progress stays visible until a result or error path closes it.
    ProgressDialogManager.getInstance().showDialog(this);

    List<StringEntry> lstCard = new ArrayList<>();
    StringEntry temp;
    $AutoValue_StructureCardNumber cardNumber = ($AutoValue_StructureCardNumber) structureCardNumber;
    // Entries are numbered by position starting at 1, so cards "1234" and "5678" become
    // ("1234","1") and ("5678","2"). A null entry from create is dropped, but the index still
    // advances: if the second card yields null, the third is still numbered "3".
    for (int i = 0; i < cardNumber.numerosTarjeta.size(); i++) {
      temp = StringEntry.create(cardNumber.numerosTarjeta.get(i), String.valueOf(i + 1));
      if ((temp != null)) {
        lstCard.add(temp);
      }
    }
    ValidateCardParameters mlocalvalidateCardParameters = mvalidateCardParameters;
    $AutoValue_ValidateCardParameters parameters = ($AutoValue_ValidateCardParameters) mlocalvalidateCardParameters;
    $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) parameters.respondentUser;

    // The request carries a customer built from the respondent's id type and number with
    // "RETAIL_BANKING", the user id, the operation id from the earlier card lookup, and the
    // numbered cards. Its outcome reaches this activity through ValidateCardCallback wrapped in
    // ValidationResultCallback.
    new CardDbValidationRequest(
            Customer.createCustomer(
                respondentUser.idType,
                respondentUser.idNumber,
                "RETAIL_BANKING"),
            respondentUser.userId,
            (($AutoValue_SingleSelectCardDbToValidateRes_Success) parameters.sucessCardDb).operationId,
                lstCard)
            .execute(new ValidationResultCallback(new ValidateCardCallback(this)));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Part of the Parcelable contract inherited from the listener interface. No fields are written.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
  }
}
