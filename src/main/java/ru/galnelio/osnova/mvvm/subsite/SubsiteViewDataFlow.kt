/*
 * For each subsite, fetches its achievements, builds view data through the model's provider and
 * emits it, storing badgeId and isSubscribed on the model on the way.
 */
package ru.galnelio.osnova.mvvm.subsite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.galnelio.domain_achievements.usecase.GetUserAchievementByIdsUseCase
import ru.galnelio.feature_subsite.view.SubsiteView
import ru.galnelio.osnova.db.entities.DBSubsite

class SubsiteViewDataFlow(
    private val source: Flow<DBSubsite>,
    private val model: SubsiteViewModel,
) : Flow<SubsiteView.Data> by flow<SubsiteView.Data>({
    source.collect {
        val subsite = it

        // A failed lookup falls back to an empty list, so data is still built.
        val achievements = model.userAchievementUseCase(GetUserAchievementByIdsUseCase.Param(subsite.achievementsIds)).getOrNull().orEmpty()
        model.badgeId = subsite.badgeId

        val data = model.subsiteViewModelProvider.buildData(subsite, achievements)
        // A null isSubscribed counts as false.
        model.isSubscribed = subsite.isSubscribed == true

        emit(data)
    }
})
