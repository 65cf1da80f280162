/*
 * Registers on the local broadcast manager for the enroll and auth broadcast names taken from the
 * params. For each session result it writes app info into the session's files directory and queues
 * that directory for upload under enrollLogs or authLogs. A completed enrollment whose stores are
 * both FileEnrollmentStore also queues the enrollment, media and auth-state files under the same
 * tag. The constructor registers the receiver, and destroy, also called from finalize, unregisters
 * it.
 */
package com.veldenia.smma.datalogging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.veldenia.datalogging.DataLoggingService;
import com.veldenia.smma.enrollment.FileEnrollmentStore;
import com.veldenia.smma.param.AuthParams;
import com.veldenia.smma.param.EnrollParams;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.result.RecognizerSessionResult;

import java.io.File;

import org.apache.commons.io.FileUtils;

import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.SessionStatus;

public class DataLogger extends BroadcastReceiver {

    public LocalBroadcastManager broadcastManager;
    public String enrollAction;
    public String authAction;

    public DataLogger(@NonNull final Context context) {
        // Builds default params from the context.
        this(context, new EnrollParams(context), new AuthParams(context));
    }

    public DataLogger(@NonNull final Context context, EnrollParams enrollParams, AuthParams authParams){
        broadcastManager = LocalBroadcastManager.getInstance(context);
        final String identityPool = DataLoggingService.getAwsIdentityPool(context);

        // an identity pool must be configured
        if(identityPool.length() == 0) {
            throw new IllegalArgumentException("logger needs aws identity pool but none supplied");
        }

        enrollAction = enrollParams.broadcastName;
        authAction = authParams.broadcastName;

        // If both broadcast names are equal the filter holds one action, and onReceive always
        // takes the enroll branch because it is tested first.
        final IntentFilter filter = new IntentFilter();
        filter.addAction(enrollAction);
        filter.addAction(authAction);
        broadcastManager.registerReceiver(this, filter);
    }

    public static void uploadEnrollments(
            @NonNull final Context context,
            @NonNull EnrollParams enrollParams,
            @NonNull String tag) {
        // Both stores are cast to FileEnrollmentStore, so callers must pass params backed by files
        // or get a ClassCastException; onReceive checks this before calling.
        DataLoggingService.addFilesToQueue(
                context,
                "enrollments",
                new File[] {
                        ((FileEnrollmentStore)enrollParams.enrollmentStore).file,
                        ((FileEnrollmentStore)enrollParams.mediaStore).file,
                        enrollParams.authStatePath
                },
                tag,
                false,
                enrollParams.encryptor
        );
    }

    public void destroy(){
        broadcastManager.unregisterReceiver(this);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Unregisters as a fallback when the object is finalized.
        destroy();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The result extra must be present; without it, reading result.params throws a
        // NullPointerException.
        final RecognizerSessionResult result = intent.getParcelableExtra(RecognizerSessionResult.FIELD_NAME);
        final SmmaParams params = result.params;
        final File extraFilesDir = result.file;
        // write app info to app.json
        if(extraFilesDir != null && !extraFilesDir.getName().isEmpty()) {
            try {
                final JsonObject sysInfo = JsonUtils.getAppInfo(context);
                final File appJson = new File(extraFilesDir, "app.json");
                FileUtils.writeStringToFile(appJson, sysInfo.toString(3));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        final String action = intent.getAction();

        if (action.equals(enrollAction)) {
            // The directory name serves as the upload tag, and the same tag is reused for the
            // enrollment files below.
            DataLoggingService.moveFileToQueue(context, "enrollLogs", extraFilesDir, extraFilesDir.getName());
            // The cast to EnrollParams is reached only on the enroll action, and both store checks
            // ensure the casts in uploadEnrollments succeed.
            if (result.status == SessionStatus.Completed && params.enrollmentStore instanceof FileEnrollmentStore
                    && ((EnrollParams) params).mediaStore instanceof FileEnrollmentStore) {
                uploadEnrollments(
                        context,
                        (EnrollParams) params,
                        extraFilesDir.getName()
                );
            }
        } else if (action.equals(authAction)) {
            // Authentication sessions queue only their log directory.
            DataLoggingService.moveFileToQueue(context, "authLogs", extraFilesDir, extraFilesDir.getName());
        }
    }
}
