/*
 * Holds two counts from a response, returnedCount and totalCount, filled by Gson. Both default to
 * 0 when their key is missing.
 */
package com.selrivex.rockstar.library.videoeditor.onlinsongmodel;

import com.google.gson.annotations.SerializedName;

public class Meta {

    @SerializedName("returnedCount")
    private int returnedCount;

    @SerializedName("totalCount")
    private int totalCount;

    public void setReturnedCount(int returnedCount) {
        this.returnedCount = returnedCount;
    }

    public int getReturnedCount() {
        return returnedCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

}
