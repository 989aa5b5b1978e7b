package com.galnero.hidden.object.difference.clue.cn;

import android.os.Bundle;

import com.dalrevex.UnionManager;
import com.priletec.ads.AdsManager;

/**
 * The game screen: Unity's player, with the ads set up on it and UnionManager told of its life.
 */
public class UnityPlayerActivity extends com.unity3d.player.UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsManager.instance().setup(this);
        UnionManager.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UnionManager.onResume(this);
    }

    @Override
    protected void onDestroy() {
        UnionManager.onDestroy(this);
        super.onDestroy();
    }
}
