/*
 * Binds a dialog layout with a title, an edit text and positive and negative buttons to final
 * fields. inflate builds the view tree and passes it to bind. bind resolves the four children by
 * id in a fixed order and throws at the first one it cannot find, so callers never get a binding
 * with a null view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import app.R;

import com.google.android.material.button.MaterialButton;

public final class DialogInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Both buttons are MaterialButtons, each found by its own id, so swapping them in the layout
   * swaps the fields.
   */
  public final MaterialButton positiveButton;

  public final TextView titleText;

  public final MaterialButton negativeButton;

  public final AppCompatEditText inputEditText;

  private DialogInputBinding(LinearLayout rootView, MaterialButton positiveButton,
      TextView titleText, MaterialButton negativeButton, AppCompatEditText inputEditText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.negativeButton = negativeButton;
    this.inputEditText = inputEditText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no container, so it is not attached and gets default layout params.
   */
  public static DialogInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told never to attach; the view is added to parent only when asked, and a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // titleText is resolved from the dialogTitleText id.
      id = R.id.dialogTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new DialogInputBinding((LinearLayout) rootView, positiveButton, titleText,
          negativeButton, inputEditText);
    }
    // id is the last one tried, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder._se_v1("")
                .intern().concat(missingId));
  }
}
