package ru.galnelio.libs_cloudtips.models

/**
 * Preset amounts of the page; type tells whether a preset adds to the amount or replaces it.
 */
data class PresetInfoData(
    val type: Type,
    val presets: List<Preset>
) {
    enum class Type {
        Add,
        Percent,
        Value
    }

    /**
     * title is what the button shows, value the amount it adds or sets.
     */
    data class Preset(
        val title: String,
        val value: Double
    )
}
