/*
 * Asks for the app's runtime permissions and then routes the user to MainActivityNew or
 * PremiumActivityNew. onCreate reads the purchase flag and shows the notification permission card
 * only on Android 13 and above. Allowing requests every permission from
 * PermissionUtils.getAllPermissions() unless all of them are already granted. The permission
 * callback, declining and the back press each clear the first-time flag and send users without a
 * purchase to the premium screen.
 */
package com.example.speechtotext.presentation.ui.activities

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.PermissionUtils
import com.example.speechtotext.core.utils.hideSystemNavigationBar
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.core.utils.setBottomInsets
import com.example.speechtotext.databinding.ActivityPermissionsBinding

class PermissionsActivity : BaseActivity() {
    private lateinit var binding: ActivityPermissionsBinding
    /**
     * Copied once in onCreate from preferences; it decides whether the user goes to
     * MainActivityNew or to the premium screen.
     */
    private var isPurchased = false
    /**
     * Registered in a property initializer so that it exists before the activity starts. The
     * callback receives a map from permission name to granted flag.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            Log.e("TAG", "Result : " + result.values +  ", \n " + result.keys)
            // An empty result, or one with no grants at all, opens the premium screen first; the
            // checks below still run afterwards.
            if (!result.values.any { it }) {
                goToPremium()
            }
            Preferences.getPrefsInstance().isFirstTime = false
            // On Android 13 and above only the notification permission decides the next step;
            // without it an alert is shown and the user stays on this screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // >= 13
                if (!PermissionUtils.hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    PermissionUtils.showNoRationalAlert(
                        this,
                        getString(R.string.permission_necessary_to_recieve_notifications)
                    )
                } else {
                    if (isPurchased) {
                        startActivity(Intent(this, MainActivityNew::class.java))
                        finish()
                    } else {
                        goToPremium()
                    }
                }
            } else {

                // Below Android 13 the user moves on only when every requested permission was
                // granted; with a partial grant nothing here navigates.
                if (result.values.all { it }) {
                    if (isPurchased) {
                        startActivity(Intent(this, MainActivityNew::class.java))
                        finish()
                    } else {
                        goToPremium()
                    }
                }
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionsBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        hideSystemNavigationBar()
        setBottomInsets(binding.root)
        setContentView(binding.root)


        // Preferences are initialised here before getPrefsInstance is read on the next line.
        Preferences.initPrefs(this)
        isPurchased = Preferences.getPrefsInstance().isPurchased

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // >= 13
            //Notification
            binding.conEnableP.visibility = View.VISIBLE
            binding.ivPerIcon.setImageResource(R.drawable.mig_mic_per)
            binding.conEnableSto.visibility = View.GONE
        } else {
            binding.conEnableP.visibility = View.GONE
            binding.ivPerIcon.setImageResource(R.drawable.mig_mic_per)

        }
        binding.btnAllowPer.setOnClickListener { onAllowPermission(it) }
        binding.tvNotNowPer.setOnClickListener {
            notNow()
        }
    }

    private fun onAllowPermission(view: View) {
        // The spread passes the array as varargs. When everything is already granted, the request
        // is skipped and the user goes straight to MainActivityNew whatever the purchase state.
        if (!PermissionUtils.hasPermissions(this, *PermissionUtils.getAllPermissions())) {
            permissionLauncher.launch(PermissionUtils.getAllPermissions())
        } else {
            startActivity(Intent(this, MainActivityNew::class.java))
            finish()
        }
    }

    private fun notNow() {
        Preferences.getPrefsInstance().isFirstTime = false
        if (isPurchased) {
            startActivity(Intent(this, MainActivityNew::class.java))
            finish()
        } else {
            goToPremium()
        }
    }
    private fun goToPremium() {
        val intent = Intent(this, PremiumActivityNew::class.java)
        intent.putExtra("fromPer", true)
        startActivity(intent)
        // Finishing removes this screen, so going back from the premium screen does not return
        // here.
        finish()
    }
    /**
     * After the default back handling, notNow clears the first-time flag and routes the user just
     * as the "not now" button does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        notNow()
    }

}
