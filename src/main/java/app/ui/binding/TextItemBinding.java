/*
 * Ties an inflated text-item layout to its TextView child: inflate builds the view tree, and bind
 * looks up the child by id and wraps both, failing with a NullPointerException naming the missing
 * id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import apkmanager.stringen.v1.StringDecoder;

import resources.BindingIds;
import resources.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textView;

  private TextItemBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflated root itself is returned and parent only supplies
    // layout params; a true attachToParent then adds it explicitly, which requires a non-null
    // parent.
    View root = inflater.inflate(LayoutResources.textItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextItemBinding bind(View rootView) {
    int id;
    // A missing child breaks out to the throw below; a non-LinearLayout root fails the cast.
    missingId: {
      id = BindingIds.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new TextItemBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder._se_v1("")
        .intern().concat(missingId));
  }
}
