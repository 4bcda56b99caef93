/*
 * Declares two no-argument callbacks that BackTopScrollManager's listener calls after handling
 * scroll events.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh

interface IBackTopManager {
    fun onScrolled()
    fun onScrollStateChanged()
}
