/*
 * Drives a push-notification suggestion dialog. provideConfiguration loads the item for a type,
 * remembers that type, emits the item on itemFlow and tracks a show event. onSubmitButtonClicked
 * tracks a turn-on event for the remembered type, signals submitFlow, then enables the push
 * setting. The remembered type starts as LIKE, so a submit before any configuration uses LIKE.
 */
package ru.galnelio.feature_push_dialog_impl.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.feature_push_dialog.PushSuggestionItem
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_push_dialog.provider.CloseAnalyticEventProvider
import ru.galnelio.feature_push_dialog.provider.PushSuggestionItemProvider
import ru.galnelio.feature_push_dialog.provider.ShowAnalyticEventProvider
import ru.galnelio.feature_push_dialog.provider.TurnOnAnalyticEventProvider
import ru.galnelio.feature_push_dialog_impl.analytic.AnalyticEventProvider
import ru.galnelio.feature_push_dialog_impl.usecase.EnablePushSettingUseCase

class PushSuggestionViewModel @Inject constructor(
	private val suggestionItemProvider: PushSuggestionItemProvider,
	private val closeAnalyticEventProvider: CloseAnalyticEventProvider,
	private val showAnalyticEventProvider: ShowAnalyticEventProvider,
	private val turnOnAnalyticEventProvider: TurnOnAnalyticEventProvider,
	private val analyticEventProvider: AnalyticEventProvider,
	private val enablePushSettingUseCase: EnablePushSettingUseCase
) : ViewModel() {

	/**
	 * Has no replay or buffer, so emit suspends until current collectors take the value, and a
	 * value emitted while nothing collects is lost.
	 */
	private val itemSharedFlow = MutableSharedFlow<PushSuggestionItem>()
	val itemFlow: SharedFlow<PushSuggestionItem> = itemSharedFlow

	private val submitSharedFlow = MutableSharedFlow<Unit>()
	val submitFlow: SharedFlow<Unit> = submitSharedFlow

	private val selectedType = MutableStateFlow(PushSuggestionType.LIKE)

	fun onSubmitButtonClicked() {
		viewModelScope.launch {
			val event = turnOnAnalyticEventProvider.provide(selectedType.value)
			analyticEventProvider.trackEvent(event)
			submitSharedFlow.emit(Unit)
			// Reads selectedType again after the emit resumes, so a provideConfiguration finishing
			// in between changes which type gets enabled.
			enablePushSettingUseCase(selectedType.value)
		}
	}

	fun provideConfiguration(type: PushSuggestionType) {
		viewModelScope.launch {
			val item = suggestionItemProvider.getPushSelectionData(type)
			val event = showAnalyticEventProvider.provide(type)
			// Set only after getPushSelectionData returns, so overlapping calls keep the type of
			// whichever finishes last.
			selectedType.update { type }
			itemSharedFlow.emit(item)
			analyticEventProvider.trackEvent(event)
		}
	}
}
