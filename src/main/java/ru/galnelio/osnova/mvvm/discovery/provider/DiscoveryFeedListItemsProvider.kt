/*
 * Assembles the whole discovery screen as one flat list of recycler items in a single call,
 * keeping no state between calls. Subsite rows come from DiscoverySubsiteItemListItemsProvider and
 * post rows from DiscoveryPostListItemsProvider; this class only adds titles, category chips and
 * separators around them. Every section and every post ends with a 16-size divider SpaceListItem.
 * The caller's listeners are attached to the items as they are built, so one listener of each kind
 * serves all rows of that kind.
 */
package ru.galnelio.osnova.mvvm.discovery.provider

import javax.inject.Inject

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.entities.CompanyCategoryDb
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.mvvm.companies.provider.CategoryChipsListItemProvider
import ru.galnelio.osnova.view.listitem.CategoryChipsListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem
import ru.galnelio.osnova.view.listitem.entity.titleButton.TitleButtonEntityListItem
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem

/**
 * Builds the discovery feed: the topics, top blogs and companies blocks, each under a title that
 * opens its full screen, then the recommended posts. An empty block is left out with its title.
 */
class DiscoveryFeedListItemsProvider @Inject constructor(
    private val discoveryPostListItemsProvider: DiscoveryPostListItemsProvider,
    private val discoverySubsiteItemListItemsProvider: DiscoverySubsiteItemListItemsProvider,
    categoryChipsListItemProvider: CategoryChipsListItemProvider
) {
    /**
     * Listeners are not held by the provider; each call attaches the ones passed in, so a rebuilt
     * list always carries the listeners of its latest call.
     */
    fun createFeedListItems(
        posts: List<EntryPojoMini>,
        topics: List<SubsitePOJO>,
        blogs: List<SubsitePOJO>,
        companies: List<SubsitePOJO>,
        companyCategories: List<CompanyCategoryDb>,
        selectedCategoryId: String,
        postListener: FeedListItem.Listener,
        titleButtonEntityListener: TitleButtonEntityListItem.Listener,
        subsiteItemListener: SubsiteItemListItem.Listener,
        categoryItemListener: CategoryChipsListItem.Listener
    ): List<ListItem> = buildList {
        if (topics.isNotEmpty()) {
            add(createTitle(KEY_TOPICS, R.string.discovery_feed_topics_title, titleButtonEntityListener))
            addAll(discoverySubsiteItemListItemsProvider.createListItems(topics, showRating = false, listener = subsiteItemListener))
            // The three section dividers use the fixed ids 1, 2 and 3. Post dividers below use
            // negated post ids, so for positive post ids the two groups never collide.
            add(SpaceListItem(SpaceListItem.Data(16, R.color.divider, itemId = 1L)))
        }
        if (blogs.isNotEmpty()) {
            add(createTitle(KEY_TOP_BLOGS, R.string.discovery_feed_top_blogs_title, titleButtonEntityListener))
            // With useIndexAsRank, the shown rank is the list position, not the subsite's own
            // rank. For example, the third blog shows rank 3 whatever subsite.rank holds.
            addAll(discoverySubsiteItemListItemsProvider.createListItems(blogs, showRating = true, listener = subsiteItemListener, useIndexAsRank = true))
            add(SpaceListItem(SpaceListItem.Data(16, R.color.divider, itemId = 2L)))
        }
        // The section appears if either list is non-empty. With categories but no companies, it
        // shows the title and chips and no rows, so a category filter that matches nothing still
        // leaves the chips on screen.
        if (companies.isNotEmpty() || companyCategories.isNotEmpty()) {
            add(createTitle(KEY_COMPANIES, R.string.discovery_feed_companies_title, titleButtonEntityListener))
            if (companyCategories.isNotEmpty()) {
                // selectedCategoryId is passed into every mapping, so the selection state comes
                // from the caller on each rebuild and is not kept here.
                val categories = companyCategories.map { CategoryChipsListItemProvider.toUiModel(it, selectedCategoryId) }
                add(CategoryChipsListItem(CategoryChipsListItem.Data(ArrayList(categories))).apply { listener = categoryItemListener })
            }
            addAll(discoverySubsiteItemListItemsProvider.createListItems(companies, showRating = false, listener = subsiteItemListener))
            add(SpaceListItem(SpaceListItem.Data(16, R.color.divider, itemId = 3L)))
        }
        posts.forEach { post ->
            addAll(discoveryPostListItemsProvider.provide(post, postListener))
            // Negating the id keeps each post's divider stable and distinct. For example, post 42
            // gets itemId -42, which cannot match the section ids 1–3.
            add(SpaceListItem(SpaceListItem.Data(16, R.color.divider, itemId = -post.id.toLong())))
        }
    }

    /**
     * Every title shares one listener and the same chevron icon. The entity key is the only field
     * in the data that tells the three sections apart.
     */
    private fun createTitle(key: String, titleRes: Int, listener: TitleButtonEntityListItem.Listener) =
        TitleButtonEntityListItem(
            TitleButtonEntityListItem.Data(
                entityKey = key,
                title = Text.Resource(titleRes),
                buttonIconRes = R.drawable.ic_chevron_right_blocks24
            )
        ).apply { this.listener = listener }

    /**
     * These keys are the entity keys of the section titles and are public, so listener code can
     * match a clicked title against them.
     */
    companion object {
        const val KEY_TOPICS = "topics"
        const val KEY_TOP_BLOGS = "top_blogs"
        const val KEY_COMPANIES = "companies"
    }
}
