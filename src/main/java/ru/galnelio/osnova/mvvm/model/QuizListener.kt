/*
 * Bridges quiz block callbacks to EntryModel: the vote and the result load each run as a coroutine
 * in the model's viewModelScope and return its Job to the caller.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.galnelio.osnova.ktx.setLiveValue
import ru.galnelio.osnova.view.widget.blocks.QuizBlockView

/** Listener that handles quiz block interactions */
internal class QuizListener(private val model: EntryModel) : QuizBlockView.Listener {
    /**
     * The coroutine is cancelled when the model's viewModelScope is cleared.
     */
    override fun quizVote(variantId: Int, hash: String, itemHash: String): Job {
        return model.viewModelScope.launch {
            model.sendQuizVote(variantId, hash, itemHash)
        }
    }

    /**
     * Only sets loading to true; nothing in this listener sets it back to false.
     */
    override fun showLoading() {
        model.loading.setLiveValue(true)
    }

    override fun loadResults(hash: String): Job {
        return model.viewModelScope.launch {
            model.loadQuiz(hash)
        }
    }
}
