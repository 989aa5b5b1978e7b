/*
 * Fans each ad callback and key event out to a list of IEvent channels. register appends a
 * channel, and each public forwarding method hands a lambda or method reference to forEach, which
 * calls that same method on every channel in registration order. Only part of IEvent is forwarded
 * here; init, load, trigger and close callbacks are not. A channel that throws stops delivery to
 * the channels after it.
 */
package com.example.feature_event;

import com.example.feature_event.common.IEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Hands each ad callback and key event on to every registered IEvent, in the order they were
 * registered.
 */
public class EventManager {
    /**
     * Shared, eagerly built instance that callers use; it is not final, so it can be replaced.
     */
    public static EventManager instance = new EventManager();

    private final List<IEvent> mEvents = new ArrayList<>();

    /**
     * There is no duplicate check: a channel registered twice gets every call twice.
     */
    public void register(IEvent event) {
        mEvents.add(event);
    }

    /**
     * Loops over the live list, so registering from inside a callback would throw
     * ConcurrentModificationException.
     */
    private void forEach(Consumer<IEvent> call) {
        for (IEvent event : mEvents) {
            call.accept(event);
        }
    }

    public void onBannerImpression() {
        forEach(IEvent::onBannerImpression);
    }

    public void onInterstitialImpression() {
        forEach(IEvent::onInterstitialImpression);
    }

    public void onInterstitialClick() {
        forEach(IEvent::onInterstitialClick);
    }

    public void onNativeAdShowed() {
        forEach(IEvent::onNativeAdShowed);
    }

    public void onNativeAdClicked() {
        forEach(IEvent::onNativeAdClicked);
    }

    public void onRewardVideoTrigger() {
        forEach(IEvent::onRewardVideoTrigger);
    }

    public void onRewardedVideoAdShowFailed(String result) {
        forEach(event -> event.onRewardedVideoAdShowFailed(result));
    }

    public void onRewardVideoOpen() {
        forEach(IEvent::onRewardVideoOpen);
    }

    public void onRewardVideoImpression() {
        forEach(IEvent::onRewardVideoImpression);
    }

    public void onRewardVideoClick() {
        forEach(IEvent::onRewardVideoClick);
    }

    public void onRewardVideoComplete() {
        forEach(IEvent::onRewardVideoComplete);
    }

    public void onRewardVideoClose() {
        forEach(IEvent::onRewardVideoClose);
    }

    public void onSplashAdShowed() {
        forEach(IEvent::onSplashAdShowed);
    }

    public void onSplashAdLoadFailed(String result) {
        forEach(event -> event.onSplashAdLoadFailed(result));
    }

    public void onSplashAdClicked() {
        forEach(IEvent::onSplashAdClicked);
    }

    public void onSplashAdDismissed() {
        forEach(IEvent::onSplashAdDismissed);
    }

    public void keyEventReport(String tag, String value) {
        forEach(event -> event.keyEventReport(tag, value));
    }
}
