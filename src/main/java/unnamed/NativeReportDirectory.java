/*
 * Presents a directory as a native report: its name is the directory name, its files are the
 * directory's direct entries, and removal deletes those entries and then the directory. Session
 * id, minidump file and metadata are all null.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public class NativeReportDirectory implements NativeReport {

    public final File reportDirectory;

    public NativeReportDirectory(File reportDirectory) {

        this.reportDirectory = reportDirectory;
    }

    @Override
    public String getName() {

        return reportDirectory.getName();
    }

    @Override
    public File[] listReportFiles() {

        // File.listFiles returns null when the path is not a directory or cannot be read.
        return reportDirectory.listFiles();
    }

    @Override
    public Type getType() {
        return Type.NATIVE;
    }

    @Override
    public void remove() {
        // Entries go first because File.delete removes a directory only when it is empty; with a
        // null listing only the directory delete is tried.
        File[] files = listReportFiles();
        if (files != null) {
            for (File file : files) {
                file.getPath();
                file.delete();
            }
        }
        CommonHelpers.newBuilder("Removing native report directory at ").append(reportDirectory).toString();
        reportDirectory.delete();
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public File getMinidumpFile() {
        return null;
    }

    @Override
    public Map<String, String> getCustomMetadata() {
        return null;
    }
}
