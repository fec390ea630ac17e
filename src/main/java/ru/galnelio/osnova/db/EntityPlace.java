/*
 * Models a named place for entities. Post.Reposts builds its name from a post id and the fixed
 * "post-reposts-" string through MiscUtils.concatLongString, so equal ids give equal names.
 */
package ru.galnelio.osnova.db;

import unnamed.MiscUtils;

public interface EntityPlace {

	public String getName();

	public interface Post extends EntityPlace {
		public static final class Reposts implements Post {

			private final long postId;

			public Reposts(long postId) {
				this.postId = postId;
			}

			@Override
			public String getName() {
				return MiscUtils.concatLongString(postId, "post-reposts-");
			}
		}
	}
}
