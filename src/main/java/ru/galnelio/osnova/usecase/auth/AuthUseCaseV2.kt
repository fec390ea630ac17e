/*
 * Signs a user in with a login and password or with a social-network token, then fetches the
 * signed-in profile, saves it through Auth and logs an analytics event. execute picks one sign-in
 * call based on which Params fields are filled, and it checks that call's result only for null. A
 * non-null result leads to loadingUser, which calls subsiteMe, converts the profile with
 * SubsiteV2Mapper and passes it to auth.saveUser. When no branch matches, or the sign-in call
 * gives no result, execute returns null.
 */
package ru.galnelio.osnova.usecase.auth

import androidx.core.os.bundleOf
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.Socials.APPLE
import ru.galnelio.osnova.modules.auth.Socials.EMAIL
import ru.galnelio.osnova.modules.auth.Socials.FACEBOOK
import ru.galnelio.osnova.modules.auth.Socials.GOOGLE
import ru.galnelio.osnova.modules.auth.Socials.TWITTER
import ru.galnelio.osnova.modules.auth.Socials.VK
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.Subsite
import ru.galnelio.osnova.usecase.base.UseCase
import ru.galnelio.osnova.util.helper.AnalyticsManager

class AuthUseCaseV2 @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val auth: Auth,
    private val subsiteV2Mapper: SubsiteV2Mapper,
    private val api: API,
    private val analyticsManager: AnalyticsManager,
) : UseCase<AuthUseCaseV2.Params, DBSubsite>(dispatcher) {

    /**
     * Password login is used when login and password are both non-empty. Otherwise name, token,
     * email and linking drive a social sign-in, and only linking values 0 and 1 reach a call.
     */
    data class Params(
        val name: String,
        val token: String,
        val email: String,
        val linking: Int,
        val login: String,
        val password: String
    )

    override suspend fun execute(params: Params): DBSubsite? {
        val optional: Subsite? = when {
            // This branch is checked first, so a filled login and password win over any social
            // fields.
            params.login.isNotEmpty() && params.password.isNotEmpty() -> {
                api.methodsV2().authLogin(params.login, params.password).result
            }
            VK.type() == params.name
                    && params.email.isNotEmpty()
                    && 1 == params.linking
            -> {
                api.methodsV2().authSocial(
                    params.name,
                    params.token,
                    params.email,
                    params.linking
                ).result
            }
            VK.type() == params.name
                    && params.email.isNotEmpty()
                    && 0 == params.linking
            -> {
                api.methodsV2().authSocialNoLinking(
                    params.name,
                    params.token,
                    params.email
                ).result
            }
            VK.type() == params.name
                    && params.email.isEmpty()
                    && 1 == params.linking
            -> {
                api.methodsV2().authSocial(
                    params.name,
                    params.token,
                    "",
                    params.linking
                ).result
            }
            // Only this VK case, with no email and linking 0, goes through methods() rather than
            // methodsV2(). The other VK branches call the same methods with the same arguments as
            // the generic branches below.
            VK.type() == params.name
                    && params.email.isEmpty()
                    && 0 == params.linking
            -> {
                api.methods().authSocial(
                    params.name,
                    params.token,
                    ""
                ).result
            }
            1 == params.linking -> {
                api.methodsV2().authSocial(
                    params.name,
                    params.token,
                    params.email,
                    params.linking
                ).result
            }
            0 == params.linking -> {
                api.methodsV2().authSocialNoLinking(
                    params.name,
                    params.token,
                    params.email
                ).result
            }
            else -> null
        }
        /**
         * The profile is loaded only when sign-in returned a result. With no password and linking
         * 2, the else branch yields null, so nothing is saved or logged.
         */
        return optional?.let { loadingUser(params.name) }
    }

    /**
     * Maps a Socials type string to the login_type label sent to analytics, and any unmatched name
     * gives an empty string.
     */
    private fun loginTypeOf(
        socialName: String
    ) = when {
        socialName == TWITTER.type() -> "twitter"
        socialName == VK.type() -> "vk"
        socialName == FACEBOOK.type() -> "fb"
        socialName == GOOGLE.type() -> "g+"
        socialName == EMAIL.type() -> "email"
        // Apple sign-ins are reported with the same "email" label as email sign-ins.
        socialName == APPLE.type() -> "email"
        else -> ""
    }

    // Loads the current user, stores it and reports the successful login
    private suspend fun loadingUser(name: String) = api.methodsV2()
        .subsiteMe()
        .result
        .run(subsiteV2Mapper::convert)
        .also { auth.saveUser(it) }
        .also {
            // This runs only after saveUser has returned, so if saving throws, no event is logged.
            analyticsManager.logEvent(
                "user_successfully_login",
                bundleOf("login_type" to loginTypeOf(name))
            )
        }

}
