package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.wallet.accountManagment.AccountManagmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.backend.BankBackend;
import standin.backend.BankState;

/**
 * L9: the wallet's accounts and cards managed from the dashboard's manager card. The unlinking takes the accounts
 * out of the wallet that the favourite's choice needs, and keeping the favourite needs none linked, so the tests run
 * in the order of their names.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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
    public void zTheLinkedAccountsAreShownAndUnlinked() throws Exception {
        Activity manager = openManager();
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.accounts_linked_recycler) != null
                && Screens.layOutRows(manager.findViewById(R.id.accounts_linked_recycler), 2, 200)
                && Screens.layOutRows(manager.findViewById(R.id.recyclerAccounts), 1, 200), 15_000));
        Screens.show("l9-accounts", manager);
        String screen = Screens.describe(manager);
        assertTrue(screen, screen.contains("4561") && screen.contains("5013") && screen.contains("7012") && screen.contains("8013"));
        Screens.press(manager.findViewById(R.id.button_unlink));
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Screens.press(question.getButton(DialogInterface.BUTTON_POSITIVE));
        String done = manager.getString(R.string.confirmation_unlink_accounts);
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> Screens.findText(manager.getWindow().getDecorView(), done) != null, 15_000));
        Screens.show("l9-unlinked", manager);
        JsonArray unlinked = backend.state().customerByAlias("jperez01").list("wallet.unlinkedAccounts");
        assertEquals(4, unlinked.size());
    }

    /**
     * L9: with no account linked and the favourite at another bank (after the unlinking), the customer keeps that
     * favourite and the bank's accounts are linked again.
     */
    @Test
    public void zzTheFavouriteOfAnotherBankIsKeptAndTheAccountsLinkedAgain() throws Exception {
        Activity manager = openManager();
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.button_add_account) != null, 15_000));
        Screens.press(manager.findViewById(R.id.button_add_account));
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.button_keep_current) != null, 15_000));
        Screens.press(manager.findViewById(R.id.button_keep_current));
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.buttonSelectAccount) != null
                && Screens.layOutRows(manager.findViewById(R.id.selectAccountList), 4, 200), 15_000));
        Screens.show("l9-keep-account", manager);
        assertTrue(Screens.describe(manager).contains(manager.getString(R.string.linking_accounts_preserve_fav)));
        Screens.press(manager.findViewById(R.id.buttonSelectAccount));
        String done = manager.getString(R.string.success_account_fav_selected);
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> Screens.findText(manager.getWindow().getDecorView(), done) != null, 15_000));
        BankState.Customer juana = backend.state().customerByAlias("jperez01");
        assertEquals(0, juana.list("wallet.unlinkedAccounts").size());
        assertEquals("", juana.get("wallet.favouriteAccount"));
        Screens.press(manager.findViewById(R.id.cmdListo));
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.accounts_linked_recycler) != null
                && Screens.layOutRows(manager.findViewById(R.id.accounts_linked_recycler), 4, 200), 15_000));
        Screens.show("l9-accounts-kept", manager);
        assertTrue(Screens.describe(manager).contains(manager.getString(R.string.text_account_favorite_other_bank)));
    }

    /**
     * L9: asking for money while no account is linked to the wallet first asks for the accounts; the customer links
     * them (the first becomes the favourite) and the request for money goes on.
     */
    @Test
    public void zzzAskingForMoneyWithNoAccountLinkedLinksThemFirst() throws Exception {
        BankState.Customer juana = backend.state().customerByAlias("jperez01");
        JsonArray unlinked = new JsonArray(); // no peso account linked to the wallet, as after the unlinking
        for (com.google.gson.JsonElement account : juana.list("accounts")) {
            if ("ARS".equals(account.getAsJsonObject().get("currency").getAsString())) {
                unlinked.add(account.getAsJsonObject().get("cbu"));
            }
        }
        juana.seed.getAsJsonObject("wallet").add("unlinkedAccounts", unlinked);
        Screens.activateSoftToken("20123456", "48151623");
        Activity main = WalletTest.logIn();
        Screens.press(main.findViewById(R.id.section_modo_button));
        Screens.press(main.findViewById(R.id.collect_btn));
        Activity collect = Screens.showNext("l9-collect", main);
        // The screen asks for the accounts a moment after it opens: the wait lets the host's clock run.
        assertTrue(Screens.describe(collect), Screens.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return collect.findViewById(R.id.cmdLink) != null;
        }, 15_000));
        Screens.show("l9-accounts-required", collect);
        Screens.press(collect.findViewById(R.id.cmdLink));
        assertTrue(Screens.describe(collect), Screens.waitUntil(() -> collect.findViewById(R.id.buttonSelectAccount) != null
                && Screens.layOutRows(collect.findViewById(R.id.selectAccountList), 1, 200), 15_000));
        Screens.show("l9-link-accounts", collect);
        Screens.press(collect.findViewById(R.id.buttonSelectAccount));
        assertTrue(Screens.describe(collect), Screens.waitUntil(() -> collect.findViewById(R.id.editAmount) != null, 15_000));
        Screens.show("l9-accounts-linked", collect);
        assertEquals(0, juana.list("wallet.unlinkedAccounts").size());
        assertEquals("4301094001234561", juana.get("wallet.favouriteAccount"));
    }

    /** L9: the phone turned within the welcome's 300 ms after its button: its late closing finds its screen gone. */
    @Test
    public void aWelcomeAnsweredAsThePhoneTurns() throws Exception {
        openManager().recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** L9: another linked account becomes the wallet's favourite, and the accounts page shows it as such. */
    @Test
    public void anotherAccountBecomesTheFavourite() throws Exception {
        Activity manager = openManager();
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.button_change_fav_account) != null, 15_000));
        Screens.press(manager.findViewById(R.id.button_change_fav_account));
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.selectAccountList) != null
                && Screens.layOutRows(manager.findViewById(R.id.selectAccountList), 4, 200), 15_000));
        View row = (View) Screens.findText(manager.findViewById(R.id.selectAccountList), "5013").getParent();
        Screens.press(row.findViewById(R.id.offer_select));
        Screens.show("l9-favourite", manager);
        Screens.press(manager.findViewById(R.id.buttonSelectAccount));
        String done = manager.getString(R.string.success_account_fav_selected);
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> Screens.findText(manager.getWindow().getDecorView(), done) != null, 15_000));
        assertEquals("3301094005555013", backend.state().customerByAlias("jperez01").get("wallet.favouriteAccount"));
        Screens.press(manager.findViewById(R.id.cmdListo));
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.recyclerAccounts) != null
                && Screens.layOutRows(manager.findViewById(R.id.recyclerAccounts), 1, 200)
                && Screens.findText(manager.findViewById(R.id.recyclerAccounts), "5013") != null, 15_000));
        Screens.show("l9-new-favourite", manager);
    }

    /** L9: a card outside the wallet is added from the cards page with its security code (a short one: the app's message). */
    @Test
    public void aCardOutsideTheWalletIsAdded() throws Exception {
        Activity manager = openManager();
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.recyclerCards) != null
                && Screens.layOutRows(manager.findViewById(R.id.recyclerCards), 1, 200), 15_000));
        assertTrue(Screens.describe(manager).contains("8765"));
        openCardsTab(manager);
        Screens.press(manager.findViewById(R.id.cmdAddCards));
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.cmdAddCard) != null
                && Screens.layOutRows(manager.findViewById(R.id.recyclerAccounts), 1, 200), 15_000));
        Screens.show("l9-cards-to-add", manager);
        assertTrue(Screens.tapRow(manager.findViewById(R.id.recyclerAccounts), "4321"));
        Screens.press(manager.findViewById(R.id.cmdAddCard));
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.buttonConfirmCVV) != null, 15_000));
        TextInputLayout cvv = manager.findViewById(R.id.textInputAmount);
        Screens.type((android.widget.EditText) cvv.getEditText(), "73");
        Screens.press(manager.findViewById(R.id.buttonConfirmCVV));
        assertEquals(manager.getString(R.string.cvv_length_error, 3), String.valueOf(cvv.getError()));
        Screens.type((android.widget.EditText) cvv.getEditText(), "8");
        // The button takes no tap within two seconds of the last: the wait lets the host's clock run until it does.
        ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton confirm = manager.findViewById(R.id.buttonConfirmCVV);
        assertTrue(Screens.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return android.os.SystemClock.elapsedRealtime() - confirm.mLastClickTime >= 2000;
        }, 15_000));
        Screens.show("l9-cvv", manager);
        Screens.press(manager.findViewById(R.id.buttonConfirmCVV));
        String done = manager.getString(R.string.message_one_card_ok);
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> Screens.findText(manager.getWindow().getDecorView(), done) != null, 15_000));
        Screens.show("l9-card-added", manager);
        assertTrue(backend.state().customerByAlias("jperez01").list("wallet.cards").toString().contains("4509000000004321"));
    }

    /** L9: a card of the wallet is taken out from its menu on the cards page, which then lists it no more. */
    @Test
    public void bACardIsTakenOutOfTheWallet() throws Exception {
        Activity manager = openManager();
        openCardsTab(manager);
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.recyclerCards) != null
                && Screens.layOutRows(manager.findViewById(R.id.recyclerCards), 2, 200), 15_000));
        RecyclerView cards = manager.findViewById(R.id.recyclerCards);
        View row = null;
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (Screens.findText(cards.getChildAt(i), "4321") != null) {
                row = cards.getChildAt(i);
            }
        }
        Screens.press(row.findViewById(R.id.menu_options));
        assertTrue(Screens.tapPopupItem(manager.getString(R.string.wallet_card_unlink)));
        String done = manager.getString(R.string.wallet_card_unlinked);
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> Screens.findText(manager.getWindow().getDecorView(), done) != null, 15_000));
        Screens.show("l9-card-unlinked", manager);
        assertEquals("[\"4517000000008765\"]", backend.state().customerByAlias("jperez01").list("wallet.cards").toString());
        Screens.press(manager.findViewById(R.id.cmdListo));
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.recyclerCards) != null
                && Screens.layOutRows(manager.findViewById(R.id.recyclerCards), 1, 200)
                && Screens.findText(manager.findViewById(R.id.recyclerCards), "8765") != null, 15_000));
        assertEquals(null, Screens.findText(manager.findViewById(R.id.recyclerCards), "4321"));
    }

    /** L9: two cards outside the wallet are chosen together on the cards page and added at once. */
    @Test
    public void cTwoCardsAreAddedTogether() throws Exception {
        BankState.Customer juana = backend.state().customerByAlias("jperez01");
        juana.seed.getAsJsonObject("wallet").remove("cards"); // both of the customer's cards outside the wallet
        Activity manager = openManager();
        openCardsTab(manager);
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.cmdAddCards) != null, 15_000));
        Screens.press(manager.findViewById(R.id.cmdAddCards));
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> manager.findViewById(R.id.cmdAddCard) != null
                && Screens.layOutRows(manager.findViewById(R.id.recyclerAccounts), 2, 200), 15_000));
        assertTrue(Screens.tapRow(manager.findViewById(R.id.recyclerAccounts), "4321"));
        assertTrue(Screens.tapRow(manager.findViewById(R.id.recyclerAccounts), "8765"));
        Screens.show("l9-two-cards", manager);
        Screens.press(manager.findViewById(R.id.cmdAddCard));
        String done = manager.getString(R.string.message_multi_card_ok);
        assertTrue(Screens.describe(manager), Screens.waitUntil(() -> Screens.findText(manager.getWindow().getDecorView(), done) != null, 15_000));
        Screens.show("l9-cards-added", manager);
        assertEquals(2, juana.list("wallet.cards").size());
    }

    /** Taps the cards tab, and lets the pager slide the cards page in as the screen draws. */
    private static void openCardsTab(Activity manager) {
        Screens.press(((com.google.android.material.tabs.TabLayout) manager.findViewById(R.id.tabs)).getTabAt(1).view);
        View pager = manager.findViewById(R.id.viewPager);
        View screen = manager.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        assertTrue(Screens.waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            screen.draw(canvas);
            return pager.getScrollX() == pager.getWidth();
        }, 10_000));
    }

    /** Logs in with the soft token active and opens the wallet's account manager from the dashboard. */
    static Activity openManager() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        Activity dashboard = WalletTest.openDashboard();
        assertTrue(Screens.describe(dashboard), Screens.waitUntil(() -> dashboard.findViewById(R.id.card_btn_manager) != null
                && dashboard.findViewById(R.id.card_btn_manager).getVisibility() == View.VISIBLE, 15_000));
        Screens.press(dashboard.findViewById(R.id.card_btn_manager));
        Activity manager = Screens.showNext("l9-manager", dashboard);
        assertTrue(Screens.describe(manager), manager instanceof AccountManagmentActivity);
        // The first visit shows the manager's welcome; its button goes on to the manager.
        androidx.fragment.app.DialogFragment welcome = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) manager).getSupportFragmentManager().findFragmentByTag("firstUse");
        assertTrue(Screens.waitUntil(() -> welcome.getView() != null, 5_000));
        Screens.press(welcome.requireView().findViewById(R.id.btn_go_to_manager));
        return manager;
    }
}
