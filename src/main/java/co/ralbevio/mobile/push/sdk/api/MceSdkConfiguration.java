package co.ralbevio.mobile.push.sdk.api;

import co.ralbevio.mobile.push.sdk.db.DefaultSdkDatabaseSecretKeyGenerator;
import co.ralbevio.mobile.push.sdk.db.android.AndroidDatabaseImpl;
import co.ralbevio.mobile.push.sdk.encryption.DefaultSdkEncryptionProvider;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.property.Property;

/**
 * This class exposes properties that are used to configure the SDK during the initialization process by the client application
 */
public final class MceSdkConfiguration
{

    /**
     * @see #getBaseUrl()
     * @see #setBaseUrl(String)
     */
    @Property
    public String baseUrl = "https://mobile-sdk-lib-ca-1.brilliantcollector.com";

    /**
     * @see #getAppKey()
     */
    @Property
    public String appKey = null;

    /**
     * @see #isInvalidateExistingUser()
     * @see #setInvalidateExistingUser(boolean)
     */
    @Property
    public boolean invalidateExistingUser = false;

    /**
     * @see #isAutoReinitialize()
     * @see #setAutoReinitialize(boolean)
     */
    @Property
    public boolean autoReinitialize = true;

    /**
     * @see #getMessagingService()
     * @see #setMessagingService(MessagingService)
     */
    @Property
    public MessagingService messagingService = MessagingService.fcm;

    /**
     * @see #isSessionsEnabled()
     * @see #setSessionsEnabled(boolean)
     */
    @Property
    public boolean sessionsEnabled = true;

    /**
     * @see #getSessionTimeout()
     * @see #getSessionTimeoutInMillis()
     * @see #setSessionTimeout(int)
     */
    @Property
    public int sessionTimeout = 20;

    /**
     * @see #getMetricTimeInterval()
     * @see #getMetricTimeIntervalInMillis()
     * @see #setMetricTimeInterval(int)
     */
    @Property
    public int metricTimeInterval = 3;

    /**
     * @see #isGroupNotificationsByAttribution()
     * @see #setGroupNotificationsByAttribution(boolean)
     */
    @Property
    public boolean groupNotificationsByAttribution = false;

    /**
     * @see #getLogLevel()
     * @see #setLogLevel(Logger.LogLevel)
     */
    @Property
    public Logger.LogLevel logLevel = Logger.LogLevel.error;

    /**
     * @see #isLogFile()
     * @see #setLogFile(boolean)
     */
    @Property
    public boolean logFile = false;

    /**
     * @see #getLogIterations()
     * @see #setLogIterations(int)
     */
    @Property
    public int logIterations = 1;

    /**
     * @see #getLogIterationDurationInHours()
     * @see #setLogIterationDurationInHours(int)
     */
    @Property
    public int logIterationDurationInHours = 0;

    /**
     * @see #getLogBufferSize()
     * @see #setLogBufferSize(int)
     */
    @Property
    public int logBufferSize = 10;

    /**
     * @see #isUseInMemoryImageCache()
     * @see #setUseInMemoryImageCache(boolean)
     */
    @Property
    public boolean useInMemoryImageCache = true;

    /**
     * @see #isUseFileImageCache()
     * @see #setUseFileImageCache(boolean)
     */
    @Property
    public boolean useFileImageCache = true;

    /**
     * @see #getInMemoryImageCacheCapacityInMB()
     * @see #setInMemoryImageCacheCapacityInMB(int)
     */
    @Property
    public int inMemoryImageCacheCapacityInMB = 20;

    /**
     * @see #getFileImageCacheCapacityInMB()
     * @see #setFileImageCacheCapacityInMB(int)
     */
    @Property
    public int fileImageCacheCapacityInMB = 100;

    /**
     * @see #getMaxWakeLocksPerHour()
     * @see #setMaxWakeLocksPerHour(long)
     */
    @Property
    public long maxWakeLocksPerHour = 60;

    /**
     * @see #isAutoInitialize()
     * @see #setAutoInitialize(boolean)
     */
    @Property
    public boolean autoInitialize = true;

    /**
     * @see #getLocationConfiguration()
     */
    @Property
    public LocationConfiguration locationConfiguration = new LocationConfiguration();

    /**
     * @see #getDatabaseConfiguration()
     */
    @Property
    public DatabaseConfiguration databaseConfiguration = new DatabaseConfiguration();

    /**
     * Create a new empty configuration
     */
    public MceSdkConfiguration()
    {
    }

    /**
     * Create a new configuration with the appKey set
     *
     * @param appKey the SDK app key
     */
    public MceSdkConfiguration(String appKey)
    {
        // Only appKey is set; every other field keeps its declared default.
        this.appKey = appKey;
    }

    /**
     * Get the SDK app key
     *
     * @return the SDK app key
     */
    public String getAppKey()
    {
        // Returns null when the no-argument constructor was used and the field was never assigned.
        return appKey;
    }

    /**
     * Get the SDK base URL
     *
     * @return the SDK base URL
     */
    public String getBaseUrl()
    {
        // Returns the declared default URL unless it was changed by setBaseUrl or by writing the
        // public field.
        return baseUrl;
    }

    /**
     * Get the configuration for the custom database support
     *
     * @return the configuration for the custom database support
     */
    public DatabaseConfiguration getDatabaseConfiguration()
    {
        // Returns the live nested instance rather than a copy. Calling its setters changes this
        // configuration directly.
        return databaseConfiguration;
    }

    /**
     * Get the file cache capacity limit in megabytes
     *
     * @return the file cache capacity limit in megabytes
     */
    public int getFileImageCacheCapacityInMB()
    {
        // In megabytes, with a default of 100.
        return fileImageCacheCapacityInMB;
    }

    /**
     * Get the in-memory cache capacity limit in megabytes
     *
     * @return the in-memory cache capacity limit in megabytes
     */
    public int getInMemoryImageCacheCapacityInMB()
    {
        // In megabytes, with a default of 20.
        return inMemoryImageCacheCapacityInMB;
    }

    /**
     * Get the configuration for the location service
     *
     * @return the configuration for the location service
     */
    public LocationConfiguration getLocationConfiguration()
    {
        // Returns the live nested instance rather than a copy. Changes made through it, or through
        // its own nested getters, apply to this configuration.
        return locationConfiguration;
    }

    /**
     * Get the size of the log buffer for logs to be written to file
     *
     * @return the size of the log buffer for logs to be written to file
     */
    public int getLogBufferSize()
    {
        // The default is 10. The setter guarantees at least 1.
        return logBufferSize;
    }

    /**
     * Get the number of hours a log iteration is active for
     *
     * @return the number of hours a log iteration is active for
     */
    public int getLogIterationDurationInHours()
    {
        // The default is 0.
        return logIterationDurationInHours;
    }

    /**
     * Get the number of log iterations to store
     *
     * @return the number of log iterations to store
     */
    public int getLogIterations()
    {
        // The default is 1.
        return logIterations;
    }

    /**
     * Get the verbosity level for logging
     *
     * @return the verbosity level for logging
     */
    public Logger.LogLevel getLogLevel()
    {
        // The default is error.
        return logLevel;
    }

    /**
     * Get the maximum wake-locks per hour to be throttled
     *
     * @return the maximum wake-locks per hour to be throttled
     */
    public long getMaxWakeLocksPerHour()
    {
        // The default is 60.
        return maxWakeLocksPerHour;
    }

    /**
     * Get the configuration property for the messaging service to be used
     *
     * @return the configuration property for the messaging service to be used
     */
    public MessagingService getMessagingService()
    {
        // The default is fcm.
        return messagingService;
    }

    /**
     * @return The interval for metrics sent from the device in minutes.
     */
    public int getMetricTimeInterval()
    {
        // In minutes, with a default of 3.
        return metricTimeInterval;
    }

    /**
     * @return The interval for metrics sent from the device in milliseconds.
     */
    public long getMetricTimeIntervalInMillis()
    {
        // The 60L literal makes the multiplication long before it can overflow int. The default of
        // 3 minutes gives 3 * 60 * 1000 = 180,000 ms. setMetricTimeInterval does not clamp, so
        // zero or negative minutes come back as zero or negative milliseconds.
        return metricTimeInterval * 60L * 1000;
    }

    /**
     * @return the session timeout in minutes
     */
    public int getSessionTimeout()
    {
        // In minutes, with a default of 20.
        return sessionTimeout;
    }

    /**
     * @return the session timeout in milliseconds
     */
    public long getSessionTimeoutInMillis()
    {
        // Computed in long through 60L, so large minute values cannot wrap int. The default of 20
        // minutes gives 20 * 60 * 1000 = 1,200,000 ms. setSessionTimeout accepts any int,
        // including zero and negatives.
        return sessionTimeout * 60L * 1000;
    }

    /**
     * @return true if the SDK should initialize immediately, false if the client application will initialize it on its own
     */
    public boolean isAutoInitialize()
    {
        // The default is true.
        return autoInitialize;
    }

    /**
     * Checks if the SDK configuration is set to reinitialize itself when it detects a change in the host application's version number or build number
     *
     * @return true if the SDK configuration is set to reinitialize itself when it detects a change in the host application's version number or build number
     */
    public boolean isAutoReinitialize()
    {
        // The default is true.
        return autoReinitialize;
    }

    /**
     * @return true if the SDK should group notifications by message type (attribution), false if old grouping should be used
     */
    public boolean isGroupNotificationsByAttribution()
    {
        return groupNotificationsByAttribution;
    }

    /**
     * @return true if the SDK should invalidate the existing user state upon initialization, false otherwise
     */
    public boolean isInvalidateExistingUser()
    {
        // The default is false.
        return invalidateExistingUser;
    }

    /**
     * @return true if the SDK should write logs to file, false otherwise
     */
    public boolean isLogFile()
    {
        return logFile;
    }

    /**
     * @return true if the SDK should use session metrics, false otherwise
     */
    public boolean isSessionsEnabled()
    {
        // The default is true.
        return sessionsEnabled;
    }

    /**
     * @return true if the SDK should use a file-based image cache for notifications, false otherwise
     */
    public boolean isUseFileImageCache()
    {
        // The default is true.
        return useFileImageCache;
    }

    /**
     * @return true if the SDK should use an in-memory image cache for notifications, false otherwise
     */
    public boolean isUseInMemoryImageCache()
    {
        // The default is true.
        return useInMemoryImageCache;
    }

    /**
     * @param autoInitialize true if the SDK should initialize immediately, false if the client application will initialize it on its own
     */
    public void setAutoInitialize(boolean autoInitialize)
    {
        this.autoInitialize = autoInitialize;
    }

    /**
     * @param autoReinitialize true if the SDK configuration should be set to reinitialize itself when it detects a change in the host application's version number or build number, false otherwise
     */
    public void setAutoReinitialize(boolean autoReinitialize)
    {
        this.autoReinitialize = autoReinitialize;
    }

    /**
     * @param baseUrl the base URL to be used for the SDK initialization
     */
    public void setBaseUrl(String baseUrl)
    {
        // Stored as given, with no format check. null is accepted.
        this.baseUrl = baseUrl;
    }

    /**
     * @param fileImageCacheCapacityInMB the file cache capacity limit in megabytes
     */
    public void setFileImageCacheCapacityInMB(int fileImageCacheCapacityInMB)
    {
        // Stored unclamped. MediaManager.initCache converts it to bytes using long arithmetic, so
        // 100 MB becomes 104,857,600 bytes.
        this.fileImageCacheCapacityInMB = fileImageCacheCapacityInMB;
    }

    /**
     * @param groupNotificationsByAttribution true if the SDK should group notifications by message type (attribution), false if old grouping should be used
     */
    public void setGroupNotificationsByAttribution(boolean groupNotificationsByAttribution)
    {
        this.groupNotificationsByAttribution = groupNotificationsByAttribution;
    }

    /**
     * @param inMemoryImageCacheCapacityInMB the in-memory cache capacity limit in megabytes
     */
    public void setInMemoryImageCacheCapacityInMB(int inMemoryImageCacheCapacityInMB)
    {
        // Stored unclamped. MediaManager.initCache converts it to bytes using int arithmetic, so
        // 20 MB becomes 20,971,520 bytes, and 2048 or more exceeds the int range.
        this.inMemoryImageCacheCapacityInMB = inMemoryImageCacheCapacityInMB;
    }

    /**
     * @param invalidateExistingUser true if the SDK should invalidate the existing user state upon initialization, false otherwise
     */
    public void setInvalidateExistingUser(boolean invalidateExistingUser)
    {
        this.invalidateExistingUser = invalidateExistingUser;
    }

    /**
     * @param logBufferSize the size of the log buffer
     */
    public void setLogBufferSize(int logBufferSize)
    {
        // Floors the buffer size at 1, so zero or negative input stores 1. Like every clamp in
        // this file, it applies only through the setter, because the annotated fields are public
        // and can be assigned directly.
        this.logBufferSize = Math.max(1, logBufferSize);
    }

    /**
     * @param logFile true if the SDK should write logs to file, false otherwise
     */
    public void setLogFile(boolean logFile)
    {
        this.logFile = logFile;
    }

    /**
     * @param logIterationDurationInHours the number of hours a log iteration is active for
     */
    public void setLogIterationDurationInHours(int logIterationDurationInHours)
    {
        // Stored unclamped. The default is 0.
        this.logIterationDurationInHours = logIterationDurationInHours;
    }

    /**
     * @param logIterations the number of log iterations to store
     */
    public void setLogIterations(int logIterations)
    {
        // Stored unclamped; zero and negatives pass through. The default is 1.
        this.logIterations = logIterations;
    }

    /**
     * @param logLevel the verbosity level for logging
     */
    public void setLogLevel(Logger.LogLevel logLevel)
    {
        // null is accepted. The default is error.
        this.logLevel = logLevel;
    }

    /**
     * @param maxWakeLocksPerHour the maximum wake-locks per hour to be throttled
     */
    public void setMaxWakeLocksPerHour(long maxWakeLocksPerHour)
    {
        // Stored unclamped. The default is 60.
        this.maxWakeLocksPerHour = maxWakeLocksPerHour;
    }

    /**
     * @param messagingService the messaging service to be used
     */
    public void setMessagingService(MessagingService messagingService)
    {
        // null is accepted. The default is fcm.
        this.messagingService = messagingService;
    }

    /**
     * @param metricTimeInterval the metric time interval in minutes
     */
    public void setMetricTimeInterval(int metricTimeInterval)
    {
        // Stored in minutes without a bound; getMetricTimeIntervalInMillis converts it.
        this.metricTimeInterval = metricTimeInterval;
    }

    /**
     * @param sessionTimeout the session timeout in minutes
     */
    public void setSessionTimeout(int sessionTimeout)
    {
        // Stored in minutes without a bound; getSessionTimeoutInMillis converts it.
        this.sessionTimeout = sessionTimeout;
    }

    /**
     * @param sessionsEnabled true if the SDK should use session metrics, false otherwise
     */
    public void setSessionsEnabled(boolean sessionsEnabled)
    {
        this.sessionsEnabled = sessionsEnabled;
    }

    /**
     * @param useFileImageCache true if the SDK should use a file-based image cache for notifications, false otherwise
     */
    public void setUseFileImageCache(boolean useFileImageCache)
    {
        this.useFileImageCache = useFileImageCache;
    }

    /**
     * @param useInMemoryImageCache true if the SDK should use an in-memory image cache for notifications, false otherwise
     */
    public void setUseInMemoryImageCache(boolean useInMemoryImageCache)
    {
        this.useInMemoryImageCache = useInMemoryImageCache;
    }

    @Override
    public String toString()
    {
        // The nested configurations are rendered through their own toString methods.
        return "MceSdkConfiguration{" +
                "baseUrl='" + baseUrl + '\'' +
                ", appKey='" + appKey + '\'' +
                ", invalidateExistingUser=" + invalidateExistingUser +
                ", autoReinitialize=" + autoReinitialize +
                ", messagingService=" + messagingService +
                ", sessionsEnabled=" + sessionsEnabled +
                ", sessionTimeout=" + sessionTimeout +
                ", metricTimeInterval=" + metricTimeInterval +
                ", groupNotificationsByAttribution=" + groupNotificationsByAttribution +
                ", logLevel=" + logLevel +
                ", logFile=" + logFile +
                ", logIterations=" + logIterations +
                ", logIterationDurationInHours=" + logIterationDurationInHours +
                ", logBufferSize=" + logBufferSize +
                ", useInMemoryImageCache=" + useInMemoryImageCache +
                ", useFileImageCache=" + useFileImageCache +
                ", inMemoryImageCacheCapacityInMB=" + inMemoryImageCacheCapacityInMB +
                ", fileImageCacheCapacityInMB=" + fileImageCacheCapacityInMB +
                ", locationConfiguration=" + locationConfiguration +
                ", invalidateExistingUser=" + invalidateExistingUser +
                ", databaseConfiguration=" + databaseConfiguration +
                '}';
    }

    /**
     * Configuration for custom database support
     */
    public static class DatabaseConfiguration
    {

        /**
         * @see #getDatabaseImplClassName()
         * @see #setDatabaseImplClassName(String)
         */
        @Property
        public String databaseImplClassName = AndroidDatabaseImpl.class.getName();

        /**
         * @see #isEncrypted()
         * @see #setEncrypted(boolean)
         */
        @Property
        public boolean encrypted = false;

        /**
         * @see #getEncryptionProviderClassName()
         * @see #setEncryptionProviderClassName(String)
         */
        @Property
        public String encryptionProviderClassName = DefaultSdkEncryptionProvider.class.getName();

        /**
         * @see #getKeyGeneratorClassName()
         * @see #setKeyGeneratorClassName(String)
         */
        @Property
        public String keyGeneratorClassName = DefaultSdkDatabaseSecretKeyGenerator.class.getName();

        /**
         * @see #getKeyRotationIntervalInDays()
         * @see #setKeyRotationIntervalInDays(int)
         */
        @Property
        public int keyRotationIntervalInDays = 30;

        /**
         * Create a new configuration with default values
         */
        public DatabaseConfiguration()
        {
        }

        /**
         * @return the fully qualified class name of the SDK database facade implementation
         */
        public String getDatabaseImplClassName()
        {
            // The default is the name of AndroidDatabaseImpl. The value is a plain string, and
            // nothing in this class loads or validates it.
            return databaseImplClassName;
        }

        /**
         * @return the fully qualified class name of the encryption provider implementation
         */
        public String getEncryptionProviderClassName()
        {
            // The default is the name of DefaultSdkEncryptionProvider. It is kept as a string and
            // is not checked here.
            return encryptionProviderClassName;
        }

        /**
         * @return the fully qualified class name of the key generator implementation
         */
        public String getKeyGeneratorClassName()
        {
            // The default is the name of DefaultSdkDatabaseSecretKeyGenerator. It is kept as a
            // string and is not checked here.
            return keyGeneratorClassName;
        }

        /**
         * @return the amount of days until the key used by the key generator should be rotated
         */
        public int getKeyRotationIntervalInDays()
        {
            // The default is 30 days. The setter stores any int unchanged.
            return keyRotationIntervalInDays;
        }

        /**
         * @return true if the database should be encrypted, false otherwise
         */
        public boolean isEncrypted()
        {
            // The default is false.
            return encrypted;
        }

        /**
         * @param databaseImplClassName the fully qualified class name of the SDK database facade implementation
         */
        public void setDatabaseImplClassName(String databaseImplClassName)
        {
            // null is accepted and stored.
            this.databaseImplClassName = databaseImplClassName;
        }

        /**
         * @param encrypted true if the database should be encrypted, false otherwise
         */
        public void setEncrypted(boolean encrypted)
        {
            this.encrypted = encrypted;
        }

        /**
         * @param encryptionProviderClassName the fully qualified class name of the encryption provider implementation
         */
        public void setEncryptionProviderClassName(String encryptionProviderClassName)
        {
            this.encryptionProviderClassName = encryptionProviderClassName;
        }

        /**
         * @param keyGeneratorClassName the fully qualified class name of the key generator implementation
         */
        public void setKeyGeneratorClassName(String keyGeneratorClassName)
        {
            this.keyGeneratorClassName = keyGeneratorClassName;
        }

        /**
         * @param keyRotationIntervalInDays the amount of days until the key used by the key generator should be rotated
         */
        public void setKeyRotationIntervalInDays(int keyRotationIntervalInDays)
        {
            // Stored without a bound; zero and negatives pass through.
            this.keyRotationIntervalInDays = keyRotationIntervalInDays;
        }

        @Override
        public String toString()
        {
            // Each class-name string is wrapped in single quotes.
            return "DatabaseConfiguration{" +
                    "databaseImplClassName='" + databaseImplClassName +
                    '\'' + ", encrypted=" + encrypted +
                    ", encryptionProviderClassName='" + encryptionProviderClassName +
                    '\'' + ", keyGeneratorClassName='" + keyGeneratorClassName +
                    '\'' + ", keyRotationIntervalInDays=" + keyRotationIntervalInDays +
                    '}';
        }
    }

    /**
     * Configuration for the location service
     */
    public final static class LocationConfiguration
    {

        /**
         * @see #getRequestConfiguration()
         */
        @Property
        public RequestConfiguration requestConfiguration = new RequestConfiguration();

        /**
         * @see #getSyncConfiguration()
         */
        @Property
        public SyncConfiguration syncConfiguration = new SyncConfiguration();

        /**
         * @see #getiBeaconConfiguration()
         */
        @Property
        public IBeaconConfiguration iBeaconConfiguration = new IBeaconConfiguration();

        /**
         * Create a new configuration with default values
         */
        public LocationConfiguration()
        {
        }

        /**
         * @return the configuration for the location update request
         */
        public RequestConfiguration getRequestConfiguration()
        {
            // Returns the live instance, so its fields can be changed in place. This class has no
            // setter for it.
            return requestConfiguration;
        }

        /**
         * @return the synchronization config for the location service
         */
        public SyncConfiguration getSyncConfiguration()
        {
            // Returns the live instance, so its fields can be changed in place. This class has no
            // setter for it.
            return syncConfiguration;
        }

        /**
         * @return the IBeacon-specific configuration
         */
        public IBeaconConfiguration getiBeaconConfiguration()
        {
            // Returns the live instance, so its fields can be changed in place. This class has no
            // setter for it.
            return iBeaconConfiguration;
        }

        @Override
        public String toString()
        {
            return "LocationConfiguration{" +
                    "requestConfiguration=" + requestConfiguration +
                    "syncConfiguration=" + syncConfiguration +
                    ", iBeaconConfiguration=" + iBeaconConfiguration +
                    '}';
        }

        /**
         * The configuration for the IBeacons
         */
        public final static class IBeaconConfiguration
        {

            /**
             * @see #getUuid()
             * @see #setUuid(String)
             */
            @Property
            public String uuid = null;

            /**
             * @see #getBeaconForegroundScanDuration()
             * @see #setBeaconForegroundScanDuration(int)
             */
            @Property
            public int beaconForegroundScanDuration = 5;


            /**
             * @see #getBeaconForegroundScanInterval()
             * @see #setBeaconForegroundScanInterval(int)
             */
            @Property
            public int beaconForegroundScanInterval = 30;

            /**
             * @see #getBeaconBackgroundScanDuration()
             * @see #setBeaconBackgroundScanDuration(int)
             */
            @Property
            public int beaconBackgroundScanDuration = 30;

            /**
             * @see #getBeaconBackgroundScanInterval()
             * @see #setBeaconBackgroundScanInterval(int)
             */
            @Property
            public int beaconBackgroundScanInterval = 5 * 60;

            /**
             * Create a new configuration with default values
             */
            public IBeaconConfiguration()
            {
            }

            /**
             * @return the active bluetooth scanning duration in seconds
             */
            public int getBeaconBackgroundScanDuration()
            {
                // The default is 30 seconds. The setter keeps the value at least 1.
                return beaconBackgroundScanDuration;
            }

            /**
             * @return the active bluetooth scanning interval in seconds
             */
            public int getBeaconBackgroundScanInterval()
            {
                // The default is 5 * 60 = 300 seconds. The setter keeps the value at least 1.
                return beaconBackgroundScanInterval;
            }

            /**
             * @return the foreground scan period for beacons
             */
            public int getBeaconForegroundScanDuration()
            {
                // The default is 5. The setter keeps the value at least 1.
                return beaconForegroundScanDuration;
            }

            /**
             * @return maximum scanning beacon period before scanning period is reset
             */
            public int getBeaconForegroundScanInterval()
            {
                // The default is 30. The setter keeps the value at least 1.
                return beaconForegroundScanInterval;
            }

            /**
             * @return the universal unique identifier (UUID) for the beacon
             */
            public String getUuid()
            {
                // Returns null unless a value was set.
                return uuid;
            }

            /**
             * @param beaconBackgroundScanDuration the active bluetooth scanning duration in seconds
             */
            public void setBeaconBackgroundScanDuration(int beaconBackgroundScanDuration)
            {
                // Floors at 1 second, so zero or negative input stores 1. The default is 30.
                this.beaconBackgroundScanDuration = Math.max(1, beaconBackgroundScanDuration);
            }

            /**
             * @param beaconBackgroundScanInterval the active bluetooth scanning interval in seconds.
             */
            public void setBeaconBackgroundScanInterval(int beaconBackgroundScanInterval)
            {
                // Floors at 1 second, so zero or negative input stores 1. The default is 5 * 60 =
                // 300.
                this.beaconBackgroundScanInterval = Math.max(1, beaconBackgroundScanInterval);
            }

            /**
             * @param beaconForegroundScanDuration the foreground scan period for beacons mainly when the app is open.
             */
            public void setBeaconForegroundScanDuration(int beaconForegroundScanDuration)
            {
                // Floors at 1, so zero or negative input stores 1. The default is 5.
                this.beaconForegroundScanDuration = Math.max(1, beaconForegroundScanDuration);
            }

            /**
             * @param beaconForegroundScanInterval maximum scanning beacon period before scanning period is reset.
             */
            public void setBeaconForegroundScanInterval(int beaconForegroundScanInterval)
            {
                // Floors at 1, so zero or negative input stores 1. The default is 30.
                this.beaconForegroundScanInterval = Math.max(1, beaconForegroundScanInterval);
            }

            /**
             * @param uuid the universal unique identifier (UUID) for the beacon
             */
            public void setUuid(String uuid)
            {
                // null is accepted, and null is also the default.
                this.uuid = uuid;
            }

            @Override
            public String toString()
            {
                return "IBeaconConfiguration{" +
                        "uuid='" + uuid +
                        '\'' + ", beaconForegroundScanDuration=" + beaconForegroundScanDuration +
                        ", beaconForegroundScanInterval=" + beaconForegroundScanInterval +
                        ", beaconBackgroundScanDuration=" + beaconBackgroundScanDuration +
                        ", beaconBackgroundScanInterval=" + beaconBackgroundScanInterval +
                        '}';
            }
        }

        /**
         * The configuration for the location update request
         */
        public final static class RequestConfiguration
        {

            /**
             * @see #getFastestInterval()
             */
            @Property
            public long fastestInterval = 1000;

            /**
             * @see #getInterval()
             */
            @Property
            public long interval = 5000;

            /**
             * @see #getPriority()
             */
            @Property
            public int priority = -1;

            /**
             * @see #getSmallestDisplacement()
             */
            @Property
            public int smallestDisplacement = 100;

            /**
             * Create a new configuration with default values
             */
            public RequestConfiguration()
            {
            }

            /**
             * @return the explicit fastest interval for location updates,
             * in milliseconds. This controls the fastest rate at which your application will
             * receive location updates, which might be faster than {@link #getInterval()}
             * in some situations (for example, if other applications are triggering location
             * updates).
             */
            public long getFastestInterval()
            {
                // The default is 1000 ms. Neither setter compares this value with interval, whose
                // default is 5000 ms.
                return fastestInterval;
            }

            /**
             * Gets the desired interval for active location updates, in
             * milliseconds.
             * <p/>
             * The location services may be able to deliver updates at a faster interval if needed.
             * This interval can be modified with {@link #setFastestInterval(long)}
             */
            public long getInterval()
            {
                // The default is 5000 ms. setInterval accepts any long, including zero and
                // negatives.
                return interval;
            }

            /**
             * Gets the fetching priority of the request.
             *
             * @return the priority of the request.
             */
            public int getPriority()
            {
                // Returns the stored int unchanged. The default is -1, and setPriority accepts any
                // value without checking it.
                return priority;
            }

            /**
             * @return the set minimum displacement between location updates in meters.
             */
            public int getSmallestDisplacement()
            {
                // The default is 100 meters.
                return smallestDisplacement;
            }

            /**
             * Sets the explicit fastest interval for location updates,
             * in milliseconds. This controls the fastest rate at which your application will
             * receive location updates, which might be faster than {@link #getInterval()}
             * in some situations (for example, if other applications are triggering location
             * updates).
             *
             * @param fastestInterval the explicit fastest interval for location updates,
             *                        in milliseconds. This controls the fastest rate at which your application will
             *                        receive location updates, which might be faster than {@link #getInterval()}
             *                        in some situations (for example, if other applications are triggering location
             *                        updates).
             */
            public void setFastestInterval(long fastestInterval)
            {
                // Stored as given, with no lower bound and no comparison against interval.
                this.fastestInterval = fastestInterval;
            }

            /**
             * Sets the desired interval for active location updates, in
             * milliseconds.
             * <p/>
             * The location services may be able to deliver updates at a faster interval if needed.
             * This interval can be modified with {@link #setFastestInterval(long)}
             *
             * @param interval the desired interval for active location updates, in
             *                 milliseconds.
             *                 <p/>
             *                 The location services may be able to deliver updates at a faster interval if needed.
             *                 This interval can be modified with {@link #setFastestInterval(long)}
             */
            public void setInterval(long interval)
            {
                // Stored as given, with no lower bound and no comparison against fastestInterval.
                this.interval = interval;
            }

            /**
             * Sets the priority of the request, which gives the fetching service
             * a signal about the type of locations your application would like to receive.
             *
             * @param priority the priority of the request, which gives the fetching service
             *                 a signal about the type of locations your application would like to receive.
             */
            public void setPriority(int priority)
            {
                this.priority = priority;
            }

            /**
             * Sets the minimum displacement between location updates in meters.
             *
             * @param smallestDisplacement the minimum displacement between location updates in meters.
             */
            public void setSmallestDisplacement(int smallestDisplacement)
            {
                // Stored as given. Unlike the sync radius setters, this one has no floor.
                this.smallestDisplacement = smallestDisplacement;
            }

            @Override
            public String toString()
            {
                // The fields appear in a different order from their declarations.
                return "RequestConfiguration{" +
                        "interval=" + interval +
                        ", fastestInterval=" + fastestInterval +
                        ", smallestDisplacement=" + smallestDisplacement +
                        ", priority=" + priority +
                        '}';
            }
        }

        /**
         * The configuration for the geolocation synchronization
         */
        public final static class SyncConfiguration
        {

            /**
             * @see #getSyncInterval()
             * @see #getSyncIntervalInMillis()
             * @see #setSyncInterval(int)
             */
            @Property
            public int syncInterval = 15 * 60;

            /**
             * @see #getSyncRadius()
             * @see #setSyncRadius(int)
             */
            @Property
            public int syncRadius = 100000;


            /**
             * @see #getLocationResponsiveness()
             * @see #getLocationResponsivenessInMillis()
             * @see #setLocationResponsiveness(int)
             */
            @Property
            public int locationResponsiveness = 5 * 60;

            /**
             * @see #getLocationSearchRadius()
             * @see #setLocationSearchRadius(int)
             */
            @Property
            public int locationSearchRadius = 2000;

            /**
             * @see #getMinLocationsForSearch()
             * @see #setMinLocationsForSearch(int)
             */
            @Property
            public int minLocationsForSearch = 1;

            /**
             * @see #getMaxLocationsForSearch()
             * @see #setMaxLocationsForSearch(int)
             */
            @Property
            public int maxLocationsForSearch = 10;

            /**
             * Create a new configuration with default values
             */
            public SyncConfiguration()
            {
            }

            /**
             * @return the configured interval between location updates in seconds
             */
            public int getLocationResponsiveness()
            {
                // In seconds, with a default of 5 * 60 = 300.
                return locationResponsiveness;
            }

            /**
             * @return the configured interval between location updates in milliseconds
             */
            public long getLocationResponsivenessInMillis()
            {
                // Multiplies by 1000L so the product is long. The default 5 * 60 = 300 seconds
                // becomes 300,000 ms. The setter keeps the value at least 1, which gives at least
                // 1000 ms.
                return locationResponsiveness * 1000L;
            }

            /**
             * @return the radius around every location to be considered "known" and then filtered out
             */
            public int getLocationSearchRadius()
            {
                // The default is 2000. The setter keeps the value at least 1.
                return locationSearchRadius;
            }

            /**
             * @return maximum number of locations to be considered "known" and then filtered out
             */
            public int getMaxLocationsForSearch()
            {
                // The default is 10. The setter keeps the value at least 1.
                return maxLocationsForSearch;
            }

            /**
             * @return minimum number of locations to be considered "known" and then filtered out
             */
            public int getMinLocationsForSearch()
            {
                // The default is 1. The setter keeps the value at least 1.
                return minLocationsForSearch;
            }

            /**
             * @return the synchronization interval with the server in seconds
             */
            public int getSyncInterval()
            {
                // In seconds, with a default of 15 * 60 = 900. The setter keeps the value at 300
                // or more.
                return syncInterval;
            }

            /**
             * @return the synchronization interval with the server in milliseconds
             */
            public long getSyncIntervalInMillis()
            {
                // Multiplies by 1000L so the product is long. The default 15 * 60 = 900 seconds
                // becomes 900,000 ms.
                return syncInterval * 1000L;
            }

            /**
             * @return the sync radius in meters
             */
            public int getSyncRadius()
            {
                // In meters, with a default of 100000. The setter keeps the value at 100 or more.
                return syncRadius;
            }

            /**
             * @param locationResponsiveness the interval between location updates in seconds
             */
            public void setLocationResponsiveness(int locationResponsiveness)
            {
                // Floors at 1 second, so zero or negative input stores 1.
                this.locationResponsiveness = Math.max(1, locationResponsiveness);
            }

            /**
             * @param locationSearchRadius the radius around every location to be considered "known" and then filtered out
             */
            public void setLocationSearchRadius(int locationSearchRadius)
            {
                // Floors at 1, so zero or negative input stores 1.
                this.locationSearchRadius = Math.max(1, locationSearchRadius);
            }

            /**
             * @param maxLocationsForSearch the maximum number of locations to be considered "known" and then filtered out
             */
            public void setMaxLocationsForSearch(int maxLocationsForSearch)
            {
                // Floors at 1. This setter and setMinLocationsForSearch clamp independently, and
                // neither compares the minimum with the maximum.
                this.maxLocationsForSearch = Math.max(1, maxLocationsForSearch);
            }

            /**
             * @param minLocationsForSearch the minimum number of locations to be considered "known" and then filtered out
             */
            public void setMinLocationsForSearch(int minLocationsForSearch)
            {
                // Floors at 1, so zero or negative input stores 1. The stored value is not
                // compared with maxLocationsForSearch.
                this.minLocationsForSearch = Math.max(1, minLocationsForSearch);
            }

            /**
             * @param syncInterval the synchronization interval with server in seconds.
             */
            public void setSyncInterval(int syncInterval)
            {
                // Floors the interval at 5 * 60 = 300 seconds. Passing 60 stores 300, while 900 is
                // kept as is. This clamp applies only through the setter; writing the public field
                // directly skips it.
                this.syncInterval = Math.max(5 * 60, syncInterval);
            }

            /**
             * @param syncRadius the sync radius in meters
             */
            public void setSyncRadius(int syncRadius)
            {
                // Floors the radius at 100 meters. Zero, negative and smaller values all become
                // 100.
                this.syncRadius = Math.max(100, syncRadius);
            }

            @Override
            public String toString()
            {
                // The fields appear in a different order from their declarations.
                return "SyncConfiguration{" +
                        "syncInterval=" + syncInterval +
                        ", syncRadius=" + syncRadius +
                        ", locationSearchRadius=" + locationSearchRadius +
                        ", locationResponsiveness=" + locationResponsiveness +
                        ", minLocationsForSearch=" + minLocationsForSearch +
                        ", maxLocationsForSearch=" + maxLocationsForSearch +
                        '}';
            }
        }
    }

    /**
     * Messaging service configuration options
     */
    public enum MessagingService
    {

        /**
         * Firebase Cloud Messaging is used as the messaging service
         */
        fcm,

        /**
         * No messaging service is used
         */
        custom
    }
}
