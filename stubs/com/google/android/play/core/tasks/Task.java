/*
 * Stand-in for Play Core's Task (not served by the reachable registries): a result that is
 * already there when the task is made, handed to each listener as it is added.
 */
package com.google.android.play.core.tasks;

public class Task<ResultT> {
    private final boolean successful;
    private final ResultT result;

    public Task(boolean successful, ResultT result) {
        this.successful = successful;
        this.result = result;
    }

    public void addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public ResultT getResult() {
        return result;
    }
}
