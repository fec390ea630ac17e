/*
 * Turns a messenger channel's last message into preview text. It also turns a system message's
 * type and JSON params into Markdown text plus a scaled picture URL. getMessengerChannelText calls
 * buildSystemMessageData without coloured names and prefers the system text only for channels
 * whose idOriginal equals channelId. buildSystemMessageData decodes the params, drops the acting
 * user from the member list, shows at most two members and counts the rest. It then picks a
 * Russian sentence by type code. Known types with missing data, and unknown types, fall back to
 * the "unsupported message" text.
 */
package ru.galnelio.osnova.ext

import kotlinx.serialization.json.Json
import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.osnova.db.pojo.MessengerChannelPOJO
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.sdk.model.messenger.Author
import ru.galnelio.osnova.sdk.model.messenger.Channel
import ru.galnelio.osnova.sdk.model.messenger.Message

object MessageHelper
{
	fun getMessengerChannelText( json: Json, pojo: MessengerChannelPOJO? ): String?
	{
		var systemText: String? = null
		// The system data is decoded even when the branch below ends up using the raw text.
		val systemMessage: Message.SystemMessageData? =
			buildSystemMessageData( json, pojo?.lastMessage?.type, pojo?.lastMessage?.paramsJson, false )

		// If pojo or idOriginal is null, or idOriginal is empty, the safe-call chain makes the
		// check true and the raw text is used. Different ids also use the raw text. When the ids
		// match, the system text is used, falling back to the raw text if it is null.
		if ( pojo?.idOriginal?.isEmpty() != false || pojo.idOriginal != pojo.channelId )
			systemText = pojo?.lastMessage?.text
		else
			systemText = systemMessage?.text
			?: pojo.lastMessage?.text

		return systemText
	}

	/**
	 * Собирает [Message.SystemMessageData] из параметров сообщения.
	 *
	 * @param paramsJson json-строка с параметрами сообщения (params).
	 * @param hasColoredNames Становятся ли в тексте сообщения слова именами пользователей ([Message.getMarkdownForSubsite])
	 *
	 * @return данные системного сообщения или null, если параметры не удалось разобрать
	 */
	fun buildSystemMessageData(
		json: Json, type: Int?, paramsJson: String?, hasColoredNames: Boolean
	): Message.SystemMessageData?
	{
		// A null paramsJson or any decoding error leaves params null. The method then returns
		// null, not data with empty text.
		val params: Message.Params? =
			try { paramsJson?.let { json.decodeFromString( Message.Params.serializer(), it ) } }
			catch ( t: Throwable ) { null }
		params ?: return null
		val user: Author? = params.user
		val members: Iterable<Author>? = params.members
		val member: Author? = params.member
		val channel: Channel? = params.channel
		val title: String? = params.title
		// A picture in the params wins over the channel's picture.
		val image: Attach? = params.picture ?: params.channel?.pictureData
		// Example: members [A, B, C, D] with user A give otherMembers [B, C, D], shownMembers [B,
		// C] and hiddenMembersCount 1.
		val otherMembers =
			members?.filter { it.id != user?.id }
		val shownMembers =
			otherMembers?.take( 2 )
		val hiddenMembersCount =
			(otherMembers?.size ?: 0) - (shownMembers?.size ?: 0)
		// Each known branch yields null when data is missing, and the elvis turns that into the
		// unsupported text.
		val text = when ( type )
		{
			// смена названия или изображения чата
			6 -> when
			{
				// A title change takes priority over an image change.
				user != null && title != null -> {
					val userStr = Message.getMarkdownForSubsite(
						user.id, user.title, hasColoredNames
					)
					val titleStr = Message.getMarkdownBold( title, hasColoredNames )
					userStr + " изменил название чата на " + titleStr
				}
				else -> user
					?.takeIf { title != null || image != null }
					?.let {
						// This is reached only with a user, a null title and a picture from either
						// the params or the channel.
						Message.getMarkdownForSubsite( it.id, it.title, hasColoredNames ) + " изменил изображение чата"
					}
			} ?: "Сообщение не поддерживается"

			// добавление участников
			1 -> when
			{
				// At least one member other than the acting user is required.
				user == null
					|| otherMembers == null
					|| otherMembers.isEmpty() -> null
				else -> {
					val userStr: String = Message.getMarkdownForSubsite(
						user.id, user.title, hasColoredNames
					)
					val membersStr: String = shownMembers?.joinToString { member ->
						Message.getMarkdownForSubsite(
							member.id, member.title, hasColoredNames
						)
					} ?: ""
					userStr + " добавил " + membersStr + when
					{
						// The "and more" suffix appears only when more than two other members
						// exist.
						hiddenMembersCount > 0 ->
							" и еще " + hiddenMembersCount.plural(
								arrayOf( "участника", "участников", "участника" ),
								null,
								true
							)

						else                  -> ""
					}
				}
			} ?: "Сообщение не поддерживается"

			// удаление участника
			2 -> when
			{
				// Both the acting user and the removed member are required.
				user == null || member == null -> null
				else -> {
					val userStr = Message.getMarkdownForSubsite(
						user.id, user.title, hasColoredNames
					)
					val memberStr = Message.getMarkdownForSubsite(
						member.id, member.title, hasColoredNames
					)
					userStr + " удалил " + memberStr
				}
			} ?: "Сообщение не поддерживается"

			// выход из чата
			4 -> when
			{
				user == null -> null
				else         -> {
					val userStr = Message.getMarkdownForSubsite(
						user.id, user.title, hasColoredNames
					)
					userStr + " вышел из чата"
				}
			} ?: "Сообщение не поддерживается"

			// создание чата
			5 -> when
			{
				user == null || channel == null -> null
				else -> {
					val userStr = Message.getMarkdownForSubsite(
						user.id, user.title, hasColoredNames
					)
					val channelStr = Message.getMarkdownBold( channel.title, hasColoredNames )
					// The suffix is omitted when nobody besides the creator is listed. Otherwise
					// the same two-shown rule as type 1 applies.
					val membersStr = when
					{
						(otherMembers?.size ?: 0) <= 0 -> ""
						else -> {
							" вместе с ".plus( shownMembers?.joinToString { member ->
								Message.getMarkdownForSubsite(
									member.id, member.title, hasColoredNames
								)
							} ?: "" ).plus(
								when
								{
									hiddenMembersCount > 0 ->
										" и еще " + hiddenMembersCount.plural(
											arrayOf( "участником", "участниками", "участниками" ),
											null,
											true
										)

									else                  -> ""
								}
							)
						}
					}
					userStr + " создал чат " + channelStr + membersStr
				}
			} ?: "Сообщение не поддерживается"

			// Only a null type gives null text. The data, with any photo URL, is still returned.
			null -> null
			else -> "Сообщение не поддерживается"
		}
		// A URL is built only when a picture exists. Its uuid may still be null and is passed on
		// as is.
		val photoUrl = image?.let {
			LeonardoOsnova.buildScaledUrl( 310, it.data?.uuid )
		}
		// This is returned even when text is null, so callers must handle a null text.
		return Message.SystemMessageData( text, photoUrl )
	}
}
