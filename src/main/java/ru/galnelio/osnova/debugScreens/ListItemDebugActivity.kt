/*
 * Builds one scrolling catalogue of sample list items for visual checking. onCreate inflates the
 * layout and attaches a fresh ListAdapter to the recycler view. It then asks ListItemExamples for
 * the examples of every class in listItemClasses and submits them in that class order. Each
 * example with a non-null item becomes three rows: a title, the item itself and a coloured spacer.
 * Examples without an item are left out entirely.
 */
package ru.galnelio.osnova.debugScreens

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.view.listitem.ActionTextListItem
import ru.galnelio.osnova.view.listitem.ChannelListItem
import ru.galnelio.osnova.view.listitem.ChatDateListItem
import ru.galnelio.osnova.view.listitem.ChatDividerNewContentListItem
import ru.galnelio.osnova.view.listitem.ChatMessageListItem
import ru.galnelio.osnova.view.listitem.ChatSystemMessageListItem
import ru.galnelio.osnova.view.listitem.CommentProfileContentDonateListItem
import ru.galnelio.osnova.view.listitem.CommentProfileContentMediaListItem
import ru.galnelio.osnova.view.listitem.CommentProfileContentTextListItem
import ru.galnelio.osnova.view.listitem.CommentProfileFooterListItem
import ru.galnelio.osnova.view.listitem.CommentProfileHeaderListItem
import ru.galnelio.osnova.view.listitem.CommentsAddListItem
import ru.galnelio.osnova.view.listitem.CommentsStartListItem
import ru.galnelio.osnova.view.listitem.DiscoveryTitleListItem
import ru.galnelio.osnova.view.listitem.DividerListItem
import ru.galnelio.osnova.view.listitem.EmptyPostsPlaceholderListItem
import ru.galnelio.osnova.view.listitem.EndListItem
import ru.galnelio.osnova.view.listitem.EntryNewsFooterListItem
import ru.galnelio.osnova.view.listitem.EntryNewsItemListItem
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem
import ru.galnelio.osnova.view.listitem.FeedSortingListItem
import ru.galnelio.osnova.view.listitem.FileListItem
import ru.galnelio.osnova.view.listitem.FilterListItem
import ru.galnelio.osnova.view.listitem.InfoTextListItem
import ru.galnelio.osnova.view.listitem.InfoTextLongListItem
import ru.galnelio.osnova.view.listitem.InfoTitleEditListItem
import ru.galnelio.osnova.view.listitem.InfoTitleListItem
import ru.galnelio.osnova.view.listitem.LoadingListItem
import ru.galnelio.osnova.view.listitem.MergeListItem
import ru.galnelio.osnova.view.listitem.MessageListItem
import ru.galnelio.osnova.view.listitem.MockListItem
import ru.galnelio.osnova.view.listitem.MuteLinkListItem
import ru.galnelio.osnova.view.listitem.ProfileListItem
import ru.galnelio.osnova.view.listitem.ProfileNotificationListItem
import ru.galnelio.osnova.view.listitem.SortingListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.SubsiteMiniListItem
import ru.galnelio.osnova.view.listitem.TimeoutListItem
import ru.galnelio.osnova.view.listitem.WidgetListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryAudioListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryBlockListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryBottomListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryMediaListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryQuizListItem
import ru.galnelio.osnova.view.listitem.loading.StaticMockListItem
import ru.galnelio.osnova.view.widget.recyclerview.OsnovaRecyclerView

/**
 * The annotation names AppCompatActivity as the real superclass, while the class extends
 * Hilt_ListItemDebugActivity, the base Hilt pairs with that form of the annotation, so Hilt's
 * injection is done through that base class.
 */
@AndroidEntryPoint(androidx.appcompat.app.AppCompatActivity::class)
class ListItemDebugActivity : Hilt_ListItemDebugActivity() {
    /**
     * Built once per activity instance; onCreate calls its buildExamples for each listed class and
     * reads description and item from every result.
     */
    val examples = ListItemExamples()

    companion object {
        // The order here sets the order on screen, and a class that appears more than once has its
        // examples built and shown once per appearance.
        val listItemClasses = listOf(
            ActionTextListItem::class.java,
            ChannelListItem::class.java,
            ChatDateListItem::class.java,
            ChatDividerNewContentListItem::class.java,
            ChatMessageListItem::class.java,
            ChatSystemMessageListItem::class.java,
            CommentProfileHeaderListItem::class.java,
            CommentProfileContentTextListItem::class.java,
            CommentProfileContentDonateListItem::class.java,
            CommentProfileContentMediaListItem::class.java,
            CommentProfileFooterListItem::class.java,
            CommentsAddListItem::class.java,
            CommentsStartListItem::class.java,
            EmptyPostsPlaceholderListItem::class.java,
            DiscoveryTitleListItem::class.java,
            DividerListItem::class.java,
            EndListItem::class.java,
            EntryAudioListItem::class.java,
            EntryBlockListItem::class.java,
            EntryBottomListItem::class.java,
            EntryFeedContentListItem::class.java,
            EntryFeedFooterListItem::class.java,
            PostFeedHeaderListItem::class.java,
            PostFeedHeaderListItem::class.java,
            EntryFeedContentListItem::class.java,
            EntryFeedFooterListItem::class.java,
            EntryMediaListItem::class.java,
            EntryNewsFooterListItem::class.java,
            EntryNewsItemListItem::class.java,
            EntryQuizListItem::class.java,
            ErrorRetryListItem::class.java,
            FeedSortingListItem::class.java,
            FileListItem::class.java,
            FilterListItem::class.java,
            InfoTextListItem::class.java,
            InfoTextLongListItem::class.java,
            InfoTitleEditListItem::class.java,
            InfoTitleListItem::class.java,
            LoadingListItem::class.java,
            MergeListItem::class.java,
            MessageListItem::class.java,
            MockListItem::class.java,
            MuteLinkListItem::class.java,
            ProfileListItem::class.java,
            ProfileNotificationListItem::class.java,
            SortingListItem::class.java,
            SpaceListItem::class.java,
            TimeoutListItem::class.java,
            SubsiteMiniListItem::class.java,
            WidgetListItem::class.java,
            StaticMockListItem::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before findViewById below, since the list view only exists once this layout is
        // inflated.
        setContentView(R.layout.activity_list_item_debug)

        // One adapter instance serves the whole screen; it is attached to the list first and
        // filled at the end of onCreate.
        val adapter = ListAdapter()

        // The list view is looked up by the platform id android.R.id.list, which the inflated
        // layout has to contain.
        findViewById<OsnovaRecyclerView>(android.R.id.list).apply {
            this.adapter = adapter
        }

        // Each class maps to its own list of examples, which flatten joins in class order; for
        // instance two classes giving 2 and 3 examples yield 5 entries.
        val exampleViews = listItemClasses
            .map(examples::buildExamples)
            .flatten()

        // Each example is shown under its title and followed by a spacer
        val items = exampleViews.flatMap {
            // A null item drops the whole triple, title included, so no title appears without its
            // item; for 5 examples with one null item the list gets 12 rows rather than 15.
            listOf(
                InfoTitleListItem(it.description),
                it.item ?: return@flatMap emptyList(),
                SpaceListItem(SpaceListItem.Data(colorRes = R.color.colorPrimary))
            )
        }

        // The list is built and submitted only here, so the screen shows a fixed set of rows until
        // the activity is created again.
        adapter.submitList(items)
    }
}
