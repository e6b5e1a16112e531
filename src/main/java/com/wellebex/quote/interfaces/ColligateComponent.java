package com.wellebex.quote.interfaces;

import android.os.Bundle;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.common.model.Stock;

import java.util.List;

/**
 * A part of the stock detail screen (head, order book, K-line) that is bound to one stock and fed
 * with its quote data. The parts name their callbacks differently; each overrides the ones it uses.
 */
public interface ColligateComponent {

    /**
     * The only abstract method. Every other callback defaults to doing nothing, and getStock
     * defaults to null.
     */
    void setStock(Stock stock);

    /**
     * Callers get null unless the part overrides this, so they must not assume a bound stock.
     */
    default Stock getStock() {
        return null;
    }

    /**
     * Each of these near-duplicate pairs is a separate method. A part hears a packet only under
     * the name its caller actually invokes.
     */
    default void onFieldsPacket(Stock stock, QuoteFieldsPacket fieldsPacket) {
    }

    default void onFieldsReceived(Stock stock, QuoteFieldsPacket packet) {
    }

    default void onRealTimePacket(Stock stock, QuoteRealTimePacket packet) {
    }

    default void onRealTimeData(Stock stock, QuoteRealTimePacket packet) {
    }

    default void restoreState(Stock stock, Bundle args) {
    }

    default void onBundle(Stock stock, Bundle bundle) {
    }

    default void setStockData(Stock stock, Bundle bundle) {
    }

    default void addFieldIds(Stock stock, List<Byte> fieldIds) {
    }

    default void onBytes(Stock stock, List<Byte> list) {
    }

    default void onByteListData(Stock stock, List<Byte> list) {
    }

    default void setAutoPushEnabled(boolean enabled) {
    }

    default void onVisibilityChanged(boolean isVisible) {
    }

    default void setComponentEnabled(boolean isEnable) {
    }

    default void onComponentResume() {
    }

    default void onStop() {
    }

    default void refresh() {
    }
}
