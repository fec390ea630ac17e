/*
 * Records a donation against a post or comment in local storage, on the IO dispatcher. The type
 * picks the repository; the amount is applied first and the item is then flagged as donated. Any
 * exception comes back as a failed Result.
 */
package ru.galnelio.osnova.usecase.reactionDonation

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.UseCaseV2

class ApplyDonationUseCase @Inject constructor(
    private val commentsRepo: CommentsRepo,
    private val entriesRepo: EntriesRepo
) : UseCaseV2<ApplyDonationUseCase.Params, Unit>(Dispatchers.IO) {
    data class Params(
        val contentId: Long,
        val amount: Int,
        val type: Type
    ) {
        enum class Type {
            POST, COMMENT
        }
    }

    override suspend fun execute(parameters: Params): Result<Unit> {
        // If applyDonation throws, setDonated is skipped and the caller gets a failure, so the
        // flag is only set after the amount has been applied.
        return runCatching {
            when (parameters.type) {
                Params.Type.POST -> {
                    entriesRepo.applyDonation(parameters.contentId.toInt(), parameters.amount)
                    entriesRepo.setDonated(
                        id = parameters.contentId.toInt(),
                        donate = true
                    )
                }
                Params.Type.COMMENT -> {
                    commentsRepo.applyDonation(parameters.contentId, parameters.amount)
                    commentsRepo.setDonated(
                        id = parameters.contentId,
                        donate = true
                    )
                }
            }
        }
    }

}
