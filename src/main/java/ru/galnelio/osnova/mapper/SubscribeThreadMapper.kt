/*
 * Copies the SDK thread's result and subscribe values, by position, into the two-argument
 * SubscribeThreadModel.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject

import ru.galnelio.osnova.models.SubscribeThreadModel
import ru.galnelio.osnova.sdk.model.SubscribeThread

class SubscribeThreadMapper @Inject constructor() : Mapper<SubscribeThread, SubscribeThreadModel> {

    override fun convert(o: SubscribeThread): SubscribeThreadModel {
        return SubscribeThreadModel(
            o.result,
            o.subscribe,
        )
    }
}
