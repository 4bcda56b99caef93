package cn.com.elrotor.mobile.base.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.base.application.BaseApplication

// Sizes from the 375 x 667 design, scaled to the screen: X and x by width, Y by height.
private const val DESIGN_WIDTH = 375f
private const val DESIGN_HEIGHT = 667f

private fun widthScale() = BaseApplication.INSTANCE.resources.configuration.screenWidthDp / DESIGN_WIDTH

fun X(size: Int): Dp = (size * widthScale()).dp

fun x(size: Int): Dp = X(size)

fun Y(size: Int): Dp = (size * BaseApplication.INSTANCE.resources.configuration.screenHeightDp / DESIGN_HEIGHT).dp

fun sp(size: Int): TextUnit = (size * widthScale()).sp
