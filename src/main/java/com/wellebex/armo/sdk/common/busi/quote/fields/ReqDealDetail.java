package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * Body of the deal-detail query (1555): the current-day tick request layout.
 */
public class ReqDealDetail extends ReqCurrDayTick {
}
