/*
 * Builds the fixed header row of the conversation list. The header has two tappable areas, and
 * each one navigates to a route string through the application's FrameworkApplication.
 */
package com.selnevo.imui.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnevo.imui.R;
import com.selnevo.support.framework.FrameworkApplication;

public class ConversationHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * The context is kept for the click handlers, which need it to reach FrameworkApplication and
     * to navigate. The inflated layout must contain layout_system and layout_messages, since
     * findViewById is used on both without a null check.
     */
    public ConversationHeaderViewHolder(final Context context, View view) {
        super(view);
        view.findViewById(R.id.layout_system).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameworkApplication.fromContext(context).navigate(context,
                        "amaze://me/systemMessages", null);
            }
        });

        view.findViewById(R.id.layout_messages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameworkApplication.fromContext(context).navigate(context,
                        "amaze://me/replyMessages", null);
            }
        });
    }

    public static ConversationHeaderViewHolder CreateViewHolder(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_conversation_header, parent, false);
        return new ConversationHeaderViewHolder(context, itemView);
    }
}
