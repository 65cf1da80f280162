package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ar.bramevan.custom.echeck.ElectronicCheckTermsAndConditionsActivity;
import ar.bramevan.custom.echeck.ElectronicChecksActivity;
import ar.bramevan.custom.echeck.GuardCheckActivity;
import ar.bramevan.custom.echeck.QuickActionsActivity;
import ar.bramevan.custom.echeck.RescueCheckActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** J1-J10: electronic checks from the main screen's drawer, with the backend stand-in's checks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EChecksTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs after the last test, once for the whole class.
        backend.stop();
    }

    /** Logs in; the offers carousel that the app shows once per run counts as already seen. */
    static Activity logIn() throws Exception {
        // The flag is written before Screens.logIn, so it is already stored when the main screen
        // comes up.
        unnamed.JsonUtils.putValue("true", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
        return Screens.logIn();
    }

    /** The seeded customer, with the e-check terms signed or not. */
    static void termsSigned(boolean signed) {
        com.google.gson.JsonObject seed = backend.state().customerByAlias("jperez01").seed;
        if (signed) {
            // The value "1" is also what acceptTheTermsToRegister expects to find after the app
            // records the signature.
            standin.backend.ServiceTable.put(seed, "echeck.termsVersion", "1");
        } else if (seed.has("echeck")) {
            seed.getAsJsonObject("echeck").remove("termsVersion");
        }
    }

    @Test
    public void acceptTheTermsToRegister() throws Exception {
        // With no signature, the drawer item leads to the terms screen instead of the portfolio.
        termsSigned(false);
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363397));
        Activity terms = Screens.showNext("echeck-terms", main);
        assertTrue(terms instanceof ElectronicCheckTermsAndConditionsActivity);
        // The terms fragment sits in operationContainer, and its binding gives direct access to
        // the switch and the next button.
        unnamed.ElectronicCheckTermsBinding form = ((unnamed.EcheckTermsFragment) Screens.shown(terms, R.id.operationContainer)).binding;
        Screens.press(form.checkSwitch);
        // The next button is enabled only after the switch is turned on. The wait allows up to 2 s
        // for that, and its result is not asserted.
        Screens.waitUntil(() -> form.checkNextBtn.isEnabled(), 2_000);
        Screens.press(form.checkNextBtn);
        // The signature is kept and the app goes on to the portfolio.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity on the
        // next line reads that same intent.
        assertTrue(Screens.waitUntil(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null, 15_000));
        assertEquals(ElectronicChecksActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The dotted path reads the member inside the seed's "echeck" object, which the app's
        // acceptance has just written.
        assertEquals("1", standin.backend.ServiceTable.str(backend.state().customerByAlias("jperez01").seed, "echeck.termsVersion"));
    }

    /** With the terms signed, the drawer item opens the portfolio. */
    static ElectronicChecksActivity portfolio() throws Exception {
        // The signature goes in before login, so the drawer item opens the portfolio directly
        // instead of the terms.
        termsSigned(true);
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363397));
        // showNext returns the activity that the drawer tap started, which is the portfolio.
        return (ElectronicChecksActivity) Screens.showNext("echeck-portfolio", main);
    }

    /** Picks a tray in the spinner of the portfolio's tab, as a user does, and lays its list out until rows show. */
    static androidx.recyclerview.widget.RecyclerView tray(ElectronicChecksActivity checks, int tab, String name) throws Exception {
        // The tab is switched first, because each tab has its own list fragment with its own
        // spinner.
        PaymentsTest.selectTab(checks, R.id.tabs, tab);
        // The pager adapter's item for the tab is that tab's list fragment; its view root holds
        // the tray spinner and the list.
        androidx.fragment.app.Fragment list = ((unnamed.GlobalPositionPagerAdapter) checks.mViewPager.getAdapter()).getItem(tab);
        android.view.View root = list.getView();
        ar.bramevan.custom.widget.MaterialSpinner spinner = root.findViewById(R.id.default_payment_option);
        // Every entry is compared and there is no break, so with duplicate names the last match is
        // chosen. With no match nothing is chosen and the tray stays as it was.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(spinner.getAdapter().getItem(i))) {
                // The position passed is i + 1: the spinner's first row is its own "choose" row,
                // so adapter item 0 sits at position 1.
                Screens.choose(spinner, i + 1);
            }
        }
        androidx.recyclerview.widget.RecyclerView rows = root.findViewById(R.id.check_details_rv);
        // Waits up to 15 s for the list to lay out at least one row.
        Screens.layOutRows(rows, 1, 15_000);
        return rows;
    }

    @Test
    public void portfolioListsTheReceivedAndIssuedChecks() throws Exception {
        // The check is reset to ACTIVO because other tests in the class leave it in custody,
        // rejected or endorsed.
        checkIn("00000101", "ACTIVO");
        ElectronicChecksActivity checks = portfolio();
        androidx.recyclerview.widget.RecyclerView received = tray(checks, 0, "Todos");
        Screens.show("echeck-portfolio-shown", checks);
        assertTrue(Screens.findText(checks.getWindow().getDecorView(), "Mostrar") != null);
        String shown = Screens.describe(checks);
        // The first received check: its drawer's CUIT, amount and state.
        assertTrue(shown, shown.contains("CUIT/CUIL: 30712345678") && shown.contains("$ 150.000,00") && shown.contains("Activo"));
        assertEquals(5, received.getAdapter().getItemCount() - 1);
        // Its row gives its payment date, not its issue date.
        ar.bramevan.communication.services.common.entities.CheckDetail first = ((unnamed.ChecksAdapter) received.getAdapter()).checks.get(0);
        // The test first checks that the two dates differ, so the later checks really tell the
        // payment date apart from the issue date.
        assertTrue(shown, !first.getFormattedPaidDate().equals(first.getFormattedIssueDate())
                && shown.contains("Fecha de pago: " + first.getFormattedPaidDate()) && !shown.contains("Fecha de pago: " + first.getFormattedIssueDate()));
        // Each tab's word says what it lists: the received trays first, then the endorsed and issued ones.
        com.google.android.material.tabs.TabLayout tabs = checks.findViewById(R.id.tabs);
        // Only the first two tabs are checked. Each message joins the tab's word and its spinner's
        // first tray, for example "Recibidos" + " " + "Con acciones pendientes".
        for (int tab = 0; tab < 2; tab++) {
            // Each tab's list fragment is taken from the pager adapter, and its tray spinner is
            // read directly.
            ar.bramevan.custom.widget.MaterialSpinner trays = ((unnamed.GlobalPositionPagerAdapter) checks.mViewPager.getAdapter())
                    .getItem(tab).getView().findViewById(R.id.default_payment_option);
            assertEquals(tab == 0 ? "Recibidos Con acciones pendientes" : "Emitidos y endosados Endosados a favor de terceros",
                    tabs.getTabAt(tab).getText() + " " + trays.getAdapter().getItem(0));
        }
        // The row's menu button shows the three dots.
        assertTrue(((unnamed.ChecksAdapter.CheckHolder) received.findViewHolderForAdapterPosition(0)).binding.imageMenu.getDrawable() != null);
    }

    /** J2's filter: the search button loads the role, state and date types and opens the search form with them; a search by number lists only that check. */
    @Test
    public void theSearchButtonOpensTheFilterWithTheCheckStates() throws Exception {
        // Each test opens its own portfolio, with the terms signed and a fresh login.
        ElectronicChecksActivity checks = portfolio();
        // The tray's list is kept, because the search results replace the rows of this same
        // adapter.
        androidx.recyclerview.widget.RecyclerView rows = tray(checks, 0, "Todos");
        // The search action sits in the floating menu, so the menu is opened before its item is
        // pressed.
        openActions(checks);
        // The menu's items show their words.
        Screens.press(Screens.findText(checks.getWindow().getDecorView(), "Buscar cheques"));
        // The wait needs both the fragment and its view, because the binding and its spinners
        // exist only once the view is created.
        assertTrue(Screens.describe(checks), Screens.waitUntil(() -> WalletQrTest.shownFragment(checks, unnamed.SearchFilterFragment.class) != null
                && WalletQrTest.shownFragment(checks, unnamed.SearchFilterFragment.class).getView() != null, 15_000));
        Screens.show("echeck-search", checks);
        unnamed.SearchFormBinding form = WalletQrTest.shownFragment(checks, unnamed.SearchFilterFragment.class).mBinding;
        android.widget.SpinnerAdapter states = form.checkStatusSpinner.getAdapter();
        assertEquals(3, states.getCount());
        assertEquals("Rechazado", states.getItem(2).toString());
        assertEquals("Buscar", form.searchBtn.getText().toString());
        // The form is a panel under the toolbar, over the list.
        int[] at = new int[2];
        int[] bar = new int[2];
        form.getRoot().getLocationInWindow(at);
        checks.findViewById(R.id.toolbar).getLocationInWindow(bar);
        // Screens.covers also checks that the form lies over the list's container, not beside it.
        assertTrue(Screens.describe(checks), at[1] >= bar[1] + checks.findViewById(R.id.toolbar).getHeight() && Screens.covers(form.getRoot(), checks.findViewById(R.id.content_placeholder)));
        assertEquals("Número de cheque", form.numberCheckInput.getHint().toString());
        Screens.type(form.numberCheckInput.getEditText(), "00000103");
        // tap is used instead of press because the app's buttons ignore taps that come too soon
        // after their last one.
        tap(form.searchBtn);
        // The search replaces the adapter's checks list, so the wait passes only when exactly one
        // check is listed and it carries the number searched for.
        assertTrue(Screens.waitUntil(() -> {
            java.util.List<ar.bramevan.communication.services.common.entities.CheckDetail> listed = ((unnamed.ChecksAdapter) rows.getAdapter()).checks;
            return listed.size() == 1 && "00000103".equals(listed.get(0).checkNumber);
        }, 15_000));

        // A search by issue date, the dates picked in the date picker: the received checks issued 3 and 2 days ago.
        openActions(checks);
        // The second search is opened by the action's id instead of its word; the floating menu is
        // already open again from the line above.
        Screens.press(checks.findViewById(R.id.check_search));
        // The wait needs a binding other than the previous form's, so the new search fragment is
        // not confused with the old one.
        assertTrue(Screens.waitUntil(() -> WalletQrTest.shownFragment(checks, unnamed.SearchFilterFragment.class) != null
                && WalletQrTest.shownFragment(checks, unnamed.SearchFilterFragment.class).mBinding != form, 15_000));
        unnamed.SearchFormBinding dates = WalletQrTest.shownFragment(checks, unnamed.SearchFilterFragment.class).mBinding;
        // The second radio switches the search from number to dates, and the assertion checks that
        // the two radios exclude each other.
        Screens.press(dates.numberOfCheckSearchRadio2);
        assertTrue(dates.numberOfCheckSearchRadio2.isChecked() && !dates.numberOfCheckSearchRadio1.isChecked());
        // Position 1 is the first date type after the spinner's "choose" row.
        Screens.choose(dates.dateTypeSpinner, 1);
        java.time.LocalDate day = backend.state().customerByAlias("jperez01").baseDay;
        // From 3 to 2 days before the base day, which takes in checks 00000101 and 00000104.
        pickDate(dates.dateFromTil, day.minusDays(3));
        pickDate(dates.dateToTil, day.minusDays(2));
        Screens.show("echeck-search-dates", checks);
        tap(dates.searchBtn);
        assertTrue(Screens.describe(checks), Screens.waitUntil(() -> "[00000101, 00000104]".equals(((unnamed.ChecksAdapter) rows.getAdapter()).checks
                .stream().map(c -> c.checkNumber).sorted().collect(java.util.stream.Collectors.toList()).toString()), 15_000));

        // On the "Con acciones pendientes" tray the search opens with the states that wait for an action.
        tray(checks, 0, "Con acciones pendientes");
        // Switching to the pending tray closes nothing, so the floating menu is opened again
        // before the search.
        openActions(checks);
        Screens.press(checks.findViewById(R.id.check_search));
        // As before, the wait needs a new binding, this time unlike the date-search form.
        assertTrue(Screens.describe(checks), Screens.waitUntil(() -> WalletQrTest.shownFragment(checks, unnamed.SearchFilterFragment.class) != null
                && WalletQrTest.shownFragment(checks, unnamed.SearchFilterFragment.class).mBinding != dates, 15_000));
        Screens.show("echeck-search-pending", checks);
        states = WalletQrTest.shownFragment(checks, unnamed.SearchFilterFragment.class).mBinding.checkStatusSpinner.getAdapter();
        assertEquals("Cesión pendiente", states.getItem(1).toString());
    }

    /** J2's filter by "Tu rol en el cheque": as issuer, the pending tray lists only the check that the customer issued. */
    @Test
    public void aSearchByTheCustomersRoleListsOnlyTheChecksWithThatRole() throws Exception {
        // A received and an issued check, issued 4 and 5 days ago, both awaiting a return.
        checkIn("00000105", "DEVOLUCION-PENDIENTE");
        // The issued check is kept so that the finally block can restore it.
        com.google.gson.JsonObject issued = checkIn("00000201", "DEVOLUCION-PENDIENTE");
        try {
            ElectronicChecksActivity checks = portfolio();
            androidx.recyclerview.widget.RecyclerView rows = tray(checks, 0, "Con acciones pendientes");
            openActions(checks);
            Screens.press(checks.findViewById(R.id.check_search));
            assertTrue(Screens.describe(checks), Screens.waitUntil(() -> WalletQrTest.shownFragment(checks, unnamed.SearchFilterFragment.class) != null
                    && WalletQrTest.shownFragment(checks, unnamed.SearchFilterFragment.class).getView() != null, 15_000));
            unnamed.SearchFormBinding form = WalletQrTest.shownFragment(checks, unnamed.SearchFilterFragment.class).mBinding;
            Screens.press(form.numberOfCheckSearchRadio2);
            Screens.choose(form.dateTypeSpinner, 1);
            java.time.LocalDate day = backend.state().customerByAlias("jperez01").baseDay;
            // From 5 to 4 days before the base day, a window that takes in both checks put in
            // DEVOLUCION-PENDIENTE above.
            pickDate(form.dateFromTil, day.minusDays(5));
            pickDate(form.dateToTil, day.minusDays(4));
            java.util.List<String> roles = new java.util.ArrayList<>();
            // The role labels are collected with String.valueOf, so the check holds whatever type
            // the adapter's items have.
            for (int i = 0; i < form.rolTypeSpinner.getAdapter().getCount(); i++) {
                roles.add(String.valueOf(form.rolTypeSpinner.getAdapter().getItem(i)));
            }
            assertTrue("Tu rol en el cheque: " + roles, roles.contains("Emisor"));
            // indexOf gives the adapter index, and 1 is added for the spinner's "choose" row. For
            // example, "Emisor" at index 1 is chosen at position 2.
            Screens.choose(form.rolTypeSpinner, roles.indexOf("Emisor") + 1);
            Screens.show("echeck-search-role", checks);
            tap(form.searchBtn);
            // The list is compared unsorted, and it must hold only the issued check.
            assertTrue(Screens.describe(checks), Screens.waitUntil(() -> "[00000201]".equals(((unnamed.ChecksAdapter) rows.getAdapter()).checks
                    .stream().map(c -> c.checkNumber).collect(java.util.stream.Collectors.toList()).toString()), 15_000));
        } finally {
            // The issued check goes back to ACTIVO even when an assertion fails, so the shared
            // seed does not keep the pending return.
            issued.addProperty("status", "ACTIVO");
        }
    }

    /** Presses the date field and picks the day in the date picker that opens; the field shows the day. */
    static void pickDate(com.google.android.material.textfield.TextInputLayout field, java.time.LocalDate day) {
        // The fields take one press a second.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Pressing the field's text box opens the date picker; it is the one Robolectric reports
        // as the latest dialog.
        Screens.press(field.getEditText());
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so java.time's month value is lowered by one;
        // March, which is 3, is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button sends the chosen day back to the field.
        Screens.press(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The field must show the day as dd/MM/yyyy, for example 05/03/2024 for the 5th of March.
        assertEquals(day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), field.getEditText().getText().toString());
    }

    /** Opens the portfolio's floating menu with its button, as a user does, so that its actions show. */
    static void openActions(Activity checks) {
        // The view passed to PaymentsTest.openMenu is the parent of the "new check" action, that
        // is, the floating menu itself.
        PaymentsTest.openMenu((android.view.View) checks.findViewById(R.id.check_new).getParent());
    }

    /** Opens the action menu of the tray's first row and picks the action; returns after its reply is in. */
    static void rowAction(androidx.recyclerview.widget.RecyclerView rows, String action) throws Exception {
        // The first row's three-dots image opens its popup menu.
        Screens.press(shownRow(rows, 0).binding.imageMenu);
        // tapPopupItem reports whether an item with that word was found, and the action's word is
        // the failure message.
        assertTrue(action, Screens.tapPopupItem(action));
    }

    /** The row as its screen lays the tray out again (after Screens.layOutRows' phone-sized pass), scrolled to it. */
    static unnamed.ChecksAdapter.CheckHolder shownRow(androidx.recyclerview.widget.RecyclerView rows, int position) {
        // The scroll and the new layout request make the list lay its rows out again at its real
        // size.
        rows.scrollToPosition(position);
        rows.requestLayout();
        // The wait ends when no layout is pending, the list is as wide as its parent and a holder
        // exists for the position. Its result is not checked, so a missing holder comes back as
        // null.
        Screens.waitUntil(() -> {
            return !rows.isLayoutRequested() && rows.getWidth() == ((android.view.View) rows.getParent()).getWidth()
                    && rows.findViewHolderForAdapterPosition(position) != null;
        }, 5_000);
        return (unnamed.ChecksAdapter.CheckHolder) rows.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void checkDetailFromTheRowsMenu() throws Exception {
        // Without stampDateTime the detail's last-state date is expected to be the issue date, 3
        // days before the base day.
        checkIn("00000101", "ACTIVO").remove("stampDateTime");
        ElectronicChecksActivity checks = portfolio();
        rowAction(tray(checks, 0, "Todos"), "Ver detalle");
        // The detail fragment is looked for in the secondary container, not in the list's
        // container.
        assertTrue(Screens.waitUntil(() -> Screens.shown(checks, R.id.secondary_fragment_container) instanceof unnamed.CheckDetailFragment2, 15_000));
        Screens.show("echeck-detail", checks);
        // The detail starts below the toolbar, which shows its title and subtitle.
        androidx.appcompat.widget.Toolbar toolbar = checks.findViewById(R.id.toolbar);
        // These are window coordinates, so the page's top must be at least the toolbar's top plus
        // its height.
        int[] bar = new int[2], page = new int[2];
        toolbar.getLocationInWindow(bar);
        checks.findViewById(R.id.secondary_fragment_container).getLocationInWindow(page);
        assertTrue(page[1] + " " + bar[1], toolbar.isShown() && page[1] >= bar[1] + toolbar.getHeight()
                && checks.getString(R.string.p_check_list_title).equals(String.valueOf(toolbar.getTitle()))
                && checks.getString(R.string.p_details_record_title).equals(String.valueOf(toolbar.getSubtitle())));
        // Screens.describe gives the screen's visible texts, which the checks below search.
        String shown = Screens.describe(checks);
        assertTrue(shown, shown.contains("00000101") && shown.contains("DISTRIBUIDORA SUR SA"));
        // Each value under its caption.
        assertTrue(shown, shown.contains("Número de cheque") && shown.contains("Razón social del emisor"));
        // The issuing bank and the date the check reached its state (its issue, 3 days before the seed's day).
        unnamed.CheckDetailBinding7 detail = ((unnamed.CheckDetailFragment2) Screens.shown(checks, R.id.secondary_fragment_container)).binding.detailView;
        // The issuing bank's name is read from the detail's own text view, not from the whole
        // screen.
        assertEquals("Banco Bramevan", detail.issuingBankTv.getText().toString());
        assertEquals(backend.state().customerByAlias("jperez01").baseDay.minusDays(3).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                detail.lastStateDateTv.getText().toString());
        // "+" offers the actions that the active check allows, each with its word, and opens the one pressed.
        unnamed.CheckDetailBinding4 actions = ((unnamed.CheckDetailFragment2) Screens.shown(checks, R.id.secondary_fragment_container)).binding;
        // The detail's "+" menu is opened the same way as the portfolio's floating menu.
        PaymentsTest.openMenu(actions.menuDetail);
        Screens.show("echeck-detail-actions", checks);
        java.util.List<String> offered = new java.util.ArrayList<>();
        // Only the menu's labels that are showing are collected, so actions the check's state does
        // not allow stay out of the list.
        for (int i = 0; i < actions.menuDetail.getChildCount(); i++) {
            if (actions.menuDetail.getChildAt(i) instanceof com.github.clans.fab.Label && actions.menuDetail.getChildAt(i).isShown()) {
                offered.add(((android.widget.TextView) actions.menuDetail.getChildAt(i)).getText().toString());
            }
        }
        // The labels are collected in child order, so the list also fixes the order of the offered
        // actions.
        assertEquals("[Endosar, Depositar, Custodiar]", offered.toString());
        // Pressing the deposit action must start the secondary e-check screen.
        Screens.press(actions.checkTodeposit);
        Activity deposit = Screens.showNext("echeck-detail-deposit", checks);
        assertTrue(Screens.describe(deposit), deposit instanceof ar.bramevan.custom.echeck.SecondaryECheckActivity);
    }

    /** The seeded check with this number, put in this state for the test. */
    static com.google.gson.JsonObject checkIn(String number, String status) {
        for (com.google.gson.JsonElement e : backend.state().customerByAlias("jperez01").list("echecks")) {
            com.google.gson.JsonObject check = e.getAsJsonObject();
            if (number.equals(check.get("checkNumber").getAsString())) {
                check.addProperty("status", status);
                return check;
            }
        }
        // An unknown number fails the test here, with the number in the message, instead of
        // failing later on a null check.
        throw new AssertionError("no check " + number);
    }

    /** Opens the row menu of the check with this number in the tray and picks the action; returns the screen it opens. */
    static Activity checkAction(ElectronicChecksActivity checks, String number, String action, String name) throws Exception {
        return checkAction(checks, 0, "Todos", number, action, name);
    }

    static Activity checkAction(ElectronicChecksActivity checks, int tab, String trayName, String number, String action, String name) throws Exception {
        // The tab is pressed only when the pager shows another one; the wait for the pager then
        // allows up to 2 s.
        if (tab != checks.mViewPager.getCurrentItem()) {
            Screens.press(((com.google.android.material.tabs.TabLayout) checks.findViewById(R.id.tabs)).getTabAt(tab).view);
            Screens.waitUntil(() -> checks.mViewPager.getCurrentItem() == tab, 2_000);
        }
        // The tray is chosen on the now current tab, and its rows are laid out.
        androidx.recyclerview.widget.RecyclerView rows = tray(checks, tab, trayName);
        java.util.List<ar.bramevan.communication.services.common.entities.CheckDetail> shown = ((unnamed.ChecksAdapter) rows.getAdapter()).checks;
        int row = 0;
        // A linear search for the row: for listed numbers 00000101, 00000102, 00000103, a search
        // for 00000103 stops at row 2. A number that is not listed ends in an
        // IndexOutOfBoundsException from get.
        while (!number.equals(shown.get(row).checkNumber)) {
            row++;
        }
        // The row is scrolled into view and laid out at full width before its menu button is
        // pressed.
        Screens.press(shownRow(rows, row).binding.imageMenu);
        assertTrue(action, Screens.tapPopupItem(action));
        // Returns the activity that the chosen action starts, recorded under the given name.
        return Screens.showNext(name, checks);
    }

    /**
     * Taps the button as a user does once it takes taps: the app's buttons (CustomFontButton) ignore a tap that
     * comes within 2 s of their last one, counted from the phone's start for the first, so the clock runs until then.
     */
    static void tap(android.view.View button) {
        // Views that are not CustomFontButton are ready at once. For the app's buttons, each round
        // that is not ready runs the main looper's clock 100 ms forward. With mLastClickTime at 0
        // and the clock at 500 ms, that takes fifteen rounds.
        assertTrue(Screens.waitUntil(() -> {
            boolean ready = !(button instanceof ar.bramevan.custom.widget.CustomFontButton)
                    || android.os.SystemClock.elapsedRealtime() - ((ar.bramevan.custom.widget.CustomFontButton) button).mLastClickTime >= 2_000;
            if (!ready) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            return ready;
        }, 15_000));
        // The press comes only once the button's 2 s have passed, so it is not ignored.
        Screens.press(button);
    }

    static String status(com.google.gson.JsonObject check) {
        return check.get("status").getAsString();
    }

    @Test
    public void putACheckInCustody() throws Exception {
        // The check starts active, since the "Custodiar" action is offered for an active check.
        com.google.gson.JsonObject check = checkIn("00000101", "ACTIVO");
        Activity guard = checkAction(portfolio(), "00000101", "Custodiar", "echeck-guard");
        assertTrue(Screens.describe(guard), guard instanceof GuardCheckActivity);
        ar.bramevan.custom.widget.MaterialSpinner accounts = guard.findViewById(R.id.cuenta_spinner);
        // Continuing on the "choose" row shows the screen's message on the spinner.
        tap(guard.findViewById(R.id.continuar_btn));
        assertEquals(guard.getString(R.string.code_debin_error_gen01), String.valueOf(accounts.getError()));
        // The second pesos account (the dollar account is not offered): the one confirmed and sent.
        Screens.choose(accounts, 2);
        tap(guard.findViewById(R.id.continuar_btn));
        // The confirmation is the latest dialog, and it must name the chosen account's ending.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Screens.findText(confirm.getWindow().getDecorView(), "5013") != null);
        Screens.press(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.waitUntil(() -> Screens.shown(guard, R.id.container_include) instanceof unnamed.SuccessFragment, 15_000));
        Screens.show("echeck-guarded", guard);
        assertEquals("CUSTODIA", status(check));
        assertEquals("3301094005555013", check.get("accountNumber").getAsString());
    }

    @Test
    public void rescueACheckFromCustody() throws Exception {
        // The check starts in custody, since "Rescatar de custodia" is offered only in that state.
        com.google.gson.JsonObject check = checkIn("00000103", "CUSTODIA");
        Activity rescue = checkAction(portfolio(), "00000103", "Rescatar de custodia", "echeck-rescue");
        assertTrue(Screens.describe(rescue), rescue instanceof RescueCheckActivity);
        // The rescue form shows the issuing branch's postal code under its caption.
        assertTrue(Screens.findText(rescue.getWindow().getDecorView(), "Código postal de la sucursal emisora") != null);
        tap(rescue.findViewById(R.id.continuar_btn));
        assertTrue(Screens.waitUntil(() -> Screens.shown(rescue, R.id.container_include) instanceof unnamed.SuccessFragment, 15_000));
        Screens.show("echeck-rescued", rescue);
        assertEquals("ACTIVO", status(check));
    }

    @Test
    public void refuseTheReturnOfACheck() throws Exception {
        // The received check is put in the state where a return waits for an answer.
        com.google.gson.JsonObject check = checkIn("00000105", "DEVOLUCION-PENDIENTE");
        Activity quick = checkAction(portfolio(), "00000105", "Rechazar devolución", "echeck-refuse-return");
        assertTrue(Screens.describe(quick), quick instanceof QuickActionsActivity);
        // The quick-action screen first shows the check's detail, and its button sends the action.
        tap(((unnamed.CheckDetailFragment) Screens.shown(quick, R.id.container_include)).binding.btn);
        // The outcome is kept before the screen capture and asserted after it, so a capture is
        // taken even when the action fails.
        boolean done = Screens.waitUntil(() -> Screens.shown(quick, R.id.container_include) instanceof unnamed.QuickActionsFragment, 15_000);
        Screens.show("echeck-return-refused", quick);
        assertTrue(done);
        assertEquals("ACTIVO", status(check));
    }

    @Test
    public void acceptACession() throws Exception {
        // The check is put in the state where a cession waits for acceptance.
        com.google.gson.JsonObject check = checkIn("00000104", "CESION-PENDIENTE");
        Activity cession = checkAction(portfolio(), "00000104", "Aceptar cesión", "echeck-cession");
        assertTrue(Screens.describe(cession), cession instanceof ar.bramevan.custom.echeck.ui.cession.QuickActionCessionActivity);
        // The cession form is the fragment in R.id.content of the cession screen.
        unnamed.EcheckDetailBinding form = ((unnamed.ChequeCessionFragment) Screens.shown(cession, R.id.content)).binding;
        // The amount and the payment date (5 days after its issue, 2 days before the seed's day) as the app writes them, under their captions.
        assertEquals("$ 25.000,00 " + backend.state().customerByAlias("jperez01").baseDay.plusDays(3).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                form.amount.getText() + " " + form.date.getText());
        String shown = Screens.describe(cession);
        // The form's captions must show next to their values.
        assertTrue(shown, shown.contains("Importe") && shown.contains("Fecha de pago") && shown.contains("Cedente"));
        // The confirm button is also a debounced button, so tap waits until it takes taps.
        tap(form.btnConfirm);
        assertTrue(Screens.waitUntil(() -> Screens.shown(cession, R.id.content) instanceof unnamed.SuccessFragment, 15_000));
        Screens.show("echeck-cession-accepted", cession);
        assertEquals("ACTIVO", status(check));
    }

    /** Picks the account of the deposit screen's row, continues and confirms the dialog (which names the account ending so), as a user does. */
    static void depositIn(Activity deposit, int row, String ending) throws Exception {
        // The row is a spinner position, counted after the "choose" row.
        Screens.choose(deposit.findViewById(R.id.cuenta_spinner), row);
        tap(deposit.findViewById(R.id.continuar_btn));
        // Waits up to 5 s for the confirmation dialog, and then reads the latest dialog even if
        // the wait timed out.
        Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, 5_000);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Both the account ending and the dialog's caption must be in the dialog before it is
        // confirmed.
        assertTrue(Screens.findText(confirm.getWindow().getDecorView(), ending) != null);
        assertTrue(Screens.findText(confirm.getWindow().getDecorView(), "Cuenta de acreditación del cheque") != null);
        Screens.press(((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void depositACheck() throws Exception {
        // The check is put in the active state, so "Depositar" is offered in its row menu.
        com.google.gson.JsonObject check = checkIn("00000102", "ACTIVO");
        Activity deposit = checkAction(portfolio(), "00000102", "Depositar", "echeck-deposit");
        assertTrue(Screens.describe(deposit), deposit instanceof ar.bramevan.custom.echeck.SecondaryECheckActivity);
        // The second pesos account (the dollar account is not offered).
        depositIn(deposit, 2, "5013");
        // The outcome is kept before the screen capture and asserted after it, so a capture is
        // taken in either case.
        boolean done = Screens.waitUntil(() -> Screens.shown(deposit, R.id.containerLayout) instanceof unnamed.ResultFragment, 15_000);
        Screens.show("echeck-deposited", deposit);
        assertTrue(done);
        // The result lies over the whole form, opaque: the form no longer shows.
        assertTrue(Screens.covers(Screens.shown(deposit, R.id.containerLayout).getView(), (android.view.View) deposit.findViewById(R.id.continuar_btn).getParent()));
        assertEquals("DEPOSITADO", status(check));
        assertEquals("3301094005555013", check.get("accountNumber").getAsString());
    }

    @Test
    public void aCheckIsNotDepositedBeforeItsPaymentDate() throws Exception {
        com.google.gson.JsonObject check = checkIn("00000101", "ACTIVO");
        Activity deposit = checkAction(portfolio(), "00000101", "Depositar", "echeck-deposit-early");
        // Row 1 is the account ending 4561.
        depositIn(deposit, 1, "4561");
        String message = deposit.getString(R.string.CUOTE_10);
        boolean shown = Screens.waitUntil(() -> {
            // The error dialog is looked up by the presenter's tag. The instanceof check keeps the
            // wait running while the fragment is missing, and a null dialog means it is not
            // showing yet.
            androidx.fragment.app.Fragment error = ((androidx.fragment.app.FragmentActivity) deposit).getSupportFragmentManager()
                    .findFragmentByTag(unnamed.ErrorDialogHelper.ErrorDialogPresenter.TAG);
            android.app.Dialog dialog = error instanceof androidx.fragment.app.DialogFragment ? ((androidx.fragment.app.DialogFragment) error).getDialog() : null;
            return dialog != null && Screens.findText(dialog.getWindow().getDecorView(), message) != null;
        }, 15_000);
        Screens.show("echeck-deposit-early-refused", deposit);
        assertTrue(shown);
        // After the refusal the check keeps the status it started with.
        assertEquals("ACTIVO", status(check));
    }

    @Test
    public void requestTheReturnOfAnIssuedCheck() throws Exception {
        com.google.gson.JsonObject check = checkIn("00000201", "ACTIVO");
        // The issued check lives in the second tab, in the "Emitidos" tray, so the long form of
        // checkAction is used.
        Activity quick = checkAction(portfolio(), 1, "Emitidos", "00000201", "Solicitar devolución", "echeck-request-return");
        assertTrue(Screens.describe(quick), quick instanceof QuickActionsActivity);
        tap(((unnamed.CheckDetailFragment) Screens.shown(quick, R.id.container_include)).binding.btn);
        boolean done = Screens.waitUntil(() -> Screens.shown(quick, R.id.container_include) instanceof unnamed.QuickActionsFragment, 15_000);
        Screens.show("echeck-return-requested", quick);
        assertTrue(done);
        // Requesting the return moves the issued check to DEVOLUCION-PENDIENTE.
        assertEquals("DEVOLUCION-PENDIENTE", status(check));
    }

    /** Runs a quick action from the row menu of the check in the tray, through its detail screen's button; returns the screen. */
    static Activity quickAction(int tab, String trayName, String number, String action, String name) throws Exception {
        // Each call opens a new portfolio, with the terms signed and a fresh login.
        Activity quick = checkAction(portfolio(), tab, trayName, number, action, name);
        assertTrue(Screens.describe(quick), quick instanceof QuickActionsActivity);
        // The detail fragment's button sends the action, and it is tapped once it takes taps.
        tap(((unnamed.CheckDetailFragment) Screens.shown(quick, R.id.container_include)).binding.btn);
        // The outcome is kept so that a capture is taken, under the given name plus "-done",
        // before the assertion.
        boolean done = Screens.waitUntil(() -> Screens.shown(quick, R.id.container_include) instanceof unnamed.QuickActionsFragment, 15_000);
        Screens.show(name + "-done", quick);
        assertTrue(Screens.describe(quick), done);
        return quick;
    }

    @Test
    public void repudiateAReceivedCheck() throws Exception {
        // The check is put in the state where the received check waits for the customer's answer.
        com.google.gson.JsonObject check = checkIn("00000102", "ACTIVO-PENDIENTE");
        Activity quick = quickAction(0, "Todos", "00000102", "Repudiar", "echeck-repudiate");
        assertEquals("REPUDIADO", status(check));
        // J10: the action's subtitle and its result.
        String shown = Screens.describe(quick);
        // Both the action's subtitle and its result message must show.
        assertTrue(shown, shown.contains("Repudiar cheque") && shown.contains("Repudiaste el cheque."));
    }

    @Test
    public void acceptAReceivedCheck() throws Exception {
        com.google.gson.JsonObject check = checkIn("00000102", "ACTIVO-PENDIENTE");
        Activity quick = quickAction(0, "Todos", "00000102", "Aceptar cheque", "echeck-accept");
        assertEquals("ACTIVO", status(check));
        String shown = Screens.describe(quick);
        // The success screen must not show the text "accesos".
        assertTrue(shown, shown.contains("Aceptaste el cheque.") && !shown.contains("accesos"));
    }

    @Test
    public void acceptTheReturnOfACheck() throws Exception {
        // The return is accepted with the phone's soft token.
        Screens.activateSoftToken("20123456", "48151623");
        // The check is put in the state where a return waits for an answer, so "Aceptar
        // devolución" is offered.
        com.google.gson.JsonObject check = checkIn("00000105", "DEVOLUCION-PENDIENTE");
        quickAction(0, "Todos", "00000105", "Aceptar devolución", "echeck-accept-return");
        // Accepting the return moves the check to ANULADO.
        assertEquals("ANULADO", status(check));
    }

    @Test
    public void cancelTheReturnRequestOfAnIssuedCheck() throws Exception {
        com.google.gson.JsonObject check = checkIn("00000201", "DEVOLUCION-PENDIENTE");
        // The issued check is in the second tab's "Emitidos" tray, like the return request.
        quickAction(1, "Emitidos", "00000201", "Anular devolución", "echeck-cancel-return");
        assertEquals("ACTIVO", status(check));
    }

    @Test
    public void assignARejectedCheckToAThirdParty() throws Exception {
        // The cession is signed with the phone's soft token.
        Screens.activateSoftToken("20123456", "48151623");
        // Only a rejected check offers "Ceder".
        com.google.gson.JsonObject check = checkIn("00000101", "RECHAZADO");
        Activity give = checkAction(portfolio(), "00000101", "Ceder", "echeck-give");
        assertTrue(Screens.describe(give), give instanceof ar.bramevan.custom.echeck.ui.cession.give.GiveCheckActivity);
        // The form appears only after the identification fragment is in place, which the wait
        // allows up to 15 s for.
        assertTrue(Screens.waitUntil(() -> Screens.shown(give, R.id.content) instanceof unnamed.IdentificationFragment3, 15_000));
        unnamed.DniFormBinding form = ((unnamed.IdentificationFragment3) Screens.shown(give, R.id.content)).binding;
        // Position 1 is the first identification type after the spinner's "choose" row.
        Screens.choose(form.dniTypeSpinner, 1);
        Screens.type(form.indentificationNumberInput.getEditText(), "20304050607");
        Screens.type(form.addressInput.getEditText(), "Av. Belgrano 1234, Salta");
        Screens.show("echeck-give-form", give);
        tap(form.continuarBtn);
        // The check and the verified beneficiary, to confirm.
        assertTrue(Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 15_000));
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Screens.findText(confirm.getWindow().getDecorView(), "FERNANDEZ LUCAS") != null);
        Screens.press(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        boolean done = Screens.waitUntil(() -> Screens.shown(give, R.id.content) instanceof unnamed.SuccessFragment, 15_000);
        Screens.show("echeck-given", give);
        assertTrue(Screens.describe(give), done);
        // The cession moves the check to CEDIDO.
        assertEquals("CEDIDO", status(check));
    }

    /** The seeded customer's e-checks. */
    static com.google.gson.JsonArray echecks() {
        return backend.state().customerByAlias("jperez01").list("echecks");
    }

    @Test
    public void issueACheck() throws Exception {
        // The issue is signed with the phone's soft token.
        Screens.activateSoftToken("20123456", "48151623");
        ElectronicChecksActivity checks = portfolio();
        // The count is taken before issuing, so that one new check can be told from the existing
        // ones.
        int before = echecks().size();
        openActions(checks);
        // The issue action is found by its word in the opened floating menu.
        Screens.press(Screens.findText(checks.getWindow().getDecorView(), "Emitir cheque"));
        Activity emit = Screens.showNext("echeck-emit", checks);
        assertTrue(Screens.describe(emit), emit instanceof ar.bramevan.custom.echeck.SecondaryECheckActivity);
        // The wait needs the spinner's adapter as well, since the account list has to arrive
        // before an account can be chosen.
        assertTrue(Screens.waitUntil(() -> Screens.shown(emit, R.id.container_include) instanceof unnamed.EmitCheckFragment
                && ((unnamed.EmitCheckFragment) Screens.shown(emit, R.id.container_include)).binding.cuentaSpinner.getAdapter() != null, 15_000));
        unnamed.ChequeFormBinding form = ((unnamed.EmitCheckFragment) Screens.shown(emit, R.id.container_include)).binding;
        // Each list's first row is the form's own "choose" row: the pesos account, CUIT, a common check to order, an invoice.
        Screens.choose(form.cuentaSpinner, 1);
        // The rest of the form shows only after an account is chosen, so the wait comes before the
        // other fields are filled.
        assertTrue(Screens.waitUntil(() -> form.form.getVisibility() == android.view.View.VISIBLE, 15_000));
        Screens.choose(form.beneficiaryIdtypeSpinner, 1);
        Screens.type(form.beneficiaryIdnumberText.getEditText(), "30711111119");
        Screens.choose(form.tipoChequeSpinner, 1);
        Screens.choose(form.caracterSpinner, 1);
        Screens.choose(form.conceptoSpinner, 1);
        Screens.type(form.etImporte, "25000");
        Screens.show("echeck-emit-form", emit);
        // tap also waits out the button's 2 s after its last click.
        tap(form.continuarBtn);
        assertTrue(Screens.describe(emit), Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 15_000));
        Screens.press(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The issue's result shows in the web view's container, not in the form's container.
        boolean done = Screens.waitUntil(() -> Screens.shown(emit, R.id.webview_container) instanceof unnamed.ResultFragment, 15_000);
        Screens.show("echeck-emitted", emit);
        assertTrue(Screens.describe(emit), done);
        // The result lies on the screen, from its top, over the whole form in view (the form's scroll view), opaque.
        android.view.View result = Screens.shown(emit, R.id.webview_container).getView();
        // The visible rect must be the result's full, non-zero height, so the result is not
        // clipped off the top of the screen.
        android.graphics.Rect drawn = new android.graphics.Rect();
        assertTrue(result.getGlobalVisibleRect(drawn) && drawn.height() == result.getHeight() && drawn.height() > 0);
        assertTrue(Screens.covers(result, Screens.shown(emit, R.id.container_include).getView()));
        // The new check is issued to the beneficiary, pending acceptance, and the issued tray lists it.
        com.google.gson.JsonObject issued = echecks().get(echecks().size() - 1).getAsJsonObject();
        assertEquals(before + 1, echecks().size());
        // One string holds the amount, the beneficiary's name and the status, so a failure shows
        // all three at once.
        assertEquals("25000.00 MAYORISTA ESTE SA EMITIDO-PENDIENTE", issued.get("amount").getAsString() + " "
                + issued.getAsJsonObject("beneficiary").get("name").getAsString() + " " + status(issued));
        ElectronicChecksActivity again = portfolio();
        Screens.press(((com.google.android.material.tabs.TabLayout) again.findViewById(R.id.tabs)).getTabAt(1).view);
        Screens.waitUntil(() -> again.mViewPager.getCurrentItem() == 1, 2_000);
        java.util.List<ar.bramevan.communication.services.common.entities.CheckDetail> listed =
                ((unnamed.ChecksAdapter) tray(again, 1, "Emitidos").getAdapter()).checks;
        // Matching by number is enough, whatever the check's position in the tray.
        assertTrue(listed.stream().anyMatch(c -> issued.get("checkNumber").getAsString().equals(c.checkNumber)));
    }

    @Test
    public void endorseACheck() throws Exception {
        // Type 1 is the first endorsement type after the spinner's "choose" row, shown in the
        // dialog as "Nominado".
        endorse(1, "Nominado");
    }

    /** The endorsement to negotiate in a market infrastructure (IMF) asks the market for the beneficiary. */
    @Test
    public void endorseACheckToNegotiateInAMarket() throws Exception {
        // Type 2 is the endorsement for market infrastructures, shown in the dialog under its full
        // name.
        endorse(2, "Para negociación en Infraestructuras de Mercado Financiero (IMF)");
    }

    /**
     * The type is used directly as the spinner position, and typeShown is the text the
     * confirmation must contain.
     */
    private void endorse(int type, String typeShown) throws Exception {
        // The endorsement is signed with the phone's soft token.
        Screens.activateSoftToken("20123456", "48151623");
        // An active check offers "Endosar" in its row menu.
        com.google.gson.JsonObject check = checkIn("00000101", "ACTIVO");
        Activity endorse = checkAction(portfolio(), "00000101", "Endosar", "echeck-endorse");
        assertTrue(Screens.describe(endorse), endorse instanceof ar.bramevan.custom.echeck.EndorseCheckActivity);
        unnamed.ReferenceFormBinding form = ((unnamed.ReferenceFormFragment) Screens.shown(endorse, R.id.operationContainer)).binding;
        // An endorsement of the chosen type to the CUIT of a known beneficiary.
        Screens.choose(form.dniTypeSpinner, 1);
        Screens.choose(form.typeEndorseSpinner, type);
        Screens.type(form.numberCheckInput.getEditText(), "30711111119");
        Screens.show("echeck-endorse-form", endorse);
        tap(form.continuarBtn);
        assertTrue(Screens.describe(endorse), Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 15_000));
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The chosen type must appear in the confirmation, which tells the two endorsement types
        // apart.
        assertTrue(Screens.findText(confirm.getWindow().getDecorView(), typeShown) != null);
        Screens.press(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // An endorsement ends on the GuardSuccessFragment, in the operation container.
        boolean done = Screens.waitUntil(() -> Screens.shown(endorse, R.id.operationContainer) instanceof unnamed.GuardSuccessFragment, 15_000);
        Screens.show("echeck-endorsed", endorse);
        assertTrue(Screens.describe(endorse), done);
        // Both endorsement types move the check to ENDOSADO.
        assertEquals("ENDOSADO", status(check));
    }

    @Test
    public void rejectTheAgreementOfARejectedCheck() throws Exception {
        com.google.gson.JsonObject check = checkIn("00000101", "RECHAZADO");
        // The agreement flag is stored as the string "true", and the "Rechazar acuerdo" action
        // depends on it.
        check.addProperty("requiringAgreement", "true");
        try {
            quickAction(0, "Todos", "00000101", "Rechazar acuerdo", "echeck-reject-agreement");
            assertEquals("RECHAZADO true", status(check) + " " + check.get("agreementRejected").getAsString());
        } finally {
            // Both members are removed even if the test fails, so the flag and the answer do not
            // remain on the shared check for later tests.
            check.remove("requiringAgreement");
            check.remove("agreementRejected");
        }
    }
}
