// Stand-in for the list dialogs of FlycoDialog (ActionSheetDialog, NormalListDialog): an
// android.app.Dialog built in code - optional title, a ListView of the items, optional cancel
// button - that reports item clicks to the subclass.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public abstract class BaseListDialog extends Dialog {
    protected final String[] items;
    protected String title = "提示";
    protected boolean titleShow = true;
    protected String cancelText;
    protected Integer listBackgroundColor;
    protected Integer dividerColor;
    protected LayoutAnimationController layoutAnimation;
    private final boolean atBottom;

    protected BaseListDialog(Context context, String[] items, boolean atBottom) {
        super(context);
        this.items = items == null ? new String[0] : items;
        this.atBottom = atBottom;
    }

    protected abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context ctx = getContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        if (titleShow && title != null) {
            root.addView(text(title, Color.rgb(136, 136, 136)), matchWrap());
        }
        ListView list = new ListView(ctx);
        list.setAdapter(new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, items));
        if (listBackgroundColor != null) {
            list.setBackgroundColor(listBackgroundColor);
        }
        if (dividerColor != null) {
            list.setDivider(new ColorDrawable(dividerColor));
            list.setDividerHeight(1);
        }
        if (layoutAnimation != null) {
            list.setLayoutAnimation(layoutAnimation);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseListDialog.this.onItemClick(parent, view, position, id);
            }
        });
        root.addView(list, matchWrap());

        if (cancelText != null) {
            TextView cancel = text(cancelText, Color.rgb(0, 122, 255));
            cancel.setClickable(true);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            root.addView(cancel, matchWrap());
        }

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(atBottom ? Gravity.BOTTOM : Gravity.CENTER);
            int width = atBottom ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (ctx.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getContext().getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
