package ru.galnelio.core_utils.view.ktx

import android.view.View
import ru.galnelio.core_utils.view.DebounceViewClickListener

/**
 * Установка обработчика с тайм-аутом между нажатиями. Дефолтный тайм-аут - 200 мс.
 * */
fun View.setDebounceOnClickListener(listener: (View) -> Unit) {
    // Replaces any click listener already set on this view.
    setOnClickListener(DebounceViewClickListener(listener))
}
