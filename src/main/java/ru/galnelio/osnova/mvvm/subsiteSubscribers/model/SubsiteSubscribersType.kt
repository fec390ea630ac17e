/*
 * Two-value enum choosing between a subsite's subscribers list and its subscriptions list.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers.model

enum class SubsiteSubscribersType {
    SUBSCRIBERS,
    SUBSCRIPTIONS
}
