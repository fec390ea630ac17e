/*
 * Fetches the current subsite through the V2 subsiteMe call and converts it into a database
 * entity. Its achievements are mapped into indexed rows, and a missing list counts as empty. Both
 * are then stored locally and the entity is returned. execute takes Unit and delegates all work to
 * loadUserSubsite.
 */
package ru.galnelio.osnova.usecase.auth

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.datasource.achievements.AchievementsLocalDataSource
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.exception.ExceptionMapperV3
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.mapper.achievements.UserAchievementsDbMapper
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.base.ApiUseCase

class GetUserUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    exceptionMapper: ExceptionMapperV3,
    private val userAchievementsDbMapper: UserAchievementsDbMapper,
    private val achievementsLocalDataSource: AchievementsLocalDataSource,
    private val subsiteV2Mapper: SubsiteV2Mapper,
    private val subsitesRepo: SubsitesRepo,
    private val api: API
) : ApiUseCase<Unit, DBSubsite>(dispatcher, exceptionMapper) {

    override suspend fun execute(params: Unit): DBSubsite {
        return loadUserSubsite()
    }

    @Throws(Exception::class)
    private suspend fun loadUserSubsite(): DBSubsite {
        // A null result is turned into a generic Exception, so none of the API's own error detail
        // is carried along.
        val subsiteV2 = api.methodsV2
            .subsiteMe()
            .result ?: throw Exception("При запросе произошла ошибка")

        // Сабсайт
        val subsite = subsiteV2Mapper.convert(subsiteV2)

        // Ачивки
        val userAchievementsDb = userAchievementsDbMapper.convertAllIndexed(subsiteV2.achievements.orEmpty())

        // The subsite is inserted before the achievements are saved, so the subsite row stays
        // stored if saving achievements fails.
        subsitesRepo.subsiteDao.insert(subsite)
        achievementsLocalDataSource.saveUserAchievementsPreserveOrder(userAchievementsDb)

        return subsite
    }

}
