package ru.galnelio.feature_promo_impl;

import ru.galnelio.feature_promo.Booster;

/**
 * The site name sent with every booster request, the same project name the User-Agent carries.
 */
public final class ConfigImpl implements Booster.Config
{
	@Override
	public String getValue() {
		return "portal";
	}
}
