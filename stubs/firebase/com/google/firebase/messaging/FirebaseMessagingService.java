// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (not served by any registry here): the app's push service; a MESSAGING_EVENT intent's extras become a RemoteMessage for onMessageReceived (tests may also call onMessageReceived directly), a new token goes to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && FirebaseInstanceId.ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            String token = intent.getStringExtra(FirebaseInstanceId.EXTRA_NEW_TOKEN);
            if (token != null) {
                onNewToken(token);
            } else {
                Map<String, String> data = new HashMap<>();
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        Object value = extras.get(key);
                        if (value != null) {
                            data.put(key, String.valueOf(value));
                        }
                    }
                }
                onMessageReceived(new RemoteMessage(data));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
