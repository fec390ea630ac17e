package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import ru.quasavia.sdk.ui.dialogs.PaymentMirPayFragment
import ru.galnelio.core_common.view.snackbar.CustomSnackbar
import ru.galnelio.core_common.view.snackbar.items.SnackbarButtonElement
import ru.galnelio.feature_mediapicker.MediaFolder
import ru.galnelio.feature_mediapicker_impl.MediaPickerFolderMenu
import ru.galnelio.libs_cloudTips.databinding.FragmentPaymentCardBottomBinding
import ru.galnelio.libs_cloudtips.helpers.SbpHelper
import ru.galnelio.libs_cloudtips.ui.activities.tips.adapters.ComponentsAdapter
import ru.galnelio.libs_cloudtips.ui.activities.tips.adapters.PresetsAdapter
import ru.galnelio.libs_cloudtips.ui.activities.tips.adapters.PresetsValueAdapter
import ru.galnelio.libs_cloudtips.ui.activities.tips.adapters.SbpBankListAdapter
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentCardBottomFragment
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentSbpFragment
import ru.galnelio.libs_edit_card.CardActionButton
import ru.galnelio.libs_edit_card.CardNumberEditText
import ru.galnelio.osnova.databinding.DialogAuthEditTextRequestBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.pojo.EmbedEntryPojo
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialog
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialogViewModel
import ru.galnelio.osnova.mvvm.fragment.ProfileMoreFragment
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.widget.blocks.ButtonBlockView
import ru.galnelio.osnova.view.widget.blocks.EmbedBlockView
import ru.galnelio.osnova.view.widget.blocks.MusicButtonBlockView
import ru.galnelio.osnova.view.widget.blocks.NestedEmbedBlockView
import ru.galnelio.osnova.view.widget.blocks.base.BlockData
import ru.galnelio.osnova.view.widget.media.VideoView
import ru.galnelio.osnova.view.widget.messages.FeedSortingMenu
import ru.galnelio.osnova.view.widget.preference.PreferenceItemSwitch
import timber.log.Timber

/**
 * Each branch casts receiver and payload to its own pair of types, so a listener built with
 * objects that don't match its branch throws ClassCastException on the first click. Any branch
 * outside 0..18 falls through to the video case.
 */
class ViewClickHandler(
    val receiver: Any,
    val payload: Any,
    val branch: Int,
) : View.OnClickListener {
    // branch selects which view's click behaviour this listener carries
    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                val binding = this.receiver as DialogAuthEditTextRequestBinding
                val dialog = this.payload as AuthRequestDialog
                // The progress bar is shown and the divider hidden before the confirm event is
                // sent, so the waiting state is visible immediately.
                binding.linearProgressBar.visibility = View.VISIBLE
                binding.divider.visibility = View.GONE
                dialog.viewModel.onEvent(AuthRequestDialogViewModel.Event.OnConfirmClick)
            }
            1 -> {
                val blockView = this.receiver as ButtonBlockView
                val blockData = this.payload as BlockData
                val listener = blockView.listener
                if (listener != null) {
                    // Block data that is not a DBBlockButton throws here. With no listener set,
                    // the click is ignored.
                    listener.onButtonClick((blockData.data as Embeds.DBBlockButton).url)
                }
            }
            2 -> {
                val actionButton = this.receiver as CardActionButton
                val editText = this.payload as CardNumberEditText
                // Only mode 2 reacts to a click. The mode is reset to 0 and the icon cleared
                // first. Then the field is emptied, or restored to its initial value when it has
                // one.
                if (actionButton.mode == 2) {
                    actionButton.mode = 0
                    actionButton.setImageDrawable(null)
                    if (!editText.hasInitialValue) {
                        editText.clearInput()
                        editText.resetState()
                        editText.refreshState()
                    } else {
                        editText.restoreValue(editText.initialValue)
                    }
                }
            }
            3 -> ComponentsAdapter.ViewHolder.onItemClick(
                this.receiver as ComponentsAdapter.ViewHolder,
                this.payload as ComponentsAdapter,
                view,
            )
            4 -> {
                val blockView = this.receiver as EmbedBlockView
                val embed = this.payload as EmbedEntryPojo
                val listener = blockView.listener
                if (listener != null) {
                    listener.onOriginalEntryClick(embed.originalId)
                }
            }
            5 -> (this.receiver as EntryFeedFooterListItem.Listener).onDeleteClick((this.payload as EntryPojoMini).id)
            6 -> {
                val menu = this.receiver as FeedSortingMenu
                val menuItem = this.payload as FeedSortingMenu.MenuItem
                val clickListener = menu.listener
                // The selected position is the menu item's id, not its index in the list.
                val position = menuItem.id
                // The view is updated before the listener is told. The popup is dismissed last,
                // and only when one exists.
                clickListener.view.setCurrentPosition(position)
                val listener = clickListener.listener
                if (listener != null) {
                    listener.onPositionSelected(position)
                }
                val popup = menu.popupWindow
                if (popup != null) {
                    popup.dismiss()
                }
            }
            7 -> MediaPickerFolderMenu.MenuAdapter.ViewHolder.onFolderClick(
                this.receiver as MediaPickerFolderMenu,
                this.payload as MediaFolder,
                view,
            )
            8 -> {
                val blockView = this.receiver as MusicButtonBlockView
                val blockData = this.payload as BlockData
                val listener = blockView.listener
                if (listener != null) {
                    listener.onButtonClick((blockData.data as Embeds.DBBlockUniversal).url)
                }
            }
            9 -> {
                val blockView = this.receiver as NestedEmbedBlockView
                val embed = this.payload as EmbedEntryPojo
                val listener = blockView.listener
                if (listener != null) {
                    listener.onOriginalEntryClick(embed.originalId)
                }
            }
            10 -> PaymentCardBottomFragment.onButtonClick(this.receiver as FragmentPaymentCardBottomBinding, this.payload as PaymentCardBottomFragment, view)
            11 -> PaymentMirPayFragment.c0(this.receiver as PaymentMirPayFragment.IPaymentMirPayFragment, this.payload as PaymentMirPayFragment, view)
            12 -> PaymentSbpFragment.onBankSelected(this.receiver as PaymentSbpFragment, this.payload as SbpHelper.SbpBank, view)
            13 -> {
                val switchView = this.receiver as SwitchCompat
                val item = this.payload as PreferenceItemSwitch
                // Toggling before the callback runs lets the callback see the new checked state.
                switchView.toggle()
                item.onClick.invoke(view)
            }
            14 -> PresetsAdapter.ViewHolder.onPresetClick(this.receiver as PresetsAdapter.ViewHolder, this.payload as PresetsAdapter, view)
            15 -> PresetsValueAdapter.ViewHolder.onPresetValueClick(this.receiver as PresetsValueAdapter.ViewHolder, this.payload as PresetsValueAdapter, view)
            16 -> {
                val subsite = this.receiver as DBSubsite
                val fragment = this.payload as ProfileMoreFragment
                // A subsite without a badge ignores the click.
                val badgeId = subsite.badgeId
                if (badgeId != null) {
                    fragment.model.onBadgeClick(badgeId)
                }
            }
            17 -> SbpBankListAdapter.ViewHolder.onBankClick(this.receiver as SbpBankListAdapter, this.payload as SbpBankListAdapter.ViewHolder, view)
            18 -> {
                val element = this.receiver as SnackbarButtonElement
                val snackbar = this.payload as CustomSnackbar
                val onClick = element.data.listener
                // The button's own listener runs before any dismissal. The snackbar is still
                // dismissed when onClickDismiss is true, even if no listener is set.
                if (onClick != null) {
                    onClick.invoke(view)
                }
                if (element.data.onClickDismiss) {
                    snackbar.a(3)
                }
            }
            else -> {
                val videoView = this.receiver as VideoView
                val context = this.payload as Context
                val clickListener = videoView.clickListener
                // A custom click listener replaces the default gallery launch entirely.
                if (clickListener != null) {
                    clickListener.onClick(view)
                } else {
                    val videoMediaItem = videoView.videoMediaItem
                    val item = GalleryActivity.GalleryItem.Companion.fromMediaItem(videoMediaItem)
                    // The gallery receives a one-item list, and the same item is also passed as
                    // "image".
                    val images = listOf(item)
                    val intent = Intent(context, GalleryActivity::class.java)
                    intent.putExtras(bundleOf("image" to item, "images" to images))
                    // The transition extras are optional. Any exception while collecting them is
                    // logged, and the gallery still opens without them.
                    try {
                        val mediaItem = videoView.mediaItem
                        val imageView = videoView.imageView
                        // Extras are added only when the tag is exactly true. A missing or
                        // non-Boolean tag skips them.
                        if (imageView.getTag(R.id.view_tag_use_shared_transition) as? Boolean == true) {
                            val loc = IntArray(2)
                            // getLocationInWindow fills loc with x at index 0 and y at index 1,
                            // relative to the window.
                            imageView.getLocationInWindow(loc)
                            val spreadedExtras = bundleOf(
                                "ARG_IMAGE_COVER_URL" to mediaItem?.coverUrl,
                                "ARG_IMAGE_VIEW_SCREEN_LOCATION_X" to loc[0],
                                "ARG_IMAGE_VIEW_SCREEN_LOCATION_Y" to loc[1],
                                "ARG_IMAGE_VIEW_WIDTH" to videoView.width,
                                "ARG_IMAGE_VIEW_HEIGHT" to videoView.height,
                                "ARG_IMAGE_VIEW_SCALE_TYPE" to ImageView.ScaleType.FIT_CENTER,
                                "ARG_IMAGE_WIDTH" to (mediaItem?.thumb?.width ?: 0),
                                "ARG_IMAGE_HEIGHT" to (mediaItem?.thumb?.height ?: 0),
                            )
                            intent.putExtras(spreadedExtras)
                        }
                    } catch (e: Exception) {
                        Timber.a.b(e)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }
}
