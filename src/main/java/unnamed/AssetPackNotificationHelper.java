/*
 * Holds the context, the extraction listener, the controller and the status manager for asset pack
 * extraction, together with the system NotificationManager. All of them are fixed at construction.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.VisibleForTesting;

public final class AssetPackNotificationHelper extends ServiceBase {
    public final Context context;

    @VisibleForTesting
    public final NotificationManager notificationManager;

    public final Logger9 logger = new Logger9("AssetPackExtractionService");

    public final ContextServiceImpl extractionListener;

    public final ExtractionController extractionController;

    public final ExtractionStatusManager statusManager;

    public AssetPackNotificationHelper(Context context, ContextServiceImpl extractionListener, ExtractionController extractionController, ExtractionStatusManager statusManager) {
        this.context = context;
        this.extractionListener = extractionListener;
        this.extractionController = extractionController;
        this.statusManager = statusManager;

        // The manager is looked up once from the given context's system services, and the result
        // is cast to NotificationManager as returned for NOTIFICATION_SERVICE.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
