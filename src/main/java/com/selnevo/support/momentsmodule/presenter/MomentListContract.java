/*
 * Defines how the moment list screen's view and presenter talk to each other. The view exposes its
 * comment input and its container, the list, a refreshing flag and a bubble count. The presenter
 * exposes its layout manager and an entry point for publishing a comment.
 */
package com.selnevo.support.momentsmodule.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selnevo.support.momentsmodule.base.IBasePresenter;
import com.selnevo.support.momentsmodule.base.IBaseView;
import com.selnevo.support.momentsmodule.model.entity.CommentConfig;

public interface MomentListContract {
    interface View extends IBaseView {
        EditText getCommentEditText();

        LinearLayout getCommentEditTextLayout();

        RecyclerView getMainRecyclerView();

        /**
         * 更新评论弹出框
         */
        void updateEditTexttBodyViesible(int visiable, CommentConfig commentConfig);

        /**
         * 是否在刷新中
         */
        boolean isRefreshing();

        void setRefreshing(boolean isRefreshing);

        //展示红点
        void showBubbleNumberText(int bubbleNumber);

    }

    interface Presenter extends IBasePresenter {

        LinearLayoutManager getLinearLayoutManager();

        void publishComment();
    }
}
