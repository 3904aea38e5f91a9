/*
 * Callback that receives the typed result of a finished background task.
 */
package com.app.tvs.newapplication.database;

public interface AsyncTaskCompleteListener<T> {
    public void onTaskComplete(T result);
}
