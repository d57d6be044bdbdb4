/*
 * Gives typed, final references to the LinearLayout root of the contact_item layout and five views
 * inside it. inflate builds the view tree from LayoutIds.contact_item and hands it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up each child by id in a fixed
 * order and either returns a binding with every field set or throws.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.chat.base.ui.components.AvatarView;

import res.LayoutIds;
import res.ResourceIds;

public final class ContactItemBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TextView labelText;

   public final TextView nameText;

   public final AvatarView avatarView;

   public final TextView noteText;

   public final LinearLayout actionView;

   private ContactItemBinding(LinearLayout rootView, TextView labelText, TextView nameText, AvatarView avatarView,
         TextView noteText, LinearLayout actionView) {
      this.rootView = rootView;
      this.labelText = labelText;
      this.nameText = nameText;
      this.avatarView = avatarView;
      this.noteText = noteText;
      this.actionView = actionView;
   }

   public static ContactItemBinding bind(View view) {
      // id is reassigned before each lookup, so when a lookup returns null it still holds the id
      // that failed and the message below can name it.
      int id = ResourceIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(view, id);
      if (labelText != null) {
         id = ResourceIds.nameText;
         TextView nameText = ViewBindings.findChildViewById(view, id);
         if (nameText != null) {
            id = ResourceIds.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(view, id);
            if (avatarView != null) {
               id = ResourceIds.noteText;
               TextView noteText = ViewBindings.findChildViewById(view, id);
               if (noteText != null) {
                  id = ResourceIds.actionView;
                  LinearLayout actionView = ViewBindings.findChildViewById(view, id);
                  if (actionView != null) {
                     // Reached only when all five lookups succeed; the cast still throws
                     // ClassCastException if the view passed in is not a LinearLayout.
                     return new ContactItemBinding((LinearLayout) view, labelText, nameText, avatarView, noteText, actionView);
                  }
               }
            }
         }
      }
      throw new NullPointerException(StringDecoder._se_v1("")
            .intern().concat(view.getResources().getResourceName(id)));
   }

   public static ContactItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach false lets the inflater use parent for layout params without
      // adding the view; parent must be non-null when attachToParent is true, or addView throws.
      View root = inflater.inflate(LayoutIds.contact_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
