/*
 * Shows one bookmarks section at a time in a child container, chosen by a tab position and, on the
 * votes tab, a secondary position. Positions are indices into resource arrays of titles and
 * values. selectTab and onViewCreated turn them into section values for loadTab, which reuses or
 * creates the child fragment under a tag built from both values. The positions are kept in the
 * saved state; when nothing was saved, the first tab comes from the integer resource named by the
 * initSectionRes argument. Back presses go to the child that currentTag names.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import kotlin.math.max
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.databinding.FragmentWithContainerBinding
import ru.galnelio.osnova.mvvm.model.bookmarks.BookmarksModel
import ru.galnelio.osnova.mvvm.model.votes.ProfileVotesModel
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.widget.FeedSortingView

class BookmarksContainerFragment : Hilt_BookmarksContainerFragment(R.layout.fragment_with_container) {
  companion object {}

  private var binding: FragmentWithContainerBinding? = null

  private val requireBinding: FragmentWithContainerBinding
    get() = binding!!

  /**
   * Resource id of an integer, read lazily from the arguments under the key initSectionRes;
   * onCreate resolves it to a section value.
   */
  private val initSectionRes: Int by BookmarksContainerFragmentArgumentDelegate()

  private val sectionsTitles by lazy {
    resources.getStringArray(R.array.fave_tabs_titles)
  }

  private val sectionsValues by lazy {
    resources.getIntArray(R.array.fave_tabs_values)
  }

  private val votesSecondarySectionsTitles by lazy {
    resources.getStringArray(R.array.votes_tabs_titles)
  }

  private val votesSecondarySectionsValues by lazy {
    resources.getIntArray(R.array.votes_tabs_values)
  }

  /**
   * Index into sectionsValues; -1 means no tab has been chosen yet, and onCreate replaces it with
   * a default.
   */
  private var tabPosition: Int = -1
  /**
   * Index into the votes arrays; -1 is left as it is and treated as index 0 wherever it is used.
   */
  private var secTabPosition: Int = -1

  private fun loadTab(tab: Int, secTab: Int) {
    // Committing after the state is saved would throw, so in that case the switch is skipped.
    if (childFragmentManager.isStateSaved) return

    // Both values go into the tag, so each votes sub-section keeps its own child; the other tabs
    // also carry the secondary value, which is the value at index 0 when the position was -1.
    val newTag = "BookmarksContainer-$tab-$secTab"

    if (this.currentTag != newTag) {
      this.currentTag = newTag
    }

    val fragmentTransaction = childFragmentManager.beginTransaction()

    // A child that already has this tag is reused; otherwise a new one is built from the tab
    // value, and an unknown value gives null.
    val fragment: Fragment? = childFragmentManager.findFragmentByTag(newTag) ?: run {
      val sortingData = FeedSortingView.SortingData(
        currentPosition = tab,
        sortingTitles = sectionsTitles,
        sortingValues = sectionsValues,
      )

      when {
        tab == resources.getInteger(R.integer.fave_tabs_all) -> {
          BookmarksFragment.newInstance(BookmarksModel.Section.ALL, sortingData)
        }
        tab == resources.getInteger(R.integer.fave_tabs_entries) -> {
          BookmarksFragment.newInstance(BookmarksModel.Section.ENTRIES, sortingData)
        }
        tab == resources.getInteger(R.integer.fave_tabs_comments) -> {
          BookmarksFragment.newInstance(BookmarksModel.Section.COMMENTS, sortingData)
        }
        tab == resources.getInteger(R.integer.fave_tabs_votes) -> {
          // Only the value of votes_tabs_negative selects NEGATIVE; any other secondary value
          // gives POSITIVE.
          val section = if (secTab == resources.getInteger(R.integer.votes_tabs_negative))
            ProfileVotesModel.Section.NEGATIVE
          else
            ProfileVotesModel.Section.POSITIVE

          ProfileVotesFragment.newInstance(
            section,
            sortingData.copy(
              secondaryPosition = secTab,
              secondaryTitles = votesSecondarySectionsTitles,
              secondaryValues = votesSecondarySectionsValues,
            )
          )
        }
        else -> null
      }
    }

    if (fragment == null) throw Exception("Fragment is null: invalid sortingValue=$tab")

    fragmentTransaction.replace(R.id.container, fragment, newTag)

    fragmentTransaction.commit()
  }

  // Tag of the child fragment currently shown in the container
  private var currentTag: String? = null

  /**
   * Returns true only when the current child is a BaseFragment whose own onBackPressed returns
   * true; with no tag or no child it reports the press as not handled.
   */
  override fun onBackPressed(): Boolean {
    val fragment = currentTag
      ?.let { childFragmentManager.findFragmentByTag(it) }
      as? BaseFragment

    return fragment?.onBackPressed() == true
  }

  /**
   * Takes array indices, not values: a secTab of -1 becomes index 0, while an index past the end
   * of either array throws.
   */
  fun selectTab(tab: Int, secTab: Int) {
    tabPosition = tab
    secTabPosition = secTab

    loadTab(
      tab = sectionsValues[tab],
      secTab = votesSecondarySectionsValues[max(
        a = secTab,
        b = 0,
      )],
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    savedInstanceState?.let {
      tabPosition = it.getInt("tabPosition", -1)
      secTabPosition = it.getInt("secTabPosition", -1)
    }

    // With no saved position, if the argument's value is not in sectionsValues, indexOf gives -1
    // and the first tab is used.
    if (tabPosition == -1) {
      val tabValue = requireContext().resources.getInteger(initSectionRes)
      val tab = sectionsValues.indexOf(tabValue).let {
        if (it < 0) 0 else it
      }
      tabPosition = tab
    }
  }

  override fun onDestroyView() {
    // Drops the binding with the view; requireBinding throws after this.
    binding = null
    super.onDestroyView()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    outState.putInt("tabPosition", tabPosition)
    outState.putInt("secTabPosition", secTabPosition)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding = FragmentWithContainerBinding.bind(view)

    val navigationHandled = isNavigationHandled(R.id.bookmarks, false)

    (requireActivity() as? Main)?.getNavigationBar()?.apply {
      isVisible = true
    }

    WCompatUtil.Builder(view, requireBinding.root, requireBinding.toolbar)
      .build()

    requireBinding.toolbar.apply {
      setTitleRes(R.string.title_favorites)
      setOnClickListener(::handleBackClick)

      val navigationIcon = DrawableHelper.createTinted(
        context = requireContext(),
        icon = R.drawable.osnova_theme_ic_nav_back,
        tint = R.color.osnova_theme_skins_ButtonPrimaryDefault,
      )

      setNavigationIcon(navigationIcon)
      setNavigationIconClickListener { navigateBack() }
    }

    // The starting tab is loaded only when isNavigationHandled returns false.
    if (!navigationHandled) {
      loadTab(
        tab = sectionsValues[tabPosition],
        secTab = votesSecondarySectionsValues[max(
          a = secTabPosition,
          b = 0,
        )],
      )
    }
  }

  private fun handleBackClick(view: View) {
    onBackPressed()
  }
}
