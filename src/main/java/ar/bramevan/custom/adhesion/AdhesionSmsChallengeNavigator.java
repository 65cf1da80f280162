/*
 * Runs after the SMS challenge in adhesion. It fetches adhesion data for the stored respondent
 * user, then copies the incoming form with the verified phone number. It opens
 * AdhesionTermsAndConditionsActivity with the self-management state, the user and the updated form
 * as extras. The challenge activity is finished afterwards, so back from the terms screen does not
 * return to it. On failure the API error is shown on the hosting activity.
 */
package ar.bramevan.custom.adhesion;

import ar.bramevan.R;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.sms.$AutoValue_SmsCompleteParameters;
import ar.bramevan.custom.challenge.sms.SMSChallengeNavigator;

import com.google.auto.value.AutoValue;

import unnamed.CustomerRequests;
import unnamed.JsonObject;
import unnamed.NavigationParameters;
import unnamed.ReceiptCallback;

@AutoValue
public abstract class AdhesionSmsChallengeNavigator extends SMSChallengeNavigator {

    @Override
    public void navigate(Fragment navigationFragment, final NavigationParameters navigationParameters) {
        CustomerRequests.fetchAdhesionData(

                (($AutoValue_AdhesionSmsChallengeNavigator) this).mRespondentUser,
                (MacroAppCompatActivity) navigationFragment.getActivity(),

                new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject data) {
                        // Parameters must be the SMS-complete type. Its form is copied through
                        // toBuilder, so the original form is left as it was and the copy differs
                        // only in its phone.
                        $AutoValue_SmsCompleteParameters parameters
                                = ($AutoValue_SmsCompleteParameters) navigationParameters;
                        AdhesionForm.Builder adhesionFormBuilder =
                                parameters.adhesionForm.toBuilder();

                        String phone = parameters.phone;
                        $AutoValue_AdhesionForm.Builder formBuilder =
                                ($AutoValue_AdhesionForm.Builder) adhesionFormBuilder;
                        formBuilder.phone = phone;
                        AdhesionForm adhesionForm = formBuilder.build();

                        Fragment fragment = navigationFragment;
                        $AutoValue_AdhesionSmsChallengeNavigator adhesionSMSChallengeNavigator =
                                ($AutoValue_AdhesionSmsChallengeNavigator) AdhesionSmsChallengeNavigator.this;
                        Intent intent = new Intent(fragment.getActivity(),
                                AdhesionTermsAndConditionsActivity.class);

                        // Keys reuse AdhesionActivity's constants and the same selfManagementState
                        // literal that createIntent uses.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("selfManagementState",
                                adhesionSMSChallengeNavigator.mSelfManagementState);
                        bundle.putParcelable(AdhesionActivity.RESPONDENT_USER_KEY,
                                adhesionSMSChallengeNavigator.mRespondentUser);
                        bundle.putParcelable(AdhesionActivity.ADHESION_FORM_KEY,
                                adhesionForm);

                        intent.putExtras(bundle);
                        fragment.getActivity().startActivity(intent);
                        // The title is set on the current activity, and finish runs only after
                        // startActivity, so the terms screen replaces the challenge screen.
                        fragment.getActivity().setTitle(fragment.getActivity()
                                .getString(R.string.first_entry_title));
                        fragment.requireActivity().finish();
                    }

                    @Override
                    public void onError(JsonObject data) {

                        ((MacroAppCompatActivity) navigationFragment.getActivity()).showApiError(data, true);
                    }
                }
        );
    }


}
