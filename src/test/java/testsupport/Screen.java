/*
 * Test helpers that read and drive whatever a Robolectric-run app is showing. roots() collects the
 * shown window roots, and items() walks each of them depth first, listing every shown TextView and
 * Compose semantics node with its text. click, tapLink and scrollTo each act on the first matching
 * entry in that order and then call idle(), so work the action posted runs before the caller looks
 * again. When nothing matches they throw an AssertionError carrying the whole screen text, and
 * savePng draws the same roots into one image.
 */
package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.TextLayoutResult;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Reads and drives the screen as a user sees it: every window's views and Compose nodes. */
public final class Screen {
    /**
     * Robolectric's paused main looper runs nothing until asked, so this runs the tasks already
     * due; every action below ends with it.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for background work (the stub server, database threads): up to 500 rounds of 10 ms,
     * each moving the main looper's clock on by stepMillis. Fails if done never holds.
     */
    public static void await(BooleanSupplier done, long stepMillis) throws InterruptedException {
        // done is tested before any sleep, so an already-finished wait costs nothing; otherwise it
        // gives up after about 5 s of real time, e.g. with stepMillis 100 the looper clock moves
        // up to 50 s.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
        }
        // Checked once more after the loop, so work that finishes in the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Root views of the registered windows, in the order WindowManagerGlobal names them; savePng
     * takes the first as the canvas size.
     */
    static List<View> roots() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            View v = g.getRootView(name);
            if (v.isShown()) roots.add(v);
        }
        return roots;
    }

    /** Each visible text view and Compose node as [view or its root, node or null, text or ""]. */
    static List<Object[]> items() {
        List<Object[]> out = new ArrayList<>();
        for (View r : roots()) collect(r, out);
        return out;
    }

    /**
     * Preorder walk; isShown is false for a view or any hidden ancestor, so a hidden view drops
     * its whole subtree.
     */
    private static void collect(View v, List<Object[]> out) {
        if (!v.isShown()) return;
        if (v instanceof RootForTest) {
            // Asks for merged nodes, so text inside a clickable composable is folded into the node
            // that holds the click action.
            for (SemanticsNode n : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, true)) {
                List<?> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
                List<?> d = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
                // Text wins over content description; a node with neither is still listed with "",
                // which lets scrollTo find text-less scroll containers.
                out.add(new Object[]{v, n, t != null ? join(t) : d != null ? join(d) : ""});
            }
        } else if (v instanceof TextView) {
            out.add(new Object[]{v, null, ((TextView) v).getText().toString()});
        }
        // A Compose root that is also a ViewGroup gets its child views listed after its nodes.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Each part's toString joined with no separator, e.g. ["Hello", "World"] gives "HelloWorld".
     */
    private static String join(List<?> parts) {
        StringBuilder b = new StringBuilder();
        for (Object p : parts) b.append(p);
        return b.toString();
    }

    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        // Order is the walk order of items(); empty texts are left out.
        for (Object[] i : items()) if (!((String) i[2]).isEmpty()) out.add((String) i[2]);
        return out;
    }

    public static String all() {
        return String.join("\n", texts());
    }

    /** Clicks the clickable item whose text (or description) is exactly text. */
    @SuppressWarnings("unchecked")
    public static void click(String text) {
        // Match is exact, and a match that cannot click is skipped rather than failing, so a plain
        // label with the same text does not hide a clickable one further on.
        for (Object[] i : items()) {
            if (!text.equals(i[2])) continue;
            if (i[1] != null) {
                AccessibilityAction<Function0<Boolean>> a = SemanticsConfigurationKt.getOrNull(((SemanticsNode) i[1]).getConfig(), SemanticsActions.INSTANCE.getOnClick());
                if (a == null) continue;
                a.getAction().invoke();
            } else if (!((View) i[0]).performClick()) continue;
            // Lets the click's posted work (navigation, state updates) happen before returning.
            idle();
            return;
        }
        throw new AssertionError("nothing clickable named " + text + " in:\n" + all());
    }

    /** Taps the link text inside a longer text: a clickable span of a view, or a touch on a Compose text. */
    @SuppressWarnings("unchecked")
    public static void tapLink(String link) throws ReflectiveOperationException {
        for (Object[] i : items()) {
            // Substring match: the first item containing link wins, at the first place the link
            // occurs.
            int at = ((String) i[2]).indexOf(link);
            if (at < 0) continue;
            if (i[1] == null) {
                TextView tv = (TextView) i[0];
                ((Spanned) tv.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tv);
            } else {
                SemanticsNode n = (SemanticsNode) i[1];
                List<TextLayoutResult> layout = new ArrayList<>();
                ((AccessibilityAction<Function1<List<TextLayoutResult>, Boolean>>) n.getConfig().get(SemanticsActions.INSTANCE.getGetTextLayoutResult())).getAction().invoke(layout);
                float[] p = pointOf(layout.get(0), at, at + link.length());
                // p is local to the node, so the node's bounds in the root are added, e.g. bounds
                // left 20, top 100 and p (35, 8) give a tap at (55, 108).
                float x = n.getBoundsInRoot().getLeft() + p[0], y = n.getBoundsInRoot().getTop() + p[1];
                // Down and up share one down time and are 50 ms apart, so the root sees a short
                // tap.
                long t = SystemClock.uptimeMillis();
                ((View) i[0]).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                ((View) i[0]).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
            idle();
            return;
        }
        throw new AssertionError("no link " + link + " in:\n" + all());
    }

    /** A point of the text whose character lies in [from, to), found the way ClickableText maps a tap to a character. */
    private static float[] pointOf(TextLayoutResult layout, int from, int to) throws ReflectiveOperationException {
        // getOffsetForPosition takes an Offset, which the JVM passes as a long, so it is called by
        // reflection with that signature.
        java.lang.reflect.Method offsetAt = TextLayoutResult.class.getMethod("getOffsetForPosition-k-4lQ0M", long.class);
        int line = layout.getLineForOffset(from);
        // Vertical middle of the line holding the link's first character.
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2;
        // Scans x one pixel at a time up to 4000 and takes the first hit; with ShadowTextLayout,
        // which maps x to line start plus whole pixels, a link at offsets 12..16 on a line
        // starting at 0 is hit at x = 12.
        for (float x = 0; x < 4000; x++) {
            // Packs x's float bits into the high 32 bits and y's into the low 32, the layout an
            // Offset uses.
            int o = (Integer) offsetAt.invoke(layout, ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL));
            if (o >= from && o < to) return new float[]{x, y};
        }
        throw new AssertionError("no point shows characters " + from + ".." + to);
    }

    /** Scrolls the first scrollable list or pager to an item, as a swipe would. */
    @SuppressWarnings("unchecked")
    public static void scrollTo(int index) {
        // Only Compose nodes qualify; the first with a ScrollToIndex action in walk order takes
        // the index as given.
        for (Object[] i : items()) {
            if (i[1] == null) continue;
            AccessibilityAction<Function1<Integer, Boolean>> a = SemanticsConfigurationKt.getOrNull(((SemanticsNode) i[1]).getConfig(), SemanticsActions.INSTANCE.getScrollToIndex());
            if (a == null) continue;
            a.getAction().invoke(index);
            idle();
            return;
        }
        throw new AssertionError("nothing scrollable in:\n" + all());
    }

    /** Draws every window, smaller ones (dialogs) centred, into a PNG. */
    public static void savePng(File file) throws Exception {
        List<View> roots = roots();
        // Throws if no window is shown; the first root sets the image size.
        View base = roots.get(0);
        // createBitmap rejects a zero width or height, so a root not yet laid out still gets a 1
        // by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View r : roots) {
            // save and restore keep each window's offset from adding to the next.
            canvas.save();
            // Centres smaller windows, e.g. base 1080 by 1920 and a dialog 800 by 400 give an
            // offset of (140, 760).
            canvas.translate((base.getWidth() - r.getWidth()) / 2f, (base.getHeight() - r.getHeight()) / 2f);
            r.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
