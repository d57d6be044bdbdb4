/*
 * Binds the views of the chat_list layout into one object holding a title text, nested
 * LinearLayouts, three RecyclerViews (message, news and more lists), an input field, a send image
 * and an empty-state text. Both inflate methods end in bind, and bind can also take a root that
 * was inflated elsewhere. bind looks up each child by id in a fixed order and throws at the first
 * absent one, so an instance exists only when every view was found.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import apkmanager.stringen.v1.StringDecoder;

import res.LayoutIds;
import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatListBinding implements ViewBinding {
   @NonNull
   public final LinearLayout barLayout;

   @NonNull
   public final LinearLayout bottomLayout;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final LinearLayout footerLayout;

   @NonNull
   public final RecyclerView messageList;

   @NonNull
   public final RecyclerView moreList;

   @NonNull
   public final TextView emptyText;

   @NonNull
   public final AppCompatEditText inputEdit;

   @NonNull
   public final LinearLayout moreLayout;

   @NonNull
   public final RecyclerView newsList;

   @NonNull
   public final AppCompatImageView sendImage;

   /**
    * Private and handed out through getRoot; it is the same view passed to bind, cast to
    * LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final LinearLayout topLayout;

   @NonNull
   public final TextView titleText;

   /**
    * Only bind calls this, and only after every lookup returned a view, which is what makes the
    * NonNull field annotations hold.
    */
   private ChatListBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
       @NonNull LinearLayout topLayout, @NonNull LinearLayout barLayout,
       @NonNull RecyclerView messageList, @NonNull LinearLayout contentLayout,
       @NonNull RecyclerView newsList, @NonNull LinearLayout footerLayout,
       @NonNull AppCompatEditText inputEdit, @NonNull AppCompatImageView sendImage,
       @NonNull TextView emptyText, @NonNull LinearLayout bottomLayout,
       @NonNull LinearLayout moreLayout, @NonNull RecyclerView moreList) {
     this.rootView = rootView;
     this.titleText = titleText;
     this.topLayout = topLayout;
     this.barLayout = barLayout;
     this.messageList = messageList;
     this.contentLayout = contentLayout;
     this.newsList = newsList;
     this.footerLayout = footerLayout;
     this.inputEdit = inputEdit;
     this.sendImage = sendImage;
     this.emptyText = emptyText;
     this.bottomLayout = bottomLayout;
     this.moreLayout = moreLayout;
     this.moreList = moreList;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ChatListBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent the root's own layout_ attributes get no container to build params from, and
     // the view stays detached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ChatListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so that the inflater returns the layout's root rather than the
     // parent; the parent only supplies layout params, and attaching is done by addView below.
     View root = inflater.inflate(LayoutIds.chat_list, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ChatListBinding bind(@NonNull View rootView) {
     int id;
     // Each step stores its id before the lookup, so a break out of this labeled block leaves id
     // holding the first missing view's id, and every failure shares the one throw below.
     missingId: {
       id = ResourceIds.chat_title_text;
       // findChildViewById searches the descendants of rootView and yields null when none carries
       // the id; since lookups run top to bottom, only the first absent view in this order is
       // reported.
       TextView titleText = ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = ResourceIds.top_layout;
       LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
       if (topLayout == null) {
         break missingId;
       }

       id = ResourceIds.bar_layout;
       LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
       if (barLayout == null) {
         break missingId;
       }

       id = ResourceIds.message_list;
       RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
       if (messageList == null) {
         break missingId;
       }

       // Field and id names differ here: contentLayout comes from chat_content_layout,
       // footerLayout from chat_footer_layout and titleText from chat_title_text, so renaming a
       // field does not change its lookup.
       id = ResourceIds.chat_content_layout;
       LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
       if (contentLayout == null) {
         break missingId;
       }

       id = ResourceIds.news_list;
       RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
       if (newsList == null) {
         break missingId;
       }

       id = ResourceIds.chat_footer_layout;
       LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
       if (footerLayout == null) {
         break missingId;
       }

       id = ResourceIds.input_edit;
       AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
       if (inputEdit == null) {
         break missingId;
       }

       id = ResourceIds.send_image;
       AppCompatImageView sendImage = ViewBindings.findChildViewById(rootView, id);
       if (sendImage == null) {
         break missingId;
       }

       id = ResourceIds.empty_text;
       TextView emptyText = ViewBindings.findChildViewById(rootView, id);
       if (emptyText == null) {
         break missingId;
       }

       id = ResourceIds.bottom_layout;
       LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
       if (bottomLayout == null) {
         break missingId;
       }

       id = ResourceIds.more_layout;
       LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
       if (moreLayout == null) {
         break missingId;
       }

       id = ResourceIds.more_list;
       RecyclerView moreList = ViewBindings.findChildViewById(rootView, id);
       if (moreList == null) {
         break missingId;
       }

       // The root is cast, so bind throws ClassCastException when the given root is not a
       // LinearLayout, even if every child was found.
       return new ChatListBinding((LinearLayout) rootView, titleText, topLayout, barLayout,
           messageList, contentLayout, newsList, footerLayout, inputEdit, sendImage, emptyText,
           bottomLayout, moreLayout, moreList);
     }
     // Reached only through a break; getResourceName turns the numeric id into its full
     // package:type/entry name.
     String missingId = rootView.getResources().getResourceName(id);
     // The message is the result of StringDecoder.decode followed by that name, so a layout
     // without the news list gives a message ending in :id/news_list.
     throw new NullPointerException(StringDecoder.decode("").intern().concat(missingId));
   }
}
