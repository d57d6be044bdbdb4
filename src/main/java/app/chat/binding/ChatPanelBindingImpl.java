/*
 * Builds a ChatPanelBinding from an inflated root view. ViewDataBinding.mapBindings walks the tree
 * into a 31-slot array, and each slot is then cast into the parent constructor's arguments. A
 * static table maps view ids to slot indexes. Slots 0 and 1 are not in that table, and their tags
 * are cleared after mapping. The class declares no binding variables: a dirty flag records only
 * that a rebind was requested, and executeBindings just clears it.
 */
package app.chat.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.R;

public class ChatPanelBindingImpl extends ChatPanelBinding {

  /**
   * No included layouts are described to mapBindings, so the views in slots 2 and 3 are wrapped
   * afterward by calling AvatarCardBinding.bind and CounterProgressBinding.bind on them directly.
   */
  @Nullable
  private static final IncludedLayouts includedLayouts;

  /**
   * Maps view id to slot index. mapBindings stores each view carrying one of these ids at its
   * slot. The slot count of 31 passed to mapBindings must exceed the highest index used, which is
   * 30.
   */
  @Nullable
  private static final SparseIntArray viewIdToIndex;

  static {
    includedLayouts = null;
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.fl_bottom, 2);
    viewIdToIndex.put(R.id.ll_footer, 3);
    viewIdToIndex.put(R.id.panel_switch, 4);
    viewIdToIndex.put(R.id.content_container, 5);
    viewIdToIndex.put(R.id.edit_login_pwd, 6);
    viewIdToIndex.put(R.id.expression_view, 7);
    viewIdToIndex.put(R.id.rv_msglist, 8);
    viewIdToIndex.put(R.id.conversationListOverlay, 9);
    viewIdToIndex.put(R.id.rlMsgToolbar, 10);
    viewIdToIndex.put(R.id.emojiFrame, 11);
    viewIdToIndex.put(R.id.flContent, 12);
    viewIdToIndex.put(R.id.ll_slider, 13);
    viewIdToIndex.put(R.id.listFrameLayout, 14);
    viewIdToIndex.put(R.id.ll_footer_emoticon, 15);
    viewIdToIndex.put(R.id.tv_reply_name, 16);
    viewIdToIndex.put(R.id.btnSend, 17);
    viewIdToIndex.put(R.id.segment_view, 18);
    viewIdToIndex.put(R.id.btnBack, 19);
    viewIdToIndex.put(R.id.btnBackSniff, 20);
    viewIdToIndex.put(R.id.btnCamera, 21);
    viewIdToIndex.put(R.id.btnPhoto, 22);
    viewIdToIndex.put(R.id.btnFile, 23);
    viewIdToIndex.put(R.id.btnLocation, 24);
    viewIdToIndex.put(R.id.btnIMVoice, 25);
    viewIdToIndex.put(R.id.lrvEmoji, 26);
    viewIdToIndex.put(R.id.tvSniff, 27);
    viewIdToIndex.put(R.id.iv_sniff, 28);
    viewIdToIndex.put(R.id.rvStickerType, 29);
    viewIdToIndex.put(R.id.pnPanel, 30);
  }

  /**
   * Starts with every bit set, so the binding reports pending work until the first
   * executeBindings. Every read and write is synchronized on this object.
   */
  private long mDirtyFlags = -1L;

  public ChatPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // For example, the view with id R.id.rv_msglist lands in bindings[8], which the private
    // constructor casts to RecyclerView and passes as messageList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includedLayouts, viewIdToIndex));
  }

  private ChatPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count, so no observable fields are tracked. Each cast must match
    // the real class of the view in that slot, or construction fails with ClassCastException.
    // Slots 2 and 3 are wrapped in their own bindings only when non-null.
    super(bindingComponent, root, 0
        , (com.chat.base.views.blurview.ShapeBlurView) bindings[7]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[16]
        , bindings[3] != null ? CounterProgressBinding.bind((View) bindings[3]) : null
        , (android.widget.LinearLayout) bindings[18]
        , (com.effective.android.panel.view.content.RelativeContentContainer) bindings[5]
        , (com.chat.base.ui.components.ContactEditText) bindings[22]
        , (android.view.View) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.TextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[19]
        , (com.effective.android.panel.view.panel.PanelContainer) bindings[29]
        , (com.effective.android.panel.view.panel.PanelView) bindings[30]
        , (com.effective.android.panel.view.PanelSwitchLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (android.widget.TextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        , bindings[2] != null ? AvatarCardBinding.bind((View) bindings[2]) : null
        );
    // Slots 1 and 0 are the views that become rootRelative and bodyLayout; their tags are cleared
    // before the root tag ties this binding to root.
    this.rootRelative.setTag(null);
    this.bodyLayout.setTag(null);
    this.setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets a single bit; any non-zero value makes hasPendingBindings return true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing for any variable id and always reports success; this class has no variable
    // fields to assign.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no fields are observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag, because there are no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
