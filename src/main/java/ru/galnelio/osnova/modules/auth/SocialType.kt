package ru.galnelio.osnova.modules.auth

/**
 * Social services the sign-in screen authorizes through an SDK token; id is the social type the
 * API takes.
 */
enum class SocialType(val id: String) {
    YANDEX("yandex")
}
