/*
 * Gives the fragment's current argument bundle on every call, and fails with IllegalStateException
 * instead of returning null when arguments are missing.
 */
package ru.galnelio.osnova.mvvm.auth.screens.startAuth

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FirstOpenOnCurrentSdkArguments(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
