package net.dalrevio.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * The binding is inflated from the subclass's type argument and set as content before the
 * subclass's own onCreate code runs.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent here, because setContentView attaches the root.
        binding = inflateBinding(this, layoutInflater, null)
        setContentView(binding.root)
    }
}
