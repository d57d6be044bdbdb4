/*
 * Binds the edit_form layout by wrapping its LinearLayout root and eight required children: two
 * AppCompatEditText inputs, two MaterialButtons, two plain Views, a title TextView and an inner
 * LinearLayout. inflate builds the view tree and hands its root to bind, and bind can also wrap a
 * tree that was inflated elsewhere. An instance exists only when every child was found, so callers
 * can use any field without null checks.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.material.button.MaterialButton;

import res.LayoutIds;
import res.ResourceIds;

public final class EditFormBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final AppCompatEditText contentInput;

   public final TextView titleText;

   public final MaterialButton doneButton;

   /**
    * Held as a plain View, like dividerView, so only base View operations are available on it
    * without a cast.
    */
   public final View lineView;

   public final AppCompatEditText valueInput;

   public final MaterialButton cancelButton;

   public final View dividerView;

   public final LinearLayout inputLayout;

   private EditFormBinding(LinearLayout rootView, AppCompatEditText contentInput, TextView titleText,
         MaterialButton doneButton, View lineView, AppCompatEditText valueInput, MaterialButton cancelButton,
         View dividerView, LinearLayout inputLayout) {
      this.rootView = rootView;
      this.contentInput = contentInput;
      this.titleText = titleText;
      this.doneButton = doneButton;
      this.lineView = lineView;
      this.valueInput = valueInput;
      this.cancelButton = cancelButton;
      this.dividerView = dividerView;
      this.inputLayout = inputLayout;
   }

   /**
    * Checks the children in the order contentInput, titleText, doneButton, lineView, valueInput,
    * cancelButton, dividerView, inputLayout, and stops at the first one that is absent. Because id
    * is updated before each search, a missing dividerView leaves id at ResourceIds.dividerView and
    * skips the inputLayout search.
    */
   public static EditFormBinding bind(View view) {
      int id = ResourceIds.contentInput;
      AppCompatEditText contentInput = ViewBindings.findChildViewById(view, id);
      if (contentInput != null) {
         id = ResourceIds.titleText;
         TextView titleText = ViewBindings.findChildViewById(view, id);
         if (titleText != null) {
            id = ResourceIds.doneButton;
            MaterialButton doneButton = ViewBindings.findChildViewById(view, id);
            if (doneButton != null) {
               id = ResourceIds.lineView;
               View lineView = ViewBindings.findChildViewById(view, id);
               if (lineView != null) {
                  id = ResourceIds.valueInput;
                  AppCompatEditText valueInput = ViewBindings.findChildViewById(view, id);
                  if (valueInput != null) {
                     id = ResourceIds.cancelButton;
                     MaterialButton cancelButton = ViewBindings.findChildViewById(view, id);
                     if (cancelButton != null) {
                        id = ResourceIds.dividerView;
                        View dividerView = ViewBindings.findChildViewById(view, id);
                        if (dividerView != null) {
                           id = ResourceIds.inputLayout;
                           LinearLayout inputLayout = ViewBindings.findChildViewById(view, id);
                           if (inputLayout != null) {
                              // The root is cast, not searched for, so a root that is not a
                              // LinearLayout throws ClassCastException after all eight children
                              // succeed.
                              return new EditFormBinding((LinearLayout) view, contentInput, titleText, doneButton, lineView, valueInput, cancelButton, dividerView, inputLayout);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // The message ends with the full resource name that getResourceName returns for the child
      // that failed.
      throw new NullPointerException(StringDecoder._se_v1("")
            .intern().concat(view.getResources().getResourceName(id)));
   }

   /**
    * Parentless inflation: the root is left detached and gets no layout params from a container.
    */
   public static EditFormBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The parent only supplies layout params during inflation; addView runs only when
    * attachToParent is true, and in that case parent must be non-null.
    */
   public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutIds.edit_form, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Returns the same LinearLayout that was given to bind; no view is created or copied here.
    */
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
