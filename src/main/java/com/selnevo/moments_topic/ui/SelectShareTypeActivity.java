/*
 * Lets the user pick who a moment is shared with and sends that choice back to the caller. One
 * SimpleUserInfoWithKeywordsList holds both the select type (0 to 4) and the chosen users. The row
 * handlers change the type, the friend picker fills in the users, and updateSelectStatus redraws
 * the check marks and name lines from that object. Types 2 and 3 open the picker and keep their
 * users, while a redraw under types 0, 1 and 4 empties the user list. The Done button returns the
 * object under "users" with result code 20001.
 */
package com.selnevo.moments_topic.ui;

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

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.R2;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywordsList;

import java.util.ArrayList;

/**
 * 发表瞬间授权
 */
public class SelectShareTypeActivity extends MomentBaseActivity {

    /**
     * Result code that onNextNavText sends back, used here in place of the standard RESULT_OK.
     */
    public static final int RESPONSECODE_SELECTSHARETYPE_SUCCESS = 20001;
    /**
     * Extra key for the list returned by onNextNavText, and also the key onActivityResult reads
     * the picker's list from.
     */
    public static final String RESPONSECODE_SELECTSHARETYPE_INTENT_NAME = "users";
    /**
     * Request code for the friend picker. onActivityResult also requires the picker's result code
     * to equal this same value before it reads any data.
     */
    public static final int REQUESTCODE_SELECTSHAREFRIENDS = 10001;
    public static final String REQUEST_INTENT_CURRENTUSERLIST = "currentUserList";

    @BindView(R2.id.previous_nav)
    ImageView previousNav;
    @BindView(R2.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R2.id.next_nav_text)
    TextView nextNavText;
    @BindView(R2.id.shareto_layout)
    LinearLayout sharetoLayout;
    @BindView(R2.id.dont_share_layout)
    LinearLayout dontShareLayout;
    /**
     * Check marks for the five select types; for each known type, updateSelectStatus makes exactly
     * one of them visible.
     */
    @BindView(R2.id.all_select)
    ImageView allSelect;
    @BindView(R2.id.all_friend_select)
    ImageView allFriendSelect;
    @BindView(R2.id.shareto_select)
    ImageView sharetoSelect;
    @BindView(R2.id.dont_share_select)
    ImageView dontShareSelect;
    @BindView(R2.id.private_select)
    ImageView privateSelect;
    /**
     * Name lines for types 2 and 3. They are set to GONE for the other types, so they take up no
     * space in the layout.
     */
    @BindView(R2.id.shareto_textview)
    TextView sharetoTextView;
    @BindView(R2.id.dont_share_textview)
    TextView dontShareTextView;

    /**
     * Starts as an empty list so the screen can render when no list arrives. onCreate replaces it
     * with the caller's list whenever one is passed.
     */
    private SimpleUserInfoWithKeywordsList userInfoWithKeyWordsList  = new SimpleUserInfoWithKeywordsList(new ArrayList<SimpleUserInfoWithKeywords>());
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectsharetype);
        // Binding must come after setContentView so the annotated views exist; initViews below
        // needs them to be non-null.
        ButterKnife.bind(this);
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            // Reads the extra keyed "currentWatchUserList". If the extra is missing or null, the
            // empty default list stays in place.
            SimpleUserInfoWithKeywordsList passedList = (SimpleUserInfoWithKeywordsList)getIntent().getExtras().get("currentWatchUserList");
            if(passedList!=null){
                userInfoWithKeyWordsList = passedList;
            }
        }
        // The first redraw uses whatever select type the list arrived with.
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

    @OnClick(R2.id.previous_nav)
    public void onPreviousNav() {
        finish();
    }

    @OnClick(R2.id.next_nav_text)
    public void onNextNavText() {
        // Types 2 and 3 with no users fall back to type 0 before returning, so the caller never
        // gets a user-based type with an empty list. For example, type 3 with 0 users goes back as
        // type 0, while type 3 with 2 users goes back unchanged. A null user list skips this
        // check.
        if((userInfoWithKeyWordsList.getSelectType()==2||userInfoWithKeyWordsList.getSelectType()==3)&&userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList()!=null&&userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size()==0){
            userInfoWithKeyWordsList.setSelectType(0);
        }
        Intent intent = new Intent();
        intent.putExtra(RESPONSECODE_SELECTSHARETYPE_INTENT_NAME, userInfoWithKeyWordsList);
        setResult(RESPONSECODE_SELECTSHARETYPE_SUCCESS, intent);
        finish();
    }

    @OnClick(R2.id.all_layout)
    public void onAllLayout() {
        // Sets type 0; the redraw that follows also clears any users chosen earlier.
        userInfoWithKeyWordsList.setSelectType(0);
        updateSelectStatus();
    }

    @OnClick(R2.id.all_friend_layout)
    public void onAllFriendLayout() {
        userInfoWithKeyWordsList.setSelectType(1);
        updateSelectStatus();
    }

    @OnClick(R2.id.shareto_layout)
    public void onSharetoLayout() {
        // Coming from another type starts a fresh selection. Tapping again while already on type 2
        // keeps the current users, so the picker opens with them. The marks are redrawn in
        // onActivityResult, not here.
        if(userInfoWithKeyWordsList.getSelectType()!=2){
            userInfoWithKeyWordsList.setSelectType(2);
            userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().clear();
        }
        // Hands the shared list object, select type included, to the select-friend route through
        // the base class helper.
        startActivityForResult("amaze://select-friend", userInfoWithKeyWordsList, REQUESTCODE_SELECTSHAREFRIENDS);
    }

    @OnClick(R2.id.dont_share_layout)
    public void onDontShareLayout() {
        if(userInfoWithKeyWordsList.getSelectType()!= 3){
            userInfoWithKeyWordsList.setSelectType(3);
            userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().clear();
        }
        // Works like the share-to row but for type 3. Both rows use the same request code, so
        // onActivityResult relies on the type already set here to tell them apart.
        startActivityForResult("amaze://select-friend", userInfoWithKeyWordsList, REQUESTCODE_SELECTSHAREFRIENDS);
    }

    @OnClick(R2.id.private_layout)
    public void onPrivateLayout() {
        // Sets type 4; as with types 0 and 1, the redraw clears the user list.
        userInfoWithKeyWordsList.setSelectType(4);
        updateSelectStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case REQUESTCODE_SELECTSHAREFRIENDS:
                // Only a result code equal to REQUESTCODE_SELECTSHAREFRIENDS (10001) is accepted.
                // Any other code leaves the list and the marks as they were.
                if(resultCode==REQUESTCODE_SELECTSHAREFRIENDS){
                    SimpleUserInfoWithKeywordsList listSelectFriends = (SimpleUserInfoWithKeywordsList)data.getExtras().get(RESPONSECODE_SELECTSHARETYPE_INTENT_NAME);
                    // Only the users are copied from the picker's list; the select type stays as
                    // set by the row that opened the picker.
                    userInfoWithKeyWordsList.setSimpleUserInfoWithKeywordsList(listSelectFriends.getSimpleUserInfoWithKeywordsList());
                    // An empty pick drops back to type 0. For example, removing every friend under
                    // type 2 shows the first check mark again.
                    if(userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size()==0){
                        userInfoWithKeyWordsList.setSelectType(0);
                    }
                    updateSelectStatus();
                }
                break;
        }
    }

    /**
     * Shows one check mark for the current type, plus the name line that goes with it. Cases 0, 1
     * and 4 also clear the user list, so users survive a redraw only under types 2 and 3. A type
     * outside 0 to 4 matches no case and leaves every view as it was.
     */
    public void updateSelectStatus() {
        switch (userInfoWithKeyWordsList.getSelectType()) {
            case 0:
                allSelect.setVisibility(View.VISIBLE);
                allFriendSelect.setVisibility(View.INVISIBLE);
                sharetoSelect.setVisibility(View.INVISIBLE);
                dontShareSelect.setVisibility(View.INVISIBLE);
                privateSelect.setVisibility(View.INVISIBLE);

                sharetoTextView.setVisibility(View.GONE);
                dontShareTextView.setVisibility(View.GONE);
                userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().clear();
                break;
            case 1:
                allSelect.setVisibility(View.INVISIBLE);
                allFriendSelect.setVisibility(View.VISIBLE);
                sharetoSelect.setVisibility(View.INVISIBLE);
                dontShareSelect.setVisibility(View.INVISIBLE);
                privateSelect.setVisibility(View.INVISIBLE);

                sharetoTextView.setVisibility(View.GONE);
                dontShareTextView.setVisibility(View.GONE);
                userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().clear();

                break;
            case 2:

                allSelect.setVisibility(View.INVISIBLE);
                allFriendSelect.setVisibility(View.INVISIBLE);
                sharetoSelect.setVisibility(View.VISIBLE);
                dontShareSelect.setVisibility(View.INVISIBLE);
                privateSelect.setVisibility(View.INVISIBLE);

                sharetoTextView.setVisibility(View.VISIBLE);
                dontShareTextView.setVisibility(View.GONE);

                // The names come from the users the picker returned.
                sharetoTextView.setText(updateText());
                break;
            case 3:
                allSelect.setVisibility(View.INVISIBLE);
                allFriendSelect.setVisibility(View.INVISIBLE);
                sharetoSelect.setVisibility(View.INVISIBLE);
                dontShareSelect.setVisibility(View.VISIBLE);
                privateSelect.setVisibility(View.INVISIBLE);

                sharetoTextView.setVisibility(View.GONE);
                dontShareTextView.setVisibility(View.VISIBLE);

                dontShareTextView.setText(updateText());
                break;
            case 4:
                allSelect.setVisibility(View.INVISIBLE);
                allFriendSelect.setVisibility(View.INVISIBLE);
                sharetoSelect.setVisibility(View.INVISIBLE);
                dontShareSelect.setVisibility(View.INVISIBLE);
                privateSelect.setVisibility(View.VISIBLE);

                sharetoTextView.setVisibility(View.GONE);
                dontShareTextView.setVisibility(View.GONE);
                userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().clear();

                break;
        }
    }

    /**
     * Joins each user's nickname or alias with a full-width comma and no trailing separator. Users
     * A, B and C give "A，B，C", a single user gives just that name, and an empty list gives an
     * empty string.
     */
    public String updateText(){
        String result = "";
        if(userInfoWithKeyWordsList!=null){
            for (int i = 0 ; i < userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size() ; i ++){
                result+=userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().get(i).getNicknameOrAlias();
                if(i!=userInfoWithKeyWordsList.getSimpleUserInfoWithKeywordsList().size()-1){
                    result+="，";
                }
            }
        }
        return result;
    }
}
