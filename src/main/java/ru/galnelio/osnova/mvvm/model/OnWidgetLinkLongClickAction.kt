package ru.galnelio.osnova.mvvm.model

/**
 * Действие при долгом клике на ссылку в виджете
 */
class OnWidgetLinkLongClickAction(
	private val model: SearchHashtagModel,
	private val link: String
) {
	/**
	 * A long click emits the link to searchEvents, unlike a plain click.
	 */
	suspend fun run() = model.searchEvents.emit(link)
}
