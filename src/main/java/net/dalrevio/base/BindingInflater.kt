package net.dalrevio.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the first type argument of the owner's generic base class, through
 * the binding's static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type = owner.javaClass.genericSuperclass
    // Walks up past non-generic classes to the first parameterized one; if none is found before
    // Object, the cast throws.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    val bindingClass = type.actualTypeArguments[0] as Class<*>
    val inflate = bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    // A static method, hence the null receiver; the binding is never attached here.
    return inflate.invoke(null, inflater, parent, false) as VB
}
