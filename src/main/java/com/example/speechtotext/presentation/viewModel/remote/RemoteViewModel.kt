/*
 * Turns the remote config app settings into a RemoteAdSettings object and falls back to defaults
 * whenever nothing usable arrives. getRemoteConfigSplash races fetchAndActivate against a
 * six-second timer and publishes the result through remoteConfig. If the timer wins, observers get
 * the defaults first and may later receive the fetched settings as well. getRemoteConfig reads the
 * value activated earlier without fetching.
 */
package com.example.speechtotext.presentation.viewModel.remote

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.speechtotext.R
import com.example.speechtotext.core.remoteconfig.RemoteAdSettings
import com.example.speechtotext.domain.useCase.GetFirebaseRemoteConfigUseCase
import com.google.gson.Gson

class RemoteViewModel(private val getRemoteConfigUseCase: GetFirebaseRemoteConfigUseCase):ViewModel() {

    /**
     * Stays null until the splash call first publishes. After that it holds the latest settings
     * for observers.
     */
    var remoteConfig : MutableLiveData<RemoteAdSettings> = MutableLiveData()

    fun getRemoteConfigSplash(context: Activity ) {
        // Falls back to default settings when it finishes; cancelled once the fetch completes or fails
        val timer = object: CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                remoteConfig.value =  RemoteAdSettings()
            }
        }
        timer.start()

            // Both the timer and these Task listeners call back on the main thread, which setting
            // LiveData.value requires.
            getRemoteConfigUseCase(context).fetchAndActivate()
                    .addOnCompleteListener(context) {
                        timer.cancel()
                        Log.e("abTesting**", "getRemoteConfigSplash: ${remoteConfig.value}",)
                        if (it.isSuccessful) {
                            // Parses the JSON stored under the key named by
                            // R.string.remote_topic_app.
                            remoteConfig.value = Gson().fromJson(
                                getRemoteConfigUseCase(context).getString(context.getString(R.string.remote_topic_app)),
                                RemoteAdSettings::class.java
                            )
                            Log.e("remoteViewModel**", "getRemoteConfigSplash: ${remoteConfig.value}", )
                        } else {
                            remoteConfig.value = RemoteAdSettings()
                        }
                    }.addOnFailureListener {
                        timer.cancel()
                        remoteConfig.value = RemoteAdSettings()
                        Log.d("remoteViewModel**","getRemoteConfigSplash: ${it.stackTrace}, reason:${it.message}")

                    }


    }


    /**
     * Does not fetch, so it returns at once with whatever an earlier fetchAndActivate left active.
     */
    fun getRemoteConfig(context: Context): RemoteAdSettings {
        val remoteAdSettings: RemoteAdSettings
        val settingsJson =
            getRemoteConfigUseCase(context).getString(context.getString(R.string.remote_topic_app))

        // A blank value skips parsing and yields the default settings.
        if (settingsJson.isNotBlank()) {
            remoteAdSettings = Gson().fromJson(settingsJson, RemoteAdSettings::class.java)
        } else {
            remoteAdSettings = RemoteAdSettings()
        }
        return remoteAdSettings
    }

}
