/*
 * Checks AppIconManagerImpl, built with AppIconsProviderImpl, against the app's manifest under
 * Robolectric. Each icon alias must exist as an activity alias in package ru.galnelio.osnova.
 * Switching icons through the manager must leave exactly one alias enabled, with the others
 * explicitly disabled in the package manager.
 */
package ru.galnelio.feature_app_icon_impl

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Switching the launcher icon: each icon is a launcher alias of the manifest, exactly one is switched on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppIconManagerImplTest {

    @Test
    fun switchingIconsTurnsTheManifestAliasesOnAndOff() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = AppIconManagerImpl(context, AppIconsProviderImpl())
        val aliases = manager.icons.map { it.alias }
        assertEquals(listOf("Default", "Black", "Sunset", "Plus", "Retro"), aliases)
        // getActivityInfo throws NameNotFoundException for an alias missing from the manifest.
        // MATCH_DISABLED_COMPONENTS makes aliases that are currently disabled count too.
        aliases.forEach { context.packageManager.getActivityInfo(ComponentName(context, "ru.galnelio.osnova.$it"), PackageManager.MATCH_DISABLED_COMPONENTS) }

        // Default is switched on and then off, and then Black is switched on. After this sequence
        // only Black may report as enabled.
        manager.setIconEnabled("Default", true)
        manager.setIconEnabled("Default", false)
        manager.setIconEnabled("Black", true)
        assertEquals(listOf("Black"), aliases.filter { manager.isIconEnabled(it) })
        // Default must be recorded as explicitly disabled, not left in its default state.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            context.packageManager.getComponentEnabledSetting(ComponentName(context, "ru.galnelio.osnova.Default")))
    }
}
