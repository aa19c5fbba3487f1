/*
 * Holds a set of counts as plain mutable fields with getter and setter pairs, plus a nested
 * OrderStatusNumBean that groups per-status order counts with a price total. Nothing is computed
 * or checked here, and each setter stores its argument as given, so negative or inconsistent
 * counts pass through unchanged. A fresh instance has every int at 0 and orderStatusNum at null
 * until the matching setter runs.
 */
package com.belrivan.smart.bean;

public class MeData {
    private int couponCount;
    /**
     * Stays null until setOrderStatusNum is called, so callers must check it before reading any of
     * the nested counts.
     */
    private OrderStatusNumBean orderStatusNum;
    private int noticeNew;
    private int productRelation;
    /**
     * Defaults to 0 when never set, so a 0 here cannot be told apart from an absent value.
     */
    private int store_staff_id;

    public int getStore_staff_id() {
        return store_staff_id;
    }

    public void setStore_staff_id(int store_staff_id) {
        this.store_staff_id = store_staff_id;
    }

    public int getProductRelation() {
        return productRelation;
    }

    public void setProductRelation(int productRelation) {
        this.productRelation = productRelation;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public OrderStatusNumBean getOrderStatusNum() {
        return orderStatusNum;
    }

    public void setOrderStatusNum(OrderStatusNumBean orderStatusNum) {
        this.orderStatusNum = orderStatusNum;
    }

    public int getNoticeNew() {
        return noticeNew;
    }

    public void setNoticeNew(int noticeNew) {
        this.noticeNew = noticeNew;
    }

    /**
     * A static nested class, so it can be created without a MeData instance. order_count is stored
     * on its own and is not derived from the status counts, so their sum need not equal it.
     */
    public static class OrderStatusNumBean {

        private int order_count;
        /**
         * A double, so totals carry binary rounding: for example, 0.1 + 0.2 gives
         * 0.30000000000000004, not exactly 0.3.
         */
        private double sum_price;
        private int unpaid_count;
        private int unshipped_count;
        private int received_count;
        private int evaluated_count;
        private int complete_count;
        private int refund_count;

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public double getSum_price() {
            return sum_price;
        }

        public void setSum_price(double sum_price) {
            this.sum_price = sum_price;
        }

        public int getUnpaid_count() {
            return unpaid_count;
        }

        public void setUnpaid_count(int unpaid_count) {
            this.unpaid_count = unpaid_count;
        }

        public int getUnshipped_count() {
            return unshipped_count;
        }

        public void setUnshipped_count(int unshipped_count) {
            this.unshipped_count = unshipped_count;
        }

        public int getReceived_count() {
            return received_count;
        }

        public void setReceived_count(int received_count) {
            this.received_count = received_count;
        }

        public int getEvaluated_count() {
            return evaluated_count;
        }

        public void setEvaluated_count(int evaluated_count) {
            this.evaluated_count = evaluated_count;
        }

        public int getComplete_count() {
            return complete_count;
        }

        public void setComplete_count(int complete_count) {
            this.complete_count = complete_count;
        }

        public int getRefund_count() {
            return refund_count;
        }

        public void setRefund_count(int refund_count) {
            this.refund_count = refund_count;
        }
    }
}
