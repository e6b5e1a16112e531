package com.wellebex.quote.trend;

/**
 * Line-drawn order state of the intraday chart, driven by the draw-line trade callbacks: the
 * selected line (its id and price), the order direction, and whether the line is being drawn or
 * shown. Each change is applied to the FenshiView and redraws it.
 */
public class DrawLineTradeHelper {

    private final FenshiView fenshiView;
    /** Id of the selected drawn line, null when none is selected. */
    private String code;

    public DrawLineTradeHelper(FenshiView fenshiView) {
        this.fenshiView = fenshiView;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /** Pins the order line at the selected line's price. */
    public void setPrice(double price) {
        // Each change here ends with invalidateView, so the chart redraws with the new state.
        fenshiView.setSelectedPrice(price);
        fenshiView.setPinned(true);
        fenshiView.invalidateView();
    }

    /** The order direction of the selected line: entrust_bs (1 buy, 2 sell) and open (1) / close (2). */
    public void setRange(int entrustBs, int futuresDirection) {
        fenshiView.setTradeDirection(entrustBs, futuresDirection);
        fenshiView.invalidateView();
    }

    /** A disabled trade stops dragging the order line. */
    public void setTradeEnabled(boolean enabled) {
        // Only disabling acts. Enabling again leaves dragging off until setDrawingLine(true).
        if (!enabled) {
            fenshiView.setDragging(false);
            fenshiView.invalidateView();
        }
    }

    /** Clears the selected line and its pinned price. */
    public void resetTrade() {
        // Pinning is cleared together with the price, so a later setPrice has to pin again, which
        // it does.
        code = null;
        fenshiView.setDragging(false);
        fenshiView.setPinned(false);
        fenshiView.setSelectedPrice(-0.0001D);
        fenshiView.invalidateView();
    }

    public void setTradeVisible(boolean visible) {
        // Visibility here means only the crosshair; the pinned line and direction stay as they
        // are.
        fenshiView.setShowCrosshair(visible);
        fenshiView.invalidateView();
    }

    public void setDrawingLine(boolean drawing) {
        // Drawing and dragging share one flag, which setTradeEnabled(false) and resetTrade also
        // clear.
        fenshiView.setDragging(drawing);
        fenshiView.invalidateView();
    }
}
