package cn.com.elrotor.mobile.base.model;

import android.content.Context;

/** A model bound to a context. */
public class BaseModel {
    protected Context context;

    public void create(Context context) {
        this.context = context;
    }
}
