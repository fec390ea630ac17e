/*
 * Sets the subscription state of the viewed subsite through the subscribe use case, passing its id
 * and the wanted flag.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase

class SubsiteChangeSubscribeStateAction(
    private val viewModel: SubsiteViewModel,
    private val subscribe: Boolean
) {
    suspend operator fun invoke() {
        viewModel.subsiteSubscribeUseCase(SubsiteSubscribeUseCase.Params(viewModel.subsiteId, subscribe))
    }
}
