/*
 * Inflates every layout known to the generated DataBinderMapperImpl and checks each one. Each must
 * yield its generated binding implementation, and every non-static field on the binding class must
 * be non-null. The layouts are found by asking the mapper for a "layout/<name>_0" tag for each
 * field of R.layout. Each binding class name is derived from its layout name.
 */
package com.selrivex.rockstar.databinding

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selrivex.rockstar.DataBinderMapperImpl
import com.selrivex.rockstar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithEveryView() {
        val app = RuntimeEnvironment.getApplication()
        // The emulated device reports no OpenGL ES; GPUImageView (item_filter) needs 2.0, as phones have.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // Inflating through the app theme lets themed attributes in the layouts resolve.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val mapper = DataBinderMapperImpl()
        // The mapper's layouts: those whose root tag it knows.
        val layouts = R.layout::class.java.fields.map { it.name }
            .filter { mapper.getLayoutId("layout/${it}_0") != 0 }
        // The count is pinned, so adding or removing a data-binding layout needs this number
        // changed.
        assertEquals(45, layouts.size)

        for (layout in layouts) {
            val layoutId = mapper.getLayoutId("layout/${layout}_0")
            // For example, item_filter becomes ItemFilterBinding.
            val bindingName = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            val bindingClass = Class.forName("com.selrivex.rockstar.databinding.$bindingName")

            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(context), false)
            assertNotNull(layout, binding)
            // The generated object is the binding class with an Impl suffix.
            assertEquals(layout, bindingClass.name + "Impl", binding.javaClass.name)
            // Non-static fields are the bound views and variables, so a null one means an id did
            // not match.
            bindingClass.fields.filter { !Modifier.isStatic(it.modifiers) }.forEach {
                assertNotNull("$layout: ${it.name}", it.get(binding))
            }
        }
    }
}
