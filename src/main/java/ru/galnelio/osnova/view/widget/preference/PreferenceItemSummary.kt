/*
 * Builds a static summary row whose text is a string resource with a tinted 14dp home icon drawn
 * over part of it. An ImageSpan covers characters 49 up to 54 (exclusive) of that string, so those
 * five characters are shown as the icon.
 */
package ru.galnelio.osnova.view.widget.preference

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import ru.galnelio.dtf.R
import ru.galnelio.osnova.ktx.dpToPx
import timber.log.Timber

class PreferenceItemSummary : PreferenceItem<Any?>() {

    @SuppressLint("InflateParams")
    override fun createView(layoutInflater: LayoutInflater): View {
        val view = layoutInflater.inflate(R.layout.widget_preference_summary, null, false)

        // If building the styled text fails, the error is logged and the view is still returned
        // with the summary text its layout defines. One such failure is setSpan throwing because
        // the string is shorter than 54 characters.
        try {
            val drawable = AppCompatResources.getDrawable(view.context, R.drawable.osnova_theme_ic_home)
            drawable?.setTint(ContextCompat.getColor(view.context, R.color.osnova_theme_skins_Icon))
            // ImageSpan draws the drawable at its bounds, so they are set here to a 14dp square
            // before the span is created.
            drawable?.setBounds(0, 0, 14.dpToPx(view.context), 14.dpToPx(view.context))

            // If the drawable cannot be loaded, the summary is left as the layout defines it.
            drawable?.let {
                val ssb = SpannableStringBuilder()
                ssb.append(view.resources.getString(R.string.settings_theme_home_summary))
                ssb.setSpan(
                    ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE),
                    49,
                    54,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                view.findViewById<MaterialTextView>(R.id.summaryText).text = ssb
            }

        } catch (e: Exception) {
            Timber.e(e)
        }

        return view
    }
}
