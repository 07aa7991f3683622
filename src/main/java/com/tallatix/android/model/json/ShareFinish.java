/*
 * Adds activity_type to the task's JSON body, so the report carries both task_id and
 * activity_type.
 */
package com.tallatix.android.model.json;

/**
 * A completed share of an H5 page's activity, sent with that activity's type.
 */
public class ShareFinish extends RankGrowthReward {
    private String activity_type;

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }
}
