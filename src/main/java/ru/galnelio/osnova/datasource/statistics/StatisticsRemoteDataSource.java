/*
 * Empty interface; it adds no methods for implementers to provide.
 */
package ru.galnelio.osnova.datasource.statistics;

public interface StatisticsRemoteDataSource {

}
