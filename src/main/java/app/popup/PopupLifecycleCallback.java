package app.popup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * 弹窗生命周期回调接口
 *
 */
public interface PopupLifecycleCallback {
    /**
     * 弹窗创建时回调
     * 
     * @param popupView 弹窗视图
     */
    void onCreated(BasePopupView popupView);

    /**
     * 返回键按下时回调
     * 
     * @param popupView 弹窗视图
     * @return 是否拦截返回键事件
     */
    boolean onBackPressed(BasePopupView popupView);

    /**
     * 弹窗显示时回调
     * 
     * @param popupView 弹窗视图
     */
    void onShow(BasePopupView popupView);

    /**
     * 拖拽时回调
     * 
     * @param popupView     弹窗视图
     * @param startPosition 开始拖拽位置
     * @param endPosition   结束拖拽位置
     * @param dragging      是否正在拖拽
     */
    void onDrag(BasePopupView popupView, int startPosition, float endPosition, boolean dragging);

    /**
     * 弹窗隐藏时回调
     * 
     * @param popupView 弹窗视图
     */
    void onDismiss(BasePopupView popupView);

    /**
     * 弹窗请求隐藏时回调
     * 
     * @param popupView 弹窗视图
     */
    void onDismissRequest(BasePopupView popupView);

    /**
     * 页面切换时回调
     * 
     * @param popupView    弹窗视图
     * @param selectedPage 选中的页面索引
     */
    void onPageChanged(BasePopupView popupView, int selectedPage);

    /**
     * 弹窗隐藏时回调
     * 
     * @param popupView 弹窗视图
     */
    void onHide(BasePopupView popupView);

    /**
     * 图片加载时回调
     * 
     * @param popupView 弹窗视图
     */
    void onLoad(BasePopupView popupView);
}
