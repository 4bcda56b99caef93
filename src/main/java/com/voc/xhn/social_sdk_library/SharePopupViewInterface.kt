package com.voc.xhn.social_sdk_library

import androidx.lifecycle.MutableLiveData

/** A screen whose share sheet offers 收藏: the sheet sets the wanted state, then calls onShoucangClick. */
interface SharePopupViewInterface {
    val shoucangStatusLiveData: MutableLiveData<Boolean>

    fun onShoucangClick()
}
