package ru.galnelio.osnova.view.widget.blocks.quiz

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources

@AndroidEntryPoint(LinearLayoutCompat::class)
class QuizResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultValue: Int = 0
) : Hilt_QuizResultView(context, attrs, defaultValue) {
    /**
     * Hilt sets this through injection; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    init {
        // Children stack top to bottom.
        orientation = VERTICAL
    }

    companion object
}
