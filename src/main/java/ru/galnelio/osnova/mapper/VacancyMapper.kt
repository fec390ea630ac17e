/*
 * Copies an API Vacancy field by field into a DBVacancy row. The company object goes through
 * DBCompanyOldMapper, and city and salary are stored unchanged.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.osnova.db.entities.DBVacancy
import ru.galnelio.osnova.mapper.embeds.DBCompanyOldMapper
import ru.galnelio.osnova.sdk.model.Vacancy

class VacancyMapper @Inject constructor(
        private val dbCompanyOldMapper: DBCompanyOldMapper
) : Mapper<Vacancy, DBVacancy> {
    /**
     * Every row gets 0L as its first constructor argument, whatever the input. A missing id
     * becomes 0, while other nullable fields, isFavorited among them, pass through as they are.
     */
    override fun convert(data: Vacancy) = DBVacancy(
            0L,
            vacancyId = data.id ?: 0,
            title = data.title,
            salaryTo = data.salaryTo,
            salaryFrom = data.salaryFrom,
            salaryText = data.salaryText,
            area = data.area,
            areaText = data.areaText,
            schedule = data.schedule,
            scheduleText = data.scheduleText,
            entryId = data.entryId,
            cityId = data.cityId,
            cityName = data.cityName,
            favoritesCount = data.favoritesCount,
            isFavorited = data.isFavorited,
            url = data.url,
            embedCity = data.city,
            embedSalary = data.salary,
            embedCompany = dbCompanyOldMapper.convert(data.company)
    )
}
