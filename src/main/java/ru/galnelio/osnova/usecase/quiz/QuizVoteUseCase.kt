/*
 * Sends a vote or a vote reset for a quiz to the API, merges the returned results into the stored
 * quiz block and returns the entry's blocks. An empty itemHash selects the reset call, and any
 * other value selects the vote call for that item. The stored item texts are copied onto the fresh
 * items, and the merged map is saved with the voted flag, winner and voter list before the blocks
 * are reread.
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

class QuizVoteUseCase @Inject constructor(
    private val entriesRepo: EntriesRepo,
    dispatcher: CoroutineDispatcher,
    private val json: Json,
    private val api: API
) : UseCase<QuizVoteUseCase.Params, List<DBBlock>>(dispatcher) {
    override suspend fun execute(parameters: Params): List<DBBlock> {
        val quiz =
            (if (parameters.itemHash.isEmpty()) api.methodsV2.quizReset(
                hash = parameters.hash,
                id = parameters.entryId
            ).result
            else api.methodsV2.quizVote(
                hash = parameters.hash,
                id = parameters.entryId,
                itemId = parameters.itemHash
            ).result) ?: return emptyList()

        // The stored block may be null, but run still executes; in that case itemsText is null and
        // updateQuiz saves an empty item map.
        entriesRepo.entryDao.quiz(parameters.hash).run {
            val itemsText = this?.quiz?.getItems(json)
            // Carry the stored item texts over to the fresh results
            val parsedItems = linkedMapOf<String, QuizBlock.Item>()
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
        }

        // Unlike the load case, blocks are reread here even when entryId is 0 and entryTag is
        // empty.
        return entriesRepo.entryDao.getEntryBlocks(
            hash = parameters.entryId,
            tag = parameters.entryTag
        )
    }

    data class Params(
        val entryId: Int,
        val entryTag: String,
        val hash: String,
        val itemHash: String
    )
}
