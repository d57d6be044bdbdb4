package app.chat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;

import chatres.ResourceIds;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.entity.GlobalMessage;
import com.chat.base.ui.components.AvatarView;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationAdapterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    private static GlobalMessage message(String fromUid, long seconds, String text) {
        GlobalMessage message = new GlobalMessage();
        message.from_uid = fromUid;
        message.timestamp = seconds;
        if (text != null) {
            message.messageModel = new WKMessageContent();
            message.messageModel.content = text;
        }
        return message;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRowShowsContentTimeNameAndAvatar() throws Exception {
        File image = folder.newFile("avatar.png");
        Bitmap bitmap = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        long yesterday = System.currentTimeMillis() / 1000 - 86_400;
        ConversationAdapter adapter = new ConversationAdapter("Ann", image.toURI().toString());
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(adapter);
        adapter.setList(Arrays.asList(message("u1", yesterday, "hello"), message("u2", 1_600_000_000L, "bye")));

        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("hello", text(row, ResourceIds.contentTv));
        assertEquals(DateUtils.getInstance().formatRelativeDateTime(yesterday * 1000), text(row, ResourceIds.timeTv));
        assertEquals("Ann", text(row, ResourceIds.nameTv));
        assertEquals("bye", text(list.getChildAt(1), ResourceIds.contentTv));

        AvatarView avatar = row.findViewById(ResourceIds.avatarView);
        Drawable shown = avatar.imageView.getDrawable();
        for (long end = System.currentTimeMillis() + 10_000; !(shown instanceof BitmapDrawable)
                && System.currentTimeMillis() < end; shown = avatar.imageView.getDrawable()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(Color.BLUE, ((BitmapDrawable) shown).getBitmap().getPixel(2, 2));
    }

    @Test
    public void aReusedRowForAMessageWithoutContentShowsNoText() {
        ConversationAdapter adapter = new ConversationAdapter("Ann", "");
        adapter.setList(Arrays.asList(message("u1", 1_600_000_000L, "hello"), message("u2", 1_600_000_000L, null)));
        RecyclerView list = new RecyclerView(context);
        BaseViewHolder holder = (BaseViewHolder) adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("hello", text(holder.itemView, ResourceIds.contentTv));
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView, ResourceIds.contentTv));
    }
}
