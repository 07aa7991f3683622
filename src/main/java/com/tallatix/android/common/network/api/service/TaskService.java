/*
 * The one call RequestBuilder invokes for TaskRequest; the bean is its only argument and goes out
 * as the POST body.
 */
package com.tallatix.android.common.network.api.service;

import com.tallatix.android.model.json.BaseBeen;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskService {
    /**
     * The task is sent as JSON with the fields of its own class.
     */
    @POST("task/finish")
    Call<BaseBeen> finish(@Body Object task);
}
