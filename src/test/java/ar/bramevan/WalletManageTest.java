package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import ar.bramevan.custom.wallet.accountManagment.AccountManagmentActivity;

import com.google.gson.JsonArray;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.backend.BankBackend;

/** L9: the wallet's accounts and cards managed from the dashboard's manager card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletManageTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** L9: the accounts page shows the favourite and the other linked accounts; all of them are unlinked. */
    @Test
    public void theLinkedAccountsAreShownAndUnlinked() throws Exception {
        Activity manager = openManager();
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.accounts_linked_recycler) != null
                && Screens.layOutRows(manager.findViewById(R.id.accounts_linked_recycler), 2, 200)
                && Screens.layOutRows(manager.findViewById(R.id.recyclerAccounts), 1, 200), 15_000));
        Screens.show("l9-accounts", manager);
        String screen = Screens.describe(manager);
        assertTrue(screen, screen.contains("4561") && screen.contains("5013") && screen.contains("7012") && screen.contains("8013"));
        manager.findViewById(R.id.button_unlink).performClick();
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String done = manager.getString(R.string.confirmation_unlink_accounts);
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> Screens.findText(manager.getWindow().getDecorView(), done) != null, 15_000));
        Screens.show("l9-unlinked", manager);
        JsonArray unlinked = backend.state().customerByAlias("jperez01").list("wallet.unlinkedAccounts");
        assertEquals(4, unlinked.size());
    }

    /** Logs in with the soft token active and opens the wallet's account manager from the dashboard. */
    static Activity openManager() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        Activity dashboard = WalletTest.openDashboard();
        assertTrue(Screens.describe(dashboard), Screens.waitUntil(() -> dashboard.findViewById(R.id.card_btn_manager) != null
                && dashboard.findViewById(R.id.card_btn_manager).getVisibility() == View.VISIBLE, 15_000));
        dashboard.findViewById(R.id.card_btn_manager).performClick();
        Activity manager = Screens.showNext("l9-manager", dashboard);
        assertTrue(Screens.describe(manager), manager instanceof AccountManagmentActivity);
        // The first visit shows the manager's welcome; its button goes on to the manager.
        androidx.fragment.app.DialogFragment welcome = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) manager).getSupportFragmentManager().findFragmentByTag("firstUse");
        assertTrue(Screens.waitUntil(() -> welcome.getView() != null, 5_000));
        welcome.requireView().findViewById(R.id.btn_go_to_manager).performClick();
        return manager;
    }
}
