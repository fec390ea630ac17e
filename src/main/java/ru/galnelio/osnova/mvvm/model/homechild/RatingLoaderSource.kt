/*
 * Builds the rating block of the feed: ratings are grouped by category, each group gets a header
 * and its rating rows, groups are separated by a space and a divider, and a footer closes the
 * block. Groups appear in the order their category first occurs in the list, and a category's
 * header shows the name from its first rating. Nothing is produced when the list is null or empty.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.LiveData
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.db.pojo.RatingPOJO
import ru.galnelio.osnova.loader.LoaderSource
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.view.listitem.DividerListItem
import ru.galnelio.osnova.view.listitem.FeedBannerFooterListItem
import ru.galnelio.osnova.view.listitem.FeedBannerHeaderListItem
import ru.galnelio.osnova.view.listitem.RatingItemListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem

class RatingLoaderSource(
    private val ratingLD: LiveData<List<RatingPOJO>>,
    private val ratingPositionLD: LiveData<Int>,
    private val ratingItemListener: RatingItemListItem.Listener,
    private val feedBannerFooterRatingListener: FeedBannerFooterListItem.Listener,
    private val auth: Auth
) : LoaderSource<EntryPojoMini, OsnovaListItem>() {
    override fun getPosition(): Int {
        return ratingPositionLD.value ?: Int.MIN_VALUE
    }

    /**
     * Does nothing; the block changes only through the ratingLD and ratingPositionLD values read
     * in load and getPosition.
     */
    override suspend fun refresh(force: Boolean) {}

    override fun getSources(): List<LiveData<*>> {
        return listOf(
            ratingLD,
            ratingPositionLD
        )
    }

    override suspend fun load(
        current: EntryPojoMini?,
        next: EntryPojoMini?
    ): List<OsnovaListItem> {
        val ratings = ratingLD.value
        val items = mutableListOf<OsnovaListItem>()
        if (ratings.isNullOrEmpty()) return items

        // Example: ratings in categories A, B, A give categories [A, B]; the output is header A,
        // both A rows in list order, space, divider, header B, the B row, then the footer.
        val categories = ratings.distinctBy { it.categoryId }.map { Pair(it.categoryId, it.categoryName) }
        categories.forEachIndexed { index, category ->
            items += FeedBannerHeaderListItem(
                FeedBannerHeaderListItem.Data(
                    subTitle = category.second,
                    textColorRes = R.color.osnova_theme_skins_FeedBannerText,
                    backgroundColorRes = R.color.osnova_theme_skins_BackgroundHighlight
                )
            )

            // Each category rescans the full list, so the work grows with the number of ratings
            // times the number of categories.
            ratings
                .filter { it.categoryId == category.first }
                .forEach {
                    items += RatingItemListItem(
                        RatingItemListItem.Data(
                            isLoading = false,
                            entry = it,
                            backgroundColorRes = R.color.osnova_theme_skins_BackgroundHighlight
                        ),
                        ratingItemListener,
                        auth
                    )
                }

            // The separator goes only between groups, so the last group runs straight into the
            // footer.
            if (index != categories.size - 1) {
                items += SpaceListItem(
                    SpaceListItem.Data(
                        colorRes = R.color.osnova_theme_skins_BackgroundHighlight
                    )
                )
                items += DividerListItem(
                    leftMarginRes = R.dimen.app_margin,
                    rightMarginRes = R.dimen.app_margin,
                    backgroundColorRes = R.color.osnova_theme_skins_BackgroundHighlight,
                    dividerColorRes = R.color.osnova_theme_skins_RatingDivider
                )
            }
        }

        // The footer is added once, after all groups, with its own divider turned off.
        items += FeedBannerFooterListItem(
            FeedBannerFooterListItem.Data(
                title = "rating",
                textRes = R.string.timeline_widget_show_all,
                textColorRes = R.color.osnova_theme_skins_Icon,
                backgroundColorRes = R.color.osnova_theme_skins_BackgroundHighlight,
                isDividerEnabled = false
            )
        ).also { it.setListener(feedBannerFooterRatingListener) }
        return items
    }
}
