package ru.galnelio.feature_promo

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.Flow
import ru.galnelio.feature_promo.model.DataModel

/**
 * Основной класс, управляющий показом промобуста
 */
interface Booster {

    /**
     * Тип промо бустера
     */
    enum class Type(val place: String) {
        /**
         * The place key differs from the constant name, so renaming a constant leaves place
         * unchanged.
         */
        POST("post_after"),

        FEED("index_feed"),
    }

    /**
     * Статус промо бустера, в разный момент времени меняет свое значение
     *
     * Уровень статуса используется при сравнении статусов
     *
     * @see [isAtLeast]
     * @see [isAtMost]
     */
    enum class Status(val level: Int) {
        /**
         * Levels rise by one from IDLE at 0 to DEACTIVATED at 6, so every status is at least IDLE
         * and at most DEACTIVATED.
         */
        IDLE(0),

        RESERVED(1),

        HIDDEN(2),

        SHOWN(3),

        USED(4),

        OPENED(5),

        DEACTIVATED(6);

        /**
         * Comparison uses level, not declaration order. For example, SHOWN.isAtLeast(HIDDEN) is
         * true since 3 >= 2, and every status is both at least and at most itself.
         */
        fun isAtLeast(status: Status): Boolean = level >= status.level

        fun isAtMost(status: Status): Boolean = level <= status.level
    }

    /**
     * Событие, влияющее на поведение бустера
     *
     * @see Booster.sendEvent
     */
    sealed interface Event {
        /**
         * Промобуст появился на экране
         */
        class Appeared(val promoId: Long) : Event

        /**
         * Промобуст исчез с экрана
         */
        class Disappeared(val promoId: Long) : Event

        /**
         * Событие редиректа из промобуста
         */
        sealed interface Redirect : Event {
            /**
             * Every redirect kind exposes promoId here, so it can be read without matching the
             * subtype.
             */
            val promoId: Long

            /**
             * Событие редиректа на автора
             */
            data class Author(override val promoId: Long) : Redirect

            /**
             * Событие редиректа на пост
             */
            data class Post(override val promoId: Long) : Redirect

            /**
             * Событие редиректа на топик
             */
            data class Topic(override val promoId: Long) : Redirect
        }
    }

    /**
     * Единица промо
     */
    data class Promo(
        /**
         * Номер промо бустера
         */
        val id: Long,

        /**
         * Информация о рекламном блоке
         */
        val ad: DataModel.AdModel,

        /**
         * Тип промо бустера
         */
        val type: Type,

        /**
         * Текущий статус промо бустера
         */
        val status: Status,

        /**
         * Время, в которое была запрошена текущая версия
         */
        val fetchedAt: Long,
    )

    /**
     * Конфигурация бустера
     */
    interface Config {
        val value: String
    }

    /**
     * Загрузить информацию о промоблоке
     * @param id номер промоблока
     */
    suspend fun fetchAd(id: Long): DataModel.AdModel?

    /**
     * Поток текущих промо бустеров
     * @see fetchPromoEager
     */
    fun observePromos(): Flow<List<Promo>>

    /**
     * Загрузить промо бустер указанного типа
     *
     * @see [observePromos]
     */
    suspend fun fetchPromoEager(
        type: Type,
        newStatus: Status? = null
    ): Promo?

    /**
     * Записывать события, влияющие на состояние бустера
     *
     * @param event событие
     */
    fun sendEvent(event: Event)

    /**
     * Показать промоблок с номером [id]
     */
    fun showIn(
        fragmentManager: FragmentManager,
        id: Long
    )

    /**
     * Очистить данные бустера
     */
    fun clear()
}
