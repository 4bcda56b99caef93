/*
 * Builds a centered confirm dialog with a message and two buttons, and uses it for the privacy
 * agreement prompt. createConfirmDialog keeps the dialog in a static field. The button and message
 * helpers look up their views on that field rather than on this, so they act on the dialog created
 * most recently. Either button posts ArgumentAgreeEvent with true or false and dismisses the
 * dialog. showAgreementDialog adds two clickable titles that open web pages through ARouter.
 */
package cn.com.elrotor.mobile.wxhn.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.ArgumentAgreeEvent;
import cn.com.elrotor.mobile.video.R;

import com.alibaba.android.arouter.launcher.ARouter;

public class CustomDialog extends Dialog {
    TextView messageView;
    private Context context = null;
    /**
     * Set by createConfirmDialog. Every helper below reads views from it, so each must run after
     * that call.
     */
    private static CustomDialog instance;

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * text and cancelText must be non-null; an empty string keeps the label from the layout.
     * setCancelable(false) stops the back key from dismissing the dialog, so the user has to press
     * a button.
     */
    public static CustomDialog createConfirmDialog(Context context, String text, String cancelText) {
        instance = new CustomDialog(context, cn.com.elrotor.mobile.zhengwu.R.style.CustomConfirmDialog);
        instance.setContentView(cn.com.elrotor.mobile.zhengwu.R.layout.item_confirm_dialog);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        instance.setCancelable(false);
        // Calling the getters here attaches the click listeners, so they are in place even if the
        // caller never asks for the buttons.
        Button BtnConfirm = instance.getConfirmButton();
        if (text.length() > 0) {
            BtnConfirm.setText(text);
        }
        Button BtnCancelConfirm = instance.getCancelButton();
        if (cancelText.length() > 0) {
            BtnCancelConfirm.setText(cancelText);
        }
        return instance;
    }

    /**
     * Each call replaces the button's listener. A click posts ArgumentAgreeEvent(true) and
     * dismisses the dialog.
     */
    public Button getConfirmButton() {
        Button btnConfirm = instance.findViewById(cn.com.elrotor.mobile.zhengwu.R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new ArgumentAgreeEvent(true));
                instance.dismiss();
            }
        });
        return btnConfirm;
    }

    public Button getCancelButton() {
        Button btnCancelConfirm = instance.findViewById(cn.com.elrotor.mobile.zhengwu.R.id.btnCancelConfirm);
        btnCancelConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new ArgumentAgreeEvent(false));
                instance.dismiss();
            }
        });
        return btnCancelConfirm;
    }

    /**
     * Does nothing if the layout has no confirm_msg view. Returns the shared instance for
     * chaining.
     */
    public CustomDialog setMessage(String msg) {
        TextView txtMsg = instance.findViewById(cn.com.elrotor.mobile.zhengwu.R.id.confirm_msg);
        if (txtMsg != null) {
            txtMsg.setText(msg);
        }
        return instance;
    }

    public CustomDialog setMessage(SpannableString spannableString) {
        TextView txtMsg = instance.findViewById(cn.com.elrotor.mobile.zhengwu.R.id.confirm_msg);
        if (txtMsg != null) {
            txtMsg.setText(spannableString);
            txtMsg.setMovementMethod(LinkMovementMethod.getInstance()); //设置超链接可以点击
        }
        return instance;
    }


    /**
     * The user's choice reaches other code only through the ArgumentAgreeEvent posted by the
     * buttons.
     */
    public static void showAgreementDialog(final Context context, String dialogSharedPreferencesName) {
        SharedPreferencesTools.getCommonDataBoolean(dialogSharedPreferencesName, false);
        final CustomDialog customDialog = CustomDialog.createConfirmDialog(context, "同意", "暂不同意");
        String message = "       感谢您使用"+"\""+context.getResources().getString(R.string.application_name)+"\""+",我们非常重视隐私和个人信息保护。在您使用的过程中，我们可能会对您的部分个人信息进行收集、使用和共享。请您先认真阅读《用户协议》和《隐私条款》的全部条款，并确定我们对您个人信息的处理规则，接受以上两个条款并点击“同意”后，再开始使用我们的服务。我们会尽力保护您的个人信息安全。";
        // Both titles appear in the fixed message, so indexOf finds them. Each title is six
        // characters including the brackets, so a span ends at its start plus 6. Example: a title
        // found at 40 gets a span over characters 40 to 45.
        int indexUserAgreement = message.indexOf("《用户协议》");
        int indexPrivacy = message.indexOf("《隐私条款》");

        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(new TextClickAble() {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                String url = "";
                // The link target depends on BaseApplication.sIsXinhunan. In the other branch the
                // address is built from the appid string resource.
                if (BaseApplication.sIsXinhunan) {
                    url = "http://m.portal.example/app/agreement.html";
                } else {
                    url = "http://api.cloud.example/api/agreement/index?appid=" + context.getResources().getString(R.string.appid);
                }
                ARouter.getInstance().build("/social_sdk_library/web")
                        .withString("url", url)
                        .withString("title", "用户协议")
                        .navigation();
            }
        }, indexUserAgreement, indexUserAgreement + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextClickAble() {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                String url = "";
                // In this branch the web route gets only the url extra, with no title.
                if (BaseApplication.sIsXinhunan) {
                    url = "https://m.portal.example/app/policy.html";
                    ARouter.getInstance().build("/social_sdk_library/web")
                            .withString("url", url)
                            .navigation();
                } else {
                    url = "http://api.cloud.example/api/agreement/policy?appid=" + context.getResources().getString(R.string.appid) + "&ph=and";
                    ARouter.getInstance().build("/social_sdk_library/web")
                            .withString("url", url)
                            .withString("title", "隐私条款")
                            .navigation();
                }
            }
        }, indexPrivacy, indexPrivacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        customDialog.setMessage(spannableString);
        customDialog.show();
    }

    /**
     * Span style shared by both links: a fixed link color, no underline and no shadow. The empty
     * onClick lets subclasses call super with no side effect.
     */
    public static class TextClickAble extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#ef1c00"));
            ds.setUnderlineText(false); //去掉下划线,不设置的话下划线显示的是超链接的颜色
            ds.clearShadowLayer();
        }

        @Override
        public void onClick(View widget) {

        }
    }

}
