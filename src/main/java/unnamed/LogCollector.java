/*
 * Collects timestamped log lines in memory when logging is enabled. It exports them as a JSON
 * object that holds one array under a key the caller chooses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class LogCollector {

    public static final String TAG = "LogCollector";

    public boolean mLogEnabled;

    public List<String> mLogs = new ArrayList<>();

    public LogCollector( boolean logEnabled ) {
        super();
        mLogEnabled = logEnabled;
    }

    /**
     * Add log tag message
     */
    public void addLog(String tag, String message) {
        if (mLogEnabled && mLogs != null) {
            // Each entry is millis-tag-message; for example, tag Net and message timeout give
            // <millis>-Net-timeout.
            mLogs.add(System.currentTimeMillis() + "-" + tag + "-" + message);
        }
    }

    /**
     * Export logs in Json
     *
     * @return the logs as a JSON string, or null on failure
     */
    public String exportLogs( String key ) {

        try {

            final JsonObject jsonObject = new JsonObject();

            final JsonArray jsonArray = new JsonArray();

            if( mLogs != null ) {
                // A null mLogs list exports as an empty array rather than failing.
                for( String log : mLogs ) {
                    jsonArray.add( log );
                }
            }

            jsonObject.put( key, jsonArray );

            return jsonObject.toString();

        } catch( Exception e ) {
            e.printStackTrace();
        }

        return null;
    }

}
