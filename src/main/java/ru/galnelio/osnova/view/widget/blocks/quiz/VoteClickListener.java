/*
 * Click handler that puts a QuizBlockView into its VOTE state, redraws it with applyState, then
 * reports the vote to the view's listener if one is set. The listener receives the block's id, the
 * quiz hash turned into a string, and an empty string.
 */
package ru.galnelio.osnova.view.widget.blocks.quiz;

import android.view.View;

import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.view.widget.blocks.base.BlockData;

public final class VoteClickListener implements View.OnClickListener {
    public final QuizBlockView quizBlockView;
    public final BlockData blockData;

    public VoteClickListener(QuizBlockView quizBlockView, BlockData blockData) {
        this.quizBlockView = quizBlockView;
        this.blockData = blockData;
    }

    @Override
    public final void onClick(View view) {
        QuizBlockView.State state = QuizBlockView.State.VOTE;
        QuizBlockView quizBlockView = this.quizBlockView;
        quizBlockView.state = state;
        quizBlockView.applyState();
        QuizBlockView.Listener listener = quizBlockView.listener;
        if (listener != null) {
            BlockData blockData = this.blockData;
            // blockData.data must be a DBBlockQuiz here, or the cast fails.
            listener.onVoteClicked(blockData.id, String.valueOf(((Embeds.DBBlockQuiz) blockData.data).getHash()), "");
        }
    }
}
