package ru.galnelio.osnova.mvvm.preference.account.ktx

import ru.galnelio.osnova.models.SubsiteCredentialsModel

/**
 * Returns the first credential whose type matches, or null when none does.
 */
fun SubsiteCredentialsModel.findPasswordCredential() = credentials
    .find { it.type == "password" }

fun SubsiteCredentialsModel.findYandexCredential() = credentials
    .find { it.type == "yandex" }
