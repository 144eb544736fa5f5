/*
 * A single activity hosts the navigation graph and is the shell that fragments call into. onCreate
 * links the bottom navigation to navController, keeps the checked tab in step with the current
 * destination and fills the drawer. On a fresh start it also forwards an incoming audio share;
 * onNewIntent forwards later ones. Fragments use the public show and hide methods to toggle the
 * bottom bar, the drawer and the banner.
 */
package com.example.speechtotext.presentation.ui.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.ConstraintsSpeech.getRateUsList
import com.example.speechtotext.core.utils.ConstraintsSpeech.setImage
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.databinding.ActivityMainNewBinding
import com.example.speechtotext.presentation.ui.adapter.OnRateUsItemClickListener
import com.example.speechtotext.presentation.ui.adapter.RateUsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

/**
 * Hosts every screen of the navigation graph, the bottom navigation of the four tabs, the drawer
 * and the banner slot. An audio file shared into the app opens the options screen.
 */
class MainActivityNew : BaseActivity() {

    /**
     * Lazy, so it inflates on first use in onCreate, once the activity's layoutInflater is
     * available.
     */
    private val binding by lazy { ActivityMainNewBinding.inflate(layoutInflater) }
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The NavHostFragment is declared in the activity layout, so it exists once setContentView
        // has run.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Reselecting the current tab does nothing. Otherwise the stack is popped back to home
        // (inclusive only when going to home), so it holds at most home plus one tab;
        // launchSingleTop avoids a duplicate copy of the top destination.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            if (navController.currentDestination?.id != item.itemId) {
                val options = NavOptions.Builder().setLaunchSingleTop(true)
                    .setPopUpTo(R.id.homeFragment, item.itemId == R.id.homeFragment).build()
                navController.navigate(item.itemId, null, options)
            }
            // Returning true lets the view mark the item as selected.
            true
        }
        // Keeps the checked item right when navigation happens another way, such as back or an
        // in-screen action. Destinations without a menu item leave it unchanged.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigationView.menu.findItem(destination.id)?.isChecked = true
        }
        binding.customNav.ivDrawerCross.setOnClickListener {
            binding.myDrawerLayout.closeDrawer(GravityCompat.START)
        }
        initDrawerItems()
        // Only on a fresh start: after recreation the activity holds the same intent, which would
        // open the options screen a second time.
        if (savedInstanceState == null) openSharedAudio(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openSharedAudio(intent)
    }

    /** ACTION_SEND / ACTION_VIEW with an audio file: the options screen gets it as raw arguments. */
    private fun openSharedAudio(intent: Intent?) {
        // SEND carries the audio in EXTRA_STREAM and VIEW carries it in the data. IntentCompat
        // reads the extra the same way on all API levels.
        val uri: Uri? = when (intent?.action) {
            Intent.ACTION_SEND -> IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
            Intent.ACTION_VIEW -> intent.data
            else -> null
        }
        // The intent's own type comes first; otherwise the content resolver is asked for the uri's
        // type, which may be null.
        val type = intent?.type ?: uri?.let { contentResolver.getType(it) }
        if (uri != null && type?.startsWith("audio/") == true) {
            // The uri goes in as a string under audio_path, with from_outside_app set to true.
            navController.navigate(
                R.id.optionsBeforeTranscriptionFragment,
                bundleOf("from_outside_app" to true, "audio_path" to uri.toString())
            )
        }
    }

    /** The drawer's items: the chosen language, language, rate us, share, privacy policy, quit. */
    private fun initDrawerItems() {
        val drawer = binding.customNav
        // Uses the stored locale code, or en when none is stored. The language name is shown in
        // its own language; for example, de gives Deutsch.
        val userLocale = Locale(Preferences.prefsInstance.locale ?: "en")
        val languageName = userLocale.getDisplayLanguage(userLocale)
        drawer.tvLanName.text = languageName
        drawer.imgFlag.setImage(languageName)
        drawer.conModsLan.setSafeOnClickListener {
            binding.myDrawerLayout.closeDrawer(GravityCompat.START)
            startActivity(Intent(this, LanguageActivity::class.java))
        }
        drawer.conRateUs.setSafeOnClickListener { showRateUs() }
        drawer.conShare.setSafeOnClickListener {
            ConstraintsSpeech.shareText(
                this, getString(R.string.app_name),
                "Let me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=$packageName"
            )
        }
        drawer.conPP.setSafeOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))))
        }
        // finishAffinity closes this activity and the ones below it in the same task.
        drawer.conQuit.setSafeOnClickListener { finishAffinity() }
    }

    /** The rate-us sheet: ratings 0–2 send a feedback mail, 3–4 open the store page. */
    @SuppressLint("InflateParams")
    private fun showRateUs() {
        val sheetView = layoutInflater.inflate(R.layout.bottom_sheet_rate_us, null)
        val sheet = BottomSheetDialog(this).apply { setContentView(sheetView) }
        val rateUsText = sheetView.findViewById<TextView>(R.id.tvRateUs)
        // The rating starts at 4, so the text starts as the store prompt and tapping it without
        // choosing opens the store.
        var rating = 4
        rateUsText.setText(R.string.rate_us_on_google_play)
        sheetView.findViewById<RecyclerView>(R.id.rv_rating_bar).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = RateUsAdapter(this@MainActivityNew, getRateUsList()).apply {
                setOnRateUsItemClickListener(object : OnRateUsItemClickListener {
                    override fun onRateUsItemClicked(position: Int) {
                        // The clicked position becomes the rating; positions 0–2 switch the text
                        // to the feedback prompt.
                        rating = position
                        rateUsText.setText(if (position in 0..2) R.string.feed_back else R.string.rate_us_on_google_play)
                    }
                })
            }
        }
        rateUsText.setOnClickListener {
            // The sheet closes before the mail chooser or the store opens.
            sheet.cancel()
            if (rating in 0..2) {
                val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)))
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    .putExtra(Intent.EXTRA_TEXT, "Feedback for   " + getString(R.string.app_name))
                startActivity(Intent.createChooser(mail, "Send email using..."))
            } else try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        }
        sheetView.findViewById<TextView>(R.id.tvNotNow).setOnClickListener { sheet.cancel() }
        sheet.show()
    }

    /**
     * Fragments call these to show or hide the shell's parts; hidden views use beGone.
     */
    fun showBottomNav() = binding.conBottomNav.beVisible()

    fun hideBottomNav() = binding.conBottomNav.beGone()

    fun openDrawer() = binding.myDrawerLayout.openDrawer(GravityCompat.START)

    fun showBannerAd() = binding.bannerNativeAd.root.beVisible()

    fun hideBannerAD() = binding.bannerNativeAd.root.beGone()
}
