/*
 * Shows a swipeable welcome guide in the splash flow and then hands control back to the splash
 * view model. Two top-level lists hold foreground and background image resources, and the pager
 * pages through both in step, drawing each background cropped to fill the screen with its
 * foreground centred on top. Whether the guide appears is decided once, from a resource flag, a
 * stored preference and the screen size. Tapping the button on the last page clears that state,
 * and the next recomposition calls findNextTask.
 */
@file:JvmName("GuideComposableKt")

package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.compose.X
import cn.com.elrotor.mobile.base.compose.Y
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.splashactivity.SplashViewModel
import cn.com.elrotor.mobile.base.util.Tools
import com.dingtai.wxhn.activity.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * Evaluated when this file's class is first loaded, so BaseApplication.INSTANCE must already be
 * set by then or the !! throws; the entries are used as drawable ids by painterResource.
 */
private val imgList =
    Tools.getMipmapArrayToRes(
        BaseApplication.INSTANCE!!,
        cn.com.elrotor.loginutil.R.array.guide_fg_list
    )
/**
 * Indexed with the same page number as imgList, which alone sets the page count, so this list
 * needs at least as many entries.
 */
private val imgBgList =
    Tools.getMipmapArrayToRes(
        BaseApplication.INSTANCE!!,
        cn.com.elrotor.loginutil.R.array.guide_bg_list
    )
// 不显示点击水波纹效果
inline fun Modifier.noRippleClickable(crossinline onClick: () -> Unit): Modifier = composed {
    // Wrapping in composed lets remember give each modified element its own
    // MutableInteractionSource that survives recomposition.
    clickable(indication = null, onClick = { onClick() },
        interactionSource = remember { MutableInteractionSource() })
}

@ExperimentalPagerApi
@Composable
fun AppGuideComposableSection(viewModel: SplashViewModel) {
    val state = rememberPagerState()
    // Computed only on first composition: the guide shows only when the isShowGuide resource is
    // true, the showhelp_8_0 preference allows it and the screen is not a big screen; later
    // changes to those inputs do not affect this instance.
    val showGuide = remember {
        mutableStateOf(
            BaseApplication.INSTANCE.resources.getBoolean(cn.com.elrotor.loginutil.R.bool.isShowGuide)
                    && SharedPreferencesTools.isShowGuide(
                BaseApplication.INSTANCE,
                "showhelp_8_0"
            )
                    && !Tools.isBigScreen()
        )
    }
    // Runs after the remember block above, so the first composition reads the showhelp_8_0
    // preference before this call acts on the same key; it also repeats on every recomposition.
    SharedPreferencesTools.cancelGuide(
        BaseApplication.INSTANCE,
        "showhelp_8_0"
    )
    if (showGuide.value) {
        HorizontalPager(
            count = imgList.size,
            state = state
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = imgBgList[it]),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentScale = ContentScale.Crop
                )
                Image(
                    painter = painterResource(id = imgList[it]),
                    contentDescription = ""
                )
                // Only the last page gets the tappable button; with three images that is page
                // index 2.
                if (it == imgList.size - 1) {
                    Column(
                        modifier = Modifier
                            .noRippleClickable {
                                // Hiding the guide recomposes into the else branch, which advances
                                // the splash flow.
                                showGuide.value = false
                            }
                            .align(Alignment.BottomCenter),

                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.mipmap.wel_btn),
                            contentDescription = "",
                            modifier = Modifier
                                .width(X(200))
                                .height(X(40))
                        )
                        Spacer(
                            modifier = Modifier
                                .height(Y(40))
                        )
                    }
                }
            }
        }
    } else {
        // Reached either when the guide was never shown or after the last-page tap.
        viewModel.findNextTask()
    }
}
