/*
 * Implements BadgeSettings by holding the Auth instance given to its constructor and adds no
 * behaviour of its own.
 */
package ru.galnelio.osnova.di.impl.badges;

import ru.galnelio.feature_badges_impl.BadgeSettings;
import ru.galnelio.osnova.modules.auth.Auth;

public final class BadgeSettingsImpl implements BadgeSettings {
    public final Auth auth;

    public BadgeSettingsImpl(Auth auth) {
        this.auth = auth;
    }
}
