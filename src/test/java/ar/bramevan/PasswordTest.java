package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import ar.bramevan.custom.changePassword.ChangePasswordActivity;
import ar.bramevan.custom.login.LoginActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;
import unnamed.ChangePasswordFragment;

/**
 * B8 and B17, the password change, through the app's own screens with the backend stand-in running: while logged
 * in from the drawer, and at login when the password is past its valid days.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** B17: the drawer's change-password item asks for the current and a new password and the stand-in keeps the new one. */
    @Test
    public void changePasswordFromTheDrawer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The offers carousel that the app shows once per run counts as already seen: it would open over the drawer's screen.
        unnamed.JsonUtils.putValue("true", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
        // The carousel flag is stored before logging in, so that it is already set when the main
        // screen decides what to open.
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131362875));
        Activity change = Screens.showNext("change-password", main);
        assertTrue(Screens.describe(change), change instanceof ChangePasswordActivity);
        // The activity can exist before its form is inflated, so the fields are read only once the
        // submit button is found.
        assertTrue(Screens.describe(change), Screens.waitUntil(() -> change.findViewById(R.id.loginButton) != null, 10_000));
        // Each field says which password it takes.
        assertEquals("Clave actual", ((TextInputLayout) change.findViewById(R.id.etxtActualPass)).getHint().toString());
        assertEquals("Nueva clave", ((TextInputLayout) change.findViewById(R.id.edtNewPassword)).getHint().toString());
        assertEquals("Repetí la nueva clave", ((TextInputLayout) change.findViewById(R.id.edtConfirmPassword)).getHint().toString());
        Screens.type(((TextInputLayout) change.findViewById(R.id.etxtActualPass)).getEditText(), "Clave1234");
        Screens.type(((TextInputLayout) change.findViewById(R.id.edtNewPassword)).getEditText(), "Nueva2941");
        Screens.type(((TextInputLayout) change.findViewById(R.id.edtConfirmPassword)).getEditText(), "Nueva2941");
        Screens.press(change.findViewById(R.id.loginButton));
        // While logged in the app asks to confirm the change.
        Screens.press(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.describe(change), Screens.waitUntil(() -> change.findViewById(R.id.ok_message_txt_view) != null
                && "Nueva2941".equals(backend.state().customerByAlias("jperez01").get("password")), 15_000));
        Screens.show("change-password-sent", change);
        assertTrue(Screens.describe(change), change.findViewById(R.id.ok_message_txt_view) != null);
        assertEquals("Nueva2941", backend.state().customerByAlias("jperez01").get("password"));
    }

    /**
     * B8: a password past its valid days is renewed at login before the main screen; a wrong current password first
     * shows the app's message and counts the attempt.
     */
    @Test
    public void expiredPasswordIsRenewedAtLogin() throws Exception {
        Activity login = Screens.passwordScreen("rlopez02");
        Screens.type(((TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText(), "Vieja1234");
        Screens.press(login.findViewById(R.id.btn_login));
        // With an expired password the app stays on the login activity: the form is a
        // ChangePasswordFragment placed in its content placeholder, and the wait also needs its
        // button so the fields exist before renew uses them.
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> Screens.shown(login, R.id.content_placeholder) instanceof ChangePasswordFragment
                && login.findViewById(R.id.loginButton) != null, 15_000));
        Screens.show("expired-password", login);

        renew(login, "Otra12345", "Renovada88");
        assertTrue(dialogText(), Screens.waitUntil(() -> dialogText().contains("La clave actual no es correcta"), 10_000));
        assertEquals(Integer.valueOf(1), backend.state().customerByAlias("rlopez02").attempts.get("clave_actual"));
        // The error dialog is dismissed so the second attempt works on the form with nothing over
        // it, and a later dialog is not confused with this one.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        renew(login, "Vieja1234", "Renovada88");
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> login.findViewById(R.id.ok_message_txt_view) != null
                && "Renovada88".equals(backend.state().customerByAlias("rlopez02").get("password")), 15_000));
        Screens.show("expired-password-sent", login);
        assertEquals(login.getString(R.string.login_ok_message), ((android.widget.TextView) login.findViewById(R.id.ok_message_txt_view)).getText().toString());
        assertEquals("Renovada88", backend.state().customerByAlias("rlopez02").get("password"));
    }

    /**
     * Clears all three fields before typing, so each attempt starts from empty fields and the
     * earlier attempt's text is not left in them.
     */
    private static void renew(Activity screen, String current, String fresh) {
        for (int id : new int[] {R.id.etxtActualPass, R.id.edtNewPassword, R.id.edtConfirmPassword}) {
            ((TextInputLayout) screen.findViewById(id)).getEditText().setText("");
        }
        Screens.type(((TextInputLayout) screen.findViewById(R.id.etxtActualPass)).getEditText(), current);
        Screens.type(((TextInputLayout) screen.findViewById(R.id.edtNewPassword)).getEditText(), fresh);
        Screens.type(((TextInputLayout) screen.findViewById(R.id.edtConfirmPassword)).getEditText(), fresh);
        Screens.press(screen.findViewById(R.id.loginButton));
    }

    /** The texts of the dialog shown last. */
    private static String dialogText() {
        // Gives an empty string when no dialog exists or the last one is no longer showing, so a
        // contains check keeps waiting instead of matching stale text.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /**
     * Walks the view tree depth first, appending every TextView's text followed by a newline;
     * buttons count too, being TextViews.
     */
    private static void collect(android.view.View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
