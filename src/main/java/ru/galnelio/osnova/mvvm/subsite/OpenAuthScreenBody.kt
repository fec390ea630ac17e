package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

/**
 * Переход на экран авторизации
 */
internal suspend fun SubsiteViewModel.openAuthScreenBody() =
  navigate(ScreenData.ByNavDirections(GraphsDirections.auth()))
