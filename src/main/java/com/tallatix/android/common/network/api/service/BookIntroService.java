/*
 * Declares the one call RequestBuilder finds by reflection: a GET that sends the book id as the
 * book_id query.
 */
package com.tallatix.android.common.network.api.service;

import com.tallatix.android.model.json.BookIntroShare;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BookIntroService {
    @GET("book/intro")
    Call<BookIntroShare> getBookIntro(@Query("book_id") String bookId);
}
