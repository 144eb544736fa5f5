/*
 * Resolves a MainViewModel from the Koin scope of the given component each time it is invoked,
 * passing along the optional qualifier and parameter producer.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.content.ComponentCallbacks
import com.example.speechtotext.presentation.viewModel.main.MainViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CreateNewNoteFragmentInjectMainViewModel(
        callbacks: ComponentCallbacks,
        qualifier: Qualifier?,
        parameters: Function0<ParametersHolder>?,
    ) : Lambda<MainViewModel>(0), Function0<MainViewModel> {
        internal val callbacks: ComponentCallbacks = callbacks
        internal val qualifier: Qualifier? = qualifier
        internal val parameters: Function0<ParametersHolder>? = parameters

        /**
         * Nothing is cached here, so each invoke does a fresh scope lookup. Whether the same
         * instance comes back depends on the Koin definition.
         */
        public override operator fun invoke(): MainViewModel = callbacks.getKoinScope().get(MainViewModel::class,
            qualifier, parameters)
    }
