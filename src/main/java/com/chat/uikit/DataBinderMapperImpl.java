/*
 * Maps the chat_panel layout, and no other, to its generated ChatPanelBindingImpl, and refuses a
 * root view whose tag is not layout/chat_panel_0.
 */
package com.chat.uikit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.chat.binding.ChatPanelBindingImpl;

/** The uikit module's data binding table: its one data-bound layout, the chat panel. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The root tag that getDataBinder checks and getLayoutId maps back to chat_panel.
     */
    private static final String CHAT_PANEL_TAG = "layout/chat_panel_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.chat_panel) {
            return null;
        }
        // A missing tag throws RuntimeException and a different tag throws
        // IllegalArgumentException, so a view that does not carry this tag is never bound.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!CHAT_PANEL_TAG.equals(tag)) {
            throw new IllegalArgumentException("The tag for chat_panel is invalid. Received: " + tag);
        }
        return new ChatPanelBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-root layout is mapped, so every call gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown or null tag gives 0.
        return CHAT_PANEL_TAG.equals(tag) ? R.layout.chat_panel : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only BR id 0 has a name, _all. Every other id gives null.
        return id == 0 ? "_all" : null;
    }
}
