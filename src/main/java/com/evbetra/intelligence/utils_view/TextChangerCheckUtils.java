/*
 * A textChangeListener watches a set of EditTexts and, after any edit, enables its button only
 * when every one is non-empty. The outcome also goes to one static listener that all watchers
 * share.
 */
package com.evbetra.intelligence.utils_view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.evbetra.intelligence.interfaces.IEditTextchangeListener;

/**
 * 监听多个输入框：全部有内容时按钮可用，并通知监听者（true 全部已填，false 有空的）
 */
public class TextChangerCheckUtils {

    /**
     * This is static, so the last setChangeListener call replaces the listener for every watcher.
     */
    private static IEditTextchangeListener mChangeListener;

    public static void setChangeListener(IEditTextchangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public static class textChangeListener implements TextWatcher {

        private final Button button;
        private EditText[] editTexts;

        public textChangeListener(Button button) {
            this.button = button;
        }

        public void addAllEditText(EditText... editTexts) {
            // Each call replaces the set that is checked; the button is not updated until the
            // first edit.
            this.editTexts = editTexts;
            for (EditText editText : editTexts) {
                editText.addTextChangedListener(this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean allFilled = true;
            // The loop stops at the first empty field; whitespace counts as content.
            for (EditText editText : editTexts) {
                if (editText.getText().toString().isEmpty()) {
                    allFilled = false;
                    break;
                }
            }
            button.setEnabled(allFilled);
            if (mChangeListener != null) {
                mChangeListener.textChange(allFilled);
            }
        }
    }
}
