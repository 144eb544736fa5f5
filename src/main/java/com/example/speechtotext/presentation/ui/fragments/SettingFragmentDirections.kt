/*
 * Provides, through its companion factory, the single argument-free navigation request from the
 * settings screen to the language screen.
 */
package com.example.speechtotext.presentation.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

class SettingFragmentDirections private constructor() {
  public companion object {
    public fun actionSettingFragmentToLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_languageFragment)
  }
}
