/*
 * Reads SDK settings from the mce.properties asset into an MceProperties object, and keeps the
 * first result that loads without throwing in a static field so later callers share it.
 * loadFromFile parses the asset with java.util.Properties and applies each key through a setter
 * that falls back to a default when the key is absent. An IOException is turned into an unchecked
 * IllegalArgumentException. The constructors chain down to the six-argument form, which turns GCM
 * on, clamps the session duration to at least one minute and defaults the log level to error.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MceProperties {

	//==============================================================================================
	// Variables
	//==============================================================================================

	public static final String PROPERTIES_NAME = "mce.properties";

	/**
	 * Cached result of load. It stays null until a load returns without throwing, so a failed load
	 * is tried again on the next call.
	 */
	public static MceProperties mceProperties;

	public String gcmAppKey;
	public String gcmProjectNum;
	public boolean enableGcm;
	public String admAppKey;
	public boolean enableAdm;
	public boolean enableSessionTracking;
	public int sessionDurationInMinutes;
	public boolean enableClickEvents;
	public Logger.LogLevel logLevel;
	public boolean logToFile;

	public boolean groupByAttribution;


	//==============================================================================================
	// Public Methods - Statics
	//==============================================================================================

	public static synchronized MceProperties load(Context context) {
		// Because the method is synchronized and checks this field first, the asset is parsed only
		// while the field is null, and every caller gets the same mutable instance.
		if (mceProperties != null) {
			return mceProperties;
		}

		mceProperties = loadFromFile(context);
		return mceProperties;
	}

	public static MceProperties loadFromFile(Context applicationContext) {
		InputStream inputStream = null;

		try {
			// A missing asset throws IOException here, and the catch below turns it into
			// IllegalArgumentException, so callers of load must be ready for that unchecked
			// exception.
			inputStream = applicationContext.getResources().getAssets().open(PROPERTIES_NAME);
			Properties properties = new Properties();
			properties.load(inputStream);

			// Starts from the no-argument constructor's defaults: GCM on, session tracking on, 20
			// minutes, log level error and file logging off. Each present key then overrides one
			// of them.
			MceProperties mceProperties = new MceProperties();

			// An absent key takes the default passed here. A present one goes through
			// Boolean.valueOf, so any text other than a case-insensitive "true", such as "yes",
			// gives false rather than the default.
			mceProperties.setEnableSessionTracking(properties.getProperty("session.tracking"), true);
			// For example, session.duration=0 becomes 1 and session.duration=abc keeps 20.
			mceProperties.setSessionDurationInMinutes(properties.getProperty("session.duration"), 20);

			mceProperties.setEnableGcm(properties.getProperty("enable.gcm"), true);
			mceProperties.setGcmAppKey(properties.getProperty("gcm.app.key"));
			mceProperties.setGcmProjectNum(properties.getProperty("gcm.project.number"));

			mceProperties.setEnableAdm(properties.getProperty("enable.adm"), false);
			mceProperties.setAdmAppKey(properties.getProperty("adm.app.key"));

			try {
				String logToFileAsString = properties.getProperty("logfile");
				if (logToFileAsString != null) {
					mceProperties.setLogToFile(Boolean.parseBoolean(logToFileAsString));
				}
			} catch (Exception e) {
				// Ignore, keep default
			}

			try {
				String logLevelAsString = properties.getProperty("loglevel");
				if (logLevelAsString != null) {
					// The value is lower-cased before valueOf, so "Error" and "ERROR" both resolve
					// to the error constant. An unknown name throws, is caught below, and the
					// level stays error.
					mceProperties.setLogLevel(Logger.LogLevel.valueOf(logLevelAsString.toLowerCase()));
				}
			} catch (Exception e) {
				// Ignore, keep default
			}

			// groupByAttribution stays false unless this key is present and reads true.
			String groupByAttribution = properties.getProperty("groupByAttribution");
			if (groupByAttribution != null) {
				try {
					mceProperties.setGroupByAttribution(Boolean.parseBoolean(groupByAttribution));
				} catch (Exception e) {
					// Ignore, keep default
				}
			}

			return mceProperties;
		} catch (IOException e){
			// Callers get an unchecked exception that carries the IOException as its cause.
			throw new IllegalArgumentException("Error loading MceConfig.json file", e);
		} finally {
			// The close runs on every path, including a parse failure. A failing close is
			// swallowed so it cannot replace the returned object or the exception already in
			// flight.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception ce) {
					//Do Nothing
				}
			}
		}
	}

	//==============================================================================================
	// Constructors
	//==============================================================================================

	public MceProperties() {
		// Each shorter constructor forwards to the next one with a default, ending at the
		// six-argument form.
		this(null, null);
	}

	public MceProperties(
			String gcmAppKey,
			String gcmProjectNum
	) {
		this(gcmAppKey, gcmProjectNum, true);
	}

	public MceProperties(
			String gcmAppKey,
			String gcmProjectNum,
			boolean enableSessionTracking
	) {
		this(gcmAppKey, gcmProjectNum, enableSessionTracking, 20);
	}

	public MceProperties(
			String gcmAppKey,
			String gcmProjectNum,
			boolean enableSessionTracking,
			int sessionDurationInMinutes
	) {
		// Passes the constant's name so that the six-argument constructor's valueOf turns it back
		// into error.
		this(gcmAppKey, gcmProjectNum, enableSessionTracking, sessionDurationInMinutes, Logger.LogLevel.error.name(), false);
	}

	public MceProperties(String gcmAppKey, String gcmProjectNum, boolean enableSessionTracking, int sessionDurationInMinutes, String logLevelAsString, boolean consoleLogging) {
		this.gcmAppKey = gcmAppKey;
		this.gcmProjectNum = gcmProjectNum;
		// GCM is enabled here whatever the arguments are. Only loadFromFile can turn it off,
		// through enable.gcm.
		this.enableGcm = true;
		this.enableSessionTracking = enableSessionTracking;
		// Clamps the duration to at least one minute, so 0 or -5 become 1.
		this.sessionDurationInMinutes = Math.max(sessionDurationInMinutes, 1);

		if (logLevelAsString != null) {
			try {
				// Unlike loadFromFile, this lookup is not lower-cased, so the string must match a
				// constant exactly. Any mismatch falls back to error.
				logLevel = Logger.LogLevel.valueOf(logLevelAsString);
			} catch (Exception e) {
				// Ignore, keep default
				logLevel = Logger.LogLevel.error;
			}
		} else {
			logLevel = Logger.LogLevel.error;
		}

		// The consoleLogging argument is stored in logToFile.
		logToFile = consoleLogging;
	}
	//==============================================================================================
	// Public Getters
	//==============================================================================================

	public String getAdmAppKey() {
		return admAppKey;
	}

	public String getGcmAppKey() {
		return gcmAppKey;
	}

	public String getGcmProjectNum() {
		return gcmProjectNum;
	}

	public int getSessionDurationInMinutes() {
		return sessionDurationInMinutes;
	}

	public boolean isEnableAdm() {
		return enableAdm;
	}

	public boolean isEnableGcm() {
		return enableGcm;
	}

	public boolean isEnableClickEvents() {
		return enableClickEvents;
	}

	public boolean isEnableSessionTracking() {
		return enableSessionTracking;
	}

	public boolean isLogToFile() {
		return logToFile;
	}

	public Logger.LogLevel getLogLevel() {
		return logLevel;
	}

	public boolean isGroupByAttribution() {
		return groupByAttribution;
	}

	//==============================================================================================
	// Setters
	//==============================================================================================

	private void setEnableAdm(String property, boolean defaultValue) {
		enableAdm = property != null ? Boolean.valueOf(property) : defaultValue;
	}

	private void setEnableGcm(String property, boolean defaultValue) {
		enableGcm = property != null ? Boolean.valueOf(property) : defaultValue;
	}

	public void setEnableSessionTracking(String property, boolean defaultValue) {
		enableSessionTracking = property != null ? Boolean.valueOf(property) : defaultValue;
	}

	private void setGcmProjectNum(String gcmProjectNum) {
		this.gcmProjectNum = gcmProjectNum;
	}

	private void setGcmAppKey(String gcmAppKey) {
		this.gcmAppKey = gcmAppKey;
	}

	private void setAdmAppKey(String admAppKey) {
		this.admAppKey = admAppKey;
	}

	public void setSessionDurationInMinutes(String property, int defaultMinutes) {
		try {
			// Integer.valueOf throws NumberFormatException for text like "20m", which is caught
			// below. The default is stored as given and is not clamped.
			sessionDurationInMinutes = property != null ? Math.max(Integer.valueOf(property), 1) : defaultMinutes;
		} catch (NumberFormatException e) {
			// Ignore, keep default
			sessionDurationInMinutes = defaultMinutes;
		}
	}

	/**
	 * loadFromFile does not call this, so enableClickEvents stays false unless a caller sets it.
	 */
	public void setEnableClickEvents(String property, boolean defaultValue) {
		enableClickEvents = property != null ? Boolean.valueOf(property) : defaultValue;
	}

	private void setLogLevel(Logger.LogLevel logLevel) {
		this.logLevel = logLevel;
	}

	private void setLogToFile(boolean logToFile) {
		this.logToFile = logToFile;
	}

	private void setGroupByAttribution(boolean groupByAttribution) {
		this.groupByAttribution = groupByAttribution;
	}
}
