/*
 * Reuses TaskRequest's loading, retry, toast and null handling, but calls BookIntroService with
 * the book id as a query instead of posting the bean.
 */
package com.tallatix.android.network.request;

import com.tallatix.android.common.network.TaskRequest;
import com.tallatix.android.common.network.api.RequestBuilder;
import com.tallatix.android.common.network.api.service.BookIntroService;
import com.tallatix.android.model.json.BaseBeen;
import com.tallatix.android.model.json.BookIntroShare;

/**
 * Asks the server for the intro of the bean's book; sent like a task, with the same options.
 */
public class BookIntroRequest extends TaskRequest {

    @Override
    protected RequestBuilder build(BaseBeen bean) {
        // The bean must be a BookIntroShare; only its id is sent, as a param.
        return new RequestBuilder().setService(BookIntroService.class)
                .setParam(((BookIntroShare) bean).getBook_id());
    }
}
