package blur;

import android.content.Context;
import android.graphics.Bitmap;

public interface BlurEffect {

    /**
     * 准备模糊效果实例
     *
     * @param blurRadius 模糊半径
     * @return 准备成功时返回true
     */
    boolean prepare(Context context, Bitmap bitmap, float blurRadius);

    /**
     * 执行图像模糊，模糊半径在prepare()中设置
     */
    void blur(Bitmap frame, Bitmap bitmap);

    /**
     * 释放内存
     * 此方法调用完之后blur()方法就不应该再调用了
     */
    void release();
}
