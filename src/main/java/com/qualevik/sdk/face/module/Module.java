package com.qualevik.sdk.face.module;

import android.os.Bundle;

import com.qualevik.sdk.face.license.License;

/** A part of the face SDK (an analyzer) that DaonFace runs when the licence allows it. */
public interface Module {

    /** Name under which the module's results are reported. */
    String getName();

    boolean isSupported(License license);

    void onConfigurationChanged(Bundle configuration);

    void stop();

    /** Drops the state of the current session; nothing by default. */
    default void reset() {
    }
}
