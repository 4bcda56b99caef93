package cn.com.elrotor.mobile.xhnnews;

/** Binding variable ids of the news module. */
public class BR {
  public static final int _all = 0;

  public static final int commonBottomViewModel = 1;

  public static final int viewModel = 2;
}
