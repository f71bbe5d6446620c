// Stand-in for com.google.firebase.iid.FirebaseInstanceId (not served by any registry here): the device's push token, made on this device (a random UUID) the first time it is asked for and kept in the app's SharedPreferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    /** Action of the intent that starts the app's instance-id service when a token is made. */
    public static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";
    /** Action of the intent that starts the app's messaging service (a message, or a new token). */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    /** Extra of a MESSAGING_EVENT intent that carries a new token instead of a message. */
    public static final String EXTRA_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private static final String PREFS = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";
    private static FirebaseInstanceId sInstance;

    private final Context mContext;

    private FirebaseInstanceId(Context context) {
        mContext = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId(currentApplication());
        }
        return sInstance;
    }

    /** The application of this process (there is no FirebaseApp set-up to hand it over). */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }

    /** The kept token; the first call makes it and tells the app's push services. */
    public synchronized String getToken() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
            startService(new Intent(ACTION_INSTANCE_ID_EVENT));
            startService(new Intent(ACTION_MESSAGING_EVENT).putExtra(EXTRA_NEW_TOKEN, token));
        }
        return token;
    }

    private void startService(Intent intent) {
        intent.setPackage(mContext.getPackageName());
        try {
            mContext.startService(intent);
        } catch (IllegalStateException e) {
            // Android refuses to start services of an app in the background: the token stays kept.
        }
    }
}
