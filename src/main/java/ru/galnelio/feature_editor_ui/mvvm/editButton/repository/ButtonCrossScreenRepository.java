/*
 * Singleton-scoped repository with an injectable no-argument constructor that adds no members; its
 * behaviour comes from CrossScreenRepository, typed on EditButtonScreenParam and
 * EditButtonScreenResult.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenParam;
import ru.galnelio.feature_editor_ui.mvvm.editButton.model.EditButtonScreenResult;
import ru.galnelio.feature_editor_ui.repository.CrossScreenRepository;

@Singleton
public final class ButtonCrossScreenRepository extends CrossScreenRepository<EditButtonScreenParam, EditButtonScreenResult> {
    @Inject
    public ButtonCrossScreenRepository() {
    }
}
