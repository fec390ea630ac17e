/*
 * Gives access to one statistics component through a single read-only property.
 */
package ru.galnelio.feature_statistics.di

interface StatisticsComponentProvider {

    val statisticsComponent: StatisticsComponent

}
