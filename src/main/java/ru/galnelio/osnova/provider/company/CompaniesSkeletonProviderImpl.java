package ru.galnelio.osnova.provider.company;

import javax.inject.Inject;

public final class CompaniesSkeletonProviderImpl implements CompaniesSkeletonProvider {
    @Inject
    public CompaniesSkeletonProviderImpl() { }
}
