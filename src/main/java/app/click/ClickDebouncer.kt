package app.click

import android.app.Activity
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.View
import app.core.ViewTags

// 防連點的底層實作。
// 上次點擊時間以 key=[ViewTags.LAST_CLICK_TIME] 記錄於 View 的 tag，其餘 tag 不受影響；
// perWindow 為 true 時記錄於所屬 Activity 的 DecorView，使同一視窗內的點擊共用冷卻時間。

/**
 * 若距上次點擊已達 [interval] 毫秒則觸發 [listener]，否則靜默丟棄。
 *
 * @param perWindow 是否以所屬 Activity 的 DecorView 記錄點擊時間；找不到時改用 [view]
 * @param listener 點擊目標
 */
public fun performDebouncedClick(
  view: View,
  interval: Int = DebouncedClicks.debounceMillis,
  perWindow: Boolean = true,
  listener: View.OnClickListener
) {
  val target = (if (perWindow) findActivity(view)?.window?.decorView else null) ?: view
  val lastClick = target.getTag(ViewTags.LAST_CLICK_TIME) as? Long ?: 0L
  if (SystemClock.uptimeMillis() - lastClick >= interval) {
    target.setTag(ViewTags.LAST_CLICK_TIME, SystemClock.uptimeMillis())
    listener.onClick(view)
  }
}

/** 沿 ContextWrapper 鏈尋找 View 所屬的 Activity。 */
private fun findActivity(view: View): Activity? {
  var context = view.context
  while (context is ContextWrapper) {
    if (context is Activity) return context
    context = context.baseContext
  }
  return null
}

/**
 * 設置防連點之 OnClickListener。
 *
 * 包裝 listener，委派事件到 [performDebouncedClick]；listener 為 null 時不做任何事。
 * 間隔或 perWindow 為 null 時使用預設值。
 */
public fun <T : View> setDebouncedOnClickListener(
  view: T,
  debounceMillis: Int? = DebouncedClicks.debounceMillis,
  perWindow: Boolean? = true,
  listener: View.OnClickListener? = null
) {
  if (listener == null) return
  view.setOnClickListener {
    performDebouncedClick(view, debounceMillis ?: DebouncedClicks.debounceMillis, perWindow ?: true, listener)
  }
}
