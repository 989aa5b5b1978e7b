package com.priletec.ads;

import com.unity3d.player.UnityPlayer;

/**
 * Sends ad results to the game, as messages to its AdsCallbackCenter object.
 */
public class AdsCallbackCenter {
    private static final String GAME_OBJECT = "AdsCallbackCenter";
    private static final String METHOD = "OnMessage";

    public static void sendMessageToEngine(String message) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, METHOD, message);
    }
}
