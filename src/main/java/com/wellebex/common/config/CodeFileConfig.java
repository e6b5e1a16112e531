/*
 * Keeps HsConfiguration's code table in step with a versioned XML file. Every outcome of a request
 * calls parseInBackground, which parses on a new thread and installs the resulting map.
 * forceUpdate deletes the cached file first and registers a one-shot CallBack that is cleared
 * after its first notification.
 */
package com.wellebex.common.config;

import android.content.Context;

import com.wellebex.common.config.paser.CodeXmlParser;
import com.wellebex.common.config.paser.CodeXmlParserFactory;
import com.wellebex.common.config.request.CodeXmlRequest;
import com.wellebex.common.config.request.CodeXmlRequestFactory;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.utils.HsLog;

import java.util.HashMap;

public class CodeFileConfig {


    final CodeXmlRequest request;
    final CodeXmlParser parser;
    final Context context;

    /**
     * Written by whoever calls forceUpdate and read and cleared on the request and parse threads;
     * volatile makes the write visible to those threads.
     */
    volatile CallBack callBack;

    public interface CallBack{

        void onSuccess();

        void onError(String msg);
    }

    /**
     * Selects both the request and the parser implementation, so the two always agree on the file
     * format.
     */
    private static final String CODE_VERSION = "v2";


    public CodeFileConfig(Context context){

        this.context = context;
        request = CodeXmlRequestFactory.createRequest(CODE_VERSION, new CodeXmlRequest.CodeXmlRequestCallBack() {

            @Override
            public void onFailure() {

                // On failure, the callback is told onSuccess and cleared right after the parse
                // thread is started.
                parseInBackground();
                if (callBack != null){
                    callBack.onSuccess();
                    callBack = null;
                }
            }

            @Override
            public void onUpToDate() {

                parseInBackground();
            }

            @Override
            public void onUpdated() {

                parseInBackground();
            }

        }, context);

        parser = CodeXmlParserFactory.getParser(CODE_VERSION);
    }


    public void refresh(){

        request.update();
    }

    /** Requests the code table again, e.g. after a new quote access token. */
    public void reload(){

        refresh();
    }


    public void forceUpdate(CallBack callBack){

        try {
            HsLog.debug("CodeFileConfig"
                    , "ForceUpdateCodeFile Delete File Result -> "
                            + request.deleteCache());
        } catch (Exception e) {
            HsLog.error(e);
        }
        this.callBack = callBack;
        request.update();
    }


    public void parseInBackground(){

        new Thread(new Runnable() {
            @Override
            public void run() {

                HashMap<String, CodeMessage> tempCodeMessages;
                String errorMsg = null;
                // Without a cached file the asset is parsed. A cached file that parses to an empty
                // map falls back to the asset and sets errorMsg. The size calls require the parser
                // never to return null.
                if(!request.isCached()){
                    tempCodeMessages = parser.loadFromAssets(context, request.getFileName());
                    HsLog.info("parseXmlInAssets size : " + tempCodeMessages.size());
                } else{
                    tempCodeMessages = parser.loadFromFile(request.getFilePath());
                    HsLog.info("parseXmlInFile size : " + tempCodeMessages.size());
                    if(tempCodeMessages.isEmpty()){
                        tempCodeMessages = parser.loadFromAssets(context, request.getFileName());
                        errorMsg = "码表解析失败，已加载预置码表";
                    }
                }
                HsConfiguration.getInstance().setCodeMessages(tempCodeMessages);
                // onError is the completion signal here: errorMsg is null after a normal parse and
                // holds the message text after an asset fallback.
                if (callBack != null){
                    callBack.onError(errorMsg);
                    callBack = null;
                }
            }
        }).start();

    }
}
