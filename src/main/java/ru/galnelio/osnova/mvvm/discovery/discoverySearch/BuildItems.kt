/*
 * Builds the flat list of recycler items for the discovery search screen from the screen state:
 * saved history entries, a single loader, or search results. For results, it chains the blogs
 * block, the topics block and a posts block. The subsite blocks come from resultListItemsProvider
 * after buildExpandState applies the matching subsitesState flag. Listeners held by the view model
 * are attached to the items as they are created. Any path that produces no items ends in the
 * full-height settings placeholder at the end.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.types.any.ktx.hashOf
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.feature_search.SearchHistoryModel
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchViewModel.State
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchViewModel.SubsitesState
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoverySearchDefaults
import ru.galnelio.osnova.usecase.discoverySearch.ObserveDiscoverySearchUseCase
import ru.galnelio.osnova.view.listitem.LoaderListItem
import ru.galnelio.osnova.view.listitem.MessagePlaceholderListItem
import ru.galnelio.osnova.view.listitem.SearchHistoryListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.entity.titleButton.TitleButtonEntityListItem
import ru.galnelio.osnova.view.listitem.loading.StaticMockListItem
import ru.galnelio.osnova.view.widget.mock.StaticMockView

fun DiscoverySearchViewModel.buildItems(
state: State,
filter: DiscoveryFilter,
historyList: List<SearchHistoryModel>,
subsitesState: SubsitesState,
searchResult: ObserveDiscoverySearchUseCase.SearchResultModel?
): List<ListItem> {
// Each branch yields a list that the final ifEmpty checks. History can never reach that fallback,
// because it has its own placeholder, and Loading always yields one item.
return when (state) {
    // NOTE: Сначала история поиска
    State.History -> historyList.map { model ->
        SearchHistoryListItem(
            SearchHistoryListItem.Data(
                id = model.id,
                historyText = model.text
            )
        ).apply { listener = searchHistoryListener }
    }.let {
        // The 8-size spacer is prepended only when entries exist, so an empty history stays empty
        // and falls to the placeholder below instead of showing a lone spacer.
        if (it.isNotEmpty()) listOf(SpaceListItem(SpaceListItem.Data(size = 8))) + it
        else it
    }.ifEmpty {
        // With no saved queries, the sections placeholder message is shown in place of the
        // history.
        listOf(
            MessagePlaceholderListItem(
                MessagePlaceholderListItem.Data(
                    message = Text.Resource(R.string.discovery_sections_placeholder),
                    height = -1
                )
            )
        )
    }
    // NOTE: Если идет поиск - отображение лоадера
    State.Loading -> listOf(LoaderListItem("discovery-search-key"))
    // NOTE: Если выполнен поиск
    is State.Result -> searchResult?.let { result ->

        val itemsUsers = mutableListOf<ListItem>()
        // Blogs and topics are collected separately and joined in that order at the end.
        val itemsSubsites = mutableListOf<ListItem>()

        // NOTE: Формирование блока блогов
        val userSubsitesWithExpandButton =
            DiscoverySearchViewModel.buildExpandState(
                actionId = "blogs_show_more_key",
                items = result.userSubsites,
                isCollapsed = subsitesState.blogsExpanded
            )

        // NOTE: Формирование блока разделов
        val sectionSubsitesWithExpandButton =
            DiscoverySearchViewModel.buildExpandState(
                actionId = "topics_show_more_key",
                items = result.sectionSubsites,
                isCollapsed = subsitesState.topicsExpanded
            )

        // NOTE: Пока результаты не загружены, вместо постов показываются заглушки
        val showEmptyPlaceholder = state.showEmptyResults

        // While showEmptyResults is set, real posts are dropped so the mock items added below
        // stand in for them.
        val posts = if (!showEmptyPlaceholder) result.posts else emptyList()

        // The spacing after the blogs block depends on what follows. It is 16 when the topics
        // block has items and 8 when it is empty.
        itemsUsers += resultListItemsProvider.provideSearchResults(
            state = userSubsitesWithExpandButton,
            titleResId = R.string.discovery_blogs_button,
            itemId = ("5" + "blogs-bottom").hashOf().toLong(),
            spaceSize = if (sectionSubsitesWithExpandButton.list.isNotEmpty()) 16 else 8,
            listener = discoverySubsiteListener,
            showMoreListener = navigationEventHandler
        )

        itemsSubsites += resultListItemsProvider.provideSearchResults(
            state = sectionSubsitesWithExpandButton,
            titleResId = R.string.discovery_topics_button,
            itemId = ("5" + "topic-bottom").hashOf().toLong(),
            spaceSize = 8,
            listener = discoverySubsiteListener,
            showMoreListener = navigationEventHandler
        )

        // The posts block appears if there are posts, a non-default filter, or pending mocks. With
        // the default filter and no posts it is omitted, so empty blog and topic blocks lead to
        // the outer fallback.
        val itemsContent = if (!posts.isEmpty()
            || filter != DiscoverySearchDefaults.defaultFilter
            || showEmptyPlaceholder
        ) {
            mutableListOf<ListItem>().apply {
                // True when a non-default filter returns no posts. It selects the settings message
                // at the end of this block, unless mocks take precedence.
                val isPlaceHolder = posts.isEmpty()
                        && filter != DiscoverySearchDefaults.defaultFilter

                // The fixed itemIds 1L and 2L keep the two spacers of this block distinct from
                // each other.
                this += SpaceListItem(SpaceListItem.Data(size = 16, colorRes = R.color.paging_space_background, itemId = 1L))

                val isSpecificListSelected = filter != DiscoverySearchDefaults.defaultFilter
                // This is the posts header with a filter icon. Its title uses the colored tint
                // when a non-default filter is active and secondary text color otherwise, and taps
                // go to discoveryTaskRunner.
                this += TitleButtonEntityListItem(
                    TitleButtonEntityListItem.Data(
                        entityKey = R.string.discovery_posts_button.toString(),
                        title = Text.Resource(R.string.discovery_posts_button),
                        buttonIconRes = R.drawable.filter16,
                        titleColor = if (isSpecificListSelected) {
                            R.color.colored
                        } else {
                            R.color.text_secondary_strong
                        }
                    )
                ).apply {
                    listener = discoveryTaskRunner
                }

                this += SpaceListItem(
                    SpaceListItem.Data(
                        size = 3,
                        colorRes = android.R.color.transparent,
                        itemId = 2L
                    )
                )

                // Posts are appended in the order the search result returns them.
                posts.forEach { post ->
                    this += resultListItemsProvider.postListItemsProvider.provide(post, postListener)
                }

                when {
                    // This adds two mock posts, each followed by a 16-size spacer, for four items
                    // in total.
                    showEmptyPlaceholder -> this += (0 until 2).map {
                        listOf(
                            StaticMockListItem(StaticMockView.Type.Post),
                            SpaceListItem(SpaceListItem.Data(size = 16))
                        )
                    }.flatten()

                    // Reached only when no mocks are shown, so loading mocks win over the
                    // empty-filter message.
                    isPlaceHolder -> this += MessagePlaceholderListItem(
                        MessagePlaceholderListItem.Data(
                            message = Text.Resource(R.string.discovery_settings_placeholder),
                            height = 216.dpToPxSystemInt()
                        )
                    )
                }
            }
        } else {
            emptyList()
        }
        // The final order is blogs, then topics, then the posts block.
        itemsUsers + itemsSubsites + itemsContent
    } ?: emptyList()
}.ifEmpty {
    // This covers a null searchResult or a result in which all three blocks came out empty.
    listOf(
        MessagePlaceholderListItem(
            MessagePlaceholderListItem.Data(
                message = Text.Resource(R.string.discovery_settings_placeholder),
                height = -1
            )
        )
    )
}
}
