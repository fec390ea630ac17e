/*
 * Supplies a fixed two-row placeholder list, a title mock followed by a subsite mock, built fresh
 * on each call and injectable through its no-argument constructor.
 */
package ru.galnelio.osnova.provider.company;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.galnelio.core_recyclerview.adapter.ListItem;
import ru.galnelio.osnova.view.listitem.loading.StaticMockListItem;
import ru.galnelio.osnova.view.widget.mock.StaticMockView;

public final class CompaniesSkeletonProviderImpl implements CompaniesSkeletonProvider {
    @Inject
    public CompaniesSkeletonProviderImpl() { }

    /**
     * The block's title, then one block of company rows.
     */
    @Override
    public List<ListItem> getSkeletonItems() {
        // Arrays.asList gives a fixed-size list: callers may replace rows but cannot add or remove
        // them.
        return Arrays.asList(
                new StaticMockListItem(StaticMockView.Type.TitleBlock.INSTANCE),
                new StaticMockListItem(StaticMockView.Type.SubsiteBlock.INSTANCE)
        );
    }
}
