/*
 * Holds typed references to the views of a chat screen layout as public final fields, so callers
 * reach the message list, input field, panel views and toolbar pieces without looking them up by
 * id. The abstract class only stores what its constructor receives. A subclass such as
 * ChatPanelBindingImpl finds the views, casts them and passes them in, along with the data-binding
 * component, root view and local field count, which go on to ViewDataBinding. Two fields hold
 * nested bindings for included layouts rather than plain views, and either may be null.
 */
package app.chat.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.ContactEditText;
import com.chat.base.views.blurview.ShapeBlurView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

/**
 * Every field is assigned once in the constructor and never reassigned, so an instance stays tied
 * to the one view tree it was built from.
 */
public abstract class ChatPanelBinding extends ViewDataBinding {
  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final FrameLayout emojiFrame;

  /**
   * Nested binding for an included layout. ChatPanelBindingImpl passes null when the view in its
   * slot was not found, so check it before use.
   */
  @Nullable
  public final CounterProgressBinding inputPanel;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final RelativeContentContainer contentContainer;

  @NonNull
  public final ContactEditText messageInput;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView attachButton;

  @NonNull
  public final FrameLayout mediaFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView voiceButton;

  @NonNull
  public final AppCompatImageView emojiButton;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelView;

  @NonNull
  public final PanelSwitchLayout panelSwitch;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final RecyclerView suggestionList;

  /**
   * Follows the same rule as inputPanel: it is built by AvatarCardBinding.bind only when its view
   * exists, and is null otherwise.
   */
  @Nullable
  public final AvatarCardBinding titleBarBinding;

  protected ChatPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeBlurView blurView, LinearLayout toolbarLayout, LinearLayout inputLayout,
      FrameLayout emojiFrame, CounterProgressBinding inputPanel, LinearLayout sendLayout,
      RelativeContentContainer contentContainer, ContactEditText messageInput, View divider,
      AppCompatImageView attachButton, FrameLayout mediaFrame, TextView titleText,
      AppCompatImageView voiceButton, AppCompatImageView emojiButton, AppCompatImageView moreButton,
      LinearLayout leftLayout, LinearLayout rightLayout, PanelContainer panelContainer,
      PanelView panelView, PanelSwitchLayout panelSwitch, FrameLayout bottomFrame,
      LinearLayout bottomLayout, RecyclerView messageList, FrameLayout overlayFrame,
      RelativeLayout rootRelative, LinearLayout bodyLayout, LinearLayout footerLayout,
      AppCompatTextView subtitleText, TextView counterText, RecyclerView suggestionList,
      AvatarCardBinding titleBarBinding) {
    // ViewDataBinding must receive the component, root and local field count before any field here
    // is set; Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.toolbarLayout = toolbarLayout;
    this.inputLayout = inputLayout;
    this.emojiFrame = emojiFrame;
    this.inputPanel = inputPanel;
    this.sendLayout = sendLayout;
    this.contentContainer = contentContainer;
    this.messageInput = messageInput;
    this.divider = divider;
    this.attachButton = attachButton;
    this.mediaFrame = mediaFrame;
    this.titleText = titleText;
    this.voiceButton = voiceButton;
    this.emojiButton = emojiButton;
    this.moreButton = moreButton;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.panelContainer = panelContainer;
    this.panelView = panelView;
    this.panelSwitch = panelSwitch;
    this.bottomFrame = bottomFrame;
    this.bottomLayout = bottomLayout;
    this.messageList = messageList;
    this.overlayFrame = overlayFrame;
    this.rootRelative = rootRelative;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
    this.suggestionList = suggestionList;
    this.titleBarBinding = titleBarBinding;
  }
}
