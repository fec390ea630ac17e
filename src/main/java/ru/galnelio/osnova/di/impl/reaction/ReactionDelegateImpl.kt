/*
 * Applies a reaction to content in the background and maps its failures to UI actions. attachScope
 * must come first, since it stores the scope and callback that applyReaction reads. applyReaction
 * throws IllegalArgumentException while the scope is null. Each call launches a coroutine that
 * runs UpdateReactionUseCase and looks only at the failure in its result.
 */
package ru.galnelio.osnova.di.impl.reaction

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

import kotlinx.coroutines.CoroutineScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.usecase.reaction.UpdateReactionUseCase
import ru.galnelio.osnova.usecase.reaction.exception.AuthRequiredException
import ru.galnelio.osnova.usecase.reaction.exception.SubscriptionRequiredException
import ru.galnelio.osnova.usecase.reaction.exception.UnableToUpdateException

class ReactionDelegateImpl @Inject constructor(
  @ApplicationContext private val context: Context,
  private val updateReactionUseCase: UpdateReactionUseCase,
  private val navigationEventBus: NavigationEventBus
) : ReactionDelegate {
  /**
   * This is replaced on each attachScope call, and passing null here makes later applyReaction
   * calls fail.
   */
  private var scope: CoroutineScope? = null
  private var callback: ReactionDelegate.Callback? = null

  override fun ReactionDelegate.attachScope(scope: CoroutineScope?, callback: ReactionDelegate.Callback) {
    this@ReactionDelegateImpl.scope = scope
    this@ReactionDelegateImpl.callback = callback
  }

  override fun ReactionDelegate.applyReaction(item: ReactionContent, reactionId: Int) {
    val s = requireNotNull(scope)
    s.launch {
      // A success yields null, which matches no branch, and so does any unlisted exception, so
      // nothing happens in either case.
      when (val result = updateReactionUseCase(UpdateReactionUseCase.Params(item, reactionId))
        .exceptionOrNull()) {
        is AuthRequiredException -> navigationEventBus.close()
        is SubscriptionRequiredException -> navigationEventBus.clearScreens()
        is UnableToUpdateException -> {
          val message = result.convertToSnackbarData(context, R.string.error)
          requireNotNull(callback).onSnackbar(message)
        }
      }
    }
  }
}
