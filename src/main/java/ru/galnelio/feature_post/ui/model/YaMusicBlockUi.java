/*
 * Single stateless YaMusic block: the private constructor leaves instance as the one object, and
 * every YaMusicBlockUi compares equal, with a fixed hashCode and name.
 */
package ru.galnelio.feature_post.ui.model;

public final class YaMusicBlockUi
implements BlockUi
{
	public static final YaMusicBlockUi instance = new YaMusicBlockUi();

	private YaMusicBlockUi()
	{
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof YaMusicBlockUi)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		return -117486505;
	}

	@Override
	public final String toString()
	{
		return "YaMusicBlockUi";
	}
}
