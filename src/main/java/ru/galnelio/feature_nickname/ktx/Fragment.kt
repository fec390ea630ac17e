/*
 * Gives a fragment the nickname component held by its application, or null if unavailable.
 */
package ru.galnelio.feature_nickname.ktx

import androidx.fragment.app.Fragment

import ru.galnelio.feature_nickname.di.NicknameComponent
import ru.galnelio.feature_nickname.di.NicknameComponentProvider

fun Fragment.diComponent(): NicknameComponent? =
    (context?.applicationContext as? NicknameComponentProvider)?.getNicknameComponent()
