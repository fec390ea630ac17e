/*
 * Pairs a subsite item listener with an avatar provider. Both are final fields, set once in the
 * constructor and exposed directly, and the class has no methods of its own.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers.converters;

import ru.galnelio.feature_avatar.provider.AvatarProvider;
import ru.galnelio.osnova.view.listitem.SubsiteMiniListItem;

public final class SubsiteListItemsProvider {
   public SubsiteListItemsProvider(SubsiteMiniListItem.Listener subsiteItemListener, AvatarProvider avatarProvider) {
      this.subsiteItemListener = subsiteItemListener;
      this.avatarProvider = avatarProvider;
   }

   public final AvatarProvider avatarProvider;
   public final SubsiteMiniListItem.Listener subsiteItemListener;
}
