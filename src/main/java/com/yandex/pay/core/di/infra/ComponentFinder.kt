/*
 * Finds the ClassicComponent for a fragment by locating the nearest enclosing
 * ClassicComponentHost. getClassicComponent delegates to the generic findComponent, which walks
 * the fragment's ancestors, casts the first host it meets and then calls component() on it.
 */
package com.yandex.pay.core.di.infra

import androidx.fragment.app.Fragment
import com.yandex.pay.core.di.classic.ClassicComponent

/**
 * Module for retrieving all injectability required components for the SDK.
 */
internal object ComponentFinder {
    /**
     * The closest match wins, so an inner parent fragment that is a host beats outer ones and the
     * activity; if nothing qualifies, IllegalArgumentException is thrown.
     */
    private fun <T> findComponent(clazz: Class<T>, fragment: Fragment): T {
        // Only the parent fragments are searched, then the hosting activity
        generateSequence(fragment.parentFragment) {
            it.parentFragment
        }.firstOrNull() { frag ->
            frag.isInstance(clazz)
        }?.let {
            @Suppress("UNCHECKED_CAST")
            return it as T
        }

        val activity = fragment.activity
        if (activity.isInstance(clazz)) {
            @Suppress("UNCHECKED_CAST")
            return activity as T
        }

        throw IllegalArgumentException(
            String.format(
                "No " + clazz.simpleName + " was found for %s",
                fragment.javaClass.canonicalName
            )
        )
    }

    /**
     * A null receiver, such as a missing activity, fails the check because Class.isInstance
     * returns false for null.
     */
    private fun Any?.isInstance(clazz: Class<*>): Boolean {
        return clazz.isInstance(this)
    }

    fun getClassicComponent(fragment: Fragment): ClassicComponent {
        val provider = ComponentFinder.findComponent(ClassicComponentHost::class.java, fragment)
        return provider.component()
    }
}
