/*
 * Binds one PayRecord to a row inflated from item_payrecord and wires the row's click actions.
 * updateItem hides the whole row unless the order type is 1, otherwise it sets a status label and
 * colour from the status code, loads the goods thumbnail through FrescoLoadUtils.Builder, fills
 * name, description, price, order id and creation time, and attaches listeners. The contact link
 * opens an AlertUtils dialog with the service message, while share and the row itself navigate
 * through FrameworkApplication when a URL is present.
 */
package com.selnevo.support.payui.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.payui.R;
import com.selnevo.support.payui.entity.PayRecord;
import com.selnevo.support.payui.util.AlertUtils;
import com.selnevo.support.payui.util.FrescoLoadUtils;
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayRecordViewHolder extends TypicalItemViewHolder<PayRecord> {
    /**
     * Held for string, colour and dialog lookups and for navigation, since updateItem needs a
     * Context beyond the item view.
     */
    private Context mContext;

    LinearLayout mainLayout;
    SimpleDraweeView goodsImageView;
    TextView paymentStatusView;
    TextView goodsNameView;
    TextView goodsDesc;
    TextView priceView;
    TextView goodsIdView;
    TextView timeView;
    TextView contactView;
    TextView share;


    /**
     * Looks up every child view once here, so binding a recycled row does not search the layout
     * again.
     */
    public PayRecordViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        mainLayout = (LinearLayout) itemView.findViewById(R.id.mainLayout);
        goodsImageView = (SimpleDraweeView) itemView.findViewById(R.id.goodsImage);
        paymentStatusView = (TextView) itemView.findViewById(R.id.paymentStatus);
        goodsNameView = (TextView) itemView.findViewById(R.id.goodsName);
        goodsDesc = (TextView) itemView.findViewById(R.id.goodsDesc);
        priceView = (TextView) itemView.findViewById(R.id.price);
        goodsIdView = (TextView) itemView.findViewById(R.id.goodsId);
        timeView = (TextView) itemView.findViewById(R.id.time);
        contactView = (TextView) itemView.findViewById(R.id.contact);
        share = (TextView) itemView.findViewById(R.id.share);
    }

    @Override
    public void updateSingle(PayRecord data) {

    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; the
     * parent is passed only for layout params.
     */
    public static PayRecordViewHolder createViewHolder(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.item_payrecord, parent, false);
        return new PayRecordViewHolder(context,itemView);
    }

    @Override
    public void updateItem(int position, final PayRecord data) {
        // Holders are recycled, so the visible branch must set VISIBLE again on a row that an
        // earlier record hid. Any other order type hides the row and returns before any text or
        // listener is set.
        if(data.getOrderType()==1){
            mainLayout.setVisibility(View.VISIBLE);
        }else{
            mainLayout.setVisibility(View.GONE);
            return;
        }
        // Status codes map to a label and a colour, and only 3 uses the highlight colour. Any
        // other code, such as 8 through 14, falls to default and clears the label.
        switch (data.getOrderStatus()) {
            case 1:
                paymentStatusView.setText(mContext.getString(R.string.payrecord_status_unpaid));
                paymentStatusView.setTextColor(mContext.getResources().getColor(R.color.color_default_text_info));
                break;
            case 2:
                paymentStatusView.setText(mContext.getString(R.string.payrecord_status_paid));
                paymentStatusView.setTextColor(mContext.getResources().getColor(R.color.color_default_text_info));
                break;
            case 3:
                paymentStatusView.setText(mContext.getString(R.string.payrecord_status_undeliver));
                paymentStatusView.setTextColor(mContext.getResources().getColor(R.color.color_default_classic));
                break;
            case 4:
                paymentStatusView.setText(mContext.getString(R.string.payrecord_status_delivered));
                paymentStatusView.setTextColor(mContext.getResources().getColor(R.color.color_default_text_info));
                break;
            case 5:
                paymentStatusView.setText(mContext.getString(R.string.payrecord_status_sending));
                paymentStatusView.setTextColor(mContext.getResources().getColor(R.color.color_default_text_info));
                break;
            case 6:
                paymentStatusView.setText(mContext.getString(R.string.payrecord_status_signed));
                paymentStatusView.setTextColor(mContext.getResources().getColor(R.color.color_default_text_info));
                break;
            case 7:
                paymentStatusView.setText(mContext.getString(R.string.payrecord_status_unevaluate));
                paymentStatusView.setTextColor(mContext.getResources().getColor(R.color.color_default_text_info));
                break;
            case 15:
                paymentStatusView.setText(mContext.getString(R.string.payrecord_status_done));
                paymentStatusView.setTextColor(mContext.getResources().getColor(R.color.color_default_text_info));
                break;
            default:
                paymentStatusView.setText("");
                break;
        }
        // A null thumbnail URL leaves the builder's uri unset, so the controller is built without
        // an image request.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(goodsImageView).
                setUriStr(data.getGoods().getThumbUrl()).build();
        goodsNameView.setText(data.getGoods().getGoodsName());
        goodsDesc.setText(data.getGoods().getDesc());
        priceView.setText(data.getTotalPrice());
        goodsIdView.setText(mContext.getString(R.string.payrecord_id_show)+data.getOrderId());
        // createTime + "" makes a decimal string for stampToDate; for example a createTime of
        // 1500000000 becomes "1500000000" and then 1500000000000 ms.
        timeView.setText(mContext.getString(R.string.payrecord_time_show)+stampToDate(data.getCreateTime()+""));
        // Listeners are set anew on each bind so they close over this record rather than one the
        // recycled holder showed earlier.
        contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm callback is empty; the button only closes the dialog, since
                // alertConfirm dismisses after calling back.
                AlertUtils.alertConfirm(mContext,
                        data.getServiceMsg().getTitle(),
                        data.getServiceMsg().getDetail(),
                        mContext.getString(R.string.payrecord_dialog_done), new AlertUtils.AlertConfirmCallback() {
                            @Override
                            public void confirm() {

                            }
                        });
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null share URL makes the tap do nothing.
                if(data.getShareUrl()!=null){
                    FrameworkApplication.fromContext(mContext).
                            navigate(mContext, data.getShareUrl(), null);
                }
            }
        });
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with share, a tap on the row does nothing when clickUrl is null.
                if(data.getClickUrl()!=null){
                    FrameworkApplication.fromContext(mContext).
                            navigate(mContext, data.getClickUrl(), null);
                }
            }
        });
    }

    /**
     * Formats a seconds timestamp string as yyyy-MM-dd HH:mm:ss in the device's default time zone.
     * A new SimpleDateFormat is made per call, as that class keeps mutable state. Text that is not
     * a whole number, such as "12.5", becomes "12.5000" and makes the Long constructor throw
     * NumberFormatException.
     */
    public static String stampToDate(String s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // the stamp is in seconds; appending "000" turns it into milliseconds
        Long lt = new Long(s+"000");
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
