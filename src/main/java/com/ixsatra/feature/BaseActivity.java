package com.ixsatra.feature;

import android.app.Activity;
import android.os.Bundle;

/**
 * An ad screen: its layout, then its ad parameters, then its views; showAd is where it shows the
 * ad once that is ready.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        initAdParams();
        initView();
    }

    protected abstract void initAdParams();

    protected abstract int getLayoutRes();

    protected abstract void initView();

    protected void showAd() {
    }
}
