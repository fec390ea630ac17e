/*
 * Builds the vacancies widget block for a feed list from LiveData values: a banner header, a
 * page-limited slice of vacancies and a two-button footer. getSources exposes the three LiveData
 * inputs that buildItems and getPosition read. refresh does nothing, so the output depends only on
 * those values.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.LiveData
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.entities.DBVacancy
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.loader.LoaderSource
import ru.galnelio.osnova.view.listitem.FeedBannerFooterTwoButtonsListItem
import ru.galnelio.osnova.view.listitem.FeedBannerHeaderListItem
import ru.galnelio.osnova.view.listitem.VacanciesItemListItem

class VacanciesLoaderSource(
    private var vacanciesPage: LiveData<Int>,
    private val vacanciesLD: LiveData<List<DBVacancy>>,
    private val vacanciesPositionLD: LiveData<Int>,
    private val feedBannerHeaderVacanciesListener: FeedBannerHeaderListItem.Listener,
    private val vacancyItemListener: VacanciesItemListItem.Listener,
    private val vacanciesFooterListener: FeedBannerFooterTwoButtonsListItem.Listener
) : LoaderSource<EntryPojoMini, OsnovaListItem>() {
    /**
     * A missing position yields Int.MIN_VALUE instead of null.
     */
    override fun getPosition() = vacanciesPositionLD.value ?: Int.MIN_VALUE

    override suspend fun refresh(resolved: Boolean) {}

    override fun getSources(): List<LiveData<*>> = listOf(
        vacanciesPage,
        vacanciesLD,
        vacanciesPositionLD
    )

    /**
     * The first and last arguments are unused; the output comes only from the LiveData values.
     */
    override suspend fun buildItems(
        first: EntryPojoMini?,
        last: EntryPojoMini?
    ): List<OsnovaListItem> {
        val vacancies = vacanciesLD.value
        val items = mutableListOf<OsnovaListItem>()

        // Null or empty vacancies give an empty list, so neither the header nor the footer
        // appears.
        if (vacancies.isNullOrEmpty()) return items

        // A page not yet set counts as page one. pageSize is cumulative, so page 3 shows up to 15
        // vacancies.
        val page = vacanciesPage.value ?: 1
        // Five vacancies are shown per page
        val pageSize = 5 * page

        // Banner header
        items.add(
            FeedBannerHeaderListItem(
                FeedBannerHeaderListItem.Data(
                    R.string.vacancies,
                    null,
                    R.string.timeline_widget_create,
                    R.color.osnova_theme_skins_WidgetVacanciesTitle,
                    R.color.osnova_theme_skins_WidgetVacanciesBackground
                )
            ).apply {
                setListener(feedBannerHeaderVacanciesListener)
            }
        )

        // Vacancy items
        val itemCount = minOf(vacancies.size, pageSize)
        // Vacancies are added from index 0 in list order. itemCount is zero only when page is zero
        // or below.
        if (itemCount > 0) {
            repeat(itemCount) {
                items.add(
                    VacanciesItemListItem(vacancies[it]).apply {
                        setListener(vacancyItemListener)
                    }
                )
            }
        }

        // Footer
        val showFirst = pageSize != 5
        // showFirst is false only when pageSize is 5. items holds the header plus itemCount, so
        // showSecond is true exactly when there are at least pageSize vacancies: page 1 with 12
        // vacancies gives 6 > 5, which is true, while 3 vacancies give 5 < 4, which is false.
        val showSecond = pageSize < items.size
        items.add(
            FeedBannerFooterTwoButtonsListItem(
                FeedBannerFooterTwoButtonsListItem.Data(
                    R.string.timeline_widget_show_more,
                    R.string.timeline_widget_vacancies_all,
                    R.color.osnova_theme_skins_Icon,
                    R.color.osnova_theme_skins_WidgetVacanciesBackground,
                    showFirst,
                    showSecond
                )
            ).apply {
                setListener(vacanciesFooterListener)
            }
        )
        return items
    }
}
