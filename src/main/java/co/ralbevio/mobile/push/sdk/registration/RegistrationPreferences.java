/*
 * Keeps registration state in the SDK's shared Preferences store, using typed getters and setters
 * keyed by the string constants here. It also builds the server URLs for registration, phone home
 * and time zone updates. RegistrationManager reads and writes these values around its network
 * calls, and RegistrationUrl assembles the paths from the stored app key, user id and channel id.
 * Missing channel id, user id, old app key and SDK state all read as null, while a missing app key
 * reads as an empty string.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class RegistrationPreferences extends Preferences implements SdkTags
{
	/**
	 * Shared URL builder instance. RegistrationManager reaches it as RegistrationPreferences.URL.
	 */
	public static final RegistrationUrl URL = new RegistrationUrl();

	//registration:
	public static final String APP_KEY = "APP_KEY";
	public static final String CHANNEL_ID = "channelId";
	/**
	 * Key for the app key being replaced. While a value is stored under it, updateRegistration
	 * skips its phone-home check.
	 */
	public static String OLD_APP_KEY = "oldAppKey";
	public static final String USER_ID = "userId";

	public static final String SDK_INITIATED = "sdkInitiated";
	public static final String SDK_STOPPED = "sdkStopped";

	/**
	 * Keys for the version code and for the OS level and SDK version recorded after registration.
	 */
	public static final String REGISTERED_VERSION = "registeredVersion";
	public static final String LAST_UPDATED_OS_VER = "lastUpdatedOSVer";
	public static final String LAST_UPDATED_SDK_VER = "lastUpdatedSDKVer";

	//auto-reinit:
    public static final String AUTO_REINITIALIZE = "autoReinitialize";

	//gdpr prompt:
	public static final String GDPR = "gdpr";

    //force invalidation of current user
    public static final String INVALIDATE_EXISTING_USER = "invalidateExistingUser";

    /**
     * Holds the SdkState enum name as a string. getSdkState turns it back into an enum with
     * valueOf.
     */
    public static final String SDK_STATE = "sdkState";
    public static final String REGISTERED_SDK_VER = "registeredSdkVer";
	
	//device attributes to be sent on registration:
	public static final String DEVICE_ATTRIBUTE_OS_VERSION = "osVersion";
	public static final String DEVICE_ATTRIBUTE_SDK_VERSION = "sdkVersion";
	public static final String DEVICE_ATTRIBUTE_DEVICE_MODEL = "deviceModel";
	public static final String DEVICE_ATTRIBUTE_APPLICATION_VERSION = "applicationVersion";
	public static final String DEVICE_ATTRIBUTE_CARRIER = "carrier";
	public static final String DEVICE_ATTRIBUTE_LOCALE = "locale";
	
	//URLs
	public static final String PARAM_APPKEY = "appKey";
	

	
	
	public static final String TAG = "RegistrationPreferences";
	
	
	/**
	 * Returns the platform ANDROID_ID, which is sent as installId in both the registration body
	 * and the update body.
	 */
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
	
	public static boolean isSdkInitiated(Context context){	
		return getBoolean(context, SDK_INITIATED, false);
	}
	
	public static boolean isSdkStopped(Context context){	
		return getBoolean(context, SDK_STOPPED, false);
	}
	
	public static void setSdkInitiated(Context context, boolean sdkInitiated){
		setBoolean(context, SDK_INITIATED, sdkInitiated);
	}
	
	public static void setSdkStopped(Context context, boolean sdkStopped){
		setBoolean(context, SDK_STOPPED, sdkStopped);
	}
	
	/**
	 * Besides storing the value, it also writes it to the Logger profile. setUserId does the same
	 * for the user id.
	 */
	public static void setChannelId(Context context, String channelId) {
		setString(context, CHANNEL_ID, channelId);
		
		Logger.writeToProfile(CHANNEL_ID, channelId);
	}

	public static void setUserId(Context context, String userId) {
		setString(context, USER_ID, userId);
		
		Logger.writeToProfile(USER_ID, userId);
	}

	public static String getChannelId(Context context) {
		return getString(context, CHANNEL_ID, null);
	}

	public static String getUserId(Context context) {
		return getString(context, USER_ID, null);
	}

	/**
	 * Defaults to an empty string rather than null, so the key comparison in updateRegistration
	 * always has a non-null value.
	 */
	public static String getAppKey(Context context) {
		return getString(context, APP_KEY, "");
	}
	
	public static void setAppKey(Context context, String appKey) {
		setString(context, APP_KEY, appKey);
	}

	public static void setOldAppKey(Context context, String oldAppKey) {
		setString(context, OLD_APP_KEY, oldAppKey);
	}

	public static String getOldAppKey(Context context) {
		return getString(context, OLD_APP_KEY, null);
	}

	public static int getRegisteredVersion(Context context) {
		// Returns -1 when no version code has ever been stored.
		return Preferences.getInt(context, REGISTERED_VERSION, -1);
	}
	
	public static void setRegisteredVersion(Context context, int versionCode) {
		Preferences.setInt(context, REGISTERED_VERSION, versionCode);
	}

	public static int getLastUpdatedOSVer(Context context) {
		// With nothing stored, these getters default to the running OS level and SDK version, so a
		// fresh install reads as matching the current values.
		return Preferences.getInt(context, LAST_UPDATED_OS_VER, Build.VERSION.SDK_INT);
	}

	public static void setLastUpdatedOSVer(Context context, int osVer) {
		Preferences.setInt(context, LAST_UPDATED_OS_VER, osVer);
	}

	public static String getLastUpdatedSDKVer(Context context) {
		return Preferences.getString(context, LAST_UPDATED_SDK_VER, MceSdk.getSdkVerNumber());
	}

	public static void setLastUpdatedSDKVer(Context context, String osVer) {
		Preferences.setString(context, LAST_UPDATED_SDK_VER, osVer);
	}

	public static void setGdpr(Context context, boolean gdpr) {
		Preferences.setBoolean(context, GDPR, gdpr);
	}

	public static boolean isGdpr(Context context) {
		return getBoolean(context, GDPR, false);
	}

	public static boolean isAutoReinitialize(Context context) {
        // Defaults to true when the value was never set.
        return getBoolean(context, AUTO_REINITIALIZE, true);
    }

	public static void setAutoReinitialize(Context context, boolean autoReinitialize) {
        Preferences.setBoolean(context, AUTO_REINITIALIZE, autoReinitialize);
    }

    /**
     * Use this method under feature code to force invalidation of current user on next registration.
     * @param context
     */
    public static void setInvalidateExistingUser(Context context, boolean invalidateNextRegistration) {
        Preferences.setBoolean(context, INVALIDATE_EXISTING_USER, invalidateNextRegistration);
    }

    /**
     * Use this method under feature code to determine if a forced invalidation of current user is scheduled
     * during the next registration.
     * @param context
     */
    public static boolean isInvalidateExistingUser(Context context) {
        return Preferences.getBoolean(context, INVALIDATE_EXISTING_USER, false);
    }

    public static SdkState getSdkState(Context context) {
        String stateStr = getString(context, SDK_STATE, null);
        // A missing state returns null, which register treats as not UNREGISTERED. An unrecognised
        // stored name makes valueOf throw IllegalArgumentException.
        if(stateStr == null) return null;
        return SdkState.valueOf(stateStr);
    }

    public static void setSdkState(Context context, SdkState state) {
        Logger.d(TAG, "Sdk state is set to " + state, "SdLfck");
        // state must be non-null, because its name() is what gets stored.
        setString(context, SDK_STATE, state.name());
    }


    public static String getRegisteredSdkVer(Context context) {
        return getString(context, REGISTERED_SDK_VER, null);
    }

    public static void setRegisteredSdkVer(Context context, String sdkVersion) {
        setString(context, REGISTERED_SDK_VER, sdkVersion);
    }


    /**
     * Builds endpoint URLs from MceServerUrl's base URL and buildURL. All three paths start with
     * the 3.0 segment.
     */
    public static class RegistrationUrl extends MceServerUrl
	{
		public static final String REGISTRATION_PART = "registration";
		public static final String GCM_PART = "gcm";
		public static final String PHONE_HOME_PART = "admin";
        public static final String TIMEZONEID_PART = "timezoneId";

		public final String getRegistrationUrl(Context context)
		{
			return getRegistrationUrl(getBaseUrl(), context);
		}

		public final String getRegistrationUrl(String baseUrl, Context context)
		{
			return getRegistrationUrl(baseUrl, context, null);
		}

        public final String getRegistrationUrl(Context context, String appKey)
        {
            return getRegistrationUrl(getBaseUrl(), context, appKey);
        }

        public final String getPhoneHomeUrl(Context context)
        {
            return getPhoneHomeUrl(getBaseUrl(), context);
        }

        public final String getPhoneHomeUrl(String baseUrl, Context context)
        {
            // Phone home takes the app key and the ids from the registration client, whereas the
            // time zone URL reads them directly from these preferences.
            RegistrationDetails regDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);

            return buildURL(baseUrl, "3.0", "apps",
                    MceSdk.getRegistrationClient().getAppKey(context),
                    "users",
                    regDetails.getUserId(),
                    "channels",
                    regDetails.getChannelId(),
                    PHONE_HOME_PART);
        }

		public final String getTimezoneUpdateUrl(Context context)
		{
			return getTimezoneUpdateUrl(getBaseUrl(), context);
		}

		public final String getTimezoneUpdateUrl(String baseUrl, Context context)
		{
			// Segments in order: apps, app key, users, user id, channels, channel id, timezoneId.
			// All values come from the stored preferences.
			return buildURL(baseUrl, "3.0", "apps", RegistrationPreferences.getAppKey(context),
					"users",
					RegistrationPreferences.getUserId(context),
					"channels",
					RegistrationPreferences.getChannelId(context),
					TIMEZONEID_PART);
		}

		public final String getRegistrationUrl(String baseUrl, Context context, String appKey) {
			// A null appKey falls back to the stored key. For example, updateRegistration passing
			// "old" puts "old" in the key segment and ignores the stored key.
			String key = (appKey==null) ? RegistrationPreferences.getAppKey(context) : appKey;
			return buildURL(baseUrl, "3.0", REGISTRATION_PART,GCM_PART, key);
		}
	}
	
	
}
