/*
 * Builds the one navigation action from the share guide screen to the home screen, with no
 * arguments.
 */
package com.example.speechtotext.presentation.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

class ShareGuideFragmentDirections private constructor() {
  companion object {
    fun actionShareGuideFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shareGuideFragment_to_homeFragment)
  }
}
