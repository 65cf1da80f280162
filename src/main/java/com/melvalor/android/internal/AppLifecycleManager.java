/*
 * Tracks whether the app is active, inactive or in the background by counting activities through
 * lifecycle callbacks registered on the Application. Resume/pause, start/stop and create/destroy
 * each move one counter, and after each change updateAppState derives the state from the counters
 * and notifies a weakly held listener and hook. Background is confirmed only after the last
 * visible activity stops and then either a delay passes or a UI-hidden memory trim arrives; any
 * new start cancels a pending confirmation. Destroyed activities also have their tracked screen
 * and any attached in-app message view removed.
 */
package com.melvalor.android.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.melvalor.android.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

import unnamed.ActivityTracker;
import unnamed.ConfigManager;
import unnamed.DefaultGlobalContext;
import unnamed.EidIntentTask;
import unnamed.MelvalorUiManager;
import unnamed.InAppMessage;
import unnamed.Logger6;
import unnamed.SafetyUtil;
import unnamed.TextUtil;

public class AppLifecycleManager implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppState {
        String INACTIVE = "inactive";
        String ACTIVE = "active";
        String BACKGROUND = "background";
    }

    // Support for AppLifecycleManager state transitions:
    public interface AppStateListener {
        // this will only be called on main thread
        @MainThread
        void onAppStateChanged(@NonNull String state, @NonNull String prevState);
    }

    /**
     * Starts as background before any activity is seen; volatile so other threads can read it, but
     * it is only written in updateAppState.
     */
    @NonNull
    public volatile String state = AppState.BACKGROUND;
    /**
     * Held weakly, so a listener with no other reference gets collected and is then simply not
     * called; attachApplication clears it.
     */
    public volatile WeakReference<AppStateListener> stateListener;
    /**
     * Run after the listener on each state change, and also held weakly.
     */
    public volatile WeakReference<Runnable> postCallbackHook;

    public int activityAliveCount;     // may include ones in background
    public int activityVisibleCount;   // number we have called onStart on but not onStop
    public int activityActiveCount;    // number we have called onResume on but not onPause
    public ConfigManager.LazyProvider<MelvalorUiManager> lazyUIManager;
    /**
     * Set when a stopping activity is being recreated for a configuration change; it keeps a trim
     * from confirming background and is cleared on the next start.
     */
    public boolean changingConfig;

    /**
     * Set by a UI-hidden trim and cleared on every activity start; if still set when the last
     * activity stops, background is confirmed without waiting.
     */
    public boolean trimmed;
    public boolean useTrim;
    /**
     * Only while this is true can updateAppState report background; any activity start clears it.
     */
    public boolean confirmedBg;

    // how long to wait after the last activity stops before confirming background
    public long bgThresholdMillis;

    public Config config;
    public Application application;
    /**
     * Wrapper posted to the main handler as the pending background timer, null when none is
     * pending; bgRunStrong keeps the runnable itself referenced by this manager.
     */
    public SafetyUtil.WeakSafeRunnable bgRunWeak;
    public final SafetyUtil.SafeRunnable bgRunStrong = new SafetyUtil.SafeRunnable() {
        @Override
        public void doRun() {
            confirmBackground("timer");
        }
    };

    /**
     * The pending timer is cancelled first, so repeated calls are harmless; confirmation happens
     * only while no activity is visible, so a call arriving after a new start changes nothing but
     * a log line.
     */
    public final void confirmBackground(@NonNull String origin) {
        SafetyUtil.sMainHandler.removeCallbacks(bgRunWeak);
        bgRunWeak = null;
        if (confirmedBg) return;
        if (activityVisibleCount == 0) {
            confirmedBg = true;
            Logger6.log(4000, TAG, null, "Confirm bg, source: ", origin);
            updateAppState();
        } else {
            Logger6.log(2000, TAG, null, "Could not confirm bg, count != 0, source: ", origin);
        }
    }

    public static final String TAG = "AppLifecycleManager";

    public AppLifecycleManager() {
        attachApplication();
    }

    /**
     * Can be called again to rebind: callbacks move only when ConfigManager returns a different
     * Application, so this method does not register the same instance twice on one Application,
     * which would count every lifecycle event twice.
     */
    public void attachApplication() {
        stateListener = null; // new app means new listener

        Application oldApplication = application;
        application = ConfigManager.getApplication();
        config = ConfigManager.getConfig();
        // Deferred so the UI manager is created only when first needed, in onActivityDestroyed.
        lazyUIManager = new ConfigManager.LazyProvider<MelvalorUiManager>() {
            @NonNull
            @Override
            public MelvalorUiManager create() {
                return ConfigManager.getUiManager();
            }
        };

        loadConfigValues();
        if (oldApplication != application) {
            if (oldApplication != null) {
                SafetyUtil.reportError(Integer.MAX_VALUE, "Application changed", null, false);
                oldApplication.unregisterActivityLifecycleCallbacks(this);
                oldApplication.unregisterComponentCallbacks(this);
            }
            if (application != null) {
                application.registerActivityLifecycleCallbacks(this);
                application.registerComponentCallbacks(this);
            }
        }
    }

    /**
     * With no config the previous values stay; on first construction that leaves bgThresholdMillis
     * at 0, so background is confirmed at once, and useTrim false, so trims are ignored.
     */
    public void loadConfigValues() {
        if (config == null) {
            return;
        }

        Number number = (Number) config.getValue(Number.class, "appStateThreshold", false);
        // The setting is in seconds: the default 0.3 gives 300 ms, the same as the fallback, and
        // 1.5 would give 1500.
        bgThresholdMillis = number == null ? 300L : (long) (number.doubleValue() * 1000.0);

        Boolean b = (Boolean) config.getValue(Boolean.class, "appStateUseTrim", false);
        useTrim = b == null ? true : b.booleanValue();
    }

    public final void logActivityCounts() {
        Logger6.log(4000, TAG, null, "Activities: ", Integer.toString(activityAliveCount), "/", Integer.toString(activityVisibleCount), "/", Integer.toString(activityActiveCount));
    }

    // update app state using current counts of what happened so far
    // calls listener callback if changed
    @MainThread
    public final void updateAppState() {
        SafetyUtil.assertMainThread();
        // The order of tests sets the priority: any resumed activity means active, any started one
        // inactive, and with none visible the state is background only after confirmation, else
        // inactive. For example, just after the last stop the counts are 1/0/0 with no
        // confirmation, giving inactive until the timer fires.
        String newState = AppState.INACTIVE;
        if (activityActiveCount > 0) {
            newState = AppState.ACTIVE;
        } else if (activityVisibleCount > 0) {
            newState = AppState.INACTIVE;
        } else if (confirmedBg) {
            newState = AppState.BACKGROUND;
        }

        // Listener and hook hear only real changes; a call with unchanged counts does nothing.
        if (!newState.equals(state)) {
            String prevState = state;
            state = newState;

            Logger6.log(4000, TAG, null, "App state ", newState);

            if (stateListener != null) {
                AppStateListener listener = stateListener.get();
                if (listener != null) {
                    listener.onAppStateChanged(newState, prevState);
                }
            }

            // The hook runs after the listener, so it sees the new state already stored.
            if (postCallbackHook != null) {
                Runnable runnable = postCallbackHook.get();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ++activityAliveCount;
        logActivityCounts();
        ActivityTracker.trackActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        --activityAliveCount;
        logActivityCounts();

        {
            // The destroyed activity's screen is taken out of the tracker's list and given a final
            // state update.
            ActivityTracker screen = ActivityTracker.findScreen(activity, false);
            if (screen != null) {
                Logger6.log(4000, "Screen", null, "onDestroyActivity, removing screen [", screen.name, "]");
                ActivityTracker.activityScreens.remove(screen);
                screen.updateState(0, 0);
            }
        }

        // pull the in-app message off this activity's view if it is attached there
        lazyUIManager.get();
        SafetyUtil.assertMainThread();
        // The decor view's tag under the in-app message id links it to an attached message layout;
        // a tag of any other type is only logged and left in place.
        View view = InAppMessage.getDecorView2(activity);
        if (view != null) {
            Object tag = view.getTag(R.id.melvalor_in_app_message);
            if (tag != null) {
                if (!(tag instanceof InAppMessage.MessageLayout)) {
                    Logger6.log(2000, "InAppMessage", null, TextUtil.concat("Unexpectedly found as tag on Activity: ", tag));
                } else {
                    InAppMessage.MessageLayout messageView = (InAppMessage.MessageLayout) tag;
                    // A layout whose parent is another activity has its tag cleared; in both cases
                    // the layout is then removed from its window.
                    if (messageView.weakParentActivity.get() != activity) {
                        Logger6.log(2000, "InAppMessage", null, "Unexpectedly found Activity mismatch on tag");
                        view.setTag(R.id.melvalor_in_app_message, null);
                    }
                    InAppMessage.MessageLayout.removeFromWindow(messageView, false);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        --activityActiveCount;
        logActivityCounts();
        {
            ActivityTracker screen = ActivityTracker.findScreen(activity, false);
            if (screen != null) {
                screen.updateState(1, 0);
            }
        }

        updateAppState();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++activityActiveCount;
        logActivityCounts();
        {
            ActivityTracker screen = ActivityTracker.findScreen(activity, false);
            if (screen != null) {
                screen.updateState(2, 0);
                // The in-app message is shown or refreshed only when the resumed activity is a
                // tracked screen.
                InAppMessage inAppMessage = ConfigManager.getUiManager().inAppMessage;
                if (inAppMessage != null) {
                    inAppMessage.showOrUpdate();
                }
            }
        }
        updateAppState();

        // Checked on every resume of any activity, after the state update; an intent carrying
        // evg-eid is handed to EidIntentTask on the main thread.
        Intent intent = activity.getIntent();
        DefaultGlobalContext globalContext = ConfigManager.getGlobalContext();
        if (intent != null && intent.hasExtra("evg-eid")) {
            SafetyUtil.runOnMainSafe(new EidIntentTask(globalContext, intent));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    // we aren't in the bg anymore
    @Override
    public void onActivityStarted(Activity activity) {
        // Any start undoes a pending background entry: trim flag, timer and confirmation are all
        // reset before the visible count grows.
        trimmed = false;

        SafetyUtil.sMainHandler.removeCallbacks(bgRunWeak);
        bgRunWeak = null;
        confirmedBg = false;

        changingConfig = false;

        ++activityVisibleCount;
        logActivityCounts();
        {
            ActivityTracker screen = ActivityTracker.findScreen(activity, false);
            if (screen != null) {
                screen.updateState(1, 0);
            }
        }

        updateAppState();
    }

    // handle bg entry by recording timer etc
    @Override
    public void onActivityStopped(Activity activity) {
        // A recreation for a configuration change, such as rotation, sets changingConfig so a trim
        // between this stop and the new start cannot confirm background.
        if (activity.isChangingConfigurations()) {
            changingConfig = true;
            Logger6.log(4000, TAG, null, "Activity changing config");
        }
        --activityVisibleCount;
        logActivityCounts();
        {
            ActivityTracker screen = ActivityTracker.findScreen(activity, true);
            if (screen != null) {
                screen.updateState(0, 0);
            }
        }

        // Only the stop of the last visible activity starts the background path. If a UI-hidden
        // trim already arrived, background is confirmed now; otherwise a timer of
        // bgThresholdMillis replaces any earlier one. With 300 ms, an activity starting within 300
        // ms cancels the timer, so the state goes inactive and back without ever being background.
        if (activityVisibleCount == 0) {
            if (trimmed && !changingConfig) {
                confirmBackground("stop-after-trim");
            } else {
                SafetyUtil.sMainHandler.removeCallbacks(bgRunWeak);
                if (bgThresholdMillis > 0) {
                    bgRunWeak = new SafetyUtil.WeakSafeRunnable(bgRunStrong);
                    SafetyUtil.runAfterDelay(bgThresholdMillis, SafetyUtil.sMainHandler, bgRunWeak);
                } else {
                    // no threshold; confirm background immediately
                    bgRunStrong.run();
                }
            }
        }

        // With a positive threshold this makes the state inactive, not background; if background
        // was just confirmed, confirmBackground already updated it and this call changes nothing.
        updateAppState();
    }

    // --- ComponentCallbacks2 ---

    // Called by the system when the device configuration changes while your component is running
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    // Called when the operating system has determined that it is a good time for a process to trim unneeded
    // memory from its process.
    @Override
    public void onTrimMemory(int level) {
        if (!useTrim) return;   // any way of disabling this feature (just in case)
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {   // more trimmed, trim post backgrounding
            trimmed = true;
            Logger6.log(4000, TAG, null, "Trim UI");
            // A trim before the last stop only sets the flag and onActivityStopped then confirms;
            // a trim after it confirms at once, cutting the timer short.
            if (activityVisibleCount == 0 && !changingConfig) {
                confirmBackground("trim-after-stop");
            }
        }
    }

}
