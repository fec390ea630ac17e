/*
 * Turns an upstream on/off flag into a stream of post promos: each true asks the model's booster
 * for a POST-type promo, each false emits null.
 */
package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import ru.galnelio.feature_promo.Booster
import ru.galnelio.feature_promo_impl.BoosterImpl

// Emits a post promo while enabled, otherwise null.
class EntryModelPostPromoFlow(private val upstream: Flow<Boolean>, private val model: EntryModel) : Flow<Booster.Promo?> {
    override suspend fun collect(collector: FlowCollector<Booster.Promo?>) {
        return upstream.collect { value ->
            collector.emit(
                if (value) (model.booster as BoosterImpl).fetchPromoEager(Booster.Type.POST, null) else null
            )
        }
    }
}
