/*
 * Declares the HTTP endpoints of one platform API as a Retrofit interface. The endpoints cover
 * uploads, the messenger, feeds, subsites, comments, reactions, notifications, the editor,
 * payments, donations and discovery. Retrofit builds each request from the annotations: @Query and
 * @Path fill the URL, @Field fills a form body under @FormUrlEncoded, @Part builds multipart
 * bodies, and @Body is serialized by the configured converter. Responses are decoded into wrappers
 * such as OsnovaResult, though a few return raw JsonElement, StatusResponse, an unwrapped DTO or
 * nothing. The interface keeps no shared state and puts no order on calls. Nullable query and
 * field arguments are left out of the request when null.
 */
package ru.galnelio.osnova.sdk.methods

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.galnelio.osnova.sdk.model.AssetsDto
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.sdk.model.BadgeAssetsDto
import ru.galnelio.osnova.sdk.model.BookmarkItemResponse
import ru.galnelio.osnova.sdk.model.Comment
import ru.galnelio.osnova.sdk.model.CommentPin
import ru.galnelio.osnova.sdk.model.CommentsSeen
import ru.galnelio.osnova.sdk.model.CompanyCategoryDto
import ru.galnelio.osnova.sdk.model.Count
import ru.galnelio.osnova.sdk.model.Counter
import ru.galnelio.osnova.sdk.model.DiscoveryItemDto
import ru.galnelio.osnova.sdk.model.DonationPaymentInfoDto
import ru.galnelio.osnova.sdk.model.EntryV2
import ru.galnelio.osnova.sdk.model.LocateDto
import ru.galnelio.osnova.sdk.model.Notification
import ru.galnelio.osnova.sdk.model.NotificationsSettings
import ru.galnelio.osnova.sdk.model.OsnovaWorkaroundResult
import ru.galnelio.osnova.sdk.model.PlusPaymentInfoDTO
import ru.galnelio.osnova.sdk.model.PushSettings
import ru.galnelio.osnova.sdk.model.Result
import ru.galnelio.osnova.sdk.model.SearchV2Result
import ru.galnelio.osnova.sdk.model.StatusResponse
import ru.galnelio.osnova.sdk.model.SubscribeThread
import ru.galnelio.osnova.sdk.model.SubscriptionInfoDTO
import ru.galnelio.osnova.sdk.model.SubscriptionPricesDto
import ru.galnelio.osnova.sdk.model.SubsiteCredentialsDTO
import ru.galnelio.osnova.sdk.model.SubsiteV2
import ru.galnelio.osnova.sdk.model.Success
import ru.galnelio.osnova.sdk.model.Timeline
import ru.galnelio.osnova.sdk.model.TypeWithDataItemDto
import ru.galnelio.osnova.sdk.model.achievements.AchievementDto
import ru.galnelio.osnova.sdk.model.achievements.AchievementMetaDto
import ru.galnelio.osnova.sdk.model.achievements.UserAchievementDto
import ru.galnelio.osnova.sdk.model.analytics.FeedIslandAnalyticsDto
import ru.galnelio.osnova.sdk.model.analytics.HitAnalyticsDto
import ru.galnelio.osnova.sdk.model.analytics.SessionAnalyticsDto
import ru.galnelio.osnova.sdk.model.analytics.TimeSpentRequestDto
import ru.galnelio.osnova.sdk.model.attach.AndropovDto
import ru.galnelio.osnova.sdk.model.blocks.QuizBlock
import ru.galnelio.osnova.sdk.model.comment.CommentDto
import ru.galnelio.osnova.sdk.model.donatedReactions.DonatedReactionResultDto
import ru.galnelio.osnova.sdk.model.donation.DonationStatusDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostItemDto
import ru.galnelio.osnova.sdk.model.editor.EditorPostRequestDto
import ru.galnelio.osnova.sdk.model.editor.PostHistoryVersionListDto
import ru.galnelio.osnova.sdk.model.gif.GifItemDto
import ru.galnelio.osnova.sdk.model.gif.GifResponseDto
import ru.galnelio.osnova.sdk.model.gif.TenorGifResponseDto
import ru.galnelio.osnova.sdk.model.nickname.NicknameAvailableDto
import ru.galnelio.osnova.sdk.model.post.PostDto
import ru.galnelio.osnova.sdk.model.postMenus.PostSummaryDto
import ru.galnelio.osnova.sdk.model.reaction.ReactionsDto
import ru.galnelio.osnova.sdk.model.result.OsnovaNullableOnArrayResult
import ru.galnelio.osnova.sdk.model.result.OsnovaOkResult
import ru.galnelio.osnova.sdk.model.result.OsnovaResult
import ru.galnelio.osnova.sdk.model.results.AdultResult
import ru.galnelio.osnova.sdk.model.results.ChannelResult
import ru.galnelio.osnova.sdk.model.results.ChannelsResult
import ru.galnelio.osnova.sdk.model.results.FaveResult
import ru.galnelio.osnova.sdk.model.results.MessageResult
import ru.galnelio.osnova.sdk.model.results.MessagesResult
import ru.galnelio.osnova.sdk.model.results.News
import ru.galnelio.osnova.sdk.model.results.ResultMessageResult
import ru.galnelio.osnova.sdk.model.statistics.PostStatisticsDto
import ru.galnelio.osnova.sdk.model.statistics.StatisticsDto
import ru.galnelio.osnova.sdk.model.topic.EditorTopicDto
import ru.galnelio.osnova.sdk.model.user.MentionDto
import ru.galnelio.osnova.sdk.model.userReaction.UserReactionResultDto

/**
 * Holds no state of its own. Its only members are the nested Methods interface and an empty
 * companion, so all request behaviour comes from whatever Retrofit proxy implements Methods.
 */
class OsnovaMethodsV2 {
    /**
     * Every function is suspend, so the proxy runs the call and resumes with the converted body. A
     * non-2xx response is thrown as an exception rather than returned. Functions with no declared
     * return type discard the response body, so for them success means only that nothing was
     * thrown.
     */
    interface Methods {
        /**
         * The part is sent exactly as the caller built it, so its form name and file name come
         * from the MultipartBody.Part. uploader/upload is declared five times here, and the
         * declarations differ only in multipart versus form encoding and in how the returned array
         * is typed.
         */
        @Multipart
        @POST("uploader/upload")
        suspend fun uploadFile(
            @Part file: MultipartBody.Part
        ): OsnovaResult<List<AndropovDto>>

        /**
         * The form-encoded variant sends a url field instead of file bytes. The reply is mapped to
         * AndropovDto items, the same type extractUrlV2 uses for uploader/extract.
         */
        @FormUrlEncoded
        @POST("uploader/upload")
        suspend fun uploadFileV2(
            @Field("url") url: String,
        ): OsnovaResult<List<AndropovDto>>

        /**
         * Sends the same request as uploadFile. It leaves the result as a raw JsonArray, so
         * callers read the elements without a fixed model.
         */
        @Multipart
        @POST("uploader/upload")
        suspend fun uploadFileJSON(
            @Part file: MultipartBody.Part
        ): OsnovaResult<JsonArray>

        /**
         * Sends the same url field to the same path as extractUrlV2, but returns the array
         * undecoded.
         */
        @FormUrlEncoded
        @POST("uploader/extract")
        suspend fun uploaderExtractJSON(
            @Field("url") url: String
        ): OsnovaResult<JsonArray>

        /**
         * Same request as uploaderExtractJSON, but each array element is decoded as AndropovDto.
         */
        @FormUrlEncoded
        @POST("uploader/extract")
        suspend fun extractUrlV2(
            @Field("url") url: String
        ): OsnovaResult<List<AndropovDto>>

        /**
         * Same request as uploadFileV2 with a JsonArray result. This overload and the next share
         * the name uploaderUpload, and the compiler tells them apart only by the parameter type,
         * String versus MultipartBody.Part.
         */
        @FormUrlEncoded
        @POST("uploader/upload")
        suspend fun uploaderUpload(
            @Field("url") url: String
        ): OsnovaResult<JsonArray>

        /**
         * Multipart overload that decodes items as Attach, a different model from the AndropovDto
         * that uploadFile uses for the identical request.
         */
        @Multipart
        @POST("uploader/upload")
        suspend fun uploaderUpload(
            @Part file: MultipartBody.Part
        ): OsnovaResult<List<Attach>>

        /**
         * This endpoint and the next three under m/more send only the channelId form field and
         * decode a Result. The action is chosen purely by the path, for example m/more/mute versus
         * m/more/unmute.
         */
        @FormUrlEncoded
        @POST("m/more/mute")
        suspend fun channelMute(@Field("channelId") channelId: String): OsnovaResult<Result>

        @FormUrlEncoded
        @POST("m/more/unmute")
        suspend fun channelUnmute(@Field("channelId") channelId: String): OsnovaResult<Result>

        @FormUrlEncoded
        @POST("m/more/unignore")
        suspend fun channelUnignore(@Field("channelId") channelId: String): OsnovaResult<Result>

        @FormUrlEncoded
        @POST("m/more/ignore")
        suspend fun channelIgnore(@Field("channelId") channelId: String): OsnovaResult<Result>

        /**
         * Has no return type, so the leave response body is dropped, and a completed call is the
         * only sign of success.
         */
        @FormUrlEncoded
        @POST("m/more/leave")
        suspend fun messengerChannelLeave(@Field("channelId") channelId: String)

        /**
         * A null reason is left out of the form, so only channelId is sent. The reply is typed as
         * one OsnovaResult nested inside another, so the Boolean is reached two levels down.
         */
        @FormUrlEncoded
        @POST("m/markChannelAsSpam")
        suspend fun messengerMarkChannelAsSpam(
            @Field("channelId") channelId: String,
            @Field("reason") reason: Int?
        ): OsnovaResult<OsnovaResult<Boolean>>

        /**
         * Sends channelId alone and reads a Success. Each call is a separate request, and nothing
         * here batches or throttles repeated calls.
         */
        @FormUrlEncoded
        @POST("m/typing")
        suspend fun messengerTyping(@Field("channelId") channelId: String): OsnovaResult<Success>

        /**
         * beforeTime is sent as a decimal Long form value. The reply is kept as an untyped
         * JsonElement, so callers must inspect its shape themselves.
         */
        @FormUrlEncoded
        @POST("m/markAsRead")
        suspend fun messengerMarkAsRead(
            @Field("channelId") channelId: String,
            @Field("beforeTime") beforeTime: Long
        ): JsonElement

        /**
         * messagesIds is a single string that the caller must already have joined. Unlike the List
         * field in readNotifications, no per-element expansion happens here.
         */
        @FormUrlEncoded
        @POST("m/removeMessages")
        suspend fun messengerRemoveMessages(
            @Field("channelId") channelId: String,
            @Field("messagesIds") messagesIds: String
        ): JsonElement

        @GET("m/counter")
        suspend fun messengerGetCounter(): OsnovaResult<Counter>

        @GET("m/channels")
        suspend fun messengerChannels(): OsnovaResult<ChannelsResult>

        /**
         * The channel id travels as the id query parameter, giving m/channel?id=..., not as a path
         * segment.
         */
        @GET("m/channel")
        suspend fun messengerChannel(@Query("id") id: String): OsnovaResult<ChannelResult>

        /**
         * Both query values are required and non-null, so every request carries a beforeTime.
         * Unlike the nullable cursors elsewhere in this interface, there is no form that omits it.
         */
        @GET("m/messages")
        suspend fun messengerMessages(
            @Query("channelId") channelId: String,
            @Query("beforeTime") beforeTime: Double
        ): OsnovaResult<MessagesResult>

        /**
         * The five-argument form of messengerSendMessage. A null text or media field is omitted
         * from the body, so a message can carry only text or only media.
         */
        @FormUrlEncoded
        @POST("m/send")
        suspend fun messengerSendMessage(
            @Field("channelId") channelId: String,
            @Field("text") text: String?,
            @Field("ts") timeStamp: Long,
            @Field("idTmp") idTmp: Long,
            @Field("media") media: String?
        ): OsnovaResult<MessageResult>

        /**
         * Differs from the previous overload only by replyTo. A null replyTo is omitted, so the
         * form fields sent then match the five-argument version.
         */
        @FormUrlEncoded
        @POST("m/send")
        suspend fun messengerSendMessage(
            @Field("channelId") channelId: String,
            @Field("replyTo") replyTo: String?,
            @Field("text") text: String?,
            @Field("ts") timeStamp: Long,
            @Field("idTmp") idTmp: Long,
            @Field("media") media: String?
        ): OsnovaResult<MessageResult>

        /**
         * Returns the acceptance reply as raw JsonElement rather than a typed wrapper.
         */
        @FormUrlEncoded
        @POST("m/acceptChannel")
        suspend fun messengerAcceptChannel(
            @Field("channelId") channelId: String
        ): JsonElement

        /**
         * lastId is required and written with Number.toString, so news(0) requests news?lastId=0.
         */
        @GET("news")
        suspend fun news(
            @Query("lastId") id: Number
        ): OsnovaResult<News>

        @GET("news/min")
        suspend fun newsMin(): OsnovaResult<List<EntryV2>>

        /**
         * Takes no paging argument, so each call asks for the same feed start. Items come wrapped
         * in TypeWithDataItemDto and paired with a Double in OsnovaItems.
         */
        @GET("recommendations/interesting")
        suspend fun getRecommendationsFeed(): OsnovaResult<OsnovaResult.OsnovaItems<TypeWithDataItemDto<EntryV2>, Double>>

        /**
         * A null cursor drops the cursor key. For example, feed("a", "b", null) requests
         * feed?pageName=a&sorting=b, while a non-null cursor is appended as a third query value.
         */
        @GET("feed")
        suspend fun feed(
            @Query("pageName") pageName: String,
            @Query("sorting") sorting: String,
            @Query("cursor") cursor: String?
        ): OsnovaResult<Timeline>

        /**
         * subsiteIds is one string, so several ids have to be joined before the call. allSite is
         * rendered as true or false. Here cursor is non-null, unlike in feed.
         */
        @GET("timeline")
        suspend fun timelineSubsite(
            @Query("allSite") allSite: Boolean,
            @Query("subsitesIds") subsiteIds: String,
            @Query("sorting") sorting: String,
            @Query("cursor") cursor: String
        ): OsnovaResult<Timeline>

        /**
         * id is substituted into the path, so id 12 gives content/12/reposts. A null lastId leaves
         * out that query key.
         */
        @GET("content/{id}/reposts")
        suspend fun contentReposts(
            @Path("id") id: Int,
            @Query("lastId") lastId: Number?
        ): OsnovaResult<OsnovaResult.OsnovaItems<TypeWithDataItemDto<EntryV2>, Double>>

        /**
         * Sends a referer along with id and type. The matching unfavorite call sends no referer.
         * type is an Int code passed through unchanged.
         */
        @FormUrlEncoded
        @POST("favorite")
        suspend fun favorite(
            @Field("id") id: Number,
            @Field("type") type: Int,
            @Field("referer") referer: String
        ): OsnovaResult<FaveResult>

        @FormUrlEncoded
        @POST("unfavorite")
        suspend fun unfavorite(
            @Field("id") id: Number,
            @Field("type") type: Int
        ): OsnovaResult<FaveResult>

        /**
         * The same path serves both directions: the action string decides what the server does,
         * and the code performs no check on it.
         */
        @FormUrlEncoded
        @POST("subsite/subscription")
        suspend fun subsiteSubscribe(
            @Field("id") id: Int,
            @Field("action") action: String,
            @Field("referer") referer: String
        ): OsnovaResult<Result>

        /**
         * The Boolean is written as the form value true or false under is_adult.
         */
        @FormUrlEncoded
        @POST("subsite/setisadult")
        suspend fun subsiteSetIsAdult(
            @Field("is_adult") isAdult: Boolean
        ): OsnovaResult<AdultResult>

        /**
         * Field names use snake_case here, content_id and count, while many other endpoints use
         * camelCase. Each name must match the server exactly.
         */
        @FormUrlEncoded
        @POST("comment/saveCommentsSeenCount")
        suspend fun saveSeenCommentsCount(
            @Field("content_id") contentId: Number,
            @Field("count") count: Number
        ): OsnovaResult<CommentsSeen>

        @GET("subsite")
        suspend fun subsite(
            @Query("id") id: Number
        ): OsnovaResult<SubsiteV2>

        @GET("subsite/credentials")
        suspend fun subsiteCredentials(): OsnovaResult<SubsiteCredentialsDTO>

        /**
         * Has no return type, so the complaint reply is discarded. subsiteComplaint and
         * contentComplaint take the same reason_id field but decode a Result.
         */
        @FormUrlEncoded
        @POST("comment/complaint")
        suspend fun commentReport(
            @Field("comment_id") commentId: Number,
            @Field("reason_id") reason: Int
        )

        @FormUrlEncoded
        @POST("subsite/complaint")
        suspend fun subsiteComplaint(
            @Field("subsite_id") subsiteId: Number,
            @Field("reason_id") reason: Int
        ): OsnovaResult<Result>

        /**
         * Keyset paging. Null lastId and lastSortingValue are omitted, which gives the request for
         * the first page. The reply pairs SubsiteV2 items with a Double.
         */
        @GET("subsite/subscribers")
        suspend fun subsiteSubscribers(
            @Query("subsiteId") subsiteId: Number,
            @Query("lastId") lastId: Number?,
            @Query("lastSortingValue") lastSortingValue: Number?
        ): OsnovaResult<OsnovaResult.OsnovaItems<SubsiteV2, Double>>

        /**
         * The keyset-paged overload of subsiteSubscriptions, with the same shape as
         * subsiteSubscribers but on the subscriptions path.
         */
        @GET("subsite/subscriptions")
        suspend fun subsiteSubscriptions(
            @Query("subsiteId") subsiteId: Number,
            @Query("lastId") lastId: Number?,
            @Query("lastSortingValue") lastSortingValue: Number?
        ): OsnovaResult<OsnovaResult.OsnovaItems<SubsiteV2, Double>>

        /**
         * The page-numbered overload of subsiteSubscriptions. It is chosen by argument count, so a
         * two-argument call lands here. A null subsiteId leaves only the page key in the query.
         */
        @GET("subsite/subscriptions")
        suspend fun subsiteSubscriptions(
            @Query("subsiteId") subsiteId: Number?,
            @Query("page") page: Number
        ): OsnovaResult<OsnovaResult.OsnovaItems<SubsiteV2, Double>>

        @GET("subsite/me")
        suspend fun subsiteMe(): OsnovaResult<SubsiteV2>

        /**
         * key goes into the query as key=..., and the stats are decoded into StatisticsDto.
         */
        @GET("subsite/stats")
        suspend fun getBlogStatistics(
            @Query("key") key: String
        ): OsnovaResult<StatisticsDto>

        /**
         * Null sorting, dateFrom, lastId and lastSortingValue are omitted, while the three
         * Booleans are always sent as true or false. The reply types its sorting value as String,
         * the same type as the lastSortingValue parameter.
         */
        @GET("search/posts")
        suspend fun searchPosts(
            @Query("q") q: String,
            @Query("sorting") sorting: String?,
            @Query("title") title: Boolean,
            @Query("editorial") editorial: Boolean,
            @Query("dateFrom") dateFrom: Long?,
            @Query("strict") strict: Boolean,
            @Query("lastId") lastId: Number?,
            @Query("lastSortingValue") lastSortingValue: String?
        ): OsnovaResult<OsnovaResult.OsnovaItems<OsnovaResult.OsnovaItem<EntryV2>, String>>

        /**
         * Annotation order does not matter to Retrofit. A null from or meta is left out, so only
         * page is guaranteed in the form body.
         */
        @POST("stats/hit")
        @FormUrlEncoded
        suspend fun screenHit(
            @Field("from") from: String?,
            @Field("page") page: String,
            @Field("meta") meta: String?
        ): OsnovaResult<HitAnalyticsDto>

        @GET
        suspend fun getSearchedGifList(
            @Url url: String,
            @Query("q") search: String,
            @Query("key") key: String,
            @Query("clientKey") clientKey: String,
            @Query("pos") pos: String,
            @Query("limit") limit: Int,
            @Query("locale") lang: String,
            @Query("mediaFilter") mediaFilter: String,
            @Query("ar_range") ratio: String,
            @Query("country") country: String,
            @Query("contentFilter") contentFilter: String,
        ): TenorGifResponseDto

        /**
         * Matches getSearchedGifList but has no q parameter. Otherwise the same ten query keys are
         * appended to the caller-supplied URL.
         */
        @GET
        suspend fun getFeaturedGifList(
            @Url url: String,
            @Query("key") key: String,
            @Query("clientKey") clientKey: String,
            @Query("pos") pos: String,
            @Query("limit") limit: Int,
            @Query("locale") lang: String,
            @Query("mediaFilter") mediaFilter: String,
            @Query("ar_range") ratio: String,
            @Query("country") country: String,
            @Query("contentFilter") contentFilter: String,
        ): TenorGifResponseDto

        /**
         * Not form-encoded. The list is serialized by the converter as the whole request body, so
         * an empty list is still sent as an empty body array.
         */
        @POST("stats/views")
        suspend fun contentViews(@Body body: List<FeedIslandAnalyticsDto>): OsnovaResult<SessionAnalyticsDto>

        /**
         * A single contentId field is sent, and the reply is discarded.
         */
        @FormUrlEncoded
        @POST("content/read")
        suspend fun contentReadAnalytics(@Field("contentId") contentId: Int)

        /**
         * The list becomes the JSON request body, and any reply is dropped because no return type
         * is declared.
         */
        @POST("stats/timespend")
        suspend fun timeSpent(@Body body: List<TimeSpentRequestDto>)

        /**
         * Every parameter is required. The reply uses the OsnovaNullableOnArrayResult wrapper
         * instead of OsnovaResult, and its meta is typed as a nullable JsonElement.
         */
        @GET("bookmarks")
        suspend fun bookmarks(
            @Query("type") type: String,
            @Query("count") count: Int,
            @Query("cursor") cursor: String
        ): OsnovaNullableOnArrayResult<OsnovaResult.OsnovaItemsWithMeta<BookmarkItemResponse, JsonElement?>>

        @GET("achievements")
        suspend fun getAchievements(
        ): OsnovaResult<OsnovaResult.OsnovaItemsWithMeta<AchievementDto, JsonElement?>>

        /**
         * userId is a Long placed into the path. The meta slot of the reply is typed as a nullable
         * AchievementMetaDto.
         */
        @GET("achievements/user/{userId}")
        suspend fun getUserAchievements(
            @Path("userId") userId: Long
        ): OsnovaResult<OsnovaResult.OsnovaItemsWithMeta<UserAchievementDto, AchievementMetaDto?>>

        /**
         * Posts to the vote path without the item_id segment that quizVote adds. No body is
         * declared, so Retrofit sends the POST with an empty body.
         */
        @POST("quiz/{hash}/contentId/{contentId}/vote")
        suspend fun quizReset(
            @Path("hash") hash: String,
            @Path("contentId") id: Number
        ): OsnovaResult<QuizBlock>

        @GET("quiz/{hash}/results")
        suspend fun quizResults(
            @Path("hash") hash: String
        ): OsnovaResult<QuizBlock>

        /**
         * Three path segments are filled in order. itemId is a String and is percent-encoded like
         * the other path values.
         */
        @POST("quiz/{hash}/contentId/{contentId}/vote/{item_id}")
        suspend fun quizVote(
            @Path("hash") hash: String,
            @Path("contentId") id: Number,
            @Path("item_id") itemId: String
        ): OsnovaResult<QuizBlock>

        /**
         * state is written as true or false, so the same call either pins or unpins the comment.
         */
        @FormUrlEncoded
        @POST("comment/pin")
        suspend fun commentPin(
            @Field("id") id: Number,
            @Field("state") state: Boolean
        ): OsnovaResult<CommentPin>

        /**
         * Requests the same content?id= URL as content(), but decodes the reply as PostDto instead
         * of EntryV2.
         */
        @GET("content")
        suspend fun getRepostData(
            @Query("id") id: Number
        ): OsnovaResult<PostDto>

        @GET("comment/banned/{commentId}")
        suspend fun getBannedCommentContent(
            @Path("commentId") id: Long
        ): OsnovaResult<CommentDto>

        @GET("content/banned/{postId}")
        suspend fun getBannedPostContent(
            @Path("postId") id: Long
        ): OsnovaResult<PostDto>

        /**
         * DELETE with a withThread query flag. The reply is a bare StatusResponse rather than an
         * OsnovaResult.
         */
        @DELETE("comments/{commentId}")
        suspend fun removeComment(
            @Path("commentId") commentId: Long,
            @Query("withThread") withThread: Boolean
        ): StatusResponse

        @GET("posts/{postId}/stats")
        suspend fun getPostStatistics(
            @Path("postId") id: Long
        ): OsnovaResult<PostStatisticsDto>

        /**
         * The first search overload. When both overloads apply, Kotlin picks the more specific
         * parameter type, so search("a", "b", 1) with an Int literal calls this order_by/page
         * form.
         */
        @GET("search")
        suspend fun search(
            @Query("query") query: String,
            @Query("order_by") orderBy: String,
            @Query("page") page: Int
        ): OsnovaResult<OsnovaResult.OsnovaItems<EntryV2, Double>>

        /**
         * The second search overload, reached with a Long or a Number-typed third argument, for
         * example search("a", "b", 5L). It sends a type and a lastId and decodes a SearchV2Result.
         */
        @GET("search")
        suspend fun search(
            @Query("query") query: String,
            @Query("type") type: String,
            @Query("lastId") lastId: Number
        ): SearchV2Result

        /**
         * The caller supplies the full URL, including any query string. searchBlogs has an
         * identical declaration and reply type.
         */
        @GET
        suspend fun searchTopics(
            @Url url: String,
        ): OsnovaResult<OsnovaResult.OsnovaItems<OsnovaResult.OsnovaItem<SubsiteV2>, Double>>

        @GET
        suspend fun searchBlogs(
            @Url url: String,
        ): OsnovaResult<OsnovaResult.OsnovaItems<OsnovaResult.OsnovaItem<SubsiteV2>, Double>>

        @GET("users/mentions")
        suspend fun searchMentions(
            @Query("q") query: String
        ): OsnovaResult<List<MentionDto>>

        /**
         * A null text, replyTo or attachments is omitted from the form. attachments is a single
         * string prepared by the caller. referer is always sent.
         */
        @FormUrlEncoded
        @POST("comment/add")
        suspend fun commentAdd(
            @Field("id") id: Int,
            @Field("text") text: String?,
            @Field("reply_to") replyTo: String?,
            @Field("attachments") attachments: String?,
            @Field("referer") referer: String
        ): OsnovaResult<Comment>

        /**
         * Unlike commentAdd, text is required here. A null attachments leaves that field out, so
         * the edit request carries no attachments field.
         */
        @FormUrlEncoded
        @POST("comment/edit")
        suspend fun commentEdit(
            @Field("comment_id") commentId: Number,
            @Field("entry_id") entryId: Number,
            @Field("text") text: String,
            @Field("attachments") attachments: String?
        ): OsnovaResult<Comment>


        /**
         * The trailing comma is only syntax. Both ids are sent under snake_case field names.
         */
        @FormUrlEncoded
        @POST("content/pin")
        suspend fun contentPin(
            @Field("content_id") contentId: Number,
            @Field("subsite_id") subsiteId: Number,
        ): OsnovaResult<Result>

        @FormUrlEncoded
        @POST("content/complaint")
        suspend fun contentComplaint(
            @Field("content_id") contentId: Number,
            @Field("reason_id") reason: Int
        ): OsnovaResult<Result>

        /**
         * page, limit and lastSortingValue are all sent when non-null. reactionId goes out under
         * the query key type, and it is omitted when null so that every reaction kind is
         * requested.
         */
        @GET("comment/{commentId}/reactions")
        suspend fun getUserCommentReactions(
            @Path("commentId") commentId: Long,
            @Query("page") page: Int,
            @Query("type") reactionId: String?,
            @Query("limit") limit: Int,
            @Query("lastSortingValue") lastSortingValue: Number?,
        ): OsnovaResult<UserReactionResultDto>

        /**
         * Pages by a nullable cursor string, which is omitted when null, alongside page and limit.
         */
        @GET("comment/{commentId}/donations")
        suspend fun getCommentDonatedReactions(
            @Path("commentId") commentId: Long,
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("cursor") cursor: String?,
        ): OsnovaResult<DonatedReactionResultDto>

        @GET("content/{postId}/reactions")
        suspend fun getUserPostReactions(
            @Path("postId") postId: Long,
            @Query("page") page: Int,
            @Query("type") reactionId: String?,
            @Query("limit") limit: Int,
            @Query("lastSortingValue") lastSortingValue: Number?,
        ): OsnovaResult<UserReactionResultDto>

        @GET("content/{postId}/donations")
        suspend fun getPostDonatedReactions(
            @Path("postId") postId: Long,
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("cursor") cursor: String?,
        ): OsnovaResult<DonatedReactionResultDto>


        /**
         * The path value is written with toString, so commentId 5 gives comment/5/react. The
         * reaction type and the referer travel in the form body.
         */
        @FormUrlEncoded
        @POST("comment/{commentId}/react")
        suspend fun updateCommentReaction(
            @Path("commentId") commentId: Number,
            @Field("type") type: Int,
            @Field("referer") referer: String
        ): OsnovaResult<ReactionsDto>


        /**
         * Same shape as updateCommentReaction, addressed to a post.
         */
        @FormUrlEncoded
        @POST("content/{postId}/react")
        suspend fun updatePostReaction(
            @Path("postId") postId: Number,
            @Field("type") type: Int,
            @Field("referer") referer: String
        ): OsnovaResult<ReactionsDto>

        /**
         * Unlike the other keyset endpoints, lastId and lastSortingValue are non-null, so both
         * keys are always present.
         */
        @GET("content/reacted")
        suspend fun subsiteReactions(
            @Query("subsiteId") subsiteId: Number,
            @Query("lastId") lastId: Number,
            @Query("lastSortingValue") lastSortingValue: Number,
        ): OsnovaResult<OsnovaResult.OsnovaItems<EntryV2, Double>>

        /**
         * The first comments overload, filtering by subsiteId. Every optional argument that is
         * null is omitted from the query.
         */
        @GET("comments")
        suspend fun comments(
            @Query("subsiteId") subsiteId: Int,
            @Query("sorting") sorting: String?,
            @Query("lastId") lastId: Long?,
            @Query("lastSortingValue") lastSortingValue: Double?
        ): OsnovaResult<OsnovaResult.OsnovaItems<Comment, Double>>

        /**
         * Both comments overloads take an Int first, so argument count picks the overload.
         * comments(10, null) lands here and requests comments?contentId=10 with no sorting key.
         */
        @GET("comments")
        suspend fun comments(
            @Query("contentId") contentId: Int,
            @Query("sorting") sorting: String?,
        ): OsnovaResult<OsnovaResult.OsnovaItems<Comment, Double>>

        @GET("content")
        suspend fun content(@Query("id") id: Number): OsnovaResult<EntryV2>

        @GET("content/subsites")
        suspend fun entrySubsites(): OsnovaResult<List<SubsiteV2>>

        /**
         * Null defaults mean only the arguments actually given are sent. subsiteUpdate(7, name =
         * "x") posts subsiteId=7&name=x, and every other field is absent.
         */
        @FormUrlEncoded
        @POST("subsite/update")
        suspend fun subsiteUpdate(
            @Field("subsiteId") subsiteId: Number,
            @Field("name") name: String? = null,
            @Field("nickname") nickname: String? = null,
            @Field("description") description: String? = null,
            @Field("avatar") subsiteAvatar: String? = null,
            @Field("cover") subsiteCover: String? = null,
            @Field("cover_y") subsiteCoverY: Number? = null,
            @Field("commentingPermissions") commentingPermissions: String? = null,
        )

        /**
         * Same path as subsiteUpdate, sending only isBlurNsfw and an optional subsiteId, which is
         * omitted when null.
         */
        @FormUrlEncoded
        @POST("subsite/update")
        suspend fun subsiteUpdateBlurNsfw(
            @Field("isBlurNsfw") isBlurNsfw: Boolean,
            @Field("subsiteId") subsiteId: Number?,
        )

        /**
         * Another single-setting update to subsite/update. Both fields are always sent.
         */
        @FormUrlEncoded
        @POST("subsite/update")
        suspend fun subsiteUpdateHideViewed(
            @Field("subsiteId") subsiteId: Number,
            @Field("hideViewedPostsFromFeeds") hideViewed: Boolean,
        )

        /**
         * Either field is dropped from the form when null.
         */
        @FormUrlEncoded
        @POST("subsite/email/change")
        suspend fun subsiteEmailChange(
            @Field("subsiteId") subsiteId: Number?,
            @Field("new_email") newEmail: String?
        ): OsnovaResult<ResultMessageResult>

        /**
         * The reply is left as raw JsonElement.
         */
        @FormUrlEncoded
        @POST("subsite/name/change")
        suspend fun subsiteNameChange(
            @Field("subsiteId") subsiteId: Number,
            @Field("name") name: String
        ): JsonElement

        @GET("ignores/subsites")
        suspend fun ignoresSubsites(
        ): OsnovaResult<List<SubsiteV2>>

        /**
         * action is a free string chosen by the caller. muteSubsite has the same form shape but a
         * different path.
         */
        @FormUrlEncoded
        @POST("content/mute")
        suspend fun muteContent(
            @Field("id") id: Number,
            @Field("action") action: String
        ): OsnovaResult<Success>

        @FormUrlEncoded
        @POST("subsite/mute")
        suspend fun muteSubsite(
            @Field("id") id: Number,
            @Field("action") action: String
        ): OsnovaResult<Success>

        /**
         * A GET with the action as a path segment, so both id and action are substituted and
         * percent-encoded.
         */
        @GET("content/{id}/thread/{action}")
        suspend fun subscribeThread(
            @Path("id") id: Number,
            @Path("action") action: String
        ): OsnovaResult<SubscribeThread>

        /**
         * The overload that pages with last_id. is_read is a string and html is written as true or
         * false.
         */
        @GET("subsite/me/updates")
        suspend fun notifications(
            @Query("is_read") isReadState: String,
            @Query("last_id") lastId: Number,
            @Query("html") html: Boolean
        ): OsnovaResult<List<Notification>>

        /**
         * Same request without last_id, giving the first page of notifications.
         */
        @GET("subsite/me/updates")
        suspend fun notifications(
            @Query("is_read") isReadState: String,
            @Query("html") html: Boolean
        ): OsnovaResult<List<Notification>>

        @GET("subsite/me/updates/count")
        suspend fun notificationsCount(): OsnovaResult<Count>

        /**
         * The list is expanded into one notificationIds field per element, so [1, 2] becomes
         * notificationIds=1&notificationIds=2. An empty list adds no such field, and a null isAll
         * is omitted.
         */
        @POST("subsite/notifications/markAsRead")
        @FormUrlEncoded
        suspend fun readNotifications(
            @Field("notificationIds") ids: List<Long>?,
            @Field("all") isAll: Boolean?
        )

        @GET("disable-mention-notifications/{subsiteId}")
        suspend fun disableMentionNotifications(
            @Path("subsiteId") subsiteId: Number
        ): OsnovaResult<Success>

        @GET("enable-mention-notifications/{subsiteId}")
        suspend fun enableMentionNotifications(
            @Path("subsiteId") subsiteId: Number
        ): OsnovaResult<Success>

        /**
         * nickname is percent-encoded into the path, so a space becomes %20 and a slash cannot
         * create an extra segment.
         */
        @GET("nicknames/{nickname}/check")
        suspend fun checkNickname(
            @Path("nickname") nickname: String
        ): OsnovaResult<NicknameAvailableDto>

        /**
         * Both values are path segments, so tag("x", 0) requests tag/x/0.
         */
        @GET("tag/{text}/{last_id}")
        suspend fun tag(
            @Path("text") text: String,
            @Path("last_id") lastId: Int,
        ): OsnovaResult<OsnovaResult.OsnovaItems<EntryV2, Double>>

        /**
         * action and subsiteId both fill path segments. No body is declared, so the POST body is
         * empty.
         */
        @POST("subsite/notifications/subsite/{action}/{subsiteId}")
        suspend fun subscribeToNewPosts(
            @Path("action") action: String,
            @Path("subsiteId") subsiteId: Number
        ): OsnovaResult<SubscribeThread>

        @GET("subsite/push/settings/get")
        suspend fun userPushSettingsGet(): OsnovaResult<PushSettings>

        @GET("subsite/notifications/settings/get")
        suspend fun userNotificationsSettingsGet(): OsnovaResult<NotificationsSettings>

        /**
         * The whole settings object travels as one string field that the caller serializes.
         * userPushSettingsUpdate uses the same pattern on the push path.
         */
        @FormUrlEncoded
        @POST("subsite/notifications/settings/update")
        suspend fun userNotificationsSettingsUpdate(@Field("settings") newSettings: String)

        @FormUrlEncoded
        @POST("subsite/push/settings/update")
        suspend fun userPushSettingsUpdate(@Field("settings") newSettings: String)

        @GET("favorite-gifs")
        suspend fun getFavoriteGifs(): OsnovaResult<GifResponseDto>

        /**
         * Any null field is omitted, so the body can hold only some of type, id and data.
         */
        @FormUrlEncoded
        @POST("favorite-gifs")
        suspend fun addGifToFavorite(
            @Field("type") type: String?,
            @Field("id") id: String?,
            @Field("data") data: String?
        ): OsnovaResult<GifItemDto>

        /**
         * uuid is percent-encoded into the path, and the reply is discarded.
         */
        @DELETE("favorite-gifs/{uuid}")
        suspend fun removeGifFromFavorite(
            @Path("uuid") uuid: String
        )

        @GET("summary-post/{postId}")
        suspend fun postSummary(
            @Path("postId") postId: Long
        ): OsnovaResult<PostSummaryDto>

        /**
         * A POST with no body and no result. Only a thrown exception signals failure.
         */
        @POST("content/{postId}/shared")
        suspend fun sharePostAnalytics(
            @Path("postId") postId: Long
        )

        @POST("editor/{postId}/publish")
        suspend fun publishPost(
            @Path("postId") postId: Long
        )

        /**
         * Takes an Int id, while most other post paths here take Long.
         */
        @DELETE("content/{postId}")
        suspend fun removePost(
            @Path("postId") postId: Int
        )

        /**
         * The named part entry is produced by serializing the DTO through the converter, so its
         * format follows that converter, not form encoding.
         */
        @Multipart
        @POST("editor")
        suspend fun updateEditorPost(
            @Part("entry") aEntry: EditorPostRequestDto
        ): OsnovaResult<EditorPostItemDto>

        /**
         * The fixed query type=badges is part of the relative path, and getReactionAssets asks for
         * type=reactions the same way.
         */
        @GET("assets?type=badges")
        suspend fun getBadgeAssets(): OsnovaResult<BadgeAssetsDto>

        @GET("assets?type=reactions")
        suspend fun getReactionAssets(): OsnovaResult<AssetsDto>

        /**
         * Pages by offset and limit rather than by a cursor. markdown is written as true or false.
         */
        @GET("new/posts/drafts")
        suspend fun getDrafts(
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("markdown") markdown: Boolean
        ): OsnovaResult<OsnovaResult.OsnovaItems<TypeWithDataItemDto<EntryV2>, Double>>

        @GET("editor/{postId}")
        suspend fun getEditorPost(
            @Path("postId") postId: Long
        ): OsnovaResult<EditorPostItemDto>

        /**
         * Uses the OsnovaWorkaroundResult wrapper instead of OsnovaResult for this list.
         */
        @GET("editor/subsites")
        suspend fun getAllEditorTopics(): OsnovaWorkaroundResult<OsnovaResult.OsnovaItems<EditorTopicDto, Double>>

        @GET("content/{postId}/history")
        suspend fun getPostHistoryVersions(
            @Path("postId") postId: Number
        ): OsnovaResult<PostHistoryVersionListDto>

        /**
         * Both ids are Long path segments. The version is decoded with the same EditorPostItemDto
         * as getEditorPost.
         */
        @GET("content/{postId}/history/{versionId}")
        suspend fun getEditorPostVersion(
            @Path("postId") postId: Long,
            @Path("versionId") versionId: Long,
        ): OsnovaResult<EditorPostItemDto>

        /**
         * A null userId is left out of the query, so only type and period are sent.
         */
        @GET("payments/quasavia/widget")
        suspend fun getPlusPaymentInfo(
            @Query("type") type: String,
            @Query("period") period: String,
            @Query("userId") userId: Long?,
        ): OsnovaResult<PlusPaymentInfoDTO>

        /**
         * A POST with an empty body. The reply is decoded as OsnovaOkResult, as in
         * cancelGooglePlaySubscription.
         */
        @POST("payments/quasavia/recurrent/cancel")
        suspend fun cancelPlusSubscription(): OsnovaResult<OsnovaOkResult>

        @POST("payments/google-play/cancel")
        suspend fun cancelGooglePlaySubscription(): OsnovaResult<OsnovaOkResult>

        /**
         * Sends the purchase token and product id. Any reply body is discarded.
         */
        @POST("payments/google-play/verify")
        @FormUrlEncoded
        suspend fun verifyGooglePlayPurchase(
            @Field("purchaseToken") token: String,
            @Field("productId") productId: String,
        )

        @FormUrlEncoded
        @POST("subscription/changeBadge")
        suspend fun changeBadge(
            @Field("badgeId") badgeId: String
        ): OsnovaResult<Success>

        @GET("subscription/plus")
        suspend fun getPlusSubscriptionInfo(): OsnovaResult<SubscriptionInfoDTO>

        @GET("subscription/payment-prices")
        suspend fun getPlusSubscriptionPrices(): OsnovaResult<SubscriptionPricesDto>

        /**
         * The value passed as postId is sent under data[user_id]. FormBody encodes the name, so
         * the body holds data%5Buser_id%5D=42, which form decoders read back as data[user_id].
         */
        @FormUrlEncoded
        @POST("donations/donate")
        suspend fun createProfileDonation(
            @Field("data[user_id]") postId: Int,
            @Field("donation") amount: Int,
            @Field("type") type: String
        ): OsnovaResult<DonationPaymentInfoDto>

        /**
         * Same path as the other donate calls. Only the bracketed key, here data[post_id],
         * differs, together with the Long id type.
         */
        @FormUrlEncoded
        @POST("donations/donate")
        suspend fun createPostDonation(
            @Field("data[post_id]") postId: Long,
            @Field("donation") amount: Int,
            @Field("type") type: String
        ): OsnovaResult<DonationPaymentInfoDto>

        /**
         * The comment variant, keyed by data[comment_id].
         */
        @FormUrlEncoded
        @POST("donations/donate")
        suspend fun createCommentDonation(
            @Field("data[comment_id]") commentId: Long,
            @Field("donation") amount: Int,
            @Field("type") type: String
        ): OsnovaResult<DonationPaymentInfoDto>


        /**
         * All six fields are non-null and always sent, so text and attachments must be supplied
         * even when they carry nothing.
         */
        @FormUrlEncoded
        @POST("donations/donate")
        suspend fun createDonationWithComment(
            @Field("data[id]") id: Int,
            @Field("data[text]") text: String,
            @Field("data[attachments]") attachments: String,
            @Field("donation") amount: Int,
            @Field("type") type: String,
            @Field("referer") referer: String,
        ): OsnovaResult<DonationPaymentInfoDto>

        /**
         * A POST with an empty body. The code does not enforce any order between this call,
         * registerDonationPhoneNumber and confirmDonationPhoneNumber.
         */
        @POST("donations/registration/sendCode")
        suspend fun sendDonationConfirmationCode()

        @GET("discovery/companies")
        suspend fun getAllCompanies(): OsnovaResult<List<DiscoveryItemDto<SubsiteV2>>>

        @GET("discovery/categories")
        suspend fun getDiscoveryCategories(): OsnovaResult<List<CompanyCategoryDto>>

        @GET("discovery/topics")
        suspend fun getAllTopics(): OsnovaResult<List<DiscoveryItemDto<SubsiteV2>>>

        @GET("discovery/blogs")
        suspend fun getAllTopBlogs(): OsnovaResult<List<DiscoveryItemDto<SubsiteV2>>>

        /**
         * Uses the same OsnovaNullableOnArrayResult wrapper as bookmarks, around a single
         * DonationStatusDto.
         */
        @GET("donations/account")
        suspend fun getDonationStatus(): OsnovaNullableOnArrayResult<DonationStatusDto>

        /**
         * isKarmaDisabled is sent as true or false next to the phone number, and the reply is
         * discarded.
         */
        @FormUrlEncoded
        @POST("donations/registration")
        suspend fun registerDonationPhoneNumber(
            @Field("phoneNumber") phoneNumber: String,
            @Field("isKarmaDisabled") isKarmaDisabled: Boolean
        )

        @FormUrlEncoded
        @POST("donations/registration/confirm")
        suspend fun confirmDonationPhoneNumber(
            @Field("code") code: String
        )

        /**
         * The url value is percent-encoded as a query value, so characters such as & or = inside
         * it do not split the query string.
         */
        @GET("locate")
        suspend fun getLocateInfo(
            @Query("url") url: String
        ): OsnovaResult<LocateDto>
    }

    /**
     * An empty companion object gives extension functions a receiver, OsnovaMethodsV2.Companion,
     * on which they can be declared.
     */
    companion object
}
