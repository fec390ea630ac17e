package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.media3.ui.PlayerControlView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.quasavia.sdk.ui.dialogs.PaymentMirPayFragment
import ru.quasavia.sdk.ui.dialogs.ThreeDsDialogFragment
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentTinkoffAcknowledgeFragment
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.mvvm.fragment.ProfileMoreFragment
import ru.galnelio.osnova.mvvm.fragment.SearchHashtagFragment
import ru.galnelio.osnova.mvvm.fragment.subsiteRules.SubsiteRulesFragment
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountFragment
import ru.galnelio.osnova.mvvm.preference.accountdelete.FreezeUserClickListener
import ru.galnelio.osnova.mvvm.preference.accountdelete.PreferencesAccountDeleteFragment
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.activity.PlayerWebVideoActivity
import ru.galnelio.osnova.view.fragment.PreferencesDevFragment
import ru.galnelio.osnova.view.listitem.SubsiteMiniListItem
import ru.galnelio.osnova.view.listitem.UserWithMenuListItem
import ru.galnelio.osnova.view.listitem.entity.TextCheckEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextCloseIconEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextSwitchEntityListItem
import ru.galnelio.osnova.view.widget.SpoilerView
import ru.galnelio.osnova.view.widget.StateView2
import ru.galnelio.osnova.view.widget.blocks.UnsupportedBlockView
import ru.galnelio.osnova.view.widget.media.PhotoView
import ru.galnelio.osnova.view.widget.preference.PreferenceItemClickable
import ru.galnelio.osnova.view.widget.preference.PreferenceItemGo
import timber.log.Timber

/**
 * Routes a click by action code, and target must be the type that code casts to, or the click
 * throws ClassCastException. Any code outside 0..22 falls to the last branch and casts target to
 * UserWithMenuListItem.
 */
class ClickRouter(val action: Int, val target: Any?) : View.OnClickListener {
    /**
     * Casts target again on each read, so it is valid only for action 2.
     */
    private inline val photoView get() = target as PhotoView

    override fun onClick(view: View) {
        when (action) {
            0 -> PaymentMirPayFragment.d0(target as PaymentMirPayFragment, view)
            1 -> PaymentTinkoffAcknowledgeFragment.onViewClicked(target as PaymentTinkoffAcknowledgeFragment, view)
            2 -> {
                // A clickListener set on the PhotoView replaces all default handling; the block
                // below runs only when it is null.
                photoView.clickListener?.onClick(view) ?: run {
                    val isPlayableEmbed = photoView.mediaItem?.hasPlayableEmbed() ?: false
                    if (isPlayableEmbed) {
                        val ytId = photoView.mediaItem?.extService?.id
                        val extService = photoView.mediaItem?.extService?.name
                        val videoPath = photoView.mediaItem?.extService?.embedLink
                        // Null when the media item or its time is missing.
                        val videoPosition = photoView.mediaItem?.time?.toInt()
                        val vk = extService == "vk"
                        val yt = extService == "youtube"
                        val twitchClip = extService == "twitch-clip"

                        // VK embeds that carry data open the mobile VK video link through the
                        // app's link handler. A VK embed without data falls through to the in-app
                        // web player below.
                        if (vk && photoView.mediaItem?.extService?.data != null) {
                            Main.startMainWithLink(
                                photoView.context,
                                "https://m.vk.com/video" + ytId,
                                true
                            )
                            // Skips the player paths below.
                            return@run
                        }

                        if (yt) {
                            // The stored preference decides between an external intent and the
                            // in-app web player. For id "abc" and time 42 the URL ends with
                            // "watch?v=abc&t=42".
                            val openInApp = (photoView.preferenceStorage as SharedPreferenceStorage).forceYouTubeApp2
                            try {
                                if (openInApp) {
                                    photoView.context.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("http://www.youtube.com/watch?v=$ytId&t=$videoPosition")
                                        )
                                    )
                                } else {
                                    PlayerWebVideoActivity.start(
                                        photoView.context,
                                        ytId,
                                        videoPath,
                                        yt,
                                        twitchClip,
                                        photoView.mediaItem?.thumb?.width,
                                        photoView.mediaItem?.thumb?.height,
                                        videoPosition
                                    )
                                }
                            } catch (ex: Exception) {
                                // If starting the external intent throws, for example when no
                                // activity handles the URL, the in-app player is used instead.
                                PlayerWebVideoActivity.start(
                                    photoView.context,
                                    ytId,
                                    videoPath,
                                    yt,
                                    twitchClip,
                                    photoView.mediaItem?.thumb?.width,
                                    photoView.mediaItem?.thumb?.height,
                                    videoPosition
                                )
                            }
                        } else {
                            // Every other service, including VK without data, uses the in-app web
                            // player.
                            PlayerWebVideoActivity.start(
                                photoView.context,
                                ytId,
                                videoPath,
                                yt,
                                twitchClip,
                                photoView.mediaItem?.thumb?.width,
                                photoView.mediaItem?.thumb?.height,
                                videoPosition
                            )
                        }
                    } else {
                        // Non-playable media opens the gallery with a one-item list holding this
                        // item.
                        val item = GalleryActivity.GalleryItem.fromMediaItem(photoView.mediaItem)
                        val context = photoView.context
                        val intent = Intent(context, GalleryActivity::class.java)
                        intent.putExtras(bundleOf("image" to item, "images" to listOf(item)))
                        // Transition extras are optional. Any failure here is only logged, and the
                        // gallery still opens without them.
                        try {
                            val mediaItem = photoView.mediaItem
                            val imageView = photoView.imageView
                            // Transition extras are only added when the image view carries this tag
                            if (imageView.getTag(2131361805) == true) {
                                // Filled with window coordinates as [x, y].
                                val location = IntArray(2)
                                imageView.getLocationInWindow(location)
                                // Falls back to 0 when the thumb or its size is unknown.
                                val imageWidth = mediaItem?.thumb?.width ?: 0
                                val imageHeight = mediaItem?.thumb?.height ?: 0
                                intent.putExtras(
                                    bundleOf(
                                        "ARG_IMAGE_COVER_URL" to mediaItem?.url,
                                        "ARG_IMAGE_VIEW_SCREEN_LOCATION_X" to location[0],
                                        "ARG_IMAGE_VIEW_SCREEN_LOCATION_Y" to location[1],
                                        "ARG_IMAGE_VIEW_WIDTH" to photoView.width,
                                        "ARG_IMAGE_VIEW_HEIGHT" to photoView.height,
                                        "ARG_IMAGE_VIEW_SCALE_TYPE" to ImageView.ScaleType.FIT_CENTER,
                                        "ARG_IMAGE_WIDTH" to imageWidth,
                                        "ARG_IMAGE_HEIGHT" to imageHeight
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            Timber.Forest.b(e)
                        }
                        context.startActivity(intent)
                    }
                }
            }
            // Passes the negation of the view's current T0, so each click flips it.
            3 -> (target as PlayerControlView).o(!(target as PlayerControlView).T0)
            4 -> (target as PreferenceItemClickable).onClick.invoke(view)
            5 -> (target as PreferenceItemGo).onClick.invoke(view)
            6 -> {
                val fragment = target as PreferencesAccountDeleteFragment
                val freezeListener = FreezeUserClickListener(fragment)
                // Cancels any dialog already shown so the fragment keeps at most one; the
                // reference is replaced once the new dialog is shown.
                fragment.alertDialog?.cancel()
                val builder = MaterialAlertDialogBuilder(fragment.requireContext(), 2132084084)
                builder.e(2132018402)
                builder.b(2132018401)
                val dialog: AlertDialog = builder.c(2132017199, DialogClickListener(3))
                    .d(2132018400, DialogCallbackClickListener(4, freezeListener))
                    .create()
                // Set before show() so the listener fires for this showing.
                dialog.setOnShowListener(DialogShowListener(dialog, fragment, 2))
                dialog.show()
                fragment.alertDialog = dialog
            }
            // Needs the view binding to be present; !! throws if the click arrives after it is
            // cleared.
            7 -> (target as PreferencesAccountFragment).binding!!.recyclerView.o0(0)
            8 -> (target as PreferencesDevFragment).binding!!.scrollView.k(View.FOCUS_UP)
            9 -> (target as ProfileMoreFragment).model.onProfileClicked()
            10 -> {
                val fragment = target as SearchHashtagFragment
                // Clears the query first, then hides the keyboard as a separate step.
                fragment.binding!!.toolbarSearchEditText.setText(null)
                val editText = fragment.binding!!.toolbarSearchEditText
                try {
                    val inputMethodManager =
                        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
                } catch (e: Exception) {
                    // hiding the keyboard is best effort
                }
            }
            // The spoiler hides itself before the optional reveal callback runs.
            11 -> (target as SpoilerView).let {
                it.visibility = View.GONE
                it.onReveal?.invoke()
            }
            12 -> (target as StateView2).onBackPressListener?.invoke()
            // Forwards to another listener; a null target makes this a no-op.
            13 -> (target as View.OnClickListener?)?.onClick(view)
            14 -> (target as SubsiteFragment).viewModel.onAddPostClicked()
            15 -> (target as SubsiteMiniListItem).let { it.listener?.onSubsiteSelected(it.data.id) }
            16 -> (target as SubsiteRulesFragment).binding!!.recyclerView.o0(0)
            17 -> (target as TextCheckEntityListItem).let { it.data.entityListener.onEntityChecked(it.data.text) }
            18 -> (target as TextCloseIconEntityListItem).data.listener.onCloseClick()
            19 -> (target as TextSwitchEntityListItem).let { it.data.listener.onEntityChanged(it.data.entityKey) }
            20 -> ThreeDsDialogFragment.b0(target as ThreeDsDialogFragment, view)
            21 -> ru.galnelio.libs_cloudtips.card.ThreeDsDialogFragment.onViewClicked(
                target as ru.galnelio.libs_cloudtips.card.ThreeDsDialogFragment,
                view
            )
            // blockData must be UnsupportedBlockView.Data, or the cast throws.
            22 -> (target as UnsupportedBlockView).let { it.listener?.onPostClick((it.blockData as UnsupportedBlockView.Data).postId) }
            else -> (target as UserWithMenuListItem).let { it.data.listener.onItemClick(it.data.subsiteId) }
        }
    }
}
