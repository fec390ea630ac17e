/*
 * Builds the dynamic colours through DynamicColorsModule twice over one SharedPreferenceStorage,
 * as two app starts would. The first instance changes only the DARK accent and saves it from an IO
 * scope rather than the test thread. The test therefore polls the stored scheme until the change
 * appears before it builds the second instance. The second instance must read back the new DARK
 * accent and the unchanged LIGHT accent.
 */
package ru.galnelio.dynamic_colors_impl

import android.content.Context
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galnelio.dynamic_colors.ColorResources.Variants
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.di.SdkModule
import ru.galnelio.osnova.di.features.DynamicColorsModule

/** The accent colour a user picks is kept per theme variant and comes back when the app starts again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DynamicColorsImplTest {

    @Test
    fun aChangedAccentIsStoredAndRestoredForItsVariantOnly() = runBlocking {
        val storage = SharedPreferenceStorage(ApplicationProvider.getApplicationContext<Context>())
        val scope = kotlinx.coroutines.CoroutineScope(Dispatchers.IO)
        // Each call makes a fresh instance and runs initialize() on it. Both instances share the
        // same storage, so the second reads whatever the first wrote.
        val newColors = { DynamicColorsModule().provideDynamicResources(SdkModule.provideJson(), storage, scope).apply { initialize() } }
        val colors = newColors()
        // LIGHT's starting accent is recorded so the test can later prove that changing DARK left
        // it alone.
        val light = colors.getPrototype(Variants.LIGHT).accent
        colors.getPrototype(Variants.DARK).accent = Color.RED
        // Waits up to 5 seconds, checking every 10 ms, until the stored scheme text contains RED's
        // int value in decimal. If the second instance were built before this, it could read the
        // old scheme.
        withTimeout(5000) { while (!storage.dynamicColorsScheme.contains(Color.RED.toString())) delay(10) }

        val restarted = newColors()
        assertEquals(Color.RED, restarted.getPrototype(Variants.DARK).accent)
        assertEquals(light, restarted.getPrototype(Variants.LIGHT).accent)
    }
}
