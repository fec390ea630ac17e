/*
 * Captures the generic type List<SocialMedium> so Gson can deserialize it despite type erasure.
 */
package ru.galnelio.osnova.ktx

import com.google.gson.reflect.TypeToken
import ru.galnelio.osnova.sdk.model.SocialMedium

class SocialMediaListTypeToken: TypeToken<List<SocialMedium>>()
