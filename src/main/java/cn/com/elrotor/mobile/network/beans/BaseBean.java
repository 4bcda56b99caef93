package cn.com.elrotor.mobile.network.beans;

/**
 * Common head of every backend answer: statecode 1 means success; message says why otherwise.
 */
public class BaseBean {
    public int statecode;
    public int errcode;
    public String message;

    public BaseBean() {
    }

    public BaseBean(BaseBean bean) {
        this(bean.statecode, bean.errcode, bean.message);
    }

    public BaseBean(int statecode, int errcode, String message) {
        this.statecode = statecode;
        this.errcode = errcode;
        this.message = message;
    }
}
