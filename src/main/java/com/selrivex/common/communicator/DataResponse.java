package com.selrivex.common.communicator;

/**
 * Holds the two callback types the app answers through: a Listener gets the whole result, a
 * Callback only a value.
 */
public interface DataResponse {

    /**
     * Hears success and failure alike through one DataSource.
     */
    interface Listener<T> {
        void onResponse(DataSource<T> dataSource);
    }

    interface Callback<T> {
        void onResponse(T data);
    }
}
