/*
 * Builds the app's Remote Config client. It takes the shared Firebase singleton, sets a 10-second
 * minimum fetch interval and registers a default for the key named by a string resource. That
 * default is a JSON-serialised, default-constructed RemoteAdSettings.
 */
package com.example.speechtotext.domain.repository

import android.content.Context
import com.example.speechtotext.R
import com.example.speechtotext.core.remoteconfig.RemoteAdSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

class RemoteRepo {
    private lateinit var remoteConfig: FirebaseRemoteConfig
    fun getFirebaseRemoteConfig(context: Context):FirebaseRemoteConfig{
        // getInstance returns the same singleton on every call, so each call reapplies settings
        // and defaults to one shared object.
        remoteConfig= FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Storing Gson JSON of RemoteAdSettings() means a Gson read of this key yields default
        // settings when nothing has been fetched.
        val defaults = mapOf<String, Any>(
            context.getString(R.string.remote_topic_app) to Gson().toJson(RemoteAdSettings()),
        )

        remoteConfig.setDefaultsAsync(defaults)
        return remoteConfig
    }
}
