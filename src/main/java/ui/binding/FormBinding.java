/*
 * Gives typed access to a form layout with a RelativeLayout root, six edit fields, labels, three
 * checkboxes, two buttons, dividers and containers. inflate creates the view tree and passes it to
 * bind. bind looks up twenty children by id in field order and throws at the first one that is
 * absent. Several fields are filled from ids with other names, and topLayout is the root itself,
 * so getRoot and topLayout return the same view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import app.R;

import com.chat.base.ui.components.CheckBox;
import com.google.android.material.button.MaterialButton;

public final class FormBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Uses the imported CheckBox class; the other two checkbox fields use the platform CheckBox,
   * written with its full name to avoid the clash.
   */
  public final CheckBox titleCheckBox;

  public final android.widget.CheckBox checkBox;

  public final AppCompatEditText inputOne;

  public final TextView labelOne;

  /**
   * Set to the root view in bind, not found by id.
   */
  public final RelativeLayout topLayout;

  public final TextView labelTwo;

  public final AppCompatEditText inputTwo;

  /**
   * Typed as a plain View, so any view with this id passes the lookup.
   */
  public final View divider;

  public final AppCompatEditText inputThree;

  public final LinearLayout bottomLayout;

  public final TextView labelThree;

  public final android.widget.CheckBox checkBox2;

  public final AppCompatEditText inputFour;

  public final TextView labelFour;

  public final MaterialButton actionButton;

  public final TextView labelFive;

  public final AppCompatEditText inputFive;

  public final MaterialButton actionButton2;

  public final View divider2;

  public final AppCompatEditText inputSix;

  public final LinearLayout footerLayout;

  /**
   * Private, so an instance exists only after bind has found all twenty views.
   */
  private FormBinding(RelativeLayout rootView, CheckBox titleCheckBox, android.widget.CheckBox checkBox,
      AppCompatEditText inputOne, TextView labelOne, RelativeLayout topLayout, TextView labelTwo,
      AppCompatEditText inputTwo, View divider, AppCompatEditText inputThree,
      LinearLayout bottomLayout, TextView labelThree, android.widget.CheckBox checkBox2,
      AppCompatEditText inputFour, TextView labelFour, MaterialButton actionButton,
      TextView labelFive, AppCompatEditText inputFive, MaterialButton actionButton2, View divider2,
      AppCompatEditText inputSix, LinearLayout footerLayout) {
    this.rootView = rootView;
    this.titleCheckBox = titleCheckBox;
    this.checkBox = checkBox;
    this.inputOne = inputOne;
    this.labelOne = labelOne;
    this.topLayout = topLayout;
    this.labelTwo = labelTwo;
    this.inputTwo = inputTwo;
    this.divider = divider;
    this.inputThree = inputThree;
    this.bottomLayout = bottomLayout;
    this.labelThree = labelThree;
    this.checkBox2 = checkBox2;
    this.inputFour = inputFour;
    this.labelFour = labelFour;
    this.actionButton = actionButton;
    this.labelFive = labelFive;
    this.inputFive = inputFive;
    this.actionButton2 = actionButton2;
    this.divider2 = divider2;
    this.inputSix = inputSix;
    this.footerLayout = footerLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  public static FormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done here so the returned root is always the
    // layout root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found by id among the root's descendants. Order matters only for reporting: the
   * first lookup that returns null decides which view the exception names.
   */
  public static FormBinding bind(View rootView) {
    int id;
    // A break from this block skips the constructor call, and id keeps the value that failed.
    missingId: {
      id = R.id.titleCheckBox;
      CheckBox titleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (titleCheckBox == null) {
        break missingId;
      }

      // The checkBox field is filled from the optionCheckBox id.
      id = R.id.optionCheckBox;
      android.widget.CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.inputOne;
      AppCompatEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // Reuses the root without a lookup, so this step cannot break out. The cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      // From here on, several fields take ids under other names: labelTwo from nameText,
      // bottomLayout from optionsLayout, labelThree from statusText, inputFour from detailInput,
      // actionButton from formButton and labelFive from noteText.
      id = R.id.nameText;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.inputTwo;
      AppCompatEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inputThree;
      AppCompatEditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      android.widget.CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.detailInput;
      AppCompatEditText inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // actionButton comes from formButton, while actionButton2 further down has an id of its own
      // name.
      id = R.id.formButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.inputFive;
      AppCompatEditText inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      id = R.id.actionButton2;
      MaterialButton actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.inputSix;
      AppCompatEditText inputSix = ViewBindings.findChildViewById(rootView, id);
      if (inputSix == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; topLayout and the first argument are the
      // same root.
      return new FormBinding((RelativeLayout) rootView, titleCheckBox, checkBox, inputOne, labelOne,
          topLayout, labelTwo, inputTwo, divider, inputThree, bottomLayout, labelThree, checkBox2,
          inputFour, labelFour, actionButton, labelFive, inputFive, actionButton2, divider2,
          inputSix, footerLayout);
    }
    // If, say, divider2 is missing, the first seventeen lookups pass and id is R.id.divider2 here.
    // The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder._se_v1("")
                .intern().concat(missingId));
  }
}
