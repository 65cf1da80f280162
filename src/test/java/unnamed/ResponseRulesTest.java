/*
 * Each test gets a new BankBackend and a started welcome screen, and stops the backend afterwards.
 * Asynchronous calls report into a Reply, whose await polls until either callback has filled a
 * field, so tests read ok or error only after it returns. Error rules are checked on two paths:
 * the callback path, through the MacroUtils readers, and the synchronous path, where sendRequest
 * and throwOnServiceError raise CmmException. A restart shows as the next activity Robolectric
 * recorded on the application. The cookie tests build the outgoing okhttp request by hand to read
 * its headers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import ar.bramevan.R;
import ar.bramevan.Screens;
import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.custom.welcome.WelcomeActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Headers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

import standin.backend.BankBackend;
import standin.backend.BankState;

/**
 * The rules the login rests on, through the app's request stack (BSRequestManager, WalletStore, BsServiceClient,
 * NetworkHelper, SessionManager2) against the backend stand-in: how error replies become the app's errors, that a
 * 401 sends the app back to the welcome screen, and that the login's cookie and XSRF token go with the next request.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {
    /**
     * Made by Screens.startBackend before each test; its state() maps a Cookie header back to the
     * session the server opened.
     */
    private BankBackend backend;
    /**
     * The Robolectric application that the login helpers, string lookups and shadowOf for started
     * activities all use.
     */
    private Application app;
    /**
     * The welcome activity Screens.startWelcome brought up; the screen-driven login types into its
     * fields.
     */
    private Activity welcome;

    /** The reply a ReceiptCallback gets. */
    private static final class Reply implements ReceiptCallback {
        /**
         * A callback may run on a thread other than the test's, and volatile makes its write
         * visible to the polling in await.
         */
        volatile JsonObject ok;
        volatile JsonObject error;

        @Override
        public void onReceiptReady(JsonObject result) {
            ok = result;
        }

        @Override
        public void onError(JsonObject result) {
            error = result;
        }

        /**
         * Blocks through Screens.waitUntil, with the limit 15_000, until either callback has
         * stored a result, then returns this so a call can chain to the fields.
         */
        Reply await() {
            Screens.waitUntil(() -> ok != null || error != null, 15_000);
            return this;
        }
    }

    @Before
    public void startAppOnTheStandIn() throws Exception {
        backend = Screens.startBackend();
        app = RuntimeEnvironment.getApplication();
        welcome = Screens.startWelcome(app);
    }

    @After
    public void stopBackend() {
        // Runs after every test, passed or failed, since JUnit calls @After methods either way.
        backend.stop();
    }

    /**
     * First login step: fetchCustomerData with the alias, waited on. In these tests "jperez01"
     * fills ok and "nadie99" fills error.
     */
    private Reply customerLogin(String alias) {
        Reply reply = new Reply();
        LoginHelper.fetchCustomerData(alias, app, reply);
        return reply.await();
    }

    /**
     * Second login step, the password grant, used here only after customerLogin. "Clave1234"
     * succeeds and "Wrong9999" fails.
     */
    private Reply passwordLogin(String password) {
        Reply reply = new Reply();
        LoginHelper.loginWithAuthentication(password, false, null, "c-1", reply);
        return reply.await();
    }

    /**
     * A restart counts only if the next started activity is WelcomeActivity with showTimeoutMsg
     * true. getNextStartedActivity also takes that intent off Robolectric's queue.
     */
    private static void assertRestartedAtWelcome(Application app) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showTimeoutMsg", false));
    }

    // ---- (1) error replies ------------------------------------------------------------------------------------

    @Test
    public void aBusinessErrorBodyBecomesTheAppsErrorOnTheAsyncAndSyncPaths() throws Exception {
        // Both paths must give this same text, so the callback's error JSON and the thrown
        // CMMError carry the server's message unchanged.
        String text = "No encontramos un usuario con ese alias";
        Reply reply = customerLogin("nadie99");
        assertNull(reply.ok);
        assertEquals(text, MacroUtils.getErrorMessage(reply.error));
        assertEquals("CUSTOMER_NOT_FOUND", MacroUtils.getErrorCmmCode(reply.error));
        assertEquals(MacroUtils.Severity.ERROR, MacroUtils.getErrorSeverity(reply.error));

        try {
            // Synchronous path: the same service, built with LoginHelper.CHANNEL, must throw
            // instead of returning a result.
            BSRequestManager.sendRequest(new ProcessCustomerLoginService("nadie99").buildMessage(LoginHelper.CHANNEL));
            fail("no CmmException");
        } catch (CmmException e) {
            // The cast to the AutoValue class exposes its cmmCode and serviceName fields; toString
            // gives the message.
            $AutoValue_CMMError error = ($AutoValue_CMMError) e.cmmError;
            assertEquals(text, error.toString());
            assertEquals("CUSTOMER_NOT_FOUND", error.cmmCode);
            assertEquals("processCustomerLogin", error.serviceName);
        }
    }

    @Test
    public void aWrongPasswordBecomesTheLoginErrorWithTheServersCode() {
        // The alias step must succeed first, so that the password grant runs inside a started
        // login.
        assertNotNull(customerLogin("jperez01").ok);
        Reply reply = passwordLogin("Wrong9999");
        assertNull(reply.ok);
        // The message is the app's own invalid_alias_error string rather than the server's text,
        // while the cmm code still comes from the server.
        assertEquals(app.getString(R.string.invalid_alias_error), MacroUtils.getErrorMessage(reply.error));
        assertEquals("USER_OR_PASSWORD_NOT_VALID", MacroUtils.getErrorCmmCode(reply.error));
    }

    @Test
    public void ofSeveralErrorsTheMostSevereIsShownAndACoreBanelcoErrorShowsItsCode() throws Exception {
        // Three errors in one detail, with FATAL between WARNING and ERROR, so the one picked is
        // neither the first nor the last by position.
        JsonObject several = new JsonObject("{\"NS1:Detail\":{\"NS3:errors\":["
                + "{\"error\":{\"severity\":\"WARNING\",\"sourceCode\":\"W1\",\"cmmCode\":\"W\",\"cmmMsg\":\"Aviso\"}},"
                + "{\"error\":{\"severity\":\"FATAL\",\"sourceCode\":\"F1\",\"cmmCode\":\"F\",\"cmmMsg\":\"Caida\"}},"
                + "{\"error\":{\"severity\":\"ERROR\",\"sourceCode\":\"E1\",\"cmmCode\":\"E\",\"cmmMsg\":\"Error\"}}]}}");
        try {
            // FATAL wins with message "Caida" and code "F", so severity, not order, chooses which
            // error is raised.
            BSRequestManager.throwOnServiceError(several);
            fail("no CmmException");
        } catch (CmmException e) {
            assertEquals("Caida", e.cmmError.toString());
            assertEquals("F", e.cmmError.getCmmCode());
        }

        // A single error object rather than an array, under Body, Fault and Detail, with source
        // CoreBanelco and status 200. The error must therefore be found from the body alone.
        JsonObject core = new JsonObject("{\"NS1:Body\":{\"NS1:Fault\":{\"NS1:Detail\":{\"NS3:errors\":{\"error\":"
                + "{\"severity\":\"ERROR\",\"sourceCode\":\"51\",\"cmmCode\":\"NO_FUNDS\",\"cmmMsg\":\"Fondos insuficientes\","
                + "\"source\":\"CoreBanelco\"}}}}},\"status_code\":200}");
        Reply reply = new Reply();
        BSRequestManager.dispatchResponse(core, app, reply);
        // For a CoreBanelco error the shown message is prefixed with its sourceCode: "51" + " - "
        // + "Fondos insuficientes". formatErrorMessage with false leaves the code off.
        assertEquals("51 - Fondos insuficientes", MacroUtils.getErrorMessage(reply.error));
        assertEquals("Fondos insuficientes", MacroUtils.formatErrorMessage(reply.error, false));
    }

    @Test
    public void aRefusedTokenInAnErrorBodyReadsAsAnExpiredSession() throws Exception {
        // rsParseError holds the unparsed body as an escaped JSON string. An invalid_token error
        // in it, with status 400, maps to the app's bs_request_manager_error_message rather than
        // to any server text.
        JsonObject refused = new JsonObject("{\"rsParseError\":\"{\\\"error\\\":\\\"invalid_token\\\"}\",\"status_code\":400}");
        try {
            BSRequestManager.throwOnServiceError(refused);
            fail("no CmmException");
        } catch (CmmException e) {
            assertEquals(app.getString(R.string.bs_request_manager_error_message), e.cmmError.toString());
        }
    }

    // ---- (2) 401 ----------------------------------------------------------------------------------------------

    @Test
    public void a401ReplyToASessionServiceRestartsAtTheWelcomeScreen() {
        try {
            // UserDataMessage is sent with no login first, so the reply is the 401 of the test
            // name. The call still throws, and it also starts the welcome screen.
            BSRequestManager.sendRequest(new UserDataMessage().buildMessage("MB"));
            fail("no CmmException");
        } catch (CmmException e) {
            assertRestartedAtWelcome(app);
        }
    }

    @Test
    public void loggedInTheSessionsXsrfTokenIsAcceptedAndAForeignOneEndsAtTheWelcomeScreen() throws Exception {
        // Logs in through the screens: the alias on the welcome screen, the password on the next,
        // until GlobalPositionActivity is shown.
        Screens.type(((TextInputLayout) welcome.findViewById(R.id.callback)).getEditText(), "jperez01");
        Screens.press(welcome.findViewById(R.id.soft_token_public_step1_button));
        Activity login = Screens.showNext("rules-password", welcome);
        Screens.type(((TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText(), "Clave1234");
        Screens.press(login.findViewById(R.id.btn_login));
        assertTrue(Screens.showNext("rules-position", login) instanceof GlobalPositionActivity);
        // Drops the activities the login started, so assertRestartedAtWelcome later sees only what
        // the refused request starts.
        shadowOf(app).clearNextStartedActivities();

        Reply accepted = new Reply();
        BSRequestManager.sendRequestAsync(new UserDataMessage().buildMessage("MB"), accepted);
        assertNotNull(accepted.await().ok);

        // Overwrites the stored token that the next request sends, so the server sees a token from
        // another session.
        SessionManager2.getInstance(app).xsrf_token = "token-of-another-session";
        Reply refused = new Reply();
        BSRequestManager.sendRequestAsync(new UserDataMessage().buildMessage("MB"), refused);
        // Waits for a started activity instead of calling await, which needs a callback to fire.
        // ok must still be null afterwards.
        Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15_000);
        assertNull(refused.ok);
        assertRestartedAtWelcome(app);
    }

    // ---- (3) cookies and XSRF token ---------------------------------------------------------------------------

    @Test
    public void theLoginRepliesCookieAndXsrfTokenGoWithTheNextRequests() throws Exception {
        SessionManager2 session = SessionManager2.getInstance(app);
        // This cookie, set before login, must be replaced rather than merged once the login
        // reply's cookies arrive.
        session.addCookies(Collections.singletonList(new HttpCookie("OLD", "1")));
        assertNotNull(customerLogin("jperez01").ok);

        // Builds the next request by the app's own steps (params, message, then WalletStore's
        // okhttp call), so its headers can be read without sending it.
        CallServiceParams params = (CallServiceParams) BSRequestManager.buildBsRequest();
        ApiRequest request = new UserDataMessage().buildMessage("MB");
        BSRequest message = (BSRequest) new NetworkHelper().buildRequestMessage(params.bsConnection, request, params.requestAsXml);
        okhttp3.Request next = new WalletStore(app).buildCall(params, request, message).request();
        // Null here means the Cookie header names no session the server opened; the assertNotNull
        // message then shows the header.
        BankState.CookieSession opened = backend.state().cookieSession(next.header("Cookie"));
        assertNotNull(next.header("Cookie"), opened);
        assertEquals("jperez01", opened.customer.get("alias"));
        assertFalse(next.header("Cookie").contains("OLD"));
        // The XSRF-TOKEN header must equal the token the server gave that session.
        assertEquals(opened.xsrf, next.header("XSRF-TOKEN"));

        // The password grant goes with that cookie, so the server keeps the same session and XSRF token.
        assertNotNull(passwordLogin("Clave1234").ok);
        // After the password grant, the stored token and the connection's cookies still point at
        // the session the alias step opened.
        assertEquals(opened.xsrf, session.xsrf_token);
        assertEquals(opened, backend.state().cookieSession(((CallServiceParams) BSRequestManager.buildBsRequest()).bsConnection.joinCookies()));
    }

    @Test
    public void onlyLoginRepliesSetTheCookiesAndAReplyWithoutTokenKeepsTheStoredOne() throws Exception {
        NetworkHelper network = new NetworkHelper();
        HttpRequestConfig config = ((CallServiceParams) BSRequestManager.buildBsRequest()).bsConnection;
        // Starts from an empty cookie list, so joinCookies shows only what parseResponse kept.
        config.cookies = new ArrayList<>();
        // For processCustomerLogin, a Set-Cookie value is kept without its attributes ("; Path=/"
        // is dropped) and rememberMe=deleteMe is left out. X-XSRF-TOKEN becomes config.token.
        network.parseResponse(Response.success(new JsonObject(), Headers.of("Set-Cookie", "JSESSIONID=a1; Path=/",
                "Set-Cookie", "rememberMe=deleteMe", "X-XSRF-TOKEN", "t1")), null, "processCustomerLogin", config);
        assertEquals("JSESSIONID=a1", config.joinCookies());
        assertEquals("t1", config.token);

        // A getUserData reply carrying a new Set-Cookie leaves the stored cookies as they were.
        JsonObject later = network.parseResponse(Response.success(new JsonObject(), Headers.of("Set-Cookie", "OTHER=b")),
                null, "getUserData", config);
        assertEquals("JSESSIONID=a1", config.joinCookies());

        SessionManager2.getInstance(app).xsrf_token = "t1";
        // Dispatching a reply that has no X-XSRF-TOKEN header must leave the stored token
        // unchanged.
        BSRequestManager.dispatchResponse(later, app, new Reply());
        assertEquals("t1", SessionManager2.getInstance(app).xsrf_token);
    }
}
