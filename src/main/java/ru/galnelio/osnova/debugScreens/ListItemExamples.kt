/*
 * Produces preview instances of list item classes for debug screens. buildExamples takes a Class
 * and matches it exactly against a fixed set of item classes, then returns ListItemWrapper entries
 * that pair a label with a newly constructed item. Many recognised classes, and any unrecognised
 * one, yield an empty list. The Merge and Widget cases call buildExamples recursively for
 * ActionTextListItem and reuse those items as children, and the notification case pairs iconNames
 * with colorNames. The companion supplies the shared icon resource and the random ids used across
 * cases.
 */
package ru.galnelio.osnova.debugScreens

import java.util.Date
import java.util.UUID

import ru.galnelio.core_utils.text.Text
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.osnova.R
import ru.galnelio.osnova.models.NotificationModel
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
import ru.galnelio.osnova.view.widget.mock.StaticMockView

/**
 * The only instance state is the two immutable name lists, so one instance can serve repeated
 * buildExamples calls, and each call constructs fresh item objects.
 */
class ListItemExamples {

	/**
	 * Icon names are used one per example by ProfileNotificationListItem. The list has 21 entries,
	 * so that case yields 21 wrappers, and each entry's index is also passed as the first two
	 * NotificationModel arguments.
	 */
	val iconNames = listOf(
		"star",
		"pencil",
		"eye",
		"lock",
		"upset",
		"!",
		"archive",
		"invoice",
		"plus",
		"trash",
		"check",
		"cross",
		"stats",
		"chronograph",
		"reply",
		"mention",
		"like_down",
		"like_up",
		"comment",
		"mini_check",
		"rouble"
	)

	/**
	 * This list is cycled by index modulo its size of 5 in the notification examples: icon 13
	 * ("chronograph") gets 13 % 5 = 3, which is "yellow", and icon 20 ("rouble") wraps to 0, which
	 * is "red".
	 */
	val colorNames = listOf(
		"red",
		"blue",
		"green",
		"yellow",
		"cerulean_frost"
	)

	/**
	 * Each branch compares Class objects with ==, so only the exact class matches. A subclass of a
	 * listed item falls to else and gets an empty list, as does any class not listed here.
	 */
	fun buildExamples(listClass: Class<*>): List<ListItemWrapper> {
		// The simple name prefixes every description, and a suffix names the variant where a class
		// has several examples.
		val className = listClass.simpleName
		return when {
			// Three variants, text only, icon only and both, with the companion's iconRes as the
			// icon. This list is also the child source for the Merge and Widget cases, so changing
			// it changes those previews too.
			listClass == ActionTextListItem::class.java -> listOf(
				ListItemWrapper(
					description = "$className text",
					item = ActionTextListItem(data = ActionTextListItem.Data(text = "Example"))
				),
				ListItemWrapper(
					description = "$className icon",
					item = ActionTextListItem(data = ActionTextListItem.Data(iconRes = iconRes))
				),
				ListItemWrapper(
					description = "$className text + icon",
					item = ActionTextListItem(data = ActionTextListItem.Data(
						text = "Example text",
						iconRes = iconRes
					))
				)
			)
			// The time is the current moment in epoch milliseconds, assigned through apply on a
			// default-constructed Data, so the preview date follows the clock at build time.
			listClass == ChatDateListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = ChatDateListItem(
						ChatDateListItem.Data().apply { time = Date().time }
					)
				)
			)
			// Uses the same current-time value, but passes it through the Data constructor rather
			// than assigning a property.
			listClass == ChatDividerNewContentListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = ChatDividerNewContentListItem(
						ChatDividerNewContentListItem.Data(time = Date().time)
					)
				)
			)
			// From here on, several recognised classes return empty lists and so get no preview
			// rows.
			listClass == ChannelListItem::class.java -> listOf()
			listClass == ChatMessageListItem::class.java -> listOf()
			listClass == ChatSystemMessageListItem::class.java -> listOf()
			listClass == CommentProfileHeaderListItem::class.java -> listOf()
			listClass == CommentProfileContentTextListItem::class.java -> listOf()
			listClass == CommentProfileContentDonateListItem::class.java -> listOf()
			listClass == CommentProfileContentMediaListItem::class.java -> listOf()
			listClass == CommentProfileFooterListItem::class.java -> listOf()
			listClass == CommentsAddListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = CommentsAddListItem()
				)
			)
			listClass == DiscoveryTitleListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = DiscoveryTitleListItem(textId = R.string.C_accessibility_skip_recommendation)
				)
			)
			listClass == DividerListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = DividerListItem(marginLeft = 101)
				)
			)
			listClass == EmptyPostsPlaceholderListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = EmptyPostsPlaceholderListItem()
				)
			)
			listClass == EndListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = EndListItem()
				)
			)
			listClass == EntryAudioListItem::class.java -> listOf()
			listClass == EntryBlockListItem::class.java -> listOf()
			listClass == EntryBottomListItem::class.java -> listOf()
			listClass == EntryFeedContentListItem::class.java -> listOf()
			listClass == PostFeedHeaderListItem::class.java -> listOf()
			listClass == EntryFeedFooterListItem::class.java -> listOf()
			listClass == EntryMediaListItem::class.java -> listOf()
			listClass == EntryNewsFooterListItem::class.java -> listOf()
			listClass == EntryNewsItemListItem::class.java -> listOf()
			listClass == EntryQuizListItem::class.java -> listOf()
			listClass == ErrorRetryListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = ErrorRetryListItem()
				)
			)
			// Index 0 starts selected among three labels. The listener only returns Unit, so
			// selection changes reach no code here.
			listClass == FeedSortingListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = FeedSortingListItem(0, arrayOf("first", "second", "third"), object : FeedSortingListItem.Listener {
						override fun onPositionSelected(position: Int) = Unit
					})
				)
			)
			// One example for each checked state.
			listClass == FilterListItem::class.java -> listOf(
				ListItemWrapper(
					description = "$className checked=false",
					item = FilterListItem(data = FilterListItem.Data(checked = false))
				),
				ListItemWrapper(
					description = "$className checked=true",
					item = FilterListItem(data = FilterListItem.Data(checked = true))
				)
			)
			listClass == FileListItem::class.java -> listOf()
			// Item types are passed as the raw integers 0 to 4, one example each. Only the first
			// and last also receive iconRes, and every example gets its own random id.
			listClass == InfoTextListItem::class.java -> listOf(
				ListItemWrapper(
					description = "$className TYPE_TEXT",
					item = InfoTextListItem(
						itemType = 0,
						id = randomId(),
						iconRes = iconRes
					)
				),
				ListItemWrapper(
					description = "$className TYPE_WEB",
					item = InfoTextListItem(
						itemType = 1,
						id = randomId()
					)
				),
				ListItemWrapper(
					description = "$className TYPE_MAIL",
					item = InfoTextListItem(
						itemType = 2,
						id = randomId()
					)
				),
				ListItemWrapper(
					description = "$className TYPE_PHONE",
					item = InfoTextListItem(
						itemType = 3,
						id = randomId()
					)
				),
				ListItemWrapper(
					description = "$className TYPE_SECTION",
					item = InfoTextListItem(
						itemType = 4,
						id = randomId(),
						iconRes = iconRes
					)
				)
			)
			listClass == InfoTextLongListItem::class.java -> listOf()
			// The section tag is a random id rendered as a decimal string, which can carry a minus
			// sign because randomId may be negative.
			listClass == InfoTitleEditListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = InfoTitleEditListItem(sectionTag = randomId().toString())
				)
			)
			listClass == InfoTitleListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = InfoTitleListItem("Example text")
				)
			)
			listClass == LoadingListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = LoadingListItem()
				)
			)
			// Recurses into the ActionTextListItem branch to obtain its three items as children.
			listClass == MergeListItem::class.java -> {
				// Both merge examples share the same list of action text items
				val items = buildExamples(ActionTextListItem::class.java).map { wrapper ->
					wrapper.item
				}
				// Each ArrayList(...) call copies into a separate list, so the two MergeListItems
				// do not share a list object, though they hold the same three child instances.
				// filterNotNull drops null values from the wrapper's nullable item field.
				listOf(
					ListItemWrapper(
						description = className,
						item = MergeListItem(
							items = ArrayList(items.filterNotNull()),
							isInHorizontalScroll = false
						)
					),
					ListItemWrapper(
						description = "$className isInHorizontalScroll=true",
						item = MergeListItem(
							items = ArrayList(items.filterNotNull()),
							isInHorizontalScroll = true
						)
					)
				)
			}
			// The second example leaves titleRes at the Data default, which previews the item with
			// only textRes set.
			listClass == MessageListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = MessageListItem(
						data = MessageListItem.Data(
							titleRes = R.string.self_profile_message_duplicate,
							textRes = R.string.self_profile_delete_keep_everywhere
						)
					)
				),
				ListItemWrapper(
					description = "$className without titleRes",
					item = MessageListItem(
						data = MessageListItem.Data(
							textRes = R.string.self_profile_delete_keep_everywhere
						)
					)
				)
			)
			// One example for each of the three MockType values used here.
			listClass == MockListItem::class.java -> listOf(
				ListItemWrapper(
					description = "$className Entry",
					item = MockListItem(type = MockListItem.MockType.Entry)
				),
				ListItemWrapper(
					description = "$className Comment",
					item = MockListItem(type = MockListItem.MockType.Comment)
				),
				ListItemWrapper(
					description = "$className CommentProfile",
					item = MockListItem(type = MockListItem.MockType.CommentProfile)
				)
			)
			listClass == ProfileListItem::class.java -> listOf()
			// Builds one wrapper per icon name, in list order. The index i is passed as the first
			// two NotificationModel arguments, as Int and as Long. Status is NEW, the icon name
			// and a cycled color name fill their positional slots, and the remaining arguments are
			// null. Because the arguments are positional, reordering NotificationModel's
			// parameters would misplace any values whose types still match.
			listClass == ProfileNotificationListItem::class.java -> iconNames.mapIndexed { i, icon ->
				ListItemWrapper(
					description = "${className} ${icon}",
					item = ProfileNotificationListItem(
						notification = NotificationModel(
							i,
							i.toLong(),
							null,
							NotificationModel.Status.NEW,
							null,
							null,
							null,
							null,
							null,
							icon,
							colorNames[i % colorNames.size],
							null,
							null,
							null
						)
					)
				)
			}
			// Two examples that differ only in the text resource passed to the constructor.
			listClass == SortingListItem::class.java -> listOf(
				ListItemWrapper(
					description = "$className selectedMore=true",
					item = SortingListItem(Text.Resource(R.string.common_popular))
				),
				ListItemWrapper(
					description = "$className tabMoreText=null selectedTab=0 selectedMore=false",
					item = SortingListItem(Text.Resource(R.string.common_fresh))
				)
			)
			listClass == SpaceListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = SpaceListItem(
						data = SpaceListItem.Data(
							colorRes = R.color.attention
						)
					)
				)
			)
			// One example for each of four StaticMockView.Type values.
			listClass == StaticMockListItem::class.java -> listOf(
				ListItemWrapper(
					description = "$className StaticMockItemType.Subsite",
					item = StaticMockListItem(type = StaticMockView.Type.Subsite)
				),
				ListItemWrapper(
					description = "$className StaticMockItemType.Blog",
					item = StaticMockListItem(type = StaticMockView.Type.Blog)
				),
				ListItemWrapper(
					description = "$className StaticMockItemType.Post",
					item = StaticMockListItem(type = StaticMockView.Type.Post)
				),
				ListItemWrapper(
					description = "$className StaticMockItemType.Comment",
					item = StaticMockListItem(type = StaticMockView.Type.Comment)
				)
			)
			// Two examples with the same name and image that differ in avatar kind. Avatar.Default
			// gets an image only, and Avatar.Animated gets both image and video set to the same
			// address. Each example gets its own random id.
			listClass == SubsiteMiniListItem::class.java -> {
				// Created but not attached to the items
				val listener = object : SubsiteMiniListItem.Listener {
					override fun onSubsiteSelected(subsiteId: Int) = Unit
				}
				listOf(
					ListItemWrapper(
						description = "$className sign=-1",
						item = SubsiteMiniListItem(
							data = SubsiteMiniListItem.Data(
								id = randomId(),
								name = "Example Subsite",
								avatar = Avatar.Default(
									imageUrl = "https://images.example/4aae3772-ae37-518c-784d-6984ba439ce5/-/scale_crop/108x108/-/format/webp/"
								)
							)
						)
					),
					ListItemWrapper(
						description = "$className sign=1",
						item = SubsiteMiniListItem(
							data = SubsiteMiniListItem.Data(
								id = randomId(),
								name = "Example Subsite",
								avatar = Avatar.Animated(
									imageUrl = "https://images.example/4aae3772-ae37-518c-784d-6984ba439ce5/-/scale_crop/108x108/-/format/webp/",
									videoUrl = "https://images.example/4aae3772-ae37-518c-784d-6984ba439ce5/-/scale_crop/108x108/-/format/webp/"
								)
							)
						)
					)
				)
			}
			listClass == TimeoutListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = TimeoutListItem()
				)
			)
			// Makes a fresh recursive call rather than sharing the Merge branch's items, so the
			// widget's news are the three ActionTextListItem examples built anew. mapNotNull skips
			// null items.
			listClass == WidgetListItem::class.java -> listOf(
				ListItemWrapper(
					description = className,
					item = WidgetListItem(
						news = buildExamples(ActionTextListItem::class.java).mapNotNull { wrapper ->
							wrapper.item
						}
					)
				)
			)

			else -> listOf()
		}
	}

	/**
	 * Shared by all instances and by the branches above.
	 */
	companion object {
		/**
		 * One drawable reused as the icon in the ActionText and InfoText examples.
		 */
		val iconRes = R.drawable.ic_brand_confidential

		/**
		 * Takes the low 32 bits of a random UUID's least significant half, so ids can be negative.
		 * Because they are random, two calls are not guaranteed to differ.
		 */
		fun randomId(): Int = UUID.randomUUID().leastSignificantBits.toInt()

		/**
		 * The four combinations of two Boolean flags, in false-first order.
		 */
		val flagPairs = listOf(
			false to false,
			false to true,
			true to false,
			true to true
		)
	}
}
