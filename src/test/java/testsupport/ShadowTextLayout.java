package testsupport;

import android.text.Layout;
import android.text.StaticLayout;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Robolectric's legacy graphics measure text at one pixel per character but map no horizontal position
 * back to a character; this maps it, so a tap on a Compose text reaches a character. For tests with
 * {@code @Config(shadows = {ShadowTextLayout.class, ShadowTextLayout.Static.class})}.
 */
@Implements(Layout.class)
public class ShadowTextLayout {
    @RealObject
    private Layout layout;

    @Implementation
    protected int getOffsetForHorizontal(int line, float horiz) {
        return Math.min(layout.getLineEnd(line), layout.getLineStart(line) + Math.max(0, (int) horiz));
    }

    /** StaticLayout's shadow must extend Layout's (Robolectric's own has only pre-API 29 natives). */
    @Implements(StaticLayout.class)
    public static class Static extends ShadowTextLayout {
    }
}
