/*
 * Mirrors the view model's avatar state onto the edit screen's avatar view, showing a fallback
 * drawable whenever the state is null.
 */
package ru.galnelio.osnova.mvvm.editSubsiteInfo

import coil3.load
import coil3.request.placeholder
import ru.galnelio.osnova.R

internal suspend fun EditSubsiteInfoFragment.observeAvatar() {
    viewModel.avatarState.collect {
        if (it != null) {
            // The binding must stay set while collection runs, because !! throws on null.
            binding!!.avatarEditSubsite.setAvatarAndPlayIfAvailable(it)
        } else {
            binding!!.avatarEditSubsite.apply {
                release()
                // No avatar: show the fallback drawable instead
                imageView.load(R.drawable.ic_avatar_error_22dp) {
                    placeholder(R.drawable.ic_avatar_error_22dp)
                }
            }
        }
    }
}
