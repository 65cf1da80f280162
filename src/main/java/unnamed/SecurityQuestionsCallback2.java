/*
 * Reacts to the server reply for a security question on the validation activity, always dismissing
 * the progress dialog before choosing what to show next.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.custom.securityQuestionsValidation.SecurityQuestionsValidationActivity;

public class SecurityQuestionsCallback2 implements ReceiptCallback {
   public final SecurityQuestionsValidationActivity validationActivity;

   public SecurityQuestionsCallback2(SecurityQuestionsValidationActivity validationActivity) {
      this.validationActivity = validationActivity;
   }

   @Override
   public void onError(JsonObject response) {
      ProgressDialogManager.getInstance().dismissDialog();
      this.validationActivity.showApiError(response, false);
   }

   @Override
   public void onReceiptReady(JsonObject jSONs) {
      String reachedFailedAttemps = null;
      ProgressDialogManager.getInstance().dismissDialog();

      try {
         // If this read throws JsonException, reachedFailedAttemps stays null and the flow
         // continues as if the limit was not reached.
         reachedFailedAttemps = jSONs.getJsonObject("generic").getString("reachedMaxFailedAttemps");
      } catch (JsonException e) {
         e.printStackTrace();
      }

      // Only the exact string "S" counts as the limit reached, and it replaces the question area
      // with a new SecurityQuestionsFragment.
      if (reachedFailedAttemps != null && reachedFailedAttemps.equals("S")) {
         SecurityQuestionsFragment questionsFragment = new SecurityQuestionsFragment();
         FragmentTransaction fragmentTransaction = this.validationActivity.getSupportFragmentManager().beginTransaction();
         fragmentTransaction.replace(R.id.security_questions_l, questionsFragment);
         fragmentTransaction.commit();
      } else if (this.validationActivity.failedAttempts < 2) {
         this.validationActivity.showNextQuestion();
      } else if (this.validationActivity.mFromSelfManagement) {
         // The dialog dismissed above is shown again while the email is submitted. Each nested
         // callback dismisses it before showing an error or the wrong-answers fragment.
         ProgressDialogManager.getInstance().showDialog(this.validationActivity);
         SelfManagementHelper.submitEmail("true", this.validationActivity, new ReceiptCallback() {
            @Override
            public void onError(JsonObject response) {
               ProgressDialogManager.getInstance().dismissDialog();
               SecurityQuestionsCallback2.this.validationActivity.showApiError(response, false);
            }

            @Override
            public void onReceiptReady(JsonObject response) {
               ProgressDialogManager.getInstance().dismissDialog();
               SecurityQuestionsValidationActivity.showWrongAnswersFragment(SecurityQuestionsCallback2.this.validationActivity);
            }
         });
      } else {
         SecurityQuestionsValidationActivity.showWrongAnswersFragment(this.validationActivity);
      }
   }
}
