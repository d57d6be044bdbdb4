/*
 * Binds the refresh_list layout, a LinearLayout root with two RecyclerViews and a
 * SmartRefreshLayout. bind uses nested null checks rather than a labeled block. Any failed lookup
 * falls through to the single throw after the nesting, which reports id, the last id assigned
 * before the failure.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.LayoutIds;
import res.ResourceIds;

public final class RefreshListBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final RecyclerView contentList;

   public final SmartRefreshLayout refreshLayout;

   public final RecyclerView footerList;

   private RefreshListBinding(LinearLayout rootView, RecyclerView contentList, SmartRefreshLayout refreshLayout,
         RecyclerView footerList) {
      this.rootView = rootView;
      this.contentList = contentList;
      this.refreshLayout = refreshLayout;
      this.footerList = footerList;
   }

   public static RefreshListBinding bind(View view) {
      // Lookup order is contentList, refreshLayout, footerList; if several are missing, only the
      // first in this order is named.
      int id = ResourceIds.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(view, id);
      if (contentList != null) {
         id = ResourceIds.refreshLayout;
         SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
         if (refreshLayout != null) {
            id = ResourceIds.footerList;
            RecyclerView footerList = ViewBindings.findChildViewById(view, id);
            if (footerList != null) {
               // Reached only when all three lookups returned non-null; the cast of view to
               // LinearLayout can still throw ClassCastException.
               return new RefreshListBinding((LinearLayout) view, contentList, refreshLayout, footerList);
            }
         }
      }
      throw new NullPointerException(StringDecoder._se_v1("")
            .intern().concat(view.getResources().getResourceName(id)));
   }

   public static RefreshListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Requires a non-null parent when attachToParent is true, since addView is then called on it.
    */
   public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutIds.refresh_list, parent, false);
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
