/*
 * Declares a singleton, injectable CrossScreenRepository typed with EditQuizScreenParam as
 * parameter and EditQuizScreenResult as result; it adds no members, so all of its behaviour comes
 * from the generic superclass.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenParam;
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizScreenResult;
import ru.galnelio.feature_editor_ui.repository.CrossScreenRepository;

@Singleton
public final class QuizCrossScreenRepository extends CrossScreenRepository<EditQuizScreenParam, EditQuizScreenResult> {

  @Inject
  public QuizCrossScreenRepository() {
  }
}
