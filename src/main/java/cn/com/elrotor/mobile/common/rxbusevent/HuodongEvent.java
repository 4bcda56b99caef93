/*
 * Carries no data; receivers act on its type alone.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

public class HuodongEvent {
}
