// Stand-in for BRVAH 3 (JitPack only): a row holder that finds views of its row by id.
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T getView(int viewId) {
        T view = itemView.findViewById(viewId);
        if (view == null) {
            throw new IllegalStateException("No view found with id " + viewId);
        }
        return view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
}
