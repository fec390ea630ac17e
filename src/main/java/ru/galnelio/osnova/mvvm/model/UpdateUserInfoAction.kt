/*
 * Refreshes the current user's info through the model's auth object.
 */
package ru.galnelio.osnova.mvvm.model

class UpdateUserInfoAction(private val model: SearchHashtagModel) {
	suspend fun run() = model.auth.updateUserInfo()
}
