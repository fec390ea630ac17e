/*
 * Collects the subsite flow for the model's id through a SubsiteFlowCollector.
 */
package ru.galnelio.osnova.mvvm.model

class SubsiteLoadingAction(
    private val model: SubsiteCommentsModel
) {

    suspend operator fun invoke() {
        model.subsiteFlowUseCase(model.subsiteId).collect(SubsiteFlowCollector(model))
    }
}
