/*
 * Suspends while uuc marks the subsite adult, then returns that result's isAdult() value.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun adultSetIsAdult(
    model: SearchModel,
): Boolean {
    return model.uuc.subsiteSetIsAdult(true).isAdult()
}
