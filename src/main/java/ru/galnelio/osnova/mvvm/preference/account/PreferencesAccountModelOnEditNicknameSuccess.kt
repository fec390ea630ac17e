/*
 * After a nickname edit succeeds, waits 100 ms and then shows a snackbar built from a text
 * resource and an icon.
 */
package ru.galnelio.osnova.mvvm.preference.account

import kotlinx.coroutines.delay
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.text.createText
import ru.galnelio.feature_nickname.R
import ru.galnelio.osnova.theme.R.drawable

internal suspend fun PreferencesAccountModel.onEditNicknameSuccess() {
    delay(100)
    val items = context.createSnackbarItems(
        createText(R.string.m),
        drawable.h
    )
    showSnackbar(items)
}
