/*
 * Reads boolean, int and string values from the SDK's Preferences DataStore, fetched from
 * SdkContext on each call. Every read blocks the calling thread with runBlocking until the first
 * snapshot of the data flow arrives, then looks up a typed key built from the given name. When the
 * DataStore is null or the key is absent, each reader returns a fallback instead of failing.
 */
package com.qualevik.fido.client.sdk.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.qualevik.fido.client.sdk.core.impl.SdkContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class PreferenceStore {

    /**
     * Presence means a non-null boolean entry, so a stored false still counts as contained;
     * context is not read.
     */
    fun containsBoolean(context: Context, key: String): Boolean {

        var contains = false
        val mDataStore: DataStore<Preferences>? = SdkContext.instance().getDataStore()
        val BOOLEAN_KEY = booleanPreferencesKey(key)

        if (mDataStore != null) {
            runBlocking {
                if (mDataStore.data.first()[BOOLEAN_KEY] != null) {
                    contains = true
                }
            }
        }

        return contains
    }

    fun getInt(key: String): Int {
        return readInt(key)
    }

    fun getString(key: String): String? {
        return readString(key)
    }


    fun getBoolean(key: String): Boolean {
        val mDataStore = SdkContext.instance().getDataStore()
        val BOOLEAN_KEY = booleanPreferencesKey(key)

        var value = false
        if (mDataStore != null) {
            runBlocking {
                // A missing key and a stored false both give false here.
                value = mDataStore.data.first()[BOOLEAN_KEY] ?: false
            }
        }
        return value
    }

    fun readInt(key: String): Int {
        // -1 comes back both when no DataStore exists and when the key is missing, so a stored -1
        // looks like absence.
        var value = -1
        val mDataStore = SdkContext.instance().getDataStore()
        if (mDataStore != null) {
            val INT_KEY = intPreferencesKey(key)
            runBlocking {
                value = mDataStore.data.first()[INT_KEY] ?: -1
            }
        }
        return value
    }

    fun readString(key: String): String? {
        val mDataStore = SdkContext.instance().getDataStore()
        val STRING_KEY = stringPreferencesKey(key)

        var string: String? = null
        if (mDataStore != null) {
            runBlocking {
                string = mDataStore.data.first()[STRING_KEY]
            }
        }
        return string
    }

    /**
     * Returns the stored value, not presence: a key holding false gives false.
     */
    fun hasBoolean(key: String): Boolean {
        return getBoolean(key)
    }


}
