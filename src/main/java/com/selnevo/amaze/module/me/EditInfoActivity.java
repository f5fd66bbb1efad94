/*
 * Edits the signed-in user's profile: nickname, ID, introduction, gender, birth date and two
 * groups of selectable labels. onCreate registers the label views by their text, then fills the
 * fields and selection lists from the account's current info. After that, click handlers and text
 * watchers change the shared fields gender, birthDate, selectedTags and selectedInstruments. The
 * Save button validates nickname and ID and sends everything through
 * AccountManager.updateSelfInfo; it finishes with RESULT_OK on success or shows the returned
 * message on error. Selections are kept as "label_@_index" strings and matched to views by the
 * part before "_@_".
 */
package com.selnevo.amaze.module.me;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.model.models.UserInfo;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.framework.appinfo.AppInfo;
import com.selnevo.support.ui.util.DensityUtils;
import com.selnevo.support.ui.util.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInfoActivity extends BaseActivity
{

    @BindView
    EditText nickNameEdit;
    @BindView
    EditText leappIdEdit;
    @BindView
    EditText introductionEdit;
    @BindView
    RelativeLayout nickLay;
    @BindView
    RelativeLayout qrcodeView;
    @BindView
    TextView qrcodeEdit;
    @BindView
    ImageView maleCheckView;
    @BindView
    ImageView femaleCheckView;
    @BindView
    TextView countTextView;

    @BindView
    LinearLayout sizeChangeListenLayout;

    @BindView
    TextView birthText;

    @BindView
    TextView textMale;
    @BindView
    TextView textFemale;

    @BindView
    TextView tagTextView1;
    @BindView
    TextView tagTextView2;

    // 1 = male, 0 = female
    private int gender = 1;
    /**
     * Maps each registered label view's displayed text to the view; tag and instrument views share
     * this one map, and both the onCreate filtering and refreshTagViews look labels up here.
     */
    private Map<String, TextView> tagViews = new HashMap<>();
    /**
     * Selected tag entries as "label_@_index"; null until loaded from info or the first tag click,
     * and passed as is to updateSelfInfo.
     */
    private List<String> selectedTags;
    private List<String> selectedInstruments;
    /**
     * Chosen birth date, or null when none is set, in which case a null birth is sent on save.
     */
    private Date birthDate = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_info);
        ButterKnife.bind(this);

        // Registration must come before the info is loaded below, since loading keeps only entries
        // whose label is already a key in tagViews.
        registerTagView(R.id.tag1);
        registerTagView(R.id.tag2);
        registerTagView(R.id.tag3);
        registerTagView(R.id.tag4);

        registerTagView(R.id.instrument1);
        registerTagView(R.id.instrument2);
        registerTagView(R.id.instrument3);
        registerTagView(R.id.instrument4);
        registerTagView(R.id.instrument5);

        nickNameEdit.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
                // Caps the nickname at 14 characters: pasting 20 keeps the first 14 and puts the
                // cursor at the end. The setText call re-enters this watcher, but the 14-character
                // text passes the check, so it stops there.
                if (arg0.toString().length() > 14)
                {
                    toast(R.string.nickname_too_long);
                    String str = arg0.toString().substring(0, 14);
                    nickNameEdit.setText(str);
                    nickNameEdit.setSelection(str.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
            }

            @Override
            public void afterTextChanged(Editable arg0)
            {
            }
        });

        leappIdEdit.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Same 14-character cap for the ID field, with its own toast.
                if (s.toString().length() > 14)
                {
                    toast(R.string.amazeid_too_long);
                    String string = s.toString().substring(0, 14);
                    leappIdEdit.setText(string);
                    leappIdEdit.setSelection(string.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        introductionEdit.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
                // Length here is measured by StringUtils2.countLength, not String.length, and
                // truncation uses the same measure; the counter is refreshed on every change,
                // including the re-entry caused by setText.
                if (StringUtils2.countLength(arg0.toString()) > INTRODUCTION_LENGTH)
                {
                    String str = StringUtils2.truncate(arg0.toString(), INTRODUCTION_LENGTH);
                    introductionEdit.setText(str);
                    introductionEdit.setSelection(str.length());
                }
                updateIntroductionCount();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
            }

            @Override
            public void afterTextChanged(Editable arg0)
            {
            }
        });
        introductionEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                introductionFocused = hasFocus;
            }
        });

        // With no stored info the fields stay empty, gender stays 1 and both selection lists stay
        // null.
        UserInfo info = AccountManager.getInstance().getSelfInfoInAnyModel(UserInfo.class);
        if (info != null)
        {
            gender = info.getGender();
            nickNameEdit.setText(info.getNickname());
            leappIdEdit.setText(info.getAmazeId());
            leappIdEdit.setSelection(leappIdEdit.getText().toString().length());
            nickNameEdit.setSelection(nickNameEdit.getText().toString().length());
            introductionEdit.setText(info.getIntroduction());
            // Only 0 selects female; any other stored value goes through checkMale, which sets
            // gender to 1.
            if (gender == 0)
            {
                checkFemale();
            }
            else
            {
                checkMale();
            }

            if (info.getRoles() != null)
            {
                selectedTags = new LinkedList<>();
                // Roles arrive tab-separated; an entry like "abc_@_2" is matched on "abc". Entries
                // whose label has no registered view are dropped, and the kept ones retain their
                // suffix.
                String str[] = info.getRoles().split("\t");
                String dis;
                for (String string : str)
                {
                    dis = string;
                    // The check is greater than 0, so a "_@_" at the very start is not treated as
                    // a separator.
                    if (dis.indexOf("_@_") > 0)
                    {
                        dis = string.substring(0, dis.indexOf("_@_"));
                    }
                    if (tagViews.get(dis) != null)
                    {
                        selectedTags.add(string);
                    }
                }
            }
            if (info.getInstruments() != null)
            {
                selectedInstruments = new LinkedList<>();
                // Instruments go through the same tab split and suffix-stripping filter as roles.
                String str[] = info.getInstruments().split("\t");
                String dis;
                for (String string : str)
                {
                    dis = string;
                    if (dis.indexOf("_@_") > 0)
                    {
                        dis = string.substring(0, dis.indexOf("_@_"));
                    }
                    if (tagViews.get(dis) != null)
                    {
                        selectedInstruments.add(string);
                    }
                }
            }
            long birthTime = info.getBirth();
            if (birthTime > 0)
            {
                // Birth is stored in seconds, so 1000000000 becomes 1000000000000 milliseconds;
                // zero or negative leaves birthDate null.
                birthDate = new Date(birthTime * 1000);
            }
            // These calls bring the views in line with the loaded data; refreshTagViews also sets
            // every label view's tag to 0 or 1, which the click handlers read as the selection
            // flag.
            refreshTagViews();
            updateIntroductionCount();
            refreshBirthText();
        }
    }

    /**
     * The view's current text becomes its key, so it must equal the label part of stored entries
     * for them to be recognized.
     */
    private void registerTagView(int id)
    {
        TextView textView = (TextView) findViewById(id);
        tagViews.put(textView.getText().toString(), textView);
    }

    /**
     * Removes every entry whose label, with any "_@_index" suffix stripped, equals the given label.
     */
    private static void removeByLabel(List<String> list, String label)
    {
        // Uses the iterator's remove so entries can be dropped while walking the list.
        Iterator<String> it = list.iterator();
        while (it.hasNext())
        {
            String str = it.next();
            String name = str;
            if (str.indexOf("_@_") > 0)
            {
                name = str.substring(0, str.indexOf("_@_"));
            }
            if (name.equals(label))
            {
                it.remove();
            }
        }
    }

    /**
     * Shows "n/40", where n is StringUtils2.countLength of the current introduction.
     */
    private void updateIntroductionCount()
    {
        String desc = introductionEdit.getText().toString();
        int value = StringUtils2.countLength(desc);
        countTextView.setText(String.valueOf(value) + "/" + INTRODUCTION_LENGTH);

        // Turns red above INTRODUCTION_LENGTH.
        if (value > INTRODUCTION_LENGTH)
        {
            countTextView.setTextColor(ResourceUtils.getColor(this, R.color.redLine));
        }
        else
        {
            countTextView.setTextColor(ResourceUtils.getColor(this, R.color.textGray));
        }
    }

    @Override
    protected String getActionBarTitle()
    {
        return ResourceUtils.getString(this, R.string.edit_info);
    }

    @Override
    protected void initLeftButton(ImageButton imageButton)
    {
        super.initLeftButton(imageButton);
        imageButton.setImageResource(R.drawable.btn_cancel);
    }

    /**
     * Serves both as the truncation limit for the introduction and as the counter's denominator.
     */
    private static final int INTRODUCTION_LENGTH = 40;

    /**
     * Makes the right text button visible as Save; its handler validates before anything is sent.
     */
    @Override
    protected void hideRightTextButton(Button button)
    {
        super.hideRightTextButton(button);
        button.setVisibility(View.VISIBLE);
        button.setText(ResourceUtils.getString(this, R.string.save));
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checks run in order and stop at the first failure: an empty nickname, then a
                // nickname containing <, > or /, then the ID rule.
                if (TextUtils.isEmpty(nickNameEdit.getText().toString()))
                {
                    toast(R.string.nickname_empty);
                }
                else
                {
                    String nickName = nickNameEdit.getText().toString();
                    if (nickName.contains("<") || nickName.contains(">") || nickName.contains("/"))
                    {
                        toast(R.string.nickname_illegal);
                    }
                    else
                    {
                        String amazeID = leappIdEdit.getText().toString();
                        // The ID needs at least 8 characters and must not start with a digit:
                        // "1abcdefg" and "abc" both get the same toast, while "a1234567" passes.
                        if (amazeID.length() >= 8)
                        {
                            String firstValue = amazeID.substring(0, 1);
                            // matches on the one-character prefix succeeds only when that
                            // character is a digit from 0 to 9.
                            Pattern pattern = Pattern.compile("^[0-9]");
                            Matcher matcher = pattern.matcher(firstValue);
                            if (matcher.matches())
                            {
                                toast(R.string.amaze_id_toast);
                            }
                            else
                            {
                                DensityUtils.hideKeyboard(nickNameEdit);
                                DensityUtils.hideKeyboard(introductionEdit);
                                DensityUtils.hideKeyboard(leappIdEdit);
                                UserInfo info = new UserInfo();
                                info.setNickname(nickNameEdit.getText().toString());
                                info.setAmazeId(leappIdEdit.getText().toString());
                                // Newlines in the introduction are sent as spaces.
                                info.setIntroduction(introductionEdit.getText().toString().replace("\n", " "));
                                info.setGender(gender);
                                showProgress();

                                // Birth goes out as whole seconds cast to int, or null when unset;
                                // the selection lists are passed unchanged and may be null.
                                AccountManager.getInstance().updateSelfInfo(info.getAmazeId(), null, info.getGender(), info.getIntroduction(), info.getNickname(), null, birthDate == null ? null : (int) (birthDate.getTime() / 1000), selectedTags, selectedInstruments, new AccountManager.CallbackListener()
                                {
                                    @Override
                                    public void errorMsg(String msg)
                                    {
                                        hideProgress();
                                        toast(msg);
                                    }

                                    @Override
                                    public void success()
                                    {
                                        // Progress is hidden on both outcomes; only success sets
                                        // RESULT_OK and closes the screen.
                                        hideProgress();
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            }
                        }
                        else
                        {
                            toast(R.string.amaze_id_toast);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Label text size follows the app language: 13dip when AppInfo reports Chinese, otherwise
        // 10dip; it runs in onResume, so it is reapplied each time the screen returns.
        if (AppInfo.getInstance().isChinese())
        {
            tagTextView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            tagTextView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        }
        else
        {
            tagTextView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            tagTextView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        }
    }

    @Override
    public void finish()
    {
        // Hides the keyboard for the nickname and introduction fields before every finish,
        // including the one after a successful save.
        DensityUtils.hideKeyboard(nickNameEdit);
        DensityUtils.hideKeyboard(introductionEdit);
        super.finish();
    }

    /**
     * Resets all registered views to unselected (tag 0, bordered, gray), then marks each entry in
     * both lists as selected (tag 1, filled, white). Every entry's label is a key here because
     * onCreate filters by tagViews and clicks add the view's own text.
     */
    private void refreshTagViews()
    {
        TextView tv;
        for (TextView textView : tagViews.values())
        {
            textView.setTag(0);
            textView.setBackgroundResource(R.drawable.radius_background_border_blue);
            textView.setTextColor(ResourceUtils.getColor(EditInfoActivity.this, R.color.lightgray));
        }
        if (selectedTags != null)
        {
            for (String str : selectedTags)
            {
                String name = str;
                if (str.indexOf("_@_") > 0)
                {
                    name = str.substring(0, str.indexOf("_@_"));
                }
                tv = tagViews.get(name);
                tv.setTag(1);
                tv.setBackgroundResource(R.drawable.radius_background_gray_blue);
                tv.setTextColor(ResourceUtils.getColor(EditInfoActivity.this, R.color.white));
            }
        }
        if (selectedInstruments != null)
        {
            for (String str : selectedInstruments)
            {
                String name = str;
                if (str.indexOf("_@_") > 0)
                {
                    name = str.substring(0, str.indexOf("_@_"));
                }
                tv = tagViews.get(name);
                tv.setTag(1);
                tv.setBackgroundResource(R.drawable.radius_background_gray_blue);
                tv.setTextColor(ResourceUtils.getColor(EditInfoActivity.this, R.color.white));
            }
        }
    }

    /**
     * Shows the hint in gray when no date is set; otherwise it shows the date as yyyy-MM-dd, for
     * example 1990-05-03.
     */
    private void refreshBirthText()
    {
        if (birthDate == null)
        {
            birthText.setText(R.string.hint_birth);
            birthText.setTextColor(ResourceUtils.getColor(this, R.color.lightgray));
        }
        else
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            birthText.setText(sdf.format(birthDate));
            birthText.setTextColor(ResourceUtils.getColor(this, R.color.detailHint));
        }
    }

    private boolean introductionFocused;


    @OnClick
    public void editIntroduction()
    {
        // Opens the keyboard on the introduction and puts the cursor after its last character.
        DensityUtils.showKeyboard(introductionEdit);
        introductionEdit.setSelection(introductionEdit.length());
    }

    @OnClick
    public void myQrcode()
    {
        startActivity("amaze://my-qrcode");
    }

    @OnClick
    public void checkMale()
    {
        maleCheckView.setImageResource(R.mipmap.sex_selected);
        femaleCheckView.setImageResource(R.mipmap.sex_unselect);
        textMale.setTextColor(ResourceUtils.getColor(this, R.color.detailHint));
        textFemale.setTextColor(ResourceUtils.getColor(this, R.color.lightgray));
        // gender is set only here and in checkFemale, so the views and the field always change
        // together.
        gender = 1;
    }

    @OnClick
    public void checkFemale()
    {
        maleCheckView.setImageResource(R.mipmap.sex_unselect);
        femaleCheckView.setImageResource(R.mipmap.sex_selected);
        textFemale.setTextColor(ResourceUtils.getColor(this, R.color.detailHint));
        textMale.setTextColor(ResourceUtils.getColor(this, R.color.lightgray));
        gender = 0;
    }

    @OnClick
    public void onSelectBirth()
    {
        Calendar cal = Calendar.getInstance();
        // The dialog starts at the current birth date, or at today if none is set; Calendar and
        // the dialog both use 0-based months, so the values pass through unchanged.
        cal.setTime(birthDate == null ? new Date() : birthDate);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        DatePickerDialog picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
            {
                // The fresh Calendar keeps the current time of day, so picking today gives a
                // moment just before the following currentTimeMillis call and is accepted. Picking
                // tomorrow is rejected with a toast, and birthDate is left as it was.
                Calendar c = Calendar.getInstance();
                c.set(year, month, dayOfMonth);
                if (c.getTimeInMillis() > System.currentTimeMillis())
                {
                    toast(ResourceUtils.getString(getViewContext(), R.string.please_input_valid_birthday));
                }
                else
                {
                    birthDate = c.getTime();
                    refreshBirthText();
                }
            }
        }, year, month, day);

        picker.show();
    }

    @OnClick({R.id.tag1, R.id.tag2, R.id.tag3, R.id.tag4})
    public void onTagClick(TextView v)
    {
        // The index follows the view id, from tag1 as 0 to tag4 as 3, so selecting tag3 adds
        // "label_@_2".
        int index = 0;
        if (v.getId() == R.id.tag2)
        {
            index = 1;
        }
        else if (v.getId() == R.id.tag3)
        {
            index = 2;
        }
        else if (v.getId() == R.id.tag4)
        {
            index = 3;
        }
        if (selectedTags == null)
        {
            selectedTags = new LinkedList<>();
        }
        // A null tag means refreshTagViews never ran because no info was loaded; it counts as
        // unselected.
        if (v.getTag() == null || (int) v.getTag() == 0)
        {
            v.setTag(1);
            v.setBackgroundResource(R.drawable.radius_background_gray_blue);
            v.setTextColor(ResourceUtils.getColor(EditInfoActivity.this, R.color.white));
            selectedTags.add(v.getText().toString() + "_@_" + index);
        }
        else
        {
            v.setTag(0);
            v.setBackgroundResource(R.drawable.radius_background_border_blue);
            v.setTextColor(ResourceUtils.getColor(EditInfoActivity.this, R.color.lightgray));
            // Removal drops every entry with this label, whatever its suffix.
            removeByLabel(selectedTags, v.getText().toString());
        }
    }

    @OnClick({R.id.instrument1, R.id.instrument2, R.id.instrument3, R.id.instrument4, R.id.instrument5})
    public void onInstrumentClick(TextView v)
    {
        // The index runs from instrument1 as 0 to instrument5 as 4 and is appended after "_@_" as
        // for tag entries.
        int index = 0;
        if (v.getId() == R.id.instrument2)
        {
            index = 1;
        }
        else if (v.getId() == R.id.instrument3)
        {
            index = 2;
        }
        else if (v.getId() == R.id.instrument4)
        {
            index = 3;
        }
        else if (v.getId() == R.id.instrument5)
        {
            index = 4;
        }
        if (selectedInstruments == null)
        {
            selectedInstruments = new LinkedList<>();
        }

        // A view with no tag yet counts as unselected; removal drops every entry with this label,
        // whatever its suffix.
        if (v.getTag() == null || (int) v.getTag() == 0)
        {
            v.setTag(1);
            v.setBackgroundResource(R.drawable.radius_background_gray_blue);
            v.setTextColor(ResourceUtils.getColor(EditInfoActivity.this, R.color.white));
            selectedInstruments.add(v.getText().toString() + "_@_" + index);
        }
        else
        {
            v.setTag(0);
            v.setBackgroundResource(R.drawable.radius_background_border_blue);
            v.setTextColor(ResourceUtils.getColor(EditInfoActivity.this, R.color.lightgray));
            removeByLabel(selectedInstruments, v.getText().toString());
        }
    }
}
