/*
 * Maps each social sign-in kind to a string name; EMAIL maps to "email".
 */
package ru.galnelio.osnova.modules.auth

enum class Socials(val socialName: String) {
    GOOGLE("google"),
    EMAIL("email"),
    APPLE("apple"),
    NONE("none")
}
