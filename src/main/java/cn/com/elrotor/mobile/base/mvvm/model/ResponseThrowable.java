/*
 * A checked exception that carries a failure message to a model's onFailure.
 */
package cn.com.elrotor.mobile.base.mvvm.model;

public class ResponseThrowable extends Exception {
    public ResponseThrowable(String message) {
        super(message);
    }
}
