/*
 * Scrolls a RecyclerView so a chosen adapter position ends with its top at the list's top, and
 * shows or hides a header through GoTopInterface as the list moves. moveToPosition records the
 * target and picks a jump or a smooth path based on how far down the list is. Each path handles a
 * target above, inside or below the visible range. A target below can't be aligned yet, so
 * pendingScroll is set and the inner listener aligns it once it is laid out, then forwards each
 * event to the optional IBackTopManager.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.common.views.NewsGoTopView

class BackTopScrollManager(recyclerView: RecyclerView,private var goTopInterface : NewsGoTopView.GoTopInterface){

    private var recyclerView: RecyclerView
    /**
     * Adapter position last passed to moveToPosition; the listener reads it to find the child to
     * align.
     */
    private var targetPosition = 0
    private var layoutManager: LinearLayoutManager
    /**
     * Last state from onScrollStateChanged; onScrolled uses it to tell idle layout callbacks from
     * drags and animations.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    // Set when the target lies below the visible items; its top is aligned once it has been laid out
    private var pendingScroll = false
    private var backTopManager:IBackTopManager? = null

    /**
     * Only this constructor sets backTopManager; with the primary one it stays null and forwarding
     * is skipped.
     */
    constructor(recyclerView: RecyclerView, goTopInterface : NewsGoTopView.GoTopInterface, backTopManager :IBackTopManager) : this (recyclerView,goTopInterface){
        this.backTopManager = backTopManager
    }

    init {
        this.recyclerView = recyclerView
        // Throws unless a LinearLayoutManager is already set on the list.
        layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
        recyclerView.addOnScrollListener(RecyclerViewListener())
    }

    private fun scrollToPositionAndNotify(position: Int) {
        // Stops any running scroll so the visible range read next stays valid.
        recyclerView.stopScroll()
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position)
        } else if (position <= lastItem) {
            // Children are indexed from the first visible item: with first 10 and target 12, child
            // 2 is used, and scrolling by its top brings it to the list's top.
            val top = recyclerView.getChildAt(position - firstItem).top
            recyclerView.scrollBy(0, top)
        } else {
            // This only brings the target into view, so its top is aligned later by the listener.
            recyclerView.scrollToPosition(position)
            pendingScroll = true
        }
        // Only the jump path shows the header here.
        goTopInterface.onShowHeader()
    }

    private fun smoothScrollToPosition(position: Int) {
        recyclerView.stopScroll()
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()
        if (position <= firstItem) {
            recyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            val top = recyclerView.getChildAt(position - firstItem).top
            recyclerView.smoothScrollBy(0, top)
        } else {
            recyclerView.smoothScrollToPosition(position)
            pendingScroll = true
        }
    }


    // Far from the target the list jumps directly; otherwise it scrolls smoothly
    fun moveToPosition(position: Int) {
        targetPosition = position
        // With item 35 first visible the list jumps; with item 5 it scrolls smoothly.
        if (layoutManager.findFirstVisibleItemPosition() >= 30) {
            scrollToPositionAndNotify(position)
        } else {
            smoothScrollToPosition(position)
        }
    }

    fun updateGoTopButton(){
        // With item 7 first visible the header hides; with item 6 it shows.
        if (layoutManager.findFirstVisibleItemPosition() >= 7) {
            goTopInterface.onHideHeader()
        } else {
            goTopInterface.onShowHeader()
        }
    }

    inner class RecyclerViewListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollState = newState
            // The smooth path is aligned here when its scroll settles; the flag is cleared first
            // so the new smoothScrollBy can't align again.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false
                val childIndex = targetPosition - layoutManager.findFirstVisibleItemPosition()
                // Skips alignment when the target isn't among the laid-out children.
                if (childIndex >= 0 && childIndex < this@BackTopScrollManager.recyclerView.childCount) {
                    val top = this@BackTopScrollManager.recyclerView.getChildAt(childIndex).top
                    this@BackTopScrollManager.recyclerView.smoothScrollBy(0, top)
                }
            }
            backTopManager?.onScrollStateChanged()
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only the jump path is aligned here, on its layout callback while idle; a smooth move
            // keeps the flag until it stops. The first such callback clears it, so alignment runs
            // at most once per move.
            if (pendingScroll && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                // Cleared before scrollBy, which raises onScrolled again inside this call.
                pendingScroll = false
                val childIndex = targetPosition - layoutManager.findFirstVisibleItemPosition()
                if (childIndex >= 0 && childIndex < this@BackTopScrollManager.recyclerView.childCount) {
                    val top = this@BackTopScrollManager.recyclerView.getChildAt(childIndex).top
                    this@BackTopScrollManager.recyclerView.scrollBy(0, top)
                }
            }
            // The header is toggled only during drags or animations, not by idle layout callbacks
            // such as the jump's.
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                if (layoutManager.findFirstVisibleItemPosition() >= 7) {
                    goTopInterface.onHideHeader()
                } else {
                    goTopInterface.onShowHeader()
                }
            }
            // Forwarded after this class's own handling.
            backTopManager?.onScrolled()
        }
    }


}
