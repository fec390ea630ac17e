/*
 * Declares an interface with no members.
 */
package com.yandex.xplat.common

interface StethoProxy {
}
