/*
 * Runs a security-question check. onCreate reads options from the "extraData" bundle, or from a
 * parcelable parameter when smType is 7 or 9. It takes a pending result callback from
 * CallbackRegistry, then shows either a fragment for the no-answers case or the first stored
 * question. Each answer goes through submitAnswer, which sends a validation request; correct
 * answers advance through showNextQuestion until mCorrectQuestions reaches mTotalCorrectQuestions,
 * and a wrong answer sends a failed-attempt request instead. Completion goes through mCallback
 * when one was registered, otherwise through setResult and finish, and every screen replaces the
 * previous one in the same container.
 */
package ar.bramevan.custom.securityQuestionsValidation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.QuestionAnswer;
import ar.bramevan.custom.securityQuestions.load.LoadSecurityQuestionsActivity;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.CallbackRegistry;
import unnamed.ConfigManager3;
import unnamed.Functionality;
import unnamed.FunctionalityPrefs;
import unnamed.InsertQuestionAnswerFailedRequest;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.MassiveSelectQuestionRequest;
import unnamed.MessageBuilder;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.SecurityQuestionConfig;
import unnamed.SecurityQuestionFragment;
import unnamed.SecurityQuestionsAnswerCallback;
import unnamed.SecurityQuestionsCallback2;
import unnamed.SecurityQuestionsFragment;
import unnamed.SecurityQuestionsHelper;
import unnamed.SecurityQuestionsValidationFragment;
import unnamed.SecurityQuestionsValidationListener;
import unnamed.ValidateQuestionAnswersRequest;
import unnamed.WrappedException2;
import unnamed.WrongSecurityQuestionsFragment;

public class SecurityQuestionsValidationActivity extends MacroAppCompatActivity implements SecurityQuestionFragment.Listener, WrongSecurityQuestionsFragment.WrongSecurityQuestionsListener, SecurityQuestionsFragment.OnMaxWrongAnswersListener, SecurityQuestionsValidationFragment.OnValidationListener {
    public static final String ARG_EXECUTING_OP_ID = "executingOpId";
    public static final String ARG_SELF_MANAGEMENT = "selfManagement";
    public static final String ARG_SHOW_SECURITY_LOADING_ON_FINISH = "showSecurityLoadingOnFinish";
    public static final String ARG_SOFT_TOKEN_ADMIN = "softTokenAdmin";
    public static final String ARG_TITLE = "title";
    public static final String CHANNEL = "node2z@net.technisys.RF.50.11@PR.58@DB-MB-BI";
    public static final String FORGOT_USER_PASS_PARM = "forgotUserPassParm";
    public static final String FUNCTIONALITY = "50-11";
    /**
     * Result code set by onContinueClicked for self-management flows when no callback is
     * registered.
     */
    public static final int RESULT_ERROR = 99;
    public static final String SM_TYPE_KEY = "smType";
    /**
     * Incremented on each wrong answer in submitAnswer.
     */
    public int failedAttempts;
    /**
     * Read from CallbackRegistry.pendingCallbacks under key 103 in onCreate; null when nothing was
     * registered, which makes completion fall back to setResult and finish.
     */
    public CallbackRegistry.ResultCallback2 mCallback;
    public int mCorrectQuestions;
    public String mExecutingOpId;
    public boolean mFromSelfManagement;
    public boolean mFromSoftTokenAdmin;
    public boolean mHasQuestionAnswers;
    /**
     * Stored question answers, indexed by questionIdToShow; each entry holds a "questionAnswer"
     * object with "questionText" and "sQuestionId".
     */
    public JsonArray mQuestions;
    public SecurityQuestionsValidationParam mSecurityQuestionsValidationParam;
    public boolean mShowSecurityLoadingOnFinish;
    /**
     * Stays -1 when the extra is absent; the values 7 and 9 select the parcelable-parameter
     * branches in onCreate and onBackPressed.
     */
    public int mSmType;
    public int mTotalCorrectQuestions;
    /**
     * Passed to the next SecurityQuestionFragment; set on a wrong answer and cleared on a correct
     * one.
     */
    public boolean mWrongAnswer;
    public int questionIdToShow;

    /**
     * Hides the back button and replaces the container's content with
     * WrongSecurityQuestionsFragment, passing mFromSelfManagement as "fromSelfManagement".
     */
    public static void showWrongAnswersFragment(SecurityQuestionsValidationActivity activity) {
        activity.hideBackButton();
        Fragment fragment = new WrongSecurityQuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromSelfManagement", activity.mFromSelfManagement);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(2131363123, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Called when the question answers of the customer have been loaded.
     */
    public static void handleQuestionsLoaded(SecurityQuestionsValidationActivity activity, JsonObject data) {
        Bundle extra = new Bundle();
        // Only the exact string "1" counts as having questions; a null or any other value gives
        // false.
        boolean hasQuestionAnswers = "1".equals(JsonUtils.getValue("generic.hasSecurityQuestions", data));

        extra.putBoolean("generic.hasSecurityQuestions", hasQuestionAnswers);

        String questionsAnswered = (String) JsonUtils.getValue("generic.numberToBeAnswered", data);
        int numberAnswered = 0;

        // A missing or empty count stays 0, and a non-numeric one such as "two" is caught and also
        // leaves 0.
        if (!TextUtils.isEmpty(questionsAnswered)) {
            try {
                numberAnswered = Integer.parseInt(questionsAnswered);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        extra.putInt("generic.numberToBeAnswered", numberAnswered);


        ArrayList<QuestionAnswer> questionAnswers = new ArrayList<>();
        JsonArray questionAnswersJson;
        questionAnswersJson =
                data.optJsonArray("questionAnswers");

        if (questionAnswersJson != null) {
            for (int i = 0; i < questionAnswersJson.size(); i++) {
                // Each array element is unwrapped from its "questionAnswer" key before a
                // QuestionAnswer is built from it.
                questionAnswers.add(new QuestionAnswer(questionAnswersJson.optJsonObject(i).optJsonObject("questionAnswer")));
            }
        }

        extra.putParcelableArrayList("questionAnswers", questionAnswers);

        // When answers already exist the user only gets a message dialog; otherwise
        // LoadSecurityQuestionsActivity receives the bundle, and its result returns through
        // onActivityResult with request code 100.
        if (extra.getBoolean("generic.hasSecurityQuestions")) {
            String title = activity.getString(R.string.security_questions_title_valid);
            String message = activity.getString(R.string.see_my_answers_message);
            activity.showMessageDialog(title, message, true);
        }
        else {
            Intent intent =
                    new Intent(activity, LoadSecurityQuestionsActivity.class);
            intent.putExtra("extraData", extra);
            activity.startActivityForResult(intent, 100);
        }

    }

    /**
     * Dismiss the dialog and close the activity.
     */
    public void finishAfterCallback(Object successObject) {
        // Runs as the continuation handed to mCallback, so the progress dialog shown before
        // invoking the callback is closed here.
        ProgressDialogManager.getInstance().dismissDialog();
        finish();
    }

    @Override
    public void onMaxWrongAnswers() {
        // Hitting the wrong-answer limit goes to logout instead of returning a result.
        logout();
    }

    /**
     * Shows a progress dialog and requests the customer's questions again with
     * MassiveSelectQuestionRequest on its own channel string; SecurityQuestionsValidationListener
     * handles the response.
     */
    @Override
    public void onContinue() {
        ProgressDialogManager.getInstance().showDialog(this);
        SecurityQuestionsValidationListener listener = new SecurityQuestionsValidationListener(this);
        Customer customer = SecurityQuestionsHelper.createCustomer();
        BSRequestManager.sendRequestAsync(new MassiveSelectQuestionRequest(customer).buildMessage("node106z@net.technisys.RF.50.09@PR.58@DB-MB-BI"), listener);
    }

    /**
     * Reads the entry at questionIdToShow and advances the index before building the fragment. If
     * the entry lacks the expected keys, the WrappedException2 is printed, the index is not
     * advanced and the current screen stays. Example: with three stored entries and
     * mTotalCorrectQuestions 2, entries 0 and 1 are shown and entry 2 never is.
     */
    public void showNextQuestion() {
        try {
            String question = mQuestions.getJsonObject(questionIdToShow).optJsonObject("questionAnswer").getString("questionText");
            String questionNumber = mQuestions.getJsonObject(questionIdToShow).optJsonObject("questionAnswer").getString("sQuestionId");
            questionIdToShow++;
            SecurityQuestionFragment fragment = SecurityQuestionFragment.newInstance(question, questionNumber,mWrongAnswer, mFromSelfManagement, mFromSoftTokenAdmin);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(2131363123, fragment);
            fragmentTransaction.commit();
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
    }



  /**
   * Sends the upper-cased answer with the question id and mExecutingOpId; the anonymous
   * ReceiptCallback decides what follows.
   */
  @Override
    public void submitAnswer(String answer, String questionId) {
        ProgressDialogManager.getInstance().showDialog(this);

        ReceiptCallback callback = new ReceiptCallback() {

            @Override
            public void onReceiptReady(JsonObject body) {
                ProgressDialogManager.getInstance().dismissDialog();

                // Stays null when the "generic" object or its key is missing, which the check
                // below treats as a wrong answer.
                String correctAnswer = null;

                try {
                    correctAnswer = body.getJsonObject("generic").getString("correctAnswer");
                } catch (WrappedException2 e) {
                    e.printStackTrace();
                }

                if (correctAnswer != null && correctAnswer.equals("1")) {
                    mWrongAnswer = false;
                    mCorrectQuestions++;

                    // Example: with mTotalCorrectQuestions 2, the first correct answer raises the
                    // count to 1 and shows another question; the second raises it to 2 and
                    // completes.
                    if (mCorrectQuestions < mTotalCorrectQuestions) {
                        showNextQuestion();
                    } else {
                        // Both branches save the functionality. With a callback a dialog is shown
                        // and finishAfterCallback runs when the callback reports back; without one
                        // RESULT_OK is returned directly.
                        if (mCallback != null) {
                            FunctionalityPrefs.saveFunctionality(
                                    Functionality.SECURITY_QUESTIONS);
                            // The showSecurityLoadingOnFinish extra chooses the dialog variant
                            // that shows the loading message.
                            if (mShowSecurityLoadingOnFinish) {
                                ProgressDialogManager.getInstance().showDialogWithMessage(
                                        SecurityQuestionsValidationActivity.this, getString(R.string.loading_msg));
                            } else {
                                ProgressDialogManager.getInstance().showDialog(
                                        SecurityQuestionsValidationActivity.this);
                            }
                            mCallback.onSuccess(
                                    r -> finishAfterCallback(r));
                        } else {
                        /* save questionAnswers validation prefs and finish */
                            FunctionalityPrefs.saveFunctionality(
                                    Functionality.SECURITY_QUESTIONS);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                } else {

                    // A wrong answer does not show another question here; it reports the failure
                    // with InsertQuestionAnswerFailedRequest and leaves the follow-up to
                    // SecurityQuestionsCallback2.
                    failedAttempts++;
                    mWrongAnswer = true;


                    SecurityQuestionsCallback2 listener = new SecurityQuestionsCallback2(SecurityQuestionsValidationActivity.this);
                    MessageBuilder message = new InsertQuestionAnswerFailedRequest(mExecutingOpId);

                    BSRequestManager.sendRequestAsync(message.buildMessage(CHANNEL),
                            new SecurityQuestionsAnswerCallback(SecurityQuestionsValidationActivity.this, listener));
                }
            }


            @Override
            public void onError(JsonObject body) {
                // Service errors dismiss the dialog and show the API error without counting a
                // failed attempt or advancing.
                ProgressDialogManager.getInstance().dismissDialog();

                SecurityQuestionsValidationActivity.this.showApiError(body, false);
            }
        };

        // The answer is upper-cased with the default locale before it is sent.
        MessageBuilder message =
                new ValidateQuestionAnswersRequest(mExecutingOpId, answer.toUpperCase(), questionId);
        BSRequestManager.sendRequestAsync(message.buildMessage(CHANNEL),
                new SecurityQuestionsAnswerCallback(this, callback));

    }

    /**
     * Whatever the request code, the returned result code becomes this activity's result and the
     * activity closes; the returned Intent data is not forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_questions);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without the "extraData" bundle, mSmType stays 0, the toolbar keeps the layout's title
        // and mExecutingOpId stays null.
        Bundle extra = getIntent().getBundleExtra("extraData");
        if (extra != null) {
            mSmType = extra.getInt(SM_TYPE_KEY, -1);
            mFromSoftTokenAdmin = extra.getBoolean(ARG_SOFT_TOKEN_ADMIN, false);
            mShowSecurityLoadingOnFinish = extra.getBoolean(ARG_SHOW_SECURITY_LOADING_ON_FINISH, false);
            String toolbarTitle;
            // Types other than 7 and 9 read individual extras, with the operation id defaulting to
            // the session helper's user id; 7 and 9 read everything from the
            // SecurityQuestionsValidationParam parcelable.
            if (7 != mSmType && 9 != mSmType) {
                toolbarTitle = extra.getString(ARG_TITLE, getString(R.string.security_questions_title));
                mFromSelfManagement = extra.getBoolean(ARG_SELF_MANAGEMENT, false);
                mExecutingOpId = extra.getString(ARG_EXECUTING_OP_ID, BanelcoSessionHelper.getUserId());
            }
            else {
                // For these types the parcelable must be present, since the next line dereferences
                // it.
                mSecurityQuestionsValidationParam = extra.getParcelable(FORGOT_USER_PASS_PARM);
                toolbarTitle = mSecurityQuestionsValidationParam.title();
                mFromSelfManagement = mSecurityQuestionsValidationParam.selfManagement();
                mExecutingOpId = mSecurityQuestionsValidationParam.executingOpId();
            }

            toolbar.setTitle(toolbarTitle);
        }

        questionIdToShow = 0;

        // The callback is taken and cleared, so a later instance cannot pick up the same
        // registration.
        Integer callbackKey = 103;
        mCallback = CallbackRegistry.pendingCallbacks.get(callbackKey);
        CallbackRegistry.pendingCallbacks.remove(callbackKey);

        
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mCorrectQuestions = 0;

        if (7 != mSmType && 9 != mSmType) {
            try {
                ConfigManager3 configManager = ConfigManager3.getInstance();
                // The required number of correct answers comes from "wf.totalQuestion" for
                // functionality "50-11"; any exception, including a failed cast, falls back to 1.
                mTotalCorrectQuestions = (int) configManager.get(configManager.getValue(
                        "wf.totalQuestion", FUNCTIONALITY));
            } catch (Exception e) {
                e.printStackTrace();
                mTotalCorrectQuestions = 1;
            }

            try {
                // A non-empty list of stored answers means questions can be asked; a failure to
                // load counts as none.
                mHasQuestionAnswers = SecurityQuestionConfig.loadQuestionAnswers().size() > 0;

            } catch (Exception e) {
                e.printStackTrace();
                mHasQuestionAnswers = false;
            }
        }

        else {
            mHasQuestionAnswers = mSecurityQuestionsValidationParam.hasQuestionAnswers();
            mTotalCorrectQuestions = mSecurityQuestionsValidationParam.totalCorrectQuestions();
        }

        // mQuestions is loaded for every smType, even when mHasQuestionAnswers came from the
        // parcelable.
        mQuestions = SecurityQuestionConfig.loadQuestionAnswers();

        SecurityQuestionsValidationFragment fragment;
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        // Without answers, SecurityQuestionsValidationFragment is shown instead of a question.
        if (!mHasQuestionAnswers) {
            fragment = new SecurityQuestionsValidationFragment();
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(2131363123, fragment);
            fragmentTransaction.commit();
        }
        else {
            showNextQuestion();
        }
    }

    /**
     * Self-management flows report failure through mCallback.onFailure or RESULT_ERROR; all others
     * log out.
     */
    @Override
    public void onContinueClicked() {


        if (mFromSelfManagement) {
            if (mCallback != null) {
                ProgressDialogManager.getInstance().showDialog(this);
                mCallback.onFailure(r -> finishAfterCallback(r));
            } else {
                setResult(RESULT_ERROR);
                finish();
            }
        }
        else {
            logout();
        }
    }

    /**
     * The home button routes through onBackPressed so toolbar and system back follow the same
     * rules; the superclass result is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle up action bar icon
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // For smType 7 or 9, back dismisses any dialog and closes; otherwise a registered callback
        // is told of success and the activity finishes once it answers.
        if (7 == mSmType || 9 == mSmType) {
            ProgressDialogManager.getInstance().dismissDialog();
            super.onBackPressed();
        }
        else {
            if (mCallback != null) {
                ProgressDialogManager.getInstance().showDialog(this);
                mCallback.onSuccess(r -> finishAfterCallback(r));
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Both the screen title and the functionality identifier are the class constants.
     */
    @Override
    public String getScreenTitle () {
        return CHANNEL;
    }

    @Override
    public String getFunctionality () {
        return FUNCTIONALITY;
    }
}
