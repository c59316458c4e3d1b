package com.cytatix.operator.biz.more.fund;

/** A flow page shown in {@link FundActivity} that can be searched and printed. */
public interface FundFlowPage {

  /**
   * FundActivity passes its single shared, mutable filter here after keyword changes.
   */
  void setSearchFilter(FundActivity.SearchFilter searchFilter);

  /**
   * 返回要打印的流水条数
   */
  int getSelectedCount();


}
