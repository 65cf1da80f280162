/*
 * Uploads queued directories for the logging service one entry at a time through the S3
 * TransferManager. handle picks the first non-empty queue directory's first entry, builds a key
 * prefix from the role ARN, the matching queue's prefix and the entry name, and starts a
 * multi-file upload that a Runnable on the service handler polls each second. onUploadFinished
 * deletes uploaded files and emptied directories, then calls service.continueUpload on success or
 * scheduleRetry otherwise. currentUpload is the shared in-progress flag across these paths, and
 * retryTimer keeps at most one retry timer alive.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;

import com.amazonaws.mobileconnectors.s3.transfermanager.MultipleFileUpload;
import com.amazonaws.mobileconnectors.s3.transfermanager.Transfer;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.mobileconnectors.s3.transfermanager.Upload;
import com.amazonaws.services.s3.util.Mimetypes;
import com.veldenia.datalogging.AbstractDataLoggingService;
import com.veldenia.datalogging.UploadQueue;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.TrueFileFilter;

// worker responsible for uploading files in the background
public class UploadWorker extends BaseActionHandler<AbstractDataLoggingService> {

    /**
     * Created on the first handle call from the upload credentials and reused for later uploads.
     */
    public TransferManager transferManager;
    /**
     * Non-null while an upload runs; handle returns early while it is set and onUploadFinished
     * clears it. Volatile so the handler thread running the progress poll sees writes made
     * elsewhere.
     */
    public volatile MultipleFileUpload currentUpload;
    /**
     * Non-null while a retry timer is pending; the timer task cancels and clears it once canUpload
     * is true.
     */
    public Timer retryTimer;

    public UploadWorker(AbstractDataLoggingService inService) {
        super(inService);
        // Done at construction so the json and yaml types are known before any upload is started.
        registerMimetypes();
    }

    @Override
    public void handle(Intent intent) {
        CredentialsConfig uploadInfo = service.getUploadInfo();

        if (transferManager == null) {
            transferManager = new TransferManager(uploadInfo.createCredentialsProvider(service));
        }

        // Prevents a second upload from starting while one is still being polled.
        if (this.currentUpload != null) {
            logger.info("currently uploading");
            return;
        }

        if (!service.canUpload()) {
            logger.info("can't upload; will try later");
            scheduleRetry();
            return;
        }

        // take the first entry of the first non-empty queue directory
        File oldest = null;
        // listFiles returns null when the path is not a readable directory, and its order is not
        // guaranteed, so "first" depends on the file system.
        File[] topLevel = service.getQueuesDir().listFiles();
        if (topLevel != null) {
            for (File dir : topLevel) {
                if (dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    if (files != null && files.length != 0) { // skip empty directories
                        oldest = files[0];
                        break;
                    }
                }
            }
        }

        // Every queue directory is empty or missing, so there is nothing left to upload.
        if (oldest == null) {
            logger.info("no more files to upload; stopping service");
            service.stopSelf();
            return;
        }

        // The entry's parent directory name is what selects the UploadQueue below.
        File queue = oldest.getParentFile();
        LinkedList<File> files = new LinkedList<>(FileUtils.listFiles(oldest, TrueFileFilter.INSTANCE, TrueFileFilter.INSTANCE));

        Collections.sort(files, new PathDepthComparator());

        // An entry that yields no files is handed to FileUtils.deleteQuietly only after the retry is
        // scheduled.
        if (files.size() == 0) {
            logger.info("no files to upload; will try later");
            scheduleRetry();
            FileUtils.deleteQuietly(oldest);
            return;
        }

        // find the UploadQueue that matches the folder that the oldest file is in
        String parts[] = new String[3];
        parts[0] = uploadInfo.roleArn;
        String name = queue.getName();

        for (UploadQueue uq : uploadInfo.queues) {
            if (uq.name.equals(name)) {
                parts[1] = uq.prefix;
                parts[2] = oldest.getName();

                StringBuilder prefixBuilder = new StringBuilder();
                for (String part : parts) {
                    if (part == null || part.isEmpty()) {
                        continue;
                    }
                    prefixBuilder.append(part);
                    prefixBuilder.append(File.separator);
                }
                // Removes the separator appended after the last part.
                prefixBuilder.setLength(prefixBuilder.length() - 1);
                String prefix = prefixBuilder.toString();

                startUpload(uploadInfo.accountId, prefix, oldest, files);

                return;
            }
        }

        // Reached only when no configured queue has the directory's name.
        throw new IllegalArgumentException(CommonHelpers.concatTwoStrings("no UploadQueue named ", name));
    }

    public void registerMimetypes() {
        Mimetypes mimeTypes = Mimetypes.getInstance();
        // Registers json and yaml only when the shared Mimetypes instance does not already map
        // .json to application/json.
        if (!mimeTypes.getMimetype("foo.json").equals("application/json")) {
            mimeTypes.registerMimetype("json", "application/json");
            mimeTypes.registerMimetype("yaml", "text/yaml");
        }
    }

    public void onUploadFinished(String prefix, File directory) {
        // State is read before the cleanup loop so the success check below reflects the transfer
        // itself.
        Transfer.TransferState uploadState = currentUpload.getState();

        for (Upload upload : currentUpload.getSubTransfers()) {
            try {
                // Stripping the prefix maps the key back under directory: key
                // "arn/logs/batch1/a/b.json" with prefix "arn/logs/batch1" leaves "/a/b.json",
                // i.e. directory/a/b.json.
                String relativeName = upload.waitForUploadResult().getKey().replace(prefix, "");
                File file = new File(directory, relativeName);

                logger.debug("deleting {}", file);
                file.delete();

                File parent = file.getParentFile();

                // Walks upward deleting each parent that is already gone or empty, stopping at the
                // first one that still has entries.
                while (parent.listFiles() == null || parent.listFiles().length == 0) {
                    logger.debug("deleting {}", parent);
                    FileUtils.deleteQuietly(parent);
                    parent = parent.getParentFile();
                }

            } catch (Exception e) {
                // the transfer or the cleanup failed; the file is left for a later attempt
            }
        }

        // On success the service moves to the next entry; any other state logs the transfer's
        // exception and falls back to the retry timer.
        if (uploadState == Transfer.TransferState.Completed) {
            service.continueUpload();
        } else {
            try {
                logger.error("{}", currentUpload.waitForException());
            } catch (InterruptedException e) {
                logger.error("{}", e);
            }
            scheduleRetry();
        }
        // Cleared only after cleanup, so handle stays blocked until the deleted files are gone.
        currentUpload = null;
    }

    public void scheduleRetry() {
        if (retryTimer != null) {
            // already have timer going to retry, do nothing
            return;
        }
        retryTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                logger.info("checking connectivity");
                // While canUpload is false the timer keeps firing; once true it is stopped before
                // continueUpload, so a later scheduleRetry can start a new one.
                if (service.canUpload()) {
                    if (retryTimer != null) {
                        retryTimer.cancel();
                        retryTimer = null;
                    }
                    service.continueUpload();
                }
            }
        };
        // 10,000 ms is both the first delay and the period.
        long toWait = 1000 * 10; // retry every 10 sec
        retryTimer.scheduleAtFixedRate(timerTask, toWait, toWait);
    }

    public void startUpload(
            final String bucketName,
            final String keyPrefix,
            final File directory,
            final LinkedList<File> files) {
        logger.trace("uploading {} ({} files) => {}/{}", directory, files.size(), bucketName, keyPrefix);

        // Sets the in-progress flag before the poll starts, since the Runnable reads currentUpload
        // on each tick.
        currentUpload = transferManager.uploadFileList(bucketName, keyPrefix, directory, files);

        Handler handler = service.getHandler();
        final Runnable progressFn = new Runnable() {
            @Override
            public void run() {
                logger.trace("progress {}: done? {}, state={}, progress={}",
                        directory.getName(),
                        currentUpload.isDone(),
                        currentUpload.getState().toString(),
                        currentUpload.getProgress().getPercentTransferred());

                if (currentUpload.isDone()) {
                    onUploadFinished(keyPrefix, directory);
                } else {
                    // Re-posts itself, polling once a second until the upload reports done.
                    service.getHandler().postDelayed(this, 1000);
                }
            }
        };

        // The first progress check runs as soon as the handler processes it.
        handler.post(progressFn);
    }
}
