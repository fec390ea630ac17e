/*
 * Shows a bottom sheet with a three-column grid of media from a provider and lets the user pick
 * one item, take a new photo or open the system media picker. The provider's item and folder flows
 * are collected while the view is started. Each emission is either shown whole with a camera tile
 * in front, or narrowed to the selected folder. Every selection path ends in onContentSelected,
 * which passes the uri to the listener and dismisses the sheet.
 */
package ru.galnelio.feature_mediapicker_impl

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.BaseBSDF
import ru.galnelio.core_recyclerview.adapter.SimpleListAdapter
import ru.galnelio.core_recyclerview.adapter.SimpleListAdapter.Companion.submitList
import ru.galnelio.core_utils.file.ktx.createImageUri
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.feature_mediapicker.MediaFolder
import ru.galnelio.feature_mediapicker.MediaItem
import ru.galnelio.feature_mediapicker.MediaPickerListener
import ru.galnelio.feature_mediapicker.MediaPickerProvider
import ru.galnelio.feature_mediapicker_impl.databinding.DialogFragmentMediaPickerBinding
import ru.galnelio.feature_mediapicker_impl.listitem.MediaPickerCameraListItem
import ru.galnelio.feature_mediapicker_impl.listitem.MediaPickerListItem
import unnamed.MediaPickerFolderClickListener

/**
 * The provider given here is copied into the view model in onViewCreated. If the fragment is
 * recreated with the default null, the view model keeps the earlier provider.
 */
class MediaPickerBottomSheetDialogFragment(
    private val provider: MediaPickerProvider? = null
) : BaseBSDF() {

    companion object {
        /**
         * Built-in folders with fixed ids; selectedFolder is compared against allFolder to decide
         * whether the camera tile is shown.
         */
        val allFolder = MediaFolder(-1, folderResId = R.string.labelAllMedia)
        val recentFolder = MediaFolder(-2, folderResId = R.string.labelRecentMedia)
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: DialogFragmentMediaPickerBinding? = null

    private val viewModel by viewModels<MediaPickerViewModel>()
    private val spanCount = 3
    val adapter by lazy { SimpleListAdapter() }
    /**
     * Each tap creates a fresh target uri and stores it before launching, so the result callback
     * can read it.
     */
    internal val cameraItem = MediaPickerCameraListItem {
        pendingPhotoUri = requireContext().createImageUri()
        takePictureLauncher.launch(pendingPhotoUri)
    }

    private var selectedCount = 0
    private var pendingCount = 0
    /**
     * Reset to allFolder in show, so each opening starts on the full list with the camera tile.
     */
    var selectedFolder = allFolder
    var listener: MediaPickerListener? = null
    var mediaItems = emptyList<MediaItem>()
    var folders = emptyList<MediaFolder>()

    /**
     * Each media item becomes a grid tile whose click sends its uri to onContentSelected.
     */
    internal fun createListItems(list: List<MediaItem>) =
        list.map {
            MediaPickerListItem(MediaPickerListItem.Data(it)) { item ->
                onContentSelected(item.uri)
            }
        }

    /**
     * Keeps only items whose folderId equals the selected folder's id and adds no camera tile; for
     * example, items in folders 5, 5 and 7 with folder 5 selected give two tiles.
     */
    fun applyFolderFilter() {
        val items = mediaItems.filter { it.folderId == selectedFolder.id }
        val listItems = createListItems(items)
        adapter.submitList(listItems)
    }

    override fun getTheme() = R.style.MediaPicker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            // Turns off decor fitting and passes insets through unchanged so the sheet can draw
            // under the system bars.
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
                findViewById<View>(R.id.containerView)?.run {
                    fitsSystemWindows = false
                    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                        insets
                    }
                }
                findViewById<View>(R.id.topCover)?.run {
                    fitsSystemWindows = false
                }
            }
        }.apply {
            // Animates the sheet sliding down when dismissed.
            dismissWithAnimation = true
            setOnShowListener {

            }
        }
        isCancelable = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_fragment_media_picker, container, false)
        binding = DialogFragmentMediaPickerBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        (viewModel.provider as MediaPickerProviderImpl?)?.run {
            updateAllMedia()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        provider?.let { viewModel.provider = it }

        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            insets
        }
        // Card width is screen width plus 10dp, so at density 3 a 1080px screen gives 1110px.
        binding!!.card.layoutParams = binding!!.card.layoutParams.apply {
            width = view.context.resources.displayMetrics.widthPixels + 10.dpToPxInt(view.context)
        }
        // Both header cards use the same listener type, differing only in the number passed.
        binding!!.header.firstCard.setOnClickListener {
            MediaPickerFolderClickListener(this, 1).onClick(it)
        }
        binding!!.header.secondCard.setOnClickListener {
            MediaPickerFolderClickListener(this, 0).onClick(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled on stop and restarted on start; the two children run side
            // by side.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    (viewModel.provider as MediaPickerProviderImpl?)?.itemsFlow?.collectLatest {
                        mediaItems = it
                        // The "all media" folder shows the camera tile before the media
                        if (selectedFolder == allFolder) {
                            val list = createListItems(mediaItems)
                            // The camera tile always comes first in the all-media view.
                            adapter.submitList(listOf(cameraItem) + list)
                        } else {
                            applyFolderFilter()
                        }
                    }
                }
                launch {
                    (viewModel.provider as MediaPickerProviderImpl?)?.foldersFlow?.collectLatest {
                        folders = it
                    }
                }
            }
        }
    }

    /**
     * The camera writes the photo to this uri; it is handed on only when the shot succeeds.
     */
    private var pendingPhotoUri: Uri = Uri.EMPTY
    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is started. A failed or cancelled shot selects nothing.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) onContentSelected(pendingPhotoUri)
    }
    /**
     * A null uri means the user closed the picker without choosing.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { onContentSelected(it) }
    }

    /**
     * Opens the system media picker; its choice goes to the listener like a grid item.
     */
    fun openGallery() {
        pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }

    /**
     * Every selection path ends here: the listener is told, then the sheet closes.
     */
    private fun onContentSelected(uri: Uri) {
        listener?.onContentSelected(uri)
        dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Resetting before showing keeps a reused instance from reopening on an earlier folder.
        selectedFolder = allFolder
        super.show(manager, tag)
    }
}
