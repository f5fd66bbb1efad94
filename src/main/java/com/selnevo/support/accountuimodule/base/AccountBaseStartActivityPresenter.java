/*
 * The same eight navigation helpers as AccountBaseStartActivityAdapter, in a plain class that
 * presenters can extend. Short overloads add a null payload. The long ones get the
 * FrameworkApplication from a context and return the boolean from its navigate, navigateFragment,
 * navigateForResult or navigateFragmentForResult call.
 */
package com.selnevo.support.accountuimodule.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.selnevo.support.framework.FrameworkApplication;

public class AccountBaseStartActivityPresenter {

    /**
     * 打开activity
     *
     * @param fragment        当前的fragment
     * @param targetPageUrl   目标页面的url
     * @param payload         携带的数据
     * @param requestCode     请求code
     */

    //调用方法1
    public boolean startActivity(Fragment fragment, String targetPageUrl) {
        /*此方法不支持返回值的获取*/
        return startActivity(fragment, targetPageUrl, null);
    }

    //调用方法2（要携带数据时）
    public boolean startActivity(Fragment fragment, String targetPageUrl, Object payload) {
        /*此方法不支持返回值的获取*/
        return FrameworkApplication.fromContext(fragment.getContext()).navigateFragment(fragment, targetPageUrl, payload);
    }

    //调用方法3（要带返回值的时候）
    public boolean startActivityForResult(Fragment fragment, String targetPageUrl, int requestCode) {
        // Passes a null payload to the four-argument fragment form.
        return startActivityForResult(fragment, targetPageUrl, null, requestCode);
    }

    //调用方法4（要带返回值的时候）
    public boolean startActivityForResult(Fragment fragment, String targetPageUrl, Object payload, int requestCode) {
        // Uses fragment.getContext() to find the application, so call this only while the fragment
        // is attached.
        return FrameworkApplication.fromContext(fragment.getContext()).navigateFragmentForResult(fragment, targetPageUrl, payload, requestCode);
    }


    //调用方法5
    public boolean startActivity(Context context, String targetPageUrl) {
        /*此方法不支持返回值的获取*/
        return startActivity(context, targetPageUrl, null);
    }

    //调用方法6（要携带数据时）
    public boolean startActivity(Context context, String targetPageUrl, Object payload) {
        /*此方法不支持返回值的获取*/
        return FrameworkApplication.fromContext(context).navigate(context, targetPageUrl, payload);
    }

    //调用方法7（要带返回值的时候）
    public boolean startActivityForResult(Context context, String targetPageUrl, int requestCode) {
        // Passes a null payload to the four-argument context form.
        return startActivityForResult(context, targetPageUrl, null, requestCode);
    }

    //调用方法8（要带返回值的时候）
    public boolean startActivityForResult(Context context, String targetPageUrl, Object payload, int requestCode) {
        // The same context serves both to look up the application and as the navigation source.
        return FrameworkApplication.fromContext(context).navigateForResult(context, targetPageUrl, payload, requestCode);
    }

}
