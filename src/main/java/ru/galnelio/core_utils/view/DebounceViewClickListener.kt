package ru.galnelio.core_utils.view

import android.os.SystemClock
import android.view.View

/**
 * View.OnClickListener, который принимает лямбду на событие клика.
 * По умолчанию имеет настроенный тайм-аут между нажатиями. Используется как "handler", то есть устанавливается
 * посредством set<X>OnClickListener.
 * */
class DebounceViewClickListener(listener: (View) -> Unit) : View.OnClickListener {
    private val clickHandler = SafeClickHandler(listener)

    /**
     * Every click goes through the single handler built from this listener; the listener is never
     * called directly.
     */
    override fun onClick(v: View) {
        clickHandler.handleEvent(v)
    }
}
