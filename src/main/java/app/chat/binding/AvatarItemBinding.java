/*
 * Binds the avatar_item layout, a LinearLayout root with five required children, either by
 * inflating it or by wrapping a view tree the caller already has. Both inflate overloads end in
 * bind, which resolves each child once and either returns a complete binding or throws at the
 * first missing child.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.chat.base.ui.components.AvatarView;

import res.LayoutIds;
import res.ResourceIds;

public final class AvatarItemBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final AvatarView avatarView;

   public final TextView noteText;

   public final TextView statusText;

   public final AppCompatImageView arrowView;

   public final LinearLayout itemLayout;

   private AvatarItemBinding(LinearLayout rootView, AvatarView avatarView, TextView noteText, TextView statusText,
         AppCompatImageView arrowView, LinearLayout itemLayout) {
      this.rootView = rootView;
      this.avatarView = avatarView;
      this.noteText = noteText;
      this.statusText = statusText;
      this.arrowView = arrowView;
      this.itemLayout = itemLayout;
   }

   /**
    * Lookups run in field order and stop at the first null; id always holds the id that was just
    * searched, so the thrown message names exactly that child. For example, if arrowView is
    * missing, itemLayout is never searched.
    */
   public static AvatarItemBinding bind(View view) {
      int id = ResourceIds.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(view, id);
      if (avatarView != null) {
         id = ResourceIds.noteText;
         TextView noteText = ViewBindings.findChildViewById(view, id);
         if (noteText != null) {
            id = ResourceIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText != null) {
               id = ResourceIds.arrowView;
               AppCompatImageView arrowView = ViewBindings.findChildViewById(view, id);
               if (arrowView != null) {
                  id = ResourceIds.itemLayout;
                  LinearLayout itemLayout = ViewBindings.findChildViewById(view, id);
                  if (itemLayout != null) {
                     // Casting the root throws ClassCastException when the passed view is not a
                     // LinearLayout.
                     return new AvatarItemBinding((LinearLayout) view, avatarView, noteText, statusText, arrowView, itemLayout);
                  }
               }
            }
         }
      }
      throw new NullPointerException(StringDecoder._se_v1("")
            .intern().concat(view.getResources().getResourceName(id)));
   }

   /**
    * Inflates without a parent, so the root gets no layout params from a container and is attached
    * nowhere.
    */
   public static AvatarItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflating with attachToRoot false lets parent supply layout params while leaving attachment
    * to the flag. When attachToParent is true, parent must be non-null or addView throws
    * NullPointerException.
    */
   public static AvatarItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutIds.avatar_item, parent, false);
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
