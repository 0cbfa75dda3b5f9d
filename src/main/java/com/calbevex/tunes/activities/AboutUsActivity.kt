/*
 * Shows the about screen. Each contact row, both its text and its icon, logs a click to Analytics
 * and then opens the phone dialer, an email composer or a web page through IntentUtils. onCreate
 * binds the layout, wires the back button, attaches the row listeners, fills the version label and
 * sends a page-view event through EventHelper. The version label also counts taps, and enough of
 * them start HiddenInfoActivity.
 */
package com.calbevex.tunes.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.calbevex.tunes.Attribute
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.base.BaseActivity
import com.calbevex.tunes.databinding.ActivityAboutUsBinding
import com.calbevex.tunes.features.debug.presentation.HiddenInfoActivity
import com.calbevex.tunes.utils.IntentUtils
import com.calbevex.tunes.utils.analytics.Analytics

class AboutUsActivity : BaseActivity() {

    /**
     * Counts version-label taps since this instance was created or since the hidden screen last
     * opened; it is not saved, so a recreated activity starts again at 0.
     */
    private var debugDevCounter: Int = 0

    /**
     * Listeners are kept as fields so that setupLinks can give the same instance to both the text
     * view and the image view of a row.
     */
    private val onPhoneClick = View.OnClickListener {
        Analytics.sendEvent("About", "click_phone_support")
        IntentUtils.openPhone(this@AboutUsActivity, "+982100000000")
    }

    private val onEmailClick = View.OnClickListener {
        Analytics.sendEvent("About", "click_email_support")
        IntentUtils.openEmail(this@AboutUsActivity, "info@exampleapp.example",
                "",
                ""
        )
    }

    private val onSiteClick = View.OnClickListener {
        Analytics.sendEvent("About", "click_zenlemex_site")
        IntentUtils.openLink(this@AboutUsActivity, "https://exampleapp.example")
    }

    private val onInstagramClick = View.OnClickListener {
        Analytics.sendEvent("About", "click_zenlemex_instagram")
        IntentUtils.openLink(this@AboutUsActivity, "https://www.instagram.com/exampleapp/")
    }

    private val onTelegramClick = View.OnClickListener {
        Analytics.sendEvent("About", "click_zenlemex_telegram")
        IntentUtils.openLink(this@AboutUsActivity, "https://telegram.me/exampleapp")
    }

    override fun allowAddDrawer(): Boolean {
        return false
    }

    override fun getScreenName(): String {
        return "page_about"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityAboutUsBinding>(this, R.layout.activity_about_us)
        setupToolbar(binding)
        setupLinks(binding)
        setVersion(binding)
        sendPageViewAppMetricaEvent()
    }

    /**
     * The page-view event records whether a user is logged in at the moment the screen is created.
     */
    private fun sendPageViewAppMetricaEvent() {
        EventHelper.sendAppMetricaEvent("AboutUs-PageView",
                Attribute("IsUserLoggedIn", SavedUser.isLoggedIn()))
    }

    private fun setupToolbar(binding: ActivityAboutUsBinding) {
        setSupportActionBar(binding.toolbar)
        binding.backButton.setOnClickListener { finish() }
    }

    private fun setupLinks(binding: ActivityAboutUsBinding) {
        binding.phoneTextView.setOnClickListener(onPhoneClick)
        binding.phoneImageView.setOnClickListener(onPhoneClick)

        binding.emailTextView.setOnClickListener(onEmailClick)
        binding.emailImageView.setOnClickListener(onEmailClick)

        binding.siteTextView.setOnClickListener(onSiteClick)
        binding.siteImageView.setOnClickListener(onSiteClick)

        binding.instagramTextView.setOnClickListener(onInstagramClick)
        binding.instagramImageView.setOnClickListener(onInstagramClick)

        binding.telegramTextView.setOnClickListener(onTelegramClick)
        binding.telegramImageView.setOnClickListener(onTelegramClick)
    }

    /**
     * The label text is a fixed string set here, and the same view also acts as the tap counter
     * for the hidden screen.
     */
    private fun setVersion(binding: ActivityAboutUsBinding) {
        binding.versionTextView.text = "ExampleApp v5.7.6 GP"
        // Tapping the version label repeatedly opens the hidden debug screen
        binding.versionTextView.setOnClickListener {
            // The check runs before the increment, so the hidden screen opens on the eleventh tap:
            // taps 1 to 10 raise the counter from 0 to 10, and tap 11 finds it equal to 10.
            if (debugDevCounter == 10) {
                // If starting the activity throws, the reset below is skipped and the counter
                // stays at 10, so the next tap tries again; the error is only printed.
                try {
                    openHiddenMenuActivity()
                    Toast.makeText(this@AboutUsActivity, "Welcome to Dev Mode", Toast.LENGTH_SHORT).show()
                    // Resetting means another eleven taps are needed to open the hidden screen
                    // again from this instance.
                    debugDevCounter = 0
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                debugDevCounter++
            }
        }


    }

    private fun openHiddenMenuActivity() {
        // Explicit intent to the debug screen with no extras, started on top of this one.
        val intent = Intent(this@AboutUsActivity, HiddenInfoActivity::class.java)
        startActivity(intent)
    }
}
