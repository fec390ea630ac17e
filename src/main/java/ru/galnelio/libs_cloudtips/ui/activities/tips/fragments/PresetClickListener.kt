/*
 * Routes a preset tapped in the presets adapter to the payment fragment, calling addAmount for
 * add-type groups and setAmount for percent and value groups.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.fragments

import ru.galnelio.libs_cloudtips.models.PresetInfoData
import ru.galnelio.libs_cloudtips.models.PresetInfoData.Type
import ru.galnelio.libs_cloudtips.ui.activities.tips.adapters.PresetsAdapter

class PresetClickListener(
        private val presets: PresetInfoData,
        private val fragment: PaymentInfoFragment
) : PresetsAdapter.Listener {
    override fun onPresetClicked(item: PresetInfoData.Preset) {
        // Branches on the group's type, not the item's, so every preset in one group acts the same
        // way.
        when (presets.type) {
            Type.Add -> fragment.run { addAmount(item.value) }
            Type.Percent -> fragment.run { setAmount(item.value) }
            Type.Value -> fragment.run { setAmount(item.value) }
        }
    }
}
