package com.example.speechtotext.presentation.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.databinding.ActivityMainNewBinding

/**
 * Hosts every screen of the navigation graph, the bottom navigation of the four tabs, the drawer
 * and the banner slot. An audio file shared into the app opens the options screen.
 */
class MainActivityNew : BaseActivity() {

    private val binding by lazy { ActivityMainNewBinding.inflate(layoutInflater) }
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            if (navController.currentDestination?.id != item.itemId) {
                val options = NavOptions.Builder().setLaunchSingleTop(true)
                    .setPopUpTo(R.id.homeFragment, item.itemId == R.id.homeFragment).build()
                navController.navigate(item.itemId, null, options)
            }
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigationView.menu.findItem(destination.id)?.isChecked = true
        }
        binding.customNav.ivDrawerCross.setOnClickListener {
            binding.myDrawerLayout.closeDrawer(GravityCompat.START)
        }
        openSharedAudio(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openSharedAudio(intent)
    }

    /** ACTION_SEND / ACTION_VIEW with an audio file: the options screen gets it as raw arguments. */
    private fun openSharedAudio(intent: Intent?) {
        val uri: Uri? = when (intent?.action) {
            Intent.ACTION_SEND -> IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
            Intent.ACTION_VIEW -> intent.data
            else -> null
        }
        val type = intent?.type ?: uri?.let { contentResolver.getType(it) }
        if (uri != null && type?.startsWith("audio/") == true) {
            navController.navigate(
                R.id.optionsBeforeTranscriptionFragment,
                bundleOf("from_outside_app" to true, "audio_path" to uri.toString())
            )
        }
    }

    fun showBottomNav() = binding.conBottomNav.beVisible()

    fun hideBottomNav() = binding.conBottomNav.beGone()

    fun openDrawer() = binding.myDrawerLayout.openDrawer(GravityCompat.START)

    fun showBannerAd() = binding.bannerNativeAd.root.beVisible()

    fun hideBannerAD() = binding.bannerNativeAd.root.beGone()
}
