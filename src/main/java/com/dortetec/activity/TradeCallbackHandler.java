/*
 * Implements the Baichuan trade callback: a successful result is sorted by its result type into
 * the add-to-cart case or the payment case, and failures are received by onFailure.
 */
package com.dortetec.activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public class TradeCallbackHandler implements AlibcTradeCallback {
  @Override
  public void onTradeSuccess(AlibcTradeResult tradeResult) {
   if (tradeResult.resultType.equals(AlibcResultType.TYPECART)) {
    //加入购物车
   }else if (tradeResult.resultType.equals(AlibcResultType.TYPEPAY)){
    //支付
   }
  }

  @Override
  public void onFailure(int code, String msg) {}
}
