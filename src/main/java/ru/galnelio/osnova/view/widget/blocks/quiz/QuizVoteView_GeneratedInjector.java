/*
 * Hilt_QuizVoteView's constructor calls inject here to fill a QuizVoteView's injected fields.
 */
package ru.galnelio.osnova.view.widget.blocks.quiz;

public interface QuizVoteView_GeneratedInjector {
  void inject(QuizVoteView unused);
}
