/*
 * Chooses the list items the discovery feed shows for the current view-model state. When idle, the
 * provider turns posts, topics, blogs, companies and categories into items and wires the view
 * model's listeners into them. When loading, a fixed skeleton layout is built instead.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R
import ru.galnelio.osnova.usecase.company.ObserveCompaniesUseCase
import ru.galnelio.osnova.usecase.discoveryFeed.ObserveDiscoveryFeedUseCase
import ru.galnelio.osnova.view.listitem.MessagePlaceholderListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.loading.StaticMockListItem
import ru.galnelio.osnova.view.widget.mock.StaticMockView

fun DiscoveryFeedViewModel.buildFeedItems(
    state: DiscoveryFeedViewModel.State,
    feedData: ObserveDiscoveryFeedUseCase.Result,
    companiesData: ObserveCompaniesUseCase.CompaniesData,
    selectedCategoryId: String,
): List<ListItem> = when (state) {
    DiscoveryFeedViewModel.State.Idle -> discoveryFeedListItemsProvider.createFeedListItems(
        posts = feedData.posts,
        topics = feedData.topics,
        blogs = feedData.blogs,
        companies = companiesData.companies,
        companyCategories = companiesData.categories,
        selectedCategoryId = selectedCategoryId,
        postListener = postListener,
        titleButtonEntityListener = subsiteObserver,
        subsiteItemListener = subsiteItemListener,
        categoryItemListener = feedObserver
    ).ifEmpty {
        // An empty provider result becomes a single placeholder with the empty-result message, so
        // the idle list always has at least one item.
        listOf(
            MessagePlaceholderListItem(
                data = MessagePlaceholderListItem.Data(
                    message = Text.Resource(R.string.empty_result),
                    height = -1
                )
            )
        )
    }
    // Skeleton placeholders shown while the feed is loading
    DiscoveryFeedViewModel.State.Loading -> buildList<ListItem> {
        add(SpaceListItem(SpaceListItem.Data(8)))
        add(StaticMockListItem(StaticMockView.Type.SubsiteBlock))
        add(SpaceListItem(SpaceListItem.Data(16)))
        add(StaticMockListItem(StaticMockView.Type.SubsiteBlock))
        add(SpaceListItem(SpaceListItem.Data(8)))
        // The company skeleton items come from a separate provider, so the total length of the
        // loading list is not fixed here.
        addAll(companiesSkeletonProvider.getSkeletonItems())
        add(SpaceListItem(SpaceListItem.Data(16, R.color.divider, itemId = 11L)))
        add(StaticMockListItem(StaticMockView.Type.TitleBlock))
        // Three post skeletons, each followed by a 16-high divider spacer, add six items after the
        // title block.
        repeat(3) {
            add(StaticMockListItem(StaticMockView.Type.Post))
            add(SpaceListItem(SpaceListItem.Data(16, R.color.divider)))
        }
    }
}
