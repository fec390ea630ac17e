/*
 * Hosts SlingerActivity as a Hilt entry point, so its configuration is injected rather than built
 * in place. AppLinksActivity starts it with a link as intent data and FLAG_ACTIVITY_NEW_TASK.
 */
package ru.galnelio.osnova.view.activity

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.allegro.android.slinger.SlingerActivity
import ru.galnelio.osnova.OsnovaConfiguration

@AndroidEntryPoint(SlingerActivity::class)
class OsnovaSlingerActivity : Hilt_OsnovaSlingerActivity() {

    @Inject lateinit var osnovaConfiguration: OsnovaConfiguration

    /**
     * Supplies the Hilt-injected configuration to SlingerActivity through this override.
     */
    override fun provideConfiguration(): OsnovaConfiguration = osnovaConfiguration
}
