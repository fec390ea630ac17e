package ru.galnelio.osnova.provider.company;

import java.util.List;

import ru.galnelio.core_recyclerview.adapter.ListItem;

/**
 * The placeholder rows of the companies block while it loads; the Dagger module binds it to
 * CompaniesSkeletonProviderImpl.
 */
public interface CompaniesSkeletonProvider {
    List<ListItem> getSkeletonItems();
}
