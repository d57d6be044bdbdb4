/*
 * Wraps the inflated avatar edit layout and holds typed references to its avatar view, image, name
 * input and one button, so callers skip repeated lookups. Both inflate overloads build the view
 * tree and hand it to bind. bind resolves each child by id and throws as soon as one is absent.
 * The fields are final, so a binding always points at the views found when it was created.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import app.R;

import com.chat.base.ui.components.AvatarView;
import com.google.android.material.button.MaterialButton;

public final class AvatarEditBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AvatarView avatarView;

  public final AppCompatImageView avatarImage;

  public final AppCompatEditText nameInput;

  public final MaterialButton actionButton;

  private AvatarEditBinding(LinearLayout rootView, AvatarView avatarView,
      AppCompatImageView avatarImage, AppCompatEditText nameInput, MaterialButton actionButton) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.avatarImage = avatarImage;
    this.nameInput = nameInput;
    this.actionButton = actionButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is left
   * detached.
   */
  public static AvatarEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AvatarEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told never to attach, and the view is added here instead, so the returned
    // root is always the layout's own root. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.avatar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvatarEditBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, leaving id set to the id
    // that could not be found.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameInput;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // The actionButton field is filled from the negativeButton id.
      id = R.id.negativeButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new AvatarEditBinding((LinearLayout) rootView, avatarView, avatarImage, nameInput,
          actionButton);
    }
    // Turns the numeric id into its resource name, so the exception message ends with the name of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder._se_v1("")
                .intern().concat(missingId));
  }
}
