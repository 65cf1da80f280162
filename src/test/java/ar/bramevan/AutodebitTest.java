/*
 * Drives the automatic-debit screens under Robolectric, from the drawer through adhesion
 * cancellation and annulment, debit reversal and debit stops, and checks the statuses the backend
 * then holds. One BankBackend serves every test in the class, and seeded looks items up in its
 * bill-payments JSON, both to check a status after a flow and to set one before it. Two tests set
 * a status they need and put the old value back in a finally block, and the stop tests set a
 * stopped debit back to not stopped after checking it. Most flows stay in one activity, so their
 * pages are fragments reached through shownInHost, and rowOf lays lists out until a row carries
 * the wanted text.
 */
package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ar.bramevan.custom.autodebit.view.AutodebitActivity;
import ar.bramevan.custom.autodebit.view.altaDebit.AutodebitAccessionsAdvancedSearchFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BankBackend;

/** I8-I10: automatic debits, from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutodebitTest {
    /**
     * Started once in startBackend and shared by every test, so statuses changed by one test are
     * seen by the next.
     */
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs in and taps the drawer's automatic-debit item; returns its menu. */
    private static Activity menu() throws Exception {
        Activity main = Screens.logIn();
        // Clears the activities recorded so far, including any started by the log-in, so the
        // showNext below takes the one the drawer tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131362406));
        Activity menu = Screens.showNext("autodebit", main);
        assertTrue(menu instanceof AutodebitActivity);
        return menu;
    }

    /** Lays the list out until a row shows this text (a slow machine may not have drawn it yet); returns that row. */
    static View rowOf(Activity screen, int list, String text) {
        // A 1000-pixel exact measure spec, used for both the width and the height on every poll.
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        // Each poll finds the list again, counting a list not yet created as not ready, and
        // measures and lays it out at 1000 by 1000 so that rows are bound even before the window
        // lays it out. The polls stop after 15 s whether or not the text has appeared, since the
        // result is not checked here.
        Screens.waitUntil(() -> {
            RecyclerView rows = screen.findViewById(list);
            if (rows == null) {
                return false;
            }
            rows.measure(exactly, exactly);
            rows.layout(0, 0, 1000, 1000);
            return Screens.findText(rows, text) != null;
        }, 15_000);
        // Back to the screen's own size, so a row's icon-size options button at its end lies on the drawn screen.
        screen.findViewById(list).requestLayout();
        // Idling the main looper runs the requested layout at the screen's own size before the row
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // PaymentsTest.rowWith picks the row holding the text from the list as it is laid out now.
        return PaymentsTest.rowWith(screen.findViewById(list), text);
    }

    @Test
    public void cancellingAnActiveAdhesionLeavesItPendingAndTheResultShows() throws Exception {
        Activity menu = menu();
        Screens.press(menu.findViewById(R.id.card_accessions));
        // The phone company's seeded adhesion must be listed before its radio button is pressed.
        View row = rowOf(menu, R.id.rv_autodebit_accessions, "TELEFONIA MOVIL SA");
        Screens.show("autodebit-accessions", menu);
        Screens.press(row.findViewById(R.id.rbAutodebit));
        // Idling lets the selection take effect before the cancel button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.press(menu.findViewById(R.id.btn_baja_adhesion));
        // The confirmation page counts as shown once its button exists and its heading text is on
        // screen, within 10 s.
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> menu.findViewById(R.id.btnProcessConfirm) != null
                && Screens.describe(menu).contains("Vas a dar de baja la adhesión"), 10_000));
        Screens.show("autodebit-accession-confirm", menu);
        Screens.press(menu.findViewById(R.id.btnProcessConfirm));
        shadowOf(Looper.getMainLooper()).idle();
        // The final question is a platform AlertDialog, and its positive button confirms the
        // cancellation.
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Read once before the wait, so every poll compares against the same string.
        String done = menu.getString(R.string.autodebit_accessions_result_text_2);
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> Screens.describe(menu).contains(done), 10_000));
        Screens.show("autodebit-accession-result", menu);
        // The cancellation leaves the seeded adhesion AD-7001 in the backend with status PENDING.
        assertEquals("PENDING", seeded("adhesions", "agreementCode", "AD-7001").get("status").getAsString());
    }

    /** I8's advanced search from the adhesions list: the adhesions' own search, with the adhesions' states. */
    @Test
    public void theAdhesionsAdvancedSearchOffersTheAdhesionStates() throws Exception {
        Activity menu = menu();
        Screens.press(menu.findViewById(R.id.card_accessions));
        androidx.appcompat.widget.Toolbar toolbar = menu.findViewById(R.id.toolbar);
        // The filters item is awaited for up to 10 s, then invoked through
        // performIdentifierAction, which acts as a tap on it.
        assertTrue(Screens.waitUntil(() -> toolbar.getMenu().findItem(R.id.atba_filters_item_menu) != null, 10_000));
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.atba_filters_item_menu, 0));
        // The navigation host's child fragment manager shows which page is current through its
        // primary navigation fragment.
        androidx.fragment.app.FragmentManager pages = Screens.shown(menu, R.id.host_fragment_container).getChildFragmentManager();
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> pages.getPrimaryNavigationFragment() instanceof AutodebitAccessionsAdvancedSearchFragment
                && pages.getPrimaryNavigationFragment().getView() != null, 10_000));
        // getBinding exposes the status spinner, whose adapter's items 0 and 2 must carry these
        // state names; item 1 is not checked.
        android.widget.SpinnerAdapter states = ((AutodebitAccessionsAdvancedSearchFragment) pages.getPrimaryNavigationFragment()).getBinding().spStatus.getAdapter();
        assertEquals("Adhesiones activas", states.getItem(0));
        assertEquals("Bajas confirmadas", states.getItem(2));
        Screens.show("autodebit-accessions-search", menu);
    }

    /** I8 through the adhesion's detail: the detail of the chosen adhesion leads to the confirmation of its cancellation. */
    @Test
    public void anAdhesionsDetailLeadsToTheConfirmationOfItsCancellation() throws Exception {
        // The phone company's adhesion active, as seeded (the cancellation above leaves it pending).
        JsonObject adhesion = seeded("adhesions", "agreementCode", "AD-7001");
        // The current status is kept so that the finally block can put it back whatever the flow
        // does.
        String status = adhesion.get("status").getAsString();
        adhesion.addProperty("status", "ACTIVE");
        try {
            Activity menu = menu();
            Screens.press(menu.findViewById(R.id.card_accessions));
            View row = rowOf(menu, R.id.rv_autodebit_accessions, "TELEFONIA MOVIL SA");
            // An active adhesion's detail is in its row's menu (the detail button is for the others).
            Screens.press(row.findViewById(R.id.ibMenuOptions));
            assertTrue(Screens.tapPopupItem(menu.getString(R.string.autodebit_detail_button)));
            // The detail page counts as shown once its process button exists and is visible.
            assertTrue(Screens.describe(menu), Screens.waitUntil(() -> menu.findViewById(R.id.btn_process_adhesion) != null
                    && menu.findViewById(R.id.btn_process_adhesion).getVisibility() == View.VISIBLE, 10_000));
            Screens.show("autodebit-accession-detail", menu);
            // The detail's button leads to the same cancellation confirmation as the list's cancel
            // button.
            Screens.press(menu.findViewById(R.id.btn_process_adhesion));
            assertTrue(Screens.describe(menu), Screens.waitUntil(() -> menu.findViewById(R.id.btnProcessConfirm) != null
                    && Screens.describe(menu).contains("Vas a dar de baja la adhesión"), 10_000));
            Screens.show("autodebit-accession-detail-confirm", menu);
        } finally {
            // Restores the status read before the test, so the other adhesion tests find the seed
            // as they expect.
            adhesion.addProperty("status", status);
        }
    }

    /** I8's other way: the pending cancellation of an adhesion is annulled, and the adhesion is active again. */
    @Test
    public void annullingAPendingCancellationLeavesTheAdhesionActive() throws Exception {
        Activity menu = menu();
        Screens.press(menu.findViewById(R.id.card_accessions));
        // Waiting for the active list first makes the pending chip press come after that list has
        // loaded.
        rowOf(menu, R.id.rv_autodebit_accessions, "TELEFONIA MOVIL SA");
        Screens.press(menu.findViewById(R.id.chip_pending));
        // The pending list holds the club's adhesion AD-7002, whose cancellation is pending in the
        // seed.
        View row = rowOf(menu, R.id.rv_autodebit_accessions, "CLUB ATLETICO NORTE");
        Screens.show("autodebit-accessions-pending", menu);
        Screens.press(row.findViewById(R.id.rbAutodebit));
        shadowOf(Looper.getMainLooper()).idle();
        EChecksTest.tap(menu.findViewById(R.id.btn_anula_baja_adhesion));
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> menu.findViewById(R.id.btnProcessConfirm) != null
                && Screens.describe(menu).contains(menu.getString(R.string.anular_baja_title)), 10_000));
        Screens.show("autodebit-annul-confirm", menu);
        EChecksTest.tap(menu.findViewById(R.id.btnProcessConfirm));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The annulment's result text is a different resource from the cancellation's.
        String done = menu.getString(R.string.autodebit_accessions_result_text);
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> Screens.describe(menu).contains(done), 10_000));
        Screens.show("autodebit-annul-result", menu);
        // Annulling the pending cancellation leaves AD-7002 ACTIVE.
        assertEquals("ACTIVE", seeded("adhesions", "agreementCode", "AD-7002").get("status").getAsString());
    }

    @Test
    public void reversingAnAppliedDebitLeavesItInReversal() throws Exception {
        Activity menu = menu();
        Screens.press(menu.findViewById(R.id.card_reversa));
        // The reversal list reuses the adhesion list's RecyclerView id.
        View row = rowOf(menu, R.id.rv_autodebit_accessions, "TELEFONIA MOVIL SA");
        Screens.show("autodebit-debits", menu);
        Screens.press(row.findViewById(R.id.rbSelected));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.press(menu.findViewById(R.id.btn_reversa_adhesion));
        // The confirmation page counts as shown once its primary button exists and the text
        // 1133445566 is on screen.
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> menu.findViewById(R.id.ButtonPrimary) != null
                && Screens.describe(menu).contains("1133445566"), 10_000));
        Screens.show("autodebit-reverse-confirm", menu);
        // The page must carry the subscriber-number label and must hide the app bar.
        assertTrue(Screens.describe(menu), Screens.describe(menu).contains(menu.getString(R.string.autodebit_subscriber_number_label)) && !menu.findViewById(R.id.AppBarLayout).isShown());
        Screens.press(menu.findViewById(R.id.ButtonPrimary));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> Screens.describe(menu).contains("La reversa del débito quedó solicitada"), 10_000));
        Screens.show("autodebit-reverse-result", menu);
        // The reversal leaves the seeded debit DB-5001 with status REVERSING.
        assertEquals("REVERSING", seeded("debits", "automaticDebitNumber", "DB-5001").get("status").getAsString());
    }

    /** The reversal list's info item (the toolbar menu's) explains the list with the bank's text. */
    @Test
    public void theReversalListsInfoItemExplainsIt() throws Exception {
        Activity menu = menu();
        Screens.press(menu.findViewById(R.id.card_reversa));
        rowOf(menu, R.id.rv_autodebit_accessions, "TELEFONIA MOVIL SA");
        androidx.appcompat.widget.Toolbar toolbar = menu.findViewById(R.id.toolbar);
        // The info item is awaited, then invoked through performIdentifierAction as a tap.
        assertTrue(Screens.waitUntil(() -> toolbar.getMenu().findItem(R.id.info) != null, 10_000));
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.info, 0));
        // The sheet is looked up by its tag in the activity's own fragment manager, not the
        // navigation host's, and counts only once its view exists.
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) menu).getSupportFragmentManager();
        assertTrue(Screens.waitUntil(() -> fragments.findFragmentByTag("ModalBottomSheet") != null
                && fragments.findFragmentByTag("ModalBottomSheet").getView() != null, 10_000));
        View sheet = fragments.findFragmentByTag("ModalBottomSheet").getView();
        assertTrue(Screens.findText(sheet, "Elegí un débito aplicado para pedir su reversa") != null);
    }

    /** I10 through the debit's detail: the detail of the chosen debit leads to the confirmation of its reversal. */
    @Test
    public void aDebitsDetailLeadsToTheConfirmationOfItsReversal() throws Exception {
        // The phone company's debit applied, as seeded (the reversal above leaves it in reversal).
        JsonObject debit = seeded("debits", "automaticDebitNumber", "DB-5001");
        // The current status is kept for the finally block, which puts it back.
        String status = debit.get("status").getAsString();
        // The flow below needs the debit APPLIED, whatever an earlier reversal left.
        debit.addProperty("status", "APPLIED");
        try {
            Activity menu = menu();
            Screens.press(menu.findViewById(R.id.card_reversa));
            View row = rowOf(menu, R.id.rv_autodebit_accessions, "TELEFONIA MOVIL SA");
            // A reversible debit's detail is in its row's menu (the detail button is for the others).
            Screens.press(row.findViewById(R.id.ivMenuOptions));
            // Reversal rows use ivMenuOptions where adhesion rows use ibMenuOptions; the popup
            // item is found by the detail button's text.
            assertTrue(Screens.tapPopupItem(menu.getString(R.string.autodebit_detail_button)));
            assertTrue(Screens.describe(menu), Screens.waitUntil(() -> menu.findViewById(R.id.btn_process_adhesion) != null
                    && menu.findViewById(R.id.btn_process_adhesion).getVisibility() == View.VISIBLE, 10_000));
            Screens.show("autodebit-reverse-detail", menu);
            Screens.press(menu.findViewById(R.id.btn_process_adhesion));
            assertTrue(Screens.describe(menu), Screens.waitUntil(() -> menu.findViewById(R.id.ButtonPrimary) != null
                    && Screens.describe(menu).contains("1133445566"), 10_000));
            Screens.show("autodebit-reverse-detail-confirm", menu);
        } finally {
            debit.addProperty("status", status);
        }
    }

    @Test
    public void stoppingAnUpcomingDebitLeavesItStoppedAndTheResultShows() throws Exception {
        Activity menu = menu();
        Screens.press(menu.findViewById(R.id.card_stop_debit));
        // The list of upcoming debits not yet stopped; the user ticks the phone company's one.
        Screens.waitUntil(() -> Screens.describe(menu).contains("TELEFONIA MOVIL SA"), 20_000);
        // The list is the navigation host's current page, cast so that its binding can be reached.
        ar.bramevan.custom.autodebit.view.stopDebit.AutodebitOtherPOSFragment list =
                (ar.bramevan.custom.autodebit.view.stopDebit.AutodebitOtherPOSFragment) shownInHost(menu);
        // The list asks for its next page when its last row shows: the debit is listed once.
        assertEquals(1, rowsAfterPaging(list.binding.rvAutodebitProducts));
        // rowOf takes the list's id from the binding rather than from a resource id.
        View row = rowOf(menu, list.binding.rvAutodebitProducts.getId(), "TELEFONIA MOVIL SA");
        Screens.show("autodebit-stop-list", menu);
        Screens.press(row.findViewById(R.id.cbSelected));
        // Idling lets the tick take effect before the activate button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.press(list.binding.btnActivateAutodebit);
        // The confirmation lists the debit; its button asks once more.
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> shownInHost(menu)
                instanceof ar.bramevan.custom.autodebit.view.stopDebit.AutodebitConfirmationFragment, 20_000));
        // The confirmation page's view is taken once the page is current, and the debit's name is
        // then awaited in it.
        View confirmation = shownInHost(menu).requireView();
        Screens.waitUntil(() -> Screens.findText(confirmation, "TELEFONIA MOVIL SA") != null, 20_000);
        Screens.show("autodebit-stop-confirm", menu);
        // The confirmation must carry the due-date row's label.
        assertTrue(Screens.findText(confirmation, menu.getString(R.string.autodebit_due_date_row)) != null);
        // The confirm button is found by the text of the confirmar string.
        Screens.press(Screens.findText(confirmation, menu.getString(R.string.confirmar)));
        shadowOf(Looper.getMainLooper()).idle();
        // The question reads right for one debit or several.
        assertTrue(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "¿Confirmás la detención?") != null);
        // The dialog's positive button confirms the stop.
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> Screens.describe(menu).contains("Frenaste el débito"), 20_000));
        Screens.show("autodebit-stop-result", menu);
        // The flag is read as text, so a JSON true and the string "true" both pass.
        JsonObject debit = seeded("upcomingDebits", "automaticDebitNumber", "DB-6001");
        assertEquals("true", debit.get("stopped").getAsString());
        // Back to the list of debits not stopped, with the debit not stopped again (as seeded): it is listed once.
        debit.addProperty("stopped", "false");
        // The result page's button, found by the go_to_autodebits text, leads back to the list of
        // debits not stopped.
        Screens.press(Screens.findText(shownInHost(menu).requireView(), menu.getString(R.string.go_to_autodebits)));
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> shownInHost(menu)
                instanceof ar.bramevan.custom.autodebit.view.stopDebit.AutodebitOtherPOSFragment, 20_000));
        ar.bramevan.custom.autodebit.view.stopDebit.AutodebitOtherPOSFragment again =
                (ar.bramevan.custom.autodebit.view.stopDebit.AutodebitOtherPOSFragment) shownInHost(menu);
        rowOf(menu, again.binding.rvAutodebitProducts.getId(), "TELEFONIA MOVIL SA");
        // Counted again after the return, so the list still holds that debit once.
        assertEquals(1, rowsAfterPaging(again.binding.rvAutodebitProducts));
    }

    /** The rows the list holds after laying out for a while, long enough for the pages its last row asks for to come. */
    private static int rowsAfterPaging(RecyclerView rows) {
        // Asks for more rows than any list holds, so the call is used for its 3 s of laying out
        // rather than for its result.
        Screens.layOutRows(rows, Integer.MAX_VALUE, 3_000);
        // Counts the adapter's items, including any that are not laid out.
        return rows.getAdapter().getItemCount();
    }

    /** I9's chips: the stopped debits (none: the stand-in's message, alone), then all of them (the phone company's). */
    @Test
    public void theStopChipsListTheDebitsOfEachStop() throws Exception {
        Activity menu = menu();
        Screens.press(menu.findViewById(R.id.card_stop_debit));
        Screens.waitUntil(() -> Screens.describe(menu).contains("TELEFONIA MOVIL SA"), 20_000);
        ar.bramevan.custom.autodebit.view.stopDebit.AutodebitOtherPOSFragment list =
                (ar.bramevan.custom.autodebit.view.stopDebit.AutodebitOtherPOSFragment) shownInHost(menu);
        // The chips take a finger once the list has loaded.
        Screens.waitUntil(() -> list.binding.chipActivos.isEnabled(), 20_000);
        // On this screen chipActivos lists the stopped debits; with none stopped in the data, the
        // no-data view shows and the phone company's row is absent.
        Screens.press(list.binding.chipActivos);
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> list.binding.noData.isShown(), 20_000));
        Screens.show("autodebit-stop-stopped", menu);
        assertEquals("No hay débitos para esta búsqueda", list.binding.noDataText.getText().toString());
        assertTrue(Screens.findText(list.binding.rvAutodebitProducts, "TELEFONIA MOVIL SA") == null);
        // The second chip is also awaited until it is enabled before it is pressed.
        Screens.waitUntil(() -> list.binding.chipTodos.isEnabled(), 20_000);
        Screens.press(list.binding.chipTodos);
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> !list.binding.noData.isShown()
                && Screens.findText(list.binding.rvAutodebitProducts, "TELEFONIA MOVIL SA") != null, 20_000));
        Screens.show("autodebit-stop-all", menu);
        // After the switch, the all chip is checked and the other one is not.
        assertTrue(list.binding.chipTodos.isChecked() && !list.binding.chipActivos.isChecked());
    }

    /** I9 through the row's menu: "Frenar débitos" on an active debit stops it. */
    @Test
    public void theRowMenusStopItemStopsAnActiveDebit() throws Exception {
        Activity menu = menu();
        Screens.press(menu.findViewById(R.id.card_stop_debit));
        Screens.waitUntil(() -> Screens.describe(menu).contains("TELEFONIA MOVIL SA"), 20_000);
        ar.bramevan.custom.autodebit.view.stopDebit.AutodebitOtherPOSFragment list =
                (ar.bramevan.custom.autodebit.view.stopDebit.AutodebitOtherPOSFragment) shownInHost(menu);
        View row = rowOf(menu, list.binding.rvAutodebitProducts.getId(), "TELEFONIA MOVIL SA");
        // ivMenuOptions opens the row's popup, and its stop item is found by the stop button's
        // text.
        Screens.press(row.findViewById(R.id.ivMenuOptions));
        assertTrue(Screens.tapPopupItem(menu.getString(R.string.autodebit_stop_button)));
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> shownInHost(menu)
                instanceof ar.bramevan.custom.autodebit.view.stopDebit.AutodebitConfirmationFragment, 20_000));
        View confirmation = shownInHost(menu).requireView();
        Screens.waitUntil(() -> Screens.findText(confirmation, "TELEFONIA MOVIL SA") != null, 20_000);
        Screens.press(Screens.findText(confirmation, menu.getString(R.string.confirmar)));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> Screens.describe(menu).contains("Frenaste el débito"), 20_000));
        JsonObject debit = seeded("upcomingDebits", "automaticDebitNumber", "DB-6001");
        assertEquals("true", debit.get("stopped").getAsString());
        // The flag is set back to "false" after the check, so later stop tests find the debit
        // listed as not stopped again.
        debit.addProperty("stopped", "false");
    }

    /** I9 through a debit's detail: its menu opens the detail, whose button leads to the confirmation of the stop. */
    @Test
    public void aDebitsDetailLeadsToTheConfirmationOfItsStop() throws Exception {
        Activity menu = menu();
        Screens.press(menu.findViewById(R.id.card_stop_debit));
        Screens.waitUntil(() -> Screens.describe(menu).contains("TELEFONIA MOVIL SA"), 20_000);
        ar.bramevan.custom.autodebit.view.stopDebit.AutodebitOtherPOSFragment list =
                (ar.bramevan.custom.autodebit.view.stopDebit.AutodebitOtherPOSFragment) shownInHost(menu);
        View row = rowOf(menu, list.binding.rvAutodebitProducts.getId(), "TELEFONIA MOVIL SA");
        Screens.press(row.findViewById(R.id.ivMenuOptions));
        // The row's popup also opens the detail, found by the detail button's text.
        assertTrue(Screens.tapPopupItem(menu.getString(R.string.autodebit_detail_button)));
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> shownInHost(menu)
                instanceof ar.bramevan.custom.autodebit.view.stopDebit.AutodebitDetailFragment, 20_000));
        Screens.show("autodebit-stop-detail", menu);
        // The detail page must carry the stop-status label.
        assertTrue(Screens.findText(shownInHost(menu).requireView(), menu.getString(R.string.autodebit_stop_status_label)) != null);
        // btn_process is looked up inside the detail page's own view.
        Screens.press(shownInHost(menu).requireView().findViewById(R.id.btn_process));
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> shownInHost(menu)
                instanceof ar.bramevan.custom.autodebit.view.stopDebit.AutodebitConfirmationFragment, 20_000));
        View confirmation = shownInHost(menu).requireView();
        assertTrue(Screens.describe(menu), Screens.waitUntil(() -> Screens.findText(confirmation, "TELEFONIA MOVIL SA") != null, 20_000));
        Screens.show("autodebit-stop-detail-confirm", menu);
    }

    /** The screen the automatic-debit menu's navigation host shows. */
    private static androidx.fragment.app.Fragment shownInHost(Activity menu) {
        // Null when the activity has no fragment in the host container. Otherwise it gives the
        // host's child fragment manager's primary navigation fragment, which may itself be null;
        // callers' instanceof checks treat null as not there yet.
        androidx.fragment.app.Fragment host = ((androidx.fragment.app.FragmentActivity) menu).getSupportFragmentManager()
                .findFragmentById(R.id.host_fragment_container);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The item of the stand-in's services-payment list whose key holds this value. */
    private static JsonObject seeded(String list, String key, String value) {
        // Walks billPayments.<list> and returns the first item whose key, read as a string, equals
        // the value; for example, seeded("debits", "automaticDebitNumber", "DB-5001") gives that
        // debit's object. Gson hands back the array's own element, so callers' addProperty calls
        // change this tree. An item lacking the key throws a NullPointerException from
        // get(key).getAsString().
        for (JsonElement e : backend.state().data.getAsJsonObject("billPayments").getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // With no match, the test fails with the value and the list's name.
        throw new AssertionError("no " + value + " in " + list);
    }
}
