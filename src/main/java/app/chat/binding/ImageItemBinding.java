/*
 * Binds the image_item layout, whose LinearLayout root holds one image view found under the
 * item_image id. The inflate methods inflate the layout and pass the root to bind, which throws
 * when that image is absent.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import apkmanager.stringen.v1.StringDecoder;

import res.LayoutIds;
import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding implements ViewBinding {
   @NonNull
   public final AppCompatImageView iconImage;

   @NonNull
   private final LinearLayout rootView;

   private ImageItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconImage) {
     this.rootView = rootView;
     this.iconImage = iconImage;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false so the returned view is the layout root, not the parent; addView
     // attaches it only when asked.
     View root = inflater.inflate(LayoutIds.image_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ImageItemBinding bind(@NonNull View rootView) {
     // With a single child to find, no labeled block is needed, and the iconImage field is filled
     // from the item_image id.
     int id = ResourceIds.item_image;
     AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
     if (iconImage == null) {
       String missingId = rootView.getResources().getResourceName(id);
       // The message is StringDecoder.decode's result followed by the full resource name, ending
       // in :id/item_image.
       throw new NullPointerException(StringDecoder.decode("").intern().concat(missingId));
     }

     // Throws ClassCastException if the root passed in is not a LinearLayout.
     return new ImageItemBinding((LinearLayout) rootView, iconImage);
   }
}
