package ru.galnelio.osnova.mvvm.model

/**
 * Действие при клике на ссылку в виджете
 */
class OnWidgetLinkClickAction(
	private val model: SearchHashtagModel,
	private val link: String
) {
	/**
	 * A plain click emits the link to widgetLinkEvents; a long click uses searchEvents.
	 */
	suspend fun run() = model.widgetLinkEvents.emit(link)
}
