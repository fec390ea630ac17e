/*
 * Dispatches clicks in the player bottom sheet by action, all through the view model's
 * musicConnection. Actions 0 and 1 read a post id or an author id from the current media metadata
 * extras, dismiss the sheet and navigate to the entry or subsite. Action 2 toggles play and pause,
 * and 3 and 4 call the media controller. Any other action cycles the playback speed when speed
 * control is on.
 */
package unnamed

import android.view.View
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.ktx.navigateSafe
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.view.dialog.PlayerBottomSheetDialogFragment

class PlayerBottomSheetClickListener(
    val fragment: PlayerBottomSheetDialogFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(button: View) {
        when (action) {
            // The chain yields null when the metadata or its extras are null, and Bundle.getInt
            // returns 0 for a missing key. Together the two checks skip metadata that has no post
            // id.
            0 -> if (fragment.viewModel.musicConnection.mediaMetadata.value?.extras?.getInt("ru.galnelio.POST_ID") != null &&
                fragment.viewModel.musicConnection.mediaMetadata.value?.extras?.getInt("ru.galnelio.POST_ID") != 0
            ) {
                // The sheet is dismissed before navigating, and it is dismissed even when holder
                // is null and no navigation follows.
                fragment.dismiss()

                fragment.holder?.let { dialogHolder ->
                    val postId =
                        fragment.viewModel.musicConnection.mediaMetadata.value?.extras?.getInt("ru.galnelio.POST_ID") as Int
                    dialogHolder.lazy.value?.navigateSafe(
                        GraphsDirections.entry(
                            EntryKey(postId, "")
                        )
                    )
                }
            }
            1 -> if (fragment.viewModel.musicConnection.mediaMetadata.value?.extras?.getInt("ru.galnelio.AUTHOR_ID") != null &&
                fragment.viewModel.musicConnection.mediaMetadata.value?.extras?.getInt("ru.galnelio.AUTHOR_ID") != 0
            ) {
                fragment.dismiss()

                fragment.holder?.let { dialogHolder ->
                    val authorId =
                        fragment.viewModel.musicConnection.mediaMetadata.value?.extras?.getInt("ru.galnelio.AUTHOR_ID") as Int
                    // The author id is used as the subsite id for navigation.
                    dialogHolder.lazy.value?.navigateSafe(GraphsDirections.subsite(authorId))
                }
            }
            2 -> fragment.viewModel.musicConnection.playPause()
            3 -> fragment.viewModel.musicConnection.mediaController?.v0()
            4 -> fragment.viewModel.musicConnection.mediaController?.t0()
            else -> {
                val musicConnection = fragment.viewModel.musicConnection
                if (musicConnection.speedControlEnabled.value as Boolean) {

                    // Cycles the speed 1.0 -> 1.25 -> 1.5 -> 1.0
                    var nextValue = 1.0f

                    val currentValue = musicConnection.playbackSpeed.value
                    // Any speed other than 1.0 or 1.25, e.g. 1.5 or 2.0, falls back to 1.0. The
                    // new speed is sent to the controller, and playbackSpeed is not written here.
                    when (currentValue) {
                        1.0f -> nextValue = 1.25f
                        1.25f -> nextValue = 1.5f
                    }

                    musicConnection.mediaController?.setPlaybackSpeed(nextValue)
                }
            }
        }
    }

}
