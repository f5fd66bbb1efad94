/*
 * Profile completion screen that collects a nickname, gender, birth date, avatar and a set of tag
 * and instrument choices, and sends them through AccountManager.updateSelfInfo. Click handlers
 * update shared fields (gender, birthDate, selectedTags, selectedInstruments, avatarUrl) and the
 * matching views, and saveProfile reads all of them when it sends. Two paths save. Picking an
 * avatar uploads it and saves without closing the screen. complete validates the nickname, saves,
 * and finishes with RESULT_OK once updateSelfInfo reports success. The nickname is trimmed to 14
 * characters as it is typed, and the birth date stays local until a save.
 */
package com.selnevo.amaze.module.login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.model.upload.ImageUploader;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.file.FileUtils;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.ui.util.ResourceUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class CompleteInfoActivity extends BaseActivity {
    /**
     * Request code that ties the photo picker result back to onActivityResult.
     */
    private static int REQUEST_PICK_AVATAR = 83;

    /**
     * Content URI of the picked image, shown in avatarView only after its upload succeeds.
     */
    private Uri avatarUri;
    /**
     * URL returned by the upload, which saveProfile passes as is, including when it is null.
     */
    private String avatarUrl = null;
    private int gender = 1; // 0:female, 1:male

    @BindView SimpleDraweeView avatarView;
    @BindView EditText nickNameEdit;
    @BindView ImageView femaleCheckView;
    @BindView TextView tagTextView1;
    @BindView TextView tagTextView2;
    @BindView TextView textFemale;
    @BindView ImageView maleCheckView;
    @BindView TextView textMale;

    @BindView TextView birthText;

    /**
     * Null until a date is picked in the dialog. saveProfile sends it as whole seconds, or null.
     */
    private Date birthDate = null;
    // 界面上被选中的音乐类别
    private List<String> selectedTags;
    /**
     * Built lazily on the first instrument click, like selectedTags, so both stay null rather than
     * empty until touched. Entries have the form text_@_index.
     */
    private List<String> selectedInstruments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        ButterKnife.bind(this);

        avatarView.setImageURI(Uri.parse("res:///2130903177"));

        nickNameEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 超过14个字符时截断
                if (s.toString().length() > 14) {
                    // Length is counted in UTF-16 units: pasting 16 characters shows a toast,
                    // keeps the first 14 and moves the cursor to the end. The setText call
                    // re-enters this listener, but the new text is 14 long, so it stops there.
                    CompleteInfoActivity.this.toast(R.string.nickname_too_long);
                    String string = s.toString().substring(0, 14);
                    nickNameEdit.setText(string);
                    nickNameEdit.setSelection(string.length());
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        // 显示
        UserInfo userInfo = AccountManager.getInstance().getSelfInfoInAnyModel(UserInfo.class);
        // With saved info, the form starts from its nickname and gender. Any gender other than 0
        // is shown as male.
        if (userInfo != null) {
            nickNameEdit.setText(userInfo.getNickname());
            if (userInfo.getGender() == 0) {
                checkFemale();
            } else {
                checkMale();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tag labels use 13 dip when AppInfo reports Chinese and 10 dip otherwise, reapplied on
        // every resume.
        if (AppInfo.getInstance().isChinese()) {
            tagTextView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tagTextView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            tagTextView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tagTextView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

        }
    }

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.title_complete_info);
    }

    @Override
    protected void initLeftButton(ImageButton leftButton) {
        super.initLeftButton(leftButton);
        leftButton.setImageResource(R.drawable.btn_cancel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the avatar request is handled. Cancelled picks and other
        // request codes are ignored.
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == Activity.RESULT_OK) {
            // 头像已选择，这时需要将图片先上传
            // 需要先显示上传Loading对话框
            avatarUri = data.getData();
            if (avatarUri == null)
                return;
            // The progress dialog stays up until the upload reports success or error, and both
            // callbacks call hideProgress.
            showProgress();
            // 获取真实图片路径
            String path = FileUtils.getFilePath(this, avatarUri);
            // FileUtils resolves the content URI to a file path so the uploader can read the image
            // as a File.
            File srcFile = new File(path);
            ImageUploader.getInstance().upload(srcFile, new ImageUploader.UploadCallback() {
                @Override
                public void onError(String error) {
                    // On failure the preview is cleared and avatarUrl keeps its previous value, so
                    // no save is made.
                    hideProgress();
                    avatarView.setImageURI((String) null);
                    toast(error);
                }

                @Override
                public void onSuccess(String url) {
                    hideProgress();
                    // 图片上传成功，可以调用接口保存了
                    avatarView.setImageURI(avatarUri);
                    // avatarUrl must be set before saveProfile, which reads it when building the
                    // request. Passing false keeps the screen open after success.
                    avatarUrl = url;
                    // 调用接口，保存资料设置
                    saveProfile(false);
                }
            });
        }
    }

    /**
     * Sends the current form state in one updateSelfInfo call, passing null for the fields this
     * screen does not edit. An error only shows a toast, and success closes the screen with
     * RESULT_OK only when finishAfterSave is true. The birth date is converted from milliseconds
     * to seconds, so a getTime of 1000000000000 becomes 1000000000.
     */
    private void saveProfile(final boolean finishAfterSave) {
        String nickname = nickNameEdit.getText().toString();

        AccountManager.getInstance()
                .updateSelfInfo(
                        null,
                        avatarUrl,
                        gender,
                        null,
                        nickname,
                        null,
                        birthDate == null ? null : (int)(birthDate.getTime() / 1000),

                        selectedTags, selectedInstruments, new AccountManager.CallbackListener() {
                    @Override
                    public void errorMsg(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void success() {
                        if (finishAfterSave) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    private void refreshBirthText() {
        // With no date, the hint text is shown in the dimmed color. A set date is shown as
        // yyyy-MM-dd in the bright text color.
        if (birthDate == null) {
            birthText.setText(R.string.hint_birth);
            birthText.setTextColor(ResourceUtils.getColor(this, R.color.msgContent));
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            birthText.setText(simpleDateFormat.format(birthDate));
            birthText.setTextColor(ResourceUtils.getColor(this, R.color.textWhite));
        }
    }

    /**
     * Marks male as selected in both the icon and the label color and sets gender to 1.
     * checkFemale mirrors this with 0. Both are also called from onCreate to reflect saved info.
     */
    @OnClick public void checkMale() {
        maleCheckView.setImageResource(R.mipmap.tick_selected);
        femaleCheckView.setImageResource(R.mipmap.tick_unselected);
        textMale.setTextColor(ResourceUtils.getColor(this, R.color.textWhite));
        textFemale.setTextColor(ResourceUtils.getColor(this, R.color.msgContent));
        gender = 1;
    }

    @OnClick public void checkFemale() {
        maleCheckView.setImageResource(R.mipmap.tick_unselected);
        femaleCheckView.setImageResource(R.mipmap.tick_selected);
        textMale.setTextColor(ResourceUtils.getColor(this, R.color.msgContent));
        textFemale.setTextColor(ResourceUtils.getColor(this, R.color.textWhite));
        gender = 0;
    }

    @OnClick public void changeAvatar() {
        // The picked, cropped photo comes back in onActivityResult under REQUEST_PICK_AVATAR.
        startActivityForResult("amaze://pick-photo?crop=1", REQUEST_PICK_AVATAR);
    }

    @OnClick public void complete() {
        // 检查昵称是不是为空或过长
        String nickname = nickNameEdit.getText().toString();
        // Checks for an empty nickname and the 20 limit, measured by StringUtils2.getTextLength
        // rather than the 14-character trim applied while typing.
        if (TextUtils.isEmpty(nickname)) {
            toast(R.string.nickname_none);
        } else if (StringUtils2.getTextLength(nickname) > 20) {
            toast(R.string.nickname_too_long);
        }
        else {
            // avatarUrl is set to null before this save, so this call passes a null avatar URL.
            // The avatar itself is sent by the save made right after its upload.
            avatarUrl = null;
            saveProfile(true);
        }
    }

    // 不在这里保存，还是要点完成才保存
    @OnClick public void onSelectBirth() {
        // The dialog opens on the stored birth date, or today when none is set. Calendar and
        // DatePickerDialog both count months from 0, so month passes straight through.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthDate == null ? new Date() : birthDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar.getInstance starts at the current moment and set replaces only year,
                // month and day, so birthDate keeps the current time of day.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                birthDate = calendar.getTime();
                refreshBirthText();
            }
        }, year, month, day);

        dateDialog.show();
    }

    @OnClick public void onTagClick(TextView view) {
        // The index comes from the view id: tag2 to tag4 map to 1 to 3, and any other id stays 0.
        int tagIndex = 0;
        if (view.getId() == R.id.tag2)
            tagIndex = 1;
        else if (view.getId() == R.id.tag3)
            tagIndex = 2;
        else if (view.getId() == R.id.tag4)
            tagIndex = 3;

        // Created on the first click, so an untouched tag list is sent as null, while deselecting
        // everything leaves an empty list.
        if (selectedTags == null)
            selectedTags = new LinkedList<>();

        String string = view.getText().toString();
        // The view's tag holds its selection state: null or 0 means unselected and 1 means
        // selected, so each click toggles it.
        if (view.getTag() == null || ((int) view.getTag()) == 0) {
            view.setTag(1);
            view.setBackgroundResource(R.drawable.radius_background_gray_blue);
            view.setTextColor(ResourceUtils.getColor(this, R.color.white));

            // Entries join the label and the index, e.g. the text Rock on tag3 gives Rock_@_2.
            // remove matches the same string, so toggling on and off leaves no duplicate.
            selectedTags.add(string + "_@_" + tagIndex);
        } else {
            view.setTag(0);
            view.setBackgroundResource(R.drawable.radius_background_border_blue);
            view.setTextColor(ResourceUtils.getColor(this, R.color.msgContent));

            selectedTags.remove(string + "_@_" + tagIndex);
        }
    }

    /**
     * Same toggle scheme as onTagClick, writing into selectedInstruments. instrument2 to
     * instrument5 map to 1 to 4, and any other id stays 0.
     */
    @OnClick public void onInstrumentClick(TextView view) {
        int instrumentIndex = 0;
        if (view.getId() == R.id.instrument2)
            instrumentIndex = 1;
        else if (view.getId() == R.id.instrument3)
            instrumentIndex = 2;
        else if (view.getId() == R.id.instrument4)
            instrumentIndex = 3;
        else if (view.getId() == R.id.instrument5)
            instrumentIndex = 4;

        if (selectedInstruments == null)
            selectedInstruments = new LinkedList<>();

        String string = view.getText().toString();
        if (view.getTag() == null || ((int) view.getTag()) == 0) {
            view.setTag(1);
            view.setBackgroundResource(R.drawable.radius_background_gray_blue);
            view.setTextColor(ResourceUtils.getColor(this, R.color.white));

            selectedInstruments.add(string + "_@_" + instrumentIndex);
        } else {
            view.setTag(0);
            view.setBackgroundResource(R.drawable.radius_background_border_blue);
            view.setTextColor(ResourceUtils.getColor(this, R.color.msgContent));

            selectedInstruments.remove(string + "_@_" + instrumentIndex);
        }
    }
}
