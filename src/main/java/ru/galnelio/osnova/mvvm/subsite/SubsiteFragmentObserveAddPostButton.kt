/*
 * Collects the view model's add-post-button visibility and passes each value to
 * setVisibleAnimated, along with a block that moves the button by two dimension resources.
 */
package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.view.ktx.setVisibleAnimated
import ru.galnelio.osnova.R

internal suspend fun SubsiteFragment.observeAddPostButton() {
    viewModel.isAddPostButtonVisible.collect { visible ->
        binding.addPostButton.setVisibleAnimated(show = visible) {
            val rightOffset = resources.getDimension(R.dimen.fab_margin)
            val translationValue = resources.getDimension(R.dimen.fab_translation)

            // Showing lifts the button for 200 ms, then over 400 ms drops it back while moving it
            // right by the fab margin at the same time.
            val rotationDuration = 400L
            val visibilityDuration = 200L

            if (visible) {
                binding.addPostButton.translationX = 0f
                binding.addPostButton.animate().translationY(-translationValue)
                    .setDuration(visibilityDuration)
                    .withEndAction {
                        binding.addPostButton.animate().translationY(0f)
                            .setDuration(rotationDuration)
                            .start()

                        binding.addPostButton.animate().translationX(rightOffset)
                            .setDuration(rotationDuration)
                            .start()
                    }
                    .start()
            } else {
                // Hiding starts the button raised at x 0 and runs a 200 ms x animation, then
                // lowers it back over another 200 ms.
                binding.addPostButton.translationX = 0f
                binding.addPostButton.translationY = -translationValue
                binding.addPostButton.animate().translationX(0f)
                    .setDuration(visibilityDuration)
                    .withEndAction {
                        binding.addPostButton.animate().translationY(0f)
                            .setDuration(visibilityDuration)
                            .start()
                    }
                    .start()
            }
        }
    }
}
