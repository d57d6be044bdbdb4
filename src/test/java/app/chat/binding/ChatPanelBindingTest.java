/*
 * Robolectric tests for the data binding mappers behind the chat panel layout. The app's
 * DataBinderMapperImpl maps no layouts itself; it reaches the chat panel only through its
 * dependency list. The second entry in that list, the uikit mapper, turns the layout tag into
 * R.layout.chat_panel and builds a ChatPanelBindingImpl over the inflated view. The tests check
 * the binding's fields against the views found by their ids, the included bindings, the pending
 * first binding pass, and the lookup fallbacks of both mappers.
 */
package app.chat.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.R;
import lansalia.h923ozwa9ts.r4j648m771cfkps.xdn2cygnr5g.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatPanelBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /**
     * Also pins the dependency list to exactly two mappers, the base adapters mapper and then the
     * uikit one, so a change in that order fails here first.
     */
    private static DataBinderMapper uikitMapper() {
        List<DataBinderMapper> dependencies = new DataBinderMapperImpl().collectDependencies();
        assertEquals(2, dependencies.size());
        assertTrue(dependencies.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
        assertTrue(dependencies.get(1) instanceof com.chat.uikit.DataBinderMapperImpl);
        return dependencies.get(1);
    }

    @Test
    public void appMapperReachesTheChatPanelBindingThroughItsDependencies() {
        DataBinderMapper mapper = uikitMapper();
        // The tag layout/chat_panel_0 is the key the uikit table maps to R.layout.chat_panel.
        int layoutId = mapper.getLayoutId("layout/chat_panel_0");
        assertEquals(R.layout.chat_panel, layoutId);
        // Inflated with no parent, so the root is the layout's own top view.
        View root = inflater.inflate(layoutId, null);

        // The first argument, the DataBindingComponent, is null here.
        ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
        ChatPanelBinding panel = (ChatPanelBinding) binding;
        assertTrue(panel instanceof ChatPanelBindingImpl);
        // The root doubles as bodyLayout, and the binding stores itself as the root's tag, while
        // rootRelative, the parent of panel_switch, carries no tag.
        assertSame(root, panel.getRoot());
        assertSame(root, panel.bodyLayout);
        assertSame(root.findViewById(R.id.panel_switch).getParent(), panel.rootRelative);
        assertNull(panel.rootRelative.getTag());
        assertSame(panel, root.getTag());
        // Each field is checked against the view its id resolves to, whatever the field is called,
        // so a renamed field must keep its id.
        assertSame(root.findViewById(R.id.panel_switch), panel.panelSwitch);
        assertSame(root.findViewById(R.id.content_container), panel.contentContainer);
        assertSame(root.findViewById(R.id.edit_login_pwd), panel.voiceButton);
        assertSame(root.findViewById(R.id.expression_view), panel.blurView);
        assertSame(root.findViewById(R.id.rv_msglist), panel.messageList);
        assertSame(root.findViewById(R.id.conversationListOverlay), panel.overlayFrame);
        assertSame(root.findViewById(R.id.rlMsgToolbar), panel.footerLayout);
        assertSame(root.findViewById(R.id.emojiFrame), panel.inputLayout);
        assertSame(root.findViewById(R.id.flContent), panel.bottomLayout);
        assertSame(root.findViewById(R.id.ll_slider), panel.counterText);
        assertSame(root.findViewById(R.id.listFrameLayout), panel.mediaFrame);
        assertSame(root.findViewById(R.id.ll_footer_emoticon), panel.toolbarLayout);
        assertSame(root.findViewById(R.id.tv_reply_name), panel.emojiFrame);
        assertSame(root.findViewById(R.id.btnSend), panel.bottomFrame);
        assertSame(root.findViewById(R.id.segment_view), panel.sendLayout);
        assertSame(root.findViewById(R.id.btnBack), panel.rightLayout);
        assertSame(root.findViewById(R.id.btnBackSniff), panel.leftLayout);
        assertSame(root.findViewById(R.id.btnCamera), panel.moreButton);
        assertSame(root.findViewById(R.id.btnPhoto), panel.messageInput);
        assertSame(root.findViewById(R.id.btnFile), panel.titleText);
        assertSame(root.findViewById(R.id.btnLocation), panel.attachButton);
        assertSame(root.findViewById(R.id.btnIMVoice), panel.emojiButton);
        assertSame(root.findViewById(R.id.lrvEmoji), panel.divider);
        assertSame(root.findViewById(R.id.tvSniff), panel.subtitleText);
        assertSame(root.findViewById(R.id.iv_sniff), panel.suggestionList);
        assertSame(root.findViewById(R.id.rvStickerType), panel.panelContainer);
        assertSame(root.findViewById(R.id.pnPanel), panel.panelView);
        // Included layouts are exposed as nested bindings whose roots carry the include ids
        // fl_bottom and ll_footer.
        assertSame(root.findViewById(R.id.fl_bottom), panel.titleBarBinding.getRoot());
        assertSame(root.findViewById(R.id.avatarView), panel.titleBarBinding.avatarView);
        assertSame(root.findViewById(R.id.ll_footer), panel.inputPanel.getRoot());
        assertSame(root.findViewById(R.id.progressView), panel.inputPanel.progressView);

        // A new binding has a pass pending; idling the main looper runs it and clears the flag.
        assertTrue(panel.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.hasPendingBindings());
    }

    @Test
    public void mappersAnswerFromTheirTables() {
        DataBinderMapper uikit = uikitMapper();
        // Unknown tags, including another suffix of the same layout, and a null tag all give 0; BR
        // id 0 maps to _all.
        assertEquals(0, uikit.getLayoutId("layout/chat_panel_1"));
        assertEquals(0, uikit.getLayoutId(null));
        assertEquals("_all", uikit.convertBrIdToString(0));

        // On its own the app mapper answers nothing useful: 0 for the tag, an empty name for BR id
        // 0, null for id 1, and no binder for the chat panel, so the test above has to go through
        // the dependencies.
        DataBinderMapperImpl app = new DataBinderMapperImpl();
        assertEquals(0, app.getLayoutId("layout/chat_panel_0"));
        assertEquals("", app.convertBrIdToString(0));
        assertNull(app.convertBrIdToString(1));
        assertNull(app.getDataBinder(null, inflater.inflate(R.layout.chat_panel, null), R.layout.chat_panel));
    }
}
