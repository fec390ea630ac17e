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
        // Only COMMENTS and MENTIONS have a stored setting. Other types are left unchanged,
        // matching the check use case, which treats them as always enabled.
        when(input) {
            PushSuggestionType.COMMENTS -> settingsProvider.commentsEnabled = true
            PushSuggestionType.MENTIONS -> settingsProvider.mentionsEnabled = true
            else -> null
        }
    }
}
