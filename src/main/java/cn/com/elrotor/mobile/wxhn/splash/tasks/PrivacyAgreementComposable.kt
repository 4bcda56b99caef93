/*
 * Shows the privacy agreement screen as a splash task and moves on only once the user agrees. A
 * stored boolean under privacyPolicyKey seeds a remembered state. While that state is false, the
 * screen builds a consent text whose two bracketed titles are styled and tagged at each
 * occurrence, and tapping a tagged span opens the matching document in a routed web page.
 * Disagreeing calls exitApp, while agreeing runs the application's privacy-agreed initialisation
 * and sets the state to true, and that recomposition persists the flag and calls findNextTask.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.compose.sp
import cn.com.elrotor.mobile.base.compose.x
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.splashactivity.SplashViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.dingtai.wxhn.activity.R
import cn.com.elrotor.mobile.base.splashactivity.ISplashComposableTask
import com.google.auto.service.AutoService

/**
 * Preference key read at start and written true once agreed; a user whose flag is already true
 * goes straight to the next task.
 */
const val privacyPolicyKey = "privacy_policy_pref_key_v2"

@Composable
fun privacyAgreementComposable(
    viewModel: SplashViewModel,
) {
    // Read once per composition lifetime with a default of false, so a missing key shows the
    // screen; the agree button later flips this state without reading the preference again.
    val showSplashPrivacy = remember {
        mutableStateOf(SharedPreferencesTools.getCommonDataBoolean(privacyPolicyKey, false))
    }
    if (!showSplashPrivacy.value) {
        // These tags label the two kinds of clickable span; the click handler looks annotations up
        // by these exact values, so tagging and lookup must use the same strings.
        val tagUserAgreement = "yhxy"
        val tagPrivacyPolicy = "yszc"
        val textNeedAnnotated = "为了更好的提供阅读新闻和发布信息等相关服务，我们将通过《隐私政策》和《用户协议》说明我们如何收集、使用、存储个人信息以及对您个人信息的隐私保护措施。\n\n" +
                "我们深知个人信息对您的重要性，我们将以最高标准遵守法律法规要求。如您同意《隐私政策》和《用户协议》，请点击“同意”开始使用我们的产品和服务，我们将尽全力保护您的个人信息安全。"
        // Each bracketed title, brackets included, is 6 characters long, hence the + 6 end
        // offsets; in this text the first privacy title spans 27 until 33 and the first user title
        // spans 34 until 40.
        val startIndexUserAgreement = textNeedAnnotated.indexOf(string = "《用户协议》")
        val endIndexUserAgreement = startIndexUserAgreement + 6
        val startIndexPrivacyPolicy = textNeedAnnotated.indexOf(string = "《隐私政策》")
        val endIndexPrivacyPolicy = startIndexPrivacyPolicy + 6
        // Searching from the end of the first match finds the repeat in the second paragraph; each
        // title must appear twice in the text, otherwise indexOf returns -1 and these ranges no
        // longer cover a title.
        val startIndexUserAgreement2 = textNeedAnnotated.indexOf(string = "《用户协议》", endIndexUserAgreement)
        val endIndexUserAgreement2 = startIndexUserAgreement2 + 6
        val startIndexPrivacyPolicy2 = textNeedAnnotated.indexOf(string = "《隐私政策》", endIndexPrivacyPolicy)
        val endIndexPrivacyPolicy2 = startIndexPrivacyPolicy2 + 6
        // 87 equals the character count of the second paragraph, so this sum is the full text
        // length and the base style covers every character; changing that paragraph means updating
        // both the search string and 87.
        val endIndexNotReplace = textNeedAnnotated.indexOf(string = "我们深知个人信息对您的重要性，我们将以最高标准遵守法律法规要求。如您同意《隐私政策》和《用户协议》，请点击“同意”开始使用我们的产品和服务，我们将尽全力保护您的个人信息安全。") + 87
        // The link styles are added after the base style, so their color and underline take over
        // inside each title; all four ranges must lie within the appended text.
        val annotatedString = with(AnnotatedString.Builder()) {
            append(textNeedAnnotated)
            // 没有超链接的部分
            addStyle(
                style = SpanStyle(
                    color = ComposeColor(BaseApplication.INSTANCE.resources.getColor(R.color.privacy_policy_bottom_text_color)),
                ),
                start = 0,
                end = endIndexNotReplace,
            )
            // 有超链接的部分
            addStyle(
                style = SpanStyle(
                    color = ComposeColor(Color.parseColor("#e93324")),
                    textDecoration = TextDecoration.Underline,
                ),
                start = startIndexUserAgreement,
                end = endIndexUserAgreement,
            )
            addStyle(
                style = SpanStyle(
                    color = ComposeColor(Color.parseColor("#e93324")),
                    textDecoration = TextDecoration.Underline,
                ),
                start = startIndexUserAgreement2,
                end = endIndexUserAgreement2,
            )
            addStyle(
                style = SpanStyle(
                    color = ComposeColor(Color.parseColor("#e93324")),
                    textDecoration = TextDecoration.Underline,
                ),
                start = startIndexPrivacyPolicy,
                end = endIndexPrivacyPolicy,
            )
            addStyle(
                style = SpanStyle(
                    color = ComposeColor(Color.parseColor("#e93324")),
                    textDecoration = TextDecoration.Underline,
                ),
                start = startIndexPrivacyPolicy2,
                end = endIndexPrivacyPolicy2,
            )
            // 超链接
            addStringAnnotation(
                tag = tagUserAgreement,
                annotation = "https://developer.android.com/jetpack/compose",
                start = startIndexUserAgreement,
                end = endIndexUserAgreement,
            )
            // Both copies of each title carry the same tag, so either copy responds to a tap; the
            // handler reads only the tag, not the annotation value.
            addStringAnnotation(
                tag = tagUserAgreement,
                annotation = "https://developer.android.com/jetpack/compose",
                start = startIndexUserAgreement2,
                end = endIndexUserAgreement2,
            )
            addStringAnnotation(
                tag = tagPrivacyPolicy,
                annotation = "https://developer.android.com/jetpack/compose",
                start = startIndexPrivacyPolicy,
                end = endIndexPrivacyPolicy,
            )
            addStringAnnotation(
                tag = tagPrivacyPolicy,
                annotation = "https://developer.android.com/jetpack/compose",
                start = startIndexPrivacyPolicy2,
                end = endIndexPrivacyPolicy2,
            )
            toAnnotatedString()
        }

        // Kept across recompositions so the consent text keeps its scroll position.
        val scrollState = rememberScrollState()

        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // FillBounds stretches the background to the whole box without keeping its aspect
            // ratio.
            Image(
                painter = painterResource(id = R.mipmap.bg_privacy_policy),
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )

            Column(
                modifier = Modifier.padding(
                    horizontal = x(35),
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.padding(top = x(70)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier,
                        text = "欢迎使用",
                        fontSize = sp(17),
                    )

                    Text(
                        modifier = Modifier.padding(
                            start = x(9),
                        ),
                        text = BaseApplication.INSTANCE.getString(cn.com.elrotor.loginutil.R.string.application_name) + "！",
                        fontWeight = FontWeight.Bold,
                        fontSize = sp(19),
                    )
                }

                Spacer(modifier = Modifier
                    .height(x(8))
                    .fillMaxWidth())

                Box(
                    modifier = Modifier
                        .size(x(33), x(4))
                        .clip(RoundedCornerShape(x(5)))
                        .background(color = ComposeColor(0xfff76c54))
                )

                Spacer(modifier = Modifier
                    .height(x(25))
                    .fillMaxWidth())

                // The tapped character offset is checked against both tags with a zero-length
                // range at that offset, so only annotations covering that character match; a tap
                // outside the titles finds nothing and does nothing.
                ClickableText(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState),
                    style = TextStyle(
                        fontSize = sp(13),
                        fontFamily = MaterialTheme.typography.body1.fontFamily,
                        lineHeight = sp(18),
                    ),
                    text = annotatedString,
                ) { offset ->
                    listOf(tagUserAgreement, tagPrivacyPolicy).forEach { tag ->
                        annotatedString
                            .getStringAnnotations(tag = tag, start = offset, end = offset)
                            .firstOrNull()?.also { range ->
                                when (range.tag) {
                                    // Any other matched tag can only be tagPrivacyPolicy, so the
                                    // else branch opens the privacy policy.
                                    tagUserAgreement -> {
                                        // The URL comes from string resources, not from the
                                        // annotation: one fixed resource when sIsXinhunan is set,
                                        // otherwise a base string with the appid resource
                                        // appended.
                                        val userAgreementUrl = if (BaseApplication.sIsXinhunan) {
                                            BaseApplication.INSTANCE.resources.getString(com.xiangxue.network.R.string.xhn_user_agreement_url)
                                        } else {
                                            BaseApplication.INSTANCE.resources.getString(com.xiangxue.network.R.string.xhncloud_user_agreement) + BaseApplication.INSTANCE.resources.getString(
                                                com.xiangxue.network.R.string.appid
                                            )
                                        }

                                        // Opens the routed web page with a title and with the
                                        // share and isShowShoucang options off.
                                        ARouter.getInstance().build("/social_sdk_library/web")
                                            .withString("url", userAgreementUrl)
                                            .withString("title", "用户协议")
                                            .withBoolean("isShowTitle", true)
                                            .withBoolean("isShowShare", false)
                                            .withBoolean("isShowShoucang", false)
                                            .navigation()
                                    }

                                    else -> {
                                        // Same choice as for the user agreement, using the privacy
                                        // policy resources.
                                        val privacyPolicyUrl = if (BaseApplication.sIsXinhunan) {
                                            BaseApplication.INSTANCE.resources.getString(com.xiangxue.network.R.string.xhn_privacy_policy)
                                        } else {
                                            BaseApplication.INSTANCE.resources.getString(com.xiangxue.network.R.string.xhncloud_privacy_policy) + BaseApplication.INSTANCE.resources.getString(
                                                com.xiangxue.network.R.string.appid
                                            )
                                        }

                                        ARouter.getInstance().build("/social_sdk_library/web")
                                            .withString("url", privacyPolicyUrl)
                                            .withString("title", "隐私政策")
                                            .withBoolean("isShowTitle", true)
                                            .withBoolean("isShowShare", false)
                                            .withBoolean("isShowShoucang", false)
                                            .navigation()
                                    }
                                }
                            }
                    }
                }

                Spacer(modifier = Modifier
                    .height(x(20))
                    .fillMaxWidth())

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // Declining leaves privacyPolicyKey unwritten, so a later composition still
                    // starts from false.
                    Button(
                        modifier = Modifier.padding(0.dp),
                        onClick = {
                            viewModel.exitApp()
                        },
                        shape = RoundedCornerShape(x(18)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = ComposeColor(0xffe8e8e8),
                            contentColor = ComposeColor(0xff666666),
                        ),
                    ) {
                        Text(
                            text = "不同意",
                            fontSize = sp(13),
                        )
                    }

                    Spacer(modifier = Modifier.width(x(35)))

                    // The privacy-agreed initialisation is called before the state change that
                    // recomposes this screen into the else branch.
                    Button(
                        onClick = {
                            BaseApplication.INSTANCE.handleApplicationInitWithPrivacyAgreed()
                            showSplashPrivacy.value = true
                        },
                        shape = RoundedCornerShape(x(18)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = ComposeColor(0xfff76149),
                            contentColor = ComposeColor.White,
                        ),
                    ) {
                        Text(
                            text = "同意并继续",
                            fontSize = sp(13),
                        )
                    }
                }

                Spacer(modifier = Modifier
                    .height(x(40))
                    .fillMaxWidth())
            }
        }

    } else {
        // Also runs when the stored flag was already true, rewriting the same value; it comes
        // before findNextTask, so the flag is written before the flow advances.
        SharedPreferencesTools.setCommonDataBoolean(privacyPolicyKey, true)

        viewModel.findNextTask()
    }
}

/**
 * Registers this class for service discovery as an ISplashComposableTask; it reports index 1,
 * below the permission task's 2, and draws privacyAgreementComposable.
 */
@AutoService(ISplashComposableTask::class)
class PrivacyAgreementComposable : ISplashComposableTask {
    override val index: Int
        get() = 1
    override val content = @Composable { model: SplashViewModel ->
        privacyAgreementComposable(model)
    }
}
