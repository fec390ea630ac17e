/*
 * Turns each edit of the description field into an update action on the fragment's view model
 * data, then refreshes the approve state. Only afterTextChanged does any work.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import android.text.Editable
import android.text.TextWatcher
import ru.galnelio.core_common.models.UpdateAction
import ru.galnelio.core_common.models.ktx.toResolvedValue

internal class DescriptionTextWatcher(
    private val fragment: EditSubsiteInfoFragment
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) { }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) { }

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.run {
            // Unchanged text keeps the original value, blank text deletes it
            editableData = editableData?.copy(
                description = when {
                    // The comparison is made before trimming, so "abc " against an original "abc"
                    // counts as a change and gives Modify("abc").
                    s?.toString() == initialData?.description?.toResolvedValue() -> {
                        UpdateAction.Preserve(s?.toString().orEmpty())
                    }
                    !s.isNullOrBlank() -> {
                        UpdateAction.Modify(s.trim().toString())
                    }
                    else -> {
                        UpdateAction.Delete
                    }
                }
            )
            // If editableData is null, no copy is made and it stays null, but this still runs.
            updateApproveState()
        }
    }
}
