/*
 * Walks the user through choosing and answering security questions inside one content frame,
 * swapping fragments as each step finishes. It opens on an InputFragment. onContinue asks the
 * server for the question list and shows it in QuestionsFragment2, and onQuestionsAnswered moves
 * to a QuestionsFragment confirmation screen kept on the back stack. onQuestionsConfirmed first
 * obtains a security header and only then submits the answers. The static helpers take the
 * activity as an argument so callbacks can drive the screen, and errors or success replace the
 * content frame with a message fragment.
 */
package ar.bramevan.custom.securityQuestions.blanked.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.QuestionAnswer;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BSRequestManager;
import unnamed.AuthenticationHelper;
import unnamed.SecurityQuestionsCallback;
import unnamed.ReceiptCallback;
import unnamed.InputFragment;
import unnamed.QuestionsFragment;
import unnamed.JsonUtils;
import unnamed.QuestionsFragment2;
import unnamed.SecurityHeaderCallback2;
import unnamed.SecurityQuestionsHelper;
import unnamed.ProgressDialogManager;
import unnamed.JsonArray;
import unnamed.MacroUtils;
import unnamed.JsonObject;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.GeneralErrorFragment3;
import unnamed.GeneralOkFragment3;
import unnamed.ClickTracker2;
import unnamed.MassiveSelectQuestionRequest;

public class BlankedSecurityQuestionsActivity extends MacroAppCompatActivity implements InputFragment.InputFragmentListener,
        QuestionsFragment2.OnQuestionsAnsweredListener, QuestionsFragment.QuestionsListener,
        GeneralOkFragment3.OnGeneralOkFragmentInteractionListener, GeneralErrorFragment3.GeneralErrorListener {

    @Override
    public String getScreenTitle() {
        return "node106z@net.technisys.RF.50.09@PR.58@DB-MB-BI";
    }

    @Override
    public String getFunctionality() {
        return "RF-50-09";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558450);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = new InputFragment();
        fragmentTransaction.replace(R.id.frame_content, fragment);
        fragmentTransaction.commit();


        // When the session helper reports no soft token on this device, a no-connection dialog
        // with an empty message is shown right after the input fragment has been committed.
        if (!BanelcoSessionHelper.isSoftTokenMobile()) {
            showNoConnectionDialog("");
        }
    }

    /**
     * Replaces the content frame with an error fragment built from the error's message and its
     * severity as read by MacroUtils; the activity itself is passed as the last argument.
     */
    public static void showValidationError(BlankedSecurityQuestionsActivity context, JsonObject error) {
        context.showFragment(context.getErrorMessage(error), context.getString(2131952296), MacroUtils.getErrorSeverity(error), R.id.frame_content, context);
    }

    /**
     * Builds the ok fragment from two strings under the keys "okMsgDescription" and "bntText".
     * popBackStack2 and hideBackButton run before the transaction, so the ok fragment is committed
     * on top of whatever state they leave.
     */
    public static void showSuccessMessage(BlankedSecurityQuestionsActivity activity) {
        HashMap<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("okMsgDescription", activity.getString(2131955567));
        paramHashMap.put("bntText", activity.getString(2131952296));
        GeneralOkFragment3 okFragment = GeneralOkFragment3.newInstance(paramHashMap);

        activity.popBackStack2();
        activity.hideBackButton();

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.frame_content, okFragment);
        fragmentTransaction.commit();
    }

    /**
     * Nothing here dismisses the progress dialog; the outcome of sending the answers is handled by
     * the SecurityQuestionsCallback built on this activity.
     */
    public static void submitAnswers(final BlankedSecurityQuestionsActivity activity, ArrayList<QuestionAnswer> questionAnswers) {
        ProgressDialogManager.getInstance().showDialog(activity);

        SecurityQuestionsHelper.sendSecurityQuestionAnswers(questionAnswers, new SecurityQuestionsCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The click is reported to the tracker before handling. ClickTracker2.onMethodExit is
        // called on both the normal and the throwing path, so each tracked entry is closed.
        ClickTracker.onOptionsItemSelected(item);

        boolean isOnOptionsItemSelected = false;
        try {

            // The toolbar up arrow enabled in onCreate is treated as a back press. The item is
            // still passed to the superclass, and its return value becomes the result.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            isOnOptionsItemSelected = super.onOptionsItemSelected(item);
            ClickTracker2.onMethodExit(ClickTracker2.EventType.OptionsItemSelected);

            return isOnOptionsItemSelected;

        } catch (Throwable t) {
            // the tracked interaction is closed also when the handler throws
            ClickTracker2.onMethodExit(ClickTracker2.EventType.OptionsItemSelected);
            throw t;
        }

    }

    @Override
    public void onModoButtonClicked() {

    }

    /**
     * Retry ends the activity instead of repeating any request.
     */
    @Override
    public void onRetry() {
        finish();
    }

    /**
     * Loads the questions by building a request for the current customer and sending it
     * asynchronously. The progress dialog shown here is dismissed first in both branches of the
     * callback, before the screen changes.
     */
    @Override
    public void onContinue() {
        ProgressDialogManager.getInstance().showDialog(this);

        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject result) {
                ProgressDialogManager.getInstance().dismissDialog();

                // A missing "questionAnswers" array leaves the list empty. Otherwise each element
                // adds the object under its "questionAnswer" key, in array order.
                ArrayList<QuestionAnswer> questionAnswers = new ArrayList<>();
                JsonArray qaArray = result.getJsonArray("questionAnswers");
                int numberToBeAnswered = 0;
                if (qaArray != null) {

                    for (int i = 0; i < qaArray.size(); i++) {

                        JsonObject qaObject = qaArray.getJsonObject(i);

                        QuestionAnswer questionAnswer = new QuestionAnswer(qaObject.optJsonObject("questionAnswer"));

                        questionAnswers.add(questionAnswer);
                    }
                }

                // The count arrives as a string under generic.numberToBeAnswered. "3" becomes 3,
                // while a missing or empty value, or a non-numeric one such as "x" whose parse
                // failure is only printed, leaves it at 0.
                String strNumberToBeAnswered = (String) JsonUtils.getValueByPath("generic.numberToBeAnswered", result);

                if (!TextUtils.isEmpty(strNumberToBeAnswered)) {

                    try {
                        numberToBeAnswered = Integer.parseInt(strNumberToBeAnswered);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                showQuestionsFragment(BlankedSecurityQuestionsActivity.this, questionAnswers, numberToBeAnswered);
            }

            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(error, false);
            }
        };

        Customer customer = SecurityQuestionsHelper.createCustomer();

        MassiveSelectQuestionRequest requestBuilder = new MassiveSelectQuestionRequest(customer);

        // The request message is built with the same identifier string that getScreenTitle
        // returns.
        BSRequestManager.sendRequestAsync(requestBuilder.buildMessage("node106z@net.technisys.RF.50.09@PR.58@DB-MB-BI"), receiptCallback);
    }

    /**
     * Replaces the content frame with QuestionsFragment2, passing the list under "questions" and
     * the count under "numberToBeAnswered". No back-stack entry is added for this screen.
     */
    public static void showQuestionsFragment(BlankedSecurityQuestionsActivity activity, ArrayList<QuestionAnswer> questionAnswers, int numberToBeAnswered) {

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();

        Fragment fragment = new QuestionsFragment2();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("questions", questionAnswers);
        bundle.putInt("numberToBeAnswered", numberToBeAnswered);
        fragment.setArguments(bundle);

        fragmentTransaction.replace(R.id.frame_content, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Shows the chosen answers in a QuestionsFragment for confirmation. This transaction goes onto
     * the back stack under the name "InputFragment", so back returns to the question list.
     */
    @Override
    public void onQuestionsAnswered(final ArrayList<QuestionAnswer> questionAnswers) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = new QuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("questions", questionAnswers);
        fragment.setArguments(bundle);

        fragmentTransaction.replace(R.id.frame_content, fragment);
        fragmentTransaction.addToBackStack("InputFragment");

        fragmentTransaction.commit();
    }

    /**
     * Confirmation has two stages: a security header is fetched for the current user session, and
     * only when that succeeds are the answers submitted. A failure at that stage shows the
     * validation error instead.
     */
    @Override
    public void onQuestionsConfirmed(final ArrayList<QuestionAnswer> questionAnswers) {
        ProgressDialogManager.getInstance().showDialog(this);

        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject result) {
                // This dialog is dismissed before submitAnswers shows a new one, so the two stages
                // never stack two progress dialogs.
                ProgressDialogManager.getInstance().dismissDialog();

                submitAnswers(BlankedSecurityQuestionsActivity.this, questionAnswers);
            }

            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();

                showValidationError(BlankedSecurityQuestionsActivity.this, error);
            }
        };

        AuthenticationHelper.fetchSecurityHeader(
                BanelcoSessionHelper.buildUserSession(),
                this,
                new SecurityHeaderCallback2(this, receiptCallback));
    }

    /**
     * The ok fragment's button ends the activity.
     */
    @Override
    public void onBtn1Clicked() {
        finish();
    }
}
