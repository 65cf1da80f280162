/*
 * Drives the app end to end under Robolectric with native graphics, starting screens through the
 * Screens helpers and checking what they show, which intents they start and what the shared
 * BankBackend records. One backend is started before the first test and stopped after the last, so
 * its state (versions, settings, customers, live sessions) is shared by every test, and a test
 * that changes the server version puts it back in a finally block. Dialogs are found through
 * ShadowDialog's list of shown dialogs, and started activities through the application shadow's
 * queue, which is why several tests clear that queue before the step whose intent they read. Waits
 * go through Screens.waitUntil with a timeout in milliseconds, and its boolean result is asserted
 * where the step must complete.
 */
package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ar.bramevan.custom.welcome.WelcomeActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;

import unnamed.IdleTimeoutViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BankBackend;

/** A3 forced update, A4 the remote wallet switches, A5 idle logout, A6 logout from the main screen, A7 a push message, O1 the ATM and branch map by address, A2 the wallet invite link, A9 the root warning and its push tag, A10 the testers' log capture, O2 the rewards points, O3 the health portal and O4 the informational links, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once, before any test in this class starts the app, so every screen the tests open
        // talks to this server.
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once after every test of the class has finished.
        backend.stop();
    }

    /** The last AlertDialog that shows, waiting for one to show. */
    private static AlertDialog shownAlert() {
        // Waits up to ten seconds without asserting the wait's result, so when no alert shows,
        // alert() gives null and the caller fails on its first use of it.
        Screens.waitUntil(() -> alert() != null, 10_000);
        return alert();
    }

    /**
     * Scans every dialog shown so far, in the order the shadow lists them, and keeps the last one
     * that is an AlertDialog and still showing, so a dismissed earlier alert or a dialog of
     * another kind never wins; returns null when none qualifies.
     */
    private static AlertDialog alert() {
        AlertDialog last = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                last = (AlertDialog) dialog;
            }
        }
        return last;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text has exactly the given
     * characters; it returns at the first match, and gives false for a view that is neither a
     * TextView nor a ViewGroup.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aNewerVersionOnTheServerForcesTheUpdateThroughTheStore() throws Exception {
        // Sets the server's MB version to 2.0.0 before the welcome screen starts, so the screen
        // finds a newer version there and shows the update alert.
        backend.state().data.getAsJsonObject("versions").addProperty("MB", "2.0.0");
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity welcome = Screens.startWelcome(app);
            AlertDialog update = shownAlert();
            Screens.show("a3-update", welcome);
            // Accepting the update must start a VIEW intent on the market details URI for this
            // package and finish the welcome screen, so the app cannot be used without updating.
            Screens.press(update.getButton(DialogInterface.BUTTON_POSITIVE));
            Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 5_000);
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
            assertTrue(welcome.isFinishing());
        } finally {
            // Puts the version back even when an assertion failed, because the backend is shared
            // and later tests expect no update alert.
            backend.state().data.getAsJsonObject("versions").addProperty("MB", "1.0.0");
        }
    }

    @Test
    public void tenMinutesIdleLogOutToWelcomeWithTheTimeoutMessage() throws Exception {
        Activity main = Screens.logIn();
        // Counted after login, so the idle logout must bring the backend's count down by exactly
        // one.
        int sessions = backend.state().liveSessions();
        // Eleven minutes pass with no touch: the screen's idle clock (its IdleTimeoutViewModel) last saw the user then.
        IdleTimeoutViewModel idle = new ViewModelProvider((ViewModelStoreOwner) main).get(IdleTimeoutViewModel.class);
        // Moves the last interaction eleven minutes into the past instead of waiting, which puts
        // it beyond the ten-minute limit.
        idle.lastInteractionTime -= Duration.ofMinutes(11).toMillis();
        // A user interaction is reported after the shift, and the next screen shown must then be
        // the welcome screen.
        main.onUserInteraction();
        Activity welcome = Screens.showNext("a5-timeout", main);
        assertTrue(welcome instanceof WelcomeActivity);
        // The welcome screen's alert must contain the timeout message text somewhere in its view
        // tree.
        assertTrue(showsText(shownAlert().getWindow().getDecorView(), welcome.getString(R.string.accessibility_timeout_message)));
        // The logout must also reach the server: its live session count drops by one within five
        // seconds.
        assertTrue(Screens.waitUntil(() -> backend.state().liveSessions() == sessions - 1, 5_000));
    }

    @Test
    public void backOnTheMainScreenAsksAndLogsOut() throws Exception {
        Activity main = Screens.logIn();
        int sessions = backend.state().liveSessions();
        // Back on the main screen does not leave at once; it shows a confirmation alert, and only
        // its positive button logs out.
        main.onBackPressed();
        AlertDialog ask = shownAlert();
        Screens.show("a6-back", main);
        Screens.press(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.showNext("a6-welcome", main) instanceof WelcomeActivity);
        // As with the idle logout, the server must end the session, not only the screen.
        assertTrue(Screens.waitUntil(() -> backend.state().liveSessions() == sessions - 1, 5_000));
    }

    @Test
    public void aPushMessageShowsItsNotificationWhoseTapOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The push SDK registers the install from the Application's start; until then it drops messages.
        assertTrue(Screens.waitUntil(() -> co.ralbevio.mobile.push.sdk.api.MceSdk.getRegistrationClient()
                .getRegistrationDetails(app).getChannelId() != null, 40_000));
        // Built through Robolectric so the service has gone through its creation before messages
        // are fed to it directly.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The data's alert field is a JSON payload with a subject, a message and an openApp
        // action; the posted notification's content text must be that message.
        service.onMessageReceived(new RemoteMessage.Builder("bank@fcm.googleapis.com")
                .addData("alert", "{\"subject\":\"Banco\",\"message\":\"Acreditamos tu transferencia\",\"notification-action\":{\"type\":\"openApp\",\"name\":\"Abrir\"}}").build());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Waits until at least one notification is posted, then reads the first as the one for
        // this message.
        assertTrue(Screens.waitUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 5_000));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Acreditamos tu transferencia", String.valueOf(shadowOf(shown).getContentText()));
        // The tap goes through the push SDK's notification activity, which opens the app at its launcher.
        shown.contentIntent.send();
        // After the notification's pending intent is sent, the activity it started is run, and the
        // next activity started from there must be SplashScreen.
        Screens.startNext();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), opened.getComponent().getClassName());
        // A message whose expandable part is of a type this SDK does not know still shows, as plain text.
        service.onMessageReceived(new RemoteMessage.Builder("bank@fcm.googleapis.com")
                .addData("alert", "{\"subject\":\"Banco\",\"message\":\"Pagaste tu tarjeta\",\"expandable\":{\"type\":\"video\",\"value\":\"Detalle del pago\"},\"notification-action\":{\"type\":\"openApp\",\"name\":\"Abrir\"}}").build());
        // Matched by content text rather than by position, since the first notification is still
        // posted.
        assertTrue(Screens.waitUntil(() -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "Pagaste tu tarjeta".equals(String.valueOf(shadowOf(n).getContentText()))), 5_000));
    }

    @Test
    public void theWelcomeDrawersInformationalLinksOpenTheirPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = Screens.startWelcome(app);
        // Items are run by id through the drawer's menu rather than by tapping their views.
        android.view.Menu drawer = ((com.google.android.material.navigation.NavigationView) welcome.findViewById(R.id.navigation_view)).getMenu();
        // Each link opens its page, which the stand-in serves with what it is for.
        int[] links = {R.id.nav_pse, R.id.nav_terms, R.id.nav_teller, R.id.nav_callcenter};
        // The three arrays are parallel: index i pairs a drawer item, the string holding its URL
        // and the heading its page must show.
        int[] urls = {R.string.url_pse, R.string.url_terminos_y_condiciones, R.string.url_contact_teller, R.string.url_callcenter};
        String[] titles = {"Pagos en línea", "Términos y condiciones", "Contacto con el cajero", "Centro de atención telefónica"};
        // The help icon beside the token button opens the help page.
        Screens.press(welcome.findViewById(R.id.helpIcon));
        // The help page's URL is read from the started intent, and the page returned for it must
        // carry the Ayuda heading.
        String help = shadowOf(app).getNextStartedActivity().getDataString();
        assertTrue(help, Screens.page(help).contains("<h1>Ayuda</h1>"));
        for (int i = 0; i < links.length; i++) {
            // Each item must start an intent whose data is exactly its configured URL, read back
            // from the queue before the next item runs.
            drawer.performIdentifierAction(links[i], 0);
            String url = shadowOf(app).getNextStartedActivity().getDataString();
            assertEquals(welcome.getString(urls[i]), url);
            // The terms are a PDF (the transfer's terms viewer reads them too).
            assertTrue(url, Screens.page(url).contains(url.endsWith(".pdf") ? "%PDF" : "<h1>" + titles[i] + "</h1>"));
        }
        // The more-info item opens no page: it starts a SEND intent whose text is the share
        // content string.
        drawer.performIdentifierAction(R.id.nav_more_info, 0);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(welcome.getString(R.string.txt_content_share), share.getStringExtra(Intent.EXTRA_TEXT));
        // A10: the live-dummies switch is in the drawer; a tap turns the dummies on, another off.
        assertTrue(drawer.findItem(R.id.nav_prueba).isVisible());
        // Reads the same preferences the app writes, so the use_dummy flag the drawer item flips
        // can be checked; an absent flag reads as false.
        unnamed.AppSessionStore.PreferencesSessionStore prefs = new unnamed.AppSessionStore.PreferencesSessionStore(welcome);
        drawer.performIdentifierAction(R.id.nav_prueba, 0);
        assertTrue(prefs.getBooleanPref("use_dummy", Boolean.FALSE));
        drawer.performIdentifierAction(R.id.nav_prueba, 0);
        // The second tap must turn the flag back off, leaving the preference as later tests expect
        // it.
        assertTrue(!prefs.getBooleanPref("use_dummy", Boolean.FALSE));
    }


    @Test
    public void theRewardsDrawerItemShowsThePointsBalance() throws Exception {
        Activity main = Screens.logIn();
        // The rewards item is given by its raw resource id, and the tap must succeed before the
        // next screen is read.
        assertTrue(Screens.tapDrawerItem(main, 2131364357));
        Activity awards = Screens.showNext("o2-points", main);
        assertTrue(awards instanceof ar.bramevan.custom.macroAwards.MacroAwardsActivity);
        // The seeded customer's points from the server, formatted with German grouping, must be
        // what the balance shows; for example 12345 formats as 12.345.
        String points = backend.state().customerByAlias("jperez01").get("rewardsPoints");
        assertEquals(String.format(java.util.Locale.GERMANY, "%,d", Long.parseLong(points)),
                ((TextView) awards.findViewById(R.id.pointsBalance)).getText().toString());
        // The points about to expire and their month.
        assertEquals("1.500", ((TextView) awards.findViewById(R.id.amountBalance)).getText().toString());
        assertEquals("2027/06", ((TextView) awards.findViewById(R.id.expirationText)).getText().toString());
        // Each partner option, once accepted, opens its partner's page with a sign-on token the stand-in issued.
        int[] options = {R.id.layoutRewardsSpends1, R.id.layoutRewardsSpends2};
        String[] partners = {"rewardsTravelUrl", "rewardsCatalogUrl"};
        Application app = RuntimeEnvironment.getApplication();
        int[] words = {R.string.label_despegar_title, R.string.label_macro_premia_title};
        for (int i = 0; i < options.length; i++) {
            assertTrue(Screens.findText(awards.findViewById(options[i]), awards.getString(words[i])) != null);
            // Cleared so the intent read after accepting is the partner's and not one left by an
            // earlier step.
            shadowOf(app).clearNextStartedActivities();
            Screens.press(awards.findViewById(options[i]));
            AlertDialog confirm = shownAlert();
            // The dialog says how the points pay and, for travel, where accepting takes the customer.
            assertEquals(i == 0 ? awards.getString(R.string.rewards_payment_type) + "\n\n" + awards.getString(R.string.rewards_bit)
                    : awards.getString(R.string.rewards_payment_type_2), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString().trim());
            Screens.press(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10_000));
            Intent partner = shadowOf(app).getNextStartedActivity();
            String url = backend.state().data.getAsJsonObject("settings").get(partners[i]).getAsString();
            // The started URL must be the configured partner URL, quoted so its dots and question
            // marks match literally, followed by a token query value with no whitespace.
            assertTrue(partner.getDataString(), partner.getDataString().matches(java.util.regex.Pattern.quote(url) + "\\?token=\\S+"));
            // The page for that tokened URL must answer with the rewards content, so the token was
            // accepted.
            assertTrue(Screens.page(partner.getDataString()).contains("Premios"));
        }
    }

    @Test
    public void theHealthPortalOpensWithItsSignOnToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = Screens.logIn();
        // The health item is given by its raw resource id; the tap leads to the portal's banner
        // screen.
        assertTrue(Screens.tapDrawerItem(main, 2131365204));
        Activity portal = Screens.showNext("o3-health-banner", main);
        assertTrue(portal instanceof ar.bramevan.custom.saludTraditum.SaludTraditumActivity);
        Screens.press(portal.findViewById(R.id.goto_traditum));
        assertTrue(Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10_000));
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The portal opens as a VIEW intent on the configured portal URL with a token query
        // parameter.
        assertTrue(tab.getDataString(), tab.getDataString().startsWith(
                backend.state().data.getAsJsonObject("settings").get("healthPortalUrl").getAsString() + "?token="));
        // The page for that tokened URL greets the seeded customer by first name, so the token
        // maps to the logged-in customer.
        assertTrue(Screens.page(tab.getDataString()).contains("Hola, Juana"));
    }

    @Test
    public void theRemoteWalletSwitchesDecideWhatAWelcomeButtonDoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Published before the welcome screen starts; the screen is started again after the second
        // publish, so each start sees the switches then set.
        Screens.publishWalletSwitches("{\"sendMoney\":false}");
        Activity welcome = Screens.startWelcome(app);
        // The quick buttons stand side by side, each with its word.
        View send = welcome.findViewById(R.id.btn_send);
        View pay = welcome.findViewById(R.id.btn_pay);
        assertEquals(welcome.getString(R.string.send_money_title), ((TextView) welcome.findViewById(R.id.txt_send)).getText().toString());
        assertEquals(welcome.getString(R.string.qr_payment_title), ((TextView) welcome.findViewById(R.id.txt_pay)).getText().toString());
        // The send button must have been laid out with a width, share the pay button's top edge
        // and end at or before the pay button's left edge.
        assertTrue(send.getWidth() > 0 && send.getTop() == pay.getTop() && pay.getLeft() >= send.getRight());
        Screens.press(welcome.findViewById(R.id.btn_send));
        Screens.show("a4-send-off", welcome);
        // With sendMoney off, pressing send shows an alert with the features-not-available text
        // instead of going on.
        assertTrue(showsText(shownAlert().getWindow().getDecorView(), welcome.getString(R.string.txt_error_features_not_having)));

        Screens.publishWalletSwitches("{\"sendMoney\":true}");
        welcome = Screens.startWelcome(app);
        Screens.press(welcome.findViewById(R.id.btn_send));
        // With sendMoney on, the same press leads to the login screen.
        assertTrue(Screens.showNext("a4-send-on", welcome) instanceof ar.bramevan.custom.login.LoginActivity);
    }

    @Test
    public void aPhoneBuiltWithTestKeysIsWarnedAsRootedAndEveryScreenIsSecure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A9: on an intact phone the welcome screen opens with no warning, and blocks screenshots as every screen does.
        Activity welcome = Screens.startWelcome(app);
        // FLAG_SECURE in the window's attributes is what keeps screenshots and screen capture out.
        assertTrue((welcome.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);
        String warning = app.getString(R.string.macro_app_compat_message);
        // No shown dialog has the txtMsg view that the warning uses, so no warning appeared on the
        // intact phone.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.txtMsg) != null));
        // A system signed with test keys is a modified one: the screen warns with the check's code, and its button closes it.
        // The welcome screen tags the install IS_ROOTED through the push SDK once the SDK has registered it.
        assertTrue(Screens.waitUntil(() -> co.ralbevio.mobile.push.sdk.api.MceSdk.getRegistrationClient()
                .getRegistrationDetails(app).getChannelId() != null, 40_000));
        // Build tags of test-keys are what the next welcome start sees as a modified system.
        org.robolectric.shadows.ShadowBuild.setTags("test-keys");
        Activity rooted = Screens.startWelcome(app);
        // Dialogs from earlier starts stay in the shown list, so each dialog's context is
        // unwrapped to find the ones belonging to this start; the last AlertDialog owned by it is
        // taken as the warning.
        AlertDialog shown = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context owner = d.getContext();
            // Stops at the activity itself or at the first context that is no wrapper, so a dialog
            // of another activity never matches.
            while (owner instanceof android.content.ContextWrapper && owner != rooted) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            shown = owner == rooted && d instanceof AlertDialog ? (AlertDialog) d : shown;
        }
        String message = String.valueOf(((TextView) shown.findViewById(R.id.txtMsg)).getText());
        // The message is the warning string, a new line, then the check's code in parentheses
        // after the word Código, which must contain 600.
        assertTrue(message, message.startsWith(warning + "\n(Código ") && message.contains("600"));
        Screens.press(shown.getButton(DialogInterface.BUTTON_POSITIVE));
        // Runs the main looper's pending work so the button's effect on the activity has happened
        // before isFinishing is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(rooted.isFinishing());
        // The tag waits in the SDK's attributes queue for its job; run as the system's job scheduler runs it, it reaches the push server.
        runPendingPushJob(app, co.ralbevio.mobile.push.sdk.attributes.AttributesJob.class);
        // The server must record IS_ROOTED as true for the app's push user within ten seconds.
        assertTrue(Screens.waitUntil(() -> "true".equals(backend.pushUserAttribute("bramevan-android", "IS_ROOTED")), 10_000));
    }

    /** Starts the push SDK's scheduled job of this class as the system's job scheduler does when it is due (the host starts no job). */
    private static void runPendingPushJob(Application app, Class<?> jobClass) {
        // The SDK's jobs are told apart by the class name it stores in each job's extras under
        // KEY_JOB_CLASS.
        android.app.job.JobScheduler scheduler = app.getSystemService(android.app.job.JobScheduler.class);
        // With no pending job of that class, restart schedules it again so the loop below has one
        // to run.
        if (scheduler.getAllPendingJobs().stream().noneMatch(info -> jobClass.getName().equals(
                info.getExtras().getString(co.ralbevio.mobile.push.sdk.job.MceJobService.KEY_JOB_CLASS)))) {
            // The SDK's job registry outlives the host's scheduler between tests: the job it holds is scheduled again, as its validateJobs does.
            co.ralbevio.mobile.push.sdk.job.MceJobManager.restart(app, jobClass, null);
        }
        for (android.app.job.JobInfo info : scheduler.getAllPendingJobs()) {
            if (jobClass.getName().equals(info.getExtras().getString(co.ralbevio.mobile.push.sdk.job.MceJobService.KEY_JOB_CLASS))) {
                // Cancelled before it is run by hand so the scheduler no longer holds it;
                // onStartJob then gets parameters with that id and extras, the rest null, zero or
                // false.
                scheduler.cancel(info.getId());
                Robolectric.setupService(co.ralbevio.mobile.push.sdk.job.MceJobService.class).onStartJob(new android.app.job.JobParameters(
                        null, null, info.getId(), info.getExtras(), null, null, 0, false, false, false, null, null, null));
            }
        }
    }

    @Test
    public void loggingOutAfterARechargeInvitesToTheSatisfactionSurvey() throws Exception {
        // O5: a session with a transaction that went through (a prepaid recharge, I7, signed with the soft token)...
        Screens.activateSoftToken("20123456", "48151623");
        Activity main = Screens.logIn();
        // A fixed one-second pause: the condition never holds, so waitUntil returns only at its
        // timeout.
        Screens.waitUntil(() -> false, 1_000);
        // Cleared so the next intent read is the payments screen's, not one queued by the login.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.press(main.findViewById(R.id.pagos_button));
        Activity home = Screens.showNext("o5-payments", main);
        // The floating menu is opened first, since the recharge button is only reached through it.
        PaymentsTest.openMenu(home.findViewById(R.id.fab_menu));
        Screens.press(home.findViewById(R.id.recharge_prepay_FAB));
        Activity recharge = Screens.showNext("o5-recharge", home);
        // The transport-accounts button is pressed through the shown fragment's binding.
        Screens.press(((unnamed.RechargePrePayServicesFragment) Screens.shown(recharge, R.id.container)).binding.btnTvTransportAccounts);
        androidx.recyclerview.widget.RecyclerView companies = PaymentsTest.waitForView(recharge, R.id.acs_rv_companies);
        // Both steps must succeed: the companies list lays out its rows and the satellite TV
        // company's row is tapped.
        assertTrue(Screens.layOutRows(companies, 2, 20_000) && Screens.tapRow(companies, "TELEVISION SATELITAL PREPAGA"));
        Screens.waitUntil(() -> recharge.findViewById(R.id.payment_submit_button) != null, 20_000);
        Screens.type(((com.google.android.material.textfield.TextInputLayout) recharge.findViewById(R.id.payment_debit_card_et_til)).getEditText(), "123456789012");
        Screens.type(((com.google.android.material.textfield.TextInputLayout) recharge.findViewById(R.id.payment_code_et_til)).getEditText(), "345");
        // Card number, security code and amount typed in the order the form shows them; the amount
        // is 1500.
        Screens.type(((com.google.android.material.textfield.TextInputLayout) recharge.findViewById(R.id.payment_amount_et_til)).getEditText(), "1500");
        // Picks the debit account at position 1 of the spinner.
        Screens.choose(recharge.findViewById(R.id.payment_debit_accounts_spinner), 1);
        Screens.press(recharge.findViewById(R.id.payment_submit_button));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the looper has run, the latest dialog is taken to be the confirmation alert, and
        // its positive button sends the recharge.
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Success is read from the screen's description, which must come to contain the string
        // with that raw id.
        assertTrue(Screens.waitUntil(() -> Screens.describe(recharge).contains(recharge.getString(2131955277)), 20_000));
        // ... ended from the drawer's logout: back on the welcome screen, the survey's targeting passes and its invitation opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The logout comes from the drawer this time, after a completed transaction.
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_logout));
        Activity welcome = Screens.showNext("o5-welcome", main);
        assertTrue(welcome instanceof WelcomeActivity);
        // The survey's invitation opens on top of the welcome screen as an intercept activity
        // whose text includes the answer button label.
        Activity survey = Screens.showNext("o5-survey", welcome);
        assertTrue(survey instanceof com.qualtrics.digital.InterceptActivity);
        assertTrue(showsText(survey.getWindow().getDecorView(), "Responder la encuesta"));
    }

    @Test
    public void theWelcomeMapShowsTheBranchesAndAtmsNearAnAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = Screens.startWelcome(app);
        ((com.google.android.material.navigation.NavigationView) welcome.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_map, 0);
        Activity map = Screens.showNext("o1-map", welcome);
        assertTrue(map instanceof ar.bramevan.custom.geo.GeoActivity);
        // The user refuses the location: the map asks for an address instead.
        map.onRequestPermissionsResult(ar.bramevan.custom.geo.GeoActivity.LOCATION_PERMISSION_RQ,
                new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        Activity search = Screens.showNext("o1-address", map);
        assertTrue(search instanceof ar.bramevan.custom.geo.SearchByAddressActivity);
        android.widget.EditText address = ((com.google.android.material.textfield.TextInputLayout) search.findViewById(R.id.et_address)).getEditText();
        // An address the geocoder doesn't know: the app's message.
        Screens.type(address, "Calle Inexistente 1");
        Screens.press(search.findViewById(R.id.btn_search));
        Screens.show("o1-address-unknown", search);
        // The not-found text is the search_by_address_fragment string, and some showing dialog
        // must contain it.
        String unknown = search.getString(R.string.search_by_address_fragment);
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && showsText(d.getWindow().getDecorView(), unknown)), 5_000));
        // Dismissed so the not-found dialog does not remain over the search screen for the next
        // search.
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        // Emptied before the known address is typed.
        address.setText("");
        Screens.type(address, "Corrientes 1050");
        Screens.press(search.findViewById(R.id.btn_search));
        // A found address makes the search screen finish with its result.
        assertTrue(search.isFinishing());
        // The search's result code and intent are handed to the map as it would receive them when
        // the search closes.
        shadowOf(map).receiveResult(new Intent(map, search.getClass()), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The branches and ATMs near the address (not the far one), on the map and in the list under it.
        assertTrue(Screens.waitUntil(() -> standin.maps.MapsEngine.markers().stream().anyMatch(m -> "Cajero Obelisco".equals(m.getTitle())), 15_000));
        androidx.recyclerview.widget.RecyclerView list = map.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> {
            // Measured and laid out at 1080 by 1920 on each try so its rows are bound and findText
            // can see them.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return Screens.findText(list, "Sucursal Plaza de Mayo") != null;
        }, 10_000));
        Screens.show("o1-markers", map);
        java.util.List<String> titles = new java.util.ArrayList<>();
        standin.maps.MapsEngine.markers().forEach(m -> titles.add(m.getTitle()));
        // The near branch must be a marker and the far one must not.
        assertTrue(titles.toString(), titles.contains("Sucursal Plaza de Mayo") && !titles.contains("Sucursal Mendoza Centro"));
        assertTrue(Screens.findText(list, "Cajero Obelisco") != null);
        // The list header is formatted with the marker types shown, here branches and ATMs.
        assertTrue(Screens.findText(list, map.getString(R.string.geo_map_list_header_label_3, "Sucursales, Cajeros")) != null);
        // The filter lists each marker type; with the ATMs switched off the map shows the branches only.
        shadowOf(map).clickMenuItem(R.id.menu_item_filter);
        Activity filter = Screens.showNext("o1-filter", map);
        androidx.recyclerview.widget.RecyclerView types = (androidx.recyclerview.widget.RecyclerView)
                ((ViewGroup) filter.findViewById(android.R.id.content)).getChildAt(0);
        // At least three type rows must be laid out, among them branches and Wi-Fi.
        assertTrue(Screens.layOutRows(types, 3, 5_000));
        assertTrue(Screens.findText(types, "Sucursales") != null && Screens.findText(types, map.getString(R.string.filter_wi_fi)) != null);
        // The ATMs' switch is found in the row that holds the Cajeros text.
        android.widget.CompoundButton atms = ((ViewGroup) Screens.findText(types, "Cajeros").getParent()).findViewById(R.id.filter_layer_switch);
        Screens.press(atms);
        // Pressing the switch turns ATMs off.
        assertFalse(atms.isChecked());
        // A scroll that reuses the ATMs' row for the branches' (switched on) leaves the ATMs off.
        ((unnamed.MarkerFilterAdapter) types.getAdapter()).onBindViewHolder(types.findContainingViewHolder(atms),
                types.findContainingViewHolder(Screens.findText(types, "Sucursales")).getBindingAdapterPosition());
        filter.onBackPressed();
        // The filter's result is handed to the map, which then redraws without the ATM markers.
        shadowOf(map).receiveResult(new Intent(map, filter.getClass()), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertTrue(Screens.waitUntil(() -> standin.maps.MapsEngine.markers().stream().noneMatch(m -> "Cajero Obelisco".equals(m.getTitle())), 15_000));
        // A fixed one-second pause before the screenshot and the marker check.
        Screens.waitUntil(() -> false, 1_000);
        Screens.show("o1-filtered", map);
        titles.clear();
        standin.maps.MapsEngine.markers().forEach(m -> titles.add(m.getTitle()));
        // The branch stays on the map after the ATMs are filtered out.
        assertTrue(titles.toString(), titles.contains("Sucursal Plaza de Mayo") && !titles.contains("Cajero Obelisco"));
        // With the location allowed, the map opens where the phone is (the host's last known location) with the branches near it.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // A GPS fix stamped with the current time is set as the last known location for the map
        // opened next.
        android.location.Location phone = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        phone.setLatitude(-32.8890);
        phone.setLongitude(-68.8450);
        phone.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, phone);
        // Cleared so the map started from this new welcome screen is the next started activity.
        shadowOf(app).clearNextStartedActivities();
        Activity home = Screens.startWelcome(app);
        ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_map, 0);
        Activity located = Screens.showNext("o1-located", home);
        assertTrue(located instanceof ar.bramevan.custom.geo.GeoActivity);
        assertTrue(Screens.waitUntil(() -> standin.maps.MapsEngine.markers().stream().anyMatch(m -> "Sucursal Mendoza Centro".equals(m.getTitle())), 15_000));
        Screens.show("o1-located-markers", located);
        // Opened at the phone's location, the map must show the branch near it and not the one
        // near the earlier address.
        assertTrue(standin.maps.MapsEngine.markers().stream().noneMatch(m -> "Sucursal Plaza de Mayo".equals(m.getTitle())));
    }

    @Test
    public void theWalletInviteLinkOpensTheAppAndLeadsThroughTheLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://" + app.getString(R.string.wallet_link_host) + "/registro-macro"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The system's resolution of the browsable link must pick SplashScreen, so the app's
        // manifest claims that host and path.
        android.content.pm.ResolveInfo opens = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashScreen.class.getName(), opens.activityInfo.name);
        // The welcome screen is opened from the link aimed at the resolved activity.
        Activity welcome = Screens.openWelcome(app, link.setClassName(app, opens.activityInfo.name), null);
        Activity login = Screens.showNext("a2-invite-login", welcome);
        assertTrue(String.valueOf(login), login instanceof ar.bramevan.custom.login.LoginActivity);
        // The user name goes into the callback field, and the first step's button moves to the
        // password step.
        Screens.type(((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.callback)).getEditText(), "jperez01");
        Screens.press(login.findViewById(R.id.soft_token_public_step1_button));
        // The password field appears only once the server has accepted the user name.
        assertTrue(Screens.waitUntil(() -> login.findViewById(R.id.txt_input_password) != null, 10_000));
        Screens.show("a2-invite-password", login);
        // Logs in with the password; the screen returned can still be the login when a permission
        // was asked first.
        Activity after = Screens.logIn(login, "Clave1234");
        if (after == login) {
            // The login asked for a permission first (not an app screen): the next screen is the one that counts.
            after = Screens.showNext("a2-invite-after", login);
        }
        // The customer has no soft token yet: the wallet registration starts with its set-up.
        assertTrue(String.valueOf(after), after instanceof ar.bramevan.custom.softToken.SoftTokenAdminActivity);
    }

    @Test
    public void aTestersLogItemRecordsTheLogAndSharesItsFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The bank's remote list of testers (by the SHA-1 of their document number) names the seeded customer.
        String tester = unnamed.ExclusionChecker.Companion.sha1Hex(backend.state().customerByAlias("jperez01").get("identificationNumber"));
        unnamed.ConfigProvider.INSTANCE.getValue("BIOMETRIA_LISTA_TESTERS");
        // The testers' list is given as a remote config default: a JSON object whose key is the
        // customer's hash and whose value is true.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Map.of("BIOMETRIA_LISTA_TESTERS", "{\"" + tester + "\":true}"));
        Activity main = Screens.logIn();
        try {
            // The first tap must start recording, which the static isActive flag shows.
            assertTrue(Screens.tapDrawerItem(main, R.id.global_position_make_text));
            assertTrue(unnamed.LogHelper.isActive);
            // The second tap stops the recording and shares its file.
            assertTrue(Screens.tapDrawerItem(main, R.id.global_position_make_text));
            Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 5_000);
            Intent share = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            android.net.Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
            // The file is shared through the app's file provider, not by a raw path.
            assertEquals("ar.bramevan.fileprovider", file.getAuthority());
            // The shared file is the log written to the app's cache folder.
            String log = new String(java.nio.file.Files.readAllBytes(new java.io.File(app.getCacheDir(), file.getLastPathSegment()).toPath()),
                    java.nio.charset.StandardCharsets.UTF_8);
            // The log must hold both the start and the end markers of the recording.
            assertTrue(log, log.contains("INICIO GRABADO LOGS") && log.contains("FIN GRABADO LOGS"));
        } finally {
            // The flag is static and outlives this test, so it is reset even when an assertion
            // failed.
            unnamed.LogHelper.isActive = false;
        }
    }
}
