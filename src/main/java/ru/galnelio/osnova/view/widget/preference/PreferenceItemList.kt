/*
 * Shows a single-choice list preference. The row displays the chosen entry's label, and a click
 * opens a dialog of all the labels. entries() returns labels in first and stored values in second,
 * indexed in parallel, and selectedIndex links the two. createView reads the stored string under
 * key() to pick the index. onItemChosen writes the chosen value back, updates the summary and
 * fires the change listener.
 */
package ru.galnelio.osnova.view.widget.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import ru.galnelio.dtf.R
import ru.galnelio.osnova.preferences.SharedPreferenceStorage

class PreferenceItemList(
    private val preferenceViewInfo: PreferenceViewInfo,
    private val sharedPreferenceStorage: SharedPreferenceStorage
) : PreferenceItem<String?>(preferenceViewInfo) {

    /**
     * An index into both halves of entries(). It is reset and recomputed in each createView and
     * updated on each choice.
     */
    private var selectedIndex = 0
    private var summaryView: MaterialTextView? = null
    private var dialog: AlertDialog? = null

    private fun onContainerClick(v: View) {
        showDialog(v.context)
    }

    private fun showDialog(context: Context) {
        val dialogBuilder = MaterialAlertDialogBuilder(context, preferenceViewInfo.dialogTheme)

        // If both a title string and a title resource exist, the resource wins, because it is set
        // last.
        if (title() != null)
            dialogBuilder.setTitle(title())

        if (titleResId() != 0)
            dialogBuilder.setTitle(titleResId())

        dialogBuilder.setNegativeButton(R.string.action_cancel, this::onDialogCancel)
        // The dialog opens with the current selectedIndex already checked.
        dialogBuilder.setSingleChoiceItems(entries()?.first, selectedIndex, this::onItemChosen)

        dialog = dialogBuilder.create()
        dialog?.show()
    }

    private fun onDialogCancel(@Suppress("UNUSED_PARAMETER") dialogInterface: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
        dialog?.dismiss()
    }

    private fun onItemChosen(dialogInterface: DialogInterface?, selected: Int) {
        selectedIndex = selected
        // The value is written to storage and the summary is updated even if the value is null.
        // Only the change listener is limited to non-null values.
        val value = entries()?.second?.get(selectedIndex)
        sharedPreferenceStorage.putString(key(), value)
        summaryView?.text = entries()?.first?.get(selectedIndex)
        if (value != null)
            changeListener().invoke()
        dialogInterface?.dismiss()
    }

    @SuppressLint("InflateParams")
    override fun createView(layoutInflater: LayoutInflater): View {
        val view = layoutInflater.inflate(R.layout.widget_preference_clickable, null, false)

        val container = view.findViewById<LinearLayoutCompat>(R.id.container)
        container.setOnClickListener(this::onContainerClick)

        val titleView = view.findViewById<MaterialTextView>(R.id.title)
        if (titleResId() != 0) {
            titleView.setText(titleResId())
        } else if (!title().isNullOrEmpty()) {
            titleView.text = title()
        }

        // Reset first, so a rebuilt view takes its selection from storage rather than from an
        // earlier choice.
        selectedIndex = 0
        val value = sharedPreferenceStorage.getStringPref(key())
        val items = entries()?.first
        if (entries() != null) {
            // If nothing is stored, or there are no labels, the position of defaultValue's string
            // among the values is used. Otherwise the stored value's position is used. If several
            // values match, the last one wins; if none match, index 0 stays. Example: values
            // ["a","b"] with "b" stored gives index 1.
            if (value == null || items.isNullOrEmpty()) {
                if (defaultValue() != null) {
                    items?.let {
                        for (i in it.indices) {
                            if (entries()?.second?.get(i) == defaultValue().toString())
                                selectedIndex = i
                        }
                    }
                }
            } else {
                items?.let {
                    for (i in it.indices) {
                        if (entries()?.second?.get(i) == value)
                            selectedIndex = i
                    }
                }
            }
        }

        summaryView = view.findViewById(R.id.summary)

        // The summary is shown only when entries exist, and it displays the label at
        // selectedIndex.
        if (entries() != null) {
            summaryView?.visibility = View.VISIBLE
            summaryView?.text = entries()?.first?.get(selectedIndex)
        } else {
            summaryView?.visibility = View.GONE
        }

        return view
    }
}
