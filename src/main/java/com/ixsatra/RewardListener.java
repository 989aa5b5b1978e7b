package com.ixsatra;

/**
 * Told when a rewarded video closes after it completed.
 */
public interface RewardListener {
    void omComplete();
}
