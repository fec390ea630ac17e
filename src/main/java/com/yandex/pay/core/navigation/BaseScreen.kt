/*
 * Screens supply a fragment factory, an animation flag and a back stack key, which by default is
 * their class name.
 */
package com.yandex.pay.core.navigation

import androidx.fragment.app.Fragment

internal interface BaseScreen {
    fun fragmentCreator(): () -> Fragment

    fun getScreenKey(): String {
        return this::class.java.name
    }

    fun shouldAnimate(): Boolean
}
