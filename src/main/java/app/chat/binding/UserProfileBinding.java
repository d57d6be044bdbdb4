/*
 * Binds the user_profile layout, a LinearLayout root holding 28 required children: an AvatarView,
 * a SmartRefreshLayout, two MaterialButtons and an AppCompatImageView, plus many TextViews and
 * LinearLayouts. inflate produces the view tree and passes its root to bind. bind resolves every
 * child in one fixed sequence and either builds the binding with all of them or throws at the
 * first one that is missing. The fields are final and set only in the private constructor, so the
 * bound views never change after binding.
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
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.LayoutIds;
import res.ResourceIds;

public final class UserProfileBinding implements ViewBinding {
   /**
    * The root view; it is returned by getRoot and is not otherwise exposed as a public field.
    */
   private final LinearLayout rootView;

   public final TextView labelText;

   public final TextView nameText;

   public final MaterialButton actionButton;

   public final AvatarView avatarView;

   public final TextView captionText;

   public final TextView detailText;

   public final LinearLayout headerLayout;

   public final LinearLayout contentLayout;

   public final LinearLayout bottomLayout;

   public final LinearLayout groupLayout;

   public final TextView groupText;

   public final LinearLayout extraLayout;

   public final TextView extraText;

   public final LinearLayout moreLayout;

   public final LinearLayout optionLayout;

   public final TextView optionText;

   public final LinearLayout infoLayout;

   public final TextView infoText;

   public final TextView noteText;

   public final LinearLayout valueLayout;

   public final TextView valueText;

   public final LinearLayout containerLayout;

   public final LinearLayout menuLayout;

   /**
    * Typed as the SmartRefreshLayout widget, so callers can configure pull-to-refresh on it
    * without casting.
    */
   public final SmartRefreshLayout refreshLayout;

   public final LinearLayout sectionLayout;

   /**
    * Also a MaterialButton, like actionButton; the two are separate fields bound to different ids.
    */
   public final MaterialButton actionView;

   public final AppCompatImageView iconView;

   public final TextView tipText;

   /**
    * Takes the root first and then the 28 children in the same order bind finds them. All
    * arguments are positional and many share a type, so swapping two same-typed arguments here or
    * in the call would still compile but would bind the wrong views.
    */
   private UserProfileBinding(LinearLayout rootView, TextView labelText, TextView nameText,
         MaterialButton actionButton, AvatarView avatarView, TextView captionText, TextView detailText,
         LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout bottomLayout, LinearLayout groupLayout,
         TextView groupText, LinearLayout extraLayout, TextView extraText, LinearLayout moreLayout,
         LinearLayout optionLayout, TextView optionText, LinearLayout infoLayout, TextView infoText,
         TextView noteText, LinearLayout valueLayout, TextView valueText, LinearLayout containerLayout,
         LinearLayout menuLayout, SmartRefreshLayout refreshLayout, LinearLayout sectionLayout,
         MaterialButton actionView, AppCompatImageView iconView, TextView tipText) {
      // Plain assignments with no checks; bind has already verified that each argument is
      // non-null.
      this.rootView = rootView;
      this.labelText = labelText;
      this.nameText = nameText;
      this.actionButton = actionButton;
      this.avatarView = avatarView;
      this.captionText = captionText;
      this.detailText = detailText;
      this.headerLayout = headerLayout;
      this.contentLayout = contentLayout;
      this.bottomLayout = bottomLayout;
      this.groupLayout = groupLayout;
      this.groupText = groupText;
      this.extraLayout = extraLayout;
      this.extraText = extraText;
      this.moreLayout = moreLayout;
      this.optionLayout = optionLayout;
      this.optionText = optionText;
      this.infoLayout = infoLayout;
      this.infoText = infoText;
      this.noteText = noteText;
      this.valueLayout = valueLayout;
      this.valueText = valueText;
      this.containerLayout = containerLayout;
      this.menuLayout = menuLayout;
      this.refreshLayout = refreshLayout;
      this.sectionLayout = sectionLayout;
      this.actionView = actionView;
      this.iconView = iconView;
      this.tipText = tipText;
   }

   /**
    * Each step reassigns id before searching, so after any failure id names the child that was
    * absent. The search stops there. For example, if headerLayout, the seventh lookup, is missing,
    * the first six were found, the remaining 21 are never tried, and the exception message ends
    * with headerLayout's resource name.
    */
   public static UserProfileBinding bind(View view) {
      int id = ResourceIds.labelText;
      // findChildViewById returns null rather than throwing when no view under the root has the
      // id, and that null result drives the nested checks below.
      TextView labelText = ViewBindings.findChildViewById(view, id);
      if (labelText != null) {
         id = ResourceIds.nameText;
         TextView nameText = ViewBindings.findChildViewById(view, id);
         if (nameText != null) {
            id = ResourceIds.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
               id = ResourceIds.avatarView;
               // The generic lookup casts to the declared type, so a view with this id that is not
               // an AvatarView fails with ClassCastException instead of taking the
               // NullPointerException path.
               AvatarView avatarView = ViewBindings.findChildViewById(view, id);
               if (avatarView != null) {
                  id = ResourceIds.captionText;
                  TextView captionText = ViewBindings.findChildViewById(view, id);
                  if (captionText != null) {
                     id = ResourceIds.detailText;
                     TextView detailText = ViewBindings.findChildViewById(view, id);
                     if (detailText != null) {
                        id = ResourceIds.headerLayout;
                        LinearLayout headerLayout = ViewBindings.findChildViewById(view, id);
                        if (headerLayout != null) {
                           id = ResourceIds.contentLayout;
                           LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
                           if (contentLayout != null) {
                              id = ResourceIds.bottomLayout;
                              LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                              if (bottomLayout != null) {
                                 id = ResourceIds.groupLayout;
                                 LinearLayout groupLayout = ViewBindings.findChildViewById(view, id);
                                 if (groupLayout != null) {
                                    id = ResourceIds.groupText;
                                    TextView groupText = ViewBindings.findChildViewById(view, id);
                                    if (groupText != null) {
                                       id = ResourceIds.extraLayout;
                                       LinearLayout extraLayout = ViewBindings.findChildViewById(view, id);
                                       if (extraLayout != null) {
                                          id = ResourceIds.extraText;
                                          TextView extraText = ViewBindings.findChildViewById(view, id);
                                          if (extraText != null) {
                                             id = ResourceIds.moreLayout;
                                             LinearLayout moreLayout = ViewBindings.findChildViewById(view, id);
                                             if (moreLayout != null) {
                                                id = ResourceIds.optionLayout;
                                                LinearLayout optionLayout = ViewBindings.findChildViewById(view, id);
                                                if (optionLayout != null) {
                                                   id = ResourceIds.optionText;
                                                   TextView optionText = ViewBindings.findChildViewById(view, id);
                                                   if (optionText != null) {
                                                      id = ResourceIds.infoLayout;
                                                      LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
                                                      if (infoLayout != null) {
                                                         id = ResourceIds.infoText;
                                                         TextView infoText = ViewBindings.findChildViewById(view, id);
                                                         if (infoText != null) {
                                                            id = ResourceIds.noteText;
                                                            TextView noteText = ViewBindings.findChildViewById(view, id);
                                                            if (noteText != null) {
                                                               id = ResourceIds.valueLayout;
                                                               LinearLayout valueLayout = ViewBindings.findChildViewById(view, id);
                                                               if (valueLayout != null) {
                                                                  id = ResourceIds.valueText;
                                                                  TextView valueText = ViewBindings.findChildViewById(view, id);
                                                                  if (valueText != null) {
                                                                     // The 22nd check. Nothing is stored in a field until
                                                                     // the constructor runs, so a failure here or later
                                                                     // discards every view found so far, and no partial
                                                                     // binding ever exists.
                                                                     id = ResourceIds.containerLayout;
                                                                     LinearLayout containerLayout = ViewBindings.findChildViewById(view, id);
                                                                     if (containerLayout != null) {
                                                                        id = ResourceIds.menuLayout;
                                                                        LinearLayout menuLayout = ViewBindings.findChildViewById(view, id);
                                                                        if (menuLayout != null) {
                                                                           id = ResourceIds.refreshLayout;
                                                                           // The 24th check. The third-party widget is resolved
                                                                           // and cast like any other child, so a view with this
                                                                           // id of a different type fails at this assignment.
                                                                           SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                                                                           if (refreshLayout != null) {
                                                                              id = ResourceIds.sectionLayout;
                                                                              LinearLayout sectionLayout = ViewBindings.findChildViewById(view, id);
                                                                              if (sectionLayout != null) {
                                                                                 id = ResourceIds.actionView;
                                                                                 MaterialButton actionView = ViewBindings.findChildViewById(view, id);
                                                                                 if (actionView != null) {
                                                                                    id = ResourceIds.iconView;
                                                                                    AppCompatImageView iconView = ViewBindings.findChildViewById(view, id);
                                                                                    if (iconView != null) {
                                                                                       id = ResourceIds.tipText;
                                                                                       TextView tipText = ViewBindings.findChildViewById(view, id);
                                                                                       // The last of the 28 checks; the binding is built
                                                                                       // only when this one succeeds.
                                                                                       if (tipText != null) {
                                                                                          // The root itself is never looked up by id but cast
                                                                                          // directly, so a root that is not a LinearLayout
                                                                                          // throws ClassCastException even after all 28
                                                                                          // children are found.
                                                                                          return new UserProfileBinding((LinearLayout) view, labelText, nameText, actionButton, avatarView, captionText, detailText, headerLayout, contentLayout, bottomLayout, groupLayout, groupText, extraLayout, extraText, moreLayout, optionLayout, optionText, infoLayout, infoText, noteText, valueLayout, valueText, containerLayout, menuLayout, refreshLayout, sectionLayout, actionView, iconView, tipText);
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached from any of the 28 failed checks. getResourceName turns the numeric id into its
      // full resource name, which is appended to the text from StringDecoder._se_v1 to form the
      // message.
      throw new NullPointerException(StringDecoder._se_v1("")
            .intern().concat(view.getResources().getResourceName(id)));
   }

   /**
    * Parentless inflation: the root is created without layout params from a container and is left
    * detached.
    */
   public static UserProfileBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflation never attaches the view itself. Passing parent only supplies layout params, and the
    * flag decides whether addView runs. With attachToParent true the parent must be non-null, or
    * addView throws NullPointerException before bind is reached.
    */
   public static UserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutIds.user_profile, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after any attachment, so if a child is missing, the exception is thrown with the
      // root already added to parent whenever attachToParent is true.
      return bind(root);
   }

   /**
    * Returns the same LinearLayout that was passed to bind or produced by inflate; the binding
    * holds references only and creates no views.
    */
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
