/*
 * Wraps an already-inflated card layout whose root is a LinearLayout, resolving nine required
 * child views once in bind and exposing them as final fields so callers avoid repeated lookups.
 * bind is the only way to create an instance because the constructor is private, and it either
 * returns a fully populated binding or throws before any object exists. This binding has no
 * inflate method, so the caller must inflate the layout and pass its root in.
 */
package app.chat.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.chat.base.ui.components.AvatarView;

import res.ResourceIds;

public final class AvatarCardBinding implements ViewBinding {
   /**
    * Same object as mainLayout; it is held separately so getRoot can meet the ViewBinding
    * contract.
    */
   private final LinearLayout rootView;

   public final AvatarView avatarView;

   public final AppCompatImageView onlineImageView;

   public final LinearLayout content;

   public final FrameLayout containerLayout;

   public final FrameLayout cardLayout;

   public final TextView descText;

   public final TextView msgText;

   public final LinearLayout textLayout;

   public final TextView actionText;

   public final LinearLayout mainLayout;

   /**
    * Only stores references; bind has already checked every child argument for null, so no public
    * field is ever null.
    */
   private AvatarCardBinding(LinearLayout rootView, AvatarView avatarView, AppCompatImageView onlineImageView,
         LinearLayout content, FrameLayout containerLayout, FrameLayout cardLayout, TextView descText,
         TextView msgText, LinearLayout textLayout, TextView actionText, LinearLayout mainLayout) {
      this.rootView = rootView;
      this.avatarView = avatarView;
      this.onlineImageView = onlineImageView;
      this.content = content;
      this.containerLayout = containerLayout;
      this.cardLayout = cardLayout;
      this.descText = descText;
      this.msgText = msgText;
      this.textLayout = textLayout;
      this.actionText = actionText;
      this.mainLayout = mainLayout;
   }

   /**
    * Looks up each child in a fixed order, reassigning id before each lookup so that when a lookup
    * returns null, id still names the missing view. Example: if content is absent, avatarView and
    * onlineImageView are found, id stays at ResourceIds.content, the remaining six lookups never
    * run, and the exception message ends with that resource's name.
    */
   public static AvatarCardBinding bind(View view) {
      int id = ResourceIds.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(view, id);
      if (avatarView != null) {
         id = ResourceIds.onlineImageView;
         AppCompatImageView onlineImageView = ViewBindings.findChildViewById(view, id);
         if (onlineImageView != null) {
            id = ResourceIds.content;
            LinearLayout content = ViewBindings.findChildViewById(view, id);
            if (content != null) {
               id = ResourceIds.containerLayout;
               FrameLayout containerLayout = ViewBindings.findChildViewById(view, id);
               if (containerLayout != null) {
                  id = ResourceIds.cardLayout;
                  FrameLayout cardLayout = ViewBindings.findChildViewById(view, id);
                  if (cardLayout != null) {
                     id = ResourceIds.descText;
                     TextView descText = ViewBindings.findChildViewById(view, id);
                     if (descText != null) {
                        id = ResourceIds.msgText;
                        TextView msgText = ViewBindings.findChildViewById(view, id);
                        if (msgText != null) {
                           id = ResourceIds.textLayout;
                           LinearLayout textLayout = ViewBindings.findChildViewById(view, id);
                           if (textLayout != null) {
                              id = ResourceIds.actionText;
                              TextView actionText = ViewBindings.findChildViewById(view, id);
                              if (actionText != null) {
                                 // The root layout is also exposed as mainLayout.
                                 LinearLayout mainLayout = (LinearLayout) view;
                                 // The root is cast rather than looked up, so a root that is not a
                                 // LinearLayout throws ClassCastException even when every child
                                 // was found.
                                 return new AvatarCardBinding(mainLayout, avatarView, onlineImageView, content, containerLayout, cardLayout, descText, msgText, textLayout, actionText, mainLayout);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only after some lookup returned null; getResourceName turns the failing id into
      // its full resource name, which is appended to the text from StringDecoder._se_v1.
      throw new NullPointerException(StringDecoder._se_v1("")
            .intern().concat(view.getResources().getResourceName(id)));
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
