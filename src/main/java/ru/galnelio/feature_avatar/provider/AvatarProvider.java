package ru.galnelio.feature_avatar.provider;

import ru.galnelio.core_model.andropov.AndropovModel;
import ru.galnelio.feature_avatar.view.Avatar;

/**
 * Builds the Avatar an avatar view shows (what AvatarProviderImpl overrides).
 */
public interface AvatarProvider {
    Avatar createAvatar(String uuid, String type, Boolean animated);

    Avatar createAvatarFromData(AndropovModel.Data andropov, boolean animated);
}
