/*
 * Abstract Android service for data logging uploads, built on ActionService. In onCreate it
 * registers one handler per Action2 name in the inherited _actionMap: QueueFilesAction for
 * AddFolderToQueue and UploadWorker for ContinueUpload. continueUpload starts the concrete service
 * class again with the ContinueUpload action. Subclasses fill in the shared CredentialsConfig held
 * in _uploadInfo. canUpload reads its retryDelays array to decide whether the current connectivity
 * allows uploading. Queue and staging folders are kept under the app cache directory.
 */
package com.veldenia.datalogging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.veldenia.service.ActionService;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.CredentialsConfig;
import unnamed.QueueFilesAction;
import unnamed.UploadWorker;

@SuppressLint("MissingPermission")
public abstract class AbstractDataLoggingService extends ActionService
{
    public static final String ACTION_SERVICE_NAME = "DataLoggingService";

    public Logger _logger = LoggerFactory.getLogger(this.getClass());
    public CredentialsConfig _uploadInfo = new CredentialsConfig();

    public AbstractDataLoggingService() {
        // Passes the same name that ACTION_SERVICE_NAME holds.
        super("DataLoggingService");
    }

    /**
     * Each constant's toString name, such as "FilePaths", is used as an intent extra key.
     */
    public enum ExtraKey
    {
        FilePaths,
        CompressFormat,
        UploadQueue,
        ToName,
        Move,
        Encryptor
    }

    public enum Action2 {
        ContinueUpload,
        AddFolderToQueue,
    }

    public static File getQueuesDir(final Context context) {
        return new File(context.getCacheDir(), "DataLoggingServiceQueues");
    }

    /**
     * An active connection is required first. If retryDelays lists network type ids, at least one
     * of those types must also be connected or connecting. For example, {1} with only mobile data
     * up gives false.
     */
    public boolean canUpload() {
        final ConnectivityManager manager = (ConnectivityManager)this.getSystemService("connectivity");
        final NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnectedOrConnecting()) {
            return false;
        }
        // No required network types configured: any active connection will do.
        if (this._uploadInfo.retryDelays.length == 0) {
            return true;
        }
        for (final int type : this._uploadInfo.retryDelays) {
            final NetworkInfo connectionInfo = manager.getNetworkInfo(type);
            if (connectionInfo != null && connectionInfo.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }

    public void continueUpload() {
        // Using getClass() means a concrete subclass restarts itself, not this abstract base.
        final Intent intent = new Intent(this, this.getClass());
        intent.setAction(Action2.ContinueUpload.toString());
        this.startService(intent);
    }

    @Override
    public Logger getLogger() {
        return this._logger;
    }

    public File getStagingDir() {
        return new File(this.getCacheDir(), "DataLoggingServiceStaging");
    }

    public CredentialsConfig getUploadInfo() {
        return this._uploadInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The keys are the Action2 names, which match the actions set by continueUpload and
        // DataLoggingService.addFilesToQueue.
        this._actionMap.put(Action2.AddFolderToQueue.toString(), new QueueFilesAction(this));
        this._actionMap.put(Action2.ContinueUpload.toString(), new UploadWorker(this));
    }

    public void onSessionIgnored(final String sessionName) {
        // Receivers in the same process get the skipped session through the "sessionName" extra.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.veldenia.smma.logging.ignored").putExtra("sessionName", sessionName));
    }

    public File getQueuesDir() {
        return getQueuesDir(this);
    }

    /**
     * Always enabled here; DataLoggingService overrides this with a preference.
     */
    public boolean isEnabled() {
        return true;
    }
}
