/*
 * Runs the same start screens by performClick through userClick rather than by touch. Through
 * show, it prints each screen's visible texts and its current nav fragment. firstRun covers the
 * whole chain, asserting each activity's type and that the first-run flag is cleared at home. The
 * other tests start partway along: a returning user, a stored language choice, closing premium
 * without buying, and the splash restoring recorded purchases. Each test starts from reset
 * singletons and stops Koin afterwards.
 */
package com.example.speechtotext

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotext.billing.billing.IapConnector
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.presentation.ui.activities.IntroActivity
import com.example.speechtotext.presentation.ui.activities.LanguageActivity
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.activities.PermissionsActivity
import com.example.speechtotext.presentation.ui.activities.PremiumActivityNew
import com.example.speechtotext.presentation.ui.activities.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The program's start as its host runs it: the launcher activity, then the screens the app routes
 * itself to. Run alone it is the README's start command: it prints every screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    @Before
    fun setUp() = resetAppSingletons()

    @After
    fun tearDown() = stopKoin()

    /**
     * Three seconds of main-looper time, one more than userClick gives.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))

    /** Starts the activity [from] asked for last, as the system would, and prints what it shows. */
    private fun next(from: Activity): Activity = startNext(from).also { show(it) }

    /**
     * Walks the decor view depth-first. A view that is not shown ends its branch, and every shown
     * TextView with non-blank text adds its text, button labels included.
     */
    private fun show(activity: Activity) {
        idle()
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        // The primary navigation fragment of the nav host's child manager is the current
        // destination's fragment. Activities without a nav host print no suffix.
        val fragment = (activity as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
        println("screen: ${activity.javaClass.simpleName}" +
                (fragment?.let { " / ${it.javaClass.simpleName}" } ?: "") + " texts: $texts")
    }

    /**
     * Gives null if the graph has no current destination. The cast throws for any activity other
     * than MainActivityNew.
     */
    private fun homeDestination(main: Activity): Int? =
        ((main as MainActivityNew).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun firstRun_routesThroughLanguageIntroPermissionsPremiumToHome() {
        // the services the app talks to, as its host would have them (stand-ins on this machine)
        StubServer.start()
        try {
            firstRun()
        } finally {
            StubServer.stop()
        }
    }

    /**
     * Unlike the touch walk, Done is pressed without ticking a language row.
     */
    private fun firstRun() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        val start = next(splash)
        assertTrue(start is StartActivity)
        start.findViewById<View>(R.id.getStarted).userClick()
        val language = next(start)
        assertTrue(language is LanguageActivity)
        language.findViewById<View>(R.id.ivDone).userClick()
        var page = next(language)
        assertTrue(page is IntroActivity)
        while (page is IntroActivity) {
            page.findViewById<View>(R.id.next).userClick()
            if (shadowOf(page).peekNextStartedActivity() != null) page = next(page)
        }
        assertTrue(page is PermissionsActivity)
        page.findViewById<View>(R.id.tvNotNowPer).userClick()
        val premium = next(page)
        assertTrue(premium is PremiumActivityNew)
        premium.findViewById<View>(R.id.ivProCross).userClick()
        val main = next(premium)
        assertTrue(main is MainActivityNew)
        assertEquals(R.id.homeFragment, homeDestination(main))
        // The chain must clear the first-run flag by the time home is reached.
        assertFalse(Preferences.prefsInstance.isFirstTime)
    }

    @Test
    fun returningRun_goesFromStartStraightToHome() {
        // Builds Preferences from the application and stores isFirstTime false before
        // StartActivity exists, so its button routes straight to home.
        Preferences.initPrefs(org.robolectric.RuntimeEnvironment.getApplication()).isFirstTime = false
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        start.findViewById<View>(R.id.getStarted).userClick()
        val main = next(start)
        assertTrue(main is MainActivityNew)
        assertEquals(R.id.homeFragment, homeDestination(main))
    }

    @Test
    fun choosingALanguage_storesItAndTheNextScreenUsesIt() {
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle()
        val rows = language.findViewById<RecyclerView>(R.id.rv_languages)
        val codes = language.resources.getStringArray(R.array.supported_locales)
        // indexOf gives -1 if the array has no "es". findViewHolderForAdapterPosition then gives
        // null, as it also does for a row that is not laid out, and !! fails.
        val spanish = codes.indexOf("es")
        rows.findViewHolderForAdapterPosition(spanish)!!.itemView.findViewById<View>(R.id.check_box).userClick()
        language.findViewById<View>(R.id.ivDone).userClick()

        // Done stores the chosen code.
        assertEquals("es", Preferences.prefsInstance.locale)
        val intro = next(language)
        // The next activity's configuration must already carry that locale.
        assertEquals("es", intro.resources.configuration.locales[0].language)
    }

    @Test
    fun premium_closedFromPermissionsOpensHome_andNothingIsBoughtWithoutAPurchase() {
        // The intent carries "fromPer" true, the case named in the test's title.
        val premium = Robolectric.buildActivity(
            PremiumActivityNew::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), PremiumActivityNew::class.java)
                .putExtra("fromPer", true)
        ).setup().get()
        idle()
        // Choosing the monthly plan and pressing subscribe, with no purchase completed, must leave
        // isPurchased false.
        premium.findViewById<View>(R.id.monthlyConstraint).userClick()
        premium.findViewById<View>(R.id.btn_subscribe).userClick()
        assertFalse(Preferences.prefsInstance.isPurchased)

        premium.findViewById<View>(R.id.ivProCross).userClick()
        assertTrue(next(premium) is MainActivityNew)
    }

    @Test
    fun billing_splashRestoresOnlyWhatWasBought() {
        // With no purchase recorded, the first splash must not set isPurchased.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        assertFalse(Preferences.prefsInstance.isPurchased)

        // Records a purchase of "sku_monthly" for the second splash to find.
        IapConnector.markPurchasedForTest("sku_monthly")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        assertTrue(Preferences.prefsInstance.isPurchased)
    }
}
