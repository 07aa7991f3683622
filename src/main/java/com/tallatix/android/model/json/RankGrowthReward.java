/*
 * task_id has only a setter; Gson writes it into the POST body under that name.
 */
package com.tallatix.android.model.json;

/**
 * A completed task sent to the server; the answer's code and message come back in it.
 */
public class RankGrowthReward extends BaseBeen {
    private int task_id;

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }
}
