/*
 * Plugs a face factor into the authenticator framework. Initialization stores the bundle and
 * reports the outcome through the callback. Support needs both a front camera and a face engine
 * class that can be loaded. Deregister, reset and reenroll each clear enrolled face data or stored
 * counters around the base class call. Enrolment data lives in secure storage scoped to this
 * authenticator's ID and in the engine's own store. The engine is reached by building it with the
 * license from the init parameters when one is present. Identity, version and description are
 * fixed constants, and capture is driven by FaceCaptureController2.
 */
package com.qualevik.sdk.faceauthenticator.authenticator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.DynamicAuthenticator;
import com.qualevik.sdk.authenticator.authenticator.AbstractAuthenticator;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.crypto.SecureStorage;
import com.qualevik.sdk.face.DaonFace;
import com.qualevik.sdk.faceauthenticator.R;
import com.qualevik.sdk.faceauthenticator.controller.impl.FaceCaptureController2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class FaceAuthenticator extends AbstractAuthenticator implements DynamicAuthenticator {

    /**
     * Holds the bundle last passed to initialize. It is assigned before base initialization, so it
     * is kept even if that initialization fails.
     */
    public Bundle initBundle;

    @Override
    public void initialize(Context context, Bundle bundle,
            CaptureFragmentFactory captureFragmentFactory, final InitializeCallback callback) {
        // Any Throwable from base initialization, errors included, goes to the failure callback
        // instead of propagating. Success is reported only when initialization returns normally.
        try {
            this.initBundle = bundle;
            initialize(context, captureFragmentFactory, bundle);
            callback.onAuthenticatorInitSuccess();
        } catch (Throwable e) {
            callback.onAuthenticatorInitFailure(e);
        }
    }

    @Override
    public boolean isSupported() {
        // Both conditions must hold. The camera scan runs first, so the class lookup is skipped
        // when no front camera exists.
        return hasFrontCamera() && isDaonFaceAvailable();
    }

    private boolean isDaonFaceAvailable() {
        try {
            // Loads the class by name only to detect whether the engine is packaged. A missing
            // class yields false rather than an exception.
            Class.forName("com.qualevik.face.authentication.DaonFaceV3");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public boolean hasFrontCamera() {
        int cameraNum = Camera.getNumberOfCameras();
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        int cameraIndex = -1;
        // Scans cameras by index and stops at the first front-facing one. With zero cameras the
        // loop never runs and the result is false.
        for (int i = 0; i < cameraNum; i++) {
            Camera.getCameraInfo(i, camInfo);
            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraIndex = i;
                break;
            }
        }

        return (cameraIndex != -1) ? true : false;
    }

    @Override
    public boolean deregister(String registrationToken, String reason, boolean enroledDataOnly) throws Exception {
        // Local face data is wiped only when just enrolled data is to be removed. The
        // authentication counter is cleared in either case, before the base deregistration runs.
        if(enroledDataOnly){
            removeEnrolledData();
        }
        SharedPreference.instance().remove(getContext(), "PREFS_DAON_FaceAuthCounter");
        return super.deregister(registrationToken, reason, enroledDataOnly);
    }

    @Override
    public boolean isEnrolled() throws Exception {
        DaonFace eyeCheckerController;

        // A license string from the init parameters is handed to the engine as a byte stream.
        // Without one, the engine is built from the context and 28 alone.
        String licenseText = getInitParams().getString("com.qualevik.sdk.license", null);
        if (licenseText != null) {
            InputStream licenseStream = new ByteArrayInputStream(licenseText.getBytes());
            eyeCheckerController = new DaonFace(getContext(), 28, licenseStream);
        } else {
            eyeCheckerController = new DaonFace(getContext(), 28);
        }
        // Enrolment state comes from the engine, not from the secure storage entries.
        return eyeCheckerController.isEnrolled();
    }

    @Override
    public void reset() throws Exception {
        // The base reset runs first. Then face data, the authentication counter and the
        // registration counter are all removed.
        super.reset();
        removeEnrolledData();
        SharedPreference.instance().remove(getContext(), "PREFS_DAON_FaceAuthCounter");
        SharedPreference.instance().remove(getContext(), "PREFS_DAON_FaceRegCounter");
    }

    @Override
    public String getID() {
        return "98714ed6-e112-4a76-aee7-c979357feebh";
    }

    @Override
    public String getName() {
        return "Sample Face";
    }

    @Override
    public String getVersionName() {
        return "1.1.0.0";
    }

    @Override
    public int getVersionCode() {
        return 5;
    }

    @Override
    public Authenticator.Factor getFactor() {
        return Authenticator.Factor.FACE;
    }

    @Override
    public Authenticator.Protection getProtection() {
        return Authenticator.Protection.SOFTWARE;
    }

    @Override
    public Bitmap getIcon() {
        return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_authenticator_face);
    }

    @Override
    public String getDescription() {
        return "Sample Face Authenticator";
    }

    @Override
    public Class<?> getDefaultController() {
        return FaceCaptureController2.class;
    }

    @Override
    public boolean reenroll(String registrationToken) throws Exception {
        // Local face data is wiped only if the base re-enrolment reports success, so a failed
        // attempt leaves the old enrolment in place.
        boolean res = super.reenroll(registrationToken);
        if (res) {
            removeEnrolledData();
        }
        return res;
    }

    @Override
    public void removeEnrolledData() {
        try {
            // Removes the stored enrolment image and template from the secure storage scoped to
            // this authenticator's ID, then clears the engine's own store.
            SecureStorage ss = StorageUtils.getEnrolmentStorage(getContext(), getID()).getSecureStorage();

            ss.remove("daon.face.enrollment.image");

            ss.remove("daon.face.template");

            com.qualevik.sdk.face.DaonFace daonFace;
            // The engine is built the same way as in isEnrolled, with or without the license
            // stream.
            String licenseText = this.getInitParams().getString("com.qualevik.sdk.license", null);
            if (licenseText != null) {
                InputStream licenseStream = new ByteArrayInputStream(licenseText.getBytes());
                daonFace = new com.qualevik.sdk.face.DaonFace(this.getContext(), 28, licenseStream);
            } else {
                daonFace = new com.qualevik.sdk.face.DaonFace(this.getContext(), 28);
            }
            daonFace.clear();

        } catch (Exception e) {
            // Checked failures are rethrown unchecked because this override declares no
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String[] getEncryptedFilenames() {
        return new String[0];
    }
}
