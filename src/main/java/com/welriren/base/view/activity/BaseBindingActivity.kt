package com.welriren.base.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class named as VB by the direct subclass, shows its root, then calls
 * initData.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    private lateinit var viewBinding: VB

    val binding: VB
        @JvmName("binding") get() = viewBinding

    fun getBinding(): VB = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        viewBinding = clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(viewBinding.root)
        initData()
    }

    abstract fun initData()
}
