/*
 * Hosts the bookmarks screen: a toolbar plus a child container whose content follows the bookmark
 * type held by the view model. On view creation it applies insets, shows bottom navigation and
 * draws the toolbar. Then, while the view is at least STARTED, it collects three view-model flows.
 * Type changes swap the child fragment, toolbar info restyles the title and right icon, and menu
 * requests open a popup at the point taken from the right icon's tap. The binding is set only
 * between onCreateView and onDestroyView, so each binding!! access depends on running inside that
 * span.
 */
package ru.galnelio.osnova.mvvm.fragment.bookmarks.container

import android.graphics.Point
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.galnelio.core_common.view.systembar.SystemBarSettings
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentBookmarksContainerBinding
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model.BookmarkType
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model.BookmarksContainerToolbarInfo
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksFragment
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.bookmarks.BookmarksViewModel
import ru.galnelio.osnova.mvvm.fragment.bookmarks.content.reactions.BookmarkReactionsFragment
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

@AndroidEntryPoint(Fragment::class)
class BookmarksContainerFragment : Hilt_BookmarksContainerFragment() {
    /**
     * Nullable so onDestroyView can drop the view hierarchy while the fragment instance lives on,
     * for example in the back stack.
     */
    private var binding: FragmentBookmarksContainerBinding? = null
    private val viewModel by viewModels<BookmarksContainerViewModel>()

    @Inject
    lateinit var systemBarSettings: SystemBarSettings

    /**
     * Built once and reused by every updateToolbar call; only the title and right icon are rebuilt
     * from mutable data.
     */
    private val leftIconItem =
        ToolbarIconItem(
            ToolbarIconItem.Data(
                res = R.drawable.ic_ui_arrow_back,
                buttonIconColor = Color.Resource(R.color.icon_header),
                position = ToolbarItem.Position.LEFT
            ) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        )

    /**
     * Both are vars because onBookmarkToolbarInfoChanged replaces them with modified copies before
     * redrawing.
     */
    private var leftTextData = ToolbarAnyTextItem.Data(Text.Resource(R.string.bookmarks), ToolbarItem.Position.LEFT)
    private var rightIconData = ToolbarIconItem.Data(
        res = R.drawable.ic_ui_meatballs_small,
        buttonIconColor = Color.Resource(R.color.icon_header),
        position = ToolbarItem.Position.RIGHT,
    ) { icon ->
        // The type menu opens under the tapped icon.
        val location = IntArray(2).also(icon::getLocationInWindow)
        // A point under the icon's left edge: an icon at window position (300, 40) with height 48
        // yields (300, 88).
        viewModel.onSelectTypeClicked(Point(location[0], location[1] + icon.height))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookmarksContainerBinding.inflate(inflater, null, false)
        // Non-null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WCompatUtil.Builder(view, binding!!.root, binding!!.toolbar).apply()
        systemBarSettings.showBottomNavigation()

        updateToolbar()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view stops and relaunched on start, so a flow that
            // replays its current type calls onTypeChanged again; the tag check there makes that
            // repeat a no-op.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.type.collect(::onTypeChanged)
                }

                launch {
                    viewModel.toolbarInfo.collect(::onBookmarkToolbarInfoChanged)
                }

                launch {
                    // Each request builds a new menu on the root view, and its dismiss listener
                    // reports back to the view model.
                    viewModel.menuRequestsFlow.collect { state ->
                        OsnovaMenu(binding!!.root).also { menu ->
                            menu.dismissListener = viewModel::onContextualMenuItemClicked
                            menu.show(state.point, state.items)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The toolbar gets all three items on each call, so any change to the data fields needs a call
     * here to show up.
     */
    private fun updateToolbar() =
        binding!!.toolbar.setItems(
            leftIconItem,
            ToolbarAnyTextItem(leftTextData),
            ToolbarIconItem(rightIconData)
        )

    private fun onTypeChanged(type: BookmarkType) {
        // Child fragments are tagged with type.name. If that type's fragment already exists, for
        // example after re-collection or restoration, this returns so it is not replaced again or
        // re-animated.
        if (childFragmentManager.findFragmentByTag(type.name) != null) return

        childFragmentManager.beginTransaction().run {
            // Must come before replace, because custom animations apply only to operations added
            // after this call.
            setCustomAnimations(R.anim.run_away_top_fade, R.anim.run_in_bottom_fade)
            // ALL, POSTS and COMMENTS share BookmarksFragment, which is told its section through
            // arguments. REACTIONS uses its own fragment with no arguments.
            when (type) {
                BookmarkType.ALL -> {
                    addSectionFragment(type, this, BookmarksViewModel.Section.ALL)
                }
                BookmarkType.POSTS -> {
                    addSectionFragment(type, this, BookmarksViewModel.Section.POSTS)
                }
                BookmarkType.COMMENTS -> {
                    addSectionFragment(type, this, BookmarksViewModel.Section.COMMENTS)
                }
                BookmarkType.REACTIONS -> {
                    replace<BookmarkReactionsFragment>(R.id.bookmarks_container, type.name)
                }
            }

            commit()
        }
    }

    private fun onBookmarkToolbarInfoChanged(info: BookmarksContainerToolbarInfo) {
        // The positional argument replaces the text and keeps the position.
        leftTextData = leftTextData.copy(Text.Resource(info.title))
        rightIconData = rightIconData.copy(buttonIconColor = Color.Resource(info.iconColor))
        updateToolbar()
    }

    companion object {
        /**
         * Replaces whatever sits in the container, tags the new fragment with the type name for
         * the lookup in onTypeChanged, and passes the section under the key "section".
         */
        private fun addSectionFragment(
            type: BookmarkType,
            transaction: FragmentTransaction,
            section: BookmarksViewModel.Section
        ) {
            transaction.replace<BookmarksFragment>(
                R.id.bookmarks_container,
                type.name,
                bundleOf("section" to section)
            )
        }
    }
}
