package net.dalrevio.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Keeps its first binding and view, so a tab shown again keeps what it shows; onStarted runs once,
 * when that view first exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
    protected open val keepsView = true
    private var started = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A kept fragment reuses its binding; otherwise a new one is inflated and onStarted runs
        // again.
        if (!keepsView || !::binding.isInitialized) {
            binding = inflateBinding(this, inflater, container)
            started = false
        }
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!started) {
            started = true
            onStarted(savedInstanceState)
        }
    }

    open fun onStarted(savedInstanceState: Bundle?) {}
}
