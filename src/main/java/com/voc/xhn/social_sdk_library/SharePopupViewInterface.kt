package com.voc.xhn.social_sdk_library

import androidx.lifecycle.MutableLiveData

/** A screen whose share sheet offers 收藏 or 取消收藏 by the current state, and calls onShoucangClick to toggle it. */
interface SharePopupViewInterface {
    val shoucangStatusLiveData: MutableLiveData<Boolean>

    fun onShoucangClick()
}
