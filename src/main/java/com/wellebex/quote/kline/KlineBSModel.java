/*
 * Loads buy/sell marker points for the K-line chart of one product and passes them to an
 * IBSUpdateView. loadBsData fetches a year of points over HTTP, and onTradeQueryUpdate builds
 * points from the session's OTC trade query records. Both stop unless the current session's trade
 * server type maps to desk "5". The view's updateBsData gets false for the server list and true
 * for the query-built list.
 */
package com.wellebex.quote.kline;

import android.os.Build;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.inter.IChengjiaoObserver;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * BS点控制
 */

public class KlineBSModel implements IChengjiaoObserver {
    /**
     * This view is the only consumer of results, and onTradeQueryUpdate also reads the displayed
     * stock from it to filter records.
     */
    IBSUpdateView bsView;
    public KlineBSModel(@NonNull IBSUpdateView bsView){
        this.bsView = bsView;
    }

    public void loadBsData(String productCode){
        // Without a trade session set there is no fund account for the token or the query, so
        // nothing is requested.
        if(!HsConfiguration.getInstance().getTradeInfoConfig().isSessionSet()){
            return;
        }
        String tradingDesks = getTradeDesk();
        if(!isBsType(tradingDesks)){
            return;
        }
        // The station descriptor is sent as a JSON string in the op_station parameter.
        OpStation station = new OpStation();
        station.setImei_code(HsConfiguration.getInstance().getRuntimeConfig().getImei());
        station.setMobile_uuid("");
        station.setTerminal_device("ANDROID");
        station.setTerminal_os("android" + Build.VERSION.SDK_INT);
        station.setTerminal_platform("TZYJ-6.2.8.3");
        // The token plaintext is the fund account, "////" and the current time as yyyyMMddHHmmss;
        // if encryption fails, no request is sent.
        String originToken = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("fund_account") + "////" + Tool.formatDate("yyyyMMddHHmmss",new Date());
        String token = "";
        try {
            token = AES128CBCNoPaddingCrptUtil.encrypt(originToken);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Each '+' in the encrypted token becomes %2B, because a raw '+' in a query string is
        // commonly decoded as a space.
        station.setToken(token.replaceAll("\\+","%2B"));
        Gson gson = new Gson();
        String opStationStr = gson.toJson(station);

        Map<String,String> params = new HashMap<>();
        params.put("client_id",HsConfiguration.getInstance().getRuntimeConfig().getConfig("client_id2"));
        params.put("channel_id",HsConfiguration.getInstance().getParamConfig().getParam("bs_channel_id"));
        params.put("trading_desks",tradingDesks);
        params.put("fund_account",HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSessionParams().get("fund_account"));

        // The product code is upper-cased before it is sent; onTradeQueryUpdate also matches codes
        // without regard to case.
        params.put("prod_code",productCode.toUpperCase());
        Calendar now = Calendar.getInstance();
        // The range runs from one year before now up to now, both formatted by
        // Tool.formatCalendar.
        Calendar beforeYear = Calendar.getInstance();
        beforeYear.add(Calendar.YEAR,-1);
        params.put("begin_date", Tool.formatCalendar(beforeYear));
        params.put("end_date",Tool.formatCalendar(now));
        params.put("op_station",opStationStr);
        // Only one page is requested, starting at 0 with up to 10000 rows.
        params.put("limit","10000");
        params.put("start","0");
        OkHttpUtils.getWithQuery(ServerAddr.bsPointDataUrl, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response resp) throws IOException {
                // Only a successful response is parsed, as a JSON array of KlineBSBean, but close
                // runs in either case.
                if(resp.isSuccessful()){
                    String respStr = resp.body().string();
                    Gson bsDataGson = new Gson();
                    List<KlineBSBean> bsList = bsDataGson.fromJson(respStr, new TypeToken<List<KlineBSBean>>(){}.getType());
                    if(bsView != null){
                        bsView.updateBsData(bsList,false);
                    }
                }
                resp.close();
            }
        });
    }

    @Override
    public void onTradeQueryUpdate(HashMap<String, TradeQuery> resultMap) {
        if(!isBsType(getTradeDesk())){
            return;
        }
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        TradeQuery query = session.getOtcQuery(session.getAccountContent()+session.getTradeServer());
        List<KlineBSBean> resultList = new ArrayList<>();
        // Each OTC query record becomes one bean, and setPosition moves the query cursor before
        // the fields are read.
        for(int i=0;i<query.getRecordCount();i++ ){
            KlineBSBean bean = new KlineBSBean();
            query.setPosition(i);
            try{
                bean.setData_date(Long.valueOf(query.getString("init_date")));
            }catch(NumberFormatException e){
                // An init_date that is not a number falls back to today's date as yyyyMMdd.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                sdf.format(new Date());
                bean.setData_date(Long.valueOf(sdf.format(new Date())));
            }

            try{
                bean.setBusiness_amount(Integer.valueOf(query.getString("business_amount")));
            }catch(NumberFormatException e){
                // A business_amount that is not a number is stored as 0.
                bean.setBusiness_amount(0);
            }

            // Open, close, delivery and close-today map to "1" to "4"; any other text leaves
            // futures_direction unset.
            switch(query.getString("futures_direction")){
                case "开仓":
                    bean.setFutures_direction("1");
                    break;
                case "平仓":
                    bean.setFutures_direction("2");
                    break;
                case "交割":
                    bean.setFutures_direction("3");
                    break;
                case "平今仓":
                    bean.setFutures_direction("4");
                    break;
            }
            // Buy maps to "1" and sell to "2"; any other value leaves entrust_bs unset.
            switch(query.getString("entrust_bs")){
                case "买入":
                    bean.setEntrust_bs("1");
                    break;
                case "卖出":
                    bean.setEntrust_bs("2");
                    break;
            }
            bean.setProd_code(query.getString("contract_code"));
            bean.setProd_name(query.getString("contract_name"));

            // Only records for the product the view currently shows are kept, compared without
            // regard to case.
            if(bean.getProd_code().toUpperCase().equals(bsView.getStock().getmCodeInfoNew().getCode().toUpperCase())){
                resultList.add(bean);
            }
        }
        bsView.updateBsData(resultList,true);
    }

    /**
     * Returns true only when tradeDesk equals an entry of showBs, so at present only "5"
     * qualifies.
     */
    private boolean isBsType(String tradeDesk){
        String[] showBs = new String[]{"5"};
        boolean isBs = false;
        for(String tmpShow:showBs){
            if(tmpShow.equals(tradeDesk)){
                isBs = true;
            }
        }
        return isBs;
    }

    /**
     * Server types "2" and "4" both map to desk "5"; any other type gives an empty string, which
     * isBsType rejects.
     */
    private String getTradeDesk(){
        String tradeType = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServerType();
        String tradeDesk = "";
        switch(tradeType){
            case "2":
                tradeDesk = "5";
                break;
            case "4":
                tradeDesk = "5";
                break;
        }
        return tradeDesk;
    }
}
