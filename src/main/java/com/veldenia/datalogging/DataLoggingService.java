/*
 * Concrete data logging service that configures upload credentials and three named upload queues
 * when it is created. Its static helpers build AddFolderToQueue intents that carry file paths, a
 * target name, a move flag and an optional Encryptor, then start this service. The required
 * network type comes from a shared preference. It is applied to _uploadInfo.retryDelays at
 * creation and again whenever that preference changes, so canUpload always sees the current
 * setting.
 */
package com.veldenia.datalogging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.veldenia.datautils.R;
import com.veldenia.encryptor.Encryptor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import unnamed.CommonHelpers;
import unnamed.JsonUtils;

public class DataLoggingService extends AbstractDataLoggingService implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Resolves to "DataLoggingServiceEnabled"; the next key likewise ends in "NetworkType".
     */
    public static final String PREF_ENABLED = DataLoggingService.class.getSimpleName() + "Enabled";
    public static final String PREF_NETWORK_TYPE = DataLoggingService.class.getSimpleName() + "NetworkType";
    public static final String QUEUE_AUTH = "authLogs";
    public static final String QUEUE_ENROLL = "enrollLogs";
    public static final String QUEUE_ENROLLMENTS = "enrollments";

    public static void addFilesToQueue(Context context, String uploadQueue, File[] files, String toName, boolean move, Encryptor encryptor) {
        // Only path strings travel in the intent, so the File objects are turned into strings
        // first.
        String[] paths = new String[files.length];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = files[i].toString();
        }

        Intent intent = new Intent(context, DataLoggingService.class);
        intent.setAction(AbstractDataLoggingService.Action2.AddFolderToQueue.toString());
        intent.putExtra(ExtraKey.UploadQueue.toString(), uploadQueue);
        intent.putExtra(ExtraKey.FilePaths.toString(), paths);
        intent.putExtra(ExtraKey.CompressFormat.toString(), Bitmap.CompressFormat.JPEG);
        // When toName is null, a UTC timestamp from generateIso8601TimeStamp is used as the name.
        intent.putExtra(ExtraKey.ToName.toString(), toName == null ? generateIso8601TimeStamp() : toName);
        intent.putExtra(ExtraKey.Move.toString(), move);
        // When no encryptor is given, the extra is left out altogether rather than set to null.
        if (encryptor != null) {
            intent.putExtra(ExtraKey.Encryptor.toString(), encryptor);
        }
        context.startService(intent);
    }

    public static void copyFileToQueue(Context context, String uploadQueue, File file, String toName) {
        // Copy variant: the move flag is false and no encryptor is attached.
        addFilesToQueue(context, uploadQueue, new File[]{file}, toName, false, null);
    }

    public static String generateIso8601TimeStamp() {
        // Basic ISO 8601 form with milliseconds. A new formatter is made on each call because
        // SimpleDateFormat instances must not be shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date());
    }

    public static String getAwsIdentityPool(Context context) {
        return context.getString(R.string.aws_identity_pool);
    }

    public static void moveFileToQueue(Context context, String uploadQueue, File file, String toName) {
        // Same as copyFileToQueue except the move flag is true.
        addFilesToQueue(context, uploadQueue, new File[]{file}, toName, true, null);
    }

    public boolean isDebug() {
        // The value 2 is ApplicationInfo.FLAG_DEBUGGABLE, so this is true for debuggable builds.
        return (getApplicationInfo().flags & 2) != 0;
    }

    @Override
    public boolean isEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(PREF_ENABLED, true);
    }

    // Maps to ConnectivityManager.TYPE_MOBILE / TYPE_WIFI, or -1 for any network.
    public int networkTypeToEnum(String prefNetworkType) {
        // An empty or unrecognised value falls through to -1.
        if (prefNetworkType.equals("MOBILE")) {
            return 0;
        }
        if (prefNetworkType.equals("WIFI")) {
            return 1;
        }
        return -1;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String identifier = JsonUtils.getIdentifier(getApplicationContext(), UUID.fromString("0d604169-dc42-450b-ba46-41591e4e62f1"));
        // Gives the package name plus "/debug" or "/release", depending on isDebug.
        this._uploadInfo.roleArn = getPackageName() + File.separatorChar + (isDebug() ? "debug" : "release");
        this._uploadInfo.accountId = getString(R.string.aws_bucket_name);
        this._uploadInfo.identityPoolId = getAwsIdentityPool(this);
        // Each queue prefix is the identifier followed by a folder, for example identifier +
        // "/AuthLogs" for the "authLogs" queue.
        this._uploadInfo.queues = new UploadQueue[]{new UploadQueue(QUEUE_AUTH, CommonHelpers.newBuilderWithString(identifier).append(File.separatorChar).append("AuthLogs").toString()), new UploadQueue(QUEUE_ENROLL, CommonHelpers.newBuilderWithString(identifier).append(File.separatorChar).append("EnrollLogs").toString()), new UploadQueue(QUEUE_ENROLLMENTS, CommonHelpers.newBuilderWithString(identifier).append(File.separatorChar).append("Enrollments").toString())};
        // Applied before the listener is registered, so the initial preference value takes effect
        // without waiting for a change.
        setRequiredConnectivity();
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops preference callbacks from reaching a destroyed service.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the network type needs re-applying; the enabled flag is read fresh in each
        // isEnabled call.
        if (key.equals(PREF_NETWORK_TYPE)) {
            setRequiredConnectivity();
        }
    }

    public void setRequiredConnectivity() {
        // The default "" maps to -1. For example, "WIFI" gives {1}, while an unset value gives an
        // empty array, which canUpload treats as any network.
        int networkType = networkTypeToEnum(PreferenceManager.getDefaultSharedPreferences(this).getString(PREF_NETWORK_TYPE, ""));
        if (networkType < 0) {
            this._uploadInfo.retryDelays = new int[0];
        } else {
            this._uploadInfo.retryDelays = new int[]{networkType};
        }
    }
}
