/*
 * Hosts a web fragment in a container built in code: the URL from the intent extra goes to the
 * fragment, and back presses go to the fragment first, falling to the default only when it
 * declines.
 */
package com.xm.ark.adcore.web;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.xm.ark.base.BaseActivity;

/**
 * 承载 SceneWebFragment 的页面
 */
public class SceneWebActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";

    private SceneWebFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container is not inflated from a layout, so it needs a generated id for the fragment
        // transaction to find it.
        container.setId(View.generateViewId());
        setContentView(container);
        fragment = SceneWebFragment.newInstance();
        fragment.setUrl(getIntent().getStringExtra(EXTRA_URL));
        getFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
    }

    @Override
    public void onBackPressed() {
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
