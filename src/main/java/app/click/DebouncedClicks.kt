package app.click

import android.view.View

/**
 * 防連點：呼叫端入口，實際判斷由 [performDebouncedClick] 與 [setDebouncedOnClickListener] 處理。
 * 單位：毫秒。
 */
public object DebouncedClicks {

  /** 第二次點擊需距上次點擊至少此時間才會觸發。 */
  public var debounceMillis: Int = 1_000
    private set

  /** 指定間隔（毫秒）：僅於已存在的 OnClickListener 內呼叫，不變更 View 之 OnClick 設定。 */
  @JvmStatic
  public fun clickWithInterval(view: View, intervalMs: Int, listener: View.OnClickListener) {
    app.click.performDebouncedClick(view, interval = intervalMs, listener = listener)
  }

  /** 以預設間隔執行一次防連點的點擊，不變更 View 之 OnClick 設定。 */
  @JvmStatic
  public fun performDebouncedClick(
    view: View,
    listener: View.OnClickListener,
  ) {
    app.click.performDebouncedClick(view, listener = listener)
  }

  /** 以預設間隔為 View 設定防連點之 OnClickListener。 */
  @JvmStatic
  public fun setOnDebouncedClickListener(view: View, listener: View.OnClickListener) {
    setDebouncedOnClickListener(view, listener = listener)
  }
}
