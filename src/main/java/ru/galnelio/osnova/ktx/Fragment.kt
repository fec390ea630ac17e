/*
 * Adds Fragment helpers for back handling, link action sheets and in-app toasts. Back callbacks go
 * through the activity's OnBackPressedDispatcher, and by default call navigateUpOrFinish. That
 * switches the bottom navigation tab at root entries, otherwise navigates up and finishes the
 * activity when nothing is left to pop. showLinkActions builds a bottom sheet that has the link
 * text and open, copy and share actions, while the toast helpers act only inside an
 * OsnovaActivity.
 */
package ru.galnelio.osnova.ktx

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.TextUtils

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.dialog.OsnovaBottomSheetDialogFragment
import ru.galnelio.osnova.view.listitem.ActionTextListItem
import ru.galnelio.osnova.view.widget.navigation.findBottomNavBarNavigation
import ru.galnelio.osnova.view.widget.navigation.isRootEntry
import ru.galnelio.osnova.view.widget.notification.ToastBottomMargin

/**
 * The callback is bound to the given fragment's lifecycle, so it is active only while that
 * fragment is at least started and is removed when it is destroyed; the default action also
 * navigates from that fragment.
 */
fun Fragment.addBackPressedCallback(handler: (() -> Unit)? = null, fragment: Fragment = this) {
    requireActivity().onBackPressedDispatcher.addCallback(fragment) {
        // Without a handler, back navigates up or closes the activity (see navigateUpOrFinish).
        if (handler != null) handler() else fragment.navigateUpOrFinish()
    }
}

fun Fragment.addBackPressedCloseHandler() {
    requireActivity().onBackPressedDispatcher.addCallback(this) {
        navigateUpOrFinish()
    }
}

// Method to navigate up and definitely handle the case where you need to close the application
fun Fragment.navigateUpOrFinish() {
    val navController = findNavController()
    try {
        // When isRootEntry holds for both the previous and the current entry, back re-selects the
        // bottom navigation tab of the current destination instead of popping.
        if (navController.isRootEntry(navController.previousBackStackEntry) &&
            navController.isRootEntry(navController.currentBackStackEntry)) {
            findBottomNavBarNavigation(this).run {
                navController.currentBackStackEntry!!.destination.id.run {
                    selectTabById(this, null)
                }
            }
        } else if (!navController.navigateUp()) {
            activity?.finish()
        }
    } catch (ignored: IllegalStateException) { }
}

fun Fragment.showLinkActions(link: Hyperlink) {
    // Empty URLs and anchors get no action sheet.
    if (link.url.isEmpty() || link is Hyperlink.Anchor) {
        return
    }

    val bottomSheetDialogFragment = OsnovaBottomSheetDialogFragment()

    // Only the label of the primary action varies by link type; its click opens link.url in every
    // case.
    val linkActionStringId = when (link) {
        is Hyperlink.Hashtag -> R.string.controlsActionCopyTag
        is Hyperlink.Email -> R.string.controlsActionEmail
        else -> R.string.commonActionOpen
    }

    val title = when (link) {
        is Hyperlink.Anchor, is Hyperlink.Email, is Hyperlink.Mention, is Hyperlink.WebUrl -> link.url
        is Hyperlink.Hashtag -> link.hashtag
    }

    with (bottomSheetDialogFragment) {
        // The first item shows the link as secondary-colored text with no click action, ellipsized
        // in the middle so both ends of a long URL stay visible.
        addActionItem(
            ActionTextListItem(
                ActionTextListItem.Data(text = title, textColorRes = R.color.textSecondary, titleEllipsize = TextUtils.TruncateAt.MIDDLE)
            )
        )

        addActionItem(
            ActionTextListItem(
                ActionTextListItem.Data(onClick = {
                    openLinkRespectingSettings(this@showLinkActions.requireContext(), link.url)
                    bottomSheetDialogFragment.dismiss()
                }, textRes = linkActionStringId)
            )
        )
        addActionItem(
            ActionTextListItem(
                ActionTextListItem.Data(onClick = {
                    val clipboard = this@showLinkActions.requireContext().getSystemService(ClipboardManager::class.java)
                    clipboard?.setPrimaryClip(ClipData.newPlainText(null, link.url))
                    bottomSheetDialogFragment.dismiss()
                }, textRes = R.string.commonActionCopy)
            )
        )
        addActionItem(
            ActionTextListItem(
                ActionTextListItem.Data(onClick = {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, link.url)
                    }
                    this@showLinkActions.startActivity(Intent.createChooser(shareIntent, null))
                    bottomSheetDialogFragment.dismiss()
                }, textRes = R.string.controlsActionShare)
            )
        )
    }
    val fragmentManager = parentFragmentManager
    // The tag joins the sheet's current tag with the host fragment's canonical class name.
    val tag = "${bottomSheetDialogFragment.tag}${this::class.java.canonicalName}"
    bottomSheetDialogFragment.show(fragmentManager, tag)
}

fun Fragment.showToast(message: String?, bottomMargin: ToastBottomMargin = ToastBottomMargin.WithBottomMenu) {
    (activity as? OsnovaActivity)?.run {
        showInAppToast(message = message, iconRes = 0, bottomMargin = bottomMargin)
    }
}

/**
 * Shows msg (a String, a string resource id or a Throwable) as an in-app toast above the bottom
 * menu, with the icon when it is not 0. Shows nothing unless the fragment is hosted in an
 * OsnovaActivity.
 */
fun Fragment.showMessage(msg: Any?, icon: Int = 0) {
    (activity as? OsnovaActivity)?.showInAppToast(message = msg, iconRes = icon, bottomMargin = ToastBottomMargin.WithBottomMenu)
}
