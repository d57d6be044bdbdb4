/*
 * Routes the standard library's suppressed-exception hook to Throwable.addSuppressed when the SDK
 * version read by reflection is 19 or higher, or cannot be read, and to the superclass otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.error

import apkmanager.stringen.v1.H5d5ace47
import kotlin.internal.PlatformImplementations

internal abstract class JDK7PlatformImplementations : PlatformImplementations() {
  // 無法取得 SDK 版本時視為已達要求。
  private fun isSdkAtLeast(version: Int): Boolean {
    val sdkInt = SdkInt.SDK_INT
    return sdkInt == null || sdkInt >= version
  }

  override fun addSuppressed(cause: Throwable, to: Throwable) = when (isSdkAtLeast(19)) {
    true -> cause.addSuppressed(to)
    else -> super.addSuppressed(cause, to)
  }

  /**
   * 以反射讀取的 SDK 版本；讀取失敗或非正數時為 null。
   */
  private object SdkInt {
    @JvmField
    val SDK_INT: Int? = (try {
      Class.forName(H5d5ace47._se_v1("").intern())
        .getField(H5d5ace47._se_v1("").intern())
        .get(null) as? Int
    } catch (e: Throwable) {
      null
    })?.takeIf { it > 0 }
  }
}
