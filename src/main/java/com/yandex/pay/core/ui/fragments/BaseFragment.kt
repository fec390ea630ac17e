/*
 * Common base for these fragments. It passes an optional layout id to Fragment, shares the
 * activity-scoped MainViewModel, and reports back navigation as not allowed unless a subclass
 * overrides that.
 */
package com.yandex.pay.core.ui.fragments

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.yandex.pay.core.viewmodels.BaseViewModel
import com.yandex.pay.core.viewmodels.MainViewModel

internal abstract class BaseFragment<VM : BaseViewModel> : Fragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    protected val mainViewModel: MainViewModel by activityViewModels()

    open fun isBackNavigationAllowed(): Boolean = false
}
