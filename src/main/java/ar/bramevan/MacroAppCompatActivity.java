/*
 * A base activity that every screen in this package extends. It supplies shared toolbar helpers,
 * many modal dialog variants, error fragments placed into a container, logout paths and
 * idle-session checks. onCreate picks a theme and registers the subclass's functionality with
 * ConfigManager3, and finish() removes that entry again. onCreate also builds a dash-separated
 * code from root and tamper checks and, when the code is not empty, shows a dialog that finishes
 * the screen. onStart and onUserInteraction both run checkSessionTimeout, which logs the user out
 * once the gap between interactions is too long.
 */
package ar.bramevan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.globalPosition.GlobalPositionSavedState;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.custom.myTickets.MyTicketsActivity;
import ar.bramevan.custom.softToken.SoftTokenAdminActivity;
import ar.bramevan.custom.welcome.WelcomeActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppSessionStore;
import unnamed.AppUtils;
import unnamed.BankRequests;
import unnamed.ClickTracker;
import unnamed.ColorResolver;
import unnamed.CommonHelpers;
import unnamed.ConfigManager3;
import unnamed.ContextBase;
import unnamed.DynatraceInstrumentation;
import unnamed.GeneralErrorFragment3;
import unnamed.MacroUtils;
import unnamed.IdleTimeoutViewModel;
import unnamed.JsonObject;
import unnamed.LoginViewModelFactory;
import unnamed.ModalBottomSheetFragment;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.RootConstants;
import unnamed.RootLog;
import unnamed.BanelcoSessionHelper;
import unnamed.SpokenTextUtils;
import unnamed.SurveyIntercept;
import unnamed.ThemeColor;
import unnamed.WrappedException2;

public abstract class MacroAppCompatActivity extends AppCompatActivity
    implements GeneralErrorFragment3.GeneralErrorListener {

    /**
     * Prefix used to look up a functionality in ConfigManager3 in onCreate. The removal in
     * finish() reads the "wf" object directly instead of using this prefix.
     */
    public static final String WF_PREFIX = "wf.";
    /**
     * Each LIMIT_LOAN_* source code is paired with the *_CODE suffix that follows it; showApiError
     * appends the suffix to the error text when the API error's sourceCode matches, ignoring case.
     */
    public static final String LIMIT_LOAN_CREATION = "PRESTAMO_LIMITE_CREACION";
    public static final String LIMIT_LOAN_CREATION_CODE = "(Cod. 1)";
    public static final String LIMIT_LOAN_KEY = "PRESTAMO_LIMITE_CLAVE";
    public static final String LIMIT_LOAN_KEY_CODE = "(Cod. 2)";
    public static final String LIMIT_LOAN_TOKEN = "PRESTAMO_LIMITE_TOKEN";
    public static final String LIMIT_LOAN_TOKEN_CODE = "(Cod. 3)";
    /**
     * Intent extra key read by getGlobalSavedState.
     */
    public static final String GLOBAL_SAVED_STATE = "globalSavedState";
    public static final String EXTRA_DATA = "extraData";
    /**
     * Filled in onCreate from getFunctionality(). When non-null, finish() removes it from the
     * config map. clearFunctionality sets it to null first, so that removal is skipped.
     */
    public String functionality;
    /**
     * Set by hideBackButton; while true, onBackPressed still hides the keyboard but swallows the
     * back event. Nothing in this class sets it back to false.
     */
    public boolean blockBackButton;
    /**
     * Listener stored by the most recent showFragment* call; onRetry forwards to it.
     */
    public GeneralErrorFragment3.GeneralErrorListener callbackListener;

    /**
     * The flag is set only when an action bar exists. On a screen without one, back presses keep
     * working even after this call.
     */
    public void hideBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            blockBackButton = true;
        }
    }

    /**
     * The result argument is ignored. It exists so the method fits ResultCallback2 lambdas such as
     * the one in showErrorDialog.
     */
    public void finishIf(boolean finish, Object result) {
        if (finish) {
            finish();
        }
    }

    /**
     * Shaped like a DialogInterface.OnClickListener. The dialog is dismissed before any finish so
     * it is not left attached to a finishing activity.
     */
    public void dismissAndFinishIf(boolean finish, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (finish) {
            finish();
        }
    }

    public abstract String getScreenTitle();

    public abstract String getFunctionality();

    /**
     * Launches logout process
     */
    public void logout() {
        // Marks the user as logged out in the preference store before the service stop and
        // MacroUtils.logout, so anything checking isUserLogged afterwards sees false.
        AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(this);
        sessionStore.setUserLogged(false);

        // Stops OnClearFromRecentService with an explicit intent built from the base context.
        // stopService simply returns false when the service is not running.
        Intent intent = new Intent(getBaseContext(), OnClearFromRecentService.class);
        stopService(intent);

        MacroUtils.logout();

        logoutToWelcome();
    }

    public void setToolbarSubtitle(String subtitle) {
        // The toolbar setters look up R.id.toolbar on each call and do nothing when the current
        // layout has no such view.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setSubtitle(subtitle);
        }
    }

    public void setToolbarTitleRes(int titleRes) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(titleRes);
        }
    }

    public void setToolbarTitle(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * Shorthand for showDialogWithTitle with no title; negative and positive are string resource
     * ids for the button labels.
     */
    public void showDialog(String message, int negative, int positive, final ResultCallback2<Object> callback) {
        showDialogWithTitle(null, message, negative, positive, callback);
    }

    public interface ResultCallback2<T> {
        void onResult(T result);
    }

    /**
     * Builds a non-cancelable two-button dialog. Only the positive button reaches the callback,
     * and the callback receives null; the negative button just dismisses. Nothing is shown while
     * the activity is finishing.
     */
    public void showDialogWithTitle(final String title,
                                    final String message,
                                    final int negative,
                                    final int positive,
                                    final ResultCallback2<Object> callback) {

        if (!isFinishing() && !isFinishing()) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(positive,
                            (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                if (callback != null) {
                                    callback.onResult(null);
                                }
                            })
                    .setNegativeButton(negative,
                            (dialogInterface, which) -> dialogInterface.dismiss())
                    .create();

            // The title is applied after create() and only when non-empty, so a null or "" title
            // leaves the dialog without a title bar.
            if (!TextUtils.isEmpty(title)) {
                dialog.setTitle(title);
            }
            dialog.show();
        }
    }

    /**
     * Dismisses any shared progress dialog first so the status dialog is not hidden behind it.
     * message must be non-null; an empty one is replaced by R.string.general_error. The icon is
     * chosen from the severity's name through getIconForLevel.
     */
    public void showStatusDialog(String message, MacroUtils.Severity severity,
                                 int buttonRes, final ResultCallback2<Object> callback) {
        ProgressDialogManager.getInstance().dismissDialog();
        AlertDialog.Builder dialog;
        View dialogView = View.inflate(this, 2131558686, null);
        CustomFontTextView txtMsg = dialogView.findViewById(R.id.txtMsg);
        if (message.isEmpty()) {
            txtMsg.setText(getString(R.string.general_error));
        } else {
            txtMsg.setText(message);
        }
        int icon = getIconForLevel(severity.toString());
        ImageView imageView = dialogView.findViewById(R.id.imageView);
        imageView.setImageResource(icon);
        // The view is inflated and filled in even when the activity is finishing; only the dialog
        // build and show are skipped.
        if (!isFinishing()) {
            dialog = new AlertDialog.Builder(this);
            dialog.setView(dialogView)
                    .setCancelable(false)
                    .setPositiveButton(buttonRes,
                            (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                if (callback != null) {
                                    callback.onResult(null);
                                }
                            }
                    )
                    .show();
        }
    }

    /**
     * Maps a severity name to a drawable id. DEBUG and TRACE share one icon, and any other name,
     * including one in a different case, falls to the default icon. An unknown level such as
     * "INFO" gets the default icon; a null level throws, because switch on a String calls
     * hashCode.
     */
    public static int getIconForLevel(String level) {
        int icon;
        switch (level) {
            case "WARNING":
                icon = 2131232322;
                break;
            case "ERROR":
                icon = 2131232468;
                break;
            case "FATAL":
                icon = 2131232492;
                break;
            case "DEBUG":
            case "TRACE":
                icon = 2131232556;
                break;
            default:
                icon = 2131232471;
        }
        return icon;
    }

    /**
     * Status dialog whose single button optionally finishes the activity once the user confirms.
     */
    public void showErrorDialog(String message, MacroUtils.Severity severity, boolean activityFinish) {
        showStatusDialog(message, severity, 2131952248, okResponse -> finishIf(activityFinish, okResponse));
    }

    public interface Action2 {
        void onAction();
    }

    /**
     * Same as showErrorDialog with the severity fixed to ERROR.
     */
    public void showErrorMessage(String message, boolean activityFinish) {
        MacroUtils.Severity errorSeverity = MacroUtils.Severity.ERROR;
        showStatusDialog(message, errorSeverity, 2131952248, okResponse -> finishIf(activityFinish, okResponse));
    }

    /**
     * When activityFinish is true, confirming only starts WelcomeActivity without flags or
     * finish(), so this activity stays in the task below it. When false, the button just closes
     * the dialog.
     */
    public void showStatusDialogGoWelcome(String message, MacroUtils.Severity severity, boolean activityFinish) {
        showStatusDialog(message, severity, 2131952248, okResponse -> {
            if (activityFinish) {
                Intent intent = new Intent(this, WelcomeActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * No back stack entry is added, so showFragmentWithBackStack clears the existing stack and
     * blocks the back button.
     */
    public void showFragment(String message, String subtitle, MacroUtils.Severity severity, int fragId, GeneralErrorFragment3.GeneralErrorListener listener) {
        showFragmentWithBackStack(message, subtitle, severity, false, fragId, listener);
    }

    /**
     * super.finish() runs first; the "wf" map entry is then removed under the same name registered
     * in onCreate. A WrappedException2 from the lookup is only printed, so finishing still goes
     * ahead.
     */
    @Override
    public void finish() {
        super.finish();

        if (functionality != null) {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            try {
                configManager.context.getObject("wf").map.remove(functionality);
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like the non-back-stack branch of showFragmentWithBackStack, but it also passes button
     * action and target fragment strings as param4 and param5. The stack is always cleared and
     * back is always blocked.
     */
    public void showFragmentAndReset(String info, String title, MacroUtils.Severity severity, String buttonAction, String buttonFragment,
                                     int fragId, GeneralErrorFragment3.GeneralErrorListener listener) {
        callbackListener = listener;
        String siverity = severity.toString();
        GeneralErrorFragment3 fragment = new GeneralErrorFragment3();
        Bundle bundle = CommonHelpers.createBundle("param1", info, "param2", title);
        bundle.putString("param3", siverity);
        bundle.putString("param4", buttonAction);
        bundle.putString("param5", buttonFragment);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(fragId, fragment);
        // popBackStack2 queues a pop of every entry before this transaction is committed. The
        // stack is therefore emptied first and the new fragment does not sit above earlier
        // entries.
        popBackStack2();

        hideBackButton();

        // commitAllowingStateLoss lets this run even after the activity saved its state, at the
        // cost of the change possibly not surviving a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Replaces the fragment in container fragId with a GeneralErrorFragment3 carrying param1 text,
     * param2 title and param3 severity name. With backStack true, back returns to the previous
     * fragment. With false, earlier entries are cleared and back is blocked through
     * blockBackButton.
     */
    public void showFragmentWithBackStack(String info, String title, MacroUtils.Severity severity, boolean backStack, int fragId, GeneralErrorFragment3.GeneralErrorListener listener) {
        callbackListener = listener;
        String siverity = severity.toString();
        GeneralErrorFragment3 fragment = new GeneralErrorFragment3();
        Bundle bundle = CommonHelpers.createBundle("param1", info, "param2", title);
        bundle.putString("param3", siverity);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(fragId, fragment);

        if (backStack) {
            fragmentTransaction.addToBackStack("fragment");
        } else {
            popBackStack2();
            hideBackButton();
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void hideSoftInputKeyboard(View view) {
        // Returns early on a null view or a missing input method service. The second null check on
        // the cast result is redundant but harmless.
        if (view == null || getSystemService(Context.INPUT_METHOD_SERVICE) == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Titles the error with a fixed string resource, targets R.id.mainFragment, and registers this
     * activity itself as the listener.
     */
    public void showFragmentInMain(String info, String buttonFragment, MacroUtils.Severity severity) {
        String title = getString(2131952248);
        showFragmentAndReset(info, title, severity, null,
                buttonFragment, R.id.mainFragment, this);
    }

    @Override
    public void onRetry() {
        if (callbackListener != null) {
            callbackListener.onRetry();
        }
    }

    /**
     * Same flow as showFragmentAndReset on R.id.mainFragment, with the SurveyIntercept put under
     * param6. The cast means the passed object must implement Parcelable or a ClassCastException
     * is thrown here.
     */
    public void showFragmentWithParcelable(String info, MacroUtils.Severity severity, SurveyIntercept surveyIntercept) {
        String title = getString(2131952248);
        callbackListener = this;
        String siverity = severity.toString();
        GeneralErrorFragment3 fragment = new GeneralErrorFragment3();
        Bundle bundle = CommonHelpers.createBundle("param1", info, "param2", title);
        bundle.putString("param3", siverity);
        bundle.putParcelable("param6", (Parcelable) surveyIntercept);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.mainFragment, fragment);
        popBackStack2();
        hideBackButton();
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Destroys the shared progress dialog instead of just dismissing it, then brings
     * WelcomeActivity forward with CLEAR_TOP. Any activities above an existing WelcomeActivity in
     * the task are closed before this one finishes.
     */
    public void logoutToWelcome() {
        ProgressDialogManager.getInstance().destroy();
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void showBottomSheet(String message, String title, int icon) {
        // Fields are set directly on the sheet before show(); the "ModalBottomSheet" tag is what
        // the fragment manager uses to find it later.
        ModalBottomSheetFragment modalSheet = new ModalBottomSheetFragment();
        modalSheet.title = title;
        modalSheet.message = message;
        modalSheet.icon = icon;
        modalSheet.show(getSupportFragmentManager(), "ModalBottomSheet");
    }

    public void showConnectionError(boolean isFinish) {
        // Chooses the message by SpokenTextUtils.isTouchExplorationActive. showErrorOrMessage
        // opens the soft-token dialog only when the chosen text contains
        // R.string.need_soft_token_msg; otherwise it shows a plain one-button message.
        if (SpokenTextUtils.isTouchExplorationActive(this)) {
            showErrorOrMessage(getString(2131954583), isFinish);
        } else {
            showErrorOrMessage(getString(R.string.need_soft_token_msg), isFinish);
        }
    }

    public void showCmmError(CMMError error, boolean isFinish) {
        // Resolves the error's message against this context. The severity is read from the
        // AutoValue implementation, so error must be a $AutoValue_CMMError.
        showErrorDialog(error.getMessage().resolve(this),
                (($AutoValue_CMMError) error).severity, isFinish);
    }

    /**
     * Builds the dialog text from the API error JSON. Token expiry codes send the user to the
     * welcome screen regardless of isFinish; every other code gets an error dialog, with a loan
     * limit suffix when the sourceCode matches.
     */
    public void showApiError(JsonObject e, boolean isFinish) {
        final String message = getErrorMessage(e);
        MacroUtils.Severity severity = MacroUtils.getErrorSeverity(e);
        String code = MacroUtils.getErrorCode(e);
        String errorLimitCode = "";
        // sourceCode is non-empty only when e and its "error" object exist, the key is present and
        // its string value is not empty; every other case yields "".
        String sourceCode = e != null && e.optObject("error") != null
                && e.optObject("error").map.containsKey("sourceCode")
                && !TextUtils.isEmpty(e.optObject("error").optString("sourceCode", "")) ? e.optObject("error").optString("sourceCode", "") : "";
        if ((sourceCode != null) && !sourceCode.isEmpty()) {
            // The three assignments run in order and each keeps the previous value on a mismatch.
            // Because the constants differ, at most one matches: for sourceCode
            // "prestamo_limite_clave" the result is "(Cod. 2)".
            errorLimitCode = LIMIT_LOAN_CREATION.equalsIgnoreCase(sourceCode) ? LIMIT_LOAN_CREATION_CODE : errorLimitCode;
            errorLimitCode = LIMIT_LOAN_KEY.equalsIgnoreCase(sourceCode) ? LIMIT_LOAN_KEY_CODE : errorLimitCode;
            errorLimitCode = LIMIT_LOAN_TOKEN.equalsIgnoreCase(sourceCode) ? LIMIT_LOAN_TOKEN_CODE : errorLimitCode;
        }
        if ("TOKEN_EXPIRED".equals(code) || "TOKEN_VENCIDO".equals(code)) {
            showStatusDialogGoWelcome(message, severity, true);
        } else {
            // For message "No disponible" and suffix "(Cod. 2)" the dialog reads "No disponible"
            // on one line and "(Cod. 2)" on the next.
            String messageUpdate = errorLimitCode.isEmpty() ? message : message.concat("\n").concat(errorLimitCode);
            showErrorDialog(messageUpdate, severity, isFinish);
        }
    }

    public String getErrorMessage(JsonObject jsonObject) {
        // When formatting yields null or "", a pair event is logged with an empty value and the
        // generic error message is returned instead, so callers never get an empty string.
        String errorMessage = MacroUtils.formatErrorMessage(jsonObject, true);
        if (TextUtils.isEmpty(errorMessage)) {
            AppUtils.logPairEvent(getString(2131952541), "");
            errorMessage = getString(R.string.general_error_message);
        }
        return errorMessage;
    }

    /**
     * One-button dialog with a caller-supplied label. It dismisses the progress dialog first, and
     * finish is applied only after the user confirms.
     */
    public void showMessageDialog(String message, String buttonText, boolean finish) {
        ProgressDialogManager.getInstance().dismissDialog();
        AlertDialog.Builder dialog;
        View dialogView = View.inflate(this, 2131558694, null);
        CustomFontTextView txtMsg = dialogView.findViewById(R.id.txtMsg);
        txtMsg.setText(message);
        if (!isFinishing()) {
            dialog = new AlertDialog.Builder(this);
            dialog.setView(dialogView)
                    .setCancelable(false)
                    .setPositiveButton(buttonText,
                            (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                if (finish) finish();
                            }
                    )
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        if (getCurrentFocus() != null) {
            hideSoftInputKeyboard(getCurrentFocus());
        }
        if (!blockBackButton) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The rest of onCreate runs before any subclass code placed after its super call, so the
        // theme, registration and root check come before the subclass sets its content.
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        long timeMillis = System.currentTimeMillis();
        // Stores the creation time in this activity's own intent extras under "LoginTimestamp"; it
        // is stamped on every create, including recreation.
        getIntent().putExtra("LoginTimestamp", timeMillis);

        // Selecta and EmpresaSelecta take one theme, the segment flag another; with none of them
        // the manifest theme stays.
        if (BanelcoSessionHelper.isSelecta() || BanelcoSessionHelper.isEmpresaSelecta())
            setTheme(2132017409);
        else if (BanelcoSessionHelper.isSegmentFlag())
            setTheme(2132017408);

        getWindow().setStatusBarColor(ColorResolver.resolveColor(this, ThemeColor.COLOR_PRIMARY_DARK));

        functionality = getFunctionality();
        if (functionality != null) {
            // Registers the functionality only when no config entry exists under WF_PREFIX + name.
            // If the lookup throws, registration is still attempted so the screen is not left
            // unregistered.
            ConfigManager3 configManager = ConfigManager3.getInstance();
            try {
                if (configManager.find(WF_PREFIX + functionality) == null) {
                    configManager.register(functionality);
                }
            } catch (Exception e) {
                e.printStackTrace();
                configManager.register(functionality);
            }
        }

        // Build a code out of every root indicator found on the device
        ContextBase contextBase = new ContextBase(this);
        // rootEnable is "-100" when any listed root package is installed. The loop below then adds
        // "-" and 100 plus the package's 1-based list position for each one found. If only the
        // first and third listed packages are installed, moduleRoot becomes "-100-101-103".
        String rootEnable = contextBase.isAnyPackageInstalled(new ArrayList<>(Arrays.asList(RootConstants.knownRootAppsPackages))) ? "-100" : "";
        ArrayList<String> isRootEnable = new ArrayList<>(Arrays.asList(RootConstants.knownRootAppsPackages));
        PackageManager packageManager = contextBase.mContext.getPackageManager();
        StringBuilder info = new StringBuilder();
        for (String packageName : isRootEnable) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                RootLog.log(packageName + " ROOT management app detected!");
                // indexOf returns the first match, so a package listed twice produces the same id
                // both times.
                String id = "-" + (100 + (isRootEnable.indexOf(packageName) + 1));
                info.append(id);
            } catch (PackageManager.NameNotFoundException e) {
                // package not installed
            }
        }
        String moduleRoot = rootEnable + info.toString();

        ArrayList<String> reflectionPackages = new ArrayList<>();
        reflectionPackages.addAll(Arrays.asList(RootConstants.knownDangerousAppsPackages));
        // The dangerous-app list follows the same pattern with base 200: "-200" when any is
        // present, then "-201" for the first listed package found, and so on.
        String root = contextBase.isAnyPackageInstalled(reflectionPackages) ? CommonHelpers.concatTwoStrings(moduleRoot, "-200") : moduleRoot;
        ArrayList<String> permissions = new ArrayList<>();
        permissions.addAll(Arrays.asList(RootConstants.knownDangerousAppsPackages));
        PackageManager packageManager2 = contextBase.mContext.getPackageManager();
        StringBuilder info2 = new StringBuilder();
        for (String packageName : permissions) {
            try {
                packageManager2.getPackageInfo(packageName, 0);
                RootLog.log(packageName + " ROOT management app detected!");
                String id = "-" + (200 + (permissions.indexOf(packageName) + 1));
                info2.append(id);
            } catch (PackageManager.NameNotFoundException e) {
                // package not installed
            }
        }
        String moduleContext = (root + info2.toString());
        // Each later check extends the code through CommonHelpers.concatTwoStrings with its own
        // fixed marker (-300 to -900) only when the check reports true; otherwise the value passes
        // through unchanged. With no check true, mirror stays empty and no dialog appears.
        String moduleSecure = contextBase.checkForBinary("su") ? CommonHelpers.concatTwoStrings(moduleContext, "-300") : moduleContext;
        String mSysRoot = contextBase.checkForDangerousProps() ? CommonHelpers.concatTwoStrings(moduleSecure, "-400") : moduleSecure;
        String tags = contextBase.checkForRWPaths() ? CommonHelpers.concatTwoStrings(mSysRoot, "-500") : mSysRoot;
        String buildTags = Build.TAGS;
        // Build.TAGS can be null, so it is tested before contains; builds signed with test keys
        // add the -600 marker.
        boolean testKeys = buildTags != null && buildTags.contains("test-keys");
        String rw = testKeys ? CommonHelpers.concatTwoStrings(tags, "-600") : tags;
        String logs = contextBase.checkSuExists() ? CommonHelpers.concatTwoStrings(rw, "-700") : rw;
        String libSysImpl = contextBase.checkForRootNative() ? CommonHelpers.concatTwoStrings(logs, "-800") : logs;
        String mirror = contextBase.checkForBinary("magisk") ? CommonHelpers.concatTwoStrings(libSysImpl, "-900") : libSysImpl;
        // Removes only the first dash, which is the leading one, so "-100-101" becomes "100-101".
        // The result is then cut to 11 characters, e.g. "100-101-103-200" is shown as
        // "100-101-103".
        String xposedWarning = mirror.replaceFirst("-", "").trim();
        if (!xposedWarning.equals("")) {
            if (xposedWarning.length() > 11) {
                xposedWarning = xposedWarning.substring(0, 11);
            }
            String message = getString(2131954241) + "\n(Código " + xposedWarning + ")";
            AlertDialog.Builder dialog;
            View dialogView = View.inflate(this, 2131558686, null);
            CustomFontTextView txtMsg = dialogView.findViewById(R.id.txtMsg);
            txtMsg.setText(message);
            ImageView imgSuccess = dialogView.findViewById(R.id.imageView);
            imgSuccess.setImageResource(2131232468);
            // The dialog cannot be cancelled; its only button finishes the activity, so a device
            // that produces a code cannot stay on this screen.
            dialog = new AlertDialog.Builder(this);
            dialog.setTitle(2131951992)
                    .setView(dialogView)
                    .setCancelable(false)
                    .setPositiveButton(2131952248,
                            (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                finish();
                            }
                    )
                    .show();
        }
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Renders message as HTML, so markup in it is interpreted rather than shown literally; the
     * single button only dismisses.
     */
    public void showError4(String message) {
        ProgressDialogManager.getInstance().dismissDialog();
        AlertDialog.Builder dialog;
        View dialogView = View.inflate(this, 2131558704, null);
        CustomFontTextView txtMsg = dialogView.findViewById(R.id.txtMsg);
        txtMsg.setText(Html.fromHtml(message));
        if (!isFinishing()) {
            dialog = new AlertDialog.Builder(this);
            dialog.setView(dialogView)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(2131951649),
                            (dialogInterface, which) -> dialogInterface.dismiss()
                    )
                    .show();
        }
    }

    /**
     * Pops up to and including the oldest entry, which empties the whole back stack. The pop is
     * asynchronous, and exceptions, such as an IllegalStateException after state was saved, are
     * only printed.
     */
    public void popBackStack2() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
                fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checking in onStart catches time spent with the app in the background, since
        // onUserInteraction does not fire while it is away.
        checkSessionTimeout();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        checkSessionTimeout();
    }

    /**
     * Repeats logout's session teardown but opens WelcomeActivity with showTimeoutMsg set.
     * NEW_TASK is added alongside CLEAR_TOP, unlike logoutToWelcome.
     */
    public final void logoutOnTimeout() {
        AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(this);
        sessionStore.setUserLogged(false);

        Intent intent = new Intent(getBaseContext(), OnClearFromRecentService.class);
        stopService(intent);

        MacroUtils.logout();
        ProgressDialogManager.getInstance().destroy();
        Intent welcomeIntent = new Intent(this, WelcomeActivity.class);
        welcomeIntent.putExtra("showTimeoutMsg", true);
        welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(welcomeIntent);
        this.finish();
    }

    public void showMessage(String message, boolean finish) {
        showMessageDialog(message, getString(2131952248), finish);
    }

    /**
     * onDialogConfirm, onDialogAccept and onDialogOk do the same thing: dismiss, then call the
     * callback with null if one is given.
     */
    public static void onDialogConfirm(ResultCallback2 callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.onResult(null);
        }
    }

    /**
     * The URL load starts on the inflated WebView before the isFinishing check, so it is requested
     * even if the dialog is then never shown.
     */
    public void showWebViewDialog(String url, String buttonText, boolean finish) {
        ProgressDialogManager.getInstance().dismissDialog();
        AlertDialog.Builder dialog;
        View dialogView = View.inflate(this, 2131558695, null);
        WebView webView = dialogView.findViewById(R.id.webView);
        webView.loadUrl(url);
        if (!isFinishing()) {
            dialog = new AlertDialog.Builder(this);
            dialog.setView(dialogView)
                    .setCancelable(false)
                    .setPositiveButton(buttonText,
                            (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                if (finish) finish();
                            }
                    )
                    .show();
        }
    }

    public static void onDialogDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Clearing the field before finish() means finish() skips the "wf" map removal for this
     * screen.
     */
    public void clearFunctionality() {
        functionality = null;
        finish();
    }

    /**
     * The whole message TextView acts as the link: any tap on it opens url through the given
     * activity, not through this one.
     */
    public void showLinkDialog(String message, String url, String buttonText, boolean finish, MacroAppCompatActivity activity) {
        ProgressDialogManager.getInstance().dismissDialog();
        AlertDialog.Builder dialog;
        View dialogView = View.inflate(this, 2131558696, null);
        TextView txtMsg = dialogView.findViewById(R.id.txtMsg);
        txtMsg.setText(Html.fromHtml(message));
        txtMsg.setOnClickListener(view -> openLink(url, activity, view));
        if (!isFinishing()) {
            dialog = new AlertDialog.Builder(this);
            dialog.setView(dialogView)
                    .setCancelable(false)
                    .setPositiveButton(buttonText,
                            (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                if (finish) finish();
                            }
                    )
                    .show();
        }
    }

    /**
     * The tracker exit call sits in finally so it runs even when startActivity throws, for example
     * when no app can handle the URI; the exception still propagates to the caller.
     */
    public static void openLink(String url, MacroAppCompatActivity activity, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } finally {
            ClickTracker.onExit(ClickTracker.ClickEvent.Clicked);
        }
    }

    public static void onDialogAccept(ResultCallback2 callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.onResult(null);
        }
    }

    /**
     * Builds the soft-token admin intent from the current session's user data. CLEAR_TOP is set
     * with setFlags, replacing any flags already on the intent, and NEW_TASK is then added.
     */
    public final void openSoftTokenAdmin() {
        Intent intent = SoftTokenAdminActivity.createIntent(
                getApplicationContext(),
                buildUserData(),
                false
        );
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static void onDialogOk(ResultCallback2 callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.onResult(null);
        }
    }

    /**
     * Enables marquee on the toolbar's title and subtitle views, found by private field name
     * through reflection. getDeclaredField sees only fields declared on the exact runtime class,
     * so a Toolbar subclass or a null toolbar makes that step fail; each failure is printed and
     * the other step still runs.
     */
    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        try {
            AppUtils.applyMarquee(toolbar, toolbar.getClass().getDeclaredField("mTitleTextView"), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AppUtils.applyMarquee(toolbar, toolbar.getClass().getDeclaredField("mSubtitleTextView"), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the platform message area with a fixed title and icon rather than a custom layout.
     * Confirming finishes the activity when finish is true.
     */
    public void showTitledDialog(String message, boolean finish) {
        ProgressDialogManager.getInstance().dismissDialog();
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(this.getString(2131954764))
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(2131952248,
                            (dialog, which) -> {
                                dialog.dismiss();
                                if (finish) finish();
                            }
                    )
                    .setIcon(2131232471)
                    .show();
        }
    }

    /**
     * buttonText is a string resource id here, unlike showMessageDialog, which takes the label
     * text itself.
     */
    public void showMessageWithButton(String message, int buttonText, boolean finish) {
        ProgressDialogManager.getInstance().dismissDialog();
        AlertDialog.Builder dialog;
        View dialogView = View.inflate(this, 2131558702, null);
        CustomFontTextView txtMsg = dialogView.findViewById(R.id.txtMsg);
        txtMsg.setText(message);
        if (!isFinishing()) {
            dialog = new AlertDialog.Builder(this);
            dialog.setView(dialogView).setCancelable(false)
                    .setPositiveButton(buttonText,
                            (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                if (finish) {
                                    finish();
                                }
                            }).show();
        }
    }

    /**
     * Returns null when the launching intent carried no GLOBAL_SAVED_STATE extra.
     */
    public GlobalPositionSavedState getGlobalSavedState() {
        return getIntent().getParcelableExtra(GLOBAL_SAVED_STATE);
    }

    public void showErrorOrMessage(String message, boolean finish) {
        // Routing is by substring, so any message that contains the need-soft-token text, even
        // with extra words around it, gets the soft-token dialog. The check calls contains on
        // message, which therefore must be non-null.
        if (message.contains(this.getString(R.string.need_soft_token_msg))) {
            showNoConnectionDialog(message);
        } else {
            this.showMessageWithButton(message, 2131952248, finish);
        }
    }

    /**
     * The need-soft-token text, so showErrorOrMessage gives the dialog that offers the soft token
     * screen.
     */
    public void showSoftTokenRequired(boolean finish) {
        showErrorOrMessage(getString(R.string.need_soft_token_msg), finish);
    }

    public void showAlertMessage(String message) {
        showAlertMessage(message, false);
    }

    /**
     * Both showAlertMessage overloads end in showMessageDialog with the fixed OK-style label; the
     * one-argument form never finishes.
     */
    public void showAlertMessage(String message, boolean finish) {
        showMessage(message, finish);
    }

    /**
     * The positive button dismisses and opens the soft-token admin screen; "CANCELAR" only
     * dismisses. An empty message falls back to the need-soft-token text.
     */
    public void showNoConnectionDialog(String message) {
        ProgressDialogManager.getInstance().dismissDialog();
        AlertDialog.Builder dialog;
        View dialogView = View.inflate(this, 2131558702, null);
        CustomFontTextView txtMsg = dialogView.findViewById(R.id.txtMsg);
        if (message.isEmpty()) {
            txtMsg.setText(this.getString(R.string.need_soft_token_msg));
        } else {
            txtMsg.setText(message);
        }
        if (!isFinishing()) {
            dialog = new AlertDialog.Builder(this);
            dialog.setView(dialogView)
                    .setCancelable(false)
                    .setPositiveButton(Html.fromHtml(getResources().getString(2131955580)),
                            (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                openSoftTokenAdmin();
                            }
                    )
                    .setNegativeButton("CANCELAR",
                            (dialogInterface, which) -> dialogInterface.dismiss()
                    )
                    .show();
        }
    }

    /**
     * Copies identity fields from the current user session into an empty UserData builder. Both
     * casts require the AutoValue implementations. authentications is set as a builder field
     * because no setter for it is used.
     */
    public UserData buildUserData() {
        $AutoValue_UserSession userSession = ($AutoValue_UserSession) BanelcoSessionHelper.buildUserSession();
        $AutoValue_UserData.Builder builder = ($AutoValue_UserData.Builder) UserData.empty().toBuilder();
        builder.authentications = userSession.authentications;
        return builder
                .setSystemUserId(userSession.userId)
                .setIdNumber(userSession.idNumber)
                .setIdTypeMnemonic(userSession.idType)
                .setLastName(userSession.lastName)
                .setFirstName(userSession.firstName)
                .setEmailAddressComplete(userSession.emailAddressComplete)
                .setPhoneNumber(userSession.phoneNumber)
                .setEntityMIS(userSession.entityMIS)
                .setIdTypeOriginalCodes(userSession.idTypeOriginalCodes)
                .build();
    }

    /**
     * The ViewModelProvider returns the same IdleTimeoutViewModel for this activity across calls,
     * so lastInteractionTime persists between checks. The factory is used only when the model is
     * first created.
     */
    public final void checkSessionTimeout() {
        Intent intent = getIntent();
        LoginViewModelFactory factory = new LoginViewModelFactory(intent, this);
        IdleTimeoutViewModel viewModel = new ViewModelProvider(this, factory).get(IdleTimeoutViewModel.class);
        long currentTimeMillis = System.currentTimeMillis();
        if (viewModel.persistentDataManager.isUserLogged()) {
            long lastInteractionTime = viewModel.lastInteractionTime;
            // log out after 10 minutes without interaction
            if (lastInteractionTime != 0L && currentTimeMillis - lastInteractionTime > 600000L) {
                logoutOnTimeout();
            }
        }
        // The timestamp is refreshed even when no user is logged in, so the gap is always measured
        // from the most recent check.
        viewModel.lastInteractionTime = currentTimeMillis;
    }

    /**
     * Shows the shared progress dialog while the six-month request runs. callback is called
     * without a null check on both success and error, so it must be non-null.
     */
    public void loadMovements(ResultCallback2<Object> callback) {
        ProgressDialogManager.getInstance().showDialog(this);
        BankRequests.requestLastSixMonths(this, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                ProgressDialogManager.getInstance().dismissDialog();

                Intent intent = new Intent(MacroAppCompatActivity.this, MyTicketsActivity.class);
                Bundle bundle = new Bundle();
                // The movement list is wrapped in a Bundle that is itself stored under "logMovs",
                // so MyTicketsActivity has to read the bundle extra first and then the list inside
                // it.
                bundle.putParcelableArrayList("logMovs", BankRequests.getLogMovs());
                intent.putExtra("logMovs", bundle);
                MacroAppCompatActivity.this.startActivity(intent);
                callback.onResult(null);
            }

            @Override
            public void onError(JsonObject error) {
                ProgressDialogManager.getInstance().dismissDialog();
                // The error dialog is shown with isFinish false, so the user stays on this screen
                // after an API failure, and the callback still runs.
                MacroAppCompatActivity.this.showApiError(error, false);
                callback.onResult(null);
            }
        });
    }
}
