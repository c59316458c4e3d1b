/*
 * Creates a ViewBinding for a class by scanning its generic superclass's type arguments for the
 * first concrete class implementing ViewBinding. It then calls that class's static inflate method
 * reflectively. If no argument matches, the search repeats on the superclass. createBinding is the
 * variant with no parent group.
 */
package com.cytatix.operator.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

object ViewBindingReflex {

    fun <V : ViewBinding> createBinding(aClass: Class<*>, inflater: LayoutInflater?): V {
        return createBindingWithGroup(aClass, inflater, null)
    }

    fun <V : ViewBinding> createBindingWithGroup(aClass: Class<*>, inflater: LayoutInflater?, group: ViewGroup?): V {
        var viewHolder: V
        try {
            val genericSuperclass = aClass.genericSuperclass
            // A superclass without type arguments throws ClassCastException here, which is not
            // among the exceptions caught below.
            genericSuperclass as ParameterizedType
            val typeArguments = genericSuperclass.actualTypeArguments // 获得所有的泛型
            var index = 0
            while (index < typeArguments.size) {
                val type = typeArguments[index]
                // 不是Class的泛型直接跳过
                val firstClass = try {
                    type as Class<*>
                } catch (e: Exception) {
                    index++
                    continue
                }
                if (ViewBinding::class.java.isAssignableFrom(firstClass)) { // 找到ViewBinding类型的泛型
                    // With a parent, the three-argument inflate is called with attachToParent
                    // false, so the caller decides when the view is added.
                    return if (group != null) {
                        val method = firstClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        viewHolder = method.invoke(null, inflater, group, false) as V
                        viewHolder
                    } else {
                        val method = firstClass.getMethod("inflate", LayoutInflater::class.java)
                        viewHolder = method.invoke(null, inflater) as V
                        viewHolder
                    }
                }
                index++
            }
            return createBindingWithGroup(aClass.superclass, inflater, group) // 递归遍历父类寻找符合的泛型
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Caught reflection failures are printed and then reported as this RuntimeException.
        throw RuntimeException("ViewBinding初始化失败")
    }
}
