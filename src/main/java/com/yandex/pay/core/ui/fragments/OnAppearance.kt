/*
 * Declares one callback, onAppear, with no arguments or result.
 */
package com.yandex.pay.core.ui.fragments

public interface OnAppearance {
    public fun onAppear()
}
