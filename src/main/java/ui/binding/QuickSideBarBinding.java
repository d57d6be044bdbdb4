/*
 * Binds a LinearLayout that holds a list, a search field and a quick side bar with its tips view
 * to final fields. inflate builds the tree and passes it to bind. bind looks up the four children
 * in order and throws at the first one missing, so a returned binding always holds all four views,
 * and callers can wire the side bar, list and search field without null checks.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import app.R;

import com.chat.base.views.sidebar.QuickSideBarTipsView;
import com.chat.base.views.sidebar.QuickSideBarView;

public final class QuickSideBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final QuickSideBarTipsView sideBarTips;

  public final QuickSideBarView sideBar;

  public final RecyclerView recyclerView;

  public final AppCompatEditText searchEditText;

  private QuickSideBarBinding(LinearLayout rootView, QuickSideBarTipsView sideBarTips,
      QuickSideBarView sideBar, RecyclerView recyclerView, AppCompatEditText searchEditText) {
    this.rootView = rootView;
    this.sideBarTips = sideBarTips;
    this.sideBar = sideBar;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets default layout params.
   */
  public static QuickSideBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuickSideBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told never to attach; the view is added to parent here only when asked. A
    // null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.quick_side_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order tips view, side bar, list, search field. If both the list and the
   * search field are absent, only the list's id is reported, because the block exits at the first
   * null.
   */
  public static QuickSideBarBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the return, and id keeps the failed id for the
    // error.
    missingId: {
      id = R.id.sideBarTips;
      QuickSideBarTipsView sideBarTips = ViewBindings.findChildViewById(rootView, id);
      if (sideBarTips == null) {
        break missingId;
      }

      id = R.id.sideBar;
      QuickSideBarView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new QuickSideBarBinding((LinearLayout) rootView, sideBarTips, sideBar, recyclerView,
          searchEditText);
    }
    // Resolves the failed numeric id to its package:type/entry resource name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder._se_v1("")
                .intern().concat(missingId));
  }
}
