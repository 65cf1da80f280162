package ar.bramevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: run the app's screens as a phone would and show what they draw. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper, and waits for background work (network calls) to post back, until the condition holds. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The intent a phone's launcher sends to the app's launcher activity. */
    public static Intent launcherIntent(Application app) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashScreen.class.getName());
    }

    /** Starts the app from the launcher intent, lets the splash run, and starts the welcome screen it asks for. */
    public static Activity startWelcome(Application app) throws Exception {
        return startWelcome(app, null);
    }

    /** As startWelcome(app), and shows the splash under splashName when that is given. */
    public static Activity startWelcome(Application app, String splashName) throws Exception {
        Activity welcome = openWelcome(app, launcherIntent(app), splashName);
        waitUntil(() -> false, 500);
        shadowOf(app).clearNextStartedActivities();
        return welcome;
    }

    /**
     * Starts the app's splash with this intent (the launcher's, or a link's), lets the splash run, and starts the
     * welcome screen it asks for; what the welcome screen starts next stays to be seen.
     */
    public static Activity openWelcome(Application app, Intent start, String splashName) throws Exception {
        standin.keystore.DeviceKeyStore.install();
        signPackage(app);
        startProviders(app);
        // The capture SDKs' connection checks ping this machine, not their public addresses.
        System.setProperty("cl.toc.labs.pingAddress", "127.0.0.1");
        // A start is a new process on a phone: the user's session and products that the app keeps in its static
        // store (ConfigManager3's "us") from an earlier test class in this JVM are gone.
        unnamed.ConfigManager3.getInstance().context.remove("us");
        Activity splash = Robolectric.buildActivity(SplashScreen.class, start).setup().get();
        if (splashName != null) {
            show(splashName, splash);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10_000);
        return startNext();
    }

    /** Builds, creates, starts and resumes the activity that the app asked to start last, or null. */
    @SuppressWarnings("unchecked")
    public static Activity startNext() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            System.out.println("(not an app screen: " + next + ")");
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Presses the view as a finger does: fails unless it is shown on the drawn screen with a size (its screen
     * scrolled to it where it scrolls), enabled, shows a word (text) or a plain shape (an image or background), and
     * the view that takes a touch at the centre of its drawn part is that view or lies inside it; then clicks it.
     */
    public static void press(View view) {
        if (view == null || !view.isShown()) {
            throw new AssertionError("not shown: " + name(view));
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Rect drawn = new android.graphics.Rect();
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(drawn) || drawn.isEmpty()) {
            throw new AssertionError("not on the drawn screen (" + view.getWidth() + "x" + view.getHeight() + " px): " + name(view));
        }
        if (!view.isEnabled()) {
            throw new AssertionError("disabled: " + name(view));
        }
        if (!showsSomething(view)) {
            throw new AssertionError("shows no word or shape: " + name(view));
        }
        // the drawn rectangle is in the window's coordinates, which are its root view's
        View taker = touchTaker(view.getRootView(), drawn.exactCenterX(), drawn.exactCenterY());
        View inside = taker;
        while (inside != null && inside != view) {
            inside = inside.getParent() instanceof View ? (View) inside.getParent() : null;
        }
        if (inside == null) {
            throw new AssertionError("covered by " + name(taker) + ": " + name(view));
        }
        // a finger waits (up to 5 s of the screen's clock) while an answer or a closing dialog is on its way
        for (int waited = 0; waited < 50 && windowOver(view) != null; waited++) {
            waitUntil(() -> false, 20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        View over = windowOver(view);
        if (over != null) {
            StringBuilder shown = new StringBuilder();
            describe(over, 1, shown);
            throw new AssertionError("under another window: " + name(view) + "\n" + shown);
        }
        if (listensForTouches(view)) {
            // a view that listens for touches (an exposed drop-down's field) gets the finger's touch itself
            long now = android.os.SystemClock.uptimeMillis();
            float x = drawn.exactCenterX() - drawn.left, y = drawn.exactCenterY() - drawn.top;
            for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
                view.dispatchTouchEvent(touch);
                touch.recycle();
            }
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A window over the view's own one that takes every touch (neither untouchable, unfocusable nor letting outside
     * touches through): a dialog of its activity, shown before or after its window, a later one over a dialog, or a
     * pop-up anchored in its window; null when none is.
     */
    @SuppressWarnings("unchecked")
    private static View windowOver(View view) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field viewsField = global.getClass().getDeclaredField("mViews");
            java.lang.reflect.Field paramsField = global.getClass().getDeclaredField("mParams");
            viewsField.setAccessible(true);
            paramsField.setAccessible(true);
            java.util.List<View> roots = (java.util.List<View>) viewsField.get(global);
            java.util.List<android.view.WindowManager.LayoutParams> params =
                    (java.util.List<android.view.WindowManager.LayoutParams>) paramsField.get(global);
            View root = view.getRootView();
            int own = roots.indexOf(root);
            int passing = android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            int base = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            for (int i = 0; own >= 0 && i < roots.size(); i++) {
                // a dialog or pop-up lies over its activity's own window whenever it came, and over an earlier one
                if (i == own || params.get(i).type == base || (i < own && params.get(own).type != base)) {
                    continue;
                }
                android.os.IBinder token = params.get(i).token;
                boolean sameScreen = token != null && (token == params.get(own).token || token == root.getWindowToken());
                if (sameScreen && roots.get(i).getVisibility() == View.VISIBLE && (params.get(i).flags & passing) == 0) {
                    return roots.get(i);
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Chooses the row at this position of a spinner (the adapter's, a hint row counting) or of an exposed drop-down's
     * field as a finger does: presses it through press, then that row of the list that opens, which must show with a
     * size and a word.
     */
    public static void choose(View spinner, int position) throws Exception {
        press(spinner);
        android.widget.AdapterView<?>[] opened = new android.widget.AdapterView<?>[1];
        waitUntil(() -> (opened[0] = openedList(spinner)) != null && opened[0].getChildCount() > 0, 5_000);
        if (opened[0] == null) {
            throw new AssertionError("no list opens: " + name(spinner));
        }
        pressRow(opened[0], position);
    }

    /** Presses the list's row at this position as a finger does: scrolls to it, and fails unless it shows with a size and a word. */
    public static void pressRow(android.widget.AdapterView<?> list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null || !row.isShown() || row.getHeight() == 0 || !showsSomething(row)) {
            throw new AssertionError("row " + position + " of " + name(list) + " does not show: " + name(row)
                    + (row == null ? "" : " (" + row.getHeight() + " px" + (row.isShown() ? "" : ", hidden") + ")"));
        }
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view that takes a finger's touch at this point (in the view's own coordinates) as Android hands a touch
     * down: to the children under it, the topmost (highest, last drawn) first, then to the view itself; a view takes
     * it when it is clickable, listens for touches or scrolls; null when none does.
     */
    private static View touchTaker(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            java.util.List<View> children = new java.util.ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            // stable: among children of one height the last drawn stays last
            children.sort(java.util.Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                float[] point = {x + group.getScrollX() - child.getLeft(), y + group.getScrollY() - child.getTop()};
                if (!child.getMatrix().isIdentity()) {
                    android.graphics.Matrix inverse = new android.graphics.Matrix();
                    child.getMatrix().invert(inverse);
                    inverse.mapPoints(point);
                }
                View taker = touchTaker(child, point[0], point[1]);
                if (taker != null) {
                    return taker;
                }
            }
        }
        boolean scrolls = view instanceof android.widget.ScrollView || view instanceof android.widget.HorizontalScrollView
                || view instanceof androidx.core.widget.NestedScrollView || view instanceof android.widget.AbsListView
                || view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof android.webkit.WebView
                || view instanceof androidx.viewpager.widget.ViewPager;
        return view.isClickable() || view.isLongClickable() || scrolls || listensForTouches(view) ? view : null;
    }

    private static boolean listensForTouches(View view) {
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) {
                return false;
            }
            java.lang.reflect.Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return touch.get(listeners) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The list that shows in a window above the spinner's own (its drop-down or dialog), or null. */
    private static android.widget.AdapterView<?> openedList(View spinner) {
        try {
            for (View root : windowRoots()) {
                if (root == spinner.getRootView()) {
                    return null;
                }
                android.widget.AdapterView<?> list = findList(root);
                if (list != null && list.isShown()) {
                    return list;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The root views of the windows that show, the newest (topmost) first. */
    @SuppressWarnings("unchecked")
    private static java.util.List<View> windowRoots() throws ReflectiveOperationException {
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = windows.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        java.util.List<View> roots = new java.util.ArrayList<>((java.util.List<View>) views.get(windows));
        java.util.Collections.reverse(roots);
        return roots;
    }

    private static android.widget.AdapterView<?> findList(View view) {
        if (view instanceof android.widget.AdapterView) {
            return (android.widget.AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.AdapterView<?> list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** A text view shows its text or a drawable beside it, an image its picture, another view its background or what a child shows. */
    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText() != null && text.getText().toString().trim().length() > 0) {
                return true;
            }
            for (android.graphics.drawable.Drawable drawable : text.getCompoundDrawables()) {
                if (drawable != null && !(view instanceof android.widget.CompoundButton)) {
                    return true;
                }
            }
            return false;
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                || view.getBackground() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) {
            return "null";
        }
        try {
            return view.getClass().getSimpleName() + (view.getId() != View.NO_ID ? " #" + view.getResources().getResourceEntryName(view.getId()) : "");
        } catch (Resources.NotFoundException e) {
            return view.getClass().getSimpleName() + " #" + Integer.toHexString(view.getId());
        }
    }

    /** The visible views of the activity's window: one line each, with its id and text. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName()).append('\n');
        describe(activity.getWindow().getDecorView(), 1, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = " #" + Integer.toHexString(view.getId());
            }
        }
        String text = "";
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            text = (t != null && t.length() > 0 ? " \"" + t + "\"" : "") + (hint != null ? " hint=\"" + hint + "\"" : "");
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName()).append(id).append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws the activity's window into a PNG file; needs @GraphicsMode(NATIVE). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }

    /** True when the result view lies over the whole of the form's view with an opaque background (the form doesn't show through). */
    public static boolean covers(View result, View form) {
        int[] r = new int[2];
        int[] f = new int[2];
        result.getLocationInWindow(r);
        form.getLocationInWindow(f);
        return result.getBackground() != null && result.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE
                && r[0] <= f[0] && r[1] <= f[1] && r[0] + result.getWidth() >= f[0] + form.getWidth()
                && r[1] + result.getHeight() >= f[1] + form.getHeight();
    }

    /** Waits for the screen the app starts next and shows it, or shows the current one again if none starts. */
    public static Activity showNext(String name, Activity current) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15_000);
        Activity next = startNext();
        waitUntil(() -> false, 1_000);
        show(name, next != null ? next : current);
        return next != null ? next : current;
    }

    /**
     * Types the text into the field one key at a time through the field's input connection, as a keyboard does
     * (each key is one batch edit, and the screen is drawn between keys).
     */
    public static void type(android.widget.EditText field, String text) {
        android.view.inputmethod.InputConnection keyboard = field.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, field.getWidth()), Math.max(1, field.getHeight()), Bitmap.Config.ARGB_8888));
        for (char c : text.toCharArray()) {
            shadowOf(Looper.getMainLooper()).idle();
            field.draw(canvas);
            keyboard.commitText(String.valueOf(c), 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen and writes its PNG. */
    public static void show(String name, Activity activity) throws Exception {
        System.out.println("== " + name + " ==");
        System.out.print(describe(activity));
        System.out.println("(picture: " + screenshot(activity, name) + ")");
    }

    /** The fragment the activity shows in the given container, or null. */
    public static androidx.fragment.app.Fragment shown(Activity activity, int container) {
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(container);
    }

    /** The bank's remote configuration switches the features named by these string resources on or off. */
    public static void publishRemoteFlags(boolean on, int... keys) {
        Application app = RuntimeEnvironment.getApplication();
        unnamed.ConfigProvider.INSTANCE.getValue(app.getString(keys[0]));
        java.util.Map<String, Object> values = new java.util.HashMap<>();
        for (int key : keys) {
            values.put(app.getString(key), on);
        }
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /** The bank's remote wallet switches as the app ships them (remote_config_defaults.xml). */
    public static final String SHIPPED_WALLET_SWITCHES =
            "{\"sendMoney\":true,\"askMoney\":true,\"qrPayment\":true,\"payCoupon\":true,\"saeta\":true,\"commerceMap\":true,\"hubPromos\":true}";

    /** The bank's remote configuration sets the wallet's switches (wallet_functionalities_key) to this JSON. */
    public static void publishWalletSwitches(String json) {
        String key = RuntimeEnvironment.getApplication().getString(R.string.wallet_functionalities_key);
        unnamed.ConfigProvider.INSTANCE.getValue(key);
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Map.of(key, json));
    }

    /** From the start, types the user on the welcome screen and returns the password screen (LoginActivity). */
    public static Activity passwordScreen(String user) throws Exception {
        return passwordScreen(startWelcome(RuntimeEnvironment.getApplication()), user);
    }

    /** Types the user on this welcome screen and returns the screen it leads to (the password screen, LoginActivity). */
    public static Activity passwordScreen(Activity welcome, String user) throws Exception {
        type(((com.google.android.material.textfield.TextInputLayout) welcome.findViewById(R.id.callback)).getEditText(), user);
        press(welcome.findViewById(R.id.soft_token_public_step1_button));
        return showNext("login-password", welcome);
    }

    /** Types the password on the password screen and returns the screen the login leads to. */
    public static Activity logIn(Activity login, String password) throws Exception {
        type(((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText(), password);
        press(login.findViewById(R.id.btn_login));
        return showNext("login-next", login);
    }

    /** Logs the seeded customer in from the launcher and returns the main screen (GlobalPositionActivity). */
    public static Activity logIn() throws Exception {
        return logIn(passwordScreen("jperez01"), "Clave1234");
    }

    /**
     * Presses the drawer item with this menu id as a user does in the main screen: opens the drawer with the
     * toolbar's menu button, then presses the item's group row and, for an item under a group, its row; false if
     * the drawer holds no such item.
     */
    public static boolean tapDrawerItem(Activity main, int itemId) {
        android.widget.ExpandableListView list = main.findViewById(R.id.expandable_list_view);
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            boolean group = ((android.view.MenuItem) adapter.getGroup(g)).getItemId() == itemId;
            int child = -1;
            for (int c = 0; c < adapter.getChildrenCount(g) && !group && child < 0; c++) {
                child = ((android.view.MenuItem) adapter.getChild(g, c)).getItemId() == itemId ? c : -1;
            }
            if (!group && child < 0) {
                continue;
            }
            openDrawer(main);
            if (group || !list.isGroupExpanded(g)) {
                pressRow(list, list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(g)));
            }
            if (child >= 0) {
                pressRow(list, list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(g, child)));
            }
            return true;
        }
        return false;
    }

    /** Opens the main screen's drawer by pressing the toolbar's menu button, and waits until it lies open. */
    private static void openDrawer(Activity main) {
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(R.id.drawer);
        // a drawer that is still closing from an earlier press closes first
        slide(main);
        if (!drawer.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            androidx.appcompat.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
            View button = null;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof android.widget.ImageButton && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                    button = child;
                }
            }
            press(button);
            slide(main);
        }
        if (!drawer.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            throw new AssertionError("the drawer does not open");
        }
    }

    /** Draws the screen frame by frame for half a second, as a drawer slides (its slide moves as it is drawn). */
    private static void slide(Activity main) {
        View screen = main.getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            screen.draw(frame);
        }
    }

    /** The page that the stand-in serves at this address, as the phone's browser loads it. */
    public static String page(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Gives the app's package its signing certificate (test resource app_signing_cert.der), as a phone's package manager does. */
    public static void signPackage(Application app) throws Exception {
        try (java.io.InputStream certificate = Screens.class.getResourceAsStream("/app_signing_cert.der")) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                    new android.content.pm.Signature[] {new android.content.pm.Signature(certificate.readAllBytes())};
        }
    }

    /** Creates the content providers the manifest declares, as the phone does when it starts the app's process. */
    @SuppressWarnings("unchecked")
    public static void startProviders(Application app) throws Exception {
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (android.content.pm.ProviderInfo provider : info.providers) {
                // Created with the manifest's own entry (a FileProvider checks it grants URI permissions).
                Robolectric.buildContentProvider((Class<? extends android.content.ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        }
    }
    /**
     * Stops a class's stand-in once a contact check that the send screen left on its timer (BusquedaContactoFragment,
     * DELAY after the contacts show) has reached it: sent later, it would reach the next class's stand-in with this
     * class's session and come back refused into that class's first test.
     */
    public static void stopBackendAfterContactChecks(standin.backend.BankBackend backend) throws InterruptedException {
        Thread.sleep(3 * ar.bramevan.virtualWallet.p2p.ui.BusquedaContactoFragment.DELAY);
        backend.stop();
    }

    /**
     * Starts the backend stand-in on its port (the route's), waiting while another test run on this machine holds
     * the port.
     */
    public static standin.backend.BankBackend startBackend() throws Exception {
        standin.backend.BankBackend backend = new standin.backend.BankBackend();
        for (int tries = 0; ; tries++) {
            try {
                backend.start();
                return backend;
            } catch (java.net.BindException e) {
                if (tries >= 600) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    /** Taps the list row (the nearest clickable view around it) that shows a text containing this, as a user does. */
    public static boolean tapRow(Activity activity, String text) {
        return tapRow(activity.getWindow().getDecorView(), text);
    }

    /** As tapRow(activity, text), for a row under the given view (a list of one page among several). */
    public static boolean tapRow(View root, String text) {
        View row = findText(root, text);
        while (row != null && !row.hasOnClickListeners()) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        if (row == null) {
            return false;
        }
        press(row);
        return true;
    }

    /** The first visible text view under the root whose text contains this, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText() != null && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item with this title in the popup menu that shows (a list in a window of its own), as a user does. */
    public static boolean tapPopupItem(String title) throws Exception {
        // The popup's list fills on its first layout pass: give it a moment.
        waitUntil(() -> {
            try {
                return findPopupItem(title) != null;
            } catch (Exception e) {
                return false;
            }
        }, 5_000);
        View item = findPopupItem(title);
        if (item == null) {
            return false;
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) item.getParent();
        pressRow(list, list.getPositionForView(item));
        return true;
    }

    /** The row of the showing popup list that holds this title, or null. */
    private static View findPopupItem(String title) throws Exception {
        for (View root : windowRoots()) {
            View item = findText(root, title);
            while (item != null && !(item.getParent() instanceof android.widget.AdapterView)) {
                item = item.getParent() instanceof View ? (View) item.getParent() : null;
            }
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * As after an earlier face enrolment on this phone: starts the app once, stores the user's face data encrypted
     * under the device key as the app does, then starts it again and returns the welcome screen that finds it.
     */
    public static Activity startWelcomeWithStoredFace(Application app, String user, String name, String document,
                                                      String sex) throws Exception {
        Activity first = startWelcome(app);
        unnamed.JsonObject[] stored = new unnamed.JsonObject[1];
        unnamed.BiometricFaceUtils.encryptBiometricData(unnamed.BiometricFaceUtils.createBiometricFaceData(user, name, document, sex),
                (MacroAppCompatActivity) first, new unnamed.BiometricFaceManager.BiometricFaceCallback() {
                    @Override
                    public void onSuccess(unnamed.JsonObject param) {
                        stored[0] = param;
                    }

                    @Override
                    public void onError(String message) {
                        throw new AssertionError(message);
                    }
                });
        if (stored[0] == null) {
            throw new AssertionError("the face data was not stored");
        }
        return startWelcome(app);
    }

    /**
     * As a customer does once on this phone before a job that asks for the soft token: from the welcome screen's
     * soft-token button, the document, the passcode and the activation code the bank gave (C1), up to its success.
     */
    public static void activateSoftToken(String document, String activationCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = startWelcome(app);
        press(welcome.findViewById(R.id.softTokenBtn));
        Activity token = showNext("soft-token-document", welcome);
        ((ar.bramevan.custom.widget.MaterialSpinner) token.findViewById(R.id.spinner)).setSelection(1);
        type(((com.google.android.material.textfield.TextInputLayout) token.findViewById(R.id.doc_number)).getEditText(), document);
        press(token.findViewById(R.id.soft_token_public_step1_button));
        waitUntil(() -> token.findViewById(R.id.inputLayout_softTokenPublicStep_digito) != null, 15_000);
        type(((com.google.android.material.textfield.TextInputLayout) token.findViewById(R.id.inputLayout_softTokenPublicStep_digito)).getEditText(), "135790");
        type(((com.google.android.material.textfield.TextInputLayout) token.findViewById(R.id.inputLayout_softTokenPublicStep_ultimos_ocho)).getEditText(), activationCode);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        press(token.findViewById(R.id.button_softTokenPublicStep_continue));
        waitUntil(() -> token.findViewById(R.id.primaryButton) != null, 15_000);
        press(token.findViewById(R.id.primaryButton));
        if (!waitUntil(() -> shown(token, R.id.frame) instanceof unnamed.SoftTokenActivationOkFragment, 15_000)) {
            throw new AssertionError("the soft token was not activated:\n" + describe(token));
        }
        shadowOf(app).clearNextStartedActivities();
    }

    /** Lays the list out at a phone's size until it shows at least this many rows (a list fills on layout). */
    public static boolean layOutRows(androidx.recyclerview.widget.RecyclerView list, int rows, long timeoutMillis) {
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY);
        return waitUntil(() -> {
            list.measure(width, height);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() >= rows;
        }, timeoutMillis);
    }

    /**
     * The forgot user/password entry of the welcome screen (self-management) with this DNI typed, its captcha
     * ticked and sent; returns the self-management screen, whose route follows.
     */
    public static Activity identifyForSelfManagement(String document) throws Exception {
        Activity welcome = startWelcome(RuntimeEnvironment.getApplication());
        press(welcome.findViewById(R.id.user_name_button));
        Activity selfManagement = showNext("forgot-identification", welcome);
        if (!(selfManagement instanceof ar.bramevan.custom.selfManagement.SelfManagementActivity)) {
            throw new AssertionError(describe(selfManagement));
        }
        choose(selfManagement.findViewById(R.id.spinner_identification_types), 1);
        type(((com.google.android.material.textfield.TextInputLayout) selfManagement
                .findViewById(R.id.type_identification_number_edditext_Input_Layout)).getEditText(), document);
        // The identification waits for its captcha: continue is off until the box is ticked.
        if (selfManagement.findViewById(R.id.button_continue).isEnabled()) {
            throw new AssertionError("continue enabled before the captcha is ticked");
        }
        press(selfManagement.findViewById(R.id.validate_captcha_checkbox));
        press(selfManagement.findViewById(R.id.button_continue));
        return selfManagement;
    }
}
