/*
 * Handles network replies for the futures query screen by switching on the reply's function id and
 * writing the results into fields of the shared FutureTradeQuery. An account reply replaces
 * query.accountQuery, binds it to the screen and then calls loadHoldContracts. A holdings reply
 * rebuilds per-contract position counts and open prices for today's positions, then requests trend
 * data for query.stockList with query.uiHandler as the receiver. All state lives on query, so this
 * handler and the query's other handlers and runnables read and write the same maps, lists and
 * flags.
 */
package com.wellebex.trade.query;

import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.utils.TradeTools;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 查询 -期货 -处理网络回调
 */
@SuppressWarnings("unchecked")
class FutureTradeQueryNetworkHandler extends HsHandler {
    /**
     * Screen object whose maps, lists and refreshing flag every reply reads or updates.
     */
    final FutureTradeQuery query;

    FutureTradeQueryNetworkHandler(FutureTradeQuery query) {
        super();
        this.query = query;
    }
    @Override
    public void handleMessage(Message message) {
        INetworkEvent eventResult=null;
        Object resultObj=message.obj;
        // Messages without an INetworkEvent payload are dropped without any action.
        if (resultObj==null)return;
        if(!(resultObj instanceof INetworkEvent))return;
        eventResult=(INetworkEvent)resultObj;

        int functionId=eventResult.getFunctionId();
        switch(functionId){

        case 217:
            MacsStockExQuery stockExQuery = new MacsStockExQuery(eventResult.getMessageBody());
            // autoPushStocks is emptied before the records are read, and its contents are then
            // appended to codeInfoList, which is not cleared here.
            query.autoPushStocks.clear();
            String[] split;
            for (int i = 0; i < stockExQuery.getRecordCount(); i++) {
                stockExQuery.setPosition(i);
                split = query.textBuilder.toString().split(",");

            }
            query.codeInfoList.addAll(query.autoPushStocks);

        	break;
        case 1508:
            // The toast appears only while a refresh is in progress;
            // FutureTradeQueryRefreshRunnable clears the flag afterwards.
            if(query.refreshing){
                TradeTools.showToast("刷新成功");
            }
            query.accountQuery = new TradeQuery(eventResult.getMessageBody());
            FutureTradeQuery.bindAccount(query, query.accountQuery);
            query.loadHoldContracts();
        	break;
        case 1539:
        	 // Records are read only when the error number is "0" and the return code is 0;
        	 // otherwise both maps keep their old contents.
        	 if (eventResult.getErrorNo().equals("0")&& eventResult.getReturnCode()==0){
                 TablePacket packet= new TablePacket(eventResult.getMessageBody());
                 // The configured trade date; records whose open_date differs from it are skipped
                 // below.
                 String currentDate = HsConfiguration.getInstance().getTradeInfoConfig().getTradeDate();
                 // Both maps are rebuilt from scratch on each successful reply, keyed by
                 // upper-cased stock code, then direction "1" or "2", then hedge type.
                 query.positionCountMap.clear();
                 query.priceMap.clear();

                 for (int i = 0; i < packet.getRecordCount(); i++) {
                     packet.setPosition(i);
                     String hedgeType = packet.getString("hedge_type");
                     String openDate = packet.getString("open_date");//开仓日期
                     String currentAmount = packet.getString("current_amount");//期货持仓数量
                     String futuProductType = packet.getString("futu_product_type");//持仓类别
                     String dropAmount="0";
                     // The session is read for each record; when it is null the record adds
                     // nothing to either map.
                     Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                     if (session != null) {
                     	// Server type "3" skips records not opened today, records with a held
                     	// amount of "0", and records with product type "8".
                     	if ("3".equals(session.getTradeServerType())) {
                     		if(!currentDate.equals(openDate)){//非当天
                                 continue;
                             }else if("0".equals(currentAmount)){//期货持仓数量为0
                                 continue;
                             }else if("8".equals(futuProductType)){
                                 continue;
                             }
						} else if ("4".equals(session.getTradeServerType())||"2".equals(session.getTradeServerType())) {
                            // Server types "4" and "2" apply the same skips and also drop a record
                            // whose closable amount equals its held amount as a string, e.g. "5"
                            // held and "5" closable; any other server type keeps every record.
                            dropAmount = packet.getString("drop_amount");//持仓可平数量
                     		if(!currentDate.equals(openDate)){
                                 continue;
                            }else if("0".equals(currentAmount)){
                                 continue;
                            }else if("8".equals(futuProductType)){
                                 continue;
                            }else if(dropAmount.equals(currentAmount)){//当可平数量等于持仓数量
                                 continue;
                            }
                         }
                         String openPriceText = packet.getString("futu_open_price");
                         String hsCode= packet.getString("contract_code");
                         String entrustDirection = packet.getString("entrust_bs");//买卖标识
                         // When a CodeMessage is found, the contract code is replaced by its
                         // session display name before the stock code is derived from it.
                         CodeMessage stockTmp=Tool.getCodeMessage(hsCode);
                         if(stockTmp!=null){
                        	 hsCode=stockTmp.getSessionDisplayName();
                         }
                         String stockCode = Tool.getStockCode(hsCode);
                         // A "--" result is treated as zero so the Double.valueOf conversion below
                         // gets a number.
                         String currentAmountText = Tool.formatNumber(0,currentAmount);
                         if("--".equals(currentAmountText)){
                             currentAmountText = "0";
                         }
                         // Amount held minus closable amount, both cut to int; with "10" held and
                         // "4" closable, 6 is stored. For other server types dropAmount
                         // stays "0".
                         int  stockCurrrentAmount = Double.valueOf(currentAmountText).intValue() - Double.valueOf(dropAmount).intValue();

                         // Buy is either "1" or "买入"; every other direction value is stored under
                         // "2".
                         String directionKey = (entrustDirection.equals("1")||"买入".equals(entrustDirection)) ? "1" : "2";
                         // The first record for a key stores its amount and its open price
                         // unrounded.
                         if (query.positionCountMap.get(stockCode.toUpperCase()+directionKey+hedgeType) == null) {//买卖量
                             if (entrustDirection.equals("1")||"买入".equals(entrustDirection)) {
                                 query.positionCountMap.put(stockCode.toUpperCase()+"1"+hedgeType, stockCurrrentAmount);
                                 query.priceMap.put(stockCode.toUpperCase()+"1"+hedgeType, Double.parseDouble(openPriceText));
                             } else {
                                 query.positionCountMap.put(stockCode.toUpperCase()+"2"+hedgeType, stockCurrrentAmount);
                                 query.priceMap.put(stockCode.toUpperCase()+"2"+hedgeType, Double.parseDouble(openPriceText));
                             }
                         } else {

                             // The lookup uses the same normalised direction as the stored key.
                             double price=query.priceMap.get(stockCode.toUpperCase()+directionKey+hedgeType);
                             // Later records for the same key round the new open price to 4 places
                             // half-up and take the amount-weighted average: 2 lots at 3000 plus 3
                             // lots at 3100 give (6000+9300)/5 = 3060, and the stored count
                             // becomes 5.
                             double openPrice = new BigDecimal(openPriceText).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();

                                 //买入
                             if(entrustDirection.equals("1")||"买入".equals(entrustDirection)){
                                 int entrust_amount =query.positionCountMap.get(stockCode.toUpperCase()+"1"+hedgeType);
                                 price=(price*entrust_amount+openPrice*stockCurrrentAmount)/(entrust_amount+stockCurrrentAmount);
                                 query.priceMap.put(stockCode.toUpperCase()+"1"+hedgeType,price);
                                 query.positionCountMap.put(stockCode.toUpperCase()+"1"+hedgeType, entrust_amount+stockCurrrentAmount);
                             }else{
                                 int entrust_amount = query.positionCountMap.get(stockCode.toUpperCase()+"2"+hedgeType);
                                 price=(price*entrust_amount+openPrice*stockCurrrentAmount)/(entrust_amount+stockCurrrentAmount);
                                 query.priceMap.put(stockCode.toUpperCase()+"2"+hedgeType,price);
                                 query.positionCountMap.put(stockCode.toUpperCase()+"2"+hedgeType, entrust_amount+stockCurrrentAmount);
                             }
                         }
                     }

                 }
             }
             // The trend request goes only when something is held, and its reply goes to
             // query.uiHandler.
             if(query.stockList.size()>0)
                 H5DataCenter.getInstance().requestTrendList(new ArrayList<Stock>(query.stockList), query.uiHandler,"");
        	break;

        default:
        	break;
        	}

        }
    /**
     * Does nothing; this handler only acts in handleMessage.
     */
    @Override
    public void onResult(Message message)
    {

    }
    @Override
    public void onFinish() {

    }

}
