package com.example.speechtotext.presentation.ui.activities

import android.content.Intent
import android.os.Bundle
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.preferences.Preferences

/**
 * Where the splash always hands over: "Get Started" goes on to the language choice on the first
 * run, and to the main screen after it.
 */
class StartActivity : BaseActivity() {

    /**
     * Reached from the splash on every launch; Get Started is the only way onward.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)

        findViewById<android.view.View>(R.id.getStarted).setSafeOnClickListener {
            // isFirstTime is read at the moment of the click, not when the screen opens.
            val next = if (Preferences.prefsInstance.isFirstTime) LanguageActivity::class.java
            else MainActivityNew::class.java
            startActivity(Intent(this, next))
            // Finishing drops this screen from the back stack, so Back on the next screen does not
            // return here.
            finish()
        }
    }
}
