package ru.galnelio.feature_push_dialog_impl.usecase

import kotlinx.coroutines.Dispatchers
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_push_dialog.provider.PushNotificationsSettingsProvider
import ru.galnelio.osnova.usecase.UseCase
import javax.inject.Inject

class EnablePushSettingUseCase @Inject constructor(
    private val settingsProvider: PushNotificationsSettingsProvider
) : UseCase<PushSuggestionType, Unit>(Dispatchers.IO) {
    override suspend fun execute(input: PushSuggestionType) {
        // Turns on the app's own push setting behind this kind of action, the one the check use
        // case reads.
        settingsProvider.enable(input)
    }
}
