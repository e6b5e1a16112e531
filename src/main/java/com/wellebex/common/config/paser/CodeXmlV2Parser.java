/*
 * Loads a table of code messages from a v2 XML source, either an app asset or a file path, by
 * passing the opened stream to a SAX parser whose handler collects the entries. Both loaders log
 * and swallow any exception and close the stream, returning an empty map instead of null, so a
 * missing or malformed file looks like an empty one to callers.
 */
package com.wellebex.common.config.paser;

import android.content.Context;
import android.content.res.AssetManager;

import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.utils.HsLog;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

public class CodeXmlV2Parser extends CodeXmlParser {

    public static final String VERSION = "v2";

    @Override
    public HashMap<String, CodeMessage> loadFromAssets(Context packageContext, String aFileName) {
        HashMap<String, CodeMessage> ret = new HashMap<>();
        InputStream is = null;
        try {
            AssetManager assetManager = packageContext.getAssets();
            is = assetManager.open(aFileName);
            ret = parseSax(is);
        } catch (Exception e) {
            HsLog.error(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
        return ret;
    }

    @Override
    public HashMap<String, CodeMessage> loadFromFile(String aFileName) {
        HashMap<String, CodeMessage> ret = new HashMap<>();
        InputStream is = null;
        try {
            is = new FileInputStream(aFileName);
            ret = parseSax(is);
        } catch (Exception e) {
            HsLog.error(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }

        return ret;
    }

    /**
     * Propagates parser and IO errors so each loader's single catch handles them.
     */
    private HashMap<String, CodeMessage> parseSax(InputStream inputStream) throws Exception {
        CodeParseHandler codeParseHandler = new CodeParseHandler();
        SAXParserFactory.newInstance().newSAXParser().parse(inputStream, codeParseHandler);
        // The handler fills its map during parse(), so it is read only after parsing has finished.
        return codeParseHandler.getCodeMessages();
    }
}
