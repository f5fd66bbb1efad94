/*
 * A search bar that inflates its own layout into this LinearLayout and reports user actions to one
 * optional listener. The layout holds an edit box, a clear icon and a cancel label. Pressing Enter
 * sends the current text as the keyword, the clear icon empties the box, and cancel is passed
 * straight on. A text watcher shows the clear icon only while the box holds text. Callers may set
 * the listener at any time, because every callback checks it for null first.
 */
package com.selnevo.support.accountuimodule.ui.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.ui.util.DensityUtils;

public class SearchLinearLayout extends LinearLayout {
    @BindView(R.id.sreach_textview)
    EditText search_textview;
    @BindView(R.id.clearSearchText)
    ImageView clearSearchText;
    @BindView(R.id.cancelSearch)
    TextView cancelSearch;

    private Context mContext;


    /**
     * Callback set for the three user actions. Only the search callback carries the typed text,
     * and that text may be empty.
     */
    public interface OnSearchLinearLayoutListener {
        void onClickClearBotton();
        void onClickCancelBotton();
        void onClickSearchBotton(String keyword); }    private OnSearchLinearLayoutListener onSearchLinearLayoutListener;  public void setOnSearchLinearLayoutListener(OnSearchLinearLayoutListener onSearchLinearLayoutListener) {
        // All three constructors store the context and call initViews, so the views are bound
        // however the layout is created, from XML or from code.
        this.onSearchLinearLayoutListener = onSearchLinearLayoutListener; }  public SearchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews(); }  public SearchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews(); }  public SearchLinearLayout(Context context) {
        super(context);
        mContext = context;
        initViews(); }

    /**
     * The layout is inflated with this as its root, so its children attach directly.
     * ButterKnife.bind must run before any listener is added, because the bound fields stay null
     * until then.
     */
    public void initViews() {
        ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.include_search_edittextview, this);
        ButterKnife.bind(this);

        search_textview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press fires one search even though the
                // key-up event also arrives. The event is consumed even when no listener is set,
                // which stops Enter from going into the field.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (onSearchLinearLayoutListener != null) {
                        onSearchLinearLayoutListener.onClickSearchBotton(search_textview.getText().toString()); }
                    return true; }
                return false; }
        });
        search_textview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText call in onClearSearchText. For
                // example, typing "a" shows the icon, and clearing the box hides it with GONE, so
                // it takes no space.
                if (s.length() != 0) {
                    clearSearchText.setVisibility(VISIBLE);
                } else {
                    clearSearchText.setVisibility(GONE);
                }

            }
        });

    }

    @OnClick(R.id.clearSearchText)
    public void onClearSearchText() {
        // Clearing the text triggers afterTextChanged with an empty Editable, which hides the
        // clear icon before the listener is told.
        search_textview.setText("");
        if (onSearchLinearLayoutListener != null) {
            onSearchLinearLayoutListener.onClickClearBotton(); }
    }

    @OnClick(R.id.cancelSearch)
    public void onCancelSearch() {
        if (onSearchLinearLayoutListener != null) {
            onSearchLinearLayoutListener.onClickCancelBotton(); }
    }

    /**
     * Both keyboard helpers act on the edit box, so the keyboard targets the search field rather
     * than whichever view has focus.
     */
    public void showInputKeyboard() {
        DensityUtils.showKeyboard(search_textview); }

    public void hideInputKeyboard() {
        DensityUtils.hideKeyboard(search_textview); }
}
