package app.chat.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.R;
import app.cropper.binding.CropImageViewBinding;
import app.ui.binding.TextItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import ui.binding.AvatarEditBinding;
import ui.binding.ButtonPairBinding;
import ui.binding.ChatSettingsBinding;
import ui.binding.DialogInputBinding;
import ui.binding.FormBinding;
import ui.binding.QuickSideBarBinding;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
    private static final Class<?>[] INFLATED = {
            AvatarItemBinding.class,
            ChatListBinding.class,
            ContactDetailBinding.class,
            ContactItemCardBinding.class,
            ContactItemBinding.class,
            ContactListBinding.class,
            ContactsSideBarBinding.class,
            EditFormBinding.class,
            GroupSettingsBinding.class,
            ImageItemBinding.class,
            IncludeInputBarBinding.class,
            InputFieldBinding.class,
            ListBinding.class,
            IncludeLoadingRefreshListBinding.class,
            MainBinding.class,
            IncludeMessageItemBinding.class,
            MessageItem2Binding.class,
            ProfileEditBinding.class,
            ProfileHeaderBinding.class,
            IncludeProgressButtonBinding.class,
            RefreshListSearchBinding.class,
            RefreshList2Binding.class,
            RefreshListBinding.class,
            SearchBarBinding.class,
            SearchBinding.class,
            IncludeSearchListBinding.class,
            SearchListBinding.class,
            SettingsBinding.class,
            SettingsBinding2.class,
            SingleInputBinding.class,
            SwitcherListBinding.class,
            IncludeTitledListBinding.class,
            TitledList2Binding.class,
            UserInfoBinding.class,
            UserProfileBinding.class,
            AvatarEditBinding.class, ButtonPairBinding.class, ChatSettingsBinding.class, DialogInputBinding.class,
            FormBinding.class, QuickSideBarBinding.class, TextItemBinding.class, CropImageViewBinding.class,
    };

    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyBindingInflatesItsLayoutWithEachFieldOnItsView() throws Exception {
        assertEquals(43, INFLATED.length);
        for (Class<?> type : INFLATED) {
            ViewBinding detached = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNull(type.getSimpleName(), detached.getRoot().getParent());
            assertFieldsAreViewsOfRoot(detached);

            FrameLayout parent = new FrameLayout(context);
            ViewBinding attached = (ViewBinding) type
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, true);
            assertSame(type.getSimpleName(), parent, attached.getRoot().getParent());
            assertFieldsAreViewsOfRoot(attached);
        }
    }

    @Test
    public void includeTargetsBindTheirLayouts() {
        assertFieldsAreViewsOfRoot(AvatarCardBinding.bind(inflater.inflate(R.layout.avatar_card, null)));
        assertFieldsAreViewsOfRoot(CounterProgressBinding.bind(inflater.inflate(R.layout.counter_progress, null)));
    }

    @Test
    public void bindOnALayoutWithoutTheIdsNamesTheMissingId() throws Exception {
        Resources resources = context.getResources();
        for (Class<?> type : INFLATED) {
            if (type == CropImageViewBinding.class) {
                continue;
            }
            ViewBinding full = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            try {
                type.getMethod("bind", View.class).invoke(null, new LinearLayout(context));
                fail(type.getSimpleName());
            } catch (InvocationTargetException e) {
                assertTrue(type.getSimpleName(), e.getCause() instanceof NullPointerException);
                int id = resources.getIdentifier(e.getCause().getMessage(), null, null);
                assertNotEquals(e.getCause().getMessage(), 0, id);
                assertNotNull(type.getSimpleName(), full.getRoot().findViewById(id));
            }
        }
        try {
            CropImageViewBinding.bind(null);
            fail();
        } catch (NullPointerException expected) {
            // the cropper's layout is the view itself
        }
    }

    @Test
    public void aLayoutLackingOneIdOfManyNamesThatId() {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.include_message_item, null);
        root.removeView(root.findViewById(R.id.reply_bubble));
        try {
            IncludeMessageItemBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals(context.getResources().getResourceName(R.id.reply_bubble), e.getMessage());
        }
    }

    static void assertFieldsAreViewsOfRoot(ViewBinding binding) {
        View root = binding.getRoot();
        Set<View> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        int views = 0;
        for (Field field : binding.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) {
                continue;
            }
            View view;
            try {
                view = (View) field.get(binding);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            String name = binding.getClass().getSimpleName() + "." + field.getName();
            assertNotNull(name, view);
            if (view != root) {
                assertNotEquals(name, View.NO_ID, view.getId());
                assertSame(name, view, root.findViewById(view.getId()));
                assertTrue(name, seen.add(view));
            }
            views++;
        }
        assertTrue(binding.getClass().getSimpleName(), views > 0);
    }
}
