package cn.com.elrotor.mobile.common;

/** Shared API constants. */
public class ApiConstants {
    /** Items per page of the locally stored lists (favourites). */
    public static final int PAGE_SIZE = 10;
}
