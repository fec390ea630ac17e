/*
 * Wraps the receiver string in a FileSource.External without checking its content.
 */
package ru.galnelio.core_utils.common.ktx

import ru.galnelio.core_utils.file.FileSource

fun String.toExternalSource(): FileSource.External {
    return FileSource.External(this)
}
