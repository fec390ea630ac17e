/*
 * Injectable class with no body; its constructor takes an AudioAndropovModelMapper as a plain
 * parameter, not as a property.
 */
package ru.galnelio.feature_editor_ui.provider

import javax.inject.Inject

import ru.galnelio.feature_editor_ui.mapper.AudioAndropovModelMapper

class ApplyContentToAudioBlockProvider @Inject constructor(
    audioAndropovModelMapper: AudioAndropovModelMapper,
)
