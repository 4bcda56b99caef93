/*
 * Builds one Retrofit instance per base URL string and hands out service proxies from it. Each
 * instance uses Gson for bodies and a call adapter wrapping RxJava2's, so requests subscribe on
 * the io scheduler and results are observed on Android's main thread. applySchedulers is used
 * through compose() to subscribe a NetworkObserver directly.
 */
package cn.com.elrotor.mobile.network.base;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

import com.xiangxue.network.R;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services per base URL (string resources); requests run on the io scheduler and answer on
 * the main thread.
 */
public class BaseNetworkApi {
    public static final String APP_ID = BaseApplication.INSTANCE.getString(R.string.appid);

    /**
     * Keyed by the resolved URL text, so two resources holding the same URL share one Retrofit
     * instance.
     */
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    private static final CallAdapter.Factory RX = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

    private static final CallAdapter.Factory MAIN_THREAD = new CallAdapter.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Leaves the type check to the RxJava2 factory. A null answer hands the return type to
            // Retrofit's other factories.
            CallAdapter<Object, Object> rx = (CallAdapter<Object, Object>) RX.get(type, annotations, retrofit);
            return rx == null ? null : new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return rx.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    // Service methods must return Observable for this cast to hold.
                    return ((Observable<?>) rx.adapt(call)).observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    };

    /**
     * Synchronized because every subclass shares this plain HashMap.
     */
    protected static synchronized <T> T getService(int baseUrlRes, Class<T> service) {
        String baseUrl = BaseApplication.INSTANCE.getString(baseUrlRes);
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(MAIN_THREAD).build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }

    /**
     * Subscribes the observer here: callers drop what compose() returns.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(NetworkObserver<T> observer) {
        return upstream -> {
            upstream.subscribe(observer);
            // compose() needs a value to return, but the request already started with the
            // subscribe above.
            return Observable.empty();
        };
    }
}
