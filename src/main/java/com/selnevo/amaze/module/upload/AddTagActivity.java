/*
 * Screen for typing one new tag. A text watcher caps the input at six units as measured by
 * StringUtils2.getLength, and the action-bar tick button returns the formatted tag to the caller
 * as extra data with RESULT_OK. ButterKnife binds newTagEdit in onCreate, before the watcher is
 * attached.
 */
package com.selnevo.amaze.module.upload;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.amaze.R;
import com.selnevo.amaze.base.BaseActivity;
import com.selnevo.amaze.utils.StringUtils2;
import com.selnevo.support.ui.util.ResourceUtils;

public class AddTagActivity extends BaseActivity {

    @BindView
    EditText newTagEdit;

    @Override
    protected String getActionBarTitle() {
        return ResourceUtils.getString(this, R.string.add_tag);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tags);
        ButterKnife.bind(this);

        // Only onTextChanged acts; the other two callbacks are required by the TextWatcher
        // interface.
        newTagEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText below fires this callback again, but the clipped text is within the
                // limit, so the second pass changes nothing.
                if (StringUtils2.getLength(s.toString()) > 6) {
                    String clip = StringUtils2.truncate(s.toString(), 6);
                    newTagEdit.setText(clip);
                    // Moves the cursor to the end of the clipped text instead of where setText
                    // leaves it.
                    newTagEdit.setSelection(clip.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void hideRightButton(ImageButton button) {
        super.hideRightButton(button);
        button.setVisibility(View.VISIBLE);
        button.setImageResource(R.drawable.btn_tick);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is passed through StringUtils2.formatTag before it is handed back.
                setExtraData(StringUtils2.formatTag(newTagEdit.getText().toString()));
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
