package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/**
 * 图片加载器接口
 */
public interface ImageLoader {

    /**
     * 加载图片
     * @param uri 图片URI
     * @param currentImageView 当前的ImageView
     * @param originalImageView 原始的ImageView
     */
    void loadImage(Object uri, PhotoView currentImageView, ImageView originalImageView);

    /**
     * 获取图片缓存文件
     * @param context 上下文
     * @param uri 图片URI
     * @return 缓存图片的File对象
     */
    File getCacheFile(Context context,Object uri);

    /**
     * 创建自定义View
     * @param position 显示图片的位置
     * @param uri 图片URI
     * @param popupView 图片查看器视图
     * @param srcView 原图的PhotoView
     * @param progressBar 进度条
     * @return 自定义View的根布局
     */
    View createView(int position, Object uri, ImageViewerPopupView popupView, PhotoView srcView, ProgressBar progressBar);
}
