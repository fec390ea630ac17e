/*
 * Single method returning the NicknameComponent that injects the nickname editor fragment.
 */
package ru.galnelio.feature_nickname.di

interface NicknameComponentProvider {
    fun getNicknameComponent(): NicknameComponent
}
