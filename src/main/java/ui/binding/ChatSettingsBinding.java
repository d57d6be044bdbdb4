/*
 * Binds the chat settings layout, a RelativeLayout root with checkboxes, texts, two edit fields, a
 * button and nested containers, to final fields for direct use. Views come from inflate, which
 * builds the tree and hands it to bind, or from an existing tree passed straight to bind. bind
 * looks up seventeen children by id in field order and stops at the first one that is missing. The
 * root itself fills two fields, rootView and contentLayout, so both refer to the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import app.R;

import com.google.android.material.button.MaterialButton;

public final class ChatSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same view in contentLayout.
   */
  private final RelativeLayout rootView;

  public final TextView titleText;

  public final CheckBox checkBox;

  /**
   * Written with its full name because the platform CheckBox is imported under the same simple
   * name.
   */
  public final com.chat.base.ui.components.CheckBox customCheckBox;

  public final LinearLayout topLayout;

  public final TextView labelText;

  public final TextView valueText;

  public final MaterialButton actionButton;

  public final TextView hintText;

  /**
   * Not looked up by id; bind assigns the root view here.
   */
  public final RelativeLayout contentLayout;

  public final TextView nameText;

  public final AppCompatEditText nameInput;

  public final FrameLayout frameContainer;

  public final TextView statusText;

  public final AppCompatEditText detailInput;

  public final TextView footerText;

  public final TextView summaryText;

  public final LinearLayout bottomLayout;

  public final TextView noteText;

  /**
   * Private, so the only way to get an instance is through bind after every required view has been
   * found.
   */
  private ChatSettingsBinding(RelativeLayout rootView, TextView titleText, CheckBox checkBox,
      com.chat.base.ui.components.CheckBox customCheckBox, LinearLayout topLayout,
      TextView labelText, TextView valueText, MaterialButton actionButton, TextView hintText,
      RelativeLayout contentLayout, TextView nameText, AppCompatEditText nameInput,
      FrameLayout frameContainer, TextView statusText, AppCompatEditText detailInput,
      TextView footerText, TextView summaryText, LinearLayout bottomLayout, TextView noteText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.checkBox = checkBox;
    this.customCheckBox = customCheckBox;
    this.topLayout = topLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionButton = actionButton;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.nameInput = nameInput;
    this.frameContainer = frameContainer;
    this.statusText = statusText;
    this.detailInput = detailInput;
    this.footerText = footerText;
    this.summaryText = summaryText;
    this.bottomLayout = bottomLayout;
    this.noteText = noteText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so the root gets default layout params.
   */
  public static ChatSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater never attach; the optional addView below does that instead,
    // so the returned root is always the layout root. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.chat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by id among the root's descendants, in the order below. The first lookup that
   * returns null ends the search, so only the earliest missing view is reported even if several
   * are missing.
   */
  public static ChatSettingsBinding bind(View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and goes to the error path, with
    // id still holding the failed id.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.customCheckBox;
      com.chat.base.ui.components.CheckBox customCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (customCheckBox == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The actionButton field is filled from the primaryButton id.
      id = R.id.primaryButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup, so this step never breaks out. The cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nameInput;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detailInput;
      AppCompatEditText detailInput = ViewBindings.findChildViewById(rootView, id);
      if (detailInput == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; contentLayout and the first argument are
      // the same root.
      return new ChatSettingsBinding((RelativeLayout) rootView, titleText, checkBox, customCheckBox,
          topLayout, labelText, valueText, actionButton, hintText, contentLayout, nameText,
          nameInput, frameContainer, statusText, detailInput, footerText, summaryText, bottomLayout,
          noteText);
    }
    // If hintText is absent, for example, the eight lookups before it succeed and id still holds
    // R.id.hintText here. The message therefore ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder._se_v1("")
                .intern().concat(missingId));
  }
}
