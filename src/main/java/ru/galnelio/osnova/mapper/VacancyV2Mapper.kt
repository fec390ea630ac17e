/*
 * Builds the same DBVacancy row as VacancyMapper, but from a VacancyV2. The company goes through
 * DBCompanyMapper instead of the old company mapper.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.osnova.db.entities.DBVacancy
import ru.galnelio.osnova.mapper.embeds.DBCompanyMapper
import ru.galnelio.osnova.sdk.model.VacancyV2

class VacancyV2Mapper @Inject constructor(
        private val dbCompanyMapper: DBCompanyMapper
) : Mapper<VacancyV2, DBVacancy> {
    /**
     * isFavorited is always stored as false, whatever the input holds. As in VacancyMapper, 0L
     * fills the first argument and a missing id becomes 0.
     */
    override fun convert(data: VacancyV2) = DBVacancy(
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
            isFavorited = false,
            url = data.url,
            embedCity = data.city,
            embedSalary = data.salary,
            embedCompany = dbCompanyMapper.convert(data.company)
    )
}
