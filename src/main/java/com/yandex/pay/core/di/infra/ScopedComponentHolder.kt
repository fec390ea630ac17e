/*
 * ViewModel wrapper whose only role is to hold a component in a ViewModelStore.
 */
package com.yandex.pay.core.di.infra

import androidx.lifecycle.ViewModel

internal class ScopedComponentHolder<T>(val component: T) : ViewModel()
