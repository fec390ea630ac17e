package ru.galnelio.osnova.provider.company;

/**
 * Declares no members; the Dagger module binds it to CompaniesSkeletonProviderImpl.
 */
public interface CompaniesSkeletonProvider { }
