package com.android.billingclient.api;

/**
 * 购买历史记录：PurchaseHistoryListener 收到的一条记录；调用方不使用其成员
 */
public class PurchaseHistoryRecord {
}
