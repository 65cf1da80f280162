/*
 * Reads single values synchronously from a Preferences DataStore shared through the companion
 * object. Each getter builds a typed key, blocks the calling thread with runBlocking until the
 * data flow's first emission, and returns the stored value or a default. If preferenceDataStore is
 * still null, the getters return defaults without touching any store.
 */
package com.qualevik.sdk.authenticator.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlin.jvm.JvmField

class DataStoreHelper {

    companion object {
        /**
         * This is a static field, so every DataStoreHelper instance reads this same store.
         */
        @JvmField
        var preferenceDataStore: DataStore<Preferences>? = null
    }

    fun getBoolean(key: String): Boolean {
        val bool = booleanPreferencesKey(key)
        return if (preferenceDataStore != null) {
            runBlocking {
                preferenceDataStore!!
                    .data
                    .map { preferences ->
                        preferences[bool] ?: false
                    }.first()
            }
        } else {
            false
        }
    }

    /**
     * -1 means both a missing key and an unset store, so a stored -1 looks the same as no value.
     */
    fun getInt(key: String): Int {
        return if (preferenceDataStore != null) {
            val int = intPreferencesKey(key)
            runBlocking {
                preferenceDataStore!!
                    .data
                    .map { preferences ->
                        preferences[int] ?: -1
                    }.first()
            }
        } else {
            -1
        }
    }

    fun getString(key: String): String? {
        val string = stringPreferencesKey(key)
        return if (preferenceDataStore != null) {
            runBlocking {
                preferenceDataStore!!
                    .data
                    .map { preferences ->
                        preferences[string]
                    }.first()
            }
        } else {
            // null covers both an unset store and a missing key.
            null
        }
    }

    /**
     * This returns true only when the key holds a boolean; the map lambda sets the captured flag
     * as a side effect, and first() runs it once.
     */
    fun hasBoolean(key: String): Boolean {
        var hasKey = false
        val bool = booleanPreferencesKey(key)
        if (preferenceDataStore != null) {
            runBlocking {
                preferenceDataStore!!
                    .data
                    .map { preferences ->
                        if (preferences[bool] != null) {
                            hasKey = true
                        }
                    }.first()
            }
        }
        return hasKey
    }
}
