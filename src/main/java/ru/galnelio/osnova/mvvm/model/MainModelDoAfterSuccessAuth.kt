/*
 * Resumes the post-auth flow and passes null in place of a success message.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun MainModel.resumeDoAfterSuccessAuth() {
    doAfterSuccessAuth(null)
}
