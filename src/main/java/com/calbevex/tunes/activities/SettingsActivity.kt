/*
 * Shows two user settings and writes each change straight into Settings: the default download
 * quality, chosen in a radio group, and whether push notifications are received, set by a switch.
 * onCreate sends a page-view event with the user's two credit balances, binds the layout, and sets
 * up the toolbar and both controls. Each control first takes the stored value and only then gets
 * its listener, so showing the saved state neither writes it back nor logs an analytics event.
 */
package com.calbevex.tunes.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calbevex.tunes.Attribute
import com.calbevex.tunes.EventHelper
import com.calbevex.tunes.R
import com.calbevex.tunes.SavedUser
import com.calbevex.tunes.Settings
import com.calbevex.tunes.base.BaseActivity
import com.calbevex.tunes.databinding.ActivitySettingsBinding
import com.calbevex.tunes.utils.analytics.Analytics

class SettingsActivity : BaseActivity() {

    lateinit var mBinding: ActivitySettingsBinding
    override fun getScreenName(): String {
        return "page_settings"
    }
    override fun allowAddDrawer(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPageViewAppMetricaEvent()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        setupToolbar()
        setupDownloadQualitySetting()
        setupNotificationSetting()
    }

    private fun sendPageViewAppMetricaEvent() {
        // The two balances are nested as a list under a single UserCreditBalance attribute instead
        // of being sent as two separate attributes.
        val attributes = ArrayList<Attribute>()
        attributes.add(Attribute("Rial", SavedUser.getRialCredit()))
        attributes.add(Attribute("Dollar", SavedUser.getDollarCredit()))
        EventHelper.sendAppMetricaEvent("Settings-PageView", Attribute("UserCreditBalance", attributes))
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar)
        mBinding.backButton.setOnClickListener { finish() }
    }

    private fun setupDownloadQualitySetting() {
        val quality = Settings.getDefaultDownloadQuality()
        // Maps each stored quality to its radio button; the listener below maps the same three ids
        // back to qualities.
        when (quality) {
            Settings.Quality.ASK -> mBinding.qualityRadioGroup.check(R.id.quality_ask)
            Settings.Quality.Q128 -> mBinding.qualityRadioGroup.check(R.id.quality_normal)
            Settings.Quality.Q320 -> mBinding.qualityRadioGroup.check(R.id.quality_best)
        }
        // The listener is attached after check(), so the initial selection does not trigger a save
        // or an event.
        mBinding.qualityRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                R.id.quality_ask -> Settings.setDefaultDownloadQuality(Settings.Quality.ASK)
                R.id.quality_normal -> Settings.setDefaultDownloadQuality(Settings.Quality.Q128)
                R.id.quality_best -> Settings.setDefaultDownloadQuality(Settings.Quality.Q320)
            }
            // The value is read back from Settings, so the event reports what was stored; an id
            // outside the three cases saves nothing and reports the unchanged setting.
            Analytics.sendEvent("Settings", "change_download_quality", Settings.getDefaultDownloadQuality().toString())
        }
    }

    private fun setupNotificationSetting() {
        // The switch is set before its listener exists, so the initial state is not logged or
        // saved a second time.
        mBinding.receivePushSwitch.isChecked = Settings.getReceivePushNotifs()
        mBinding.receivePushSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            Analytics.sendEvent("Settings", "change_notification_receive_status",
                    if (isChecked) "on" else "off")
            Settings.setReceivePushNotifs(isChecked)
        }
    }

    companion object {

        fun showActivity(context: Context) {
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
