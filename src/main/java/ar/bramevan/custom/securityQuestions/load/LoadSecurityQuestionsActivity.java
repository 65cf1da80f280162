/*
 * Lets the user answer security questions handed in by the launching intent, confirm the answers
 * and submit them, all inside one content frame. onCreate reads the list and the required count
 * and opens QuestionsFragment2 directly. onQuestionsAnswered pushes a QuestionsFragment
 * confirmation screen onto the back stack. onQuestionsConfirmed sends the answers and shows either
 * a success or an error fragment, with no other request made before the submission.
 */
package ar.bramevan.custom.securityQuestions.load;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.QuestionAnswer;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.MacroUtils;
import unnamed.ReceiptCallback;
import unnamed.QuestionsFragment;
import unnamed.QuestionsFragment2;
import unnamed.SecurityQuestionsHelper;
import unnamed.ProgressDialogManager;
import unnamed.JsonObject;
import unnamed.GeneralErrorFragment3;
import unnamed.ClickTracker;
import unnamed.GeneralOkFragment3;
import unnamed.ClickTracker2;

public class LoadSecurityQuestionsActivity extends MacroAppCompatActivity implements QuestionsFragment2.OnQuestionsAnsweredListener,
        QuestionsFragment.QuestionsListener, GeneralOkFragment3.OnGeneralOkFragmentInteractionListener, GeneralErrorFragment3.GeneralErrorListener {

    /**
     * Question list and required answer count copied from the launching intent; they stay null and
     * 0 when the "extraData" bundle is absent.
     */
    public ArrayList<QuestionAnswer> mQuestionAnswers;
    public int mNumberToBeAnswered;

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
        setContentView(2131558501);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The keys differ between reading and passing on. The count is read from
        // "generic.numberToBeAnswered" and the list from "questionAnswers", while the fragment
        // receives them as "numberToBeAnswered" and "questions".
        Bundle bundle = getIntent().getBundleExtra("extraData");
        if (bundle != null) {
            mNumberToBeAnswered = bundle.getInt("generic.numberToBeAnswered");
            mQuestionAnswers = bundle.getParcelableArrayList("questionAnswers");
        }

        // The fields are forwarded even when the bundle was missing, so the fragment can receive a
        // null list and a count of 0.
        ArrayList<QuestionAnswer> qas = mQuestionAnswers;
        int nTBA = mNumberToBeAnswered;
        Fragment fragment = new QuestionsFragment2();
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putParcelableArrayList("questions", qas);
        argumentsBundle.putInt("numberToBeAnswered", nTBA);
        fragment.setArguments(argumentsBundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onModoButtonClicked() {

    }

    /**
     * Replaces the content frame with an error fragment built from the error's message and
     * severity, passing this activity as the last argument.
     */
    public static void showValidationError(LoadSecurityQuestionsActivity context, JsonObject error) {
        context.showFragment(context.getErrorMessage(error), context.getString(2131952296), MacroUtils.getErrorSeverity(error), R.id.frame_content, context);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The click is tracked first, and the exit event is reported on both the returning and the
        // throwing path.
        ClickTracker.onOptionsItemSelected(item);

        boolean isOnOptionsItemSelected = false;
        try {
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

    /**
     * Retry closes the activity rather than resending the answers.
     */
    @Override
    public void onRetry() {
        finish();
    }

    /**
     * popBackStack2 and hideBackButton run before the ok fragment, built from "okMsgDescription"
     * and "bntText", replaces the content.
     */
    public static void showSuccessMessage(LoadSecurityQuestionsActivity activity) {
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
     * The confirmation screen is added to the back stack under the name "InputFragment", so back
     * returns to the question list.
     */
    @Override
    public void onQuestionsAnswered(ArrayList<QuestionAnswer> questionAnswers) {
        Fragment fragment = new QuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("questions", questionAnswers);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_content, fragment);
        fragmentTransaction.addToBackStack("InputFragment");
        fragmentTransaction.commit();
    }

    /**
     * Answers are sent at once. The progress dialog is dismissed in both outcomes before the
     * success or error fragment is shown.
     */
    @Override
    public void onQuestionsConfirmed(ArrayList<QuestionAnswer> questionAnswers) {
        ProgressDialogManager.getInstance().showDialog(this);

        SecurityQuestionsHelper.sendSecurityQuestionAnswers(questionAnswers, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject result) {
                ProgressDialogManager.getInstance().dismissDialog();

                showSuccessMessage(LoadSecurityQuestionsActivity.this);
            }

            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();

                showValidationError(LoadSecurityQuestionsActivity.this, error);
            }
        });
    }

    /**
     * The ok fragment's button ends the activity.
     */
    @Override
    public void onBtn1Clicked() {
        finish();
    }
}
