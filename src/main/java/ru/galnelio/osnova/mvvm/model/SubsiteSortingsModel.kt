/*
 * Builds a selectable list of sorting titles followed by an optional hashtag section, and
 * publishes it to itemsLiveData whenever the selection changes. Sorting rows get ids from 0 up to
 * the number of titles, and hashtag rows continue from there. One click handler can therefore tell
 * which section a row is in by comparing its id with the title count. Each click updates the two
 * positions, posts them through selectLiveData and then rebuilds the list so the selected rows get
 * the highlight color.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.view.listitem.DividerListItem
import ru.galnelio.osnova.view.listitem.InfoTextListItem
import ru.galnelio.osnova.view.listitem.InfoTitleListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem

class SubsiteSortingsModel @AssistedInject constructor(
    @Assisted("sortingTitles") private val sortingTitles: Collection<String>,
    @Assisted("hashtags") private val hashtags: Collection<String>,
    @Assisted("sortingPosition") private val initialSortingPosition: Int,
    @Assisted("hashtagPosition") private val initialHashtagPosition: Int
) : BaseViewModel() {
    /**
     * Current selections, seeded from the constructor; a hashtag position of -1 means no hashtag
     * is selected.
     */
    private var sortingPosition = initialSortingPosition
    private var hashtagPosition = initialHashtagPosition
    /**
     * Receives a SelectData with both positions after every click, so observers get the whole
     * selection rather than only the part that changed.
     */
    val selectLiveData = MutableLiveData<SelectData>()

    /**
     * Runs after the property initializers above it, so the first build already sees the initial
     * positions.
     */
    init {
        refresh()
    }

    private fun refresh() {
        // Items are built on the main thread, so rebuilds run and publish in tap order. Any exception
        // is swallowed, and the list keeps whatever it last showed.
        viewModelScope.launch {
            try {
                itemsLiveData.value = buildItems()
            } catch (e: Throwable) {
                // Failures while building the list are ignored
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("sortingTitles") sortingTitles: Collection<String>,
            @Assisted("hashtags") hashtags: Collection<String>,
            @Assisted("sortingPosition") initialSortingPosition: Int,
            @Assisted("hashtagPosition") initialHashtagPosition: Int
        ): SubsiteSortingsModel
    }

    /**
     * Row colors are fixed when the items are created, which is why every click ends with a full
     * rebuild instead of recoloring rows in place.
     */
    fun buildItems(): List<OsnovaListItem> {
        // Sortings
        val sortingItems = mutableListOf<OsnovaListItem>(
            SpaceListItem(SpaceListItem.Data(24)),
            InfoTitleListItem(title = R.string.subsite_sorting),
            SpaceListItem(SpaceListItem.Data(heightRes = R.dimen.app_margin_half))
        )
        // A row is highlighted when its index equals sortingPosition; a position outside the
        // titles' range highlights nothing.
        sortingTitles.forEachIndexed { i, title ->
            sortingItems += InfoTextListItem(
                id = i,
                text = title,
                colorRes = if (sortingPosition == i) {
                    R.color.osnova_theme_skins_ButtonPrimaryDefault
                } else {
                    R.color.osnova_theme_skins_TextPrimaryDefault
                }
            ).apply {
                setListener(object : InfoTextListItem.Listener {
                    override fun onItemClick(id: Int) {
                        // Example with 3 titles and 2 hashtags: the second hashtag has id 4, so it
                        // selects hashtag position 1, and tapping it again while selected sets -1
                        // to clear it. Sorting rows have ids below the title count and always set
                        // the position, without toggling.
                        if (id >= sortingTitles.size) {
                            val hashtagPosition = id - sortingTitles.size
                            this@SubsiteSortingsModel.hashtagPosition =
                                if (this@SubsiteSortingsModel.hashtagPosition == hashtagPosition) -1
                                else hashtagPosition
                        } else {
                            sortingPosition = id
                        }
                        selectLiveData.postValue(SelectData(sortingPosition, hashtagPosition))
                        refresh()
                    }
                })
            }

            // Dividers go only between rows, never after the last one.
            if (i < sortingTitles.size - 1) {
                sortingItems += DividerListItem(
                    leftMarginRes = R.dimen.app_margin,
                    rightMarginRes = R.dimen.app_margin
                )
            }
        }

        // Hashtags
        val hashtagItems = mutableListOf<OsnovaListItem>()
        // With no hashtags the whole section, including its title and spacing, is left out.
        if (hashtags.isNotEmpty()) {
            hashtagItems += listOf(
                SpaceListItem(SpaceListItem.Data(24)),
                InfoTitleListItem(title = R.string.subsite_tags),
                SpaceListItem(SpaceListItem.Data(heightRes = R.dimen.app_margin_half))
            )
            // Ids continue after the sorting ids so the shared click logic maps them back by
            // subtracting the title count; the local name hashtagPosition shadows the field, hence
            // the qualified assignment.
            hashtags.forEachIndexed { i, title ->
                hashtagItems += InfoTextListItem(
                    id = sortingTitles.size + i,
                    text = "#$title",
                    colorRes = if (hashtagPosition == i) {
                        R.color.osnova_theme_skins_ButtonPrimaryDefault
                    } else {
                        R.color.osnova_theme_skins_TextPrimaryDefault
                    }
                ).apply {
                    setListener(object : InfoTextListItem.Listener {
                        override fun onItemClick(id: Int) {
                            if (id >= sortingTitles.size) {
                                val hashtagPosition = id - sortingTitles.size
                                this@SubsiteSortingsModel.hashtagPosition =
                                    if (this@SubsiteSortingsModel.hashtagPosition == hashtagPosition) -1
                                    else hashtagPosition
                            } else {
                                sortingPosition = id
                            }
                            selectLiveData.postValue(SelectData(sortingPosition, hashtagPosition))
                            refresh()
                        }
                    })
                }

                if (i < hashtags.size - 1) {
                    hashtagItems += DividerListItem(
                        leftMarginRes = R.dimen.app_margin,
                        rightMarginRes = R.dimen.app_margin
                    )
                }
            }
        }

        return sortingItems + hashtagItems
    }

    data class SelectData(
        val sortingPosition: Int,
        val hashtagPosition: Int
    )
}
