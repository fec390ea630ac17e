/*
 * Emits a pair of integers to the model's pair flow.
 */
package ru.galnelio.osnova.mvvm.model.votes

suspend fun ProfileVotesModel.emitSortingPair(first: Int, second: Int) {
    intPairFlow.emit(Pair(first, second))
}
