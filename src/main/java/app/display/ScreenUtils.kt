package app.display

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import apkmanager.stringen.v1.StringDecoder

import app.ui.ViewIds

import java.util.Locale

object ScreenUtils {

    /**
     * Converts density-independent pixels to pixels according to the screen density.
     *
     * @param context the current context
     * @param dpValue desired spacing in dp
     * @return the corresponding unit in px
     */

    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    private fun getDimenPixelSizeByName(resource: Resources, name: String): Int {
        val resId = resource.getIdentifier(name, StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern())
        return if (resId > 0) {
            resource.getDimensionPixelSize(resId)
        } else 0
    }

    /**
     * Returns location of the target view on the screen
     *
     * @param viewToFindOnScreen the target view
     * @return location array holding x and y
     */
    @JvmStatic
    fun getScreenLocation(viewToFindOnScreen: View): IntArray {
        val location = IntArray(2)
        viewToFindOnScreen.getLocationOnScreen(location)
        return location
    }

    /**
     * Returns location of the target view in the window
     *
     * @param viewToFindInWindow the target view
     * @return location array holding x and y
     */
    @JvmStatic
    fun getWindowLocation(viewToFindInWindow: View): IntArray {
        val location = IntArray(2)
        viewToFindInWindow.getLocationInWindow(location)
        return location
    }

    /**
     * get height of the navigation bar of the screen
     * @param activityContext the context of the target activity
     * @param window the Window instance attached to the activity
     * @return height of the navigation bar
     */
    @JvmStatic
    fun getNavigationBarHeight(activityContext: Context, window: Window): Int {
        val resources: Resources = activityContext.resources
        var dp: Int = getDimenPixelSizeByName(resources, StringDecoder._se_v1("").intern())
        val manufacturer = Build.MANUFACTURER
        val currentManufacturer = (manufacturer?.trim { it <= ' ' } ?: "").lowercase(Locale.ROOT)
        if (currentManufacturer.contains(StringDecoder._se_v1("").intern()) && Build.VERSION.SDK_INT in 28 until 29) {
            val rootWindowInsets = window.decorView.rootWindowInsets
            if (rootWindowInsets != null) {
                val stableBottom = rootWindowInsets.stableInsetBottom
                if (stableBottom < dp)
                    return stableBottom
            }
        } else if (currentManufacturer.contains(StringDecoder._se_v1("").intern()) && Build.VERSION.SDK_INT > 29) {
            val rootWindowInsetsCompat = ViewCompat.getRootWindowInsets(window.decorView)
            val bottom: Int = rootWindowInsetsCompat?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
            if (bottom > dp)
                return bottom
        }
        return dp
    }

    /**
     * Returns height of the screen
     *
     * @param context   context
     * @return height of the screen
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * get height of visible screen area
     * @param window the Window instance attached to the activity
     * @return height of visible screen area
     */
    @JvmStatic
    fun getVisibleHeight(window: Window): Int {
        val displayFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(displayFrame)
        return displayFrame.bottom - displayFrame.top
    }

    /**
     * get height of the real screen
     * @param window the Window instance attached to the activity
     * @return height of the real screen
     */
    fun getRealScreenHeight(window: Window): Int {
        val windowManager: WindowManager =
            window.context.getSystemService(StringDecoder._se_v1("").intern()) as WindowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(dm)

        return dm.heightPixels
    }

    /**
     * get top of the visible screen area
     * @param window the Window instance attached to the activity
     * @return top of the visible screen area
     */
    @JvmStatic
    fun getVisibleTop(window: Window): Int {
        val displayTop = Rect()
        window.decorView.getWindowVisibleDisplayFrame(displayTop)
        return displayTop.top
    }

    /**
     * get top of the content view of the screen
     * @param window the Window instance attached to the activity
     * @return top of the content view
     */
    @JvmStatic
    fun getContentTop(window: Window): Int {
        val contentView = window.decorView.findViewById<View>(android.R.id.content)
        return contentView.top
    }

    /**
     * @param context the current context
     * @return whether the system configuration reports a navigation bar
     */
    private fun checkNavigationBarConfig(context: Context): Boolean {
        val defType = StringDecoder._se_v1("").intern()
        val defPackage = StringDecoder._se_v1("").intern()

        val resources = context.resources
        val id = resources.getIdentifier(StringDecoder._se_v1("").intern(), defType, defPackage)
        if (id != 0) {
            var hasNav = resources.getBoolean(id)
            // check override flag
            var sNavBarOverride: String? = null
            try {
                val c = Class.forName(StringDecoder._se_v1("").intern())
                val m = c.getDeclaredMethod(StringDecoder._se_v1("").intern(), String::class.java)
                m.isAccessible = true
                sNavBarOverride = m.invoke(null, StringDecoder._se_v1("").intern()) as? String
            } catch (e: Throwable) {
                // no-op
            }
            if (StringDecoder._se_v1("").intern() == sNavBarOverride) {
                hasNav = false
            } else if (StringDecoder._se_v1("").intern() == sNavBarOverride) {
                hasNav = true
            }
            return hasNav
        } else { // fallback
            return !ViewConfiguration.get(context).hasPermanentMenuKey()
        }
    }

    /**
     * check if the current window is displayed in full screen
     * @param window the Window instance attached to the activity
     * @return whether the window is displayed in full screen
     */
    @JvmStatic
    fun isFullScreen(window: Window): Boolean {
        return window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN
    }

    /**
     * @param context the current context
     * @param activityWindow which window to display in the target activity
     * @return whether the navigation bar is visible or not
     */
    @JvmStatic
    fun hasNavigationBarVisible(context: Context, activityWindow: Window): Boolean {
        return hasNavigationBar(context, activityWindow)
    }

    /**
     * @param context the current context
     * @return whether the screen is portrait or not
     */
    @JvmStatic
    fun isPortrait(context: Context): Boolean {
        return when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                true
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                false
            }
            else -> {
                val wm = context.getSystemService(StringDecoder._se_v1("").intern()) as WindowManager
                val disp = wm.defaultDisplay
                val outSize = Point()
                disp.getSize(outSize)
                outSize.x <= outSize.y
            }
        }
    }

    /**
     * @param window the Window instance attached to the activity
     * @param flag the flag to check for existence
     * @return whether the specified flag is set or not
     */
    fun hasSystemUiFlag(window: Window, flag: Int): Boolean {
        val decorView = window.decorView
        val currentFlag: Int = decorView.systemUiVisibility
        return currentFlag and flag == flag
    }

    /**
     * @param context the current context
     * @param window the Window instance attached to the activity
     * @return whether the navigation bar is visible or not
     */
    fun hasNavigationBar(context: Context, window: Window): Boolean {
        val content = window.decorView
        val phone = content as ViewGroup?
        var hasBar = false
        var forceCheckByConfiguration = false
        if (phone != null) {
            var i = 0
            val count = phone.childCount
            while (i < count) {
                val child = phone.getChildAt(i)
                val id: Int = child.id
                if (id == View.NO_ID) {
                    i++
                    continue
                }
                try {
                    val resName = context.resources.getResourceEntryName(id)
                    if (StringDecoder._se_v1("").intern() == resName && phone.getChildAt(i).visibility == View.VISIBLE) {
                        hasBar = true
                    }
                } catch (e: Exception) {
                    Log.d(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + e.message)
                }
                i++
            }
            // fall back to the bar view looked up by its id
            if (!hasBar) {
                val barView = phone.findViewById<View>(ViewIds.navigationBarView)
                if (barView != null && barView.visibility == View.VISIBLE) {
                    hasBar = true
                }
            }
        }
        val currentManufacturer = (Build.MANUFACTURER?.trim { it <= ' ' } ?: "").lowercase(Locale.getDefault())
        if ((!hasBar || phone == null) && currentManufacturer.contains(StringDecoder._se_v1("").intern())) {
            forceCheckByConfiguration = true
        }
        if (forceCheckByConfiguration) {
            hasBar = checkNavigationBarConfig(context)
        }
        if (hasBar && currentManufacturer.contains(StringDecoder._se_v1("").intern())) {
            try {
                if (Settings.Global.getInt(
                        context.contentResolver,
                        StringDecoder._se_v1("").intern()
                    ) == 0
                ) {
                    return true
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }

        if (hasBar) {
            hasBar = !hasSystemUiFlag(window, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

        return hasBar
    }
}
