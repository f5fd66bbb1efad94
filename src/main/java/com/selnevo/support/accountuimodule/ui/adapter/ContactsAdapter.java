/*
 * Rows are indexed over two lists laid end to end: the first amazeContactList.size() positions
 * come from amazeContactList, and the rest come from contactList. getItemViewType makes this
 * split, onCreateViewHolder picks the holder class from the type, and onBindViewHolder uses the
 * same split to choose the list and the index. Taps on add rows open the user's profile through
 * the base class's startActivity; taps on invite rows start an SMS invite.
 */
package com.selnevo.support.accountuimodule.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selnevo.support.accountmodule.entity.AmazeContact;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.base.AccountBaseStartActivityAdapter;
import com.selnevo.support.accountuimodule.model.Contact;
import com.selnevo.support.accountuimodule.ui.viewholder.ContactAddViewHolder;
import com.selnevo.support.accountuimodule.ui.viewholder.ContactInviteViewHolder;

import java.util.List;

/**
 * Phone-book contacts in two groups: first the ones that are users but not yet friends (to add),
 * then the rest (to invite by SMS). Both lists are read directly, so the owner changes them in
 * place and calls notifyDataSetChanged.
 */
public class ContactsAdapter extends AccountBaseStartActivityAdapter {
    public static final int ITEMTYPE_ADD = 1;
    public static final int ITEMTYPE_INVITE = 2;

    private Activity mActivity;
    private List<AmazeContact> amazeContactList;
    private List<Contact> contactList;

    public ContactsAdapter(Activity activity, List<AmazeContact> amazeContactList, List<Contact> contactList) {
        this.mActivity = activity;
        this.amazeContactList = amazeContactList;
        this.contactList = contactList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than ADD, not only INVITE, gets the invite holder.
        if (viewType == ITEMTYPE_ADD) {
            return ContactAddViewHolder.createViewHolder(mActivity, parent);
        } else {
            return ContactInviteViewHolder.createViewHolder(mActivity, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from getItemViewType again, so the cast below matches the holder that
        // onCreateViewHolder built for this position.
        if (getItemViewType(position) == ITEMTYPE_ADD) {
            final AmazeContact amazeContact = amazeContactList.get(position);
            ContactAddViewHolder contactAddViewHolder = (ContactAddViewHolder) holder;
            contactAddViewHolder.updateData(amazeContact);
            // A new listener is set on every bind, so a recycled holder acts on the contact it now
            // shows and not on one it showed before.
            contactAddViewHolder.setOnContactAddViewHolderListener(new ContactAddViewHolder.OnContactAddViewHolderListener() {
                @Override
                public void clickToUserDetail(String leappId) {
                    openProfile(leappId);
                }

                @Override
                public void clickInviteItem() {
                    // The profile shows the add-friend button for usertype 4.
                    openProfile(amazeContact.getLeappId());
                }
            });
        } else {
            // Takes off the add rows that come first. Example: with 3 add rows, position 5 reads
            // contactList.get(2).
            final Contact contact = contactList.get(position - amazeContactList.size());
            ContactInviteViewHolder contactInviteViewHolder = (ContactInviteViewHolder) holder;
            contactInviteViewHolder.updateData(contact.getContactsName());
            contactInviteViewHolder.setOnContactInviteViewHolderListener(new ContactInviteViewHolder.OnContactInviteViewHolderListener() {
                @Override
                public void clickItem() {
                    invite(contact.getContactsNumber());
                }
            });
        }
    }

    private void openProfile(String leappId) {
        // leappId goes into the query exactly as given. Every profile opened from this adapter
        // gets usertype 4.
        startActivity(mActivity, "amaze://user/profile?uid=" + leappId + "&usertype=4");
    }

    /**
     * Opens the SMS app with the invitation text addressed to number; nothing happens when no app
     * handles SMS.
     */
    private void invite(String number) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        // sms_body is the extra that SMS apps read as the prefilled message.
        intent.putExtra("sms_body", mActivity.getString(R.string.contacts_share));
        // resolveActivity returns null when no installed app accepts smsto intents; checking it
        // first stops startActivity from throwing ActivityNotFoundException.
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            mActivity.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return amazeContactList.size() + contactList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: if amazeContactList has 2 items, positions 0 and 1 are ADD and position 2 is
        // the first INVITE row; if it is empty, every row is INVITE.
        return position < amazeContactList.size() ? ITEMTYPE_ADD : ITEMTYPE_INVITE;
    }
}
