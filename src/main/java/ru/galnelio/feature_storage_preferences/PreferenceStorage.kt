/*
 * Declares the app's stored settings as mutable properties: session tokens and their expiry
 * values, theme and version flags, donation details, the last playing media item, and cache and
 * color options. Every property is non-null, so an implementation has to return some value even
 * when nothing has been stored yet.
 */
package ru.galnelio.feature_storage_preferences

/**
 * Набор функций для работы с настройками
 */
interface PreferenceStorage {
    var deviceToken: String
    var deviceTokenType: String
    var refreshToken: String
    var deviceTokenExpires: String
    var refreshTokenExpires: String
    var developerMode: Boolean
    var appDarkTheme: Int
    var appVersionCode: Int
    var lastLaunchedVersionIsBeta: Boolean
    var lastLaunchedBetaAppVersionCode: Int
    var appFeedbackShake: Boolean
    var userInfo: String
    var userInfoLastUpdate: String
    var notificationLastNewMessageId: String
    var forceYouTubeApp: Boolean
    var donationAmount: Int
    var donationPhoneNumber: String
    var isDonationConfirmed: Boolean
    var mediaId: String
    var mediaUrl: String
    var mediaPosition: Long
    var mediaAuthorId: Int
    var mediaTitle: String
    var mediaImageUrl: String
    var mediaArtist: String
    var mediaPostId: Int
    var clearCachePeriodOrdinal: Int
    var dynamicColorsScheme: String
    var lastSavedSdkVersion: Int
    var osnovaAid: String
}
