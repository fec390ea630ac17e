/*
 * Single stateless divider block: the private constructor leaves instance as the one object, and
 * equals, hashCode and toString give fixed results for any DividerBlockUi.
 */
package ru.galnelio.feature_post.ui.model;

public final class DividerBlockUi
implements BlockUi
{
	public static final DividerBlockUi instance = new DividerBlockUi();

	private DividerBlockUi()
	{
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DividerBlockUi)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		return -1686940229;
	}

	@Override
	public final String toString()
	{
		return "DividerBlockUi";
	}
}
