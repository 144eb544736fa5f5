/*
 * Adapts a one-argument function into a LiveData Observer that forwards each emitted value
 * unchanged.
 */
package com.example.speechtotext.presentation.ui.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class CreateNewNoteFragmentObserver(
        private val function: Function1<Any?, Unit>
    ) : Observer<Any?>, FunctionAdapter {
        /**
         * Equality and hashing both go through the wrapped function, so two adapters around the
         * same function compare equal and hash alike.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int = functionDelegate.hashCode()

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
