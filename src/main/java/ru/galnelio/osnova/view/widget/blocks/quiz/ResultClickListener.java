/*
 * Click handler that switches a QuizBlockView to its RESULT state and has it redraw through
 * applyState; it reports nothing to the view's listener.
 */
package ru.galnelio.osnova.view.widget.blocks.quiz;

import android.view.View;

public final class ResultClickListener implements View.OnClickListener {
    public final QuizBlockView quizBlockView;

    public ResultClickListener(QuizBlockView quizBlockView) {
        this.quizBlockView = quizBlockView;
    }

    @Override
    public final void onClick(View view) {
        QuizBlockView.State state = QuizBlockView.State.RESULT;
        QuizBlockView quizBlockView = this.quizBlockView;
        quizBlockView.state = state;
        quizBlockView.applyState();
    }
}
