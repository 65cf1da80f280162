package com.qualevik.fido.client.sdk.core.impl;

import android.content.Context;

import com.qualevik.fido.client.sdk.db.SqliteKeyDatabase;

/**
 * The SDK core as the operations reach it: the application context, whether initialisation has
 * completed, and the key database. The state itself is kept in SdkContext.
 */
public final class SdkCore {

    private static final SdkCore INSTANCE = new SdkCore();

    private SdkCore() {
    }

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return SdkContext.instance().getContext();
    }

    public boolean isInitialised() {
        return SdkContext.instance().isInitialised();
    }

    public boolean isInitialized() {
        return isInitialised();
    }

    /** The key database, set by initialisation. */
    public SqliteKeyDatabase getDatabase() {
        return SdkContext.instance().getKeyDatabase();
    }

    /** The database of registrations (keys by authenticator, app and user). */
    public SqliteKeyDatabase getRegistrationDatabase() {
        return getDatabase();
    }
}
