/*
 * Declares one callback that receives the list of repeat draft orders found for a product.
 */
package com.cytatix.operator.common.order;

import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp;

import java.util.List;

/**
 * 防止重复开单
 */
public interface RepeatDraftCallback {
  void onItemsLoaded(List<RepeatDraftOrderResp.RepeatDraftOrder> items);
}
