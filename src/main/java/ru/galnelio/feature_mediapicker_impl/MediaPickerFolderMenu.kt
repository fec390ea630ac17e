/*
 * Shows a popup list of media folders for the picker bottom sheet and applies the chosen folder
 * back onto that sheet. Each row is one text view. A tap goes through the row's holder, which
 * writes the selection, the header title and the list contents directly into the host fragment,
 * then dismisses the popup held in popupWindow.
 */
package ru.galnelio.feature_mediapicker_impl

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import java.util.Locale

import ru.galnelio.core_recyclerview.adapter.SimpleListAdapter.Companion.submitList
import ru.galnelio.feature_mediapicker.MediaFolder
import ru.galnelio.feature_mediapicker_impl.databinding.ListitemMediaPickerMenuBinding


class MediaPickerFolderMenu(
    private val anchor: View,
    point: Point,
    list: List<MediaFolder>,
    private val host: MediaPickerBottomSheetDialogFragment,
) {
    inner class MenuAdapter(
        private val folders: List<MediaFolder>,
    ) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ListitemMediaPickerMenuBinding) : RecyclerView.ViewHolder(binding.primaryText) {
            /**
             * The title comes from the resource id when one is set, otherwise from the literal
             * name. The popup is dismissed on every branch, and a null popupWindow makes that call
             * do nothing.
             */
            private fun onFolderClick(menu: MediaPickerFolderMenu, folder: MediaFolder, view: View) {
                val fragment = menu.host
                val title = folder.folderResId?.let { fragment.requireContext().getString(it) } ?: folder.folderName
                if (folder != MediaPickerBottomSheetDialogFragment.allFolder) {
                    // The recent entry filters nothing; it hands off to the system gallery, and the
                    // sheet closes once the gallery returns a choice.
                    if (folder == MediaPickerBottomSheetDialogFragment.recentFolder) {
                        // Открываем системный выбор медиа
                        fragment.openGallery()
                    } else {
                        fragment.selectedFolder = folder
                        fragment.binding!!.header.titleText.text = title
                        fragment.applyFolderFilter()
                    }
                } else {
                    fragment.selectedFolder = folder
                    fragment.binding!!.header.titleText.text = title
                    // The all entry does not call applyFolderFilter; it resubmits the camera item
                    // followed by rows built from every media item.
                    val filtered = (listOf(fragment.cameraItem) + fragment.createListItems(fragment.mediaItems))
                    fragment.adapter.submitList(filtered)
                }
                menu.popupWindow?.dismiss()
            }

            fun bind(folder: MediaFolder) {
                // Labels are capitalised with Locale.ROOT, so camera becomes Camera. A null label
                // stays null and shows as empty text.
                val text = folder.folderResId?.let { binding.secondaryText.context.getString(it) } ?: folder.folderName
                binding.secondaryText.text = text?.replaceFirstChar {
                    it.uppercase(Locale.ROOT)
                }
                // Each bind replaces the listener, so a recycled row always reports the folder it
                // currently shows.
                binding.secondaryText.setOnClickListener { onFolderClick(this@MediaPickerFolderMenu, folder, it) }
            }
        }
        override fun getItemCount(): Int {
            return folders.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(folders[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_media_picker_menu, parent, false) as MaterialTextView
            // Both binding arguments receive the same inflated text view, so the holder's item
            // view and the label it fills are one widget.
            val binding = ListitemMediaPickerMenuBinding(view, view)
            return ViewHolder(binding)
        }
    }
    /**
     * These start null and nothing in this class assigns them, so popupWindow must be set
     * elsewhere for dismissal to close anything.
     */
    var popupWindow: PopupWindow? = null
    var adapter: MenuAdapter? = null
    var frameLayout: FrameLayout? = null
}
