/*
 * Base fragment that inflates the subclass layout, then calls initView and initData in that order
 * once the view exists, and marks the data as initialized. findViewById searches only this
 * fragment's own root view.
 */
package com.xm.ark.adcore.base.views.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：加载布局、初始化视图与数据
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Becomes true only after initData has returned.
     */
    protected boolean mIsInitData;

    private View rootView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        mIsInitData = true;
    }

    public View findViewById(int id) {
        // Returns null before onCreateView has inflated the root view.
        return rootView == null ? null : rootView.findViewById(id);
    }

    public boolean onBackPressed() {
        return false;
    }
}
