/*
 * A comment composer widget that turns the editor's text, the attachment list, donation
 * availability and the edit or reply mode into derived state flows, then renders those flows onto
 * buttons, icons, padding and a horizontal attachments strip. The public setters write the
 * MutableStateFlows and the derived flows combine them. Collection happens only in a coroutine
 * scope created in onAttachedToWindow and cancelled in onDetachedFromWindow, so flow-driven view
 * updates run only while the view is attached. Taps are forwarded to Listener, and the attach
 * button opens a popup menu whose items are built from current values at tap time.
 */
package ru.galnelio.osnova.view.widget.comments

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.view.ktx.dp
import ru.galnelio.core_utils.view.ktx.showKeyboard
import ru.galnelio.core_utils.view.ktx.setDebounceOnClickListener
import ru.galnelio.core_utils.view.ktx.setOnClickListenerWithPoint
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.WidgetCommentInputViewBinding
import ru.galnelio.osnova.mvvm.model.entry.model.CommentAttachment
import ru.galnelio.osnova.view.widget.comment.MentionEditTextView
import ru.galnelio.osnova.view.widget.comment.model.MentionUi
import ru.galnelio.osnova.view.widget.fileitem.FileUploader
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

class CommentInputView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
    /**
     * Inflated with attachToParent set to true, so the layout's children become children of this
     * FrameLayout during construction.
     */
    internal val binding = WidgetCommentInputViewBinding.inflate(LayoutInflater.from(context), this, true)
    internal val attachmentsAdapter by lazy { ListAdapter() }

    private val textFlow: StateFlow<String> = binding.mentionEditText.textFlow
    /**
     * Replaced as a whole list by setAttachments; every derived flow recomputes from the new list.
     */
    private val attachmentsFlow = MutableStateFlow(listOf<CommentAttachment>())
    /**
     * Null means plain composing. A non-null value blocks donations and, once collected, moves
     * focus to the editor.
     */
    internal val editModeFlow = MutableStateFlow<CommentCreateView.AdditionalData?>(null)
    private val availableFlow = MutableStateFlow(false)

    /**
     * True when the text has a non-whitespace character or any attachment exists. For example,
     * text "  " with no attachments gives false.
     */
    internal val isActiveFlow = combine(textFlow, attachmentsFlow) { text, attaches ->
        text.isNotBlank() || attaches.isNotEmpty()
    }.distinctUntilChanged()

    // Extra bottom padding for multi-line text when there are no attachments
    internal val editTextBottomPaddingFlow = combine(textFlow, attachmentsFlow) { _, attaches ->
            if (binding.mentionEditText.lineCount > 1 && attaches.isEmpty()) 13 else 0
        }.distinctUntilChanged()

    /**
     * Each attachment contributes its own list item in list order; the when covers the File and
     * Donation cases.
     */
    internal val attachmentItemsFlow: Flow<List<ListItem>> = attachmentsFlow.map {
        it.map { attachment ->
            when (attachment) {
                is CommentAttachment.File -> attachment.listItem
                is CommentAttachment.Donation -> attachment.listItem
            }
        }
    }
    /**
     * Drives visibility of the GIF and image shortcut buttons.
     */
    internal val canAttachMoreFilesFlow = attachmentsFlow.map { it.canAttachMoreFiles() }.distinctUntilChanged()
    /**
     * Non-blank text always wins. While editing, blank text shows the edit icon and typing
     * switches it to the send icon. Attachments never affect the icon.
     */
    internal val sendIconResFlow = combine(textFlow, editModeFlow) { text, editMode ->
        val isSendable = text.isNotBlank()
        when {
            isSendable -> R.drawable.send
            editMode != null -> ru.galnelio.osnova.theme.R.drawable.ic_send_edit
            else -> ru.galnelio.osnova.theme.R.drawable.ic_send_inactive
        }
    }.distinctUntilChanged()
    /**
     * The donate button shows only when donations are available, the composer is empty, and no
     * edit or reply mode is set.
     */
    internal val isDonationButtonVisibleFlow = combine(availableFlow, editModeFlow, isActiveFlow) { available, editMode, isActive ->
        val canDonate = editMode.canDonateInCurrentMode()
        available && !isActive && canDonate
    }.distinctUntilChanged()
    /**
     * Example: text "hi", one non-link file, donations available, no mode and no donation attached
     * gives ACTIVE through the donation branch. The same input in reply mode gives INACTIVE. An
     * empty composer gives DISABLED, which hides the button.
     */
    internal val attachButtonStateFlow = combine(isActiveFlow, attachmentsFlow, availableFlow, editModeFlow) { isActive, attaches, isAvailable, editMode ->
        val canAttachFiles = attaches.canAttachMoreFiles()
        val donationAttachAvailable = isAvailable && !attaches.hasDonation() && editMode.canDonateInCurrentMode()
        val canAttachSomething = canAttachFiles || donationAttachAvailable
        if (isActive && canAttachSomething) {
            AttachButtonState.ACTIVE
        } else if (isActive) {
            AttachButtonState.INACTIVE
        } else {
            AttachButtonState.DISABLED
        }
    }.distinctUntilChanged()
    /**
     * Depends on text only, so attachments alone do not enable sending.
     */
    internal val canSendMessageFlow = textFlow.map { it.isNotBlank() }.distinctUntilChanged()

    /**
     * Created on first tap and anchored to this view.
     */
    private val menu by lazy { OsnovaMenu(this) }

    init {
        binding.mentionAtImageView.setDebounceOnClickListener {
            listener?.onMentionAtRequested()
        }
        binding.donateImageView.setDebounceOnClickListener {
            listener?.onDonateRequested()
        }
        binding.gifAttachImageView.setDebounceOnClickListener {
            listener?.onGifAttachRequested()
        }
        binding.imageAttachImageView.setDebounceOnClickListener {
            listener?.onImageAttachRequested()
        }
        // The tap point is passed through so the menu opens where the user touched.
        binding.attachButton.setOnClickListenerWithPoint {
            showMenu(it)
        }
        binding.sendButton.setDebounceOnClickListener {
            listener?.onSendRequested()
        }
        binding.attachmentsRecyclerView.apply {
            adapter = attachmentsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // No spacing after the last attachment
                    parent.adapter?.let { adapter ->
                        if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                            return
                        }
                    }
                    outRect.right = 8.dp
                }
            })
        }
    }

    /**
     * Null while detached. In that state, setFocusAndShowKeyboard skips requestFocus but still
     * calls showKeyboard.
     */
    private var scope: CoroutineScope? = null
    var listener: Listener? = null

    /**
     * Read synchronously from current values and follows the same rule as isActiveFlow.
     */
    val hasAttachesOrText: Boolean get() = text.isNotBlank() || attachmentsFlow.value.isNotEmpty()
    val text: String get() = textFlow.value

    private val canAttachMoreFiles get() = attachmentsFlow.value.canAttachMoreFiles()

    /**
     * Rebuilt on every read, so each showMenu reflects the current state. The ids 0, 1 and 2 must
     * match the dispatch in showMenu.
     */
    private val menuList: List<OsnovaMenu.Item> get() = listOfNotNull(
        OsnovaMenu.Item(
            id = 0,
            titleRes = R.string.attach_donation,
            iconRes = R.drawable.ic_donation
        ).takeIf { canSendMessage() },

        OsnovaMenu.Item(
            id = 1,
            titleRes = R.string.attach_gif,
            iconRes = ru.galnelio.osnova.theme.R.drawable.ic_gif
        ).takeIf { canAttachMoreFiles },

        OsnovaMenu.Item(
            id = 2,
            titleRes = R.string.attach_image,
            iconRes = ru.galnelio.osnova.theme.R.drawable.ic_image
        ).takeIf { canAttachMoreFiles }
    )

    // Only one file attachment is allowed; link previews are not counted
    private fun List<CommentAttachment>.canAttachMoreFiles() = this
        .filterIsInstance<CommentAttachment.File>()
        .count { it.listItem.fileData.type != FileUploader.Type.LINK_EXTENDED } < 1

    /**
     * Edit and Reply both forbid donations; only a null mode allows them.
     */
    private fun CommentCreateView.AdditionalData?.canDonateInCurrentMode() = when (this) {
        is CommentCreateView.Edit -> false
        is CommentCreateView.Reply -> false
        null -> true
    }

    private fun List<CommentAttachment>.hasDonation() = this
        .any { it is CommentAttachment.Donation }

    /**
     * The donation menu item uses this check: donations available, none attached yet, and no edit
     * or reply mode.
     */
    private fun canSendMessage(): Boolean {
        val isAvailable = availableFlow.value
        val hasDonation = attachmentsFlow.value.hasDonation()
        val canDonate = editModeFlow.value.canDonateInCurrentMode()
        return isAvailable && !hasDonation && canDonate
    }

    /**
     * requestFocus is launched on the Main dispatcher, so it runs in a later main-thread pass,
     * while showKeyboard is called at once.
     */
    private fun setFocusAndShowKeyboard() {
        binding.mentionEditText.let {
            scope?.launch { it.requestFocus() }
            it.showKeyboard()
        }
    }

    /**
     * The click handler is reassigned on every show, and each id maps to the same listener call as
     * its shortcut button.
     */
    private fun showMenu(point: Point) {
        menu.onItemClickListener = { id ->
            when (id) {
                0 -> listener?.onDonateRequested()
                1 -> listener?.onGifAttachRequested()
                2 -> listener?.onImageAttachRequested()
            }
        }
        menu.show(point, menuList)
    }

    /**
     * A fresh scope on every attach restarts all collectors. StateFlow-based sources replay their
     * current values, so the views re-render after re-attachment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        initFlowObservers()
    }

    /**
     * Cancelling stops every collector. Clearing the reference makes later scope?.launch calls
     * no-ops until the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope?.cancel()
        scope = null
    }

    /**
     * Each flow is collected in its own child coroutine, so the collectors run concurrently within
     * the scope.
     */
    private fun initFlowObservers(): Job? = scope?.launch {
        launch {
            isActiveFlow.collectLatest { state ->
                listener?.onStateChanged(state)
            }
        }
        launch {
            // The flow emits 13 or 0, which is converted to pixels here, so the extra padding is
            // 13 dp.
            editTextBottomPaddingFlow.distinctUntilChanged().collectLatest {
                binding.mentionEditText.updatePadding(
                    bottom = it.dp
                )
            }
        }
        launch {
            sendIconResFlow.distinctUntilChanged().collectLatest {
                binding.sendIcon.setImageResource(it)
            }
        }
        launch {
            isDonationButtonVisibleFlow.distinctUntilChanged().collectLatest {
                binding.donateImageView.isVisible = it
            }
        }
        launch {
            // DISABLED hides the button. ACTIVE sets the activated state. INACTIVE keeps the
            // button visible but not activated.
            attachButtonStateFlow.collectLatest {
                binding.attachButton.isVisible = it != AttachButtonState.DISABLED
                binding.attachButton.isActivated = it == AttachButtonState.ACTIVE
            }
        }
        launch {
            canAttachMoreFilesFlow.collectLatest {
                binding.gifAttachImageView.isVisible = it
                binding.imageAttachImageView.isVisible = it
            }
        }
        launch {
            // setLoading writes the same isEnabled property, so whichever write runs last decides
            // the button state.
            canSendMessageFlow.collectLatest {
                binding.sendButton.isEnabled = it
            }
        }
        launch {
            attachmentItemsFlow.collectLatest {
                attachmentsAdapter.submitList(it)
            }
        }
        launch {
            // Runs again after re-attachment while a mode is still set, focusing the editor again.
            editModeFlow.collectLatest { editMode ->
                if (editMode != null) {
                    setFocusAndShowKeyboard()
                }
            }
        }
    }

    /**
     * After clearing mentions, focus returns to the editor with the keyboard shown.
     */
    fun clearMentionsAndFocus() {
        binding.mentionEditText.clearMentions()
        setFocusAndShowKeyboard()
    }

    fun insertText(text: String) {
        binding.mentionEditText.insertText(text)
        setFocusAndShowKeyboard()
    }

    /**
     * Empties the editor and drops focus. The text change flows into isActiveFlow, the send icon
     * and the send button state.
     */
    fun clearText() {
        binding.mentionEditText.setText("")
        binding.mentionEditText.clearFocus()
    }

    fun appendQuotedText(text: String) {
        binding.mentionEditText.appendQuote(text)
        setFocusAndShowKeyboard()
    }

    fun addMention(mention: MentionUi) {
        binding.mentionEditText.addMention(mention)
    }

    /**
     * The only way to change attachments; callers supply the full list each time.
     */
    fun setAttachments(attachments: List<CommentAttachment>) {
        attachmentsFlow.value = attachments
    }

    /**
     * Affects the donate button, the attach button state and the donation menu item.
     */
    fun setDonationAvailable(isAvailable: Boolean) {
        availableFlow.value = isAvailable
    }

    /**
     * Visibility is applied before the message text.
     */
    fun setInfoMessage(message: String, isVisible: Boolean) {
        binding.mentionEditText.setInfoMessageVisible(isVisible)
        binding.mentionEditText.setInfoMessage(message)
    }

    fun setNewMentionDotVisible(isVisible: Boolean) {
        binding.newMentionDotView.isVisible = isVisible
    }

    /**
     * A null draft becomes empty text.
     */
    fun setDraft(draft: String?) {
        binding.mentionEditText.setText(draft.orEmpty())
    }

    /**
     * Passing null returns to plain composing mode.
     */
    fun setEditMode(editModeAdditionalData: CommentCreateView.AdditionalData?) {
        editModeFlow.value = editModeAdditionalData
    }

    /**
     * The loader replaces the send icon and sending is disabled while loading.
     */
    fun setLoading(loading: Boolean) {
        binding.sendLoader.isVisible = loading
        binding.sendIcon.isVisible = !loading
        binding.sendButton.isEnabled = !loading
    }

    fun setMentionListener(listener: MentionEditTextView.Listener) {
        binding.mentionEditText.setListener(listener)
    }

    /**
     * Callbacks for user requests. onStateChanged receives each distinct isActiveFlow value while
     * the view is attached.
     */
    interface Listener {
        fun onSendRequested()
        fun onDonateRequested()
        fun onGifAttachRequested()
        fun onImageAttachRequested()
        fun onMentionAtRequested()
        fun onStateChanged(isActive: Boolean)
    }

    companion object {}

    /**
     * Maps to the attach button's visibility and activated state in the observer.
     */
    internal enum class AttachButtonState {
        ACTIVE, INACTIVE, DISABLED
    }
}
