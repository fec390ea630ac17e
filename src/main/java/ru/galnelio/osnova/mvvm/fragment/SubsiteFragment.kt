/*
 * Shows one subsite's profile screen. It has a collapsing header with the cover and avatar,
 * buttons for subscribing, messenger and notifications, a write block, and a tabbed pager of child
 * fragments. SubsiteModel LiveData feeds onSubsiteChanged, which calls bindSubsite to rebuild the
 * whole header from a DBSubsite, and user actions go back to the model through subscribe,
 * toggleNotifications, ignore, fileUpload and removeCover. The AppBarLayout offset listener fades
 * the expanded buttons against the compact toolbar and updates the title, the pull-to-refresh flag
 * and the toolbar state. Changing an image runs as a chain: a bottom sheet item asks for a
 * permission, the grant handler sets model.imageType and opens the picker or camera, and the
 * result becomes a File passed to fileUpload.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.common.R as CommonR
import ru.galnelio.osnova.databinding.FragmentSubsiteBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.pojo.SubsiteEditorPojo
import ru.galnelio.osnova.ktx.assistedViewModels
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.dpToPxFloat
import ru.galnelio.osnova.ktx.getCreatedImage
import ru.galnelio.osnova.ktx.launchAndRepeatWithViewLifecycle
import ru.galnelio.osnova.ktx.pluralize
import ru.galnelio.osnova.ktx.setDarkNavigationBar
import ru.galnelio.osnova.ktx.setDarkStatusBar
import ru.galnelio.osnova.ktx.setScoreColor
import ru.galnelio.osnova.ktx.setSignedNumber
import ru.galnelio.osnova.ktx.showFragmentToastMessage
import ru.galnelio.osnova.ktx.startSubsiteEditor
import ru.galnelio.osnova.ktx.toFile
import ru.galnelio.osnova.ktx.toast
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.BaseViewModel.NetworkState.Status
import ru.galnelio.osnova.mvvm.ext.SubsiteFragmentsAdapter
import ru.galnelio.osnova.mvvm.model.SubsiteModel
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.osnova.util.WCompatUtil
import ru.galnelio.osnova.util.helper.DateHelper
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.util.permissionDeniedAction
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.dialog.OsnovaBottomSheetDialogFragment
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.fragment.PreferencesFragment
import ru.galnelio.osnova.view.listitem.ActionTextListItem
import ru.galnelio.osnova.view.widget.blocks.EntryWriteBlockView
import ru.galnelio.osnova.view.widget.media.MediaItem
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class SubsiteFragment : BaseFragment(R.layout.fragment_subsite) {

    /**
     * Passed to assistedViewModels to build the SubsiteModel; the model itself is created lazily
     * on first access.
     */
    @Inject lateinit var factory: SubsiteModel.Factory
    /**
     * Supplies uploadFileMaxSize for the picker size check and the plusEnabled and plusRestricted
     * flags that gate the cover-video item and the plus badge.
     */
    @Inject lateinit var configuration: OsnovaConfiguration

    companion object {
        /**
         * Only the id is stored in the arguments, under the key "subsiteId"; the screen's data is
         * fetched afterwards through the model, for example loadSubsite(model.subsiteId) on
         * refresh and retry.
         */
        fun newInstance(subsiteId: Int) = SubsiteFragment().apply {
            arguments = bundleOf("subsiteId" to subsiteId)
        }
    }

    /**
     * Non-null only between onViewCreated and onDestroyView; binding throws through !! outside
     * that window, which is why the offset listener checks _binding first.
     */
    private var _binding: FragmentSubsiteBinding? = null
    private val binding get() = _binding!!

    private val model: SubsiteModel by assistedViewModels { factory }

    /**
     * The current pager page. It is saved in onSaveInstanceState, restored in onViewCreated, and
     * reset to 0 by bindSubsite when the saved index is past the available tabs.
     */
    private var viewPagerPosition = 0
    /**
     * Kept across view recreation because onViewCreated builds it only when it is null, so the
     * same adapter and its childFragmentManager pages serve the new view.
     */
    private var pagesAdapter: SubsiteFragmentsAdapter? = null

    /**
     * offset, progress and alpha live in the listener rather than in the views, so onViewCreated
     * can reapply the last fade to a freshly inflated toolbar container.
     */
    private val appBarListener = object : AppBarLayout.OnOffsetChangedListener {
        var offset = 0
        var progress = 0f
        var alpha = 1f

        override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
            if (activity == null || _binding == null) return
            // Identical offsets are ignored, which also skips the two screen-location lookups and
            // the toolbar restyling for repeated callbacks.
            if (verticalOffset == offset) return
            offset = verticalOffset

            // With a placeholder cover the header is short, so a smaller scroll range makes the
            // fade finish sooner.
            val maxScroll = if (binding.coverView.isPlaceholder()) 5f else 35f

            // Worked example with maxScroll 35: offset -7 gives alpha 1 - 14/35 = 0.6, and offset
            // -20 gives 1 - 40/35 ≈ -0.14, at which point the expanded buttons are set to GONE.
            // Past half of maxScroll alpha is always negative.
            alpha = 1f - abs(offset) * 2f / maxScroll
            binding.backButton.alpha = alpha
            binding.shareButton.alpha = alpha
            binding.expandedButtons.visibility = if (alpha < 0f) View.GONE else View.VISIBLE

            // Lags alpha by 0.2. With maxScroll 35, offset -20 gives 20/35 - 0.2 ≈ 0.37, and
            // offset 0 gives -0.2. The container visibility follows alpha instead, so the compact
            // toolbar appears at the same offset where the expanded buttons go away.
            progress = abs(offset) / maxScroll - .2f
            binding.toolbarContainer.alpha = progress
            binding.toolbarContainer.visibility = if (alpha > 0f) View.GONE else View.VISIBLE

            val point = intArrayOf(0, 0)
            val toolbarPoint = intArrayOf(0, 0)
            // Pull-to-refresh is enabled only when the header is fully expanded (offset 0), unless
            // i() on the layout already returns true. Otherwise a downward drag inside a collapsed
            // header would start a refresh.
            binding.swipeRefreshLayout.isEnabled = binding.swipeRefreshLayout.i() || verticalOffset == 0
            binding.nameTextView.getLocationOnScreen(point)
            binding.appBarLayout.getLocationOnScreen(toolbarPoint)
            // Compares the screen positions of the app bar and the name text. The result is kept
            // in titleVisible so onResume can put the same title back without waiting for another
            // offset change.
            titleVisible = (toolbarPoint[0] >= point[1] - binding.nameTextView.height)
            binding.toolbar.setTitleText(if (titleVisible) model.subsite?.name else null)
            // Shadow, divider and status bar colour all depend on the new offset, so they are
            // recomputed after every change.
            updateToolbarState()
        }

        // Uses the same 5/35 thresholds converted to pixels. At density 2, 35dp is 70px, so offset
        // -50 counts as expanded enough and -80 does not. Read by onToolbarClicked and
        // updateToolbarState.
        fun isExpandedEnough() =
            abs(offset) < (if (binding.coverView.isPlaceholder()) 5f else 35f).dpToPxFloat(requireContext())
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun b(state: Int) {
            // Uses the same condition as the offset listener, with the extra requirement that the
            // passed state is 0.
            binding.swipeRefreshLayout.isEnabled =
                state == 0 && (binding.swipeRefreshLayout.i() || appBarListener.offset == 0)
        }

        override fun c(position: Int) {
            // Recorded so it can be saved and then clamped when tabs are rebuilt in bindSubsite.
            viewPagerPosition = position
        }
    }

    /**
     * The file the camera writes into. It is set just before takePictureLauncher.launch and read
     * back in handleTakePictureResult, and stays Uri.EMPTY until the first camera launch.
     */
    private var pictureUri: Uri = Uri.EMPTY

    /**
     * Activity-result launchers have to be registered before the fragment is created, which is why
     * these are field initialisers and not set up in a click handler.
     */
    private val getContentLauncher = registerForActivityResult(GetContent()) { handleImagePicked(it) }
    private val takePictureLauncher = registerForActivityResult(TakePicture()) { handleTakePictureResult(it) }

    /**
     * Each permission request gets its own launcher because the callback only receives the granted
     * flag. The launcher used is what tells the handler whether the cover or the avatar is the
     * target, and which source to open.
     */
    private val coverCameraPermission = registerForActivityResult(RequestPermission()) { handleCoverCameraPermission(it) }
    private val avatarCameraPermission = registerForActivityResult(RequestPermission()) { handleAvatarCameraPermission(it) }
    private val coverStoragePermission = registerForActivityResult(RequestPermission()) { handleCoverStoragePermission(it) }
    private val coverVideoPermission = registerForActivityResult(RequestPermission()) { handleCoverVideoPermission(it) }
    private val avatarStoragePermission = registerForActivityResult(RequestPermission()) { handleAvatarStoragePermission(it) }

    /**
     * Written by the offset listener and reused in onResume to restore the toolbar title.
     */
    private var titleVisible = false
    /**
     * Set when the notifications button is tapped. While set, bindSubsite keeps that button
     * visible and the more menu drops its notifications item. Nothing in this class clears it.
     */
    private var subscribePending = false
    /**
     * Set when the action button toggles the subscription. It stops bindSubsite from switching to
     * state 3 and hides the unsubscribe entry in the more menu, and it also stays set for the
     * fragment instance.
     */
    private var subscribeRequested = false

    /**
     * Starts true so that insets applied before the first subsite arrives use the shorter,
     * cover-less header height; updateCover keeps it current afterwards.
     */
    private var hasNoCover: Boolean = true

    /**
     * Every grant handler follows the same order. It sets model.imageType before launching, so the
     * upload that follows knows its target, then dismisses the shared sheet. A denial goes to
     * permissionDeniedAction with the permission that was refused, and the sheet stays open.
     */
    private fun handleCoverCameraPermission(isGranted: Boolean) {
        if (isGranted) {
            model.imageType = SubsiteModel.ImageType.COVER
            // A new target URI for each shot, stored in the field so the result callback converts
            // the same file the camera wrote.
            pictureUri = requireActivity().getCreatedImage()
            takePictureLauncher.launch(pictureUri)
            bottomDialog?.dismiss()
        } else {
            requireActivity().permissionDeniedAction(Manifest.permission.CAMERA)
        }
    }

    private fun handleAvatarCameraPermission(isGranted: Boolean) {
        if (isGranted) {
            model.imageType = SubsiteModel.ImageType.AVATAR
            pictureUri = requireActivity().getCreatedImage()
            takePictureLauncher.launch(pictureUri)
            bottomDialog?.dismiss()
        } else {
            requireActivity().permissionDeniedAction(Manifest.permission.CAMERA)
        }
    }

    private fun handleCoverStoragePermission(isGranted: Boolean) {
        if (isGranted) {
            model.imageType = SubsiteModel.ImageType.COVER
            getContentLauncher.launch("image/*")
            bottomDialog?.dismiss()
        } else {
            requireActivity().permissionDeniedAction(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Reuses the image picker launcher with a video MIME filter and the COVER target, so the
     * chosen video goes through the same handleImagePicked path as images.
     */
    private fun handleCoverVideoPermission(isGranted: Boolean) {
        if (isGranted) {
            model.imageType = SubsiteModel.ImageType.COVER
            getContentLauncher.launch("video/*")
            bottomDialog?.dismiss()
        } else {
            requireActivity().permissionDeniedAction(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun handleAvatarStoragePermission(isGranted: Boolean) {
        if (isGranted) {
            model.imageType = SubsiteModel.ImageType.AVATAR
            getContentLauncher.launch("image/*")
            bottomDialog?.dismiss()
        } else {
            requireActivity().permissionDeniedAction(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * A null URI means the picker was dismissed, and nothing happens. The check uses a strict
     * less-than, so a file exactly uploadFileMaxSize bytes long is rejected with the size error
     * instead of being uploaded.
     */
    private fun handleImagePicked(uri: Uri?) {
        if (uri != null) {
            val contentResolver = requireContext().contentResolver
            val file = contentResolver.toFile(uri)
            if (file != null) {
                if (file.length() < configuration.uploadFileMaxSize) {
                    model.fileUpload(file)
                } else {
                    toast(R.string.error_file_max_size)
                }
            } else {
                toast(R.string.error_content_not_found)
            }
        }
    }

    /**
     * A false result means the capture was cancelled or failed, so pictureUri is not read. Unlike
     * picked files, photos are uploaded without the size comparison.
     */
    private fun handleTakePictureResult(isSuccess: Boolean) {
        if (!isSuccess) return
        val contentResolver = requireContext().contentResolver
        val file = contentResolver.toFile(pictureUri)
        if (file != null) {
            model.fileUpload(file)
        } else {
            toast(R.string.error_content_not_found)
        }
    }

    /**
     * The toolbar tap has two meanings. While the header is expanded enough and shows a real
     * cover, it opens the cover menu; otherwise it expands the header and scrolls the current page
     * up.
     */
    private fun onToolbarClicked(view: View?) {
        if (appBarListener.isExpandedEnough() && !binding.coverView.isPlaceholder()) {
            showCoverMenu(model.subsite)
        } else {
            scrollToTop()
        }
    }

    /**
     * Reloads the header data and the visible page together. The refresh spinner is stopped in
     * onNetworkStateChanged once the load reports SUCCESS or FAILED.
     */
    private fun onRefresh() {
        model.loadSubsite(model.subsiteId)
        pagesAdapter?.refreshPage(binding.viewPager.currentItem)
    }

    private fun onBackClicked(view: View?) {
        goBack()
    }

    private fun onShareClicked(view: View?) {
        ShareHelper.share(requireContext(), model.subsite?.url)
    }

    /**
     * Both terminal states stop the refresh spinner. FAILED shows the model's message, or a
     * generic loading error when it is null, with a retry that reloads the same subsite id.
     */
    private fun onNetworkStateChanged(state: BaseViewModel.NetworkState) {
        when (state.status) {
            Status.RUNNING -> binding.stateView.showLoading()
            Status.FAILED -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.stateView.showError(
                    state.message ?: R.string.error_loading_wrong,
                    ::onRetryClicked
                )
            }
            Status.SUCCESS -> {
                binding.swipeRefreshLayout.isRefreshing = false
                binding.stateView.hide()
            }
        }
    }

    private fun onRetryClicked(view: View?) {
        model.loadSubsite(model.subsiteId)
    }

    /**
     * A null emission is ignored, so the header keeps whatever was last bound.
     */
    private fun onSubsiteChanged(subsite: DBSubsite?) {
        subsite?.let { bindSubsite(it) }
    }

    // 1 - subscribe, 2 - subscribed, 3 - write a message
    private fun updateActionButton(buttonState: Int) {
        binding.actionButton.tag = buttonState
        when (buttonState) {
            1 -> {
                with(binding.actionButton) {
                    strokeColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.osnova_theme_skins_ButtonPrimaryDefault
                    )
                    setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.osnova_theme_skins_ButtonPrimaryDefault
                        )
                    )
                }
                with(binding.actionButtonIcon) {
                    setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.osnova_theme_ic_plus_12
                        )
                    )
                    drawable.setTint(ContextCompat.getColor(requireContext(), android.R.color.white))
                    val updatedParams = layoutParams as ViewGroup.MarginLayoutParams
                    updatedParams.height = 16.dpToPx(requireContext())
                    updatedParams.width = 15.dpToPx(requireContext())
                    updatedParams.marginStart = 16.dpToPx(requireContext())
                    layoutParams = updatedParams
                }
                with(binding.actionButtonText) {
                    setText(R.string.action_subscribe)
                    setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))

                    val marginParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginParams.marginStart = 24.dpToPx(requireContext())
                    layoutParams = marginParams
                }
            }
            2 -> {
                with(binding.actionButton) {
                    // The 1dp stroke is applied only when the is_night_mode resource is true; in
                    // day mode the stroke width is 0.
                    strokeWidth = if (
                        requireContext().resources.getBoolean(CommonR.bool.is_night_mode)
                    ) 1.dpToPx(requireContext()) else 0

                    strokeColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.osnova_theme_skins_SettingsButtonStroke
                    )
                    setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.osnova_theme_skins_WidgetsEmbedBackground
                        )
                    )
                }
                with(binding.actionButtonIcon) {
                    setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.osnova_theme_ic_check
                        )
                    )
                    drawable.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.osnova_theme_skins_ButtonPrimaryPositive
                        )
                    )
                    val updatedParams = layoutParams as ViewGroup.MarginLayoutParams
                    updatedParams.height = 11.dpToPx(requireContext())
                    updatedParams.width = 14.dpToPx(requireContext())
                    updatedParams.marginStart = 17.dpToPx(requireContext())
                    layoutParams = updatedParams
                }
                with(binding.actionButtonText) {
                    setText(R.string.unsubscribe)
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.osnova_theme_skins_TextPrimaryDefault
                        )
                    )

                    val marginParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginParams.marginStart = 24.dpToPx(requireContext())
                    layoutParams = marginParams
                }
            }
            3 -> {
                with(binding.actionButton) {
                    strokeWidth = if (
                        requireContext().resources.getBoolean(CommonR.bool.is_night_mode)
                    ) 1.dpToPx(requireContext()) else 0

                    strokeColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.osnova_theme_skins_SettingsButtonStroke
                    )
                    setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.osnova_theme_skins_WidgetsEmbedBackground
                        )
                    )
                }
                with(binding.actionButtonIcon) {
                    setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.osnova_theme_ic_messages_messenger
                        )
                    )
                    drawable.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.osnova_theme_skins_TextPrimaryDefault
                        )
                    )
                    val updatedParams = layoutParams as ViewGroup.MarginLayoutParams
                    updatedParams.height = 25.dpToPx(requireContext())
                    updatedParams.width = 25.dpToPx(requireContext())
                    updatedParams.marginStart = 15.dpToPx(requireContext())
                    layoutParams = updatedParams
                }
                with(binding.actionButtonText) {
                    setText(R.string.action_write)
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.osnova_theme_skins_TextPrimaryDefault
                        )
                    )

                    val marginParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginParams.marginStart = 30.dpToPx(requireContext())
                    layoutParams = marginParams
                }
            }
        }
    }

    /**
     * When showWriteBlock is false the listener passed is null, which replaces any listener set by
     * an earlier bind. Each of the three actions needs authorization; without it they open
     * AuthFragment, and with it they start the editor prefilled with the subsite's id, name and
     * avatar.
     */
    private fun updateWriteBlock(subsite: DBSubsite, showWriteBlock: Boolean) {
        val writeListener = if (showWriteBlock)
            object : EntryWriteBlockView.Listener {
                override fun onImageClicked() {
                    if (auth.isAuthorized()) {
                        val prefill = SubsiteEditorPojo(
                            subsite.id,
                            subsite.name,
                            subsite.avatarUrl
                        )
                        this@SubsiteFragment.startSubsiteEditor(prefill, 1)
                    } else {
                        showFragment(AuthFragment.newInstance(true))
                    }
                }

                override fun onTextClicked() {
                    if (auth.isAuthorized()) {
                        val prefill = SubsiteEditorPojo(
                            subsite.id,
                            subsite.name,
                            subsite.avatarUrl
                        )
                        this@SubsiteFragment.startSubsiteEditor(prefill, 3)
                    } else {
                        showFragment(AuthFragment.newInstance(true))
                    }
                }

                override fun onLinkClicked() {
                    if (auth.isAuthorized()) {
                        val prefill = SubsiteEditorPojo(
                            subsite.id,
                            subsite.name,
                            subsite.avatarUrl
                        )
                        this@SubsiteFragment.startSubsiteEditor(prefill)
                    } else {
                        showFragment(AuthFragment.newInstance(true))
                    }
                }
            } else null

        with(binding.spaceInfoWriteView) {
            visibility = if (showWriteBlock) View.VISIBLE else View.GONE
        }
        with(binding.writeView) {
            visibility = if (showWriteBlock) View.VISIBLE else View.GONE
            setListener(writeListener)
        }
    }

    /**
     * Does nothing while the avatar is uploading or before a subsite exists. Without change
     * rights, or when banned, a tap only opens the current avatar in the gallery if one exists.
     * Otherwise it builds the sheet: open (when an avatar exists), pick from storage, and take a
     * photo when the device reports any camera.
     */
    private fun showAvatarMenu(subsite: DBSubsite?) {
        if (binding.avatarView.isLoading() || subsite == null) return

        val canAttach = subsite.canChangeAvatar && !subsite.isBanned

        if (!canAttach) {
            if (!subsite.avatarUrl.isNullOrEmpty()) {
                GalleryActivity.open(
                    requireContext(),
                    GalleryActivity.GalleryItem(
                        if (subsite.avatarUrl.isNullOrEmpty()) "https://null" else subsite.avatarUrl.toString(),
                        if (subsite.avatarUrl.isNullOrEmpty()) "https://null" else subsite.avatarUrl.toString()
                    )
                )
            }
            return
        }

        // The bottomDialog instance is shared by the avatar, cover and more menus, so it is
        // cleared before each use to drop the previous menu's items.
        if (bottomDialog == null) {
            bottomDialog = OsnovaBottomSheetDialogFragment()
        } else {
            bottomDialog?.clearItems()
        }

        if (!subsite.avatarUrl.isNullOrEmpty())
            bottomDialog?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        text = R.string.action_open,
                        onClickListener = {
                            GalleryActivity.open(
                                requireContext(),
                                GalleryActivity.GalleryItem(
                                    if (subsite.avatarUrl.isNullOrEmpty()) "https://null" else subsite.avatarUrl.toString(),
                                    if (subsite.avatarUrl.isNullOrEmpty()) "https://null" else subsite.avatarUrl.toString()
                                )
                            )
                            bottomDialog?.dismiss()
                        }
                    )
                )
            )

        // This item does not dismiss the sheet itself. Dismissal happens in the grant handler, so
        // a denied permission leaves the menu open.
        bottomDialog?.addItem(
            ActionTextListItem(
                ActionTextListItem.Data(
                    text = R.string.attach_avatar,
                    onClickListener = {
                        avatarStoragePermission.launch(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                )
            )
        )

        if (requireContext().packageManager.hasSystemFeature(
                PackageManager.FEATURE_CAMERA_ANY)) {
            bottomDialog?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        text = R.string.attach_take_photo,
                        onClickListener = {
                            avatarCameraPermission.launch(
                                Manifest.permission.CAMERA
                            )
                        }
                    )
                )
            )
        }

        // The show tag is built by appending this class's canonical name to the dialog's current
        // tag.
        bottomDialog?.show(
            parentFragmentManager,
            bottomDialog?.tag + SubsiteFragment::class.java.canonicalName
        )
    }

    /**
     * Same gating as the avatar menu, with two extra items: video covers, only when plus is
     * enabled in the configuration and the user has plus, and removal.
     */
    private fun showCoverMenu(subsite: DBSubsite?) {
        if (binding.coverView.isLoading() || subsite == null) return

        val canAttach = subsite.canChangeCover && !subsite.isBanned

        // The gallery entry is built from the cover thumb at index 0 and is offered only when the
        // cover has a non-empty uuid.
        if (!canAttach) {
            if (!subsite.cover?.uuid.isNullOrEmpty()) {
                GalleryActivity.open(
                    requireContext(),
                    GalleryActivity.GalleryItem.from(MediaItem.fromThumb(0, subsite.cover))
                )
            }
            return
        }

        if (bottomDialog == null) {
            bottomDialog = OsnovaBottomSheetDialogFragment()
        } else {
            bottomDialog?.clearItems()
        }

        if (!subsite.cover?.uuid.isNullOrEmpty())
            bottomDialog?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        text = R.string.action_open,
                        onClickListener = {
                            GalleryActivity.open(
                                requireContext(),
                                GalleryActivity.GalleryItem.from(MediaItem.fromThumb(0, subsite.cover))
                            )
                            bottomDialog?.dismiss()
                        }
                    )
                )
            )

        bottomDialog?.addItem(
            ActionTextListItem(
                ActionTextListItem.Data(
                    text = R.string.attach_cover_image,
                    onClickListener = {
                        coverStoragePermission.launch(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                )
            )
        )

        if (configuration.plusEnabled && auth.hasPlus()) {
            bottomDialog?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        text = R.string.attach_cover_video,
                        onClickListener = {
                            coverVideoPermission.launch(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        }
                    )
                )
            )
        }

        if (requireContext().packageManager.hasSystemFeature(
                PackageManager.FEATURE_CAMERA_ANY)) {
            bottomDialog?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        text = R.string.attach_take_photo,
                        onClickListener = {
                            coverCameraPermission.launch(
                                Manifest.permission.CAMERA
                            )
                        }
                    )
                )
            )
        }

        // Removal needs only a non-null cover object, whereas the open item above also requires a
        // non-empty uuid.
        if (subsite.cover != null)
            bottomDialog?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        text = R.string.remove_cover,
                        onClickListener = {
                            model.removeCover()
                            bottomDialog?.dismiss()
                        }
                    )
                )
            )

        bottomDialog?.show(
            parentFragmentManager,
            bottomDialog?.tag + SubsiteFragment::class.java.canonicalName
        )
    }

    /**
     * Each flag decides whether an item is added. The ignore item is always present, and only its
     * label and action change.
     */
    private fun showMoreDialog(
        showUnsubscribe: Boolean,
        unsubscribeNotifications: Boolean,
        showUnignore: Boolean
    ) {
        if (bottomDialog == null) {
            bottomDialog = OsnovaBottomSheetDialogFragment()
        } else {
            bottomDialog?.clearItems()
        }

        bottomDialog?.clearItems()

        if (showUnsubscribe) {
            // The label depends on the subsite type: 1 and 3 get their own wording, and any other
            // or unknown type falls back to the generic subsite wording.
            val textResId = when(model.subsite?.type) {
                1 -> R.string.action_unsubscribe_from_user
                3 -> R.string.action_unsubscribe_from_company
                else -> R.string.action_unsubscribe_from_subsite
            }

            bottomDialog?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        text = textResId,
                        onClickListener = {
                            model.subsite?.let {
                                // The item only appears when subscribed, so isSubscribed != true
                                // is false and the call unsubscribes. The label is passed from the
                                // current model.subsite and not from the bound snapshot.
                                model.subscribe(model.subsiteId, it.label, it.isSubscribed != true)
                            }
                            bottomDialog?.dismiss()
                        }
                    )
                )
            )
        }

        if (unsubscribeNotifications)
            bottomDialog?.addItem(
                ActionTextListItem(
                    ActionTextListItem.Data(
                        text = R.string.action_user_unsubscribe_notifications,
                        onClickListener = {
                            model.subsite?.let {
                                model.toggleNotifications(it)
                            }
                            bottomDialog?.dismiss()
                        }
                    )
                )
            )

        // With showUnignore true, a type-1 subsite gets the unignore-user label, and the click
        // passes false to ignore, which lifts the ignore. When it is false, the click passes true.
        val textResId = when (model.subsite?.type) {
            1 -> if (showUnignore) R.string.action_unignore_user else R.string.action_ignore_user
            3 -> if (showUnignore) R.string.action_unignore_company else R.string.action_ignore_company
            else -> if (showUnignore) R.string.action_unignore_subsite else R.string.action_ignore_subsite
        }

        bottomDialog?.addItem(
            ActionTextListItem(
                ActionTextListItem.Data(
                    text = textResId,
                    onClickListener = {
                        if (auth.isAuthorized()) {
                            model.ignore(!showUnignore, model.subsite?.type)
                        } else {
                            showFragment(AuthFragment.newInstance(true))
                        }
                        bottomDialog?.dismiss()
                    }
                )
            )
        )

        bottomDialog?.show(
            parentFragmentManager,
            bottomDialog?.tag + SubsiteFragment::class.java.canonicalName
        )
    }

    /**
     * hasNoCover is true when the uuid is null or empty; a placeholder on the fill colour is then
     * shown instead of media. Playback is started in both cases. The height and toolbar state are
     * refreshed afterwards because both read hasNoCover.
     */
    private fun updateCover(media: Embeds.DBThumb?) {
        binding.coverView.apply {
            hasNoCover = media?.uuid.isNullOrEmpty()

            if (hasNoCover) {
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.osnova_theme_skins_BgFillDefault
                    )
                )
                showPlaceholder()
            } else {
                setMediaItem(MediaItem.fromThumb(0, media))
            }
            startPlayback()
            setLoading(false)
            setOnClickListener(::onCoverClicked)
            updateCoverHeight(noCover = hasNoCover)
        }
        updateToolbarState()
    }

    private fun onCoverClicked(view: View?) {
        showCoverMenu(model.subsite)
    }

    /**
     * The status bar height is stored in a view tag, so a later call from updateCover can reuse
     * it. Example at density 3 with a 72px status bar: 72 + 148 × 3 = 516px with a cover, and 72 +
     * 123 × 3 = 441px without. Before insets arrive no height is known and the layout is left
     * unchanged.
     */
    private fun updateCoverHeight(statusbarHeight: Int? = null, noCover: Boolean) {
        val coverView = binding.coverView
        statusbarHeight?.let { coverView.setTag(R.id.TAG_COVERVIEW_STATUSBAR_HEIGHT, it) }
        val height = statusbarHeight ?: coverView.getTag(R.id.TAG_COVERVIEW_STATUSBAR_HEIGHT) as Int?
        height?.let {
            coverView.layoutParams = coverView.layoutParams.apply {
                this.height = it + (if (noCover) 123 else 148).dpToPx(requireContext())
            }
        }
    }

    /**
     * Called from the insets listener. It pushes the cover height, the state view, the toolbar
     * padding and both floating buttons below the status bar; each button sits 28dp plus the
     * status bar height from the top.
     */
    private fun applyInsetsMargins(statusBarHeight: Int) {
        updateCoverHeight(statusBarHeight, hasNoCover)
        binding.stateView.setNotContentMarginTop(statusBarHeight)
        with(binding.toolbarContainer) {
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }
        with(binding.backButton) {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = 28.dpToPx(requireContext()) + statusBarHeight
            layoutParams = lp
        }
        with(binding.shareButton) {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = statusBarHeight + 28.dpToPx(requireContext())
            layoutParams = lp
        }
    }

    /**
     * Rebuilds every header view from one DBSubsite on each emission. Example: subscribed,
     * messenger available on both sides and no action-button tap yet gives state 3 (write), with
     * the separate messenger button hidden; once subscribeRequested is set, the same data gives 2.
     * A null isSubscribed yields null and hides the action button.
     */
    private fun bindSubsite(subsite: DBSubsite) {
        val subscribers = subsite.counters?.subscribers ?: 0
        // True only when both the viewed subsite and the signed-in user have the messenger
        // available.
        val isMyUser = subsite.isMessengerAvailable && auth.currentUser()?.isMessengerAvailable == true
        val subscription = when {
            subsite.isSubscribed == true && !subscribeRequested && isMyUser -> 3
            subsite.isSubscribed == true -> 2
            subsite.isSubscribed == false -> 1
            else -> null
        }

        updateCover(subsite.cover)

        with(binding.coverEditButton) {
            cardElevation = if (requireContext().resources.getBoolean(CommonR.bool.is_night_mode)) {
                0f
            } else {
                2f.dpToPxFloat(context)
            }
            // The edit button is offered only on the user's own profile, with cover rights and no
            // ban, matching the conditions showCoverMenu uses for its attach items.
            visibility = if (model.isMe && subsite.canChangeCover && !subsite.isBanned)
                View.VISIBLE else View.GONE

            setOnClickListener(::onHeaderClicked)
        }

        with(binding.avatarView) {
            setImage(subsite.avatarUrl.toString())
            setChangeImageVisibility(model.isMe && subsite.canChangeAvatar && !subsite.isBanned)
            setOnClickListener {
                onAvatarClicked(subsite, it)
            }
        }

        with(binding.nameTextView) {
            text = subsite.name
        }

        binding.verifiedImageView.visibility = when {
            subsite.isVerified -> View.VISIBLE
            else -> View.GONE
        }

        binding.plusBadge.apply {
            visibility = when {
                configuration.plusEnabled && subsite.isPlus == true -> View.VISIBLE
                else -> View.GONE
            }
            setOnClickListener(::onPlusBadgeClicked)
        }

        // The rating is shown only for type-1 subsites, though its value and colour are always
        // set.
        binding.ratingTextView.apply {
            setSignedNumber(subsite.rating)
            setScoreColor(subsite.rating)
            visibility = when {
                subsite.type == 1 -> View.VISIBLE
                else -> View.GONE
            }
        }

        with(binding.subscribersButton) {
            setOnClickListener { onSubscribersClicked(subsite, it) }
            visibility = View.VISIBLE
        }
        // The subscriber avatar strip is shown only when there are at least three avatars; a null
        // list is treated as empty.
        binding.avatarsLayout.apply {
            val avatars = subsite.subscribersAvatars ?: listOf()
            setAvatars(avatars)
            visibility = when {
                avatars.size >= 3 -> View.VISIBLE
                else -> View.GONE
            }
        }
        binding.avatarsLayout.setAvatars(subsite.subscribersAvatars ?: listOf())
        binding.subscribersTextView.apply {
            // Zero has its own string. Any other count picks a form from the plural array, for
            // example 1 or 21 subscribers against 5.
            text = when (subscribers) {
                0 -> this@SubsiteFragment.resources.getString(R.string.no_subscribers)
                else -> subscribers.pluralize(
                    this@SubsiteFragment.resources.getStringArray(R.array.subscribers_plural)
                )
            }
        }

        binding.descriptionTextView.apply {
            setHtmlText(subsite.description, true)
            visibility = when {
                subsite.description.isNullOrEmpty() -> View.GONE
                else -> View.VISIBLE
            }
        }

        // Subscribe, messenger, notification and more buttons belong to other people's profiles
        // only; the settings button margin below depends on this visibility.
        binding.buttonsContainer.apply {
            visibility = when {
                !model.isMe -> View.VISIBLE
                else -> View.GONE
            }
        }

        if (!model.isMe) {
            with(binding.actionButton) {
                setOnClickListener { onActionButtonClicked(subsite, it) }
                if (subscription != null) {
                    visibility = View.VISIBLE
                    updateActionButton(subscription)
                } else {
                    visibility = View.GONE
                }
            }

            with(binding.messengerButton) {
                strokeWidth = if (requireContext().resources.getBoolean(CommonR.bool.is_night_mode))
                    1.dpToPx(requireContext()) else 0

                visibility = when {
                    !isMyUser || subscription == 3 -> View.GONE
                    else -> View.VISIBLE
                }
                setOnClickListener {
                    onMessengerClicked(subsite, it)
                }
            }

            with(binding.notificationsButton) {
                strokeWidth = if (requireContext().resources.getBoolean(CommonR.bool.is_night_mode))
                    1.dpToPx(requireContext()) else 0

                // Shown while subscribed if notifications are off, or after the user tapped it
                // (subscribePending), so the button does not vanish right after enabling. The icon
                // is tilted 30° and accent-tinted when notifications are on.
                visibility = when {
                    subsite.isSubscribed == true && (subsite.isNotificationsSubscribed == false || subscribePending)
                    -> View.VISIBLE
                    else -> View.GONE
                }
                setOnClickListener {
                    onSubscribeClicked(subsite, it)
                }
            }
            binding.notificationsIcon.apply {
                rotation = if (subsite.isNotificationsSubscribed == true) 30f else 0f
                drawable.setTint(
                    ContextCompat.getColor(
                        context,
                        if (subsite.isNotificationsSubscribed == true) {
                            R.color.osnova_theme_skins_ButtonPrimaryDefault
                        } else {
                            R.color.osnova_theme_skins_TextPrimaryDefault
                        }
                    )
                )
            }
        }

        with(binding.moreButton) {
            strokeWidth = if (
                requireContext().resources.getBoolean(CommonR.bool.is_night_mode)
            ) 1.dpToPx(requireContext()) else 0
            setOnClickListener { onMoreClicked(subsite, it) }
        }

        with(binding.settingsButton) {
            strokeWidth = if (
                requireContext().resources.getBoolean(CommonR.bool.is_night_mode)
            ) 1.dpToPx(requireContext()) else 0

            visibility = when {
                model.isMe -> View.VISIBLE
                else -> View.GONE
            }
            if (model.isMe) {
                setOnClickListener(::onSettingsClicked)
            } else {
                setOnClickListener(null)
            }
            // Reads buttonsContainer visibility set earlier in this method, so that block has to
            // stay above this one.
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            val topMargin =
                if (binding.buttonsContainer.visibility == View.VISIBLE) 6.dpToPx(requireContext())
                else 12.dpToPx(requireContext())
            lp.topMargin = topMargin
            layoutParams = lp
        }

        with(binding.registerDateTextView) {
            val registerDate = subsite.created
            val isUser = subsite.type == 1
            if (registerDate != null && isUser) {
                text =
                    getString(
                        R.string.user_register_date,
                        DateHelper(requireContext()).formatDate(registerDate)
                    )
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Uses half the app margin when the register date line is visible and the full margin
        // otherwise, reading the visibility just set above.
        with(binding.infoTextView) {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            val topMargin =
                (if (binding.registerDateTextView.visibility == View.VISIBLE) resources.getDimension(
                    R.dimen.app_margin_half
                )
                else resources.getDimension(R.dimen.app_margin)).toInt()
            lp.topMargin = topMargin
            layoutParams = lp

            setOnClickListener(::onInfoClicked)
        }

        // The write block appears on the user's own profile or wherever the subsite allows
        // writing.
        updateWriteBlock(
            subsite = subsite,
            showWriteBlock = model.isMe || subsite.isWriteEnabled
        )

        // Type -2 stands in for an unknown subsite type until the model has data. Titles are then
        // requested from the adapter, and the tabs are rebuilt from them.
        pagesAdapter?.apply {
            updateSubsite(model.subsite?.type ?: -2, model.subsite?.counters, model.subsite?.tabs)
        }
        val pages = pagesAdapter?.getTitles(resources, subsite.type, subsite.counters) ?: listOf()
        // The saved page is kept only if it still exists: with 3 titles, saved page 4 becomes 0
        // and saved page 2 stays 2.
        val position = if (viewPagerPosition < pages.size) viewPagerPosition else 0

        binding.tabsView.removeAllTabs()
        pages.forEachIndexed { index, text ->
            binding.tabsView.addTab(index, text, index == 0)
        }

        binding.viewPager.setCurrentItem(position)
    }

    private fun onHeaderClicked(view: View?) {
        showCoverMenu(model.subsite)
    }

    private fun onAvatarClicked(subsite: DBSubsite, view: View?) {
        showAvatarMenu(subsite)
    }

    /**
     * When plus is restricted, only plus holders reach PlusFragment and a tap from anyone else
     * does nothing; otherwise every tap opens it.
     */
    private fun onPlusBadgeClicked(view: View) {
        if (configuration.plusRestricted) {
            if (auth.hasPlus()) showFragment(PlusFragment.newInstance())
        } else {
            showFragment(PlusFragment.newInstance())
        }
    }

    /**
     * Opens the subscriber list keyed by RepoTags.subsiteSubscribers for this id. The isMe result
     * is passed as isDiffSubscribtions, so viewing one's own subscribers is flagged.
     */
    private fun onSubscribersClicked(subsite: DBSubsite, view: View?) {
        val uuid = subsite.id
        val name = RepoTags.subsiteSubscribers(subsite.id)
        val isMe = auth.isMe(subsite.id)
        showFragment(
            SubsitesByTagFragment.newInstance(
                uuid,
                R.string.subscribers,
                name,
                2,
                showSubsiteGrid = true,
                isDiffSubscribtions = isMe,
                showSubscribeButton = true
            )
        )
    }

    /**
     * Dispatches on the tag written by updateActionButton. For 1 and 2 the third argument is true
     * only when isSubscribed is false, so a subscribed profile gets unsubscribed.
     * subscribeRequested is set even when the user is not authorized.
     */
    private fun onActionButtonClicked(subsite: DBSubsite, view: View) {
        when(view.tag as? Int) {
            1, 2 -> {
                subscribeRequested = true
                if (auth.isAuthorized()) {
                    model.subscribe(
                        model.subsiteId,
                        model.subsite?.label.toString(),
                        subsite.isSubscribed == false
                    )
                } else {
                    showFragment(AuthFragment.newInstance(true))
                }
            }
            3 ->
                showFragment(MessengerChatFragment.newInstance(subsite.id.toString()))
        }
    }

    private fun onMessengerClicked(subsite: DBSubsite, view: View?) {
        showFragment(MessengerChatFragment.newInstance(subsite.id.toString()))
    }

    /**
     * subscribePending is set before the auth check, so the notifications button stays visible
     * even if the user is sent to sign in.
     */
    private fun onSubscribeClicked(subsite: DBSubsite, view: View?) {
        subscribePending = true
        if (auth.isAuthorized()) {
            model.toggleNotifications(subsite)
        } else {
            showFragment(AuthFragment.newInstance(true))
        }
    }

    /**
     * The unsubscribe and notification entries are hidden once the user has already acted on them
     * through the header buttons in this fragment instance.
     */
    private fun onMoreClicked(subsite: DBSubsite, view: View?) {
        val showUnsubscribe = subsite.isSubscribed == true && !subscribeRequested
        val showUnsubscribeNotifications = subsite.isNotificationsSubscribed == true && !subscribePending
        val showUnignore = subsite.isIgnored

        showMoreDialog(showUnsubscribe, showUnsubscribeNotifications, showUnignore)
    }

    private fun onSettingsClicked(view: View?) {
        showFragment(PreferencesFragment())
    }

    private fun onInfoClicked(view: View?) {
        showFragment(SubsiteInfoFragment.newInstance(model.subsiteId))
    }

    /**
     * Called after every offset change, cover update and resume. The status bar follows
     * expanded-with-real-cover, the toolbar gets a shadow only when collapsed over a real cover,
     * and a divider whenever it is collapsed.
     */
    private fun updateToolbarState() {
        val expandedEnough = appBarListener.isExpandedEnough()
        // The toolbar shadow requires a real cover. It is enabled only once the bar is collapsed.
        val needShadow = !hasNoCover && !binding.coverView.isPlaceholder()
        updateWindowAppearance(expandedEnough && !binding.coverView.isPlaceholder())

        val drawableBack = DrawableHelper.getTintedDrawable(
            requireContext(),
            R.drawable.osnova_theme_ic_nav_arrow_left,
            android.R.color.white
        )
        val drawableShare = DrawableHelper.getTintedDrawable(
            requireContext(),
            R.drawable.osnova_theme_ic_nav_share_v2,
            android.R.color.white
        )

        binding.backButton.setImageDrawable(drawableBack)
        binding.shareButton.setImageDrawable(drawableShare)
        binding.backButton.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.osnova_theme_ripple_bg_circle_button
        )
        binding.shareButton.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.osnova_theme_ripple_bg_circle_button
        )
        with(binding.toolbar) {
            setNavigationIcon(DrawableHelper.getTintedDrawable(
                requireContext(),
                R.drawable.osnova_theme_ic_nav_arrow_left,
                R.color.osnova_theme_skins_ButtonPrimaryDefault
            ))
            addActionItem(
                0,
                DrawableHelper.getTintedDrawable(
                    requireContext(),
                    R.drawable.osnova_theme_ic_nav_share_v2,
                    R.color.osnova_theme_skins_ButtonPrimaryDefault
                ),
                R.string.action_share
            ) {
                ShareHelper.share(requireContext(), model.subsite?.url)
            }
            setShadowEnabled(needShadow && !expandedEnough)
            setDivider(!expandedEnough)
        }
    }

    /**
     * The StatusBar colour is used when isStatusbarVisible is true, and the content background
     * colour otherwise. Both the dark status bar and the dark navigation bar follow the
     * is_night_mode resource.
     */
    private fun updateWindowAppearance(isStatusbarVisible: Boolean) {
        requireActivity().window.setDarkStatusBar(
            requireContext().resources.getBoolean(CommonR.bool.is_night_mode)
        )
        if (isStatusbarVisible) {
            requireActivity().window.statusBarColor = ContextCompat.getColor(
                requireContext(),
                R.color.osnova_theme_skins_StatusBar
            )
        } else {
            requireActivity().window.statusBarColor = ContextCompat.getColor(
                requireContext(),
                R.color.osnova_theme_skins_BgContentDefault
            )
        }
        requireActivity().window.setDarkNavigationBar(
            requireContext().resources.getBoolean(CommonR.bool.is_night_mode)
        )
    }

    /**
     * Order matters here. The binding comes first, the saved page is restored before the pager's
     * setCurrentItem, and the last fade is reapplied before the offset listener is attached.
     * Observers use viewLifecycleOwner so they detach with this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSubsiteBinding.bind(view)

        // Restores the page saved under the same key written in onSaveInstanceState.
        savedInstanceState?.let {
            viewPagerPosition = it.getInt("viewPagerPosition")
        }

        (requireActivity() as? Main)?.getBottomBar()?.visibility = View.VISIBLE

        // Reapplies the fade state kept in the listener, so a recreated view matches the header
        // position the listener last saw.
        binding.toolbarContainer.alpha = appBarListener.progress
        binding.toolbarContainer.visibility = if (appBarListener.alpha > 0f) View.GONE else View.VISIBLE
        binding.appBarLayout.b(appBarListener)

        // The apply listener receives the status bar height as its fifth argument and forwards it
        // to applyInsetsMargins.
        WCompatUtil.Builder(view, binding.stateView)
            .setOnApplyListener { _, _, _, _, statusBarHeight -> applyInsetsMargins(statusBarHeight) }
            .build()

        with(binding.stateView) {
            setBackButtonIconDrawable(
                DrawableHelper.getTintedDrawable(
                    requireContext(),
                    R.drawable.osnova_theme_ic_nav_arrow_left,
                    R.color.osnova_theme_skins_ButtonPrimaryDefault
                )
            )
            setOnBackPressListener { goBack() }
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.osnova_theme_skins_BgFillDefault
                )
            )
        }

        with(binding.toolbar) {
            setNavigationIcon(DrawableHelper.getTintedDrawable(
                requireContext(),
                R.drawable.osnova_theme_ic_nav_arrow_left,
                R.color.osnova_theme_skins_ButtonPrimaryDefault
            ))
            setNavigationIconClickListener { goBack() }
            setOnClickListener(::onToolbarClicked)
            addActionItem(
                0,
                DrawableHelper.getTintedDrawable(
                    requireContext(),
                    R.drawable.osnova_theme_ic_nav_share_v2,
                    R.color.osnova_theme_skins_ButtonPrimaryDefault
                ),
                R.string.action_share
            ) {
                ShareHelper.share(requireContext(), model.subsite?.url)
            }
        }

        with(binding.swipeRefreshLayout) {
            setOnRefreshListener(::onRefresh)
            setColorSchemeResources(R.color.osnova_theme_colorAccentDark)
            setProgressBackgroundColorSchemeResource(R.color.osnova_theme_skins_ButtonBackground)
            setProgressViewOffset(
                true, 0,
                resources
                    .getDimension(R.dimen.osnova_theme_toolbar_height)
                    .toInt()
            )
            // Same initial rule as the offset listener, using the offset the listener last
            // recorded.
            isEnabled = i() || appBarListener.offset == 0
        }

        // Reused on view recreation. The type is -2 and the counters and tabs may be null when no
        // subsite has loaded yet; bindSubsite updates them later.
        if (pagesAdapter == null) {
            pagesAdapter = SubsiteFragmentsAdapter(
                model.subsiteId,
                model.subsite?.type ?: -2,
                model.subsite?.counters,
                model.subsite?.tabs,
                this@SubsiteFragment.childFragmentManager
            )
        }

        with(binding.viewPager) {
            setAdapter(pagesAdapter)
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            pageMargin = resources.getDimension(R.dimen.app_margin).toInt()
            c(pageChangeListener)
            setCurrentItem(viewPagerPosition)
        }

        binding.tabsView.setupWithViewPager(binding.viewPager, true)

        with(binding.backButton) {
            setOnClickListener(::onBackClicked)
        }
        with(binding.shareButton) {
            setOnClickListener(::onShareClicked)
        }

        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
        }

        bindModel(model)

        model.networkState.observe(viewLifecycleOwner, ::onNetworkStateChanged)

        // distinctUntilChanged compares emissions with equals, so an unchanged DBSubsite does not
        // trigger a full header rebind.
        model.subsiteData.distinctUntilChanged()
            .observe(viewLifecycleOwner, ::onSubsiteChanged)

        // The new avatar is passed to auth.updateAvatar from the callback given to updateImage,
        // after the view has been updated.
        model.avatarUpdated.observe(viewLifecycleOwner, EventObserver<String> {
            binding.avatarView.updateImage(it) {
                auth.updateAvatar(it)
            }
        })

        model.avatarLoading.observe(viewLifecycleOwner, EventObserver<Boolean> {
            binding.avatarView.setLoading(it)
        })

        // The Int is a count pluralized with the days array inside the ban message.
        model.userBanned.observe(viewLifecycleOwner, EventObserver<Int> {
            showFragmentToastMessage(getString(
                R.string.message_user_banned,
                it.pluralize(resources.getStringArray(R.array.days_plural))
            ))
        })

        model.linkClick.observe(viewLifecycleOwner, EventObserver { (link, type) ->
            handleLink(link, type) { fragment -> showFragment(fragment) }
        })

        model.openFavorites.observe(viewLifecycleOwner, EventObserver<Long> {
            showFragment(ProfileFavoritesTabsFragment())
        })

        // Applies only to the user's own profile. If the signed-in user's id differs from the
        // loaded subsite, that user's subsite is loaded; otherwise the current user object is
        // handed to model.subsiteData through m.
        observeUser {
            if (model.isMe && it != null) {
                if (model.subsite?.id != it.id) {
                    model.loadSubsite(it.id)
                } else {
                    auth.currentUser()?.let { myUser -> model.subsiteData.m(myUser) }
                }
            }
        }
    }

    /**
     * Expands the header and scrolls the visible page, always reporting the request as handled.
     */
    override fun scrollToTop(): Boolean {
        binding.appBarLayout.setExpanded(true)

        pagesAdapter?.getFragment(binding.viewPager.currentItem)?.scrollToTop()

        return true
    }

    /**
     * The offset listener has to be removed and playback stopped while binding is still valid,
     * before _binding is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding.appBarLayout.p(appBarListener)
        binding.coverView.stopPlayback()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Item id 1 shares the subsite URL; every selection is still passed on to super.
        if (item.itemId == 1)
            ShareHelper.share(requireContext(), model.subsite?.url)

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // Playback is stopped here and again in onStop and onDestroyView, and restarted only in
        // onResume.
        binding.coverView.stopPlayback()
    }

    override fun onResume() {
        super.onResume()

        // Posting lets playback start after the view's pending layout pass. The title and toolbar
        // state are then restored from the fields kept while paused.
        binding.coverView.post(::startCoverPlayback)
        binding.toolbar.setTitleText(if (titleVisible) model.subsite?.name else null)

        updateToolbarState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the key onViewCreated reads back.
        outState.putInt("viewPagerPosition", viewPagerPosition)
    }

    override fun onStop() {
        super.onStop()

        binding.coverView.stopPlayback()
    }

    private fun startCoverPlayback() {
        binding.coverView.startPlayback()
    }
}
