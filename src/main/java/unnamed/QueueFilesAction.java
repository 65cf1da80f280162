package unnamed;

import android.content.Intent;

import com.veldenia.datalogging.AbstractDataLoggingService;
import com.veldenia.encryptor.Encryptor;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;

/**
 * Handles AddFolderToQueue: puts the intent's files (FilePaths) into the upload queue named by
 * UploadQueue, as one entry named ToName, copied or moved (Move), then starts the upload. The files
 * are gathered in the staging directory first and the finished entry is renamed into the queue, so
 * the uploader never sees a half-written entry. Files carrying the Encryptor's header are stored
 * decrypted by it. While logging is disabled the session is reported as ignored and nothing is
 * queued.
 */
public class QueueFilesAction extends BaseActionHandler<AbstractDataLoggingService> {

    public QueueFilesAction(AbstractDataLoggingService service) {
        super(service);
    }

    @Override
    public void handle(Intent intent) throws Exception {
        String queueName = intent.getStringExtra(AbstractDataLoggingService.ExtraKey.UploadQueue.toString());
        String[] paths = intent.getStringArrayExtra(AbstractDataLoggingService.ExtraKey.FilePaths.toString());
        String toName = intent.getStringExtra(AbstractDataLoggingService.ExtraKey.ToName.toString());
        boolean move = intent.getBooleanExtra(AbstractDataLoggingService.ExtraKey.Move.toString(), false);
        Encryptor encryptor = intent.getParcelableExtra(AbstractDataLoggingService.ExtraKey.Encryptor.toString());

        if (!service.isEnabled()) {
            logger.info("logging disabled; ignoring {}", toName);
            service.onSessionIgnored(toName);
            return;
        }

        File staged = new File(service.getStagingDir(), toName);
        FileUtils.forceMkdir(staged);
        for (String path : paths) {
            File source = new File(path);
            File target = new File(staged, source.getName());
            byte[] header = encryptor == null ? null : encryptor.getHeader();
            byte[] data = header == null ? null : FileUtils.readFileToByteArray(source);
            if (data != null && data.length >= header.length && Arrays.equals(Arrays.copyOf(data, header.length), header)) {
                FileUtils.writeByteArrayToFile(target, encryptor.decrypt(data));
                if (move)
                    FileUtils.forceDelete(source);
            } else if (move) {
                FileUtils.moveFile(source, target);
            } else {
                FileUtils.copyFile(source, target);
            }
        }

        File queue = new File(service.getQueuesDir(), queueName);
        FileUtils.forceMkdir(queue);
        File entry = new File(queue, toName);
        if (!staged.renameTo(entry))
            FileUtils.moveDirectory(staged, entry);
        logger.debug("queued {} => {}", toName, entry);
        service.continueUpload();
    }
}
