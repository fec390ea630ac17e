package ru.galnelio.domain_achievements.model

/**
 * @property User - пользовательское достижение (по идее)
 * @property General - достижение админов
 */
enum class AchievementType {

    User,
    General;

    companion object {

        /**
         * Case-sensitive match. Null or unknown names fall back to General.
         */
        fun fromName(name: String?): AchievementType = AchievementType.entries
                .firstOrNull { it.name == name } ?: General
    }
}
