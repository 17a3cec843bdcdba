/*
 * Shows a ListView of strings as the dialog's whole content. addItem appends a label and its
 * listener to two parallel lists at the same index and refreshes the adapter, and a tap dismisses
 * the dialog, then calls the listener stored at the tapped position.
 */
package com.evbetra.intelligence.dialogue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing text items one under another. Tapping an item closes the dialog and runs the
 * listener added with it.
 */
public class CustomAlertDialog extends Dialog {

    private List<String> mItems = new ArrayList<>();
    private List<onSeparateItemClickListener> mListeners = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public interface onSeparateItemClickListener {
        void onClick();
    }

    public CustomAlertDialog(Context context) {
        super(context);
        ListView listView = new ListView(context);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mItems);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is closed first, so it is already gone when the listener runs.
                dismiss();
                mListeners.get(position).onClick();
            }
        });
        setContentView(listView);
    }

    /**
     * Label and listener are added together so both lists keep matching indexes; a null listener
     * makes a tap on that item throw NullPointerException.
     */
    public void addItem(String item, onSeparateItemClickListener listener) {
        mItems.add(item);
        mListeners.add(listener);
        mAdapter.notifyDataSetChanged();
    }
}
