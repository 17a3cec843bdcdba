/*
 * Shows one dialog list row by binding a Pair of text and color resource id onto a single
 * TextView. The base class supplies view and context, so inflate must run before refresh can use
 * itemView.
 */
package com.evbetra.intelligence.dialogue;

import androidx.core.content.ContextCompat;
import android.util.Pair;
import android.widget.TextView;

import com.evbetra.intelligence.R;

public class CustomDialogViewHolder extends TViewHolder {


    private TextView itemView;

    @Override
    protected void inflate() {
        itemView = (TextView) view.findViewById(R.id.custom_dialog_text_view);
    }

    @Override
    protected void refresh(Object data) {
        // Data that is not a Pair is ignored, and the row keeps whatever text it had before.
        if (data instanceof Pair<?, ?>) {
            Pair<?, ?> textPair = (Pair<?, ?>) data;
            // A first value that is not a CharSequence throws ClassCastException here, outside the
            // try below.
            itemView.setText((CharSequence) textPair.first);
            try {
                // A null second value fails on unboxing and an unknown id fails in getColor, and
                // both land in the catch.
                int color = ContextCompat.getColor(context, ((Integer) textPair.second).intValue());
                itemView.setTextColor(color);
            } catch (Exception e) {
                // missing or invalid color: keep the default text color
            }
        }
    }

    @Override
    protected int getResId() {
        // This layout must contain custom_dialog_text_view as a TextView, or the cast in inflate
        // fails.
        return R.layout.health_dialog_list_item;
    }
}
