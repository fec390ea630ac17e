/*
 * Wraps the API calls for the user's own account and subsite. Freezing reports whether the server
 * answered with a fixed message. The adult flag is turned into an AdultModel. The blur setting is
 * passed straight through.
 */
package ru.galnelio.osnova.user

import javax.inject.Inject
import ru.galnelio.osnova.mapper.AdultMapper
import ru.galnelio.osnova.models.AdultModel
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.methods.OsnovaMethodsV2
import ru.galnelio.osnova.sdk.model.results.AdultResult

class UserServiceImpl @Inject constructor(
    val methods: OsnovaMethodsV2.Methods,
    val osnovaApi: API,
    adultMapper: AdultMapper
) : UserService {

    override suspend fun freeze(): Boolean {
        // Yields true only when the message equals "Frozen" exactly; any other message gives
        // false.
        return osnovaApi.methodsV3.userFreeze("").message == "Frozen"
    }

    override suspend fun subsiteSetIsAdult(isAdult: Boolean): AdultModel {
        val response = methods.subsiteSetIsAdult(isAdult)

        // A null result leads to the exception below; a non-null result of another type fails this
        // cast instead.
        val result = response.result as AdultResult?

        if (result != null) {
            return AdultModel(result.isAdult)
        } else {
            throw Exception("При запросе произошла ошибка")
        }

    }

    override suspend fun updateSubsiteBlurNsfw(blur: Int?) {
        // The first argument is always false here; only the blur value comes from the caller.
        methods.subsiteUpdateBlurNsfw(false, blur)
    }

    companion object

}
