/*
 * Runnable that deletes the files of every session with at least one invalid part file. It lists
 * the files accepted by CrashController.InvalidPartFileFilter and reduces them to a set of session
 * ids. It then lists the session manager's files directory through a PrefixFilter built from those
 * ids and deletes each match.
 */
package unnamed;

import java.io.File;
import java.util.HashSet;

public class InvalidSessionCleaner implements Runnable
{

    public final CrashController sessionManager;

    public InvalidSessionCleaner(CrashController sessionManager)
    {
        this.sessionManager = sessionManager;
    }

    @Override
    public void run()
    {
        // Collect the sessions that have invalid part files, then delete all files of those sessions
        File[] invalid = CrashController.listFilesMatching(sessionManager, new CrashController.InvalidPartFileFilter());

        // The set removes duplicates: three invalid part files from two sessions give two ids.
        HashSet invalidSessionTimestamps = new HashSet();
        int numFiles = invalid.length;

        for (int i = 0; i < numFiles; i++)
        {
            File f = invalid[i];
            String timestamp = CrashController.getSessionId(f);
            invalidSessionTimestamps.add(timestamp);
        }
        // With no invalid sessions the second directory listing is skipped.
        if (!invalidSessionTimestamps.isEmpty())
        {
            File invalidFiles[] = CrashController.listFiles(sessionManager.getFilesDir(), new PrefixFilter(sessionManager, invalidSessionTimestamps));
            int k = invalidFiles.length;
            for (int l = 0; l < k; l++)
            {
                File tempFile = invalidFiles[l];
                // The result of delete is ignored, so a file that cannot be deleted is left in
                // place silently.
                tempFile.delete();
            }
        }
    }
}
