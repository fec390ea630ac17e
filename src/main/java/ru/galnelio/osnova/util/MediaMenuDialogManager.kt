/*
 * Shows a copy, save and share menu for one media item in a fragment and performs the chosen
 * action through MediaManager. show() stores the item's original URL, builds the dialog and wires
 * each entry; save and share either act at once or launch a storage permission request. Each
 * request's callback, registered when the manager is constructed, repeats the action for the
 * stored URL once every permission is granted.
 */
package ru.galnelio.osnova.util

import android.content.Context
import android.os.Build
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.dtf.R
import ru.galnelio.osnova.ktx.showMessage
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.widget.media.MediaItem

class MediaMenuDialogManager(private val fragment: Fragment) {
    /**
     * registerForActivityResult must run before the fragment is created, so this manager has to be
     * constructed during the fragment's initialization or by onCreate, not later in a click
     * handler.
     */
    private val downloadPermissionLauncher = fragment.registerForActivityResult(
        RequestMultiplePermissions(), ::onDownloadPermissionResult
    )
    private val savePermissionLauncher = fragment.registerForActivityResult(
        RequestMultiplePermissions(), ::onSavePermissionResult
    )
    private val sharePermissionLauncher = fragment.registerForActivityResult(
        RequestMultiplePermissions(), ::onSharePermissionResult
    )
    /**
     * URL of the item given to the latest show(); the permission callbacks read it later, so they
     * act on whichever item was shown last.
     */
    private var itemId: String? = null
    private var subPath: String = ""

    /**
     * Reached from onSaveClick for video or audio: downloads only if every requested permission
     * was granted, else shows the storage rationale; an empty result map counts as granted, since
     * all() is true for no entries.
     */
    private fun onSavePermissionResult(results: Map<String, Boolean>) {
        if (results.values.all { it }) {
            MediaManager.downloadMedia(fragment.requireContext(), itemId.toString())
        } else {
            fragment.requireActivity().showRationaleDialog(Permissions.storageRationale())
        }
    }

    /**
     * Reached from onSaveClick for other media; saves the item as an image through the application
     * context under the same all-granted rule.
     */
    private fun onDownloadPermissionResult(results: Map<String, Boolean>) {
        if (results.values.all { it }) {
            MediaManager.saveImage(fragment.requireContext().applicationContext, itemId.toString())
        } else {
            fragment.requireActivity().showRationaleDialog(Permissions.storageRationale())
        }
    }

    private fun onSharePermissionResult(results: Map<String, Boolean>) {
        if (results.values.all { it }) {
            MediaManager.shareImage(fragment.requireActivity(), itemId.toString())
        } else {
            fragment.requireActivity().showRationaleDialog(Permissions.storageRationale())
        }
    }

    /**
     * Dismisses the dialog right after starting the copy, without waiting; MediaManager's callback
     * text is then shown as a message with a link icon.
     */
    private fun onCopyClick(
        context: Context,
        viewToShow: MediaMenuDialogManager,
        dialog: AlertDialog,
        fragment: Fragment,
        view: View
    ) {
        MediaManager.copyUrl(
            context,
            viewToShow.itemId.toString()
        ) {
            fragment.showMessage(
                msg = it,
                icon = R.drawable.osnova_theme_ic_link_copy
            )
        }
        dialog.dismiss()

    }

    private fun onSaveClick(
        isAndroidQ: Boolean,
        isPermsGranted: Boolean,
        context: Context,
        viewToShow: MediaMenuDialogManager,
        subPath: String,
        dialog: AlertDialog,
        view: View
    ) {
        // The first flag holds show()'s isVideoOrAudio. Video or audio is downloaded as a file,
        // other media saved as an image, each after a permission request when the second flag is
        // false.
        if (isAndroidQ && isPermsGranted) {
            MediaManager.downloadMedia(context, viewToShow.itemId.toString())
        } else if (isAndroidQ && !isPermsGranted) {
            viewToShow.savePermissionLauncher.launch(Permissions.storagePermissions)
        } else if (!isAndroidQ && isPermsGranted) {
            MediaManager.saveImage(context.applicationContext, viewToShow.itemId.toString())
        } else if (!isAndroidQ && !isPermsGranted) {
            viewToShow.downloadPermissionLauncher.launch(Permissions.storagePermissions)
        }
        // The dialog closes in every branch, even while a permission prompt is still pending.
        dialog.dismiss()
    }

    private fun onShareClick(
        isPermsGranted: Boolean,
        context: Context,
        viewToShow: MediaMenuDialogManager,
        dialog: AlertDialog,
        view: View
    ) {
        // On API 29 and above shares at once from the fragment's activity; below it asks for
        // storage permissions, and onSharePermissionResult shares once all are granted.
        if (isPermsGranted) {
            MediaManager.shareImage(fragment.requireActivity(), viewToShow.itemId.toString())
        } else {
            viewToShow.sharePermissionLauncher.launch(Permissions.storagePermissions)
        }
        dialog.dismiss()
    }

    fun show(item: MediaItem?, subPath: String) {
        // Items with an external service name get no menu
        if (!item?.extService?.name.isNullOrEmpty()) return

        val context: Context = fragment.requireContext()
        val isVideoOrAudio = LeonardoOsnova.isVideoOrAudio(item?.thumb?.type)
        // True on API 29 (Android Q) and above, with no runtime check; below that, save and share
        // first go through a storage permission request.
        val isPermsGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        this.subPath = subPath
        // Without an address there is nothing to copy, save or share, so no menu is shown.
        this.itemId = item?.originalUrl ?: return

        val contentView = View.inflate(context, R.layout.dialog_media_menu, null)
        val dialogBuilder = MaterialAlertDialogBuilder(context, R.style.osnova_theme_MaterialDialog)
        dialogBuilder.setView(contentView)
        val dialog = dialogBuilder.create()

        // Each of copyText, saveText and shareText must exist in the layout, or the !! throws.
        val copyView = contentView.findViewById<MaterialTextView>(R.id.copyText)!!
        copyView.setCompoundDrawablesWithIntrinsicBounds(
            DrawableHelper.getTintedDrawable(
                context,
                R.drawable.osnova_theme_ic_content_copy,
                R.color.osnova_theme_skins_TextPrimaryDefault
            ), null, null, null
        )
        copyView.setOnClickListener { onCopyClick(context, this, dialog, fragment, it) }

        val saveView = contentView.findViewById<MaterialTextView>(R.id.saveText)!!
        saveView.setCompoundDrawablesWithIntrinsicBounds(
            DrawableHelper.getTintedDrawable(
                context,
                R.drawable.osnova_theme_ic_content_save,
                R.color.osnova_theme_skins_TextPrimaryDefault
            ), null, null, null
        )
        saveView.setOnClickListener {
            onSaveClick(
                isVideoOrAudio,
                isPermsGranted,
                context,
                this,
                subPath,
                dialog,
                it
            )
        }

        val shareView = contentView.findViewById<MaterialTextView>(R.id.shareText)!!
        // Share appears only for video or audio items, by the same test as isVideoOrAudio.
        shareView.visibility = when (LeonardoOsnova.isVideoOrAudio(item?.thumb?.type)) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        shareView.setCompoundDrawablesWithIntrinsicBounds(
            DrawableHelper.getTintedDrawable(
                context,
                R.drawable.osnova_theme_ic_cover_share,
                R.color.osnova_theme_skins_TextPrimaryDefault
            ), null, null, null
        )
        shareView.setOnClickListener { onShareClick(isPermsGranted, context, this, dialog, it) }
        dialog.show()
    }
}
