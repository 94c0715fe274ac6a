/*
 * Posts a token-refreshed event on the event bus for screens that hold the token.
 */
package com.hikvision.park.common.account.token;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Tells the screens that the stored token was refreshed, so those that hold it read it again.
 */
public class TokenSync {

    public static final String KEY_TOKEN_REFRESHED = "token_refreshed";

    public static void onTokenRefreshed() {
        // Observers of KEY_TOKEN_REFRESHED receive Boolean.TRUE.
        LiveEventBus.get(KEY_TOKEN_REFRESHED).post(Boolean.TRUE);
    }
}
