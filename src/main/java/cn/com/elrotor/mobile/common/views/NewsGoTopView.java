/*
 * Swaps a header view and a go-top view with 500 ms slide animations. showGoTopButton slides the
 * header up out of view and slides the go-top view in from below; showHeader does the reverse. The
 * four animations are built once in the constructor and reused on every call. Each method starts
 * an animation and then sets visibility in the same call, so the caller only picks which state to
 * show.
 */
package cn.com.elrotor.mobile.common.views;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class NewsGoTopView {

    private View goTopView;
    private View headerView;

    private TranslateAnimation enterFromTop;
    private TranslateAnimation exitToTop;

    private TranslateAnimation enterFromBottom;
    private TranslateAnimation exitToBottom;

    public NewsGoTopView(View goTopView, View headerView) {
        this.goTopView = goTopView;
        this.headerView = headerView;
        initAnimations();
    }

    private void initAnimations() {
        // Offsets are fractions of the view's own height: Y goes from -1.0 (one full height above
        // its place) to 0, with X unchanged.
        enterFromTop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0);
        enterFromTop.setDuration(500);

        exitToTop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f);
        exitToTop.setDuration(500);

        enterFromBottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);
        enterFromBottom.setDuration(500);

        exitToBottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
        exitToBottom.setDuration(500);
    }

    public void showGoTopButton() {
        headerView.startAnimation(exitToTop);
        // The header uses GONE and gives up its layout space, while showHeader hides the go-top
        // view with INVISIBLE, which keeps its space.
        headerView.setVisibility(View.GONE);
        goTopView.startAnimation(enterFromBottom);
        goTopView.setVisibility(View.VISIBLE);
    }

    public void showHeader() {
        headerView.startAnimation(enterFromTop);
        headerView.setVisibility(View.VISIBLE);

        goTopView.startAnimation(exitToBottom);
        goTopView.setVisibility(View.INVISIBLE);
    }

    public interface GoTopInterface {
        void onShowHeader();

        void onHideHeader();
    }
}
