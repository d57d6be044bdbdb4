package app.popup;

/**
 * 手势回调接口
 *
 */
public interface GestureCallback {
    /**
     * 拖拽时回调
     * 
     * @param dragPosition 拖拽相对View的位置
     * @param dx           X轴偏移量
     * @param dy           Y轴偏移量
     */
    void onDrag(int dragPosition, float dx, float dy);

    /**
     * 释放触摸时回调
     */
    void onRelease();
}
