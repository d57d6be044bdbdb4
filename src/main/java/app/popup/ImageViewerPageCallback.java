package app.popup;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * 图片查看器页面回调接口
 *
 */
public interface ImageViewerPageCallback {
    /**
     * 页面选择变化时回调
     * 
     * @param popupView    图片查看器弹窗视图
     * @param selectedPage 选中的页面索引
     */
    void onPageSelected(ImageViewerPopupView popupView, int selectedPage);
}
