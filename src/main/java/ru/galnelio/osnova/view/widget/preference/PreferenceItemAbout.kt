/*
 * Renders the About preference row. It inflates a fixed layout and fills the title through a
 * format string with the app name and fixed version values. The summary is a fixed timestamp
 * formatted by DateHelper. A long press anywhere on the row gives haptic feedback and passes the
 * view to the onLongClick callback from preferenceViewInfo.
 */
package ru.galnelio.osnova.view.widget.preference

import android.annotation.SuppressLint
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.textview.MaterialTextView
import java.util.Date
import ru.galnelio.dtf.R
import ru.galnelio.osnova.util.helper.DateHelper

class PreferenceItemAbout(
    private val preferenceViewInfo: PreferenceViewInfo
) : PreferenceItem<Any?>(preferenceViewInfo) {

    /**
     * Haptic feedback plays first. The delegate then runs and the long press is always
     * consumed.
     */
    private fun onLongClick(v: View): Boolean {
        // Enabled explicitly so that performHapticFeedback is not skipped on a view whose haptics
        // are turned off.
        v.isHapticFeedbackEnabled = true
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        preferenceViewInfo.onLongClick.invoke(v)
        return true
    }

    @SuppressLint("InflateParams")
    override fun createView(layoutInflater: LayoutInflater): View {
        val view = layoutInflater.inflate(R.layout.widget_preference_about, null, false)

        view.setOnLongClickListener(this::onLongClick)

        val appName = view.context.getString(R.string.app_name)
        // Date(...).time gives back the same millisecond value, so formatDate receives the
        // constant itself.
        val date = DateHelper(view.context).formatDate(Date(1642520702325L).time)

        // The format arguments are filled in order: the app name, then the string value, then the
        // integer.
        view.findViewById<MaterialTextView>(R.id.titleText).text = String.format(view.context.getString(R.string.about_app_name), appName, "3.8.4", 457)
        view.findViewById<MaterialTextView>(R.id.summaryText).text = String.format(view.context.getString(R.string.about_date), date)

        return view
    }
}
