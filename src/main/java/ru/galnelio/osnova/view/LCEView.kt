/*
 * Switches one screen area between loading, content, empty and error displays, driven directly
 * through setState or from paging CombinedLoadStates plus an item count. The constructor inflates
 * the widget layout, and the last child declared in XML becomes bottomView, the content hidden
 * while loading or failing. Loading shows either a progress bar or a column of placeholder views
 * built by setMock; those placeholders are started on entering Loading or in onStart, and stopped
 * in onStop. Empty and error texts are read from errors each time setState runs, so
 * setErrorsAndRetry must come first for them to appear.
 */
package ru.galnelio.osnova.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.WidgetLceBinding
import ru.galnelio.osnova.theme.R as ThemeR
import ru.galnelio.osnova.view.widget.mock.StaticMockView
import unnamed.LceViewCallback
import unnamed.RetryClickListener

class LCEView : ConstraintLayout, DefaultLifecycleObserver {
    private lateinit var binding: WidgetLceBinding

    /**
     * Read each time Error or Empty is shown: Top fills the errorTop card, Center fills the
     * centered empty or error view.
     */
    var errorGravity: ErrorGravity = ErrorGravity.Center
    /**
     * Assigning runs setMock, which rebuilds the loading container. The initializer stores the
     * default without calling the setter, so no loading views exist until a value is assigned,
     * which the constructor always does.
     */
    var loadingType: LoadingType = LoadingType.ProgressBar
        set(value) {
            field = value
            setMock(value)
        }
    /**
     * Read by setState on each Error or Empty, so replacing it only changes what the next such
     * call shows.
     */
    var errors: Errors? = null
    /**
     * Bottom padding of bottomView as declared in XML. Content adds to this base rather than to
     * the current padding, so repeated Content states do not pile up extra space.
     */
    var bottomPadding: Int = DEFAULT_VALUE
        private set
    /**
     * Set through setIsAddingBottomSpaceAvailable; updateFromLoadStates asks for the extra blank
     * space only when this is true.
     */
    private var isAddingBottomSpaceAvailable: Boolean = false
    /**
     * The last child added from XML, captured in onFinishInflate. It stays null when the tag
     * declares no children, and then state changes only touch the widget's own containers.
     */
    var bottomView: View? = null
        private set
    /**
     * Starts as Loading, so startMocks can run from onStart before any setState call.
     */
    private var state: State = State.Loading
    @JvmField
    var retryAction: (() -> Unit)? = null
    /**
     * Falls back to retryAction when setErrorsAndRetry receives null for it.
     */
    @JvmField
    var fallbackRetryAction: (() -> Unit)? = null

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        // Inflated without attaching and then added, so the widget layout is child zero and XML
        // children declared inside the tag follow it. binding must exist before loadingType is
        // assigned below, because its setter touches loadingContainer.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_lce, this, false)
        addView(view)
        binding = WidgetLceBinding.bind(view)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            ThemeR.styleable.LCEView,
            0, 0
        )

        try {
            // LoadingType
            var typeAttr = 0
            try {
                // Index 1 of the styleable holds the loading type and index 0 the error gravity; a
                // failed read leaves the default in place.
                typeAttr = typedArray.getInt(1, 0)
            } catch (ignored: Exception) {
            }
            // Only the first four types can come from XML; DraftsMock and SubsiteMiniMock are
            // reachable only by assigning loadingType in code. A value such as 4 throws, and the
            // finally block still recycles the array.
            loadingType = when (typeAttr) {
                0 -> LoadingType.ProgressBar
                1 -> LoadingType.EntriesMock
                2 -> LoadingType.CommentsMock
                3 -> LoadingType.CommentsVotersMock
                else -> {
                    throw Exception("Should be in the range 0 to 3")
                }
            }

            // ErrorGravity
            var errorGravityAttr = 1
            try {
                errorGravityAttr = typedArray.getInt(0, 1)
            } catch (ignored: Exception) {
            }
            // Defaults to Center when the attribute is absent; any value other than 0 or 1 throws.
            errorGravity = when (errorGravityAttr) {
                0 -> ErrorGravity.Top
                1 -> ErrorGravity.Center
                else -> {
                    throw Exception("Should be in the range 0 to 1")
                }
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Only ever moves into Empty, and only for zero. A non-zero value leaves the current state
     * alone, and repeating zero while already Empty does not rebuild the empty view.
     */
    fun setEmptyWhenZero(value: Int) {
        if (value == 0 && state != State.Empty)
            setState(State.Empty)
    }

    fun setIsAddingBottomSpaceAvailable(isAddingBottomSpaceAvailable: Boolean) {
        this.isAddingBottomSpaceAvailable = isAddingBottomSpaceAvailable
    }

    private fun setMock(type: LoadingType) {
        // Clearing first means switching types replaces the old placeholders instead of stacking
        // them.
        binding.loadingContainer.removeAllViews()

        when (type) {
            is LoadingType.ProgressBar -> {
                val progressBar = ProgressBar(context)
                progressBar.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER)
                binding.loadingContainer.addView(progressBar)
            }
            is LoadingType.EntriesMock -> {
                val mockContainer = createMockContainer()
                binding.loadingContainer.addView(mockContainer)
                // Five post placeholders; every one after the first gets a 16dp top margin, giving
                // four gaps.
                for (i in 0 until 5) {
                    val entryMockView = StaticMockView(context)
                    entryMockView.populate(StaticMockView.Type.Post)
                    val entriesParams = LinearLayoutCompat.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )

                    entriesParams.topMargin = if (i != 0) 16.dpToPxSystemInt() else 0

                    entryMockView.layoutParams = entriesParams
                    mockContainer.addView(entryMockView)
                }
            }
            is LoadingType.CommentsMock -> {
                val mockContainer = createMockContainer()
                binding.loadingContainer.addView(mockContainer)
                for (i in 0 until 5) {
                    val commentMockView = MockCommentView(context, null)
                    val commentParams = LinearLayoutCompat.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    commentParams.topMargin = if (i != 0) 20.dpToPxInt(context) else 0

                    commentMockView.layoutParams = commentParams
                    mockContainer.addView(commentMockView)
                }
            }
            is LoadingType.CommentsVotersMock -> {
                val mockContainer = createMockContainer()
                binding.loadingContainer.addView(mockContainer)
                for (i in 0 until 5) {
                    val commentMockView = MockCommentVoterView(context, null)
                    val commentParams = LinearLayoutCompat.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    commentMockView.layoutParams = commentParams
                    // Even indices are short, so the five rows run short, long, short, long,
                    // short.
                    commentMockView.setShort(i % 2 == 0)
                    mockContainer.addView(commentMockView)
                }
            }
            is LoadingType.SubsiteMiniMock -> {
                // The list sits in a ScrollView, yet its inner container still carries the
                // mock_container id, so findViewById in startMocks and stopMocks reaches it. The
                // count defaults to 20.
                val scrollView = ScrollView(context)
                val linearLayoutCompat = createMockContainer()
                linearLayoutCompat.setPadding(0, 8.dpToPxSystemInt(), 0, 0)
                scrollView.addView(linearLayoutCompat)
                binding.loadingContainer.addView(scrollView)
                for (i in 0 until type.count) {
                    val subsiteMiniMockView = StaticMockView(context)
                    subsiteMiniMockView.populate(StaticMockView.Type.Subsite)
                    linearLayoutCompat.addView(subsiteMiniMockView)
                }
            }
            LoadingType.DraftsMock -> {
                // Drafts use a single StaticMockView given 5 and a 16dp value, with no
                // mock_container, so startMocks and stopMocks find nothing for this type.
                val draftMockView = StaticMockView(context)
                draftMockView.populate(
                    StaticMockView.Type.PostDraft,
                    5,
                    16.dpToPxSystemInt()
                )
                binding.loadingContainer.addView(draftMockView)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        startMocks()
    }

    override fun onStop(owner: LifecycleOwner) {
        stopMocks()
    }

    /**
     * The widget layout added in the constructor is child zero, so more than one child means XML
     * supplied content. The last one becomes bottomView, and its bottom padding is recorded as the
     * base.
     */
    override fun onFinishInflate() {
        if (childCount > 1) {
            bottomView = getChildAt(childCount - 1)
            bottomPadding = bottomView?.paddingBottom.intOrZero()
        }
        super.onFinishInflate()
    }

    fun setHeaderView(view: View?) {
        // Replaces any previous header; passing null just clears it.
        binding.headerContainer.removeAllViews()
        if (view != null)
            binding.headerContainer.addView(view, 0)
    }

    fun setState(state: State) {
        this.state = state
        when (state) {
            is State.Loading -> {
                binding.loadingContainer.visibility = View.VISIBLE
                bottomView?.visibility = View.GONE
                binding.errorContainer.visibility = View.GONE
                // startMocks checks the state field, so that field must already hold Loading, as
                // the assignment at the top of setState ensures.
                startMocks()
            }
            is State.Content -> {
                binding.loadingContainer.visibility = View.GONE
                bottomView?.visibility = View.VISIBLE
                // Example: a base padding of 8px with addBottomBlankSpace true gives 8px plus
                // 72dp; a later Content without it restores exactly 8px.
                val contentBottomPadding: Int = when (state.addBottomBlankSpace) {
                    true -> bottomPadding + 72.dpToPxSystemInt()
                    else -> bottomPadding
                }
                bottomView?.apply {
                    setPadding(paddingLeft, paddingTop, paddingRight, contentBottomPadding)
                }
                binding.errorContainer.visibility = View.GONE
            }
            State.Error, State.Empty -> {
                // The top card and the centered views share errorContainer; the gravity branch
                // below decides which of them is visible.
                val errorCardView = binding.errorTop
                val emptyLayout = binding.emptyCenter as LCECenterEmptyView
                val errorLayout = binding.errorCenter as LCECenterErrorView
                val emptyTextView = binding.errorTopDescription
                val errorTextView = binding.errorTopTitle
                binding.loadingContainer.visibility = View.GONE
                bottomView?.visibility = View.GONE
                binding.errorContainer.visibility = View.VISIBLE

                when (errorGravity) {
                    ErrorGravity.Top -> {
                        if (state is State.Empty) {
                            // Titles go to errorTopTitle and descriptions to errorTopDescription.
                            // Each is hidden when its resolved text is null or empty, for example
                            // when errors is unset.
                            val title = Errors.resolveText(
                                context,
                                errors?.emptyTitle
                            )
                            val description = Errors.resolveText(
                                context,
                                errors?.emptyMessage
                            )
                            errorTextView.text = title
                            errorTextView.visibility =
                                if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
                            emptyTextView.text = description
                            emptyTextView.visibility =
                                if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }
                        else {
                            val title = Errors.resolveText(
                                context,
                                errors?.errorTitle
                            )
                            val description = Errors.resolveText(
                                context,
                                errors?.errorMessage
                            )
                            errorTextView.text = title
                            errorTextView.visibility =
                                if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
                            emptyTextView.text = description
                            emptyTextView.visibility =
                                if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }
                        errorCardView.visibility = View.VISIBLE
                        errorLayout.visibility = View.GONE
                        emptyLayout.visibility = View.GONE
                    }
                    ErrorGravity.Center -> {
                        if (state is State.Empty) {
                            errorLayout.visibility = View.GONE
                            emptyLayout.visibility = View.VISIBLE
                            val message = Errors.resolveText(
                                context,
                                errors?.emptyMessage
                            )
                            val buttonText = Errors.resolveText(
                                context,
                                errors?.emptyButtonText
                            )
                            // The callback carries this view and 0 for the empty case, while the
                            // error branch below passes 1.
                            emptyLayout.setText(
                                message,
                                buttonText,
                                LceViewCallback(this, 0))
                        }
                        else {
                            emptyLayout.visibility = View.GONE
                            errorLayout.visibility = View.VISIBLE
                            val message = Errors.resolveText(
                                context,
                                errors?.errorMessage
                            )
                            val buttonText = Errors.resolveText(
                                context,
                                errors?.errorButtonText
                            )
                            errorLayout.setText(
                                message,
                                buttonText,
                                LceViewCallback(this, 1))
                        }
                        errorCardView.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun updateFromLoadStates(
        loadState: CombinedLoadStates,
        itemCount: Int,
    ) {
        // Order matters: refresh Loading and Error win first. Then an idle refresh with zero items
        // is Empty, even if append is still busy. Everything else is Content.
        setState(
            when {
                loadState.refresh is LoadState.Loading -> State.Loading
                loadState.refresh is LoadState.Error -> State.Error
                loadState.refresh is LoadState.NotLoading && itemCount == 0 -> State.Empty
                else -> {
                    val append = loadState.append
                    // Example: 10 items with append still Loading gives Content without blank
                    // space; once append is idle and the flag is on, 72dp is added.
                    val showBlank = append is LoadState.NotLoading && itemCount > 0
                    State.Content(addBottomBlankSpace = isAddingBottomSpaceAvailable && showBlank)
                }
            }
        )
    }

    fun setErrorsAndRetry(
        errors: Errors?,
        retryAction: (() -> Unit)?,
        fallbackRetryAction: (() -> Unit)?,
    ) {
        this.errors = errors
        this.retryAction = retryAction
        // A null fallback reuses the primary action. Only errorTop gets a listener here; the
        // centered views receive their callbacks when setState fills them.
        this.fallbackRetryAction = fallbackRetryAction ?: retryAction
        binding.errorTop.setOnClickListener(RetryClickListener(0, retryAction))
    }

    private fun startMocks() {
        // Skipped for the progress bar, which has no placeholders, and outside Loading, so onStart
        // while content is shown does not restart them.
        if (loadingType is LoadingType.ProgressBar || state != State.Loading) return
        val container = binding.loadingContainer.findViewById<LinearLayoutCompat?>(R.id.mock_container)
        // Children that are not MockView are filtered out, and a missing container makes the whole
        // chain do nothing.
        container?.children?.toMutableList()?.filterIsInstance<MockView>()?.forEach { it.showPlaceholder() }
    }

    private fun stopMocks() {
        // Unlike startMocks, this ignores the state, so onStop hides placeholders whatever is on
        // screen.
        if (loadingType is LoadingType.ProgressBar) return
        val container = binding.loadingContainer.findViewById<LinearLayoutCompat?>(R.id.mock_container)
        container?.children?.toMutableList()?.filterIsInstance<MockView>()?.forEach { it.hidePlaceholder() }
    }

    private fun createMockContainer(): LinearLayoutCompat {
        val container = LinearLayoutCompat(context, null)
        // This id is how startMocks and stopMocks locate the placeholders later.
        container.id = R.id.mock_container
        container.orientation = LinearLayoutCompat.VERTICAL
        container.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        return container
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Content is a data class so it can carry the blank-space flag. The others are singletons, so
     * setState and setEmptyWhenZero can compare them with ==.
     */
    sealed class State {
        data object Empty : State()
        data object Error : State()
        data object Loading : State()

        data class Content(
            val addBottomBlankSpace: Boolean = false,
        ) : State()
    }

    sealed class LoadingType {
        data object ProgressBar : LoadingType()
        data object EntriesMock : LoadingType()
        data object CommentsMock : LoadingType()
        data object CommentsVotersMock : LoadingType()
        data object DraftsMock : LoadingType()
        data class SubsiteMiniMock(
            val count: Int = 20,
        ) : LoadingType()
    }

    sealed class ErrorGravity {
        object Top : ErrorGravity()
        object Center : ErrorGravity()
    }

    /**
     * Texts are resource ids, except emptyButtonText, which is typed Any? and so also accepts a
     * String. The title fields are used only with Top gravity, and the button texts only with
     * Center.
     */
    data class Errors(
        val errorMessage: Int?,
        val emptyMessage: Int?,
        val emptyButtonText: Any? = null,
        val errorButtonText: Int? = null,
        val errorTitle: Int? = null,
        val emptyTitle: Int? = null,
    ) {
        companion object {
            /**
             * Strings pass through and Ints are read as string resource ids. Anything else, null
             * included, yields null, which callers treat as no text.
             */
            fun resolveText(context: Context, any: Any?) = when (any) {
                is String -> any
                is Int -> context.getString(any)
                else -> null
            }
        }
    }
}
