package com.selnevo.support.payui.entity;

/**
 * One order of the user's payment history (pay/amaze/order/userPayOrder.json): what was bought,
 * its status and price, when (createTime, whole seconds), the service contact shown on request,
 * and the links opened by the row and its share button.
 */
public class PayRecord {
    private String orderId;
    private int orderType;
    private int orderStatus;
    private String totalPrice;
    private long createTime;
    private Goods goods;
    private ServiceMsg serviceMsg;
    private String shareUrl;
    private String clickUrl;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Goods getGoods() {
        return goods;
    }

    public ServiceMsg getServiceMsg() {
        return serviceMsg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public static class Goods {
        private String goodsName;
        private String desc;
        private String thumbUrl;

        public String getGoodsName() {
            return goodsName;
        }

        public String getDesc() {
            return desc;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }
    }

    public static class ServiceMsg {
        private String title;
        private String detail;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }
}
