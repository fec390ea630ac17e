/*
 * Runs a screen for writing and publishing a new entry: the user types text, chooses a target
 * subsite, and attaches media files or one link, and WritingEntryModel does the file handling,
 * link extraction and entry creation. Files come from the system picker or the camera. Each path
 * runs through a permission launcher and ends in attachFile. A link goes through a dialog to
 * extractLink, and the fileItems observer shows its preview and records it in the attachments and
 * attachmentElements lists. After every change, updatePublishButton recomputes whether publishing
 * is allowed from the text, the view model's files, the recorded link attachments and the chosen
 * subsite. publish rewrites the links in the text before calling createEntry, and entryIdEvents
 * then closes the editor and opens the new entry.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonElement
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.argument.argumentDelegate
import ru.galnelio.core_utils.file.ktx.getCreatedImage
import ru.galnelio.core_utils.file.ktx.toFile
import ru.galnelio.core_utils.livedata.EventObserver
import ru.galnelio.core_utils.picasso.RoundedTransformation
import ru.galnelio.core_utils.util.contracter.Permissions
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.core_utils.view.ktx.hideKeyboard
import ru.galnelio.core_utils.view.ktx.px
import ru.galnelio.core_utils.view.ktx.pxFloat
import ru.galnelio.core_utils.view.ktx.showKeyboard
import ru.galnelio.core_utils.view.textview.ktx.setBoldSpan
import ru.galnelio.dtf.R
import ru.galnelio.feature_push_dialog.PushSuggestionApi
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentEntryNewBinding
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.pojo.SubsiteEditorPojo
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.navigateSafe
import ru.galnelio.osnova.ktx.openUrl
import ru.galnelio.osnova.ktx.repeatOnViewLifecycle
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.model.SubsitesByTagModel
import ru.galnelio.osnova.mvvm.model.WritingEntryModel
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.osnova.usecase.LinkExtractUseCase.LinkState
import ru.galnelio.osnova.util.helper.RegExHelper
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.util.showPermissionNeededError
import ru.galnelio.osnova.view.dialog.OsnovaBottomSheetDialogFragment
import ru.galnelio.osnova.view.listitem.ActionTextListItem

/**
 * Fragment for the entry editor; the view model, argument and injected fields below are read from
 * onViewCreated onward, and the launchers are registered at construction time.
 */
@AndroidEntryPoint
class EntryNewFragment : Hilt_EntryNewFragment(R.layout.fragment_entry_new) {
    /**
     * Scoped to this fragment, so pending files and link state last as long as this editor does.
     */
    private val writingModel by viewModels<WritingEntryModel>()
    /**
     * Shared with the activity, so a subsite chosen on another screen of the same activity arrives
     * here through selectedSubsite.
     */
    private val selectShareModel by activityViewModels<SubsitesByTagModel.SelectShareViewModel>()

    private val attachmentsAdapter by lazy { ListAdapter() }

    /**
     * Initial target subsite; it is copied into subsitePojo in onViewCreated because a later
     * selection replaces it.
     */
    private val subsite by argumentDelegate<SubsiteEditorPojo?>()
    /**
     * Chooses an attach action to trigger when the screen opens: 1 image, 2 video, 3 link,
     * anything else (including null) shows the keyboard instead.
     */
    private val openAttach by argumentDelegate<Int?>()
    /**
     * Text placed below a separator line in the editor when it is not null or empty.
     */
    private val subText by argumentDelegate<String?>()

    /**
     * Non-null only between onViewCreated and onDestroyView; binding throws outside that window,
     * which is why animation listeners test _binding first.
     */
    private var _binding: FragmentEntryNewBinding? = null
    private val binding get() = _binding!!

    /**
     * Gate read by publish(); set by updatePublishButton from the content check and by setLoading.
     */
    private var isPublishButtonEnabled = false
    /**
     * Currently chosen target; a non-null value is required to enable publishing and also counts
     * as unsaved content.
     */
    private var subsitePojo: SubsiteEditorPojo? = null

    /**
     * Camera output target; it must be assigned before takePictureLauncher is launched because the
     * result callback reads it back.
     */
    private var photoUri: Uri = Uri.EMPTY

    @Inject
    lateinit var configuration: FlavorConfiguration

    @Inject
    lateinit var pushSuggestionApi: PushSuggestionApi

    /**
     * The picker returns null when the user cancels, which does nothing. Otherwise the content is
     * copied to a File, and the file is attached only if its length is strictly below
     * configuration.maxFileSize, so a file of exactly that size is rejected.
     */
    private val selectMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                val file = requireContext().contentResolver.toFile(uri)
                if (file != null) {
                    if (file.length() < configuration.maxFileSize) {
                        attachFile(file)
                    } else {
                        error(R.string.error_file_max_size)
                    }
                } else {
                    error(R.string.error_content_not_found)
                }
            }
        }

    /**
     * The boolean is true only when the camera saved a picture into photoUri; that Uri is then
     * turned into a File and attached, or an error is shown if it cannot be read.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it) {
                requireContext().contentResolver.toFile(photoUri)?.let { file -> attachFile(file) }
                    ?: error(R.string.error_content_not_found)
            }
        }

    /**
     * Every requested permission must be granted; all() on the result map is false if any entry is
     * false. On success a fresh image Uri is created and the camera launched, and the sheet is
     * closed.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (it.all { entry -> entry.value }) {
                photoUri = requireActivity().getCreatedImage()
                takePictureLauncher.launch(photoUri)
                bottomSheet?.dismiss()
            } else {
                requireActivity().showPermissionNeededError(Permissions.CAMERA)
            }
        }

    /**
     * Same grant rule as the camera launcher; on success the picker opens limited to images and
     * the attach sheet is closed.
     */
    private val imagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (it.all { entry -> entry.value }) {
                selectMediaLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
                bottomSheet?.dismiss()
            } else {
                requireActivity().showPermissionNeededError(Permissions.STORAGE)
            }
        }

    /**
     * On full grant the picker opens limited to videos; a denial shows the storage permission
     * error.
     */
    private val videoPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (it.all { entry -> entry.value }) {
                selectMediaLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.VideoOnly
                    )
                )
                bottomSheet?.dismiss()
            } else {
                requireActivity().showPermissionNeededError(Permissions.STORAGE)
            }
        }

    /**
     * Link attachments confirmed by the fileItems observer; items are added on LinkState.NORMAL
     * and removed by the remove button, and a non-empty list counts as publishable content.
     */
    private val attachments = mutableListOf<Attach>()
    /**
     * JSON forms of the confirmed link attachments, kept in step with attachments and passed as-is
     * to createEntry.
     */
    private val attachmentElements = mutableListOf<JsonElement>()
    /**
     * Link accepted from the dialog; while non-null the link button refuses another link, and
     * publish removes this exact string from the text.
     */
    private var attachedLink: String? = null
    /**
     * Held only so onStop can dismiss the link dialog and onDestroyView can drop the reference.
     */
    private var dlgShare: AlertDialog? = null

    /**
     * Long press on a link inside the ban notice opens the link action menu, whose result is shown
     * through showCopyLinkMessage.
     */
    private val hyperlinkLongClick = OnHyperlinkLongClickListener {
        ShareHelper.showLinkActions(requireContext(), it.url) {
            showCopyLinkMessage(it)
        }
    }

    /**
     * Both references are cleared before the view goes away, so nothing later touches the
     * destroyed layout or dialog.
     */
    override fun onDestroyView() {
        _binding = null
        dlgShare = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // The link dialog is closed whenever the fragment stops; its reference remains until
        // onDestroyView.
        dlgShare?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentEntryNewBinding.bind(view)

        // Moves the content's bottom margin with the keyboard and system insets, see
        // applyInsetsMargin.
        WCompatUtil
            .Builder(view, binding.root, binding.toolbar)
            .setInsetsListener { layoutParams, ime, isImeVisible, bottomInset, _ ->
                applyInsetsMargin(layoutParams, ime, isImeVisible, bottomInset)
            }
            .build()

        // The toolbar back icon hides the keyboard first, then goes through the activity's back
        // handling.
        binding.toolbar.setNavigationIconClickListener {
            dismissKeyboardAndExit(view)
        }

        (requireActivity() as? Main)?.bottomBar?.visibility = View.GONE

        // A banned subsite with non-empty ban text gets only the ban notice: the early return
        // leaves the list, observers and every click listener unset, so nothing can be written or
        // published.
        val userSubsite = auth.currentSubsite
        if (userSubsite?.bannedInfo != null && !userSubsite.bannedInfo?.text.isNullOrEmpty()) {
            binding.blockedText.isVisible = true
            binding.blockedText.setParsedText(
                text = userSubsite.bannedInfo?.text,
                useMarkdown = true,
                listener = hyperlinkLongClick
            )
            // The ban reason is made bold over the range of its first occurrence in the rendered
            // notice text.
            userSubsite.bannedInfo?.reason?.let { reason ->
                binding.blockedText.setBoldSpan(
                    binding.blockedText.text.indexOf(reason),
                    binding.blockedText.text.indexOf(reason) + reason.length
                )
            }
            return
        }

        // Attachments are laid out in a single horizontal row.
        binding.fragmentContainer.adapter = attachmentsAdapter
        binding.fragmentContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        subsitePojo = subsite
        setWritingModel(writingModel)

        repeatOnViewLifecycle {
        }

        // After the entry is created, the base class back handling closes the editor directly,
        // skipping this class's unsaved-content dialog. A push suggestion is then shown and the
        // app navigates to the new entry, whose id is converted with toInt().
        writingModel.entryIdEvents.observe(viewLifecycleOwner) {
            super.onBackPressed()
            pushSuggestionApi.show(parentFragmentManager, PushSuggestionType.NEW_POST)
            findNavController().navigateSafe(
                GraphsDirections.actionGlobalEntry(EntryKey(it.toInt(), ""))
            )
        }

        writingModel.loadingEvents.observe(viewLifecycleOwner) {
            setLoading(it)
        }

        // Handles each link extraction update and drives the preview block and the
        // confirmed-attachment lists.
        writingModel.fileItems.observe(viewLifecycleOwner) { item ->
            binding.linkBlock.run {
                val state = item.state
                val attachment = item.attach
                val element = item.element
                // An item whose attachment is an image or video is not shown as a link preview.
                // The clipboard text is passed to addLink again, and clicking the remove button
                // runs whatever removal listener an earlier link item installed.
                if (attachment?.type == "image") {
                    pasteCopiedLinkFromMenu()
                    binding.removeLinkButton.performClick()
                    return@observe
                }
                if (attachment?.type == "video") {
                    pasteCopiedLinkOrErrorFromMenu()
                    binding.removeLinkButton.performClick()
                    return@observe
                }
                // The listener is replaced for every item, so it always removes the attachment and
                // element captured from the latest item; removing an object that was never added
                // leaves the lists unchanged.
                binding.removeLinkButton.setOnClickListener {
                    animateLinkLayout(false)
                    attachedLink = null
                    attachments.remove(attachment)
                    attachmentElements.remove(element)
                    updatePublishButton()
                }
                // Has no effect when the block is already visible, so repeated updates for the
                // same link do not replay the animation.
                animateLinkLayout(true)
                // While loading, the URL falls back to attachedLink and the title and summary to
                // loading strings until the attachment carries real link data.
                val url = attachment?.link?.url ?: attachedLink
                val title = attachment?.link?.title ?: getString(R.string.attach_link_loading)
                val summary = attachment?.link?.description ?: getString(R.string.attach_summary_loading)
                val image = attachment?.link?.imageUrl
                val loadedLink = Embeds.DBBlockLink(url, title, summary, null)
                when (state) {
                    LinkState.LOADING -> {
                        setData(
                            LinkBlockView.Data(
                                link = loadedLink,
                            ),
                        )
                        setImageLoading(true)
                    }
                    // Only a NORMAL item that has an attachment is recorded; a NORMAL item without
                    // one leaves the block in its loading look.
                    LinkState.NORMAL -> {
                        if (attachment != null) {
                            setData(
                                LinkBlockView.Data(
                                    link = loadedLink,
                                    imageUrl = image,
                                ),
                            )
                            setImageLoading(false)
                            attachments.add(attachment)
                            element?.let { attachmentElements.add(it) }
                            updatePublishButton()
                        }
                    }
                    // On error the block stays visible with error texts and nothing is recorded;
                    // the remove button still clears attachedLink so another link can be tried.
                    LinkState.ERROR -> {
                        val errorLink = Embeds.DBBlockLink(
                            url,
                            getString(R.string.error_attach_link_loading),
                            getString(R.string.error_attach_summary_loading),
                            null
                        )
                        setData(
                            LinkBlockView.Data(
                                link = errorLink,
                            ),
                        )
                        setImageLoading(false)
                    }
                    else -> {}
                }
            }
        }

        // A selection creates a new pojo even when the selected value is null (id 0, no name), so
        // any event makes tagsEntered true in updatePublishButton.
        selectShareModel.selectedSubsite.observe(viewLifecycleOwner, EventObserver {
            subsitePojo = SubsiteEditorPojo(
                it?.id ?: 0,
                it?.name,
                it?.avatarUrl
            )
            bindSubsite(subsitePojo)
            updatePublishButton()
        })

        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
        }

        // Shows the argument subsite, or the empty cover when none was passed.
        bindSubsite(subsitePojo)

        binding.publishButton.setOnClickListener {
            publish()
        }

        binding.textContainer.setOnClickListener {
            binding.text.showKeyboard()
        }

        // A tap opens the previewed link in a custom tab; a long press shows the link action menu.
        binding.linkBlock.setListener(object : LinkBlockView.Listener {
            override fun onLinkClick(url: String) {
                requireActivity().openUrl(url, LinkAction.CHROME_CUSTOM_TABS)
            }

            override fun onLinkLongClick(url: String) {
                ShareHelper.showLinkActions(requireContext(), url) {
                    showCopyLinkMessage(it)
                }
            }
        })

        // When the view model already reports files, tapping shows the max-files error instead of
        // the sheet; updatePublishButton also disables this button in that case.
        binding.addImageButton.isVisible = true
        binding.addImageButton.setOnClickListener {
            if (writingModel.hasFiles()) {
                error(R.string.comment_file_add_error_max)
            } else {
                showAttachSheet(buildImageAttachItems())
            }
        }
        binding.addImageButton.setIcon(R.drawable.osnova_theme_ic_attach_image)

        binding.addVideoButton.isVisible = true
        binding.addVideoButton.setIcon(R.drawable.osnova_theme_ic_attach_video)
        binding.addVideoButton.setOnClickListener {
            if (writingModel.hasFiles()) {
                error(R.string.comment_file_add_error_max)
            } else {
                showAttachSheet(buildVideoAttachItems())
            }
        }

        // The link dialog is offered only while no link is attached. It is pre-filled with the
        // first link found in the clipboard, or with a bare scheme prefix when there is none, and
        // the cursor is placed at the end.
        binding.addLinkButton.isVisible = true
        binding.addLinkButton.setOnClickListener {
            if (attachedLink == null) {
                val clipText = ShareHelper.getClipboardText(requireContext())
                val detector = ArrayList<String>()
                val matcher = RegExHelper.LINK_PATTERN.matcher(clipText)
                while (matcher.find()) {
                    detector.add(matcher.group(0))
                }
                val dialog = View.inflate(requireContext(), R.layout.dialog_create_link, null)
                dialog.findViewById<TextInputLayout>(R.id.textInputLayout).hint = "URL"
                val etDlgUrl = dialog.findViewById<TextInputEditText>(R.id.linkEditText)
                etDlgUrl.setText(if (detector.isNotEmpty()) detector[0] else "http://")
                etDlgUrl.setSelection(etDlgUrl.text?.length ?: 0)
                val builder = MaterialAlertDialogBuilder(requireContext(), R.style.osnova_theme_MaterialDialog)
                builder.setTitle(R.string.dialog_title_external_link)
                builder.setView(dialog)
                builder.setNegativeButton(R.string.action_cancel, null)
                // Only the first link matched in the typed text is kept; it becomes attachedLink
                // and is sent to extractLink, whose progress then arrives through fileItems. Text
                // with no match shows a format error.
                builder.setPositiveButton(R.string.action_ok) { di, _ ->
                    val listLinks = ArrayList<String>()
                    val matcherList = RegExHelper.LINK_PATTERN.matcher(etDlgUrl.text.toString())
                    while (matcherList.find()) {
                        listLinks.add(matcherList.group(0))
                    }
                    if (listLinks.isNotEmpty()) {
                        attachedLink = listLinks[0]
                        writingModel.extractLink(attachedLink.toString())
                        di.dismiss()
                    } else {
                        error(R.string.error_link_format)
                    }
                }
                // Hiding the keyboard on every dismissal covers OK, Cancel, outside taps and the
                // dismiss in onStop; a missing InputMethodManager just skips it.
                builder.setOnDismissListener {
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return@setOnDismissListener
                    imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                }
                // Focus is requested right away, and the keyboard is asked for 100 ms later from a
                // view-lifecycle coroutine, after the dialog has been shown.
                dlgShare = builder.show()
                etDlgUrl.requestFocus()
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(100)
                    etDlgUrl.showKeyboard()
                }
            } else {
                error(R.string.error_attach_link)
            }
        }
        binding.addLinkButton.setIcon(R.drawable.osnova_theme_ic_attach_link)
        binding.publishButton.isVisible = true
        // The remove button is sized to 28 dp square, converted to pixels.
        binding.removeLinkButton.setDimensions(
            28.px(requireContext()),
            28.px(requireContext())
        )
        // Sets the initial button states before any text or attachment exists.
        updatePublishButton()

        binding.subsiteSelector.isVisible = true
        // Hides the keyboard and opens the subsite list, passing the current subsite id or 0; the
        // choice comes back through selectShareModel.
        binding.subsiteSelector.setOnClickListener {
            binding.text.hideKeyboard()
            findNavController().navigateSafe(
                GraphsDirections.actionGlobalSubsites(
                    R.string.subsites,
                    RepoTags.subsitesTag,
                    3,
                    subsitePojo?.id ?: 0
                )
            )
        }

        binding.text.isVisible = true
        // Every text edit recomputes the publish state, so clearing the text can disable
        // publishing again.
        binding.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updatePublishButton()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        // For subText "abc" the field becomes two blank lines, ten em dashes, a line break and
        // "abc". The cursor is moved to the start 100 ms later so typing goes above the separator.
        if (!subText.isNullOrEmpty()) {
            binding.text.setText("\n\n${"—".repeat(10)}\n$subText")
            viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                binding.text.setSelection(0)
            }
        }

        // The requested attach action is started by simulating a tap, so it runs the same checks
        // as a real tap.
        when (openAttach) {
            1 -> binding.addImageButton.performClick()
            2 -> binding.addVideoButton.performClick()
            3 -> binding.addLinkButton.performClick()
            else -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(100)
                    binding.text.showKeyboard()
                }
            }
        }
    }

    /**
     * Back is consumed while unsaved content exists so the discard dialog can ask first; otherwise
     * the base class decides.
     */
    override fun onBackPressed(): Boolean {
        return if (hasUnsavedContent()) {
            showDiscardDialog()
            true
        } else {
            super.onBackPressed()
        }
    }

    private fun hasUnsavedContent(): Boolean {
        // Any one of these is enough: a chosen subsite (including one passed as an argument),
        // non-empty text, a visible link block or files held by the view model.
        return subsitePojo != null || binding.text.text?.isNotEmpty() ?: false || binding.linkLayout.isVisible || writingModel.getAttachmentCount() > 0
    }

    /**
     * listOfNotNull drops the camera item on devices without any camera, so the sheet shows either
     * three or two actions.
     */
    private fun buildImageAttachItems() = listOfNotNull(
        ActionTextListItem(
            ActionTextListItem.Data(
                title = R.string.attach_choose_file,
                action = {
                    imagePermissionLauncher.launch(Permissions.READ_IMAGES)
                }
            )
        ),
        if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            ActionTextListItem(
                ActionTextListItem.Data(
                    title = R.string.attach_take_photo,
                    action = {
                        cameraPermissionLauncher.launch(Permissions.CAMERA)
                    }
                )
            )
        } else {
            null
        },
        ActionTextListItem(
            ActionTextListItem.Data(
                title = R.string.attach_load_from_url,
                action = {
                    pasteCopiedLinkFromMenu()
                    bottomSheet?.dismiss()
                }
            )
        )
    )

    /**
     * Video attach actions: the file picker item (behind videoPermissionLauncher) and the
     * clipboard link item.
     */
    private fun buildVideoAttachItems() = listOf(
        ActionTextListItem(
            ActionTextListItem.Data(
                title = R.string.attach_choose_file,
                action = {
                    videoPermissionLauncher.launch(Permissions.READ_IMAGES)
                }
            )
        ),
        ActionTextListItem(
            ActionTextListItem.Data(
                title = R.string.attach_load_from_url,
                action = {
                    pasteCopiedLinkOrErrorFromMenu()
                    bottomSheet?.dismiss()
                }
            )
        )
    )

    /**
     * An empty clipboard is ignored here, unlike the video variant below, which reports it.
     */
    private fun pasteCopiedLinkFromMenu() {
        val clipboardLink = ShareHelper.getClipboardText(requireContext())
        if (clipboardLink.isNotEmpty()) {
            writingModel.addLink(clipboardLink)
        }
    }

    private fun pasteCopiedLinkOrErrorFromMenu() {
        val clipboardLink = ShareHelper.getClipboardText(requireContext())
        if (clipboardLink.isNotEmpty()) {
            writingModel.addLink(clipboardLink)
        } else {
            error(R.string.link_not_copied)
        }
    }

    /**
     * Does nothing while publishing is disabled. Empty text with no link attachment and no files
     * gives the empty-text error. Files still uploading with no text or link give the
     * not-all-uploaded error. Everything else is published.
     */
    private fun publish() {
        if (!isPublishButtonEnabled) return

        val hasText = binding.text.text.toString().isNotEmpty()
        val hasAttachments = attachments.isNotEmpty()
        val hasUploadingAttachments = writingModel.getAttachmentCount() > 0
        val hasReadyAttachments = writingModel.isAllFilesUploaded()

        when {
            !(hasText || hasAttachments || hasUploadingAttachments) ->
                error(R.string.error_entry_text_empty)
            !(hasText || hasAttachments) && hasUploadingAttachments && !hasReadyAttachments ->
                error(R.string.error_files_container_not_all_files_uploaded)
            else -> {
                setLoading(true)

                var text = binding.text.text.toString()
                val matcher = RegExHelper.LINK_PATTERN.matcher(text)
                val links = ArrayList<String>()

                // Each distinct link is collected once, so the replacement below runs once per
                // link and String.replace changes all of its occurrences.
                while (matcher.find()) {
                    val group = matcher.group(0)
                    if (group != null && !links.contains(group)) {
                        links.add(group)
                    }
                }

                links.forEach {
                    // The attached link is cut from the text, other links become anchors
                    text = text.replace(it,
                        if (text.contains(it) && it == attachedLink) ""
                        else "<a href=\"$it\">$it</a>")
                }
                // A missing subsite is sent as id -1, and the elements list carries the confirmed
                // link attachments.
                writingModel.createEntry(
                    text,
                    subsitePojo?.id ?: -1,
                    attachmentElements
                )
            }
        }
    }

    /**
     * Disables text input and the attach buttons while a request runs.
     * updatePublishButton(loading) then replaces the flag set here with the content check, and
     * blocks clicks while loading by making the publish button not clickable.
     */
    private fun setLoading(loading: Boolean) {
        isPublishButtonEnabled = !loading
        binding.progress.isVisible = loading
        binding.text.isEnabled = !loading
        binding.addImageButton.isEnabled = !loading
        binding.addVideoButton.isEnabled = !loading
        binding.addLinkButton.isEnabled = !loading
        updatePublishButton(loading)
    }

    /**
     * A single sheet instance is reused: it is created on first use and later cleared and refilled
     * before being shown again.
     */
    private fun showAttachSheet(items: List<ListItem>) {
        if (bottomSheet == null) {
            bottomSheet = OsnovaBottomSheetDialogFragment()
        } else {
            bottomSheet?.clearItems()
        }
        bottomSheet?.setItems(items)
        bottomSheet?.show(parentFragmentManager, bottomSheet?.tag + EntryNewFragment::class.java.canonicalName)
    }

    /**
     * Confirming clears the view model's files and then uses the base back handling, so this
     * fragment's check is not run again.
     */
    private fun showDiscardDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.osnova_theme_MaterialDialog).apply {
            setTitle(R.string.app_name)
            setMessage(R.string.message_editor_close)
            setPositiveButton(R.string.action_yes) { _, _ ->
                writingModel.clearFiles()
                super@EntryNewFragment.onBackPressed()
            }
            setNegativeButton(R.string.action_no, null)
            show()
        }
    }

    /**
     * With the keyboard open, the bottom margin equals the keyboard height; otherwise it is the
     * bottom inset minus the bottom bar height, for example 150 px minus 56 px gives 94 px.
     */
    private fun applyInsetsMargin(
        layoutParams: ViewGroup.MarginLayoutParams,
        ime: Insets,
        isImeVisible: Boolean,
        bottomInset: Int
    ) {
        layoutParams.bottomMargin = if (isImeVisible) {
            ime.bottom
        } else {
            bottomInset - resources.getDimension(R.dimen.osnova_theme_bottombar_height).toInt()
        }
    }

    /**
     * Showing fades the block in over 150 ms and then scales and rotates the remove button over
     * 250 ms, while hiding only fades the block out. The early returns skip calls that would not
     * change visibility.
     */
    private fun animateLinkLayout(show: Boolean) {
        if (show && binding.linkLayout.isVisible) return
        if (!show && binding.linkLayout.isInvisible) return

        val animatorIn = ObjectAnimator.ofFloat(binding.linkLayout, View.ALPHA, if (show) 0f else 1f, if (show) 1f else 0f).apply {
            duration = 150
        }
        val animatorOut = ObjectAnimator.ofPropertyValuesHolder(
            binding.removeLinkButton,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.ROTATION, 45f, 0f)
        ).apply {
            duration = 250
        }

        val visibleAnimation = AnimatorSet().apply {
            if (show) {
                play(animatorOut).after(animatorIn)
            } else {
                play(animatorIn)
            }
            interpolator = LinearOutSlowInInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The start listener sets the view's starting values before the first frame
                    // for the show case; _binding is checked because the view may be destroyed by
                    // then.
                    if (_binding != null && show) {
                        binding.linkLayout.isVisible = true
                        binding.linkLayout.alpha = 0f
                        binding.removeLinkButton.isVisible = true
                        binding.removeLinkButton.scaleX = 0f
                        binding.removeLinkButton.scaleY = 0f
                        binding.removeLinkButton.rotation = 45f
                    }
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // At the end of a hide, the views become invisible and their alpha, scale and
                    // rotation are reset, so the next show starts from known values.
                    if (_binding != null && !show) {
                        binding.linkLayout.isInvisible = true
                        binding.linkLayout.alpha = 1f
                        binding.removeLinkButton.isInvisible = true
                        binding.removeLinkButton.scaleX = 1f
                        binding.removeLinkButton.scaleY = 1f
                        binding.removeLinkButton.rotation = 0f
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        visibleAnimation.start()
    }

    /**
     * For a subsite, the name is shown and the avatar is passed through LeonardoOsnova.resize with
     * 108 before loading. A path starting with "/data/" is loaded as a local file; a null or empty
     * URL is replaced with a fixed address so the request still runs and falls back to the error
     * drawable. With no subsite, only the avatar changes, to the empty cover.
     */
    private fun bindSubsite(subsite: SubsiteEditorPojo?) {
        if (subsite != null) {
            binding.subsiteName.text = subsite.name
            Picasso.get().run {
                val url = LeonardoOsnova.resize(subsite.avatar, 108)
                if (url?.startsWith("/data/") == true) {
                    load(File(url))
                } else {
                    load(if (url.isNullOrEmpty()) "http://null" else url)
                }
            }
                .resize(18.px(requireContext()), 18.px(requireContext()))
                .centerCrop()
                .transform(
                    RoundedTransformation(
                        ContextCompat.getColor(requireContext(), R.color.osnova_theme_skins_Stroke),
                        1f.pxFloat(requireContext()),
                        2f.pxFloat(requireContext())
                    )
                )
                .placeholder(R.drawable.osnova_common_rectangle_placeholder)
                .error(R.drawable.osnova_common_rectangle_placeholder)
                .into(binding.subsiteAvatar)
        } else {
            binding.subsiteAvatar.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.osnova_theme_cover_subsite_empty))
        }
    }

    /**
     * Publishing is enabled only with a chosen subsite and some content: text, view-model files or
     * a confirmed link. For example, a subsite with no text, files or link gives false and the
     * secondary text color. The attach buttons are also disabled once the view model holds files.
     */
    private fun updatePublishButton(loading: Boolean = false) {
        binding.addImageButton.isEnabled = !loading && !writingModel.hasFiles()
        binding.addVideoButton.isEnabled = !loading && !writingModel.hasFiles()
        val hasText = binding.text.text?.isNotEmpty() ?: false
        val hasFiles = writingModel.getAttachmentCount() > 0
        val hasSuccessAttachments = attachments.isNotEmpty()
        val tagsEntered = subsitePojo != null
        val hasContent = hasText || hasFiles || hasSuccessAttachments
        val newState = tagsEntered && hasContent
        isPublishButtonEnabled = newState
        binding.publishButton.isClickable = newState && !loading
        binding.publishButtonText.setTextColor(ContextCompat.getColor(requireContext(), if (newState) R.color.osnova_theme_skins_ButtonPrimaryDefault else R.color.osnova_theme_skins_TextSecondaryDefault))
    }

    /**
     * Goes through the activity's back dispatch rather than calling onBackPressed here directly.
     */
    private fun dismissKeyboardAndExit(view: View) {
        view.hideKeyboard()
        activity?.onBackPressed()
    }

    /**
     * Shows the message produced by the link action menu through the same error() call used for
     * failures.
     */
    private fun showCopyLinkMessage(resourceId: Int) {
        error(resourceId)
    }

    /**
     * Hands the file to the view model and refreshes the buttons, since hasFiles and the
     * attachment count may now differ.
     */
    private fun attachFile(file: File) {
        writingModel.addFile(file)
        updatePublishButton()
    }

    companion object
}
