/*
 * Retrofit interface for the back end. Each call is a GET on a path relative to the base URL and
 * returns an Observable of the HttpResponse envelope around the payload.
 */
package com.galnoto.winning.api;

import com.galnoto.winning.api.response.HttpResponse;
import com.galnoto.winning.bean.StudyBean;
import com.galnoto.winning.bean.Teacher;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService {

    @GET("Study/hotList")
    Observable<HttpResponse<List<StudyBean>>> getHotStudyList();

    @GET("Teacher/hotList")
    Observable<HttpResponse<List<Teacher>>> getHotTeacherList();

    /**
     * A null keyword drops the parameter, because Retrofit skips null query values.
     */
    @GET("Study/list")
    Observable<HttpResponse<List<StudyBean>>> getStudyList(@Query("keyword") String keyword);

    @GET("Study/detail")
    Observable<HttpResponse<StudyBean>> getStudyDetail(@Query("id") String id);

    @GET("Teacher/list")
    Observable<HttpResponse<List<Teacher>>> getTeacherList(@Query("keyword") String keyword);
}
