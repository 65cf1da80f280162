package ar.bramevan;

import static org.junit.Assert.assertEquals;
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

/** A3 forced update, A4 the remote wallet switches, A5 idle logout, A6 logout from the main screen, A7 a push message, O2 the rewards points, O3 the health portal and O4 the informational links, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The last AlertDialog that shows, waiting for one to show. */
    private static AlertDialog shownAlert() {
        Screens.waitUntil(() -> alert() != null, 10_000);
        return alert();
    }

    private static AlertDialog alert() {
        AlertDialog last = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                last = (AlertDialog) dialog;
            }
        }
        return last;
    }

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
        backend.state().data.getAsJsonObject("versions").addProperty("MB", "2.0.0");
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity welcome = Screens.startWelcome(app);
            AlertDialog update = shownAlert();
            Screens.show("a3-update", welcome);
            update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 5_000);
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
            assertTrue(welcome.isFinishing());
        } finally {
            backend.state().data.getAsJsonObject("versions").addProperty("MB", "1.0.0");
        }
    }

    @Test
    public void tenMinutesIdleLogOutToWelcomeWithTheTimeoutMessage() throws Exception {
        Activity main = Screens.logIn();
        int sessions = backend.state().liveSessions();
        // Eleven minutes pass with no touch: the screen's idle clock (its IdleTimeoutViewModel) last saw the user then.
        IdleTimeoutViewModel idle = new ViewModelProvider((ViewModelStoreOwner) main).get(IdleTimeoutViewModel.class);
        idle.lastInteractionTime -= Duration.ofMinutes(11).toMillis();
        main.onUserInteraction();
        Activity welcome = Screens.showNext("a5-timeout", main);
        assertTrue(welcome instanceof WelcomeActivity);
        assertTrue(showsText(shownAlert().getWindow().getDecorView(), welcome.getString(R.string.accessibility_timeout_message)));
        assertTrue(Screens.waitUntil(() -> backend.state().liveSessions() == sessions - 1, 5_000));
    }

    @Test
    public void backOnTheMainScreenAsksAndLogsOut() throws Exception {
        Activity main = Screens.logIn();
        int sessions = backend.state().liveSessions();
        main.onBackPressed();
        AlertDialog ask = shownAlert();
        Screens.show("a6-back", main);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.showNext("a6-welcome", main) instanceof WelcomeActivity);
        assertTrue(Screens.waitUntil(() -> backend.state().liveSessions() == sessions - 1, 5_000));
    }

    @Test
    public void aPushMessageShowsItsNotificationWhoseTapOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The push SDK registers the install from the Application's start; until then it drops messages.
        assertTrue(Screens.waitUntil(() -> co.ralbevio.mobile.push.sdk.api.MceSdk.getRegistrationClient()
                .getRegistrationDetails(app).getChannelId() != null, 15_000));
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("bank@fcm.googleapis.com")
                .addData("alert", "{\"subject\":\"Banco\",\"message\":\"Acreditamos tu transferencia\",\"notification-action\":{\"type\":\"openApp\",\"name\":\"Abrir\"}}").build());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertTrue(Screens.waitUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 5_000));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Acreditamos tu transferencia", String.valueOf(shadowOf(shown).getContentText()));
        // The tap goes through the push SDK's notification activity, which opens the app at its launcher.
        shown.contentIntent.send();
        Screens.startNext();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theWelcomeDrawersInformationalLinksOpenTheirPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = Screens.startWelcome(app);
        android.view.Menu drawer = ((com.google.android.material.navigation.NavigationView) welcome.findViewById(R.id.navigation_view)).getMenu();
        drawer.performIdentifierAction(R.id.nav_pse, 0);
        assertEquals(welcome.getString(R.string.url_pse), shadowOf(app).getNextStartedActivity().getDataString());
        drawer.performIdentifierAction(R.id.nav_terms, 0);
        assertEquals(welcome.getString(R.string.url_terminos_y_condiciones), shadowOf(app).getNextStartedActivity().getDataString());
        drawer.performIdentifierAction(R.id.nav_more_info, 0);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(welcome.getString(R.string.txt_content_share), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theRewardsDrawerItemShowsThePointsBalance() throws Exception {
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131364357));
        Activity awards = Screens.showNext("o2-points", main);
        assertTrue(awards instanceof ar.bramevan.custom.macroAwards.MacroAwardsActivity);
        String points = backend.state().customerByAlias("jperez01").get("rewardsPoints");
        assertEquals(String.format(java.util.Locale.GERMANY, "%,d", Long.parseLong(points)),
                ((TextView) awards.findViewById(R.id.pointsBalance)).getText().toString());
    }

    @Test
    public void theHealthPortalOpensWithItsSignOnToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131365204));
        Activity portal = Screens.showNext("o3-health-banner", main);
        assertTrue(portal instanceof ar.bramevan.custom.saludTraditum.SaludTraditumActivity);
        portal.findViewById(R.id.goto_traditum).performClick();
        assertTrue(Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10_000));
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertTrue(tab.getDataString(), tab.getDataString().startsWith(
                backend.state().data.getAsJsonObject("settings").get("healthPortalUrl").getAsString() + "?token="));
    }

    @Test
    public void theRemoteWalletSwitchesDecideWhatAWelcomeButtonDoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String key = app.getString(R.string.wallet_functionalities_key);
        unnamed.ConfigProvider.INSTANCE.getValue(key);
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Map.of(key, "{\"sendMoney\":false}"));
        Activity welcome = Screens.startWelcome(app);
        welcome.findViewById(R.id.btn_send).performClick();
        Screens.show("a4-send-off", welcome);
        assertTrue(showsText(shownAlert().getWindow().getDecorView(), welcome.getString(R.string.txt_error_features_not_having)));

        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Map.of(key, "{\"sendMoney\":true}"));
        welcome = Screens.startWelcome(app);
        welcome.findViewById(R.id.btn_send).performClick();
        assertTrue(Screens.showNext("a4-send-on", welcome) instanceof ar.bramevan.custom.login.LoginActivity);
    }
}
