/*
 * Lets the user choose who can see a post: everyone, only chosen friends, or everyone except
 * chosen friends. The choice lives in userInfoWithKeyWordsList, which is taken from the launching
 * intent, changed by the row clicks, updated from the friend picker's result, and sent back by the
 * done button with code 20001. After every change updateSelectStatus redraws the check marks and
 * name summary from that object.
 */
package com.selnevo.support.momentsmodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.R2;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;

import java.util.ArrayList;

public class SelectShareTypeActivity extends MomentBaseActivity {

    public static final String REQUEST_INTENT_CURRENTUSERLIST = "currentUserList";
    /**
     * Used as the friend picker's request code, and onActivityResult also expects it as the
     * picker's result code.
     */
    public static final int REQUESTCODE_SELECTSHAREFRIENDS = 10001;
    public static final String RESPONSECODE_SELECTSHARETYPE_INTENT_NAME = "users";
    /**
     * Sent back with the choice stored under "users".
     */
    public static final int RESPONSECODE_SELECTSHARETYPE_SUCCESS = 20001;

    @BindView(R2.id.previous_nav) ImageView previousNav;
    @BindView(R2.id.toolBar_title) TextView toolBarTitle;
    @BindView(R2.id.next_nav_text) TextView nextNavText;
    @BindView(R2.id.shareto_layout) LinearLayout sharetoLayout;
    @BindView(R2.id.dont_share_layout) LinearLayout dontShareLayout;
    @BindView(R2.id.all_select) ImageView allSelect;
    @BindView(R2.id.shareto_select) ImageView sharetoSelect;
    @BindView(R2.id.dont_share_select) ImageView dontShareSelect;
    @BindView(R2.id.shareto_textview) TextView sharetoTextView;
    @BindView(R2.id.dont_share_textview) TextView dontShareTextView;
    private SimpleUserInfoWithKeywordsList userInfoWithKeyWordsList = new SimpleUserInfoWithKeywordsList(new ArrayList<SimpleUserInfoWithKeywords>());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectsharetype);
        ButterKnife.bind(this);
        // Without the list in the extras, the empty list from the field initializer is used.
        if(getIntent() !=null && getIntent().getExtras() != null && getIntent().getExtras().get("currentWatchUserList") != null){
            // Reusing the caller's object means an earlier choice is shown again when the screen
            // reopens.
            userInfoWithKeyWordsList = (SimpleUserInfoWithKeywordsList)getIntent().getExtras().get("currentWatchUserList");
        }
        initViews();
    }

    public void initViews() {
        previousNav.setVisibility(View.VISIBLE);
        toolBarTitle.setVisibility(View.VISIBLE);
        nextNavText.setVisibility(View.VISIBLE);
        toolBarTitle.setText(getString(R.string.selectsharetype_title));
        nextNavText.setText(getString(R.string.selectfriend_done));
        updateSelectStatus();
    }

    @OnClick
    public void onPreviousNav() {
        finish();
    }

    @OnClick
    public void onNextNavText() {
        // An empty friend list is reported as type 0, whatever row was picked.
        if(userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList() != null && userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size() == 0){
            userInfoWithKeyWordsList.setSelectType(0);
        }
        Intent intent = new Intent();
        intent.putExtra(RESPONSECODE_SELECTSHARETYPE_INTENT_NAME, userInfoWithKeyWordsList);
        setResult(RESPONSECODE_SELECTSHARETYPE_SUCCESS, intent);
        finish();
    }

    @OnClick
    public void onAllLayout() {
        // updateSelectStatus, case 0, also clears the friend list.
        userInfoWithKeyWordsList.setSelectType(0);
        updateSelectStatus();
    }

    @OnClick
    public void onSharetoLayout() {
        // Moving from another type drops the friends chosen for it; tapping the same row again
        // keeps them, and the picker opens with the current object.
        if(userInfoWithKeyWordsList.getSelectType() != 2){
            userInfoWithKeyWordsList.setSelectType(2);
            userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().clear();
        }
        startActivityForResult("account://select-friend",userInfoWithKeyWordsList,REQUESTCODE_SELECTSHAREFRIENDS);
    }


    @OnClick
    public void onDontShareLayout() {
        if(userInfoWithKeyWordsList.getSelectType() != 3){
            userInfoWithKeyWordsList.setSelectType(3);
            userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().clear();
        }
        startActivityForResult("account://select-friend",userInfoWithKeyWordsList,REQUESTCODE_SELECTSHAREFRIENDS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result where both codes are 10001 is used; any other result is ignored.
        if( requestCode == REQUESTCODE_SELECTSHAREFRIENDS && resultCode == REQUESTCODE_SELECTSHAREFRIENDS){
            SimpleUserInfoWithKeywordsList userInfoWithKeyWordsListTemp = (SimpleUserInfoWithKeywordsList) data.getExtras().get("users");
            // Only the friend list is copied; the select type set before the picker opened is
            // kept, unless no friend was chosen.
            userInfoWithKeyWordsList.setSimpleUserInfoWithKeywordsList(userInfoWithKeyWordsListTemp.getSimpleUserInfoWithKeywordsList());
            if(userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size() == 0){
                userInfoWithKeyWordsList.setSelectType(0);
            }
            updateSelectStatus();
        }
    }

    // select type 0: everyone, 2: only the chosen friends, 3: everyone except the chosen friends
    public void updateSelectStatus() {
        // A select type other than 0, 2 or 3 matches no case and leaves the views as they were.
        switch (userInfoWithKeyWordsList.getSelectType()){
            case 0:
                allSelect.setVisibility(View.VISIBLE);
                sharetoSelect.setVisibility(View.INVISIBLE);
                dontShareSelect.setVisibility(View.INVISIBLE);
                sharetoTextView.setVisibility(View.GONE);
                dontShareTextView.setVisibility(View.GONE);
                // Clearing here keeps type 0 paired with an empty friend list.
                userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().clear();
                break;
            case 2:
                allSelect.setVisibility(View.INVISIBLE);
                sharetoSelect.setVisibility(View.VISIBLE);
                dontShareSelect.setVisibility(View.INVISIBLE);
                sharetoTextView.setVisibility(View.VISIBLE);
                dontShareTextView.setVisibility(View.GONE);
                sharetoTextView.setText(updateText());
                break;
            case 3:
                allSelect.setVisibility(View.INVISIBLE);
                sharetoSelect.setVisibility(View.INVISIBLE);
                dontShareSelect.setVisibility(View.VISIBLE);
                sharetoTextView.setVisibility(View.GONE);
                dontShareTextView.setVisibility(View.VISIBLE);
                dontShareTextView.setText(updateText());
                break;
        }
    }

    /**
     * Joins nickname-or-alias values with a full-width comma and no separator after the last;
     * names A, B, C give "A，B，C", and an empty list gives "".
     */
    public String updateText(){
        String returnString = "";
        if(userInfoWithKeyWordsList != null){
            for (int i = 0; i < userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size(); i++) {
                returnString =returnString + userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().get(i).getNicknameOrAlias();
                if(i != userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size()-1){
                    returnString +="，";
                }
            }
        }
        return returnString;
    }
}
