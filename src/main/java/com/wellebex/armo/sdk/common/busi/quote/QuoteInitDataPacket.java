/*
 * Builds the market initialization request and parses its reply. The constructor's market code is
 * used both to create request12 and to parse the reply. addMarketCrc must run before buildRequest,
 * because it is the only place request12 is created. Each addMarketCrc call appends CRC entries
 * read from QuoteConfig, either for the given market or, for three group codes, for each of that
 * group's listed sub-markets. The reply is parsed into answer8, whose market data list
 * getMarketData returns.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.initdata.AnsSecuInit;
import com.wellebex.armo.quote.initdata.MarketCRC;
import com.wellebex.armo.quote.initdata.ReqSecuInit;
import com.wellebex.armo.quote.initdata.SecuMarketData;
import com.wellebex.armo.sdk.common.busi.quote.utils.QuoteConfig;

import java.util.List;

/**
 * @Describe：市场初始化
 */

public class QuoteInitDataPacket extends QuotePacket {

    /**
     * 市场初始化
     */
    public final static int INIT_DATA_FUNC_ID = 5100;
    /** 市场初始化,请求数据 */
    protected ReqSecuInit request12;
    private short marketCode;
    /** 市场初始化,应答数据 */
    protected AnsSecuInit answer8;
    private QuoteConfig config;


    public QuoteInitDataPacket(short marketCode) {
        super(109, INIT_DATA_FUNC_ID, INIT_DATA_FUNC_ID);
        this.marketCode = marketCode;
    }

    /**
     * For a packet built from a reply, marketCode still holds its default 0 when parseAnswer
     * passes it to AnsSecuInit.
     */
    public QuoteInitDataPacket(byte[] result) {
        super(result);
        parseAnswer(result);
    }

    /**
     * Registers request12 just before packing. Any failure prints the trace and returns null
     * instead of bytes.
     */
    public byte[] buildRequest() {
        try {
            setRequest(request12);
            return super.packRequest();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解码分析结果包
     *
     * @return 是否成功
     */

    @Override
    public boolean parseAnswer(byte[] answerBuffer) {
        try {
            this.answer8 = new AnsSecuInit(marketCode, answerBuffer, 0);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void addMarketCrc(short marketCode) {
        if (request12 == null) {
            // The request is created only once, with the constructor's market code. The parameter
            // only decides which CRC entries are added.
            request12 = new ReqSecuInit(this.marketCode);
        }

        // 获取配置的CRC
        config = QuoteConfig.getInstance();
        // Without a config, the given code gets a single CRC of 0, and group codes are not
        // expanded into sub-markets.
        if (config == null) {
            request12.addMarketCrc(new MarketCRC(marketCode, 0));
            return;
        }
        // For example, 0x2000 adds three entries, for 0x2100, 0x2200 and 0x2300. Any code outside
        // the three group cases, such as 0x1100, adds just its own entry with its configured CRC.
        switch (marketCode) {
            case 0x1000:
                // 添加其子市场的CRC
                request12.addMarketCrc(new MarketCRC((short) 0x1100, config
                        .getMarketCrc((short) 0x1100)));
                request12.addMarketCrc(new MarketCRC((short) 0x1200, config
                        .getMarketCrc((short) 0x1200)));
                break;
            case 0x2000:
                // 添加其子市场的CRC
                request12.addMarketCrc(new MarketCRC((short) 0x2100, config
                        .getMarketCrc((short) 0x2100)));
                request12.addMarketCrc(new MarketCRC((short) 0x2200, config
                        .getMarketCrc((short) 0x2200)));
                request12.addMarketCrc(new MarketCRC((short) 0x2300, config
                        .getMarketCrc((short) 0x2300)));
                break;
            case 0x4000:
                // 添加其子市场的CRC
            request12.addMarketCrc(new MarketCRC(
                    (short) 0x4100, config
                            .getMarketCrc((short) 0x4100))
            );
            request12.addMarketCrc(new MarketCRC(
                    (short) 0x4200, config
                            .getMarketCrc((short) 0x4200))
            );
            request12.addMarketCrc(new MarketCRC(
                    (short) 0x4300, config
                            .getMarketCrc((short) 0x4300))
            );
            request12.addMarketCrc(new MarketCRC(
                    (short) 0x4500, config
                            .getMarketCrc((short) 0x4500))
            );
                break;
            default:
                request12.addMarketCrc(new MarketCRC(marketCode, config
                        .getMarketCrc(marketCode)));
                break;
        }
    }

    public List<SecuMarketData> getMarketData() {
        return answer8 != null ? answer8.getMarketDataList()  : null;
    }

    /**
     * Returns the parsed AnsSecuInit rather than the base answer field, which this class's
     * parseAnswer does not set.
     */
    @Override
    public Object getAnswer() {
        return answer8;
    }
}
