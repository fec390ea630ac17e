/*
 * Signs a user in with either a login and password or a social network token. Then it fetches the
 * current subsite, saves it through Auth and logs an analytics event. execute picks and sends the
 * request. loadUser runs only when that request gives a non-null result; otherwise execute returns
 * null and saves nothing.
 */
package ru.galnelio.osnova.usecase.auth

import androidx.core.os.bundleOf

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.Socials
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.usecase.base.UseCase
import ru.galnelio.osnova.util.helper.AnalyticsManager

/**
 * Use case для авторизации через соцсеть или через email
 */
open class AuthUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val auth: Auth,
    private val subsiteV2Mapper: SubsiteV2Mapper,
    private val api: API,
    private val analyticsManager: AnalyticsManager
) : UseCase<AuthUseCase.Params, DBSubsite?>(dispatcher) {

    data class Params(
        val name: String,
        val token: String,
        val email: String,
        val linking: Int,
        val login: String,
        val password: String
    )

    override suspend fun execute(params: Params): DBSubsite? {
        val response = when {
            // A non-empty login and password take priority, and the social fields are then
            // ignored.
            params.login.isNotEmpty() && params.password.isNotEmpty() ->
                api.methods().authLogin(params.login, params.password).result
            // For VK, linking 1 calls the authSocial overload that takes linking, and linking 0
            // calls the one without it.
            params.name == Socials.VK.type && params.email.isNotEmpty() && params.linking == 1 ->
                api.methods().authSocial(params.name, params.token, params.email, params.linking).result
            params.name == Socials.VK.type && params.email.isNotEmpty() && params.linking == 0 ->
                api.methods().authSocial(params.name, params.token, params.email).result
            params.name == Socials.VK.type && params.email.isEmpty() && params.linking == 1 ->
                api.methods().authSocial(params.name, params.token, "", params.linking).result
            params.name == Socials.VK.type && params.email.isEmpty() && params.linking == 0 ->
                api.methods().authSocial(params.name, params.token, "").result
            // If linking is neither 0 nor 1, no branch matches, so execute returns null without
            // sending a request.
            params.linking == 1 ->
                api.methods().authSocial(params.name, params.token, params.email, params.linking).result
            params.linking == 0 ->
                api.methods().authSocial(params.name, params.token, params.email).result
            else -> null
        } ?: return null

        /**
         * The user comes from subsiteMe, not from the auth response, which is only checked for
         * null.
         */
        return loadUser(params.name)
    }

    /**
     * Maps a Socials type to the analytics label, and any unknown name gives an empty string.
     */
    private fun loginType(social: String) = when (social) {
        Socials.TWITTER.type -> "twitter"
        Socials.VK.type -> "vk"
        Socials.FACEBOOK.type -> "fb"
        Socials.GOOGLE.type -> "g+"
        Socials.EMAIL.type, Socials.APPLE.type -> "email"
        else -> ""
    }

    private suspend fun loadUser(name: String): DBSubsite {
        val updatedUser = api.methodsV2().subsiteMe().result
        val subsite = subsiteV2Mapper.convert(updatedUser)
        auth.saveUser(subsite)
        // For example, a VK sign-in logs login_type "vk", and an Apple sign-in logs "email".
        analyticsManager.logEvent("user_successfully_login", bundleOf("login_type" to loginType(name)))
        return subsite
    }
}
