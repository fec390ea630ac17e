/*
 * Lambda that builds a tag with a random UUID suffix on each call, so tags from separate calls
 * differ.
 */
package ru.galnelio.osnova.mvvm.fragment

import java.util.UUID

val SearchFragmentTag = {
    "SearchFragment-${UUID.randomUUID()}"
}
