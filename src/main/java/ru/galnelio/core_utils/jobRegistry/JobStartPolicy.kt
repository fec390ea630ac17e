/*
 * Selects whether repeatLaunch cancels and relaunches a keyed job or keeps the one already stored.
 */
package ru.galnelio.core_utils.jobRegistry

enum class JobStartPolicy {
    RESTART, SKIP
}
