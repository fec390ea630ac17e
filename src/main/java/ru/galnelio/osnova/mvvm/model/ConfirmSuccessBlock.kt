/*
 * Passes the confirmed value on to the model's post-authentication handling.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun confirmSuccessBlock(model: MainModel, value: String) {
    model.doAfterSuccessAuth(value)
}
