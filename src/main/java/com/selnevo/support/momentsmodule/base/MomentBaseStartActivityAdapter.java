package com.selnevo.support.momentsmodule.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.selnevo.support.framework.FrameworkApplication;

/**
 * Same navigation helpers as MomentBaseStartActivityPresenter, for use in adapters. Each call
 * hands its arguments to a FrameworkApplication navigate method and returns that result.
 */
public abstract class MomentBaseStartActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 在Fragment中开启Activity
     *
     * @param fragment 启动的Fragment
     * @param path     需要开启的Activity的路径
     * @return 如果启动成功则返回true
     */
    public boolean startActivity(Fragment fragment, String path) {
        // Overloads without optional pass null for it.
        return startActivity(fragment, path, null);
    }

    /**
     * 在Fragment中开启Activity
     *
     * @param fragment 启动的Fragment
     * @param path     需要开启的Activity的路径
     * @param optional 额外的参数，根据不同的目标可能需要不同类型的数据
     * @return 如果启动成功则返回true
     */
    public boolean startActivity(Fragment fragment, String path, Object optional) {
        // The fragment must be attached, so that getContext() yields a context for FrameworkApplication.fromContext.
        return FrameworkApplication.fromContext(fragment.getContext()).navigateFragment(fragment, path, optional);
    }

    /**
     * 在Fragment中开启Activity，同时获取它的返回值
     *
     * @param fragment    启动的Fragment
     * @param path        需要开启的Activity的路径
     * @param requestCode 请求码
     * @return 如果启动成功则返回true
     */
    public boolean startActivityForResult(Fragment fragment, String path, int requestCode) {
        return startActivityForResult(fragment, path, null, requestCode);
    }

    /**
     * 在Fragment中开启Activity，同时获取它的返回值
     *
     * @param fragment    启动的Fragment
     * @param path        需要开启的Activity的路径
     * @param optional    额外的参数，根据不同的目标可能需要不同类型的数据
     * @param requestCode 请求码
     * @return 如果启动成功则返回true
     */
    public boolean startActivityForResult(Fragment fragment, String path, Object optional, int requestCode) {
        // Same precondition: call only while the fragment is attached.
        return FrameworkApplication.fromContext(fragment.getContext()).navigateFragmentForResult(fragment, path, optional, requestCode);
    }

    /**
     * 通过Context开启Activity
     *
     * @param context 上下文信息
     * @param path    需要开启的Activity的路径
     * @return 如果启动成功则返回true
     */
    public boolean startActivity(Context context, String path) {
        return startActivity(context, path, null);
    }

    /**
     * 通过Context开启Activity
     *
     * @param context 上下文信息
     * @param path    需要开启的Activity的路径
     * @param optional 额外的参数，根据不同的目标可能需要不同类型的数据
     * @return 如果启动成功则返回true
     */
    public boolean startActivity(Context context, String path, Object optional) {
        return FrameworkApplication.fromContext(context).navigate(context, path, optional);
    }

    /**
     * 通过Context开启Activity，同时获取它的返回值
     *
     * @param context 上下文信息
     * @param path    需要开启的Activity的路径
     * @param requestCode 请求码
     * @return 如果启动成功则返回true
     */
    public boolean startActivityForResult(Context context, String path, int requestCode) {
        return startActivityForResult(context, path, null, requestCode);
    }

    /**
     * 通过Context开启Activity，同时获取它的返回值
     *
     * @param context 上下文信息
     * @param path    需要开启的Activity的路径
     * @param optional 额外的参数，根据不同的目标可能需要不同类型的数据
     * @param requestCode 请求码
     * @return 如果启动成功则返回true
     */
    public boolean startActivityForResult(Context context, String path, Object optional, int requestCode) {
        return FrameworkApplication.fromContext(context).navigateForResult(context, path, optional, requestCode);
    }
}
