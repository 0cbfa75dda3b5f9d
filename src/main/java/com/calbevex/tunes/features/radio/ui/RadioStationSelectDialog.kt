/*
 * A bottom-sheet dialog lists radio station titles, marks the one matching the saved selection,
 * and reports the tapped index to the caller. The constructor inflates the layout, sets an adapter
 * that builds a new row for each position, and wires two click handlers. Tapping a row calls
 * onSelected with its position and then dismisses the dialog, while the cancel button only
 * dismisses.
 */
package com.calbevex.tunes.features.radio.ui

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.calbevex.tunes.R
import com.calbevex.tunes.Settings
import com.calbevex.tunes.customviews.FarsiTextView
import com.google.android.material.bottomsheet.BottomSheetDialog

class RadioStationSelectDialog(
    context: Context,
    private val titles: List<String>,
    private val onSelected: (Int) -> Unit
) : BottomSheetDialog(context) {

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_select_radio_station, null, false)
        setContentView(view)

        val title: AppCompatTextView? = view.findViewById(R.id.dialogTitle)
        val list: ListView? = view.findViewById(R.id.listView)
        val cancel: TextView? = view.findViewById(R.id.cancelButton)

        title?.setText(R.string.select_radio_station_title)

        // The saved title is read once, when the dialog is built, so a later change to it does not
        // restyle rows already shown.
        val selectedTitle = Settings.getSelectedRadioTitle()

        list?.adapter = object : ArrayAdapter<String>(
            context,
            android.R.layout.simple_list_item_1,
            titles
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // convertView is never reused, so every call creates and styles a fresh row.
                val tv = FarsiTextView(context)
                tv.layoutParams = AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT
                )
                // Padding is given in dp and converted to pixels, e.g. 16 at density 2.0 gives 32
                // px horizontally and 12 gives 24 px vertically.
                val padding = (16 * context.resources.displayMetrics.density).toInt()
                tv.setPadding(
                    padding,
                    (12 * context.resources.displayMetrics.density).toInt(),
                    padding,
                    (12 * context.resources.displayMetrics.density).toInt()
                )
                tv.textSize = 14f
                tv.text = titles[position]
                tv.isSingleLine = true
                tv.ellipsize = TextUtils.TruncateAt.END
                // The currently selected station is highlighted in green and bold
                val isSelected = !selectedTitle.isNullOrEmpty() &&
                    selectedTitle == titles[position]
                // A null or empty saved title matches no row, while duplicate titles that equal it
                // are all highlighted.
                tv.setTextColor(if (isSelected) ContextCompat.getColor(context, R.color.green_1) else ContextCompat.getColor(context, R.color.black))
                tv.setTypeface(tv.typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
                return tv
            }
        }

        // position indexes titles in the same order the adapter shows them, so the caller can look
        // the station up directly.
        list?.setOnItemClickListener { _, _, position, _ ->
            onSelected(position)
            dismiss()
        }

        cancel?.setOnClickListener {
            dismiss()
        }
    }
}
