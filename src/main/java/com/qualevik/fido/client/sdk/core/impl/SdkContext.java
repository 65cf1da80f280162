/*
 * Holds the one process-wide instance that initialisation fills through setters and the rest of
 * the SDK reads through getters. It covers the Android context, key store and database, policy
 * manager, protocol versions, options and related objects. The class sets no field itself except
 * the converter, made with the instance, and the preferences store, built lazily from the context.
 * A getter returns null until its setter has run, so readers depend on initialisation having gone
 * first.
 */
package com.qualevik.fido.client.sdk.core.impl;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import com.qualevik.fido.client.sdk.db.SqliteKeyDatabase;
import com.qualevik.fido.client.sdk.db.SqliteKeyStore;
import com.qualevik.fido.client.sdk.init.LicenseChecker;
import com.qualevik.fido.client.sdk.model.PerformanceInfo;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.policy.AuthenticatorRegConverter;
import com.qualevik.fido.client.sdk.policy.PolicyManager;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;

import java.io.File;

/** Process-wide state of the FIDO SDK, filled in by initialisation. */
public final class SdkContext {
    /**
     * Created eagerly when the class loads; class initialisation makes this single instance
     * visible to every thread.
     */
    private static final SdkContext INSTANCE = new SdkContext();

    private Context context;
    /**
     * Volatile, so a flag written on the initialising thread is seen by other threads without
     * locking.
     */
    private volatile boolean initialised;
    private SqliteKeyStore keyStore;
    private SqliteKeyDatabase keyDatabase;
    private PolicyManager policy;
    private Version[] versions;
    private Version version;
    private Bundle options;
    private CaptureFragmentFactory captureFactory;
    private String gcpApiKey;
    private LicenseChecker licenseChecker;
    private PerformanceInfo performanceInfo;
    private String uniqueAppId;
    private String facetId;
    private DataStore<Preferences> dataStore;
    /**
     * The only collaborator not supplied by initialisation; it exists from the start and is never
     * replaced.
     */
    private final AuthenticatorRegConverter authenticatorRegConverter = new AuthenticatorRegConverter();

    /** The client vendor that discovery reports: the SDK's maker, as its package names it. */
    public static final String CLIENT_VENDOR = "Qualevik";

    public static SdkContext instance() {
        return INSTANCE;
    }

    public Context getContext() { return context; }
    public String getFacetId() { return facetId; }
    public void setFacetId(String facetId) { this.facetId = facetId; }
    /**
     * The context must be non-null; the application context is kept when available, so this
     * long-lived singleton does not hold on to a shorter-lived component such as an Activity.
     */
    public void setContext(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    /** Set once initialisation has completed (the initialiser clears it when it starts). */
    public void setInitialising(boolean initialised) { this.initialised = initialised; }
    public boolean isInitialised() { return initialised; }

    public SqliteKeyStore getKeyStore() { return keyStore; }
    public void setKeyStore(SqliteKeyStore keyStore) { this.keyStore = keyStore; }
    public SqliteKeyDatabase getKeyDatabase() { return keyDatabase; }
    public void setKeyDatabase(SqliteKeyDatabase keyDatabase) { this.keyDatabase = keyDatabase; }
    public PolicyManager getPolicy() { return policy; }
    public void setPolicy(PolicyManager policy) { this.policy = policy; }
    public Version[] getSupportedVersions() { return versions; }
    public void setVersions(Version[] versions) { this.versions = versions; }
    public Version getVersion() { return version; }
    public void setVersion(Version version) { this.version = version; }
    public Bundle getOptions() { return options; }
    public void setOptions(Bundle options) { this.options = options; }
    public CaptureFragmentFactory getCaptureFactory() { return captureFactory; }
    public void setCaptureFactory(CaptureFragmentFactory captureFactory) { this.captureFactory = captureFactory; }
    public String getGcpApiKey() { return gcpApiKey; }
    public void setGcpApiKey(String gcpApiKey) { this.gcpApiKey = gcpApiKey; }
    public LicenseChecker getLicenseChecker() { return licenseChecker; }
    public void setLicenseChecker(LicenseChecker licenseChecker) { this.licenseChecker = licenseChecker; }
    public PerformanceInfo getPerformanceInfo() { return performanceInfo; }
    public void setPerformanceInfo(PerformanceInfo performanceInfo) { this.performanceInfo = performanceInfo; }
    public String getUniqueAppId() { return uniqueAppId; }
    public void setUniqueAppId(String uniqueAppId) { this.uniqueAppId = uniqueAppId; }

    /** The app's initialisation options; string flags such as com.qualevik.sdk.ados.enabled. */
    public Bundle getPreferences() { return options != null ? options : new Bundle(); }

    /**
     * Call only after setContext; the context is read directly here.
     */
    public Resources getResourceProvider() { return context.getResources(); }

    public AuthenticatorRegConverter getAuthenticatorRegConverter() { return authenticatorRegConverter; }

    public String getClientVendor() { return CLIENT_VENDOR; }

    /**
     * The SDK's preferences store, a file in the app's files directory made on first use. Null
     * before the context is set.
     */
    public synchronized DataStore<Preferences> getDataStore() {
        // Built at most once per instance. The method is synchronized so two first calls cannot
        // each create a store for the same file, which DataStore does not allow.
        if (dataStore == null && context != null) {
            // Lives under the app's private files directory, so it persists across restarts of the
            // process.
            final File file = new File(context.getFilesDir(), "datastore/fido_sdk.preferences_pb");
            // The factory is given a producer of the file; the captured final local keeps the same
            // path for every call the store makes.
            dataStore = PreferenceDataStoreFactory.INSTANCE.create(() -> file);
        }
        // Later calls return the cached store even though the context could have been set again.
        return dataStore;
    }
}
