package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ar.bramevan.custom.echeck.ElectronicCheckTermsAndConditionsActivity;
import ar.bramevan.custom.echeck.ElectronicChecksActivity;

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
        backend.stop();
    }

    /** Logs in; the offers carousel that the app shows once per run counts as already seen. */
    static Activity logIn() throws Exception {
        unnamed.JsonUtils.putValue("true", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
        return Screens.logIn();
    }

    /** The seeded customer, with the e-check terms signed or not. */
    static void termsSigned(boolean signed) {
        com.google.gson.JsonObject seed = backend.state().customerByAlias("jperez01").seed;
        if (signed) {
            standin.backend.ServiceTable.put(seed, "echeck.termsVersion", "1");
        } else if (seed.has("echeck")) {
            seed.getAsJsonObject("echeck").remove("termsVersion");
        }
    }

    @Test
    public void acceptTheTermsToRegister() throws Exception {
        termsSigned(false);
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363397));
        Activity terms = Screens.showNext("echeck-terms", main);
        assertTrue(terms instanceof ElectronicCheckTermsAndConditionsActivity);
        unnamed.ElectronicCheckTermsBinding form = ((unnamed.EcheckTermsFragment) Screens.shown(terms, R.id.operationContainer)).binding;
        form.checkSwitch.performClick();
        Screens.waitUntil(() -> form.checkNextBtn.isEnabled(), 2_000);
        form.checkNextBtn.performClick();
        // The signature is kept and the app goes on to the portfolio.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        assertTrue(Screens.waitUntil(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null, 15_000));
        assertEquals(ElectronicChecksActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", standin.backend.ServiceTable.str(backend.state().customerByAlias("jperez01").seed, "echeck.termsVersion"));
    }

    /** With the terms signed, the drawer item opens the portfolio. */
    static ElectronicChecksActivity portfolio() throws Exception {
        termsSigned(true);
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363397));
        return (ElectronicChecksActivity) Screens.showNext("echeck-portfolio", main);
    }

    /** Picks a tray in the spinner of the portfolio's tab, as a user does, and lays its list out until rows show. */
    static androidx.recyclerview.widget.RecyclerView tray(ElectronicChecksActivity checks, int tab, String name) {
        androidx.fragment.app.Fragment list = ((unnamed.GlobalPositionPagerAdapter) checks.mViewPager.getAdapter()).getItem(tab);
        android.view.View root = list.getView();
        ar.bramevan.custom.widget.MaterialSpinner spinner = root.findViewById(R.id.default_payment_option);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i + 1);
            }
        }
        androidx.recyclerview.widget.RecyclerView rows = root.findViewById(R.id.check_details_rv);
        int exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY);
        Screens.waitUntil(() -> {
            rows.measure(exactly, exactly);
            rows.layout(0, 0, 1000, 1000);
            return rows.getChildCount() > 0;
        }, 15_000);
        return rows;
    }

    @Test
    public void portfolioListsTheReceivedAndIssuedChecks() throws Exception {
        ElectronicChecksActivity checks = portfolio();
        androidx.recyclerview.widget.RecyclerView received = tray(checks, 0, "Todos");
        Screens.show("echeck-portfolio-shown", checks);
        String shown = Screens.describe(checks);
        // The first received check: its drawer's CUIT, amount and state.
        assertTrue(shown, shown.contains("CUIT/CUIL: 30712345678") && shown.contains("$ 150.000,00") && shown.contains("Activo"));
        assertEquals(5, received.getAdapter().getItemCount() - 1);
    }

    /** Opens the action menu of the tray's first row and picks the action; returns after its reply is in. */
    static void rowAction(androidx.recyclerview.widget.RecyclerView rows, String action) throws Exception {
        ((unnamed.ChecksAdapter.CheckHolder) rows.findViewHolderForAdapterPosition(0)).binding.imageMenu.performClick();
        assertTrue(action, Screens.tapPopupItem(action));
    }

    @Test
    public void checkDetailFromTheRowsMenu() throws Exception {
        ElectronicChecksActivity checks = portfolio();
        rowAction(tray(checks, 0, "Todos"), "Ver detalle");
        assertTrue(Screens.waitUntil(() -> Screens.shown(checks, R.id.secondary_fragment_container) instanceof unnamed.CheckDetailFragment2, 15_000));
        Screens.show("echeck-detail", checks);
        String shown = Screens.describe(checks);
        assertTrue(shown, shown.contains("00000101") && shown.contains("DISTRIBUIDORA SUR SA"));
    }
}
