// Stand-in for com.google.android.gms.tasks.OnCompleteListener (not served by any registry here): called when a Task has finished.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
