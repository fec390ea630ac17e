package ru.galnelio.osnova.view.activity

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.osnova.OsnovaConfiguration

@AndroidEntryPoint
class OsnovaSlingerActivity : BaseSlingerActivity() {

    @Inject lateinit var osnovaConfiguration: OsnovaConfiguration

    /**
     * Supplies the Hilt-injected configuration to BaseSlingerActivity through this override.
     */
    override fun provideConfiguration(): OsnovaConfiguration = osnovaConfiguration
}
