/*
 * A plain AppCompatTextView subclass that adds no behaviour; its two-argument constructor lets
 * layouts inflate it from XML.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view for titles. */
public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
