/*
 * Describes a crash report backed by a single file, with type JAVA. It keeps its own copy of the
 * custom headers and exposes that copy read-only.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JavaCrashReport implements NativeReport {

    public final File file;
    public final File[] files;
    public final Map<String, String> customHeaders;

    public JavaCrashReport(File reportFile, Map<String, String> customHeaders) {

        this.file = reportFile;
        this.files = new File[] {reportFile};
        // The copy keeps later changes to the caller's map out of this report; a null map throws
        // here.
        this.customHeaders = new HashMap<>(customHeaders);
    }

    @Override
    public ReportType getType() {
        return ReportType.JAVA;
    }

    @Override
    public Map<String, String> getCustomHeaders() {
        return Collections.unmodifiableMap(customHeaders);
    }

    @Override
    public String getBaseName() {

        String name = getFileName();
        // The name is cut at its last '.', so "crash.log" yields "crash". The name must contain a
        // dot, because lastIndexOf returns -1 otherwise.
        return name.substring(0, name.lastIndexOf('.'));
    }

    @Override
    public String getFileName() {

        return file.getName();
    }

    @Override
    public File getFile() {

        return file;
    }

    @Override
    public File[] getFiles() {

        return files;
    }

    @Override
    public void remove() {

        file.getPath();
        // Only the single report file is deleted, and the boolean result of delete is not checked.
        file.delete();
    }
}
