package ru.galnelio.osnova.mvvm.subsite.provider

import javax.inject.Inject
import ru.galnelio.osnova.modules.auth.Auth

/**
 * This holds only the injected Auth and declares no members.
 */
class SubsiteMenuProvider @Inject constructor(
    private val auth: Auth
)
