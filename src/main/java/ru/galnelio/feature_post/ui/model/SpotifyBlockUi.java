/*
 * Single stateless Spotify block: the private constructor leaves instance as the one object, and
 * every SpotifyBlockUi compares equal, with a fixed hashCode and name.
 */
package ru.galnelio.feature_post.ui.model;

public final class SpotifyBlockUi
implements BlockUi
{
	public static final SpotifyBlockUi instance = new SpotifyBlockUi();

	private SpotifyBlockUi()
	{
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SpotifyBlockUi)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		return -1109697798;
	}

	@Override
	public final String toString()
	{
		return "SpotifyBlockUi";
	}
}
