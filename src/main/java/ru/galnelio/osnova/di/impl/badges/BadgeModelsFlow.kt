/*
 * Adapts a flow of database badge lists into a flow of badge models; each collect wraps the
 * downstream collector so every upstream emission is mapped before it is passed on.
 */
package ru.galnelio.osnova.di.impl.badges

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.galnelio.feature_badges.model.BadgeModel
import ru.galnelio.osnova.db.entities.DBBadge
import ru.galnelio.osnova.mapper.BadgeModelMapper

class BadgeModelsFlow(
	private val upstream: Flow<List<DBBadge>>,
	private val modelMapper: BadgeModelMapper
) : Flow<List<BadgeModel>> {
	override suspend fun collect(collector: FlowCollector<List<BadgeModel>>) {
		upstream.collect(Collector(collector, modelMapper))
	}

	private class Collector(
		private val collector: FlowCollector<List<BadgeModel>>,
		private val modelMapper: BadgeModelMapper
	) : FlowCollector<List<DBBadge>> {
		/**
		 * The conversion runs in the upstream's emitting coroutine, once for each emitted list.
		 */
		override suspend fun emit(value: List<DBBadge>) {
			val models = modelMapper.convertAll(value)
			collector.emit(models)
		}
	}
}
