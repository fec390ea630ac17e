/*
 * Turns a content id and a COMMENT or POST kind into the repository's DonateReactionContent key.
 * It then returns the repository's paged flow of donated reactions as it is.
 */
package ru.galnelio.domain_reaction.usecase

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_model.donatedReaction.DonatedReactionModel
import ru.galnelio.domain_reaction.ReactionRepository
import ru.galnelio.domain_reaction.model.DonateReactionContent

class GetDonatedReactionsUseCase(
  private val reactionRepository: ReactionRepository
) {
  fun getDonatedReactions(
    contentId: Long,
    type: Type
  ): Flow<PagingData<DonatedReactionModel>> {
    return reactionRepository.getDonatedReactions(
      content = when (type) {
        // The when covers every Type constant, so adding a constant fails to compile until it gets
        // a content mapping here.
        Type.COMMENT -> DonateReactionContent.Comment(contentId)
        Type.POST -> DonateReactionContent.Post(contentId)
      }
    )
  }

  enum class Type {
    COMMENT,
    POST
  }
}
