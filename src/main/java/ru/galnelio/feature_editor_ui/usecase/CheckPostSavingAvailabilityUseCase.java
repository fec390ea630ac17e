package ru.galnelio.feature_editor_ui.usecase;

import javax.inject.Inject;

public final class CheckPostSavingAvailabilityUseCase {

    /**
     * This empty injectable constructor lets Dagger build the use case without any module binding.
     */
    @Inject
    public CheckPostSavingAvailabilityUseCase() {
    }
}
