// Stand-in for com.google.android.gms.tasks.Tasks (not served by any registry here): makes a Task that has already succeeded with a result.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new DoneTask<>(result);
    }

    private static final class DoneTask<TResult> extends Task<TResult> {

        private final TResult mResult;

        DoneTask(TResult result) {
            mResult = result;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public TResult getResult() {
            return mResult;
        }

        @Override
        public Exception getException() {
            return null;
        }

        /** The listener runs later on the main thread, never inside this call. */
        @Override
        public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(DoneTask.this);
                }
            });
            return this;
        }
    }
}
