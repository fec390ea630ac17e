/*
 * Ignores each comment settings value and posts an empty fragment result under the
 * "EditSubsiteInfoFragment" key to listeners on the parent fragment manager.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import android.os.Bundle

internal suspend inline fun EditSubsiteInfoFragment.observeCommentSettingsSaved() {
    viewModel.commentSettingsState.collect {
        parentFragmentManager.setFragmentResult(
            "EditSubsiteInfoFragment",
            Bundle(0)
        )
    }
}
