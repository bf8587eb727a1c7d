/*
 * Builds one shared Retrofit client when the class loads and hands out an ApiService proxy made
 * from it. The OkHttp client has a 60-second connect timeout and an interceptor that adds three
 * fixed headers to each request it sends. getApiObservable wraps a service call so the network
 * work runs on the io scheduler and results arrive on the Android main thread. Each HttpResponse
 * envelope is then unwrapped: status 1 passes its data downstream, and any other status becomes an
 * error carrying the server's message.
 */
package com.galnoto.winning.api;

import android.util.Log;

import com.galnoto.winning.api.response.HttpResponse;
import com.galnoto.winning.utils.JsonHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApiEngine {

    private static ApiEngine mApiEngine;

    private ApiService mApiService;

    /**
     * The winning.baseUrl system property overrides the built-in default. Retrofit rejects a base
     * URL that does not end in a slash, so an override must keep the trailing slash.
     */
    private static final String BaseUrl = System.getProperty("winning.baseUrl", "http://203.0.113.10:3724/Api.php/");

    private static final OkHttpClient.Builder mHttpClientBuilder = new OkHttpClient.Builder();

    private static Retrofit retrofit;

    /**
     * Shared by every call made through the client built below, so the headers apply to all
     * ApiService requests.
     */
    private static Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request()
                    .newBuilder();

            // addHeader appends rather than replaces, so a header of the same name set on the
            // request would be sent twice.
            builder.addHeader("Authtion", "YOUR_AUTH_TOKEN");
            builder.addHeader("Handsome", "211");
            builder.addHeader("random", "123456");
            return chain.proceed(builder.build());
        }
    };

    static {
        mHttpClientBuilder
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(interceptor);

        OkHttpClient client = mHttpClientBuilder.build();

        // The Gson converter uses JsonHelper's shared Gson configuration for response parsing. The
        // RxJava adapter lets ApiService methods return rx Observables.
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl)
                .addConverterFactory(GsonConverterFactory.create(JsonHelper.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();

        // Must come after retrofit is assigned, because the constructor calls retrofit.create;
        // moving it above would read a null field.
        mApiEngine = new ApiEngine();
    }

    public ApiService getApiService(){
        return mApiService;
    }


    public static ApiEngine getInstance(){
        return mApiEngine;
    }

    public ApiEngine(){

        mApiService = retrofit.create(ApiService.class);

    }

    /**
     * Status is compared as text, so either an int 1 or a string "1" counts as success. For
     * example, status 0 with message "x" makes subscribers receive onError with a Throwable whose
     * message is "x".
     */
    public <R> Observable getApiObservable(Observable<? extends HttpResponse> mObservable){

        return mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<HttpResponse, Observable<?>>() {
                    @Override
                    public Observable<?> call(HttpResponse httpResponse) {
                        // Logs the status of every response at error level before it is checked.
                        Log.e("测试",httpResponse.getStatus()+"------------");
                        //1表示成功
                        if(("" + httpResponse.getStatus()).equals("1")){
                            return Observable.just(httpResponse.getData());
                        }else {
                            // 包装一个API异常的Throwable，
                            // 发送到下游onError处理
                            String errorMsg = httpResponse.getMessage();
                            return Observable.error(new Throwable(errorMsg));
                        }
                    }
                });
    }

}
