/*
 * Holds the result code sent to this ResultReceiver so a caller can wait briefly for it. -1 means
 * nothing has arrived yet, and volatile makes the write visible to the polling thread.
 */
package vn.galrinex.android.ui.main;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

public class IMMResult extends ResultReceiver {
    public volatile int result = -1;

    public IMMResult() {
        // With no Handler, onReceiveResult runs on the thread that delivers the result.
        super(null);
    }

    @Override
    public void onReceiveResult(int r, Bundle data) {
        result = r;
    }

    // poll result value for up to 500 milliseconds
    public int getResult() {
        try {
            int sleep = 0;
            while (result == -1 && sleep < 500) {
                Thread.sleep(100);
                sleep += 100;
            }
        } catch (InterruptedException e) {
            Log.e("IMMResult", e.getMessage());
        }
        return result;
    }
}
