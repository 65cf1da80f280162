/*
 * Collects static Android helpers that hold no state of their own and mostly reach the app through
 * ApplicationContext.getAppContext(). Integer preferences round-trip through
 * MultiprocessPreferences under Base64 keys: savePreferenceInt writes them and
 * getIntegerPreference reads them back. Config values go through JsonUtils against
 * ConfigManager3's context, and the analytics methods build a Bundle from string resources and log
 * it to FirebaseAnalytics. View helpers animate, tag-search and swap views or fragments, with
 * findViewsByTag feeding deselectTaggedViews and hideTaggedViews. buildWalletRequest yields the
 * SealedValue that startAsyncLoad sends, the pagination methods share one key=value; string
 * format, and the nested NavDirections classes carry navigation arguments in a map.
 */
package unnamed;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDirections;

import ar.bramevan.ApplicationContext;
import ar.bramevan.R;
import ar.bramevan.communication.services.common.values.AutoValue_WalletToken;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.util.MultiprocessPreferences;
import ar.bramevan.virtualWallet.common.Token;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public class AppUtils {

    /**
     * Stores an int that getIntegerPreference can read back. Both methods Base64-encode
     * key.getBytes() with NO_WRAP, so the same plain key always maps to the same stored key.
     * Passing an already encoded key to either method would encode it twice and miss the entry.
     */
    public static void savePreferenceInt(String key, int value) {
        Context context = ApplicationContext.getAppContext();

        MultiprocessPreferences.Editor editor = MultiprocessPreferences.getPreferences(context).edit();
        // keys are stored Base64-encoded
        key = Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
        editor.putInt(key, value);
        editor.commit();
    }
    /**
     * Writes value under key into ConfigManager3's context through JsonUtils. readConfigOrDefault
     * reads from the same context, so a value set here is what it returns instead of its default.
     */
    public static void setGlobalValue( String key, Object value) {
        ConfigManager3 configManager3 = ConfigManager3.getConfig();
        JsonUtils.setValue(value, key, configManager3.context);
    }
    /**
     * Logs one event whose name is a string resource, with an empty parameter Bundle. Like the
     * other log methods it uses the application context, so it can be called without an Activity.
     */
    public static void logSimpleEvent() {
        Context context= ApplicationContext.getAppContext();
        Bundle params = new Bundle();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(context.getString(R.string.usertap), params);
    }
        /**
         * Logs an event with one string parameter holding itemName. Both the parameter key and the
         * event name are string resources, so changing those resources changes what reaches
         * analytics.
         */
        public static void logEventWithValue(String itemName) {
            Context context= ApplicationContext.getAppContext();
            Bundle params = new Bundle();
            params.putString(context.getString(R.string.itemname), itemName);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(context.getString(R.string.getface), params);
        }
    /**
     * Logs a settings event with two parameters that both carry the same resource string as their
     * value; nothing is taken from the caller.
     */
    public static void logSettingsEvent() {

        Context context= ApplicationContext.getAppContext();

            Bundle params = new Bundle();
            params.putString(context.getString(R.string.receiptbtn), context.getString(R.string.biometrichandled));
            params.putString(context.getString(R.string.onoff), context.getString(R.string.biometrichandled));
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(context.getString(R.string.startsetting), params);
    }
    /**
     * Logs a selection event: itemName goes under one resource key and position under another.
     */
    public static void logTwoValueEvent(String itemName, String position) {

        Context context= ApplicationContext.getAppContext();

            Bundle params = new Bundle();
            params.putString(context.getString(R.string.pos), itemName);
            params.putString(context.getString(R.string.settingposition), position);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(context.getString(R.string.selectitem), params);
    }
    /**
     * Same shape as logTwoValueEvent, with different resource keys and a different event name:
     * itemName and pos become the two string parameters.
     */
    public static void logPairEvent(String itemName, String pos) {

        Context context= ApplicationContext.getAppContext();
            Bundle params = new Bundle();

            params.putString(context.getString(R.string.positionitem), itemName);
            params.putString(context.getString(R.string.valueitem), pos);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(context.getString(R.string.pair_manager), params);
    }
    /**
     * Maps the flag to a state string and logs it under the on/off key. True gives a resource
     * string and false gives the literal "OFF".
     */
    public static void logBooleanEventOne(boolean onoff) {

        Context context= ApplicationContext.getAppContext();


            String state = onoff ? context.getString(R.string.biometriconlyface) : "OFF";

            Bundle params = new Bundle();
            params.putString(context.getString(R.string.onoff), state);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(context.getString(R.string.biometrictozero), params);

    }
    /**
     * Same as logBooleanEventOne, but true maps to a different resource string and the event name
     * differs; false is again the literal "OFF".
     */
    public static void logBooleanEventTwo(boolean onoff) {

        Context context= ApplicationContext.getAppContext();

            String state = onoff ? context.getString(R.string.biometrichandled) : "OFF";

            Bundle params = new Bundle();
            params.putString(context.getString(R.string.onoff), state);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent(context.getString(R.string.nonrephrase), params);
    }
    /**
     * Logs no event. authType becomes both the analytics user id and one user property, and val
     * becomes another property, so both attach to events logged afterwards.
     */
    public static void logDualEvents(String authType, String val) {

        Context context= ApplicationContext.getAppContext();


            // user id plus two user properties
            FirebaseAnalytics.getInstance(context).setUserId(authType);

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setUserProperty(context.getString(R.string.selecttype), authType);

            FirebaseAnalytics firebaseAnalytics1 = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics1.setUserProperty(context.getString(R.string.submittap), val);
    }
    /**
     * Starts the plain-text share intent directly, without a chooser, unlike shareScreenshot. An
     * ActivityNotFoundException from startActivity is not caught here.
     */
    public static void shareText(String text, Activity activity){

        activity.startActivity(ShareCompat.IntentBuilder.from(activity)
                .setText( text )
                .setType("text/plain") // most general text sharing MIME type
                .getIntent()
        );


    }
    /**
     * Renders view into a PNG in the cache directory and offers it through a share chooser. The
     * bitmap takes its size from the first child when that child is a ViewGroup, otherwise from
     * view itself, and view is drawn into it over its background, or over white when it has none.
     * Everything runs on the calling thread, which has to be the UI thread for the dialog and the
     * drawing.
     */
    public static void shareScreenshot(Activity activity, ViewGroup view, String title){

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.show();

        // getChildAt(0) returns null for an empty group, and instanceof is false for null, so an
        // empty group falls back to view itself.
        ViewGroup screenView = view.getChildAt(0) != null && view.getChildAt(0) instanceof ViewGroup ? (ViewGroup) view.getChildAt(0) : view;


        int height = screenView.getHeight();
        // Bitmap.createBitmap throws IllegalArgumentException for zero width or height, so the
        // view must already be laid out when this runs.
        Bitmap screen = Bitmap.createBitmap(screenView.getWidth(), height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(screen);
        // A bitmap from createBitmap starts fully transparent. Filling it with white when there is
        // no background keeps the PNG from being transparent under the content.
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);

        try {

            String dir = activity.getCacheDir().getAbsolutePath();
            // Slashes in title become dashes, so the title cannot form subdirectories under the
            // cache dir; for example "A/B" is saved as "A-B.png".
            String name = title.replaceAll("/", "-");
            String img =  dir + File.separator + name + ".png";

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The quality value 100 is ignored for PNG, which is lossless. The bytes are buffered
            // in memory and written in one call, and try-with-resources closes the stream.
            screen.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            byte[] screenArray = bytes.toByteArray();
            try (FileOutputStream fo = new FileOutputStream(img)) {
                fo.write(screenArray);
            }

            progressDialog.dismiss();

            // The authority is the package name plus ".fileprovider". It must match a provider
            // declared in the manifest whose paths cover the cache directory; otherwise
            // getUriForFile throws IllegalArgumentException, which lands in the catch below.
            Uri mUri = FileProvider.getUriForFile(activity,activity.getApplicationContext().getPackageName() + ".fileprovider", new File(img));

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, mUri);
            activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_title)));

        } catch(Exception ex) {
            // Any failure while writing or sharing is only printed and closes the dialog; the
            // caller gets no signal.
            ex.printStackTrace();
            progressDialog.dismiss();
        }

    }
    /**
     * Dismisses any progress dialog first, then shows a non-cancelable message dialog whose text
     * depends on airplane mode. The dialog is built only when ctx is an Activity that is not
     * finishing; otherwise the inflated view is dropped and nothing appears. Because of that
     * check, the casts to Activity inside the listeners cannot fail. With finish true, every
     * button also finishes the Activity.
     */
    public static void showAirplaneModeDialog(final Context ctx, final boolean finish) {
        ProgressDialogManager.getInstance().dismissDialog();
        View view = LayoutInflater.from(ctx).inflate(R.layout.style_timeout, null);
        CustomFontTextView messageText = (CustomFontTextView) view.findViewById(R.id.seesion_timeout_text);
        // Reads the airplane-mode flag as an int. Any non-zero value counts as on, and an absent
        // setting defaults to 0, which means off.
        boolean isAimplaneModeOn = Settings.System.getInt(ctx.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        if (isAimplaneModeOn) {
            messageText.setText(ctx.getString(R.string.noConnectionMessage));
            if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setView(view).setCancelable(false)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (finish) {
                                    Activity activity = (Activity) ctx;
                                    activity.finish();
                                }
                            }
                        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The negative button opens Wi-Fi settings before finishing, so
                                // the settings screen starts even when the calling Activity
                                // closes.
                                ctx.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                if (finish) {
                                    Activity activity = (Activity) ctx;
                                    activity.finish();
                                }
                            }
                        }).show();
            }
        } else {
            // With airplane mode off there is a single OK button and a different message resource.
            messageText.setText(ctx.getString(R.string.no_handler));
            if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setView(view).setCancelable(false)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (finish) {
                                    Activity activity = (Activity) ctx;
                                    activity.finish();
                                }
                            }
                        }).show();
            }
        }
    }

    /**
     * Slides viewToHide out and viewToShow in together over 300 ms. With left true, the hidden
     * view moves from 0 to +width and the shown one arrives from -width; with left false both
     * directions flip. Both offsets use viewToHide's width. The slide runs only when viewToHide is
     * visible and viewToShow is not; any other state just sets the final visibilities at once.
     */
    public static void slideViews(final View viewToHide, final View viewToShow, boolean left) {
        if (viewToHide.getVisibility() == View.VISIBLE && viewToShow.getVisibility() != View.VISIBLE) {

            ViewSwitcher2 runnable = new ViewSwitcher2(viewToHide, viewToShow);
            float end = left ? viewToHide.getWidth() : -viewToHide.getWidth();
            float start = left ? -viewToHide.getWidth() : viewToHide.getWidth();
            ObjectAnimator animatorHide = ObjectAnimator.ofFloat(viewToHide, "translationX", 0, end);
            ObjectAnimator animatorShow = ObjectAnimator.ofFloat(viewToShow, "translationX", start, 0);
            AnimatorSet slideAnim = new AnimatorSet();
            slideAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            slideAnim.play(animatorHide).with(animatorShow);
            slideAnim.setDuration(300);
            slideAnim.addListener(new AnimatorEndListener(viewToShow, runnable));
            slideAnim.start();
            // The same runnable goes to the end listener and is also posted on viewToShow at 310
            // ms, which is 10 ms after the 300 ms set duration.
            viewToShow.postDelayed(runnable, 310);
        } else {
            viewToHide.setVisibility(View.GONE);
            viewToShow.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    public static PdfViewerNavDirections createInfo(@Nullable String pdfUrl, @Nullable String goToWebTitle, @NonNull String goToWebUrl) {
        return new PdfViewerNavDirections(pdfUrl, (String) null, goToWebUrl);
    }

    /**
     * Picks a step from the fixed series 1, 5, 10, 50, 100, 500, 1000, 5000, falling back to
     * 10000. It returns the smallest step s with (max - min) <= s * targetSteps, after capping
     * targetSteps at the range. Example: min 0, max 120, targetSteps 10 gives 50, because 120
     * exceeds 10, 50 and 100 but not 500. With min 0, max 3 and targetSteps 10, the target drops
     * to 3, and 3 <= 3 gives 1.
     */
    public static Integer calculateNiceStep(double min, double max, double targetSteps) {
            // When max equals min, a positive target is capped to 0, and the first test 0 <= 0
            // returns 1.
            if(targetSteps > max-min){
                targetSteps = max-min;
            }
            if (max - min <= 1 * targetSteps) return 1;
            if (max - min <= 5 * targetSteps) return 5;
            if (max - min <= 10 * targetSteps) return 10;
            if (max - min <= 50 * targetSteps) return 50;
            if (max - min <= 100 * targetSteps) return 100;
            if (max - min <= 500 * targetSteps) return 500;
            if (max - min <= 1000 * targetSteps) return 1000;
            if (max - min <= 5000 * targetSteps) return 5000;
            return 10000;
    }

    /** make Pixels out of dp to adapt to the different dpi in mobile phones,
     * this method is to be used for any calculations
     * @param dp
     * @return px result*/
    public static float dipToPixelsFloat(Context context, int dp) {
        // applyDimension multiplies by the display density without rounding, so 10 dp at density
        // 2.625 gives 26.25. Use dipToPixels when whole pixels are needed.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
    /**
     * make Pixels out of dp to adapt to the different dpi in mobile phones, this method is to be used for any calculations
     *
     * @param dp
     * @return px result
     */
    public static int dipToPixels(Context context, float dp) {
        // Rounds dp times density to the nearest int. For example, 10 dp at 2.625 is 26.25 and
        // returns 26, and 1.5 dp at 3.0 is 4.5 and returns 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

        /**
         * Sends walletRequest, such as the one built by buildWalletRequest, through a
         * ServiceCallTask on AsyncTask.THREAD_POOL_EXECUTOR, so it runs in parallel instead of
         * queuing on the default serial executor. The store's execute method performs the call,
         * and WalletLoadListener receives the same request, the context and the callback.
         */
        public static void startAsyncLoad(final Context context, SealedValue walletRequest, final ReceiptCallback callback) {
            WalletStore apiRequestStore = new WalletStore(context);
            new ServiceCallTask(apiRequestStore::execute, 2, BSRequestManager.buildBsRequest(), new WalletLoadListener(walletRequest, context, callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new SealedValue[]{walletRequest});
        }

        /**
         * Fades viewToHide from alpha 1 to 0.1, then fades viewToShow from 0.1 to 1. before()
         * makes the two fades run one after the other, and setDuration on the set gives each 200
         * ms, about 400 ms in all. Like slideViews, it animates only when viewToHide is visible
         * and viewToShow is not.
         */
        public static void crossFadeViews(final View viewToHide, final View viewToShow) {
	    if (viewToHide.getVisibility() == View.VISIBLE && viewToShow.getVisibility() != View.VISIBLE) {
		Runnable runnable = new CrossFadeViews(viewToShow, viewToHide);
		ObjectAnimator animatorShowAnimator = ObjectAnimator.ofFloat(viewToShow, "alpha", 0.1f, 1f);
		ObjectAnimator animatorHide = ObjectAnimator.ofFloat(viewToHide, "alpha", 1.0f, 0.1f);
                AnimatorSet mAnimationSet = new AnimatorSet();
                mAnimationSet.setInterpolator(new AccelerateDecelerateInterpolator());
                mAnimationSet.play(animatorHide).before(animatorShowAnimator);
                mAnimationSet.setDuration(200);
                mAnimationSet.addListener(new AnimatorFadeListener(viewToShow, viewToHide, runnable));
                mAnimationSet.start();
	    } else {
                // Both alphas are reset to 1 here, so neither view keeps a faded alpha when it
                // next becomes visible.
                viewToShow.setAlpha(1.0f);
                viewToHide.setAlpha(1.0f);
                viewToHide.setVisibility(View.GONE);
                viewToShow.setVisibility(View.VISIBLE);
	    }
        }
    /*
      Turns the toolbar title read through the given field into a marquee.
    */
    public static void applyMarquee(Toolbar toolbar, Field toolbarTitleField, Context context) throws IllegalAccessException {
        // A null field or a null title leaves the toolbar untouched. An inaccessible field reaches
        // the caller as IllegalAccessException.
        if (toolbarTitleField != null) {
            toolbarTitleField.setAccessible(true);
            TextView toolbarTitle = (TextView) toolbarTitleField.get(toolbar);
            if (toolbarTitle != null) {
                // A marquee only scrolls while the TextView is single-line and selected or
                // focused, hence the focus and selection calls. A repeat limit of -1 makes it
                // scroll indefinitely.
                toolbarTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                toolbarTitle.setFocusable(true);
                toolbarTitle.setFocusableInTouchMode(true);
                toolbarTitle.requestFocus();
                toolbarTitle.setSingleLine(true);
                toolbarTitle.setSelected(true);
                toolbarTitle.setMarqueeRepeatLimit(-1);
                SpokenTextUtils.refreshContentDescription(toolbarTitle, context);
            }
        }
    }
    /**
     * Copies the four Token fields into an AutoValue_WalletToken and uses it three ways. It
     * becomes the authenticator's token, supplies the refresh token for the access request, and
     * forms an AccessToken whose expiry comes from getExpiryDate(). sessionHolder goes to
     * AutoRefreshParams unchanged, and the result is the SealedValue that startAsyncLoad takes.
     */
    public static SealedValue buildWalletRequest(Token token, SessionHolder sessionHolder) {

        final AutoValue_WalletToken tokens = new AutoValue_WalletToken(token.refreshToken,token.accessToken,token.dueDate,token.tokenType);
        final WalletTokenAuthenticator walletTokenHolder = new WalletTokenAuthenticator(tokens);

        return new AutoRefreshParams(
                sessionHolder,
                new WalletTokenAccessRequest(tokens.refreshToken).build(),
                new AccessToken(
                        tokens.accessToken,
                        tokens.refreshToken,
                        tokens.getExpiryDate()
                ),
                walletTokenHolder
        );
    }
    /**
     * Returns "OFF" unless one of the checks below sets a resource string. The biometric check
     * runs last, so when both conditions hold, its string replaces the face one.
     */
    public static String getWalletStatusText() {

        Context context = ApplicationContext.getAppContext();


        String state = "OFF";

        // True when no face is registered but an encoded face is still stored.
        boolean onFaceState = !BiometricFaceManager.isRegisteredBiometricFace() && BiometricFaceManager.getEncodedBiometricFace() != null;
        boolean biometricState = BiometricAuthHelper.getBiometricData() != null;
        if( onFaceState) {
            state = context.getString(R.string.biometrichandled);

        }


        if (biometricState) {
            state = context.getString(R.string.biometriconlyface);

        }


        return state;
    }
    /**
     * Walks resultJson's "enums" array and returns the first element whose nested "enum" object
     * has a "mnemonic" equal to mnemonic; it returns the whole element, not the inner object.
     * Returns null when nothing matches or the read fails. A WrappedException2 on one element ends
     * the search, and any other exception, such as a missing "enums" array, is swallowed by the
     * outer catch.
     */
    public static JsonObject findEnumByMnemonic(String mnemonic, JsonObject resultJson) {
        JsonObject mnemonicObj = null;
        try {
            JsonArray enumList = resultJson.getJsonArray("enums");
            for (int i = 0; i < enumList.length(); i++) {
                try {
                    JsonObject enumObj = enumList.getJsonObject(i);
                    if (enumObj.getJsonObject("enum").getString("mnemonic").equals(mnemonic)) {
                        mnemonicObj = enumList.getJsonObject(i);
                        break;
                    }

                } catch (WrappedException2 wrappedException2) {
                    wrappedException2.printStackTrace();
                    break;
                }
            }
        } catch (Exception e) {
        }
        return mnemonicObj;
    }

    /**
     * Passes the key to buildUri Base64-encoded with NO_WRAP, as savePreferenceInt stores it, with
     * type "integer". Returns defaultValue when
     * the query yields no cursor or an empty one. The cursor is closed on every path that opens
     * it.
     */
    public static int getIntegerPreference(String key, int defaultValue) {
        Cursor cursor = MultiprocessPreferences.getPreferences(ApplicationContext.getAppContext())
                .context.getContentResolver().query(MultiprocessPreferences.buildUri(Base64.encodeToString(key.getBytes(), Base64.NO_WRAP),
                "integer"), null, null, null, null);

        if (cursor != null) {

            // Only column 0 of the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                defaultValue = cursor.getInt(0);
            }

            cursor.close();
        }


        return defaultValue;}
    /**
     * Moves a "nextElement=N;lastElementId=M;" window forward by 10, and a null or empty input
     * starts at the first window. Example: "nextElement=1;lastElementId=10;" splits into two
     * parts, because split drops the trailing empty piece; it parses 1 and 10 and produces
     * nextElement 11 and lastElementId 20. A key missing from the input stays at -1 and becomes 9.
     * A non-numeric value makes parseInt throw NumberFormatException.
     */
    public static String advancePagination(String currentPagination) {


        String paginationString;

        if (!TextUtils.isEmpty(currentPagination)) {

            final String[] paginationArray = currentPagination.split(";");


            int nextElementInt = -1;
            int lastElementIdInt = -1;

            for (String element : paginationArray) {

                // The two checks are independent. "lastElementId=..." does not contain
                // "nextElement", so each part sets at most one value, and when a key appears twice
                // the later part wins.
                if (element.contains("nextElement")) {
                    element = element.replace("nextElement=", "");
                    nextElementInt = Integer.parseInt(element);
                }

                if (element.contains("lastElementId")) {
                    element = element.replace("lastElementId=", "");
                    lastElementIdInt = Integer.parseInt(element);
                }
            }

            nextElementInt += 10;
            lastElementIdInt += 10;

            paginationString = CommonHelpers.newBuilderWithString("nextElement=")
                    .append(nextElementInt)
                    .append(";lastElementId=")
                    .append(lastElementIdInt)
                    .append(";")
                    .toString();

        } else {

            // Default first window; buildPagination returns the same string for a non-positive
            // count.
            paginationString = "nextElement=1;lastElementId=10;";
        }

        return paginationString;
    }

    /**
     * Builds the 10-item window that ends at totalPages. For 30, the helpers receive
     * "nextElement=", 21, ";" and "lastElementId=", 30, ";". Zero or a negative count falls back
     * to the first window.
     */
    public static String buildPagination(int totalPages) {
        return totalPages > 0 ?
                CommonHelpers.concatTwoStrings(
                        CommonHelpers.concatStringIntString("nextElement=", totalPages - 9, ";"),
                        CommonHelpers.concatStringIntString("lastElementId=", totalPages, ";")) :
                "nextElement=1;lastElementId=10;";
    }
    /**
     * Returns whatever JsonUtils.readValue finds for res in jsonObject, or null when it throws. A
     * stored null and a failed read therefore look the same to callers.
     */
    public static Object readConfigValue(String res, JsonObject jsonObject) {
        try {
            return JsonUtils.readValue(res, jsonObject);
        } catch (Exception e) {

        }
        return null;
    }
    /**
     * Unlike readConfigValue, this does not catch exceptions from JsonUtils.readValue; only a null
     * result is replaced by defaultVal.
     */
    public static Object readConfigOrDefault(String res,Object defaultVal) {

        Object value = JsonUtils.readValue(res, ConfigManager3.getConfig().context);
        return !Objects.isNull(value) ? value : defaultVal;
    }
    /**
     * API 24 and up uses the flags overload with FROM_HTML_MODE_LEGACY, which keeps the older
     * block spacing. Earlier releases only have the one-argument form.
     */
    public static Spanned fromHtmlCompat(String html) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
    }
    /**
     * Returns "" for a missing value or a failed read. A non-String value makes the cast throw
     * ClassCastException.
     */
    public static String readConfigString(String res, JsonObject jsonObject) {
        Object data = readConfigValue(res, jsonObject);
        if (data != null) {
            return (String) data;
        }
        return "";
    }
    /**
     * Searches depth first below root, without checking root itself, and adds each child's
     * matching descendants before the child. For root > A(tag t) > B(tag t), the list is [B, A].
     * Tags are compared with equals, so any tag equal to the string matches, and views without a
     * tag are skipped.
     */
    public static ArrayList<View> findViewsByTag(ViewGroup root, String tag) {
        ArrayList<View> views = new ArrayList();
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = root.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                views.addAll(findViewsByTag((ViewGroup) childAt, tag));
            }
            Object ro=childAt.getTag();
            if(ro!=null)
            if (ro.equals(tag)) {
                views.add(childAt);
            }
        }
        return views;
    }
    /**
     * Directions to the card request destination, carrying one int argument, btnAction, in the
     * arguments map; navigation reads them through getActionId and getArguments.
     */
    public static class CardRequestDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        public int getActionId() {
            return R.id.actionMenuStartFragmentToCardRequestFragment;
        }

        /**
         * The constructor always stores btnAction, so the unboxing in getBtnAction never meets
         * null.
         */
        public CardRequestDirections(int btnAction, DirectionsArgs directionsArgs) {
            arguments.put("btnAction", Integer.valueOf(btnAction));
        }

        public int getBtnAction() {
            return ((Integer) arguments.get("btnAction")).intValue();
        }


        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            CardRequestDirections cardRequestDirections = (CardRequestDirections) obj;
            // Equal when both hold btnAction with the same value and share the same action id.
            if (arguments.containsKey("btnAction") == cardRequestDirections.arguments.containsKey("btnAction") && getBtnAction() == cardRequestDirections.getBtnAction() && getActionId() == cardRequestDirections.getActionId()) {
                return true;
            }
            return false;
        }


        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("btnAction")) {
                bundle.putInt("btnAction", ((Integer) this.arguments.get("btnAction")).intValue());
            }
            return bundle;
        }

        /**
         * Combines btnAction and the action id with the factor 31: btnAction 2 gives (2 + 31) * 31
         * = 1023, plus the action id. Both fields appear in equals, so equal objects hash alike.
         */
        public int hashCode() {
            return ((getBtnAction() + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ActionMenuStartFragmentToCardRequestFragment(actionId=" + getActionId() + "){btnAction=" + getBtnAction() + "}";
        }
    }
    /**
     * Same shape as CardRequestDirections, but pointing at the QR card request destination.
     */
    public static class QrRequestCardDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        public int getActionId() {
            return R.id.actionMenuStartFragmentToQrRequestCardFragment;
        }

        public QrRequestCardDirections(int btnAction, DirectionsArgs directionsArgs) {
            arguments.put("btnAction", Integer.valueOf(btnAction));
        }

        public int getBtnAction() {
            return ((Integer) arguments.get("btnAction")).intValue();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            QrRequestCardDirections qrRequestCardDirections = (QrRequestCardDirections) obj;
            if (arguments.containsKey("btnAction") == qrRequestCardDirections.arguments.containsKey("btnAction") && getBtnAction() == qrRequestCardDirections.getBtnAction() && getActionId() == qrRequestCardDirections.getActionId()) {
                return true;
            }
            return false;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("btnAction")) {
                bundle.putInt("btnAction", ((Integer) this.arguments.get("btnAction")).intValue());
            }
            return bundle;
        }


        public int hashCode() {
            return ((getBtnAction() + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ActionMenuStartFragmentToQrRequestCardFragment(actionId=" + getActionId() + "){btnAction=" + getBtnAction() + "}";
        }
    }
    /**
     * Directions to the QR destination with three optional string arguments. Each key may be
     * absent or present with null, and equals tells these two cases apart.
     */
    public static class MiQrDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        public int getActionId() {
            return R.id.actionMenuStartFragmentToMiQrFragment;
        }

        /**
         * Only virtualCardQR is stored here; name and cardNumber stay absent until their setters
         * run. A null argument is still stored, so the Bundle gets a null string.
         */
        public MiQrDirections(String virtualQrDrawable,DirectionsArgs directionsArgs) {
            arguments.put("virtualCardQR", virtualQrDrawable);
        }

        /**
         * The setters return this so calls can chain. A null value is still stored, which makes
         * the key present.
         */
        @NonNull
        public MiQrDirections setCardNumber(@Nullable String cardNumber) {
            arguments.put("cardNumber", cardNumber);
            return this;
        }

        @NonNull
        public MiQrDirections setName(@Nullable String name) {
            arguments.put("name", name);
            return this;
        }

        @Nullable
        public String getCardNumber() {
            return (String) arguments.get("cardNumber");
        }

        @Nullable
        public String getName() {
            return (String) arguments.get("name");
        }

        @Nullable
        public String getVirtualCardQR() {
            return (String) arguments.get("virtualCardQR");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            MiQrDirections miQrDirections = (MiQrDirections) obj;
            // Presence is compared before value because get returns null both for an absent key
            // and for a stored null.
            if (arguments.containsKey("virtualCardQR") != miQrDirections.arguments.containsKey("virtualCardQR")) {
                return false;
            }
            if (getVirtualCardQR() != null ? !getVirtualCardQR().equals(miQrDirections.getVirtualCardQR()) : miQrDirections.getVirtualCardQR() != null) {
                return false;
            }
            if (arguments.containsKey("name") != miQrDirections.arguments.containsKey("name")) {
                return false;
            }
            if (getName() != null ? !getName().equals(miQrDirections.getName()) : miQrDirections.getName() != null) {
                return false;
            }
            if (arguments.containsKey("cardNumber") != miQrDirections.arguments.containsKey("cardNumber")) {
                return false;
            }
            if (getCardNumber() != null ? !getCardNumber().equals(miQrDirections.getCardNumber()) : miQrDirections.getCardNumber() != null) {
                return false;
            }
            if (getActionId() == miQrDirections.getActionId()) {
                return true;
            }
            return false;
        }

        /**
         * Only present keys go into the Bundle, so the receiver sees an unset argument as an
         * absent key rather than a null string.
         */
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("virtualCardQR")) {
                bundle.putString("virtualCardQR", (String) this.arguments.get("virtualCardQR"));
            }
            if (this.arguments.containsKey("name")) {
                bundle.putString("name", (String) this.arguments.get("name"));
            }
            if (this.arguments.containsKey("cardNumber")) {
                bundle.putString("cardNumber", (String) this.arguments.get("cardNumber"));
            }
            return bundle;
        }

        public int hashCode() {
            int cardNumberHash = 0;
            // Null values count as 0 and presence is ignored. This stays consistent with equals,
            // because equal objects have equal values and therefore equal hashes.
            int qrAndNameHash = ((((getVirtualCardQR() != null ? getVirtualCardQR().hashCode() : 0) + 31) * 31) + (getName() != null ? getName().hashCode() : 0)) * 31;
            if (getCardNumber() != null) {
                cardNumberHash = getCardNumber().hashCode();
            }
            return ((qrAndNameHash + cardNumberHash) * 31) + getActionId();
        }

        public String toString() {
            return "ActionMenuStartFragmentToMiQrFragment(actionId=" + getActionId() + "){virtualCardQR=" + getVirtualCardQR() + ", name=" + getName() + ", cardNumber=" + getCardNumber() + "}";
        }
    }
    /**
     * Directions to the first-use QR destination, whose three string arguments are all required.
     */
    public static class QrFirstUseDirections implements NavDirections {
        public final HashMap arguments = new HashMap();

        public int getActionId() {
            return R.id.actionMenuStartFragmentToQRFirstUseFragment;
        }

        public QrFirstUseDirections(String virtualCardQR, String cardNumber, String name, DirectionsArgs directionsArgs) {
            // The checks run in the order virtualCardQR, cardNumber, name, so the first null found
            // is the one named in the exception. The map is filled only after all three pass.
            if (virtualCardQR == null) {
                throw new IllegalArgumentException("Argument \"virtualCardQR\" is marked as non-null but was passed a null value.");
            } else if (cardNumber == null) {
                throw new IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.");
            } else if (name != null) {
                arguments.put("virtualCardQR", virtualCardQR);
                arguments.put("cardNumber", cardNumber);
                arguments.put("name", name);
            } else {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
        }

        /**
         * Never null for a constructed object, since the constructor rejects null values.
         */
        @NonNull
        public String getCardNumber() {
            return (String) arguments.get("cardNumber");
        }

        @NonNull
        public String getName() {
            return (String) arguments.get("name");
        }

        @NonNull
        public String getVirtualCardQR() {
            return (String) arguments.get("virtualCardQR");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            QrFirstUseDirections qrFirstUseDirections = (QrFirstUseDirections) obj;
            if (arguments.containsKey("virtualCardQR") != qrFirstUseDirections.arguments.containsKey("virtualCardQR")) {
                return false;
            }
            if (getVirtualCardQR() != null ? !getVirtualCardQR().equals(qrFirstUseDirections.getVirtualCardQR()) : qrFirstUseDirections.getVirtualCardQR() != null) {
                return false;
            }
            if (arguments.containsKey("cardNumber") != qrFirstUseDirections.arguments.containsKey("cardNumber")) {
                return false;
            }
            if (getCardNumber() != null ? !getCardNumber().equals(qrFirstUseDirections.getCardNumber()) : qrFirstUseDirections.getCardNumber() != null) {
                return false;
            }
            if (arguments.containsKey("name") != qrFirstUseDirections.arguments.containsKey("name")) {
                return false;
            }
            if (getName() != null ? !getName().equals(qrFirstUseDirections.getName()) : qrFirstUseDirections.getName() != null) {
                return false;
            }
            if (getActionId() == qrFirstUseDirections.getActionId()) {
                return true;
            }
            return false;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("virtualCardQR")) {
                bundle.putString("virtualCardQR", (String) this.arguments.get("virtualCardQR"));
            }
            if (this.arguments.containsKey("cardNumber")) {
                bundle.putString("cardNumber", (String) this.arguments.get("cardNumber"));
            }
            if (this.arguments.containsKey("name")) {
                bundle.putString("name", (String) this.arguments.get("name"));
            }
            return bundle;
        }

        public int hashCode() {
            return (((((((getVirtualCardQR() != null ? getVirtualCardQR().hashCode() : 0) + 31) * 31) + (getCardNumber() != null ? getCardNumber().hashCode() : 0)) * 31) + (getName() != null ? getName().hashCode() : 0)) * 31) + getActionId();
        }

        public String toString() {
            return "ActionMenuStartFragmentToQRFirstUseFragment(actionId=" + getActionId() + "){virtualCardQR=" + getVirtualCardQR() + ", cardNumber=" + getCardNumber() + ", name=" + getName() + "}";
        }
    }
    /**
     * Returns true when camera access is already granted. Otherwise it requests access and returns
     * false at once, and the answer arrives later through the fragment's
     * onRequestPermissionsResult with requestCode. requireContext throws IllegalStateException
     * when the fragment is not attached.
     */
    public static boolean requestCameraPermission(final Fragment fragment, final int requestCode) {
        final boolean hasPermission = ContextCompat.checkSelfPermission(
                fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            fragment.requestPermissions(
                    new String[]{ Manifest.permission.CAMERA }, requestCode);
        }
        return hasPermission;
    }

    /**
     * Reports whether the device has an active network that is connected or connecting, not
     * whether the internet is reachable. It also returns true without checking when the Activity
     * is finishing or when no ConnectivityManager is available.
     */
    public static boolean isNetworkAvailable(@NonNull Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
        }
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = true;
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
        }

        return isConnected;
    }

    /**
     * With no network, callback gets false at once on the calling thread. Otherwise
     * InternetCheckTask receives the callback to report its own check.
     */
    public static void checkConnectionAsync(@NonNull Context context, BooleanCallback callback) {
        if (isNetworkAvailable(context)) {
            new InternetCheckTask(callback).execute();
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Blocks the caller in get() until InternetCheckTask finishes, so it belongs off the main
     * thread. Returns false when there is no network, and also when the wait is interrupted or the
     * task fails.
     */
    public static boolean isNetworkAvailableSync(@NonNull Context context) {
        if (isNetworkAvailable(context)) {
            try {
                return new InternetCheckTask().execute().get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    /**
     * Reports the click to the instrumentation, runs the listener if there is one, then starts
     * intent from the text view's context. A missing target app is swallowed. ClickTracker records
     * the click in finally, so it counts whether the start succeeded, failed with
     * ActivityNotFoundException or threw something else.
     */
    public static void startIntentOnClick(ShareListener onShareListener, CustomFontTextView this_phonifyNumber, Intent intent, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            if (onShareListener != null) {
                onShareListener.onClick();
            }
            ContextCompat.startActivity(this_phonifyNumber.getContext(), intent, null);
        } catch (ActivityNotFoundException e) {
            // No app on this device handles the link.
        } finally {
            ClickTracker.trackClick(ClickTracker.EventType.Clicked);
        }
    }


    /**
     * Clears the selected state of the cardOut view inside each tagged view except selectedView,
     * compared by identity. findViewById also matches the tagged view itself when it has that id,
     * and tagged views without a cardOut are skipped.
     */
    public static void deselectTaggedViews(final ViewGroup rootToInspect, View selectedView, String toMatch) {
        for (View view: AppUtils.findViewsByTag(rootToInspect, toMatch)) {
            if (view != selectedView) {
                View deSelect = view.findViewById(R.id.cardOut);
                if (deSelect != null) {
                    deSelect.setSelected(false);
                }
            }
        }
    }

    /**
     * Hides every tagged view except selectedView. selectedView's visibility is left as it is, so
     * this never shows it.
     */
    public static void hideTaggedViews(final ViewGroup rootToInspect, View selectedView, String matches) {
        for (View view: AppUtils.findViewsByTag(rootToInspect, matches)) {
            if (view != selectedView) {
                view.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Replaces whatever sits in the new_Fragment container. commit() schedules the change rather
     * than running it immediately, and it throws IllegalStateException once the activity has saved
     * its state. With addToBackStack, the unnamed entry lets Back restore the previous fragment.
     */
    public static void replaceFragment(FragmentActivity activity, @NonNull Fragment newInstance, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.new_Fragment, newInstance);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

}
