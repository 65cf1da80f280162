/*
 * Runs the app's entry screen: it sets up the toolbar and drawer, starts the FIDO SDK, push
 * attributes, the connectivity receiver and the version check, then picks which login UI to show.
 * The path runs from biometric-face decryption (API 23+) or straight to checkFingerprintAndLogin,
 * then checkBiometricLogin, which replaces the container with either the face welcome fragment or
 * the user/password fragment. Wallet buttons go through onWelcomeAction, which waits for the
 * functionalities LiveData when walletFun is still null and replays the pending button from the
 * observer. Every login path ends in startLogin, which stores credentials and opens LoginActivity
 * for a result.
 */
package ar.bramevan.custom.welcome;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.values.SUAuthentication;
import ar.bramevan.custom.clientAssistant.ClientAssistantActivity;
import ar.bramevan.custom.feedback.data.CierreSesionProperties;
import ar.bramevan.custom.geo.GeoActivity;
import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.custom.saeta.SaetaActivity;
import ar.bramevan.custom.saeta.data.SaetaContextRequired;
import ar.bramevan.custom.softToken.SoftTokenPublicActivity;
import ar.bramevan.custom.wallet.hubPromos.HubPromosActivity;
import ar.bramevan.custom.wallet.mapCommerce.MapCommerceActivity;
import ar.bramevan.custom.wallet.welcome.WalletCredentials;
import ar.bramevan.security.biometricFace.$AutoValue_BiometricFaceParameters;
import ar.bramevan.security.biometricFace.BiometricFaceData;
import ar.bramevan.security.biometricFace.BiometricFaceParameters;
import ar.bramevan.util.MultiprocessPreferences;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.location.LocationManager;

import com.qualevik.dmds.R;
import com.qualevik.fido.client.ixuaf.IXUAF;
import com.qualevik.fido.client.ixuaf.IXUAFCommService;
import com.google.android.material.navigation.NavigationView;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Objects;

import javax.crypto.Cipher;

import unnamed.MacroUtils;
import unnamed.WelcomeBiometricFaceCallback;
import unnamed.AppUtils;
import unnamed.ConfigManager2;
import unnamed.WelcomeLoginListener;
import unnamed.ValueResultBase;
import unnamed.ConfigManager3;
import unnamed.WelcomeErrorHandler;
import unnamed.ReceiptCallback;
import unnamed.QrStatus;
import unnamed.QualtricsFeedback;
import unnamed.ConfigProvider;
import unnamed.CommonHelpers;
import unnamed.ErrorHandler3;
import unnamed.AppUtils2;
import unnamed.MoneyTransferTracking;
import unnamed.JsonUtils;
import unnamed.WelcomeUserFragment;
import unnamed.ProfileData;
import unnamed.FunctionalitiesViewModel;
import unnamed.AuthMethod;
import unnamed.SelfManagementHelper;
import unnamed.UserNameFragment;
import unnamed.AppSessionStore;
import unnamed.WalletCardStorage;
import unnamed.BiometricAuthHelper;
import unnamed.ProgressDialogManager;
import unnamed.FunctionalitiesState;
import unnamed.FingerprintAuthCallback;
import unnamed.AuthCredentials;
import unnamed.WalletFunctionalitiesBase;
import unnamed.BsServiceClient;
import unnamed.SpokenTextUtils;
import unnamed.BSRequestManager;
import unnamed.JsonArray;
import unnamed.FidoAuthenticatorManager;
import unnamed.FidoSession;
import unnamed.FidoListener;
import unnamed.JsonObject;
import unnamed.KeystoreCrypto;
import unnamed.BiometricFaceManager;
import unnamed.SessionManager2;
import unnamed.BiometricFaceUtils;
import unnamed.LoginHelper;
import unnamed.BanelcoSessionHelper;
import unnamed.FidoInitialiseListener;
import unnamed.DynatraceInstrumentation;
import unnamed.HotspotUtils;
import unnamed.ClickTracker;

/**
 * Welcome screen
 */
public class WelcomeActivity extends MacroAppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        UserNameFragment.Listener, WelcomeUserFragment.OnWelcomeUserFragmentInteractionListener,
        ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Set by storeBiometricParameters and rebuilt in onUserNameEntered. checkBiometricLogin and
     * the two fragment paths cast it to $AutoValue_BiometricFaceParameters to read its fields, and
     * startLogin forwards it to LoginActivity. It stays null until something sets it.
     */
    public BiometricFaceParameters mBiometricFaceParameters = null;
    /**
     * Filled only by functionalitiesObserver. While null, onWelcomeAction cannot check buttons and
     * parks the request in pendingWalletAction instead.
     */
    public WalletFunctionalitiesBase walletFun;
    public FunctionalitiesViewModel functionalitiesModel;
    /**
     * A wallet button pressed before functionalities arrived. onWelcomeAction sets it to null
     * again once walletFun is available, so the observer replays a button at most once.
     */
    public WalletButton pendingWalletAction = null;
    /**
     * Boolean intent extra key. When true, onCreate shows the inactivity-timeout dialog.
     */
    public static final String SHOW_TIMEMOUT_MSG = "showTimeoutMsg";
    /**
     * Intent extra key under which startLogin passes its isUserOrPass flag to LoginActivity.
     */
    public static final String IS_USER_OR_PASS = "isUserOrPass";
    public NavigationView mNavigationView;
    /**
     * Last QR payload read from wallet storage under "QR_INFO". It is kept only when that payload
     * is non-empty and wallet credentials exist, and it is used by the offline SAETA path.
     */
    public String lastSavedQR = null;
    /**
     * Records which login UI was last shown, MACROFACE or USERPASS. onWelcomeAction and
     * onSecondOptionSelected read it to decide whether the limits warning appears before login.
     */
    public AuthMethod accessType;

    /**
     * Set to true when onCreate skipped loadFunctionalities because no network was available at
     * startup.
     */
    public boolean internetCheckRequired = false;
    /**
     * Set by onActivityResult when the result code is 785, and reset at the start of
     * checkFingerprintAndLogin. While it is true, onResume reruns the fingerprint check.
     */
    public boolean clearUserAlias;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Listener for functionalities
     */
    public final Observer<FunctionalitiesState> functionalitiesObserver = state -> {

        // Dismisses the progress dialog that loadFunctionalities showed before requesting the
        // data.
        ProgressDialogManager.getInstance().dismissDialog();

        walletFun = state.getWalletFunctionalities();

        // If the user already has chosen the wallet button before
        if (pendingWalletAction != null) {
            // Replays the button the user pressed while walletFun was still null. Because
            // walletFun is now set, onWelcomeAction takes the enabled/disabled branch and clears
            // pendingWalletAction.
            onWelcomeAction(pendingWalletAction);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        QualtricsFeedback.Companion.initialize(this);

        setContentView(R.layout.activity_welcome);

        // Toolbar config
        Toolbar toolbar = findViewById(R.id.toolbar);
        // An empty title keeps the toolbar blank, because the layout supplies its own header
        // content.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Hamburger menu
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.txt_drawer_menu_open,
                R.string.txt_drawer_menu_close);
        // The custom menu drawable replaces the toggle's default indicator. syncState then draws
        // it to match the drawer's current open or closed state.
        mDrawerToggle.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_menu));
        drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // Init Fetchers
        ConfigProvider.INSTANCE.fetchRemoteConfig();

        // FIDO SDK initialization
        Bundle fidoParams = CommonHelpers.bundleOf("com.qualevik.sdk.ados.enabled", "true",
                "com.qualevik.sdk.allowTransactionOnDeviceAuth", "true");
        // Every option is passed as a string, including the boolean flags. The whole bundle must
        // be complete before initWithService reads it.
        fidoParams.putString("com.qualevik.sdk.alwaysAllowAuthenticatorChoice", "true");
        fidoParams.putString("com.qualevik.sdk.devicePerformance", "true");
        fidoParams.putString("com.qualevik.face.liveness.enroll", "true");
        fidoParams.putString("com.qualevik.sdk.log", "false");
        fidoParams.putString("com.qualevik.face.liveness.active.type", "none");
        // FidoSession.fido and commService are set by FidoAuthenticatorManager's static
        // initialiser, so the manager is loaded first.
        FidoAuthenticatorManager fidoManager = FidoAuthenticatorManager.INSTANCE;
        IXUAF fido = FidoSession.fido;
        IXUAFCommService commService = FidoSession.commService;
        // FidoSession.fido and commService are read after touching
        // FidoAuthenticatorManager.INSTANCE, so that the manager's static initialiser has filled
        // them before this call.
        fido.initWithService(fidoParams, new FidoListener(), commService, new FidoInitialiseListener());

        mNavigationView = (NavigationView) findViewById(R.id.navigation_view);
        mNavigationView.setNavigationItemSelectedListener(this);

        functionalitiesModel = new ViewModelProvider(this).get(FunctionalitiesViewModel.class);

        findViewById(R.id.softTokenBtn).setOnClickListener(view -> openSoftTokenActivity(this, view));
        findViewById(R.id.helpIcon).setOnClickListener(view -> openHelpLink(this, view));

        // If the device has Internet available, the App version is checked
        boolean networkAvailable = AppUtils.isNetworkAvailable(this);
        // When offline, only the airplane-mode dialog is shown and the version check is skipped.
        // checkAppVersion also rechecks the network itself.
        if (!networkAvailable) {

            AppUtils.showAirplaneModeDialog(this, false);

        } else {

            checkAppVersion();

        } // Internet

        // Tagging rooted devices
        boolean rooted = isRooted();

        // The IS_ROOTED attribute is sent as the string "true" or "false". Any exception from the
        // push SDK is caught and printed, so tagging can never stop onCreate.
        try {
            //Tagging rooted devices
            ArrayList<Attribute> extraAttributes = new ArrayList<>();

            StringAttribute rootedAdert = new StringAttribute("IS_ROOTED"
                    , Boolean.toString(rooted));
            extraAttributes.add(rootedAdert);

            MceSdk.getQueuedAttributesClient().updateUserAttributes(this, extraAttributes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MceSdk.getNotificationsClient().getNotificationsPreference().setIcon(this,
                R.drawable.ic_stat_mce_notification_icon);
        MceSdk.getNotificationsClient().getNotificationsPreference().setLargeIcon(this,
                R.drawable.ic_mce_push_icon_transparent);

        // Shows a simple timeout message introduce by recently session termination by inactivity
        if (getIntent().getBooleanExtra(SHOW_TIMEMOUT_MSG, false)) {
            // The dialog uses a custom layout. Its only button just dismisses it.
            AlertDialog alertDialog = new AlertDialog.Builder(WelcomeActivity.this)
                    .setView(R.layout.layout_timeout_dialog)
                    .setPositiveButton(R.string.txt_ok, (dialog, which) -> dialog.dismiss())
                    .create();

            // The announcement is sent when the dialog is shown, so screen-reader users hear the
            // timeout reason even though the text lives in a custom view.
            alertDialog.setOnShowListener((dialogInterface) ->
                    SpokenTextUtils.sendAccessibilityAnnouncement(
                            getString(R.string.accessibility_timeout_message),
                            WelcomeActivity.class, WelcomeActivity.this));

            alertDialog.show();
        }

        // Clears any business partners kept from an earlier session. onResume does the same each
        // time the screen returns.
        ConfigManager3.getInstance().clearBusinessPartners();

        // On API 23+, the stored biometric-face data is decrypted first, with the callback
        // handling what follows. Older devices go straight to the fingerprint and login choice.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            BiometricFaceManager.decryptBiometricFace(this, new WelcomeBiometricFaceCallback(this));

        } else {

            checkFingerprintAndLogin();

        }

        // Push notifications registration details
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().
                getRegistrationDetails(getApplicationContext());

        // A non-empty channel id means the push SDK is already registered. Only in that case is
        // location support turned off.
        if (registrationDetails.getChannelId() != null &&
                registrationDetails.getChannelId().length() > 0) {
            //SDK is registered, location support is turned off
            LocationManager.disableLocationSupport(getApplicationContext());
        }

        // Reseting user logged
        AppSessionStore.PreferencesSessionStore storage = new AppSessionStore.PreferencesSessionStore(this);
        // The welcome screen always means no user is logged in, so the stored flag is reset on
        // every creation.
        storage.setUserLogged(false);

        // If there is "Internet" available, requsting functionalities
        if (networkAvailable) {
            // Functionalities are requested only when a network was detected. Otherwise the flag
            // below marks them as still owed.
            loadFunctionalities();
        } else {
            // We need to request functionalities once again
            //  after the App has finished initialization
            internetCheckRequired = true;

            // Verify if QR info is available
            String qrInfo = WalletCardStorage.loadValue(this, "QR_INFO");
            // Reads the wallet credentials to find out whether the wallet module is active. A null
            // result means it is not, and then the saved QR is ignored.
            AppSessionStore.PreferencesSessionStore walletSessionStore =
                    new AppSessionStore.PreferencesSessionStore(this);
            WalletCredentials walletCredentials = walletSessionStore.getWalletCredentials();

            boolean walletModuleActive = (walletCredentials != null);
            if (qrInfo != null && !qrInfo.isEmpty() && walletModuleActive) {
                lastSavedQR = qrInfo;
            }
        }

        //Save Connectivity Status changes
        connectivityReceiver = new ConnectivityReceiver(this);
        // This dynamic registration must stay paired with unregisterReceiver in onDestroy.
        registerReceiver(connectivityReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));

        //Try to register sdk if notifications are enabled
        if(NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // The push module is enabled only when the system reports that notifications are
            // allowed for the app.
            SFMCSdk.requestSdk(sdk -> sdk.mp(WelcomeActivity::enablePushNotifications));
        }
    }

    /**
     * Checks if device has root privileges
     * @return Root status
     */
    private boolean isRooted() {

        // get from build info
        String buildTags = android.os.Build.TAGS;

        // A build signed with test keys counts as rooted straight away, before any file check.
        if (buildTags != null && buildTags.contains("test-keys")) {

            return true;

        }

        // check for several system files commonly found on rooted devices
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su", "/su/bin/su"};
        // Each path is probed in turn, and the first hit returns true.
        for (String path : paths) {
            if (CommonHelpers.findBinary(path)) {
                return true;
            }
        }

        // check if "which su" command can be executed
        Process process = null;
        try {
            // As a last check, the code runs which su. Any failure to start it or to read its
            // output, including a missing which binary, counts as not rooted.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            // check if the "which su" command finds a 'su' binary
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Any output line means which found an su binary. Only the first line is read.
            return (in.readLine() != null);
        } catch (Throwable e) {
            return false;
        } finally {
            // The child process is destroyed on every exit path, including the early return above.
            if (process != null) process.destroy();
        }

    }// isRooted

    /**
     * Loads functionalities
     */
    public final void loadFunctionalities() {
        // Looking for Functionalities
        functionalitiesModel.functionalities.observe(this, functionalitiesObserver);

        //launching progress dialog
        ProgressDialogManager.getInstance().showDialog(WelcomeActivity.this);

        // The observer is attached before the request is made, so the result is caught by
        // functionalitiesObserver, which dismisses the progress shown just above.
        functionalitiesModel.getFunctionalities(this);
    }


    /**
     * Runs the login process
     * @param showUserType User type
     * @param maintainSession Maintains session
     * @param useUserID Use User ID
     * @param walletCredentials Wallet credentials
     * @param walletButton Wallet button
     * @param isUserOrPass User/pass action
     */
    public final void startLogin(boolean showUserType, boolean maintainSession,
                            boolean useUserID, WalletCredentials walletCredentials,
                            WalletButton walletButton, boolean isUserOrPass) {

        // Clears any progress dialog left by the path that called this, before leaving the screen.
        ProgressDialogManager.getInstance().dismissDialog();

        // storing credentials
        AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(this);
        // Credentials are created and stored before LoginActivity starts, so it can read them from
        // the session store.
        AuthCredentials credentials = AuthCredentials.create(
                WelcomeActivity.this, useUserID);

        sessionStore.setBsCredentials(credentials);

        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                intent.putExtra("requestUser", showUserType);
                intent.putExtra("otherUserLogin", maintainSession);
                intent.putExtra("walletCredentials", walletCredentials);
                // walletButton must not be null, because equals is called on it. Any value other
                // than NONE counts as a pay button press.
                intent.putExtra("payBtnPressed", !walletButton.equals(WelcomeActivity.WalletButton.NONE));
                // The enum ordinal is sent rather than the name, so reordering WalletButton
                // changes which button the receiver sees.
                intent.putExtra("ordinalBtnPressed", walletButton.ordinal());
                intent.putExtra(this.getString(R.string.key_biometric_face_parameters), mBiometricFaceParameters);
                intent.putExtra(IS_USER_OR_PASS, isUserOrPass);
                // Request code 100 identifies this launch. onActivityResult acts only on result
                // codes, not on this value.
                startActivityForResult(intent, 100);

    }// startLogin

    /**
     * Checks biometric availability
     */
    public final void checkFingerprintAndLogin() {

        // Cleared first so that onResume does not run this check again until another 785 result
        // arrives.
        clearUserAlias = false;

        // Checking if there's enrolled fingerprints and if biometric is allowed
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    BiometricAuthHelper.getBiometricData() != null) {

            // Fingerprint login is tried only when the device has a sensor and at least one
            // enrolled fingerprint.
            FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(getApplicationContext());
            if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {

                try {

                    WelcomeLoginListener eventsCallback = new WelcomeLoginListener(this);

                    AppSessionStore.PreferencesSessionStore sessionStore =
                            new AppSessionStore.PreferencesSessionStore(this);
                    // The saved user name is used as the alias in both getDecryptCipher and
                    // decrypt. It is null when nothing was saved.
                    String alias = MultiprocessPreferences.from(sessionStore.ctx).getString("user_name_saved", null);
                    // This key alias does not require user authentication. When no cipher comes
                    // back, the listener gets onSuccess(null) straight away instead of a
                    // decryption.
                    Cipher decryptAuth = KeystoreCrypto.getDecryptCipher("MacroAesKeyAliasWithoutAuth", alias);
                    if (decryptAuth != null) {
                        KeystoreCrypto.decrypt(this, decryptAuth,
                                alias, "MacroAesKeyAliasWithoutAuth",
                                new FingerprintAuthCallback(eventsCallback));
                    } else {
                        eventsCallback.onSuccess(null);
                    }

                } catch (InvalidKeyException e) {
                    // An invalid key cannot be used again, so after the user confirms, the stored
                    // biometric data is cleared. WelcomeErrorHandler handles what follows.
                    showStatusDialog(
                            getString(R.string.txt_validation_error_fingerprint),
                            MacroUtils.Severity.ERROR,
                            R.string.txt_ok,
                            dialogInterface -> {
                                ProgressDialogManager.getInstance().showDialog(WelcomeActivity.this);
                                BiometricAuthHelper.clearStoredData(
                                        WelcomeActivity.this,
                                        false, new WelcomeErrorHandler(this));
                            });
                }

            } else {

                // The device has biometric data but no usable sensor or fingerprints, so the UI
                // choice is made with the pay button hidden.
                checkBiometricLogin(false);

            }// Fingerprints array not empty

        } else {

            // With no fingerprint API or no stored biometric data, the choice is made with the pay
            // button shown.
            checkBiometricLogin(true);

        }// Fingerprint API not available

    }// checkFingerprintAndLogin

    /**
     * Shows fingerprint error
     */
    public static void showFingerprintError(WelcomeActivity activity) {
        // Shows the same dialog and cleanup as the InvalidKeyException branch of
        // checkFingerprintAndLogin. The progress dialog is shown while the data is cleared.
        activity.showStatusDialog(
                activity.getString(R.string.txt_validation_error_fingerprint),
                MacroUtils.Severity.ERROR,
                R.string.txt_ok, dialogInterface -> {

                    // Stored biometric data is cleared
                    ProgressDialogManager.getInstance().showDialog(activity);
                    BiometricAuthHelper.clearStoredData(
                            activity, false,
                            new WelcomeErrorHandler(activity));

                });
    }

    /**
     * Checks biometric login
     * @param useMaintainSession Maintain session
     */
    public final void checkBiometricLogin(boolean useMaintainSession) {

        // Ensure the API level is at least 23 (support for macroface)
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // check if macroface is available and is enabled by the server
            // and if the user hasn't registered macroface on this device
            if (mBiometricFaceParameters != null &&
                    (($AutoValue_BiometricFaceParameters) mBiometricFaceParameters).isBiometricFace) {
                // The face welcome fragment needs three things: non-null parameters with
                // isBiometricFace set, the preference allowing it, and no face registration on
                // this device.
                String biometricFaceKey = getString(R.string.str_clave_biometricface_enabled);
                // When the preference was never written it defaults to true, so face login counts
                // as allowed.
                boolean biometricFaceAvailable = MultiprocessPreferences.
                        from(ApplicationContext.getAppContext()).
                        getBoolean(biometricFaceKey, true);

                if (biometricFaceAvailable && !BiometricFaceManager.isRegisteredBiometricFace()) {
                    accessType = AuthMethod.MACROFACE;
                    // Reads the user name from the parameters' biometricFaceData. That field must
                    // be set whenever isBiometricFace is true.
                    showBiometricFragment((($AutoValue_BiometricFaceParameters) mBiometricFaceParameters).biometricFaceData.userName);
                } else {
                    //user is not enable to do macroface in this device
                    showUserPasswordFragment(useMaintainSession);
                }

            } else {
                showUserPasswordFragment(useMaintainSession);
            }

        } else {
            //If API level is low dont show macroface
            showUserPasswordFragment(useMaintainSession);
        }

    }// checkBiometricLogin

    /**
     * To show User/Pass fragment UI
     * @param useMaintainSession Maintain session
     */
    public final void showUserPasswordFragment(boolean useMaintainSession) {

        // hide the progress dialog
        ProgressDialogManager.getInstance().dismissDialog();

        // Sets accessType so that later wallet and second-option actions skip the face-limits
        // warning.
        accessType = AuthMethod.USERPASS;

        // create a new UserNameFragment and add to the layout
        UserNameFragment fragment = new UserNameFragment();

        Bundle args = new Bundle();
        args.putBoolean("showOnboardingBtn", true);
        // The user/password fragment's pay button shows only when useMaintainSession is true.
        args.putBoolean("showPayBtn", useMaintainSession);
        fragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replacing, rather than adding, keeps one login fragment in the container when this runs
        // again after a logout result.
        transaction.replace(R.id.userNamePassContainer, fragment);
        transaction.commit();

    }// showUserPasswordFragment

    /**
     * Show biometric fragment
     * @param userName User name
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void showBiometricFragment(String userName) {
        // hide the progress dialog
        ProgressDialogManager.getInstance().dismissDialog();

        // Turns the name into title case before display; for example a name in capitals becomes
        // capitalised words.
        userName = AppUtils2.toTitleCase(userName);
        WelcomeUserFragment welcomeUserFragment = new WelcomeUserFragment();
        Bundle args = new Bundle();
        args.putString("userName", userName);
        welcomeUserFragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses the same container as the user/password fragment, so the two fragments replace each
        // other.
        transaction.replace(R.id.userNamePassContainer, welcomeUserFragment);
        transaction.commit();
    }// showBiometricFragment

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //If result code passed by login screen is LOGOUT, the fingerprint
        //login is checked again when this screen resumes
        if (resultCode == 785) {

            // Only sets the flag here. The fingerprint check itself runs in onResume, after this
            // screen is back in front.
            clearUserAlias = true;

        } else if (resultCode == 790) {

            // Result code 790 opens a non-cancelable alert whose only button dismisses it.
            new AlertDialog.Builder(WelcomeActivity.this)
                    .setTitle(getString(R.string.str_unabled_services_title))
                    .setMessage(getString(R.string.str_unabled_services))
                    .setCancelable(false)
                    .setPositiveButton(R.string.txt_alert_ok, (dialog, which) -> dialog.dismiss())
                    .setIcon(R.drawable.ic_advice)
                    .show();

        }

    }// onActivityResult

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // A back press first closes an open drawer. Only when the drawer is already closed does it
        // finish the whole task.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            finishAndRemoveTask();
        }
    }

    /**
     * Click handler for the help icon. It opens the tutorial URL in a Custom Tab inside the
     * click-tracking calls.
     */
    public static void openHelpLink(WelcomeActivity activity, View view){
        DynatraceInstrumentation.onViewClicked(view);
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(activity, Uri.parse(activity.getString(R.string.txt_tutorial_url)));
        } finally {
            // In finally, so the click-tracking exit is recorded even if launching the tab throws.
            ClickTracker.exit(ClickTracker.EventType.Clicked);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Each menu id launches its own target. Whatever the id, the drawer is closed afterwards
        // and the method returns true.
        int id = item.getItemId();

        if (id == R.id.nav_map) {
            startActivity(new Intent(WelcomeActivity.this, GeoActivity.class));
        } else if (id == R.id.nav_terms) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(WelcomeActivity.this, Uri.parse(getString(R.string.url_terminos_y_condiciones)));
        } else if (id == R.id.nav_assitant) {

            startActivity(new Intent(WelcomeActivity.this, ClientAssistantActivity.class));

        } else if (id == R.id.nav_pse) {
            openUrl(getString(R.string.url_pse));
        } else if (id == R.id.nav_teller) {
            openUrl(getString(R.string.url_contact_teller));

        } else if (id == R.id.nav_callcenter) {

            openUrl(getString(R.string.url_callcenter));

        } else if (id == R.id.nav_more_info) {
            AppUtils.shareText(getString(R.string.txt_content_share), this);

        } else if (id == R.id.nav_prueba) {
            AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(this);
            // Flips the "use_dummy" preference, which starts out false. The message shown
            // describes the new state.
            boolean useDummy = sessionStore.getBooleanPref("use_dummy", Boolean.FALSE);
            sessionStore.putValue("use_dummy", !useDummy);
            String message;

            if (!useDummy)
                message = "Se activaron dummies para pruebas en vivo" +
                      "\n(solo en versiones debug)";
            else
                message = "Se desactivaron los dummies en vivo" +
                      "\n(solo en versiones debug)";

            showErrorOrMessage(message, false);
        }

        // Closes the drawer and clears the checked item after every selection, so no menu entry
        // stays highlighted.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        if(mNavigationView.getCheckedItem() !=null){
            mNavigationView.getCheckedItem().setChecked(false);
        }

        return true;
    }

    /**
     * Open an URL intent
     *
     * @param url Link to be opened
     */
    public final void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);

    }// openUrl

    @Override
    public void onResume() {
        super.onResume();

        // Each return to this screen handles logout feedback, resets the cookies and credentials,
        // closes any banking-server session and tries the hotspot connection.
        AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(this);
        //Feedback
        CierreSesionProperties properties = sessionStore.getFeedbackProperties();
        //Transactions
        String transactions = MultiprocessPreferences.from(sessionStore.ctx)
                .getString("feedback_transactions_logout", "");

        //Launch QualtricsFeedback
        if (properties != null && Objects.equals(properties
                .getTipoCierre(), "0")) {
            // The feedback intercept runs only when stored properties exist, their closing type is
            // "0" and logout transactions were recorded. interceptId must then be non-null, or
            // requireNonNull throws.
            if (!transactions.isEmpty()) {
                properties.transaction = transactions;
                QualtricsFeedback.setProperties(properties.buildProperties(this));

                QualtricsFeedback.Companion.showIntercept(
                        Objects.requireNonNull(properties.interceptId), getApplicationContext());
            }
        }

        //Delete logout feedback params
        MultiprocessPreferences.from(sessionStore.ctx).putString("feedback_properties_logout", "");
        // Both feedback preferences are emptied whether or not the intercept ran, so one logout
        // triggers feedback at most once.
        MultiprocessPreferences.from(sessionStore.ctx).putString("feedback_transactions_logout", "");

        SessionManager2 sm = SessionManager2.getInstance(this);
        // The cookie manager is reset before the logout request below is built and sent.
        sm.resetCookieManager();

        // Always persist a default AuthCredentials
        AuthCredentials credentials = AuthCredentials.create(this, false);
        sessionStore.setBsCredentials(credentials);

        // Closing BS session...
        ValueResultBase bsRequest = BSRequestManager.buildBsRequest();

        // The logout call is made only when buildBsRequest returns a request.
        if (bsRequest != null) {
            BsServiceClient bsl = new BsServiceClient(this);
            bsl.logout(bsRequest);
        }// bsRequest

        ConfigManager3.getInstance().clearBusinessPartners();

        // Tries the hotspot connection. onRequestPermissionsResult tries again once permission
        // request 1 is granted.
        HotspotUtils.connectIfEligible(this);

        // Performing fingerprint authentication
        if (clearUserAlias) {
            // Runs only after a 785 result from LoginActivity, as set in onActivityResult.
            checkFingerprintAndLogin();
        }

    }// onResume

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }


    @Override
    public void onOnboardingRequested() {
        AppUtils.logSimpleEvent();
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(WelcomeActivity.this, Uri.parse(getString(R.string.txt_onboarding_accessibility)));
    }

    @Override
    public void onWelcomeAction(WalletButton actionBtn) {

        // Every tracked event from this method carries the WELCOME screen position.
        MoneyTransferTracking.ScreenPosition screenPosition =
                MoneyTransferTracking.ScreenPosition.WELCOME;

        MoneyTransferTracking.OperationTag operationTag = null;

        // Only five buttons map to a tracking tag. NONE, REGISTRATION, PAY_CUPON and SAETA_BTN
        // leave it null, so no event is sent for them.
        switch (actionBtn) {
            case SEND_BTN:
                operationTag = MoneyTransferTracking.OperationTag.ENVIA;
                break;
            case ASK_BTN:
                operationTag = MoneyTransferTracking.OperationTag.PEDI;
                break;
            case QR_BTN:
                operationTag = MoneyTransferTracking.OperationTag.PAGA;
                break;
            case MAP_COMMERCE_BTN:
                operationTag = MoneyTransferTracking.OperationTag.MAP;
                break;
            case HUB_PROMOS:
                operationTag = MoneyTransferTracking.OperationTag.PROMOS;
                break;
        }

        if (operationTag != null) {
            MoneyTransferTracking.Companion.trackEvent(this, operationTag, screenPosition);
        }

        // The offline shortcut applies only to SAETA_BTN.
        boolean startSaeta = actionBtn == WalletButton.SAETA_BTN;

        boolean internetStatus = AppUtils.isNetworkAvailable(this);

        AppSessionStore.PreferencesSessionStore storage = new AppSessionStore.PreferencesSessionStore(this);
        WalletCredentials credentials = storage.getWalletCredentials();

        // When offline with wallet credentials, SAETA opens from the saved QR. It returns here
        // even when no QR is saved, so nothing else happens in that case.
        if (!internetStatus && startSaeta && credentials != null) {

            // Source destination id is a saved QR
            lastSavedQR = WalletCardStorage.loadValue(
                    this, "QR_INFO");

            if (lastSavedQR != null && !lastSavedQR.isEmpty()) {

                startActivity(SaetaActivity.newIntent(
                        this, QrStatus.MY_QR,
                        SaetaContextRequired.createDefault(),
                        lastSavedQR, true, true));

            }// end if lastSavedQR != null

            // Skips the functionalities check, which needs data from the server.
            return;

        }// internetStatus

        // Checking wallet functionalities
        if (walletFun != null) {

            // Cleared here so the functionalities observer does not replay this button again.
            pendingWalletAction = null;

            // Only buttons listed in the loaded functionalities go ahead. The others show the
            // features-not-available error.
            boolean enabled = walletFun.isContainedInFunc(actionBtn);

            if (enabled) {

                if (actionBtn.equals(WalletButton.MAP_COMMERCE_BTN)) {

                    startActivity(new Intent(this, MapCommerceActivity.class));

                } else if (actionBtn.equals(WalletButton.HUB_PROMOS)){

                    startActivity(new Intent(this, HubPromosActivity.class));

                } else {

                    // Other buttons store credentials created with true for useUserID before the
                    // limits check and login.
                    storage.setBsCredentials(AuthCredentials.create(
                            WelcomeActivity.this, true));

                    boolean browsePass = false;

                    boolean requestLogin = true;

                    boolean showPayBtn = true;

                    // The colour string is substituted into the warning title's HTML. It becomes
                    // black when any of the three session flags is set.
                    String typeLabel = "#1C2E51";
                    if (BanelcoSessionHelper.isSelecta() || BanelcoSessionHelper.isSegmentFlag() || BanelcoSessionHelper.isEmpresaSelecta())
                        typeLabel = "#000000";

                    // A separate final copy is needed because typeLabel is reassigned and the
                    // lambda below captures it.
                    String finalTypeLabel = typeLabel;
                    ConfigProvider.INSTANCE.fetchValue(getString(R.string.config_key_biometric_face_available), (ProfileData liveness) -> {
                        // The warning appears only when the face fragment was shown and the remote
                        // config turns face login off. In both branches startLogin is called with
                        // the same arguments.
                        if (accessType == AuthMethod.MACROFACE && !liveness.asBoolean()) {
                            new AlertDialog.Builder(WelcomeActivity.this)
                                    .setTitle(Html.fromHtml(getString(R.string.txt_affect_limits, finalTypeLabel)))
                                    .setMessage(getString(R.string.txt_affect_limits_go_user_pass))
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.txt_ok, (dialogInterface, i) -> {
                                        dialogInterface.dismiss();
                                        //instantiate the intent
                                        startLogin(requestLogin,
                                                browsePass,
                                                showPayBtn,
                                                credentials,
                                                actionBtn,
                                                false);
                                    })
                                    .show();
                        } else {
                            //instantiate the intent
                            startLogin(requestLogin,
                                    browsePass,
                                    showPayBtn,
                                    credentials,
                                    actionBtn,
                                    false);
                        }
                    });
                }// Checking for other actions

            } else {

                // The button is not in the functionalities list, so an error is shown and no login
                // starts.
                showErrorMessage(getString(R.string.txt_error_features_not_having), false);

            }// if

        } else {

            // No functionalities available right now
            pendingWalletAction = actionBtn;

        }//functionalitiesResult

    }// onWelcomeAction

    @Override
    public void onFirstOptionSelected(){
        // First option: asks for the user type, keeps the session, leaves useUserID off and sets
        // the user/pass flag.
        startLogin(true, true, false, null,
        WalletButton.NONE, true);
    }

    @Override
    public void onSecondOptionSelected() {

        // Same colour choice as in onWelcomeAction.
        String typeLabel = "#1C2E51";
        if (BanelcoSessionHelper.isSelecta() || BanelcoSessionHelper.isSegmentFlag() || BanelcoSessionHelper.isEmpresaSelecta())
            typeLabel = "#000000";

        String finalTypeLabel = typeLabel;
        // Like the wallet path but with no wallet button. The warning appears only for MACROFACE
        // when the config turns face login off.
        ConfigProvider.INSTANCE.fetchValue(getString(R.string.config_key_biometric_face_available), (ProfileData biometricAllowedByBank) -> {

            if (accessType == AuthMethod.MACROFACE && !biometricAllowedByBank.asBoolean()) {

                new AlertDialog.Builder(WelcomeActivity.this)
                        .setTitle(Html.fromHtml(getString(R.string.txt_affect_limits, finalTypeLabel)))
                        .setMessage(getString(R.string.txt_affect_limits_go_user_pass))
                        .setCancelable(false)
                        .setPositiveButton(R.string.txt_ok, (dialogInterface, i) -> {
                            //instantiate the intent
                            dialogInterface.dismiss();
                            // Both branches open LoginActivity with user-type request on and
                            // session-keeping, user id and user/pass flag off.
                            startLogin(true, false, false, null,
                                    WelcomeActivity.WalletButton.NONE, false);
                        })
                        .show();

            } else {
                startLogin(true, false, false, null,
                        WelcomeActivity.WalletButton.NONE, false);
            }

        });

    }// onSecondOptionSelected

    @Override
    public void onPayRequested() {

        // The event is logged before the progress dialog and the loading of identification types.
        // Closing that dialog is left to the error handler or later callbacks.
        AppUtils.logEventWithValue(getString(R.string.callback_RF_50_01_04));

        // Show progress
        ProgressDialogManager.getInstance().showDialog(WelcomeActivity.this);

        // Load identification types
        SelfManagementHelper.loadIdentificationTypes(WelcomeActivity.this, new ErrorHandler3(WelcomeActivity.this));
    }

    public static void retryFingerprintLogin(WelcomeActivity activity) {

        // Dismisses the progress before running the check again, since that check may show its own
        // dialogs.
        ProgressDialogManager.getInstance().dismissDialog();
        activity.checkFingerprintAndLogin();

    }

    public static void proceedToLogin(WelcomeActivity activity, boolean useMaintainSession) {
        // Delegates straight to the UI choice and skips the fingerprint step.
        activity.checkBiometricLogin(useMaintainSession);
    }

    /**
     * Static entry point for helper classes. The walletCredentials argument is accepted but not
     * forwarded.
     */
    public static void launchLoginActivity(
            WelcomeActivity activity,
            boolean showUserType,
            boolean maintainSession,
            boolean useUserId,
            WalletCredentials walletCredentials,
            WalletButton walletButton,
            boolean isUserOrPass) {

        // Wallet credentials are not forwarded from here
        activity.startLogin(showUserType, maintainSession,
                useUserId, null,
                walletButton, isUserOrPass);

    }

    public static void showUpdateRequiredDialog(WelcomeActivity activity) {

        // Non-cancelable, so the only way out is the button, which leaves the app.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(activity.getString(R.string.txt_update_required))
                .setPositiveButton(R.string.txt_ok, (dialog, which) -> {
                    // Opens the store listing for this app's own package through a market URI.
                    String appPackageName = activity.getPackageName();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));

                    dialog.dismiss();

                    // Closes the welcome screen after the store page has been launched.
                    activity.finish();
                })
                .show();
    }

    /**
     * Saves the array only when it is present and non-empty, so an empty response keeps any types
     * saved earlier.
     */
    public static void saveIdentificationTypes(WelcomeActivity activity, JsonObject json) {
        ConfigManager3 cm3 = ConfigManager3.getInstance();
        JsonArray identificationTypes = json.getArray("identificationTypes");
        if (identificationTypes != null && identificationTypes.length() != 0) {
            JsonUtils.saveToPreferences(identificationTypes, "wf.identificationTypes", cm3.context);
        }
    }

    public static void storeBiometricParameters(WelcomeActivity activity, BiometricFaceData biometricFaceData) {
        // Builds fresh parameters in which isBiometricFace holds only when data exists and its own
        // flag is set. For example, null data gives isBiometricFace false.
        $AutoValue_BiometricFaceParameters.Builder builder = new $AutoValue_BiometricFaceParameters.Builder();
        builder.biometricFaceData = biometricFaceData;
        builder.isEnrollmentDaon = "";
        builder.setIsSchemaBiometricface(false);
        builder.isBiometricFace = biometricFaceData != null && biometricFaceData.isBiometricFace;
        // Stores the parameters before calling checkFingerprintAndLogin, so that
        // checkBiometricLogin reads the new value.
        activity.mBiometricFaceParameters = builder.build();
        activity.checkFingerprintAndLogin();
    }

    /**
     * Turns on push messages once the push module is available.
     */
    public static void enablePushNotifications(PushModuleInterface pm) {
        pm.getPushMessageManager().enablePush();
    }

    /**
     * Ordinals are sent to LoginActivity by startLogin, so the order of these constants matters.
     */
    public enum WalletButton {
        NONE,
        REGISTRATION,
        SEND_BTN,
        ASK_BTN,
        QR_BTN,
        PAY_CUPON,
        SAETA_BTN,
        MAP_COMMERCE_BTN,
        HUB_PROMOS
    }// WalletButton

    /**
     * Fetches versions.json from the banking server in the background and compares it with the
     * installed versionName. A newer server version shows the non-cancelable update dialog.
     */
    public final void checkAppVersion() {

        if (AppUtils.isNetworkAvailable(this)) {

            try {

                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                final String versionName = pInfo.versionName;

                // The file name is appended directly to the base, so bankingServer must end with
                // its own separator.
                String baseURL = ApplicationContext.getInstance2().getRouteType().bankingServer;

                ReceiptCallback loadingCompletedListener = new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject json) {
                        try {

                            // Both versions are split on dots and compared part by part as
                            // integers, left to right.
                            String[] curVersionBits = versionName.trim().split("\\.");
                            String[] newVersionBits = json.getString("android_version", "").trim().split("\\.");

                            // The loop keeps going while the parts are equal. It stops when a
                            // current part is larger, and it returns after showing the dialog when
                            // a current part is smaller.
                            boolean isCurVersionOld = true;

                            int i = 0;
                            while (isCurVersionOld && i < curVersionBits.length) {
                                int curVer = Integer.parseInt(curVersionBits[i]);
                                int newVer = Integer.parseInt(newVersionBits[i]);
                                // For example, current 3.10.2 against server 3.11.0: the first
                                // parts are equal, then 10 is less than 11, so the update dialog
                                // opens. 3.12 against 3.11.5 stops at 12 and shows nothing.
                                if (curVer < newVer) {
                                    // Force update
                                    showUpdateRequiredDialog(WelcomeActivity.this);
                                    return;
                                } else if (curVer == newVer) {
                                    i++;
                                } else {
                                    isCurVersionOld = false;
                                }
                            }

                        } catch (Exception e) {
                            // Any exception from reading or parsing the versions is only printed,
                            // so no update dialog appears.
                            e.printStackTrace();
                        }
                    } // onReceiptReady

                    @Override
                    public void onError(JsonObject errorResponse) {
                        // A null or "{}" error starts an async connection check under a progress
                        // dialog. Any other error just dismisses the progress.
                        if (errorResponse == null || "{}".equals(errorResponse.toString())) {
                            ProgressDialogManager.getInstance(). showDialog(WelcomeActivity.this);
                            AppUtils.checkConnectionAsync(WelcomeActivity.this,
                                    isAirplaneModeOff -> {
                                        ProgressDialogManager.getInstance().dismissDialog();
                                        // The airplane-mode dialog appears only when the check
                                        // reports airplane mode on.
                                        if (!isAirplaneModeOff) {
                                            AppUtils.showAirplaneModeDialog(WelcomeActivity.this, false);
                                        }
                                    });
                        } else {
                            ProgressDialogManager.getInstance().dismissDialog();
                        }
                    }// onError

                };

                try {
                    baseURL += "versions.json";
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ServiceVersionTask appVersionCheck = new ServiceVersionTask(loadingCompletedListener);
                // Runs on the thread pool executor, so the check does not wait behind other
                // AsyncTasks on the default serial executor.
                appVersionCheck.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{baseURL});

            } catch (Exception e) {
                // Catches PackageManager's name-not-found and any other setup failure, so a failed
                // check never stops onCreate.
                e.printStackTrace();
            }

        }

    }// checkAppVersion

    @Override
    public void onUserNameEntered(String username){

        // Dismiss keyboard
        hideSoftInputKeyboard(getCurrentFocus());

        // launching progress dialog
        ProgressDialogManager.getInstance().showDialog(WelcomeActivity.this);

        // Looks up the customer under a progress dialog. On error the dialog is dismissed and the
        // API error is shown.
        LoginHelper.fetchCustomerData(username, WelcomeActivity.this, new ReceiptCallback() {
            @Override
            public void onError(JsonObject jsonObject) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(jsonObject, false);
            }

            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                // alternativeAuthentication is optional. Without it, suAuthentication stays null
                // and hasBiometricFace stays false.
                JsonArray suAuthenticationListJs = (JsonArray) JsonUtils.getValue("alternativeAuthentication", jsonObject);
                SUAuthentication suAuthentication = null;
                boolean hasBiometricFace = false;

                if (suAuthenticationListJs != null) {
                    suAuthentication = BiometricFaceUtils.findBiometricFaceAuth(
                            SUAuthentication.parseList(suAuthenticationListJs));
                    hasBiometricFace = BiometricFaceUtils.isBiometricFaceAuth(suAuthentication);
                }
                // The parameters are updated only when remote config allows face login and the
                // device is API 23+. toBuilder is called on mBiometricFaceParameters, so this path
                // depends on it having been set earlier.
                if (ConfigProvider.INSTANCE.getValue(getString(R.string.config_key_biometric_face_available)).asBoolean() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    $AutoValue_BiometricFaceParameters.Builder builder = ($AutoValue_BiometricFaceParameters.Builder) mBiometricFaceParameters.toBuilder();
                    builder.setIsSchemaBiometricface(hasBiometricFace);
                    builder.suAuthentications = suAuthentication;
                    mBiometricFaceParameters = builder.build();
                }

                // hide the progress dialog
                ProgressDialogManager.getInstance().dismissDialog();
                // Goes to login with every flag off and no wallet button. LoginActivity receives
                // the updated face parameters through startLogin.
                WelcomeActivity.launchLoginActivity(WelcomeActivity.this,
                        false, false, false,
                        null, WalletButton.NONE, false);
            }
        });

    }// onUserNameEntered

    @Override
    public String getFunctionality() {
        return "node14z@net.technisys.RF.50.01@PR.58@DB-MB-BI";
    }

    @Override
    public String getScreenTitle() {
        return "RF-50-01";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only permission request 1, when granted, retries the hotspot connection. A denial or an
        // empty result does nothing.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Permission was granted
            HotspotUtils.connectIfEligible(this);

        }

    } // onRequestPermissionsResult

    /**
     * Click handler for the soft-token button. The tracking exit sits in finally, so it runs even
     * if starting the activity throws.
     */
    public static void openSoftTokenActivity(WelcomeActivity activity, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            Intent SoftTokenActivity = new Intent(activity, SoftTokenPublicActivity.class);
            activity.startActivity(SoftTokenActivity);
        } finally {
            ClickTracker.exit(ClickTracker.EventType.Clicked);
        }
    }

    /**
     * Fetches the version JSON text off the main thread and hands it, parsed, to the
     * ReceiptCallback on the main thread.
     */
    public static class ServiceVersionTask extends AsyncTask {

        public long timeoutSeconds;
        /**
         * This initialiser also assigns timeoutSeconds, and both timeouts use the result; for
         * example a configured 30 gives 30000 ms.
         */
        public int timeoutMillis = (int) ((timeoutSeconds = ConfigManager2.getInstance()
                .getLong("timeout_services")) * 1000L);
        public ReceiptCallback listener;

        public ServiceVersionTask(ReceiptCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {

            String[] urlToRead = (String[]) objects;
            URL url = null;
            HttpURLConnection conn = null;
            BufferedReader br = null;
            String output = null;

            try {

                // Adding channel tag
                String channelMnemonic = BanelcoSessionHelper.getChannelMnemonic();
                // The channel mnemonic is added as a query parameter. Only the first URL in the
                // array is used.
                url = new URL(urlToRead[0] + "?channel=" + channelMnemonic);

                URLConnection urlConnection = url.openConnection();

                // The connection is passed to the instrumentation helper before any connect or
                // read, and the response stream is also taken from that helper.
                DynatraceInstrumentation.instrumentConnection(urlConnection);

                conn = (HttpURLConnection) urlConnection;

                // The same limit covers both connecting and reading.
                conn.setConnectTimeout(timeoutMillis);
                conn.setReadTimeout(timeoutMillis);

                conn.connect();

                InputStream inputStream = DynatraceInstrumentation.getInputStream(conn);
                br = new BufferedReader(new InputStreamReader(inputStream));

                String nextLine = "";
                StringBuilder sb = new StringBuilder();

                // Each line is appended with a newline, so the text passed to JsonObject keeps the
                // original line breaks.
                while ((nextLine = br.readLine()) != null) {
                    sb.append(nextLine);
                    sb.append("\n");
                }// while

                output = sb.toString();

            } catch (Exception e) {
                // Any network or read failure is printed, and output stays null.
                e.printStackTrace();
            } finally {
                // The connection is closed before the reader, on success and on failure alike.
                if (conn != null) {
                    // Closing connection
                    conn.disconnect();
                } // if conn != null
                if (br != null) {
                    // Closing buffered reader
                    try {
                        br.close();
                    } catch (Exception innerException) {
                        innerException.printStackTrace();
                    }
                }// buffered Reader
            } // try... catch... finally

            return output;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            String output = (String) o;
            try {
                // Runs on the main thread. When the JsonObject cannot be built from the output,
                // for example on a failed fetch, the exception is printed and
                // CommonHelpers.deliverEmptyResult is called with the listener.
                listener.onReceiptReady(new JsonObject(output));
            } catch (Exception e) {
                e.printStackTrace();
                CommonHelpers.deliverEmptyResult(listener);
            }
        }
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Only calls the superclass, so registration behaves as in the base activity.
        return super.registerReceiver(receiver, filter);
    }
}// WelcomeActivity
