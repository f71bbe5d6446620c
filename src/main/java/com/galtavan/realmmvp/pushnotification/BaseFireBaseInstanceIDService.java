package com.galtavan.realmmvp.pushnotification;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Hands the device's push token to the subclass whenever it is made or changed.
 */
public abstract class BaseFireBaseInstanceIDService extends FirebaseInstanceIdService {

    public abstract void sendRegistrationToServer(String token);

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        sendRegistrationToServer(FirebaseInstanceId.getInstance().getToken());
    }
}
