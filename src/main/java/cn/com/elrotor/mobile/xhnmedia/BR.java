/*
 * Bindable variable ids used by this module's bindings: item is 1 and _all is 0.
 */
package cn.com.elrotor.mobile.xhnmedia;

public class BR {
    public static final int _all = 0;
    public static final int item = 1;
}
