/*
 * Binds the contact_detail layout: an avatar, a header with name text and badge image, an info row
 * with its text, an action row, a content area holding a SmartRefreshLayout, and a footer with
 * text. The inflate methods inflate the layout and pass the root to bind, which resolves each
 * child by id in a fixed order. The first child that bind cannot find ends the lookup with a
 * NullPointerException that names the view's resource, so a returned binding always has all
 * thirteen views filled.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.LayoutIds;
import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactDetailBinding implements ViewBinding {
   @NonNull
   public final LinearLayout actionLayout;

   @NonNull
   public final TextView actionText;

   @NonNull
   public final AvatarView avatar;

   @NonNull
   public final AppCompatImageView badgeImage;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final LinearLayout footerLayout;

   @NonNull
   public final TextView footerText;

   @NonNull
   public final LinearLayout headerLayout;

   @NonNull
   public final LinearLayout infoLayout;

   @NonNull
   public final TextView nameText;

   @NonNull
   public final SmartRefreshLayout refreshLayout;

   /**
    * Private and reached through getRoot; bind stores the root it receives here after casting it
    * to LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView subtitleText;

   /**
    * Called only from bind once all twelve child lookups succeeded; the argument order differs
    * from the field declaration order, so the parameters have to be matched by name.
    */
   private ContactDetailBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
       @NonNull LinearLayout headerLayout, @NonNull TextView nameText,
       @NonNull AppCompatImageView badgeImage, @NonNull LinearLayout infoLayout,
       @NonNull TextView subtitleText, @NonNull LinearLayout actionLayout,
       @NonNull TextView actionText, @NonNull LinearLayout contentLayout,
       @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout footerLayout,
       @NonNull TextView footerText) {
     this.rootView = rootView;
     this.avatar = avatar;
     this.headerLayout = headerLayout;
     this.nameText = nameText;
     this.badgeImage = badgeImage;
     this.infoLayout = infoLayout;
     this.subtitleText = subtitleText;
     this.actionLayout = actionLayout;
     this.actionText = actionText;
     this.contentLayout = contentLayout;
     this.refreshLayout = refreshLayout;
     this.footerLayout = footerLayout;
     this.footerText = footerText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so the call returns the layout's own root; the parent, when given,
     // only supplies layout params, and attaching is left to addView.
     View root = inflater.inflate(LayoutIds.contact_detail, parent, false);
     if (attachToParent) {
       // When attachToParent is true the parent must be non-null, since addView is called on it
       // directly.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ContactDetailBinding bind(@NonNull View rootView) {
     int id;
     // id is set before each lookup, so breaking out of this labeled block leaves the id of the
     // first missing view for the single throw at the end.
     missingId: {
       id = ResourceIds.avatar;
       // If a view under an id has another class, the implicit cast on assignment throws
       // ClassCastException rather than the NullPointerException below.
       AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
       if (avatar == null) {
         break missingId;
       }

       id = ResourceIds.header_layout;
       LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
       if (headerLayout == null) {
         break missingId;
       }

       id = ResourceIds.name_text;
       TextView nameText = ViewBindings.findChildViewById(rootView, id);
       if (nameText == null) {
         break missingId;
       }

       id = ResourceIds.badge_image;
       AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
       if (badgeImage == null) {
         break missingId;
       }

       id = ResourceIds.info_layout;
       LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
       if (infoLayout == null) {
         break missingId;
       }

       id = ResourceIds.info_text;
       // subtitleText is read from the info_text id, and MessageItem2Binding reads the same id
       // into its labelText; the lookup searches only within rootView, so the shared id does not
       // clash between layouts.
       TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
       if (subtitleText == null) {
         break missingId;
       }

       id = ResourceIds.action_layout;
       LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
       if (actionLayout == null) {
         break missingId;
       }

       id = ResourceIds.action_text;
       TextView actionText = ViewBindings.findChildViewById(rootView, id);
       if (actionText == null) {
         break missingId;
       }

       id = ResourceIds.content_layout;
       LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
       if (contentLayout == null) {
         break missingId;
       }

       id = ResourceIds.refresh_layout;
       // refresh_layout must be a SmartRefreshLayout, or the assignment fails with
       // ClassCastException.
       SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
       if (refreshLayout == null) {
         break missingId;
       }

       id = ResourceIds.footer_layout;
       LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
       if (footerLayout == null) {
         break missingId;
       }

       id = ResourceIds.footer_text;
       TextView footerText = ViewBindings.findChildViewById(rootView, id);
       if (footerText == null) {
         break missingId;
       }

       // Casting the root throws ClassCastException if the view passed to bind is not a
       // LinearLayout.
       return new ContactDetailBinding((LinearLayout) rootView, avatar, headerLayout, nameText,
           badgeImage, infoLayout, subtitleText, actionLayout, actionText, contentLayout,
           refreshLayout, footerLayout, footerText);
     }
     // Reached only after a break, with id naming the first child that was not found.
     String missingId = rootView.getResources().getResourceName(id);
     // The message is the decoded text followed by the full resource name, for example ending in
     // :id/refresh_layout when that view is missing.
     throw new NullPointerException(StringDecoder.decode("").intern().concat(missingId));
   }
}
