/*
 * Shows the phone's contacts as two lists that share one adapter: amazeContactList holds numbers
 * the server knows that are not yet friends, and contactList holds the other phone-book entries.
 * onCreate binds the views and builds the adapter over both lists. updateContacts then loads the
 * phone book and asks the server about every number. Each server reply moves the matching numbers
 * out of contactList, adds non-friends to amazeContactList and redraws. The lists are changed in
 * place, and a second query runs three seconds later on the numbers still left.
 */
package com.selnevo.support.accountuimodule.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.support.accountmodule.entity.AmazeContact;
import com.selnevo.support.accountmodule.entity.AmazeContactList;
import com.selnevo.support.accountmodule.entity.BaseSubscriber;
import com.selnevo.support.accountmodule.manager.MomentNetworkManager;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.base.AccountBaseActivity;
import com.selnevo.support.accountuimodule.model.Contact;
import com.selnevo.support.accountuimodule.ui.adapter.ContactsAdapter;
import com.selnevo.support.accountuimodule.util.ContactUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ContactsActivity extends AccountBaseActivity {
    @BindView(R.id.previous_nav)
    ImageView previousNav;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.mainRecyclerView)
    RecyclerView mainRecyclerView;
    /**
     * Both lists go to ContactsAdapter in initViews; the code here only adds to or removes from
     * them, then calls notifyDataSetChanged.
     */
    List<AmazeContact> amazeContactList = new ArrayList<>();
    List<Contact> contactList = new ArrayList<>();

    ContactsAdapter contactsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        toolBarTitle.setText(getString(R.string.contacts_title));
        previousNav.setVisibility(View.VISIBLE);
        // initViews must run before updateContacts, because updateContacts calls
        // notifyDataSetChanged on contactsAdapter, which is null until initViews creates it.
        initViews();
        updateContacts();
    }

    @OnClick(R.id.previous_nav)
    public void onPreviousNav() {
        this.finish();
    }

    public void initViews() {
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactsAdapter = new ContactsAdapter(this, amazeContactList, contactList);
        mainRecyclerView.setAdapter(contactsAdapter);
    }

    /**
     * Loads the phone book into contactList and redraws, then queries the server now and again
     * after 3000 ms. If the first reply has arrived by then, the second query sends only the
     * numbers it did not remove. For example, 10 contacts with 4 matched leave 6 to resend.
     */
    public void updateContacts() {
        contactList.addAll(ContactUtils.getPhoneContacts(this));
        contactsAdapter.notifyDataSetChanged();
        updateAmazeContacts();
        // Query the server a second time after 3 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateAmazeContacts();
            }
        }, 3000);
    }

    /**
     * Sends every number now in contactList to the server in one AmazeContactList. The reply is
     * handled on the main thread because it changes the lists and the adapter, and an error
     * message from onMsg is shown as a toast.
     */
    public void updateAmazeContacts() {
        List<String> contractsNumberList = new ArrayList();
        for (int i = 0; i < contactList.size(); i++) {
            contractsNumberList.add(contactList.get(i).getContactsNumber());
        }
        MomentNetworkManager.getInstance().checkAmazeUserFriend(new AmazeContactList(contractsNumberList))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<AmazeContact>>() {
                    @Override
                    public void onFilterNext(List<AmazeContact> response) {
                        // Example: the phone book has A=111, B=222 and C=333, and the reply has
                        // 111 (not a friend) and 222 (already a friend). 111 is added to
                        // amazeContactList with the name A. Then 111 and 222 both leave
                        // contactList, so only C is left there.
                        for (int i = 0; i < response.size(); i++) {
                            // Users that are not friends yet get the name from the phone book
                            if (!response.get(i).isFriend() && !hasAmazeContact(response.get(i).getPhone())) {
                                // hasAmazeContact stops the delayed second query from adding a
                                // number that the first reply already added.
                                amazeContactList.add(response.get(i));
                                for (int j = 0; j < contactList.size(); j++) {
                                    // The entry just added is the last one in amazeContactList. It
                                    // takes the name of the first phone-book entry with the same
                                    // number, and the search stops there.
                                    if (amazeContactList.get(amazeContactList.size() - 1).getPhone().equals(contactList.get(j).getContactsNumber())) {
                                        amazeContactList.get(amazeContactList.size() - 1).setContactName(contactList.get(j).getContactsName());
                                        break;
                                    }
                                }
                            }
                            // Every number known to the server leaves the plain contact list
                            for (int j = 0; j < contactList.size(); j++) {
                                // Only the first phone-book entry with this number is removed for
                                // each reply entry, so a number listed twice in the phone book
                                // keeps one copy. The break also ends the loop right after remove
                                // shifts the list.
                                if (response.get(i).getPhone().equals(contactList.get(j).getContactsNumber())) {
                                    contactList.remove(j);
                                    break;
                                }
                            }
                        }
                        // One redraw after the whole reply, since both lists may have changed.
                        contactsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onMsg(String msg) {
                        Toast.makeText(ContactsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A linear scan that compares phone strings with equals. Numbers are compared as plain
     * strings, so two ways of writing the same number count as different.
     */
    private boolean hasAmazeContact(String phone) {
        for (int i = 0; i < amazeContactList.size(); i++) {
            if (amazeContactList.get(i).getPhone().equals(phone)) {
                return true;
            }
        }
        return false;
    }
}
