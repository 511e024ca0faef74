package net.dalrevio.base

import androidx.viewbinding.ViewBinding

/** A BaseFragment that makes a new binding, and runs onStarted again, each time its view is created. */
abstract class BaseFragmentRefreshed<VB : ViewBinding> : BaseFragment<VB>() {
    /**
     * false makes onCreateView inflate anew on every call.
     */
    override val keepsView = false
}
