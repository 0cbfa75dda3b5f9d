package com.calbevex.tunes.payment

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.calbevex.tunes.Settings

/**
 * Fills a dialog's gateways row with one radio button per gateway of the country profile
 * (Settings.getGateways). The first one starts selected; each tap selects that gateway alone.
 * Every selection, the first included, is reported with the gateway's key. Returns the number of
 * gateways, 0 when the profile has none.
 */
internal fun fillGateways(layout: LinearLayout, onSelect: (String?) -> Unit): Int {
    layout.removeAllViews()
    val gateways = Settings.getGateways() ?: return 0

    for (gateway in gateways) {
        val button = AppCompatRadioButton(layout.context)
        button.text = gateway.name
        button.setOnClickListener {
            for (i in 0 until layout.childCount) {
                (layout.getChildAt(i) as AppCompatRadioButton).isChecked = layout.getChildAt(i) == button
            }
            onSelect(gateway.key)
        }
        layout.addView(button)
    }

    if (gateways.isNotEmpty()) {
        (layout.getChildAt(0) as AppCompatRadioButton).isChecked = true
        onSelect(gateways[0].key)
    }
    return gateways.size
}
