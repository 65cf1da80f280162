/*
 * Shows the launch screen, records any incoming deep link in the session store, and after a fixed
 * delay hands off to WelcomeActivity with a chosen bank route. onCreate parses the link and
 * finishes at once unless the activity is the task root or a link was accepted. When it stays, it
 * installs the crash handler, loads the message bundle and builds the handler. onPostCreate reads
 * the route list into fillRoutesMap and posts a message to that handler 3000 ms later. The handler
 * runs RouteCheckTask, which reports whether more than one route exists: with several, a context
 * menu on splashScreenLayout lets the user pick one or type a server by hand; with one, that route
 * starts directly. Every route choice ends in startRoute.
 */
package ar.bramevan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.custom.welcome.WelcomeActivity;

import java.util.List;
import java.util.PropertyResourceBundle;

import unnamed.AppSessionStore;
import unnamed.AppUtils2;
import unnamed.BankConfig;
import unnamed.CommonHelpers;
import unnamed.CrashExceptionHandler;
import unnamed.MessageBundleUtils;
import unnamed.RouteList;
import unnamed.VoyagerDetection;

/**
 * Displays the SplashScreen when the Application is started.
 */
public class SplashScreen extends MacroAppCompatActivity {

    /**
     * Each DEEPLINK_ value is matched as a substring of the whole incoming URI text, not as a path
     * segment; see onCreate.
     */
    public static final String DEEPLINK_PAGO_CUPON_MODO = "pago-macro";
    public static final String DEEPLINK_INVITACION_MODO = "registro-macro";
    public static final String DEEPLINK_PAGO_ECOMMERCE_MODO = "pago-ecommerce-macro";
    /**
     * Assigned only when onCreate keeps the screen open; the delayed runnable in onPostCreate
     * sends its message here.
     */
    public Handler handler;
    /**
     * Null until onPostCreate reads the routes file, and it stays null if that read throws, in
     * which case the handler skips the route check.
     */
    public RouteList fillRoutesMap;
    /**
     * Created first in onCreate so that deep-link values can be stored before the screen decides
     * whether to stay.
     */
    public AppSessionStore persistentDataManager;
    /**
     * The view whose context menu lists the routes; it is registered only while that menu should
     * be offered.
     */
    public RelativeLayout splashScreenLayout;

    /**
     * Title of the first menu entry; onContextItemSelected recognises it by title, compared
     * case-insensitively, so any item whose title matches it opens the manual-entry dialog.
     */
    public static final String MENU_ESCRITURA_MANUAL = "Ingresar ruta";

    /**
     * Parses the launching intent before deciding whether to stay, because an accepted deep link
     * keeps the screen alive even when it opens on top of an existing task.
     */
    @SuppressLint({"InflateParams", "HandlerLeak"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(getResources().getColor(R.color.facturationPurple));

        persistentDataManager = new AppSessionStore.PreferencesSessionStore(this);

        Intent intentDL = getIntent();
        Uri data = intentDL.getData();
        // Set only when a link carries what its branch needs; an invitation link needs no
        // parameters at all.
        boolean isDLCupon = false;

        // Opaque URIs, such as mailto: ones, are skipped because getQueryParameter throws on them.
        if (data != null && data.isHierarchical()) {
            String uri = data.toString();
            // The checks run in this order on the full URI text, so a URI that contains
            // DEEPLINK_PAGO_CUPON_MODO anywhere takes this branch even if it also contains another
            // key.
            if (uri.contains(DEEPLINK_PAGO_CUPON_MODO)) {
                String id = data.getQueryParameter("id");

                // A missing or empty id leaves isDLCupon false, so the link alone does not keep
                // the screen open.
                if(id != null && !id.equals("")){
                    isDLCupon = true;
                    persistentDataManager.setCupon(id);
                }
            } else if(uri.contains(DEEPLINK_INVITACION_MODO)) {
                isDLCupon = true;
                persistentDataManager.setRegModoRequired(true);
            }else if(uri.contains(DEEPLINK_PAGO_ECOMMERCE_MODO)) {
                String qr = data.getQueryParameter("qr");
                String callback = data.getQueryParameter("callback");
                String callbackSuccess = data.getQueryParameter("callbackSuccess");

                // All three parameters must be present and non-empty, or nothing is stored; for
                // example, qr and callback without callbackSuccess store nothing.
                if(qr != null && !qr.equals("") && callbackSuccess != null && !callbackSuccess.equals("") && callback != null && !callback.equals("")){
                    isDLCupon = true;
                    persistentDataManager.setQrCodeEcommerce(qr);
                    persistentDataManager.setUrlSuccessEcommerce(callbackSuccess);
                    persistentDataManager.setUrlEcommerce(callback);
                    // The state flag is stored as the string "true", after the three values it
                    // refers to.
                    persistentDataManager.setQrCodeEcommerceState("true");
                }
            }
        }

        // isTaskRoot() is true when this activity starts a new task; opened on top of an existing
        // task without an accepted link, the screen finishes immediately and the handler is never
        // created.
        if(isTaskRoot() || isDLCupon){
            // this is the first activity launched in the application, set default exception handler for this activity
            Thread.setDefaultUncaughtExceptionHandler(new CrashExceptionHandler(this, SplashScreen.class));

            getWindow().setFormat(PixelFormat.RGBA_8888);

            try { // not important if loading fails
                Resources resources = this.getResources();
                // The bundle is kept in a static field of MessageBundleUtils, so every later
                // lookup shares this one load; if loading throws, the field keeps whatever value
                // it had.
                MessageBundleUtils.resourceBundle = new PropertyResourceBundle(resources.openRawResource(R.raw.message));
            } catch(Exception e) { // ignore failure
            }

            // Inflated without a parent so that the version text can be set before setContentView
            // attaches the layout.
            splashScreenLayout =  (RelativeLayout) LayoutInflater.from(SplashScreen.this)
                    .inflate(R.layout.splash_screen,null, false);

            // set version name
            try {
                // Flags 0 requests only the basic package fields, which include versionName.
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                TextView versionTv = (TextView)splashScreenLayout.findViewById(R.id.SplashVersion);
                versionTv.setText(version);
            } catch (PackageManager.NameNotFoundException e) {
                // If the package is not found, the version label keeps the text from the layout.
                e.printStackTrace();
            }

            setContentView(splashScreenLayout);

            // once the delayed message arrives, check the routes and either let the user pick one or start the only one
            handler = new Handler() {
                // The no-argument Handler binds to the looper of the thread running onCreate, the
                // main thread, so handleMessage runs there; this override and sendMessageAtTime
                // only delegate to the base class.
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                }

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Skips the check when the activity is already finishing or the route file
                    // could not be read; in the second case the splash stays on screen.
                    if (!isFinishing() && fillRoutesMap != null) {
                        // The method reference passes onRoutesChecked of this handler as the
                        // task's callback, which the task invokes on the main thread after its
                        // background step.
                        new RouteCheckTask(fillRoutesMap.routes, this::onRoutesChecked)
                                .execute();
                    }
                }

                // Receives true for two or more routes; the view must be registered before
                // openContextMenu can show its menu, and onContextItemSelected unregisters it
                // again.
                public void onRoutesChecked(Boolean hasMultipleRoutes) {
                    if (hasMultipleRoutes) {
                        registerForContextMenu(splashScreenLayout);
                        openContextMenu(splashScreenLayout);
                    } else {
                        // With exactly one route the result is false, and that route starts
                        // without any prompt.
                        startRoute(fillRoutesMap.routes.get(0));
                    }
                }

                @Override
                public boolean sendMessageAtTime(@NonNull Message msg, long uptimeMillis) {
                    return super.sendMessageAtTime(msg, uptimeMillis);
                }
            };
        }else{
            finish();
        }
    }

    /**
     * The splash gives the base activity no functionality name and no screen title, so both
     * overrides return null.
     */
    @Override
    public String getFunctionality() {
        return null;
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    /**
     * Decides on the main thread, after an empty background step, whether the route list needs a
     * choice; the listener is invoked only when the list is non-null.
     */
    public static class RouteCheckTask extends AsyncTask<Void, Void, Void> {
        public List<BankConfig> availableRoutes;
        public MacroAppCompatActivity.ResultCallback2<Boolean> listener;

        public RouteCheckTask(List<BankConfig> availableRoutes, MacroAppCompatActivity.ResultCallback2<Boolean> listener) {
            this.availableRoutes = availableRoutes;
            this.listener = listener;
        }

        @Override
        public Void doInBackground(Void... params) {
            return doWork();
        }

        @Override
        public void onPostExecute(Void unused) {
            // onPostExecute runs on the main thread, so the listener may touch views.
            notifyResult();
        }

        /**
         * Background step of the task; it returns null, so the only decision is made in
         * notifyResult.
         */
        @Nullable
        public Void doWork() {
            return null;
        }

        public void notifyResult() {
            if (availableRoutes != null) {
                // More than one entry means a choice is needed: 3 routes give true and 1 route
                // gives false.
                boolean result = availableRoutes.size() > 1;
                listener.onResult(result);
            }
        }
    }

    /**
     * The header title is set even when no items follow; items are added only for two or more
     * routes, with the manual-entry item first and then one item per route titled by its
     * toString().
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle(getString(R.string.SplashRoutePlaceholder));

        if(fillRoutesMap == null) {
            return;
        }

        List<BankConfig> routes = fillRoutesMap.routes;
        if ((routes == null) || (routes.size() < 2)) {
            return;
        }

        menu.add(MENU_ESCRITURA_MANUAL);

        for (BankConfig route : routes) {
            menu.add(route.toString());
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // After unregistering, a long press no longer offers the menu until something registers
        // the view again, as the dialog's cancel button does.
        unregisterForContextMenu(splashScreenLayout);
        closeContextMenu();

        String title = menuItem.getTitle().toString();

        if(title.equalsIgnoreCase(MENU_ESCRITURA_MANUAL)) {
            View textEntryView = View.inflate(SplashScreen.this, R.layout.textentry, null);

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setView(textEntryView);

            AutoCompleteTextView input = textEntryView.findViewById(R.id.apptextentry);

            // Previous manual routes are stored as one string; an empty string means none were
            // saved, and the field then gets no suggestions.
            final String previousRoutesString = persistentDataManager.getPreviousRoutes();

            if (!previousRoutesString.equals("")) {
                // The regex " {3}" splits on runs of three spaces, so "a   b" gives ["a", "b"],
                // matching the separator that the save button adds.
                String[] previousRoutesList = previousRoutesString.split( " {3}");
                ArrayAdapter<String> AAroutes = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, previousRoutesList);
                input.setAdapter(AAroutes);
                // Suggestions appear from the first typed character.
                input.setThreshold(1);
            }

            // Select starts the typed route without saving it.
            DialogInterface.OnClickListener positiveListener = (dialog, which) -> startRouteFromText(input);

            // Cancel returns to the route menu by re-registering the view that
            // onContextItemSelected unregistered.
            DialogInterface.OnClickListener negativeListener = (dialog, which) -> {

                dialog.cancel();
                registerForContextMenu(splashScreenLayout);
                openContextMenu(splashScreenLayout);

            };

            // Save appends a three-space separator and the typed text to the stored list, then
            // starts the route; for example, a stored "a" plus a typed "b" becomes "a   b", and
            // with no earlier list the text is stored alone.
            DialogInterface.OnClickListener neutralListener = (dialog, which) -> {
                if (!previousRoutesString.equals("")) {
                    persistentDataManager.setPreviousRoutes(previousRoutesString + CommonHelpers.newBuilderWithString("   ").append(input.getText().toString()).toString());
                } else {
                    persistentDataManager.setPreviousRoutes(input.getText().toString());
                }

                startRouteFromText(input);

            };

            // Not cancelable, so the back key or an outside tap cannot dismiss the dialog; the
            // user must press one of the three buttons.
            alert.setCancelable(false)
                    .setPositiveButton(R.string.SplashSelectButton, positiveListener)
                    .setNegativeButton(R.string.cancel, negativeListener)
                    .setNeutralButton(R.string.save, neutralListener);

            AlertDialog alertDialog = alert.create();
            alertDialog.show();

        } else {

            // The chosen title is compared with each route's name and the first match starts; if
            // none match, no route starts and the menu stays closed.
            List<BankConfig> routes = fillRoutesMap.routes;

            for (BankConfig route : routes) {
                if (menuItem.getTitle().equals(route.name)) {
                    startRoute(route);
                    break;
                }
            }

        }

        return super.onContextItemSelected(menuItem);
    }


    /**
     * Builds a route with only bankingServer set from the typed text; other BankConfig fields keep
     * their defaults, and empty text is passed through unchanged.
     */
    public final void startRouteFromText(EditText editText) {
        BankConfig route = new BankConfig();
        route.bankingServer = editText.getText().toString();
        startRoute(route);
    }

    /**
     * Leaves the splash only when VoyagerDetection reports nothing; when isDetected() is true,
     * this returns without navigating and the splash stays up.
     */
    public final void startRoute(BankConfig routeType) {
        VoyagerDetection vd = new VoyagerDetection(SplashScreen.this);
        if (!vd.isDetected()) {
            Intent intent = new Intent(SplashScreen.this, WelcomeActivity.class);
            // CLEAR_TOP removes the activities above an existing WelcomeActivity in the task
            // instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            ApplicationContext app = ApplicationContext.getInstance2();
            // The chosen route is always kept on the application object, but the store persists it
            // only when the static ApplicationContext.instance is set.
            app.routeType = routeType;
            if (ApplicationContext.instance != null) {
                AppSessionStore appSessionStore = app.persistentDataManager;
                appSessionStore.setRoutesSelected(routeType);
            }

            startActivity(intent);
            // Finishing keeps back navigation from returning to the splash.
            finish();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // read the available routes
        try {
            // Read here rather than in onCreate; if the read throws, fillRoutesMap stays null and
            // the delayed message leads to no route check.
            fillRoutesMap = AppUtils2.readRoutesXml(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // after 3 seconds notify the handler
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                // Sends message 0 to the handler after 3000 ms; handleMessage does not inspect the
                // message, so any message triggers the route check.
                handler.sendEmptyMessage(0);
            }

        }, 3000);
    }
}
