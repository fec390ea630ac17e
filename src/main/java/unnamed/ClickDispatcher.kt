package unnamed

import android.content.Intent
import android.view.View

import ru.galnelio.core_utils.vibration.vibrate
import ru.galnelio.feature_badges_impl.listitem.BadgeListItem
import ru.galnelio.feature_mediapicker_impl.listitem.MediaPickerCameraListItem
import ru.galnelio.feature_mediapicker_impl.listitem.MediaPickerListItem
import ru.galnelio.feature_subsite.view.CoverView
import ru.galnelio.libs_cloudtips.ui.activities.tips.adapters.CardListAdapter
import ru.galnelio.libs_edit_card.EditCard
import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.showToast
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialog
import ru.galnelio.osnova.mvvm.auth.dialogs.authRequest.AuthRequestDialogViewModel
import ru.galnelio.osnova.mvvm.auth.screens.emailSent.EmailSentFragment
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.fragment.OsnovaPreferencesFragment
import ru.galnelio.osnova.view.listitem.ActionTextListItem
import ru.galnelio.osnova.view.listitem.AppAboutListItem
import ru.galnelio.osnova.view.listitem.AppIconListItem
import ru.galnelio.osnova.view.listitem.CommentProfileFooterListItem
import ru.galnelio.osnova.view.listitem.CommentProfileHeaderListItem
import ru.galnelio.osnova.view.listitem.EntryNewsFooterListItem
import ru.galnelio.osnova.view.listitem.EntryNewsItemListItem
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem
import ru.galnelio.osnova.view.listitem.FileListItem
import ru.galnelio.osnova.view.listitem.FilterListItem
import ru.galnelio.osnova.view.listitem.InfoTextListItem
import ru.galnelio.osnova.view.listitem.InfoTitleEditListItem
import ru.galnelio.osnova.view.listitem.comment.view.CommentFooterView
import ru.galnelio.osnova.view.listitem.comment.view.CommentHeaderView
import ru.galnelio.osnova.view.listitem.comment.view.CommentMoreView
import ru.galnelio.osnova.view.listitem.entry.screen.EntryBottomListItem
import ru.galnelio.osnova.view.widget.InAppNotification
import ru.galnelio.osnova.view.widget.media.MediaView
import ru.galnelio.osnova.view.widget.notification.ToastBottomMargin

// Routes a click to the action selected by [kind] on the given [target].
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : View.OnClickListener {
    /**
     * The target must have the type cast in the branch for its kind, or the cast throws
     * ClassCastException. Kinds not listed treat the target as a function of the view.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as ActionTextListItem).data.onClick.invoke()
            }
            1 -> {
                (target as AppAboutListItem).listener.onVersionClicked()
            }
            2 -> {
                val item = target as AppIconListItem
                item.listener.onClicked(item.data.id)
            }
            3 -> {
                // The cancel event reaches the view model before the dialog is dismissed.
                val dialog = target as AuthRequestDialog
                dialog.viewModel.onEvent(
                    AuthRequestDialogViewModel.Event.OnCancel.WithButton
                )
                dialog.dismiss()
            }
            4 -> {
                val item = target as BadgeListItem
                // The listener is optional, so without one the click does nothing.
                item.listener?.onBadgeClicked(item.badge)
            }
            5 -> {
                CardListAdapter.ViewHolder.focusCvcField(target as EditCard, view)
            }
            6 -> {
                (target as CommentFooterView).listener?.onCommentClick()
            }
            7 -> {
                (target as CommentHeaderView).listener?.onBadgeClick()
            }
            8 -> {
                val moreView = target as CommentMoreView
                // This throws if the click arrives with a null view. The vibration fires before
                // the listener runs.
                view!!.vibrate()
                moreView.listener?.onMoreClick()
            }
            9 -> {
                CommentProfileFooterListItem.ViewHolder.dispatchClick(
                    target as CommentProfileFooterListItem.ViewHolder,
                    view
                )
            }
            10 -> {
                val item = target as CommentProfileHeaderListItem
                // A missing author id is passed on as 0.
                item.listener?.onAuthorClick(item.comment.authorId ?: 0)
            }
            11 -> {
                // The cover listener is read, but no click is dispatched to it
                (target as CoverView).listener
            }
            12 -> {
                val fragment = target as EmailSentFragment
                // Any Throwable from starting the email app, such as ActivityNotFoundException
                // when no app handles the email category, is replaced by a toast asking the user
                // to check their email.
                try {
                    val emailIntent = Intent(Intent.ACTION_MAIN)
                    emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL)
                    fragment.startActivity(emailIntent)
                } catch (exception: Throwable) {
                    fragment.showToast(
                        text = fragment.getString(R.string.popup_check_email),
                        bottomMargin = ToastBottomMargin.WithoutBottomMenu
                    )
                }
            }
            13 -> {
                (target as EntryBottomListItem).data.listener.onCommentsClick()
            }
            14 -> {
                (target as EntryNewsFooterListItem).listener?.loadMoreNews()
            }
            15 -> {
                val item = target as EntryNewsItemListItem
                val entry = item.entry
                // The entry is opened by its id and in-app tag name, with no extra action and a
                // null third argument.
                item.listener?.onEntryClick(
                    EntryObject(
                        EntryKey(entry.id, entry.inAppTagName),
                        Action.NONE,
                        null
                    )
                )
            }
            16 -> {
                (target as ErrorRetryListItem).listener?.onRetry()
            }
            17 -> {
                val item = target as FileListItem
                item.listener?.onAction(item.fileData.file)
            }
            18 -> {
                target as FilterListItem
            }
            19 -> {
                (target as GalleryActivity).onBackPressed()
            }
            20 -> {
                (target as InAppNotification).notificationView.dismiss()
            }
            21 -> {
                target as InfoTextListItem
            }
            22 -> {
                target as InfoTitleEditListItem
            }
            // Kinds 23 and 24 run the same callback.
            23 -> {
                (target as LceViewCallback).invoke()
            }
            24 -> {
                (target as LceViewCallback).invoke()
            }
            25 -> {
                (target as MediaPickerCameraListItem).listener.onClick()
            }
            26 -> {
                val item = target as MediaPickerListItem
                item.listener.onClick(item.data.mediaItem)
            }
            27 -> {
                val mediaView = target as MediaView
                mediaView.mediaClickListener?.onClick(mediaView)
            }
            28 -> {
                (target as OsnovaPreferencesFragment).binding!!.scrollView.fullScroll(View.FOCUS_UP)
            }
            else -> {
                // Unchecked cast. The target must accept the clicked view as its single argument,
                // and the view must not be null.
                @Suppress("UNCHECKED_CAST")
                (target as Function1<View, Any?>).invoke(view!!)
            }
        }
    }
}
