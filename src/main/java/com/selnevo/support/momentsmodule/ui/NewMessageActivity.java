/*
 * Screen with a toolbar title, a visible back button and a RecyclerView, plus a
 * NewMessagePresenter created with this activity as both arguments. getMainRecyclerView, required
 * by the contract, returns the bound list, which is null until ButterKnife.bind has run. For that
 * reason onCreate sets the content view, binds, sets up the toolbar and creates the presenter, in
 * that order.
 */
package com.selnevo.support.momentsmodule.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.accountuimodule.base.AccountBaseActivity;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.presenter.NewMessageContract;
import com.selnevo.support.momentsmodule.presenter.NewMessagePresenter;

public class NewMessageActivity  extends AccountBaseActivity implements NewMessageContract.View {

    NewMessagePresenter newMessagePresenter;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.previous_nav)
    ImageView previousNav;
    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newmessage);

        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        toolBarTitle.setText(getString(R.string.newmessage_title));
        previousNav.setVisibility(View.VISIBLE);

        // Created last, after the views are bound and the toolbar is set up.
        newMessagePresenter = new NewMessagePresenter(this, this);

    }

    /**
     * Wired to the back arrow by the binding class; closing the activity is all it does.
     */
    @OnClick(R.id.previous_nav)
    public void onPreviousNav(){
        finish();
    }


    @Override
    public RecyclerView getMainRecyclerView() {
        return mainRecyclerView;
    }
}
