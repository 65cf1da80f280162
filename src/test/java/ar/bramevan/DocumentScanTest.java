package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.CheckBox;
import android.widget.Spinner;

import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;
import ar.bramevan.custom.selfManagement.SelfManagementActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/**
 * B13/B14 through the app's own screens with the backend stand-in running: the welcome screen's
 * forgot user/password button loads the identification types into the self-management screen;
 * the seed customer's DNI is verified, the recovery screen asks for the user name and accepts the
 * customer's own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentScanTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BankBackend();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void forgotUserButtonVerifiesTheDocumentAndOpensTheRecovery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = Screens.startWelcome(app);
        welcome.findViewById(R.id.user_name_button).performClick();
        Activity selfManagement = Screens.showNext("forgot-identification", welcome);
        assertTrue(selfManagement instanceof SelfManagementActivity);
        // The spinner offers the stand-in's identification types; the first entry is the document.
        Spinner types = selfManagement.findViewById(R.id.spinner_identification_types);
        types.setSelection(1);
        assertEquals("Documento Nacional de Identidad", types.getSelectedItem().toString());
        Screens.type(((TextInputLayout) selfManagement.findViewById(R.id.type_identification_number_edditext_Input_Layout)).getEditText(), "20123456");
        ((CheckBox) selfManagement.findViewById(R.id.validate_captcha_checkbox)).setChecked(true);
        selfManagement.findViewById(R.id.button_continue).performClick();
        Activity recovery = Screens.showNext("forgot-recovery", selfManagement);
        assertTrue(Screens.describe(recovery), recovery instanceof ForgotUserPassActivity
                && recovery.findViewById(R.id.recoveryFieldTextInputLayout) != null);

        // The user name belongs to that document: the recovery goes on without the invalid-alias error.
        Screens.type(((TextInputLayout) recovery.findViewById(R.id.recoveryFieldTextInputLayout)).getEditText(), "jperez01");
        recovery.findViewById(R.id.btnSubmit).performClick();
        Screens.waitUntil(() -> false, 3_000);
        String after = Screens.describe(recovery);
        assertTrue(after, !after.contains(recovery.getString(2131953826)));
    }
}
