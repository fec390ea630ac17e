/*
 * Lists four file categories: image, video, audio and other.
 */
package ru.galnelio.core_utils.file

enum class FileType {
    IMAGE,
    VIDEO,
    AUDIO,
    OTHER,
    ;
}
