/*
 * Stand-in for BlinkID's RecognizerRunnerView, the camera view that feeds camera frames to the
 * native recognition engine. This build has neither the camera layer nor the engine: the view
 * shows no camera preview (IIIllIIlIl is an empty view) and only hosts the overlays added to it.
 */
package com.microblink.blinkid.view.recognition;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecognizerRunnerView extends FrameLayout {

    /** Where the camera preview would show; empty, as there is no camera. */
    @NonNull
    public final View IIIllIIlIl;
    /** Container of the scan overlays, above the preview. */
    @NonNull
    public final ViewGroup IIllllllll;

    public RecognizerRunnerView(@NonNull Context context) {
        this(context, null);
    }

    public RecognizerRunnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IIIllIIlIl = new View(context);
        addView(IIIllIIlIl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        IIllllllll = new FrameLayout(context);
        addView(IIllllllll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Orientation of the host screen as an ActivityInfo.SCREEN_ORIENTATION_* value: portrait or
     * landscape from the configuration, reversed when the display is turned by 180 or 270 degrees.
     */
    public int getHostScreenOrientation() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
        boolean reversed = rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return reversed ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return reversed ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
