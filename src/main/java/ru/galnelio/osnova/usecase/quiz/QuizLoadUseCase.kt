/*
 * Refreshes a quiz's results from the API, merges them into the stored quiz block and returns the
 * entry's blocks. Stored item texts are copied onto the fresh items, and the merged map is saved
 * through updateQuiz with the voted flag, winner and voter list. A null API result returns an
 * empty list before anything is written.
 */
package ru.galnelio.osnova.usecase.quiz

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.blocks.QuizBlock
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.base.UseCase

class QuizLoadUseCase @Inject constructor(
    private val entriesRepo: EntriesRepo,
    dispatcher: CoroutineDispatcher,
    private val json: Json,
    private val api: API
) : UseCase<QuizLoadUseCase.Params, List<DBBlock>>(dispatcher) {
    override suspend fun execute(parameters: Params): List<DBBlock> {
        val block = entriesRepo.entryDao.quiz(parameters.hash)
        val itemsText = block?.quiz?.getItems(json)
        val quiz = api.methodsV2.quizResults(
            parameters.hash
        ).result ?: return emptyList()

        // Carry the stored item texts over to the fresh results
        val parsedItems = linkedMapOf<String, QuizBlock.Item>()
        // Because the loop runs over the stored map, only keys present in both maps are kept, in
        // stored order; for example, stored {a, b} and fresh {b, c} save only b.
        itemsText?.forEach { (k, v) ->
            quiz.getItemsMap()[k]?.let { item ->
                item.text = v.text
                parsedItems[k] = item
            }
        }

        entriesRepo.entryDao.updateQuiz(
            hash = parameters.hash,
            items = json.encodeToString(
                MapSerializer(
                    keySerializer = String.serializer(),
                    valueSerializer = QuizBlock.Item.serializer()
                ),
                parsedItems
            ),
            userVoted = quiz.userVoted,
            winner = quiz.winner,
            votedUsers = quiz.randomVotedUsers.toString()
        )

        // With entryId 0 and an empty entryTag, the quiz is still saved but no blocks are read, so
        // an empty list is returned.
        return if (
            parameters.entryId != 0 || parameters.entryTag.isNotEmpty()
        ) {
            entriesRepo.entryDao.getEntryBlocks(
                hash = parameters.entryId,
                tag = parameters.entryTag
            )
        } else emptyList()
    }

    data class Params(
        val hash: String,
        val entryId: Int,
        val entryTag: String
    )
}
