/*
 * Gives typed access to a layout with one button and a title and subtitle text. Callers reach it
 * through inflate, which builds the views, or through bind, which checks an existing tree. bind
 * looks up the three children in a fixed order and throws at the first one that is missing, so a
 * binding exists only when all three were found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import app.R;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  private ButtonPairBinding(LinearLayout rootView, MaterialButton actionButton, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ButtonPairBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; the view is added to parent afterwards, only when asked. A
   * null parent with attachToParent true fails at addView.
   */
  public static ButtonPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order: actionButton, then title, then subtitle. If the title is absent, id
   * still holds the title's id when the block exits, so that view is the one named in the error.
   */
  public static ButtonPairBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // titleText is resolved from the itemTitleText id.
      id = R.id.itemTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ButtonPairBinding((LinearLayout) rootView, actionButton, titleText, subtitleText);
    }
    // getResourceName gives the id in package:type/entry form, and that text ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder._se_v1("")
                .intern().concat(missingId));
  }
}
