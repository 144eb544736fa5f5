/*
 * Supplies a fragment's arguments Bundle on demand and throws IllegalStateException naming the
 * fragment when it has none, so callers never receive null.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreateNewNoteFragmentArgsBundle(
        internal val fragment: Fragment,
    ) : Lambda<Bundle>(0), Function0<Bundle> {
        public override operator fun invoke(): Bundle = fragment.arguments ?:
                throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
