/*
 * Binds the profile_header layout into a LinearLayout root holding a title text, an avatar, a
 * content area with a subtitle, an icon image, left and right containers and a status text. Both
 * inflate methods end in bind, which looks up the eight children by id in a fixed order. It throws
 * at the first one it cannot find, so a returned binding has every view present.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import apkmanager.stringen.v1.StringDecoder;

import com.chat.base.ui.components.AvatarView;

import res.LayoutIds;
import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding implements ViewBinding {
   @NonNull
   public final AvatarView avatar;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final AppCompatImageView iconImage;

   @NonNull
   public final LinearLayout leftLayout;

   @NonNull
   public final LinearLayout rightLayout;

   @NonNull
   public final TextView statusText;

   /**
    * Private and exposed through getRoot; it is the cast root handed to bind.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView titleText;

   /**
    * Called only from bind after all eight lookups succeeded; the parameter order follows bind's
    * lookup order, not the field order.
    */
   private ProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
       @NonNull AvatarView avatar, @NonNull LinearLayout contentLayout,
       @NonNull TextView subtitleText, @NonNull AppCompatImageView iconImage,
       @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
       @NonNull TextView statusText) {
     this.rootView = rootView;
     this.titleText = titleText;
     this.avatar = avatar;
     this.contentLayout = contentLayout;
     this.subtitleText = subtitleText;
     this.iconImage = iconImage;
     this.leftLayout = leftLayout;
     this.rightLayout = rightLayout;
     this.statusText = statusText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so the inflater returns the layout root itself; the parent
     // contributes only layout params before the optional addView.
     View root = inflater.inflate(LayoutIds.profile_header, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ProfileHeaderBinding bind(@NonNull View rootView) {
     int id;
     // id is set before each lookup, so when a break leaves this labeled block, id holds the first
     // missing view's id.
     missingId: {
       id = ResourceIds.title_text;
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       // The avatar id is also used by ContactDetailBinding; findChildViewById searches only below
       // rootView, so each layout resolves its own view.
       id = ResourceIds.avatar;
       AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
       if (avatar == null) {
         break missingId;
       }

       // contentLayout comes from profile_content_layout; field names do not match their ids here.
       id = ResourceIds.profile_content_layout;
       LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
       if (contentLayout == null) {
         break missingId;
       }

       id = ResourceIds.subtitle_text;
       TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
       if (subtitleText == null) {
         break missingId;
       }

       id = ResourceIds.icon_image;
       AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
       if (iconImage == null) {
         break missingId;
       }

       // A view found under an id but of another class fails the assignment with
       // ClassCastException, not the NullPointerException below.
       id = ResourceIds.left_layout;
       LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
       if (leftLayout == null) {
         break missingId;
       }

       id = ResourceIds.right_layout;
       LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
       if (rightLayout == null) {
         break missingId;
       }

       id = ResourceIds.status_text;
       TextView statusText = ViewBindings.findChildViewById(rootView, id);
       if (statusText == null) {
         break missingId;
       }

       // The cast throws ClassCastException if the root passed in is not a LinearLayout.
       return new ProfileHeaderBinding((LinearLayout) rootView, titleText, avatar, contentLayout,
           subtitleText, iconImage, leftLayout, rightLayout, statusText);
     }
     String missingId = rootView.getResources().getResourceName(id);
     // The message is StringDecoder.decode's output followed by the full resource name, for
     // example ending in :id/status_text.
     throw new NullPointerException(StringDecoder.decode("").intern().concat(missingId));
   }
}
