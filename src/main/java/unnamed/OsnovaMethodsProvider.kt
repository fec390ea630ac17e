package unnamed

import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV3

// kind 0 creates the v2 methods, kind 1 the v3 methods, any other kind notifies the auth handler.
class OsnovaMethodsProvider(val api: API, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                api.retrofitV2.create<OsnovaMethodsV2.Methods>(
                    OsnovaMethodsV2.Methods::class.java
                )
            }
            1 -> {
                api.retrofitV3.create<OsnovaMethodsV3.Methods>(
                    OsnovaMethodsV3.Methods::class.java
                )
            }
            else -> {
                // Any kind other than 0 or 1 lands here and returns Unit; when api.auth is null
                // nothing else happens, so no error reaches the caller.
                api.auth?.let { it.authImpl.handleAuthCallback() }
                Unit
            }
        }
    }
}
