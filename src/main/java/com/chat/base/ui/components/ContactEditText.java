/*
 * An EditText with nothing added, keeping the two-argument constructor that layout inflation uses.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The chat's text input. */
public class ContactEditText extends EditText {
    public ContactEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
