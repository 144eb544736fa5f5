/*
 * Walks a first run by synthetic taps, from the splash through the start, language, intro,
 * permissions and premium screens to home, and then through the bottom tabs, the drawer, the music
 * sheet and two home cards. Every tap goes through touch. It waits on the main looper, checks that
 * the view shows and lies wholly inside its window, and sends a down and up pair to the root at
 * the view's centre so that hit-testing picks the receiver. It then draws about two seconds of
 * frames. startNext turns the intent each screen started into the next live activity.
 */
package com.example.speechtotext

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotext.presentation.ui.activities.IntroActivity
import com.example.speechtotext.presentation.ui.activities.LanguageActivity
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.activities.PermissionsActivity
import com.example.speechtotext.presentation.ui.activities.PremiumActivityNew
import com.example.speechtotext.presentation.ui.activities.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The screens near the start on a phone of 360 by 740 dp, walked by touch as a user does: each
 * control is tapped where it shows, so one that has no size, lies outside the window or is covered
 * by another view fails the step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    /**
     * Clears the process-wide Preferences, both databases, FileProvider's cache and recorded
     * purchases, so the walk sees a fresh install.
     */
    @Before
    fun setUp() = resetAppSingletons()

    /**
     * Clears the global Koin context so that it is not carried into the next test.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Runs the main looper for two seconds of its clock, so posted and delayed work comes due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

    /** A finger's tap on the middle of [view], sent to its window. */
    private fun touch(view: View) {
        // Pending layout and posts run first, so the location measured below is the one the user
        // would see.
        idle()
        val root = view.rootView
        // Window coordinates: for example, a 100 by 40 pixel view at (20, 600) gives the box (20,
        // 600, 120, 640).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val box = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        // getResourceEntryName cannot take NO_ID, so views without an id are named by their class.
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
        assertTrue("$name does not show", view.isShown)
        // The whole box must fit. For example, a box whose bottom is at 760 fails in a window 740
        // pixels tall, even though its top half shows.
        assertTrue("$name at $box: no size, or outside the ${root.width}x${root.height} window",
            !box.isEmpty && Rect(0, 0, root.width, root.height).contains(box))
        // Both events share one down time and one event time 50 ms later, with no meta state.
        // Because they go to the root, a view drawn on top receives the tap instead of the target.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + 50, action, box.exactCenterX(), box.exactCenterY(), 0)
            root.dispatchTouchEvent(event)
            // Returns each event to MotionEvent's pool once it has been dispatched.
            event.recycle()
        }
        // two seconds of the screen's frames: animations that move views (the drawer) run as it draws
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // Sixty steps of 33 ms of looper time, with a draw after each, come to 1980 ms.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(33))
            root.draw(frame)
        }
    }

    @Test
    fun firstRun_byTouch_reachesHomeAndItsTabsSheetAndScreens() {
        // The server is stopped in the finally block even when an assertion fails partway.
        StubServer.start()
        try {
            val start = startNext(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
            assertTrue(start is StartActivity)
            touch(start.findViewById(R.id.getStarted))
            val language = startNext(start)
            assertTrue(language is LanguageActivity)
            val rows = language.findViewById<RecyclerView>(R.id.rv_languages)
            // This is the first laid-out row, not necessarily adapter position 0.
            touch(rows.getChildAt(0).findViewById(R.id.check_box))
            touch(language.findViewById(R.id.ivDone))
            var page = startNext(language)
            assertTrue(page is IntroActivity)
            // A tap on next either pages within the same activity or starts the following one.
            // peek leaves the intent queued, so startNext can still take it.
            while (page is IntroActivity) {
                touch(page.findViewById(R.id.next))
                if (shadowOf(page).peekNextStartedActivity() != null) page = startNext(page)
            }
            assertTrue(page is PermissionsActivity)
            touch(page.findViewById(R.id.tvNotNowPer))
            val premium = startNext(page)
            assertTrue(premium is PremiumActivityNew)
            touch(premium.findViewById(R.id.monthlyConstraint))
            touch(premium.findViewById(R.id.ivProCross))
            // The cast throws ClassCastException if the premium screen started anything else.
            val main = startNext(premium) as MainActivityNew

            val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            // homeFragment comes last, so the cards below are tapped on the home destination.
            for (tab in listOf(R.id.savedTranscribedAudioFragment, R.id.moreFragment, R.id.settingFragment, R.id.homeFragment)) {
                touch(main.findViewById(tab))
                // The message is the tab's entry name, so a failure names the tab.
                assertEquals(main.resources.getResourceEntryName(tab), tab, nav.currentDestination?.id)
            }
            // touch's frame drawing moves the drawer, so the cross is tapped where the open drawer
            // has finally placed it.
            touch(main.findViewById(R.id.icDrawer))
            touch(main.findViewById(R.id.ivDrawerCross))
            touch(main.findViewById(R.id.clMusic))
            // This is the dialog opened by the clMusic tap.
            val sheet = ShadowDialog.getLatestDialog()
            touch(sheet.findViewById(R.id.clAudioFile))
            // This call takes the intent off the queue. Its EXTRA_INTENT holds the wrapped
            // GET_CONTENT request.
            val chooser = shadowOf(main).nextStartedActivityForResult.intent
            @Suppress("DEPRECATION")
            assertEquals(Intent.ACTION_GET_CONTENT, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
            assertTrue(!sheet.isShowing)

            // The home cards change the nav destination and do not start activities.
            touch(main.findViewById(R.id.clSpeechToText))
            assertEquals(R.id.speakToTextFragment, nav.currentDestination?.id)
            touch(main.findViewById(R.id.conNewNotes))
            assertEquals(R.id.createNewNoteFragment, nav.currentDestination?.id)
        } finally {
            StubServer.stop()
        }
    }
}
