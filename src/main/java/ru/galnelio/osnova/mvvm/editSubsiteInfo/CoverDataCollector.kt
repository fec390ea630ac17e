/*
 * Draws each emitted cover state: the cover view gets the data, and the action button shows edit
 * text and icon when a cover url exists, or add-cover text and icon otherwise.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.feature_subsite.view.CoverView
import ru.galnelio.osnova.R

internal class CoverDataCollector(
    private val fragment: EditSubsiteInfoFragment,
) : FlowCollector<CoverView.Data> {

    override suspend fun emit(value: CoverView.Data) {
        // Needs the fragment's binding to be set, so this collector can only be used while the
        // view exists.
        fragment.binding!!.coverView.bindData(value)
        fragment.binding!!.coverActionView.setText(if (value.url != null) R.string.edit else R.string.CoverAdd)
        fragment.binding!!.coverActionView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (value.url != null) R.drawable.toolbar_btn_edit else R.drawable.toolbar_btn_cover_photo,
            0, 0, 0
        )
    }
}
