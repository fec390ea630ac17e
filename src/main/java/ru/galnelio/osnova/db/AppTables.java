/*
 * Holds table name strings as public static constants, so other code can refer to tables by
 * constant instead of repeating literals. The constructor is private and every member is static.
 * The single shared INSTANCE exists only for callers that need an object rather than the class
 * itself.
 */
package ru.galnelio.osnova.db;

public final class AppTables {

	private AppTables() {
	}

	/**
	 * Created once when the class loads; the private constructor means no other instance can be
	 * made.
	 */
	static public final AppTables INSTANCE = new AppTables();

	public static final String Achievement = "Achievement";

	public static final String Andropov = "Andropov";

	public static final String Attaches = "Attaches";

	public static final String Badges = "Badges";

	public static final String Blocks = "Blocks";

	public static final String Bookmarks = "Bookmarks";

	public static final String Comments = "Comments";

	public static final String CompanyCategories = "CompanyCategories";

	public static final String Drafts = "Drafts";

	public static final String Entries = "Entries";

	public static final String EntitiesPlaces = "EntitiesPlaces";

	public static final String Gif = "Gif";

	public static final String Locates = "Locates";

	public static final String Mentions = "Mentions";

	public static final String MessengerAuthors = "MessengerAuthors";

	public static final String MessengerChannels = "MessengerChannels";

	public static final String MessengerChannelSettings = "MessengerChannelSettings";

	public static final String MessengerMessages = "MessengerMessages";

	public static final String Notifications = "Notifications";

	public static final String NotificationsCount = "NotificationsCount";

	public static final String PagingRemoteKeys = "PagingRemoteKeys";

	/**
	 * This name keeps its V2 suffix in the stored value, unlike PostsV2 below.
	 */
	public static final String PostBlocksV2 = "PostBlocksV2";

	/**
	 * The field is named PostsV2 but its value is plain "Posts", so code using this constant
	 * addresses the table named Posts.
	 */
	public static final String PostsV2 = "Posts";

	public static final String ReactionAsset = "ReactionAsset";

	public static final String ReactionCounter = "ReactionCounter";

	public static final String Reposts = "Reposts";

	public static final String SearchHistory = "SearchHistory";

	public static final String Singles = "Singles";

	public static final String Subsites = "Subsites";

	public static final String SubsitesV2 = "SubsitesV2";

	public static final String Topic = "Topic";

	public static final String Timeout = "Timeout";

	public static final String UserAchievement = "UserAchievement";
}
