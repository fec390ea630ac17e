/*
 * Provides the cross-screen repository typed for edit-person screen parameters and results, scoped
 * as a singleton, with an empty injectable constructor Dagger calls to build it.
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.galnelio.feature_editor_ui.mvvm.editPerson.model.EditPersonScreenParam;
import ru.galnelio.feature_editor_ui.mvvm.editPerson.model.EditPersonScreenResult;
import ru.galnelio.feature_editor_ui.repository.CrossScreenRepository;

@Singleton
public final class PersonCrossScreenRepository extends CrossScreenRepository<EditPersonScreenParam, EditPersonScreenResult> {
    @Inject
    public PersonCrossScreenRepository() {
    }
}
