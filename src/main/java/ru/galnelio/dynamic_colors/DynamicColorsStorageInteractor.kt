package ru.galnelio.dynamic_colors

/**
 * Часть интерактора используемая для сохранения и загрузки динамических цветов.
 */
interface DynamicColorsStorageInteractor {
  /**
   * Сохранить данные.
   */
  fun setData(data: String)

  /**
   * Получить закэшированные данные.
   */
  fun getData(): String
}
