/*
 * Hands back the fragment it was built with on every call, letting that fragment serve as its own
 * ViewModel store owner.
 */
package com.example.speechtotext.presentation.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreateNewNoteFragmentOwnerProducer(
        internal val fragment: Fragment,
    ) : Lambda<Fragment>(0), Function0<Fragment> {
        public override operator fun invoke(): Fragment = fragment
    }
