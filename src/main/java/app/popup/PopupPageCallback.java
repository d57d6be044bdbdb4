package app.popup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * 弹窗页面回调接口
 *
 */
public interface PopupPageCallback {
    /**
     * 页面选择变化时回调
     * 
     * @param popupView    弹窗视图
     * @param selectedPage 选中的页面索引
     */
    void onPageSelected(BasePopupView popupView, int selectedPage);
}
