/*
 * A centred, full-width line of text telling the user that the list has no more items.
 */
package cn.com.elrotor.mobile.common.commonview.endview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dingtai.wxhn.activity.R;

/** Shows the end of a list (EndViewModel). */
public class EndView extends TextView {
    public EndView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // The padding is in raw pixels, so the 30 px gap above and below looks smaller on denser
        // screens.
        setPadding(0, 30, 0, 30);
        setText(R.string.no_more_data);
    }
}
