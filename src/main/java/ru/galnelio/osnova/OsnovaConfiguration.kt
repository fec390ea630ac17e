package ru.galnelio.osnova

import ru.galnelio.core_configuration.FlavorConfiguration

/**
 * The app's configuration under its older name; it is the same object as FlavorConfiguration.
 */
typealias OsnovaConfiguration = FlavorConfiguration
