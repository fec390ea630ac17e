/*
 * Groups AppTables names into fixed arrays and exposes them through instance getters reached via
 * INSTANCE. This lets a caller name several related tables at once.
 */
package ru.galnelio.osnova.db;

public final class AppTablesReferences {

	private AppTablesReferences() {
	}

	static public final AppTablesReferences INSTANCE = new AppTablesReferences();

	private static final String[] Entries = {
			AppTables.Entries,
			AppTables.Subsites,
			AppTables.ReactionCounter,
			AppTables.Blocks,
	};

	public final String[] getEntries() {
		// Returns the static array itself, so every caller shares one array object.
		return Entries;
	}

	private static final String[] Bookmarks = {
			AppTables.Bookmarks,
			AppTables.Entries,
			AppTables.Comments,
			AppTables.Attaches,
			AppTables.Subsites,
	};

	public final String[] getBookmarks() {
		return Bookmarks;
	}
}
