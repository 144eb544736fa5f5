/*
 * Gives the one action out of the dictionary screen, an argument-free ActionOnlyNavDirections to
 * the more screen.
 */
package com.example.speechtotext.presentation.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

class DictionaryFragmentDirections private constructor() {
  companion object {
    fun actionDictionaryFragmentToMoreFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dictionaryFragment_to_moreFragment)
  }
}
