/*
 * Runs RenderScript's intrinsic blur over bitmaps in three steps: prepare creates the context and
 * script if absent, sets the radius and builds allocations from a sample bitmap. blur copies its
 * input into the input allocation, runs the script into the output allocation and copies that into
 * the output bitmap. release tears all of this down and resets the fields, and any later prepare
 * rebuilds the context.
 */
package blur;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RenderScriptBlurFallback implements BlurEffect {
    private RenderScript renderScript;//The renderScript context for this object.
    private ScriptIntrinsicBlur blurScript;
    private Allocation inputAllocation;
    private Allocation outputAllocation;

    /**
     * Static cache of the debuggable flag shared across instances; once set it is never
     * recomputed, whatever context later calls pass.
     */
    static Boolean debuggable;

    // 判断应用是否处于可调试状态，结果缓存在静态字段中
    static boolean isDebuggable(Context context) {
        if (debuggable == null && context != null) {
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggable.equals(Boolean.TRUE);
    }

    @Override
    public void blur(Bitmap input, Bitmap output) {
        // Works only after prepare returned true, and with bitmaps the size of the one used there,
        // since the allocations were sized from it.
        inputAllocation.copyFrom(input);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
    }

    @Override
    public boolean prepare(Context context, Bitmap input, float blurRadius) {
        // 加载RenderScript类
        if (renderScript == null) {
            // Skipped when a context already exists, so prepare can be called again with a new
            // radius or bitmap without recreating the script.
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {
                // 在非调试状态下，加载失败则释放资源并返回false。
                // 调试状态下直接抛出异常。
                if (isDebuggable(context)) {
                    throw e;
                }
                // Cleans up a half-built state, for example a context created before the script
                // creation threw, leaving renderScript null for a retry.
                release();
                return false;
            }
        }
        // The intrinsic blur only accepts radii above 0 and at most 25; setRadius throws for
        // values outside that range.
        blurScript.setRadius(blurRadius);
        // Native层分配此内存以包含Bitmap的数据
        inputAllocation = Allocation.createFromBitmap(renderScript, input, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        // Typed from the input allocation, so the output has the same dimensions and the U8_4
        // element.
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
        return true;
    }

    @Override
    public void release() {
        // Destruction runs from allocations to script to context, and nulling each field means a
        // repeated call destroys nothing twice.
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }
}
