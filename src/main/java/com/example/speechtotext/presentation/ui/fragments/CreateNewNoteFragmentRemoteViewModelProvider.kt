/*
 * Resolves a RemoteViewModel through Koin's resolveViewModel when invoked, combining a supplied
 * owner's store, the creation extras and the fragment's Koin scope. The owner producer decides
 * whose ViewModelStore holds the instance. Passing the fragment gives a model tied to that
 * fragment, while another owner shares it more widely.
 */
package com.example.speechtotext.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CreateNewNoteFragmentRemoteViewModelProvider(
        internal val fragment: Fragment,
        qualifier: Qualifier?,
        ownerProducer: Function0<ViewModelStoreOwner>,
        extrasProducer: Function0<CreationExtras>?,
        parameters: Function0<ParametersHolder>?
    ) : Lambda<RemoteViewModel>(0), Function0<RemoteViewModel> {
        internal val qualifier: Qualifier? = qualifier
        internal val ownerProducer: Function0<ViewModelStoreOwner> = ownerProducer
        internal val extrasProducer: Function0<CreationExtras>? = extrasProducer
        internal val parameters: Function0<ParametersHolder>? = parameters

        public override operator fun invoke(): RemoteViewModel {
            // The store, extras and scope are all fetched on each invoke rather than kept, so the
            // lookup reflects the fragment's state at the moment of the call.
            val viewModelStore = ownerProducer.invoke().viewModelStore
            // Without an extras producer the fragment's default creation extras are used
            val _extras: CreationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
            val _scope = fragment.getKoinScope()
            return resolveViewModel(RemoteViewModel::class, viewModelStore, null, _extras,
                qualifier, _scope, parameters)
        }
    }
