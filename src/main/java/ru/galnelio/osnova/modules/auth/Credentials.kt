/*
 * Maps each sign-in kind to a string name; EMAIL maps to "password".
 */
package ru.galnelio.osnova.modules.auth

enum class Credentials(val socialName: String) {
    APPLE("apple"),
    EMAIL("password"),
    GOOGLE("google"),
    NONE("none")
}
