package com.ixsatra;

/**
 * Told when a rewarded video closes.
 */
public interface RewardListener {
    void omComplete();
}
