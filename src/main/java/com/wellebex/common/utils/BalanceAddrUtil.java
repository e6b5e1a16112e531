/*
 * Turns a balance-address packet into the lists of quote and trade servers and stores them in the
 * runtime configuration. updateSiteList reads each dataset row's TCP market and SSL trade JSON
 * into quoteAddrs and tradeAddrs. It also joins each side into a comma-separated "ip:port" string,
 * saved as site_tcp_list and site_ssl_list. buildNetworkAddrs then reads tradeAddrs, so it only
 * sees addresses after an update has run. The single shared instance comes from getInstance.
 */
package com.wellebex.common.utils;

import com.wellebex.armo.sdk.common.busi.macs.MacsBalanceAddressPacket;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.model.BalanceAddress;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceAddrUtil {

    // 默认地址
    public static final String quoteSiteAddr = "203.0.113.10:7002:演示行情";
    public static final String tradeSiteAddr = "203.0.113.10:7004:演示交易";

    private static BalanceAddrUtil instance;

    /**
     * The JVM initialises LazyHolder on the first call here, so one instance is created on demand
     * without explicit locking.
     */
    public static final BalanceAddrUtil getInstance() {
        return LazyHolder.instance;
    }

    private static class LazyHolder {
        private static BalanceAddrUtil instance = new BalanceAddrUtil();
    }

    /**
     * Each row's JSON must hold ip, port and is_connected. A JSONException stops only that row, so
     * any address already added from that row stays in its list. Returns false when the defaults
     * were written.
     */
    public boolean updateSiteList(byte[] versionNooStr) {

        RuntimeConfig runtimeConfig = HsConfiguration.getInstance().getRuntimeConfig();
        StringBuffer ssl_data = new StringBuffer();
        String tcpMacs = "";
        String sslMacs = "";

        MacsBalanceAddressPacket packet = new MacsBalanceAddressPacket(versionNooStr);
        // The lists are replaced rather than cleared, so a list obtained earlier from a getter
        // keeps its old contents.
        quoteAddrs = new ArrayList<>();
        tradeAddrs = new ArrayList<>();
        IDataset balanceDataset = packet.getDataset();
        balanceDataset.beforeFirst();

        //第一个地址
        balanceDataset.moveTo(0);

        try {
            JSONObject tcpData = new JSONObject(packet.getMacsTcpMarket());
            tcpMacs = tcpData.getString("ip") + ":" + tcpData.getInt("port");

            if (tcpMacs != null) {
                quoteAddrs.add(new BalanceAddress(tcpData.getString("ip"), tcpData.getInt("port"), tcpData.getBoolean("is_connected")));
            }

            JSONObject sslData = new JSONObject(packet.getMacsSslTrade());
            ssl_data.append(sslData.getString("ip"));
            ssl_data.append(":");
            ssl_data.append(sslData.getInt("port"));
            tradeAddrs.add(new BalanceAddress(sslData.getString("ip"), sslData.getInt("port"), sslData.getBoolean("is_connected")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 其余地址
        while (balanceDataset.hasNext()) {
            balanceDataset.next();

            String tcpStr = packet.getMacsTcpMarket();
            String sslStr = packet.getMacsSslTrade();
            try {
                JSONObject tcpObj = new JSONObject(tcpStr);
                String tcpIp = tcpObj.getString("ip");
                boolean isConnected = tcpObj.getBoolean("is_connected");
                int tcpPort = tcpObj.getInt("port");
                quoteAddrs.add(new BalanceAddress(tcpIp, tcpPort, isConnected));
                String tcpMacsAddr = tcpIp + ":" + tcpPort;

                // Example: rows a:1 and b:2 give "a:1,b:2".
                tcpMacs += "," + tcpMacsAddr;

                JSONObject sslObj = new JSONObject(sslStr);
                String sslIp = sslObj.getString("ip");
                boolean isConnectedssl = sslObj.getBoolean("is_connected");
                int sslPort = sslObj.getInt("port");
                tradeAddrs.add(new BalanceAddress(sslIp, sslPort, isConnectedssl));
                String sslMacsAddr = sslIp + ":" + sslPort;

                ssl_data.append(",");
                ssl_data.append(sslMacsAddr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        sslMacs = ssl_data.toString();

        // Falls back to the defaults only when one joined string is still empty. Both keys are
        // then overwritten together, so the TCP and SSL lists always come from the same source.
        if (tcpMacs == null || "".equals(tcpMacs) || sslMacs == null || "".equals(sslMacs)) {
            // 地址有问题时,启用默认地址
            runtimeConfig.setValue("site_tcp_list", quoteSiteAddr);
            runtimeConfig.setValue("site_ssl_list", tradeSiteAddr);
            return false;
        }
        runtimeConfig.setValue("site_tcp_list", tcpMacs.trim());
        runtimeConfig.setValue("site_ssl_list", sslMacs.trim());

        return true;
    }

    public List<BalanceAddress> quoteAddrs = new ArrayList<>();
    public List<BalanceAddress> tradeAddrs = new ArrayList<>();
    private static NetworkAddr currentAddr;
    private static List<NetworkAddr> addrList = new ArrayList<>();

    public List<BalanceAddress> getQuoteAddrs() {
        return quoteAddrs;
    }

    public void setQuoteAddrs(List<BalanceAddress> quoteAddrs) {
        this.quoteAddrs = quoteAddrs;
    }

    public List<BalanceAddress> getTradeAddrs() {
        return tradeAddrs;
    }

    public void setTradeAddrs(List<BalanceAddress> tradeAddrs) {
        this.tradeAddrs = tradeAddrs;
    }

    /**
     * Builds a one-entry list from the trade address at index, or returns null when the index is
     * out of range. The result replaces the static addrList and currentAddr that every caller
     * shares.
     */
    public List<NetworkAddr> buildNetworkAddrs(int index) {
        if (tradeAddrs != null && tradeAddrs.size() > index) {
            String addr = tradeAddrs.get(index).getIp() + ":" + tradeAddrs.get(index).getPort();
            currentAddr = new NetworkAddr(addr, true);
            currentAddr.setTimeout(5000);
            currentAddr.setKey(Tool.getKey());
            currentAddr.setOperator("111111");
            currentAddr.setSecondKey(Tool.getSecondKey());
            addrList = new ArrayList<>();
            addrList.add(currentAddr);
            return addrList;
        }
        return null;
    }


}
