package ru.galnelio.osnova.mvvm.subsiteSubscribers.converters;

import ru.galnelio.feature_avatar.provider.AvatarProvider;
import ru.galnelio.osnova.mvvm.subsiteSubscribers.SubsiteSubscribersViewModel$subsiteItemListener$1;

/**
 * Holds the item listener and avatar provider, both set once in the constructor.
 */
public final class SubsiteListItemsProvider {
   public SubsiteListItemsProvider(SubsiteSubscribersViewModel$subsiteItemListener$1 subsiteItemListener, AvatarProvider avatarProvider) {
      this.subsiteItemListener = subsiteItemListener;
      this.avatarProvider = avatarProvider;
   }

   public final AvatarProvider avatarProvider;
   public final SubsiteSubscribersViewModel$subsiteItemListener$1 subsiteItemListener;
}
