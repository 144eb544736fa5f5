/*
 * Obtains a FirebaseRemoteConfig from the remote repository for the given Context and returns it
 * directly, without suspending or wrapping it in a state type.
 */
package com.example.speechtotext.domain.useCase

import android.content.Context
import com.example.speechtotext.domain.repository.RemoteRepo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class GetFirebaseRemoteConfigUseCase(private val remoteRepo: RemoteRepo) {
    operator fun invoke(context: Context): FirebaseRemoteConfig {
        return remoteRepo.getFirebaseRemoteConfig(context)
    }
}
