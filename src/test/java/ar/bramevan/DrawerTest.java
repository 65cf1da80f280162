package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ar.bramevan.communication.services.common.entities.SecurityItem;
import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;
import unnamed.SecurityMenuAdapter;

/** The main screen's drawer: the items the customer's roles allow, with their titles, and a tap on one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theSeededCustomerSeesEveryItemAndATapOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = Screens.logIn();
        assertTrue(main instanceof GlobalPositionActivity);

        // Every item of the drawer's menu passes the customer's roles; only the log recorder (a testers' list) stays
        // hidden.
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.expandable_list_view)).getExpandableListAdapter();
        Set<Integer> shown = new HashSet<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            shown.add(((MenuItem) adapter.getGroup(g)).getItemId());
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                shown.add(((MenuItem) adapter.getChild(g, c)).getItemId());
            }
        }
        for (MenuItem item : leaves(main)) {
            boolean gated = item.getItemId() == R.id.global_position_make_text;
            assertEquals(item.getTitle().toString(), !gated, shown.contains(item.getItemId()));
        }

        DrawerLayout drawer = main.findViewById(R.id.drawer);
        drawer.openDrawer(GravityCompat.START, false);
        ((ExpandableListView) main.findViewById(R.id.expandable_list_view)).expandGroup(1);
        Screens.waitUntil(() -> false, 500);
        Screens.show("drawer", main);
        String screen = Screens.describe(main);
        for (String title : new String[] {"Cuentas", "Transferencias", "Entre mis cuentas", "A terceros",
                "Compra y venta de moneda", "Pagos", "Tarjetas"}) {
            assertTrue(title + " in\n" + screen, screen.contains("\"" + title + "\""));
        }

        // A tap on an item inside a group and on a top-level item each reaches the screen its handler opens.
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_alert_settings));
        assertEquals("ar.bramevan.custom.alertSettings.AlertSettingsActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_useful_phones));
        assertEquals("ar.bramevan.custom.usefulPhones.UsefulPhonesActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The benefits item (O4) opens its page, which the stand-in serves.
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_build));
        String benefits = shadowOf(app).getNextStartedActivity().getDataString();
        assertEquals(main.getString(R.string.global_position_url), benefits);
        assertTrue(Screens.page(benefits).contains("<h1>Beneficios</h1>"));
        // So does the privacy item (its address was the machine's port 80, where nothing answers).
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_parse));
        assertTrue(Screens.page(shadowOf(app).getNextStartedActivity().getDataString()).contains("<h1>Política de privacidad</h1>"));

        // A customer without the useful-phones role doesn't get that item; the others stay.
        ArrayList<SecurityItem> roles = new ArrayList<>();
        for (SecurityItem role : GlobalPositionActivity.viewModel.savedState.userSession().securityItems()) {
            if (!role.securityItemId.equals("ROL@TelefonosUtiles")) {
                roles.add(role);
            }
        }
        SecurityMenuAdapter without = new SecurityMenuAdapter(main, R.menu.menu_security, roles);
        Set<Integer> left = new HashSet<>();
        for (MenuItem item : without.menuItems) {
            left.add(item.getItemId());
        }
        assertFalse(left.contains(R.id.global_position_useful_phones));
        assertTrue(left.contains(R.id.global_position_logout));
    }

    /** The drawer menu's items that a tap hands to the handler: top-level items without a submenu and submenu items. */
    private static ArrayList<MenuItem> leaves(Activity main) {
        PopupMenu popup = new PopupMenu(main, null);
        popup.inflate(R.menu.menu_security);
        ArrayList<MenuItem> items = new ArrayList<>();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.hasSubMenu()) {
                for (int j = 0; j < item.getSubMenu().size(); j++) {
                    items.add(item.getSubMenu().getItem(j));
                }
            } else {
                items.add(item);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return items;
    }
}
