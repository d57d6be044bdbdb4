/*
 * Binds the message_item2 layout into a LinearLayout root with a label text, a content area, an
 * image, a left and a right container and a count text. inflate passes the inflated root to bind,
 * which looks up the six children by id in order and throws at the first one missing. A binding is
 * therefore only returned when every view was found.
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

import res.LayoutIds;
import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageItem2Binding implements ViewBinding {
   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final TextView countText;

   @NonNull
   public final AppCompatImageView imageView;

   @NonNull
   public final LinearLayout leftLayout;

   @NonNull
   public final TextView labelText;

   @NonNull
   public final LinearLayout rightLayout;

   @NonNull
   private final LinearLayout rootView;

   /**
    * Only bind calls this, after every lookup succeeded, so none of the fields can be null.
    */
   private MessageItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
       @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView imageView,
       @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
       @NonNull TextView countText) {
     this.rootView = rootView;
     this.labelText = labelText;
     this.contentLayout = contentLayout;
     this.imageView = imageView;
     this.leftLayout = leftLayout;
     this.rightLayout = rightLayout;
     this.countText = countText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static MessageItem2Binding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static MessageItem2Binding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so the returned view is the layout root; the parent only supplies
     // layout params until addView attaches it.
     View root = inflater.inflate(LayoutIds.message_item2, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static MessageItem2Binding bind(@NonNull View rootView) {
     int id;
     // Each step sets id before its lookup, so a break leaves the first missing view's id for the
     // shared throw below.
     missingId: {
       // labelText is read from the info_text id, which ContactDetailBinding reads into
       // subtitleText.
       id = ResourceIds.info_text;
       TextView labelText = ViewBindings.findChildViewById(rootView, id);
       if (labelText == null) {
         break missingId;
       }

       id = ResourceIds.message_content_layout;
       LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
       if (contentLayout == null) {
         break missingId;
       }

       // imageView is filled from the news_image id.
       id = ResourceIds.news_image;
       AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
       if (imageView == null) {
         break missingId;
       }

       id = ResourceIds.message_left_layout;
       LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
       if (leftLayout == null) {
         break missingId;
       }

       // rightLayout is read from the bottom_layout id, the same id ChatListBinding uses for
       // bottomLayout; lookups stay within rootView.
       id = ResourceIds.bottom_layout;
       LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
       if (rightLayout == null) {
         break missingId;
       }

       id = ResourceIds.count_text;
       TextView countText = ViewBindings.findChildViewById(rootView, id);
       if (countText == null) {
         break missingId;
       }

       // The cast throws ClassCastException if the root is not a LinearLayout.
       return new MessageItem2Binding((LinearLayout) rootView, labelText, contentLayout, imageView,
           leftLayout, rightLayout, countText);
     }
     String missingId = rootView.getResources().getResourceName(id);
     // Reached only via a break; the message ends with the full resource name, for example
     // :id/count_text.
     throw new NullPointerException(StringDecoder.decode("").intern().concat(missingId));
   }
}
