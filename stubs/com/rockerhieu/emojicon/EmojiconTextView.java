package com.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the emoji library's view, which no registry serves: a TextView that a layout can
 * inflate. A TextView shows emoji text itself on the Android versions this app runs on.
 */
public class EmojiconTextView extends TextView {
    /**
     * Plain TextView here; the library draws emoji as image spans.
     */
    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
