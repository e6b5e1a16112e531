/*
 * Draws an intraday minute chart for one or more trading days. Each day gets its own column with a
 * price panel (price line and average line) and an index panel below it (volume with open
 * interest, MACD, RSI or KD, picked by targetType), plus time labels built from the trade
 * sessions. For futures types with the setting on, a five-level order book sits on the right.
 * Callers supply data through setMarketType, setStock and setData or setDataList; onDraw then
 * calls computeRange once and drawPanel per day, and overlays the selected-minute cross line, the
 * holding lines and the drag or pinned price line. Touch, trackball and key input move
 * selectedIndex, a 1-based minute count across all days, or, while dragging, dragPrice, a y offset
 * turned back into a price snapped to the tick size.
 */
package com.wellebex.quote.trend;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Market;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTrend53;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.NumberUtil;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.dialog.HuaXianBottomLayout;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.jetbrains.annotations.NotNull;

/**
 * One Paint object is passed through every draw method and each method changes its settings in
 * place. The order of calls in onDraw therefore decides the text size, alignment and path effect
 * that a later method inherits for any setting it does not reset itself.
 */
public class FenshiView extends View {
   /**
    * Both constructors only store the context and run initView. fontHeight and dataWidth stay at
    * their field defaults until setStock calls loadDimens, so setStock has to run before the first
    * useful draw.
    */
   public FenshiView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context = context;
      this.initView();
   }

   public FenshiView(Context context) {
      super(context);
      this.context = context;
      this.initView();
   }

   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // The order book is drawn first in the strip that starts at auxStartX and is auxWidth wide.
      // The chart width is then cut to auxStartX so the day columns end where the order book
      // begins.
      int panelTop = 0;
      int panelHeight = this.getHeight();
      int totalWidth = this.getWidth();
      if(this.isAuxiliaryType && this.showRightAxis) {
         this.drawOrderBook(canvas, this.paint, this.auxStartX, panelTop, this.auxWidth, panelHeight);
      }

      int drawWidth = totalWidth;
      if(this.isAuxiliaryType && this.showRightAxis) {
         drawWidth = this.auxStartX;
      }

      // Each entry of dataList gets an equal column. For example, a 720 px area with 3 days gives
      // 240 px per day. Integer division drops the remainder, so up to cellCount - 1 px at the
      // right stay blank.
      int cellCount = 1;
      if(this.dataList != null) {
         cellCount = this.dataList.size();
      }

      int cellWidth = drawWidth;
      if(cellCount != 0) {
         cellWidth = drawWidth / cellCount;
      }

      this.viewLeft = 0;
      // The view bounds are refreshed on every frame because the touch hit-tests isInTrendArea and
      // isInVolumeArea read viewLeft, viewTop, viewWidth and priceAreaHeight.
      this.viewTop = this.getTop();
      // The price area gets the fixed share 0.6163166 of the height left after two text rows are
      // taken off. For example, height 600 and fontHeight 30 give (600 - 60) * 0.6163166 = 332.8,
      // truncated to 332 px. The index panel uses the rest. drawGridLines reads this field, so it
      // must be set before any panel is drawn.
      this.priceAreaHeight = (int)((float)(panelHeight - this.fontHeight * 2) * 0.6163166F);
      this.viewWidth = drawWidth;
      if(this.dataList != null && !this.dataList.isEmpty()) {
         // computeRange must run before the per-day loop because every column shares maxPrice,
         // minPrice, maxVolume and the open-interest bounds; without it the columns would use the
         // previous frame's scale.
         this.computeRange();
         int x = 0;
         int slotStart = 0;

         for(int i = 0; i < this.dataList.size(); ++i) {
            StockTrend53.Data data = this.dataList.get(i);
            // A null or empty day is skipped without moving x or slotStart. Its share of the width
            // stays blank at the right, and later days take over its minute numbers.
            if(data != null && !data.getItems().isEmpty()) {
               int nextX = x + cellWidth;
               int selX;
               // selX turns the global 1-based selectedIndex into a 0-based minute inside this
               // day; day k covers (slotStart, slotStart + tradeMinutes]. With tradeMinutes 241
               // and selectedIndex 250, the first day gets -2 and the second gets 250 - 241 - 1 =
               // 8. A value of -1 means nothing is selected, and -2 means another day holds the
               // selection.
               if(this.selectedIndex < 0) {
                  selX = -1;
               } else if(this.selectedIndex > slotStart && this.selectedIndex <= this.tradeMinutes + slotStart) {
                  selX = this.selectedIndex - slotStart - 1;
               } else {
                  selX = -2;
               }

               slotStart += this.tradeMinutes;
               this.drawPanel(data, canvas, this.paint, x, panelTop, nextX, panelHeight, 0, 0, 0, 0, this.tradeMinutes, 0.6163166F, selX, i);
               x = nextX;
            }
         }

         // The cross line, detail box, holding lines and drag line are drawn once over the whole
         // width after all columns are painted, so they stay on top of every day's grid and lines.
         this.drawLastPoint(this.dataList, canvas, this.paint, 0, 0, drawWidth, panelHeight, 0, 0, 0, 0, this.selectedIndex, 0.6163166F);
         this.drawChicangLines(this.dataList, canvas, this.paint, 0, 0, drawWidth, panelHeight, 0, 0, 0, 0, this.selectedIndex, 0.6163166F);
         this.drawSelectionLine(this.dataList, canvas, this.paint, 0, 0, drawWidth, panelHeight, 0, 0, 0, 0, this.selectedIndex, 0.6163166F);
      } else {
         // With no data, only one empty grid is drawn, using a blank Data. The time labels still
         // appear because drawGridLines falls back to the default sessions.
         this.drawGridLines(new StockTrend53.Data(), canvas, this.paint, 0, 0, drawWidth, panelHeight, 0, 0, 0, 0, (float)this.fontHeight);
      }

   }

   /**
    * While a minute is selected (selectedIndex above 0), the view's grandparent is asked not to
    * intercept touches, so a horizontal move scrubs the selection instead of scrolling the
    * container. The view has to be nested at least two levels deep for getParent().getParent() to
    * exist. Note that selectedIndex 0 counts as no selection here, while hasSelection accepts 0.
    */
   public boolean dispatchTouchEvent(MotionEvent ev) {
      if(this.selectedIndex > 0) {
         this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
      } else {
         this.getParent().getParent().requestDisallowInterceptTouchEvent(false);
      }

      return super.dispatchTouchEvent(ev);
   }

   /**
    * The gesture detector sees every event first, so a single tap in the index area switches
    * targetType no matter what the switch below does. Actions 0, 2 and 1 are
    * MotionEvent.ACTION_DOWN, ACTION_MOVE and ACTION_UP. The method returns true except for a move
    * with no selection.
    */
   public boolean onTouchEvent(MotionEvent event) {
      this.gestureDetector.onTouchEvent(event);
      switch(event.getAction()) {
      case 0:
         // On a normal down, the point is recorded and a long press is scheduled for 500 ms later.
         // Presses in the volume area get no long press because a tap there switches the index
         // type.
         if(!this.isDragging()) {
            this.downX = event.getX();
            this.downY = event.getY();
            if(!this.isInVolumeArea(this.downX, this.downY)) {
               this.handler.postDelayed(this.longPressRunnable, 500L);
            }
         } else if(this.bottomLayout != null && this.bottomLayout.softKeyBoard.isKeyboardShowing()) {
            this.bottomLayout.softKeyBoard.dismissPopups();
         }
         break;
      case 2:
         // In drag mode, the finger's raw y in view pixels becomes dragPrice. It is only converted
         // to a price when the frame is drawn, or on ACTION_UP.
         if(this.isDragging()) {
            this.handler.removeCallbacks(this.longPressRunnable);
            this.dragPrice = (double)event.getY();
            this.postInvalidate();
         } else if(!this.isDragging()) {
            // Moving more than touchSlop (30 px) along either axis cancels the pending long press,
            // so a swipe never turns into a selection.
            if(Math.abs(event.getX() - this.downX) > touchSlop || Math.abs(event.getY() - this.downY) > touchSlop) {
               this.handler.removeCallbacks(this.longPressRunnable);
            }

            if(this.stock != null) {
               float x = event.getX();
               // Without a selection, the move is not consumed (false), so a parent can handle it.
               // With a selection, the selected minute follows the finger's x through indexAt.
               if(!this.hasSelection()) {
                  return false;
               }

               this.selectedIndex = this.indexAt(x);
               this.invalidateView();
            }
         }
         break;
      case 1:
         // On release in drag mode, y is turned into a price as max - y * (max - min) /
         // priceAreaHeight. For example, max 10.50, min 9.50, height 200 and y 50 give 10.25. With
         // tick 0.2 the remainder 0.05 is subtracted to give 10.20, and dragPrice moves down by
         // 0.05 * 200 / 1.0 = 10 px to 60. Double % can leave float residue in rest.
         if(this.isDragging()) {
            this.dragPrice = (double)event.getY();
            double code = this.getCodeMessageValue();
            double v = this.maxPrice - this.dragPrice * (this.maxPrice - this.minPrice) / (double)this.priceAreaHeight;
            if(code != 0.0D) {
               double rest = v % code;
               if(rest != 0.0D) {
                  v -= rest;
                  this.priceText = String.valueOf(v);
                  double py = (double)this.priceAreaHeight;
                  this.dragPrice += rest * py / (this.maxPrice - this.minPrice);
               }
            }

            // The text keeps as many decimals as the tick size has in its string form: tick 0.01
            // gives 2 decimals. A zero tick skips snapping, and "0.0" gives 1 decimal.
            this.priceText = Tool.formatDecimal(String.valueOf(v), this.countDecimals(String.valueOf(code)), 1L);
            this.postInvalidate();
         } else {
            // A release outside drag mode clears the down point and any pending long press. The
            // current selection stays and is redrawn unless selectedIndex is 0.
            this.downX = 0.0F;
            this.downY = 0.0F;
            this.handler.removeCallbacks(this.longPressRunnable);
            if(this.selectedIndex != 0) {
               this.invalidateView();
            }
         }
         break;
      default:
         break;
      }

      return true;
   }

   /**
    * Outside drag mode, only a purely horizontal roll (y exactly 0) moves the selection: right
    * goes to the next minute, left to the previous one. Any other roll goes to the default
    * handling. In drag mode every roll is consumed, and a vertical roll stores its own y value as
    * dragPrice instead of adding it to the old offset.
    */
   public boolean onTrackballEvent(MotionEvent event) {
      float x = event.getX();
      float y = event.getY();
      if(!this.isDragging()) {
         if(0.0F == y) {
            if(x > 0.0F) {
               this.selectNext();
            } else if(x < 0.0F) {
               this.selectPrev();
            }

            this.invalidate();
            return true;
         } else {
            return super.onTrackballEvent(event);
         }
      } else {
         if(x == 0.0F) {
            if(y > 0.0F) {
               this.dragPrice = (double)y;
            } else if(y < 0.0F) {
               this.dragPrice = (double)y;
            }
         }

         this.invalidate();
         return true;
      }
   }

   /**
    * Key codes 21 and 22 are KeyEvent.KEYCODE_DPAD_LEFT and KEYCODE_DPAD_RIGHT. They step the
    * selection back and forth, wrapping at the ends as selectPrev and selectNext do.
    */
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if(keyCode == 21) {
         this.selectPrev();
         this.invalidate();
         return true;
      } else if(keyCode == 22) {
         this.selectNext();
         this.invalidate();
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   private void initView() {
      // The day skin decides whether the cross line, the detail box border and its titles use the
      // dark color or white.
      this.dayTheme = SkinManager.getInstance().getSkinName().equals("day");
      // targetType picks the index panel: 1 MACD, 2 RSI, 3 KD; 0 and any other value draw volume
      // and open interest. switchTargetType writes the choice back under the same key.
      this.targetType = HsConfiguration.getInstance().getParamConfig().getInt("trend_target_type_num");
      this.paint = new Paint();
      this.setClickable(true);
      this.setFocusable(true);
      this.setFocusableInTouchMode(true);
      // Instance field initializers run before the constructor body, so gestureListener already
      // exists when the detector is built here.
      this.gestureDetector = new GestureDetector(this.getContext(), this.gestureListener);
      this.gestureDetector.setIsLongpressEnabled(true);
      this.priceTextSize = this.getResources().getDimensionPixelSize(R.dimen.fenshi_price_text_size);
      // The fade-in moves viewTop linearly from -labelHeight to 0 over 200 ms. With labelHeight
      // 20, an animated value of 0.5 gives -10. Values are clamped at 0, and both end and cancel
      // leave exactly 0 so an interrupted fade never stops halfway.
      this.fadeInAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      this.fadeInAnimator.setInterpolator(new LinearInterpolator());
      this.fadeInAnimator.setDuration(200L);
      this.fadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         public void onAnimationUpdate(ValueAnimator animation) {
            FenshiView.this.viewTop = (int)((float)(-FenshiView.this.labelHeight) + (float)FenshiView.this.labelHeight * ((Float)animation.getAnimatedValue()).floatValue());
            if(FenshiView.this.viewTop >= 0) {
               FenshiView.this.viewTop = 0;
            }

            FenshiView.this.postInvalidate();
         }
      });
      this.fadeInAnimator.addListener(new Animator.AnimatorListener() {
         public void onAnimationStart(Animator animation) {}

         public void onAnimationRepeat(Animator animation) {}

         public void onAnimationEnd(Animator animation) {
            FenshiView.this.viewTop = 0;
            FenshiView.this.postInvalidate();
         }

         public void onAnimationCancel(Animator animation) {
            FenshiView.this.viewTop = 0;
            FenshiView.this.postInvalidate();
         }
      });
      // The fade-out is the reverse: viewTop goes from 0 to -labelHeight, is clamped there, and
      // end or cancel sets it exactly to -labelHeight. Both animators change viewTop, which the
      // hit-tests read until onDraw resets it.
      this.fadeOutAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      this.fadeOutAnimator.setInterpolator(new LinearInterpolator());
      this.fadeOutAnimator.setDuration(200L);
      this.fadeOutAnimator.addListener(new Animator.AnimatorListener() {
         public void onAnimationStart(Animator animation) {}

         public void onAnimationRepeat(Animator animation) {}

         public void onAnimationEnd(Animator animation) {
            FenshiView.this.viewTop = -FenshiView.this.labelHeight;
            FenshiView.this.postInvalidate();
         }

         public void onAnimationCancel(Animator animation) {
            FenshiView.this.viewTop = -FenshiView.this.labelHeight;
            FenshiView.this.postInvalidate();
         }
      });
      this.fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         public void onAnimationUpdate(ValueAnimator animation) {
            FenshiView.this.viewTop = (int)(0.0F + (float)(-FenshiView.this.labelHeight) * ((Float)animation.getAnimatedValue()).floatValue());
            if(FenshiView.this.viewTop <= -FenshiView.this.labelHeight) {
               FenshiView.this.viewTop = -FenshiView.this.labelHeight;
            }

            FenshiView.this.postInvalidate();
         }
      });
   }

   /**
    * Draws one day's column in this order: the grid and time labels, the price and average lines,
    * the index panel, then either the mask bitmap (last day) or a dimming layer (every other day).
    * The vertical layout is a text row of fontHeight, the price area from yMax to yMin, and the
    * index area from yMin to yb.
    */
   private void drawPanel(StockTrend53.Data data, Canvas canvas, Paint paint, int left, int top, int right, int bottom, int marginLeft, int marginTop, int marginRight, int marginBottom, int maxTradeMinutes, float ratio, int selectedX, int index) {
      int w = right - left - marginLeft - marginRight;
      int h = bottom - top - marginTop - marginBottom;
      this.drawGridLines(data, canvas, paint, left, top, right, bottom, marginLeft, marginTop, marginRight, marginBottom, (float)this.fontHeight);
      // This local priceAreaHeight uses the same formula as onDraw's field, so with zero margins
      // both agree. It sets where the index panel starts in this column.
      int priceAreaHeight = (int)((float)(h - this.fontHeight * 2) * ratio);
      int y = top + marginTop;
      int yb = bottom - marginBottom;
      int yMax = y + this.fontHeight;
      int yMin = yMax + priceAreaHeight;
      int xl = left + marginLeft;
      int xr = right - marginRight;
      this.drawPriceLine(data, canvas, paint, xl, yMax, xr, yMin, maxTradeMinutes);
      this.drawVolumeBars(data, canvas, paint, xl, yMin, xr, yb, this.fontHeight, selectedX, index);
      Bitmap covers;
      // Only the last column decodes the mask bitmap, and it does so on every draw. The bitmap is
      // painted only when the left axis is off for an order-book type.
      if(this.isLastData(data)) {
         covers = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.fenshi_mask);
         if(!this.showLeftAxis && this.isAuxiliaryType) {
            canvas.drawBitmap(covers, (float)(left + w - covers.getWidth()), (float)(h / 2 + covers.getHeight() / 2), this.highlightPaint);
         }
      } else {
         // Every column except the last gets a gray rectangle through an offscreen layer at alpha
         // 32 of 255, covering the area between the two text rows, so earlier days look dimmed.
         // canvas.restore() below merges the layer back. Older platforms need the overload that
         // takes save flags.
         if(Build.VERSION.SDK_INT >= 21) {
            canvas.saveLayerAlpha((float)left, (float)(this.fontHeight + y), (float)right, (float)(yb - this.fontHeight), 32);
         } else {
            canvas.saveLayerAlpha((float)left, (float)(this.fontHeight + y), (float)right, (float)(yb - this.fontHeight), 32, 31);
         }

         paint.setStyle(Paint.Style.FILL_AND_STROKE);
         paint.setColor(-5592406);
         canvas.drawRect((float)left, (float)yMax, (float)right, (float)(yb - this.fontHeight), paint);
         canvas.restore();
      }

      // The circle marks the end of the price line at circleX and circleY, which drawPriceLine set
      // just before in the same call. It is drawn only when highlightPaint has been assigned.
      if(this.hasData) {
         if(data == null || this.stock == null) {
            return;
         }

         if(this.highlightPaint != null) {
            canvas.drawCircle((float)this.circleX, (float)this.circleY, (float)this.circleRadius, this.highlightPaint);
            paint.setColor(-1553589);
            canvas.drawCircle((float)this.circleX, (float)this.circleY, 6.0F, paint);
         }
      }

   }

   /**
    * Paints the column background, border, horizontal price rows, the dotted volume rows for
    * targetType 0, session separators and time labels. marginCell is the text-row height
    * (fontHeight), kept free at the top and bottom of the column.
    */
   private void drawGridLines(StockTrend53.Data data, Canvas canvas, Paint paint, int left, int top, int right, int bottom, int marginLeft, int marginTop, int marginRight, int marginBottom, float marginCell) {
      paint.setAntiAlias(true);
      paint.setTextSize((float)this.priceTextSize);
      paint.setPathEffect((PathEffect)null);
      paint.setTypeface(priceTypeface);
      paint.setStrokeWidth(2.0F);
      paint.setColor(ColorUtils.getBackgroundColor());
      paint.setStyle(Paint.Style.FILL);
      // The background fill comes first, so this call also clears whatever an earlier frame left
      // in the column.
      canvas.drawRect((float)(left + marginLeft), (float)(top + marginTop), (float)(right - marginRight), (float)(bottom - marginBottom), paint);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(thinLineWidth);
      paint.setColor(ColorUtils.getGridLineColor());
      // The left and right borders are inset by half the stroke width so the full stroke stays
      // inside [left, right]; otherwise the next column's fill would cover half of it.
      float halfLine = thinLineWidth / 2.0F;
      float l = (float)left;
      float t = (float)top + marginCell;
      float r = (float)right;
      float b = (float)bottom - marginCell;
      canvas.drawRect(l + halfLine, t, r - halfLine, b, paint);
      // The price area is split into four rows using the field priceAreaHeight with integer
      // division; for example 332 / 4 = 83 px. Row 2, the middle line where computeRange puts the
      // base price, is solid. Rows 1 and 3 are drawn dotted through drawPathLine.
      float cw = (float)(this.priceAreaHeight / 4);
      float lineY = t + cw;

      for(int row = 1; row < 4; ++row) {
         if(row == 2) {
            paint.setPathEffect((PathEffect)null);
            paint.setStrokeWidth(thinLineWidth);
            canvas.drawLine(l, lineY, r, lineY, paint);
         } else {
            paint.setAntiAlias(false);
            paint.setPathEffect(this.dotEffect);
            paint.setStrokeWidth(0.0F);
            this.drawPathLine(canvas, paint, this.indexPath2, l, lineY, r, lineY);
            paint.setAntiAlias(true);
         }

         lineY += cw;
      }

      // After the loop lineY sits at t + 4 * cw, the bottom of the price area. This line keeps the
      // dotted effect and zero stroke width set for row 3.
      canvas.drawLine(l, lineY, r, lineY, paint);
      if(this.targetType == 0) {
         // In volume mode the space between the price area and the bottom text row is split into
         // five rows with four dotted lines. Height 600, fontHeight 30 and price area 332 give
         // (600 - 30 - 30 - 332) / 5 = 41.6 px per row.
         float volumeCell = ((float)(bottom - top) - marginCell - marginCell - (float)this.priceAreaHeight) / 5.0F;
         paint.setPathEffect(this.dotEffect);
         paint.setStrokeWidth(0.0F);
         paint.setAntiAlias(false);
         float volumeY = lineY + volumeCell;

         for(int row = 1; row < 5; ++row) {
            this.drawPathLine(canvas, paint, this.indexPath1, l, volumeY, r, volumeY);
            volumeY += volumeCell;
         }

         paint.setAntiAlias(true);
      }

      // With no sessions yet (setStock not run, or it returned early), the defaults 09:30–11:30
      // and 13:00–15:00 are copied into tradeSessions. They then stay there until setStock clears
      // the list.
      if(this.tradeSessions.isEmpty()) {
         Collections.addAll(this.tradeSessions, defaultTradeSessions);
      }

      int sessionCount = this.tradeSessions.size();
      // Three or fewer sessions use the large label size, more sessions the small one. An active
      // left axis then scales the chosen size to 70%.
      if(sessionCount <= 3) {
         paint.setTextSize(largeTextSize);
      } else {
         paint.setTextSize(smallTextSize);
      }

      if(this.showLeftAxis) {
         double textSize = (double)paint.getTextSize();
         paint.setTextSize((float)((int)(textSize * 0.7D)));
      }

      float cellWidth = (float)(right - left) * 1.0F;
      paint.getTextBounds("0", 0, 1, this.textBounds);
      // Time labels sit below the column border b, one digit height plus 5 px lower, inside the
      // bottom text row.
      float textY = b + (float)this.textBounds.height() + 5.0F;
      String rightText = "";
      // minuteWidth is the column width per minute slot. For example, a 240 px column with 241
      // slots gives about 0.996 px, and every separator position below is a minute count times
      // this width.
      float minuteWidth = cellWidth / (float)this.tradeMinutes;
      int cellCount;
      if(this.dataList != null) {
         cellCount = this.dataList.size();
      } else {
         cellCount = 1;
      }

      // Option and foreign types always use the one-day label layout, even when several days are
      // loaded.
      if(this.stock != null && (Tool.isOptionType(this.stock.getStockTypeCode()) || Tool.isForeignType(this.stock.getStockTypeCode()))) {
         cellCount = 1;
      }

      // With three or more days, each column shows only its date at the left and one dotted
      // vertical line where the first session ends.
      if(cellCount > 2) {
         String dateText = String.valueOf(data.getDate());
         paint.setTextAlign(Paint.Align.LEFT);
         paint.setColor(ColorUtils.getPlaceholderColor());
         paint.setStyle(Paint.Style.FILL);
         canvas.drawText(dateText, l, textY, paint);
         SecuTypeTime time = this.tradeSessions.get(0);
         float x = (float)this.calcMinutes(time.getOpenTime(), time.getCloseTime()) * minuteWidth + l;
         paint.setAntiAlias(true);
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeWidth(thinLineWidth);
         paint.setPathEffect(this.dotEffect);
         paint.setColor(ColorUtils.getGridLineColor());
         canvas.drawLine(x, t, x, b, paint);
      } else if(cellCount > 1) {
         // With two days, the start times of the first two sessions are written, and a solid
         // vertical line closes each session. The label at the left edge of the view is
         // left-aligned so it is not cut off; the others are centered on their boundary.
         for(int i = 0; i < sessionCount; ++i) {
            SecuTypeTime time = this.tradeSessions.get(i);
            short openTime = time.getOpenTime();
            short closeTime = time.getCloseTime();
            String startText = this.formatTime(openTime);
            rightText = this.formatTime(closeTime);
            if(i < 2) {
               if(l == 0.0F) {
                  paint.setTextAlign(Paint.Align.LEFT);
               } else {
                  paint.setTextAlign(Paint.Align.CENTER);
               }

               paint.setStyle(Paint.Style.FILL);
               paint.setColor(ColorUtils.getPlaceholderColor());
               canvas.drawText(startText, l, textY, paint);
            }

            l += (float)this.calcMinutes(openTime, closeTime) * minuteWidth;
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(thinLineWidth);
            paint.setPathEffect((PathEffect)null);
            paint.setColor(ColorUtils.getGridLineColor());
            canvas.drawLine(l, t, l, b, paint);
         }

         // Only the last column writes the final session's close time at its right edge.
         if(this.isLastData(data)) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ColorUtils.getPlaceholderColor());
            canvas.drawText(rightText, r, textY, paint);
         }
      } else {
         rightText = "";

         // With one day, later session labels show "previous close/next open". For sessions
         // 21:00–23:00 and 09:00–10:15, the second label is "23:00/09:00". When the previous close
         // is 11:30, only the open time is shown, so the default sessions show 09:30, 13:00 and
         // 15:00.
         for(int i = 0; i < sessionCount; ++i) {
            SecuTypeTime time = this.tradeSessions.get(i);
            short openTime = time.getOpenTime();
            short closeTime = time.getCloseTime();
            String startText = this.formatTime(openTime);
            String nextText = this.formatTime(closeTime);
            if(i == 0) {
               paint.setTextAlign(Paint.Align.LEFT);
            } else {
               if(!rightText.equals("11:30")) {
                  startText = String.format("%s/%s", new Object[]{rightText, startText});
               }

               paint.setTextAlign(Paint.Align.CENTER);
            }

            // With four or more sessions, the label of the second-to-last session is not drawn.
            if(sessionCount < 4 || i != sessionCount - 2) {
               paint.setStyle(Paint.Style.FILL);
               paint.setColor(ColorUtils.getPlaceholderColor());
               canvas.drawText(startText, l, textY, paint);
            }

            // x moves to the session end by walking whole hours. For 09:30–11:30, endMinute 30
            // raises endHour to 12, and the steps are 30 + 60 + 30 = 120 minutes, the same as
            // calcMinutes. For 13:00–15:00, endMinute 0 becomes 60 and the steps are 60 + 60.
            int startHour = openTime / 100;
            int startMinute = openTime % 100;
            int endHour = closeTime / 100;
            int endMinute = closeTime % 100;
            // A close hour below the open hour means the session runs past midnight, so 24 is
            // added; 21:00–02:30 is then walked up to hour 27.
            if(endHour < startHour) {
               endHour += 24;
            }

            if(endMinute > 0) {
               ++endHour;
            } else {
               endMinute = 60;
            }

            int minutes = 60 - startMinute;
            ++startHour;
            paint.setAntiAlias(false);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(this.dotEffect);
            paint.setColor(ColorUtils.getGridLineColor());
            paint.setStrokeWidth(0.0F);

            while(startHour < endHour) {
               l += (float)minutes * minuteWidth;
               ++startHour;
               minutes = 60;
            }

            paint.setAntiAlias(true);
            paint.setStrokeWidth(thinLineWidth);
            paint.setPathEffect((PathEffect)null);
            l += (float)endMinute * minuteWidth;
            canvas.drawLine(l, t, l, b, paint);
            rightText = nextText;
         }

         paint.setTextAlign(Paint.Align.RIGHT);
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(ColorUtils.getPlaceholderColor());
         canvas.drawText(rightText, r, textY, paint);
      }

   }

   /**
    * Draws the price axis labels (prices on the first column, percent changes on the last) and
    * then this day's average line and price line. Price p maps to y = top + (max - p) * height /
    * (max - min); for example max 10.5, min 9.5, height 200 and p 10.0 give top + 100.
    */
   private void drawPriceLine(StockTrend53.Data data, Canvas canvas, Paint paint, int left, int top, int right, int bottom, int maxTradeMinutes) {
      if(this.stock != null) {
         int areaHeight = bottom - top;
         int dottedSpacing = areaHeight / 4;
         int w = right - left;
         // hasData only becomes true in setData or setDataList, so nothing here is drawn before
         // the first data arrive.
         if(this.hasData) {
            double base = this.basePrice;
            if(data != null && data.getItems() != null && this.stock != null) {
               double max = this.maxPrice;
               double min = this.minPrice;
               int precision = H5DataCenter.getInstance().getPrecisionByCode(this.stock.getStockTypeCode());
               String maxStr = Tool.formatPrice(precision, String.valueOf(max));
               String minStr = Tool.formatPrice(precision, String.valueOf(min));
               String baseStr = Tool.formatPrice(precision, String.valueOf(base));
               int pLen = NumberUtil.getDecimalCount(maxStr);
               // The quarter-line labels are the midpoints between the extremes and the base. With
               // max 10.50, base 10.00 and min 9.50, the first dotted line shows 10.25 and the
               // third shows 9.75.
               float maxPrice2 = (Tool.parseFloat(maxStr, 0.0F) + Tool.parseFloat(baseStr, 0.0F)) / 2.0F;
               String maxPrice2Str = Tool.formatPrice(precision, NumberUtil.format(Float.valueOf(maxPrice2), pLen));
               float minPrice2 = (Tool.parseFloat(minStr, 0.0F) + Tool.parseFloat(baseStr, 0.0F)) / 2.0F;
               paint.setTextSize((float)Tool.dpToPx(14.0F));
               paint.setPathEffect((PathEffect)null);
               paint.setTextAlign(Paint.Align.RIGHT);
               paint.setStyle(Paint.Style.FILL);
               // Only the first day writes prices, left-aligned 1 px inside the column: max at the
               // top, base in the middle, min at the bottom. Each baseline is 5 px above its grid
               // line.
               if(this.isFirstData(data)) {
                  paint.setColor(-1363127);
                  paint.setTextAlign(Paint.Align.LEFT);
                  paint.setColor(ColorUtils.getFlatColorB());
                  float xl = (float)(left + 1);
                  canvas.drawText(baseStr, xl, (float)(dottedSpacing * 2 + top - 5), paint);
                  paint.setColor(ColorUtils.getRiseColor());
                  canvas.drawText(Tool.formatPrice(precision, maxStr), xl, (float)(top - 5), paint);
                  canvas.drawText(maxPrice2Str, xl, (float)(top + dottedSpacing - 5), paint);
                  paint.setColor(ColorUtils.getFallColor());
                  canvas.drawText(minStr, xl, (float)(top + areaHeight - 5), paint);
                  canvas.drawText(Tool.formatPrice(precision, NumberUtil.format(Float.valueOf(minPrice2), pLen)), xl, (float)(dottedSpacing * 3 + top - 5), paint);
               }

               // Only the last day writes percent changes on the right. The upper labels are
               // forced positive and the lower ones negative, and the middle is fixed at 0.00%.
               // Because computeRange makes the range symmetric, the upper and lower values mirror
               // each other.
               if(this.isLastData(data)) {
                  paint.setTextAlign(Paint.Align.RIGHT);
                  paint.setColor(ColorUtils.getRiseColor());
                  float xr = (float)(right - 2);
                  canvas.drawText(this.formatPercent(max, true), xr, (float)(top - 5), paint);
                  canvas.drawText(this.formatPercent((double)maxPrice2, true), xr, (float)(top + dottedSpacing - 5), paint);
                  paint.setColor(ColorUtils.getFlatColorB());
                  canvas.drawText("0.00%", xr, (float)(dottedSpacing * 2 + top - 5), paint);
                  paint.setColor(ColorUtils.getFallColor());
                  canvas.drawText(this.formatPercent(min, false), xr, (float)(top + areaHeight - 5), paint);
                  canvas.drawText(this.formatPercent((double)minPrice2, false), xr, (float)(dottedSpacing * 3 + top - 5), paint);
               }

               paint.measureText("test");
               Rect bounds = new Rect();
               // labelHeight is measured here from the bounds of "test". The animators use it, and
               // so does adjustLabelY, so it stays 0 until a price line has been drawn.
               paint.getTextBounds("test", 0, 4, bounds);
               this.labelHeight = bounds.height();
               paint.setAntiAlias(false);
               paint.setStyle(Paint.Style.STROKE);
               paint.setColor(ColorUtils.getColorByIndex(3));
               paint.setAntiAlias(true);
               paint.setStrokeWidth(2.0F);
               this.linePath.reset();
               Path path = this.linePath;

               // start is shared by both passes. The average pass only reads it, and the price
               // pass then moves it from the first drawn item to the end.
               int start;
               // Skips the leading items whose isValid() is true. If every item has that flag set,
               // there is no line to draw.
               for(start = 0; start < data.getItems().size() && data.getItems().get(start).isValid(); ++start) {
               }

               if(start >= data.getItems().size()) {
                  return;
               }

               // getAvgPrice holds the value drawn as the average line. A zero start falls back to the
               // open price for foreign types and to the previous close otherwise.
               double baseValue = data.getItems().get(start).getAvgPrice();
               if(Tool.isForeignType(this.stock.getStockTypeCode())) {
                  if(0.0D == baseValue) {
                     baseValue = this.stock.getOtherForienStock().getOpen_price();
                  }
               } else if(0.0D == baseValue) {
                  baseValue = this.stock.getPrevClosePrice();
               }

               // The average line starts at the first drawn item's x. Items whose isValid() is
               // true are left out, so the path jumps straight across them.
               double topY = (double)top;
               double heightD = (double)areaHeight;
               double startOffset = (this.maxPrice - baseValue) * heightD / (this.maxPrice - this.minPrice);
               // dx is the width of one minute slot and item i is drawn at left + i * dx. A day
               // with fewer items than tradeMinutes therefore stops short of the right edge.
               float dx = (float)w * 1.0F / (float)maxTradeMinutes;
               float xl = (float)left;
               float startX = (float)start * dx + xl;
               path.moveTo(startX, (float)(startOffset + topY));
               float lastX = 0.0F;

               for(int i = start; i < data.getItems().size(); ++i) {
                  if(!data.getItems().get(i).isValid()) {
                     double avg = (double)((float)data.getItems().get(i).getAvgPrice());
                     double y = (this.maxPrice - avg) * heightD / (this.maxPrice - this.minPrice);
                     lastX = (float)i * dx + xl;
                     path.lineTo(lastX, (float)(y + topY));
                  }
               }

               canvas.drawPath(path, paint);
               path.reset();
               // The price line starts at the first drawn item's price, or at the previous close
               // when that price is 0. A later item with price 0 repeats the previous y, so
               // missing prices make the line flat instead of dropping to the bottom.
               double firstPrice = data.getItems().get(start).getPrice();
               double startPrice = 0.0D == firstPrice ? this.stock.getPrevClosePrice() : firstPrice;
               float lastY = (float)((this.maxPrice - startPrice) * heightD / (this.maxPrice - this.minPrice) + topY);
               path.moveTo(startX, lastY);

               for(; start < data.getItems().size(); ++start) {
                  if(!data.getItems().get(start).isValid()) {
                     lastX = xl + (float)start * dx;
                     double price = data.getItems().get(start).getPrice();
                     float prevY = lastY;
                     lastY = (float)((this.maxPrice - price) * heightD / (this.maxPrice - this.minPrice) + topY);
                     if(0.0D == price) {
                        lastY = prevY;
                     }

                     path.lineTo(lastX, lastY);
                  }
               }

               // The end point of the price line is kept for the marker circle that drawPanel
               // draws right after this call.
               this.circleX = (int)lastX;
               this.circleY = (int)lastY;
               paint.setPathEffect((PathEffect)null);
               paint.setColor(ColorUtils.getColorByIndex(0));
               paint.setAntiAlias(true);
               paint.setStrokeWidth(2.0F);
               canvas.drawPath(path, paint);
            }
         }

      }
   }

   /**
    * Routes the panel below the price area by targetType: 1 MACD, 2 RSI, 3 KD, anything else
    * volume and open interest. The index panels get the bottom raised by marginBottom
    * (fontHeight), and the volume view by this.fontHeight, which leaves the time-label row free.
    */
   private void drawVolumeBars(StockTrend53.Data data, Canvas canvas, Paint paint, int left, int top, int right, int bottom, int marginBottom, int selectedX, int index) {
      if(this.targetType == 1) {
         this.drawMacdPanel(canvas, paint, left, top, right, bottom - marginBottom, selectedX, data, index);
      } else if(this.targetType == 2) {
         this.drawRsiPanel(canvas, paint, left, top, right, bottom - marginBottom, selectedX, data, index);
      } else if(this.targetType == 3) {
         this.drawKdPanel(canvas, paint, left, top, right, bottom - marginBottom, selectedX, data, index);
      } else {
         this.drawVolumeBarsOnly(data, canvas, paint, left, top, right, bottom - this.fontHeight, this.tradeMinutes, index);
      }

   }

   /**
    * Draws one day's volume bars and, for futures types, its open-interest line in the index area.
    * Only the first column writes the volume scale, and only the last column writes the
    * open-interest scale.
    */
   private void drawVolumeBarsOnly(StockTrend53.Data data, Canvas canvas, Paint paint, int left, int top, int right, int bottom, int maxTradeMinutes, int index) {
      paint.setTextAlign(Paint.Align.LEFT);
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
      float maxVolume = (float)this.maxVolume;
      int w = right - left - 1;
      paint.setTextSize((float)Tool.dpToPx(12.0F));
      int xl = left + 1;
      int yt = top + 1;
      int height = bottom - top - 2;
      // The first column writes the title CJL and four volume levels at 4/5 to 1/5 of maxVolume.
      // For example, maxVolume 1000 gives 800, 600, 400 and 200, each placed 5 px above row *
      // height / 5.
      if(this.isFirstData(data)) {
         paint.setColor(ColorUtils.getPlaceholderColor());
         paint.setStyle(Paint.Style.FILL);
         paint.setTextAlign(Paint.Align.RIGHT);
         paint.setAntiAlias(true);
         int labelX = xl - 5;
         paint.setTextSize((float)Tool.dpToPx(14.0F));
         paint.setColor(ColorUtils.getPlaceholderColor());
         canvas.drawText("CJL", (float)xl + paint.measureText("CJL") + 5.0F, (float)(this.labelHeight + yt + 5), paint);

         for(int row = 1; row < 5; ++row) {
            this.valueText = Tool.formatNumber("" + (maxVolume - (float)row * maxVolume / 5.0F), 2, true);
            float textWidth = paint.measureText(this.valueText) + 10.0F;
            canvas.drawText(this.valueText, (float)((int)((float)labelX + textWidth)), (float)((int)((float)(height * row) / 5.0F - 5.0F) + yt), paint);
         }
      }

      if(data != null && data.getItems() != null) {
         int size = data.getItems().size();
         paint.setStyle(Paint.Style.STROKE);
         paint.setColor(-1);
         float width = (float)w;
         float slots = (float)maxTradeMinutes;
         // The stroke width is one minute slot, so neighboring bars touch and each bar's width
         // follows the column width.
         paint.setStrokeWidth(width * 1.0F / slots);
         paint.setPathEffect((PathEffect)null);
         float lastPrice = 0.0F;

         // The first bar is colored by its price against the previous close, and each later bar by
         // its price against the last bar that had volume. An equal price uses the rise color. A
         // zero-volume minute draws no bar and does not move the comparison price.
         for(int i = 0; i < size; ++i) {
            if(i == 0) {
               lastPrice = (float)data.getItems().get(0).getPrice();
               if(this.stock.getPrevClosePrice() > (double)((float)data.getItems().get(0).getPrice())) {
                  paint.setColor(ColorUtils.getFallColor());
               } else {
                  paint.setColor(ColorUtils.getRiseColor());
               }
            } else if((double)lastPrice > (double)((float)data.getItems().get(i).getPrice())) {
               paint.setColor(ColorUtils.getFallColor());
            } else {
               paint.setColor(ColorUtils.getRiseColor());
            }

            long volume = data.getItems().get(i).getVolume();
            if(volume > 0L) {
               float dx = (float)xl + (float)i * width / slots;
               // A bar reaches from y = top + height * (maxVolume - volume) / maxVolume down to
               // the bottom, so the largest volume fills the whole panel height.
               canvas.drawLine(dx, (float)yt + (float)height * (maxVolume - (float)volume) / maxVolume, dx, (float)bottom, paint);
               lastPrice = (float)data.getItems().get(i).getPrice();
            }
         }

         // The open-interest scale is made symmetric around the first day's first value. With max
         // 1200, min 900 and base 1000, dUp 200 is larger than dDown 100, so min becomes 800 and
         // the base sits in the middle of 800..1200.
         int itemNum = 0;
         paint.setColor(ColorUtils.getColorByIndex(2));
         long maxOpenInterest = this.maxOpenInterest;
         long minOpenInterest = this.minOpenInterest;
         long openBase = this.dataList.get(0).getItems().get(0).getOpenInterest();
         long dUp = maxOpenInterest - openBase;
         long dDown = openBase - minOpenInterest;
         if(dUp > dDown) {
            minOpenInterest = openBase - dUp;
         } else {
            maxOpenInterest = openBase + dDown;
         }

         // The last column writes four open-interest levels with long arithmetic. For 800..1200
         // they are 1200 - 400 * row / 5 = 1120, 1040, 960 and 880.
         if(this.isLastData(data)) {
            paint.setColor(ColorUtils.getColorByIndex(2));
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.RIGHT);

            for(int row = 1; row < 5; ++row) {
               this.valueText = Tool.formatNumber("" + (maxOpenInterest - (maxOpenInterest - minOpenInterest) * (long)row / 5L), 2, true);
               canvas.drawText(this.valueText, (float)(xl + w), (float)((int)((float)(height * row) / 5.0F - 5.0F) + yt), paint);
            }
         }

         // Only futures types get the open-interest line, scaled into height - 10. A non-positive
         // value repeats the previous one through firstOpenInterest, which is seeded once from the
         // first day and then carries over between days and frames. A flat range draws the line
         // along the top.
         if(Tool.isFuturesType(this.stock.getStockTypeCode())) {
            float range = (float)(maxOpenInterest - minOpenInterest) * 1.0F;
            int lineHeight = height - 10;
            if(this.firstOpenInterest < 0L && index == 0) {
               this.firstOpenInterest = data.getItems().get(0).getOpenInterest();
            }

            this.linePath.reset();
            Path path = this.linePath;
            float startX = (float)xl;
            float areaTop = (float)top;
            float lineH = (float)lineHeight;
            path.moveTo(startX, (float)(maxOpenInterest - data.getItems().get(0).getOpenInterest()) / range * lineH + areaTop);

            for(; itemNum < data.getItems().size(); ++itemNum) {
               float x = (float)itemNum * width / slots + startX;
               long amount = data.getItems().get(itemNum).getOpenInterest();
               if(amount <= 0L) {
                  amount = this.firstOpenInterest;
               }

               if(range == 0.0F) {
                  path.lineTo(x, areaTop);
               } else {
                  path.lineTo(x, (float)(maxOpenInterest - amount) / range * lineH + areaTop);
               }

               this.firstOpenInterest = amount;
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setColor(ColorUtils.getColorByIndex(2));
            paint.setStrokeWidth(2.0F);
            canvas.drawPath(path, paint);
         }

      }
   }

   /**
    * Draws the order book strip: a background, a dashed middle line, a logo bitmap, then five ask
    * rows above the middle and five bid rows below it, each with a title, a price colored against
    * the reference price, and a volume.
    */
   private void drawOrderBook(Canvas canvas, Paint paint, int left, int top, int width, int height) {
      paint.setAntiAlias(true);
      paint.setTextSize((float)this.priceTextSize);
      paint.setTypeface(priceTypeface);
      paint.setStrokeWidth(2.0F);
      paint.setColor(ColorUtils.getBackgroundColor());
      paint.setColor(ColorUtils.getBackgroundColor());
      paint.setStyle(Paint.Style.FILL);
      paint.setTextSize(35.0F);
      float panelLeft = (float)left;
      int panelRight = left + width;
      float panelRightF = (float)panelRight;
      // The background fill starts at y 0 regardless of top and covers the full strip width.
      canvas.drawRect(panelLeft, 0.0F, panelRightF, (float)(top + height), paint);
      paint.setColor(ColorUtils.getGridLineColor());
      paint.setPathEffect(this.dashEffect);
      paint.setAntiAlias(false);
      paint.setStrokeWidth(2.0F);
      Path path = this.linePath;
      int halfHeight = height / 2;
      float middleY = (float)(top + halfHeight);
      this.drawPathLine(canvas, paint, path, panelLeft, middleY, panelRightF, middleY);
      Bitmap logo = BitmapFactory.decodeResource(this.getContext().getResources(), ColorUtils.getFifthImageDrawable());
      // The logo is decoded on every draw and placed at the strip's left edge, centered
      // vertically. The row texts start right after it.
      canvas.drawBitmap(logo, panelLeft, (float)((height - logo.getHeight()) / 2), paint);
      paint.setTextSize(35.0F);
      paint.setTypeface(priceTypeface);
      paint.setStrokeWidth(2.0F);
      int textLeft = logo.getWidth() + left;
      // The height minus one text row is split into ten rows: five asks and five bids. With height
      // 600 and fontHeight 30 each row is 57 px.
      int rowHeight = (height - this.fontHeight) / 10;
      this.measureFontHeight(paint);
      // Bid rows start half a text row below the middle, and row i is centered at (i + 0.5) *
      // rowHeight from its side, so level 1 of each side sits nearest the middle. With halfHeight
      // 300, fontHeight 30 and rowHeight 57, bid 1 is at 343.5 and ask 1 at 271.5.
      int buyTop = halfHeight + this.fontHeight / 2;
      String refDirName = HsConfiguration.getInstance().getParamConfig().getString("funck_price_compare");
      int precision = H5DataCenter.getInstance().getPrecisionByCode(this.stock.getStockTypeCode());
      // The reference price is the previous settlement when funck_price_compare is 昨结 and the
      // previous close otherwise, rounded to the type's precision and parsed back. Without
      // realtime data it is 0.
      double refPrice = this.realtime != null?Double.parseDouble(Tool.formatPrice("" + ("昨结".equals(refDirName)?this.realtime.getPrevSettlementPrice():this.realtime.getPrevClosePrice()), precision)):0.0D;

      for(int i = 0; i < 5; ++i) {
         paint.setColor(ColorUtils.getPlaceholderColor());
         paint.setTextAlign(Paint.Align.LEFT);
         if(i == 0) {
            paint.setFakeBoldText(true);
            paint.setColor(ColorUtils.getPlaceholderColor());
         }

         int level = i + 1;
         float titleX = (float)textLeft;
         double offset = ((double)i + 0.5D) * (double)rowHeight;
         float buyY = (float)((double)buyTop + offset);
         canvas.drawText("买" + level, titleX, buyY, paint);
         float sellY = (float)((double)halfHeight - offset);
         canvas.drawText("卖" + level, titleX, sellY, paint);
         paint.setFakeBoldText(false);
         paint.setColor(ColorUtils.getTableTextColor());
         paint.setTextAlign(Paint.Align.RIGHT);
         // Volumes are written only when both sides have level i; otherwise both show "--". Prices
         // are checked for each side separately below.
         if(this.realtime != null && this.realtime.getBuyItems() != null && i < this.realtime.getBuyItems().size() && this.realtime.getSellItems() != null && i < this.realtime.getSellItems().size()) {
            float rightX = (float)(panelRight - 5);
            canvas.drawText("" + ((Realtime.PriceVolumeItem)this.realtime.getBuyItems().get(i)).volume, rightX, buyY, paint);
            canvas.drawText("" + ((Realtime.PriceVolumeItem)this.realtime.getSellItems().get(i)).volume, rightX, sellY, paint);
         } else {
            float rightX = (float)(panelRight - 5);
            canvas.drawText("--", rightX, buyY, paint);
            canvas.drawText("--", rightX, sellY, paint);
         }

         paint.setTextAlign(Paint.Align.CENTER);
         if(this.realtime != null && this.realtime.getBuyItems() != null && i < this.realtime.getBuyItems().size()) {
            double buyPrice = ((Realtime.PriceVolumeItem)this.realtime.getBuyItems().get(i)).price;
            paint.setColor(ColorUtils.getChangeColor(buyPrice, refPrice));
            canvas.drawText(Tool.formatPrice(precision, String.valueOf(buyPrice)), (float)(left + width / 2), buyY, paint);
         } else {
            paint.setColor(ColorUtils.getTableTextColor());
            canvas.drawText("--", (float)(left + width / 2), buyY, paint);
         }

         if(this.realtime != null && this.realtime.getSellItems() != null && i < this.realtime.getSellItems().size()) {
            double sellPrice = ((Realtime.PriceVolumeItem)this.realtime.getSellItems().get(i)).price;
            paint.setColor(ColorUtils.getChangeColor(sellPrice, refPrice));
            canvas.drawText(Tool.formatPrice(precision, String.valueOf(sellPrice)), (float)(left + width / 2), sellY, paint);
         } else {
            paint.setColor(ColorUtils.getTableTextColor());
            canvas.drawText("--", (float)(left + width / 2), sellY, paint);
         }
      }

   }

   /**
    * Draws the detail box for the selected minute: time, price, average, change and change
    * percent, volume with its change from the previous minute, and open interest. Rows are spaced
    * from lineHeight (fontHeight + 6) with 15 px gaps between sections.
    */
   private void drawDetailPanel(@NotNull StockTrend53.Item item, @Nullable StockTrend53.Item prev, Canvas canvas, Paint paint, int left, int top, int right, int bottom, int selectedX) {
      if(this.hasData) {
         this.ensureData();
         int lineHeight = this.fontHeight + 6;
         int boxHeight = lineHeight * 14 + 4;
         // When the cross line is closer to the left edge than the box width, the box moves to the
         // right: left = right - dataWidth - 15. With right 720 and dataWidth 80, left becomes
         // 625.
         if(this.crossLineX < (float)this.dataWidth) {
            left = right - this.dataWidth - 15;
         }

         int precision = H5DataCenter.getInstance().getPrecisionByCode(this.stock.getStockTypeCode());
         double openPrice = item.getPrice();
         String priceStr = Tool.formatPrice(precision, QuoteSimpleInitPacket.getPriceFormat(this.stock.getCodeInfo()).format(openPrice));
         paint.setTextSize((float)this.getResources().getDimensionPixelSize(R.dimen.font_small));
         // dataWidth only grows, to the price text width plus 10, and keeps that width in later
         // frames because it is a field.
         if((float)this.dataWidth < paint.measureText(priceStr)) {
            this.dataWidth = (int)paint.measureText(priceStr) + 10;
         }

         paint.setAntiAlias(false);
         if(this.dayTheme) {
            paint.setColor(-15394780);
         } else {
            paint.setColor(-1);
         }

         paint.setPathEffect((PathEffect)null);
         paint.setStyle(Paint.Style.STROKE);
         // The outer rectangle is stroked in the theme text color, and the inner fill 1 px inside
         // uses the background color, leaving a 1 px border.
         float boxRight = (float)(this.dataWidth + left + 16);
         int boxBottom = boxHeight + top + 90;
         canvas.drawRect((float)left, (float)top, boxRight, (float)(boxBottom + 1), paint);
         paint.setColor(ColorUtils.getBackgroundColor());
         paint.setStyle(Paint.Style.FILL);
         int innerTop = top + 1;
         canvas.drawRect((float)(left + 1), (float)innerTop, (float)(this.dataWidth + left + 15), (float)boxBottom, paint);
         paint.setAlpha(255);
         paint.setTextAlign(Paint.Align.RIGHT);
         paint.setAntiAlias(true);
         String[] titles = columnTitles;
         int titleY = lineHeight + 1;

         for(int i = 0; i < titles.length; ++i) {
            // For a code kind of 0, the fifth title (an empty string) is left out. Each title row
            // moves down by lineHeight * 2 + 15.
            if(this.stock.getCodeInfo().getKind() != 0 || 4 != i) {
               if(this.dayTheme) {
                  paint.setColor(-15394780);
               } else {
                  paint.setColor(-1);
               }

               canvas.drawText(titles[i] + "  ", (float)(left + 13 + this.dataWidth), (float)(top + titleY), paint);
               titleY += lineHeight * 2 + 15;
            }
         }

         paint.setTextAlign(Paint.Align.RIGHT);
         // The item time is an hhmm number; for example 935 becomes hour 9, minute 35, and is
         // written as "09:35".
         long time = item.getTime();
         long hour = time / 100L;
         long minute = time - 100L * hour;
         String timeStr = (hour < 10L ? "0" + hour : "" + hour) + ":" + (minute < 10L ? "0" + minute : "" + minute);
         if(this.dayTheme) {
            paint.setColor(-15394780);
         } else {
            paint.setColor(-1);
         }

         float valueX = (float)(this.dataWidth + left + 10);
         // Items whose isValid() is true show "--" for time and price.
         if(item.isValid()) {
            canvas.drawText("--  ", valueX, (float)(innerTop + lineHeight * 2), paint);
         } else {
            canvas.drawText(timeStr + "  ", valueX, (float)(innerTop + lineHeight * 2), paint);
         }

         double prevClosePrice = this.stock.getPrevClosePrice();
         double prevSettlementPrice = this.stock.getPrevSettlementPrice();
         double closePrice = item.getPrice();
         if(closePrice == 0.0D) {
            closePrice = item.getPrice();
            if(0.0D == closePrice) {
               closePrice = this.stock.getPrevClosePrice();
            }
         }

         // The change base follows funck_price_compare. 昨收 uses the previous close. 昨结 uses the
         // previous close for stock types and the previous settlement for others. Any other value
         // gives a change of 0.
         String compareType = HsConfiguration.getInstance().getParamConfig().getString("funck_price_compare");
         double change;
         if(compareType.equals("昨收")) {
            change = closePrice - prevClosePrice;
         } else if(compareType.equals("昨结")) {
            change = Tool.isStockType(this.stock.getStockTypeCode()) ? closePrice - prevClosePrice : closePrice - prevSettlementPrice;
         } else {
            change = 0.0D;
         }

         // The price color always compares with the previous close, whatever the compare setting.
         if(closePrice == prevClosePrice) {
            paint.setColor(ColorUtils.getFlatColorB());
         } else if(closePrice > prevClosePrice) {
            paint.setColor(ColorUtils.getRiseColor());
         } else {
            paint.setColor(ColorUtils.getFallColor());
         }

         String closeStr = Tool.formatPrice(precision, QuoteSimpleInitPacket.getPriceFormat(this.stock.getCodeInfo()).format(closePrice));
         int rowY = lineHeight * 4 + 15;
         if(item.isValid()) {
            canvas.drawText("--  ", valueX, (float)(top + rowY), paint);
         } else {
            canvas.drawText(closeStr + "  ", valueX, (float)(top + rowY), paint);
         }

         // A nonzero item price shows the item's average. A zero price shows closePrice instead,
         // which falls back to the previous close, and "--" for items whose isValid() is true.
         if(item.getPrice() != 0.0D) {
            String avgStr = Tool.formatPrice(precision, QuoteSimpleInitPacket.getPriceFormat(this.stock.getCodeInfo()).format(item.getAvgPrice()));
            rowY += lineHeight * 2 + 15;
            canvas.drawText(avgStr + "  ", valueX, (float)(top + rowY), paint);
         } else {
            String avgStr = Tool.formatPrice(precision, QuoteSimpleInitPacket.getPriceFormat(this.stock.getCodeInfo()).format(closePrice));
            rowY += lineHeight * 2 + 15;
            if(item.isValid()) {
               canvas.drawText("--  ", valueX, (float)(top + rowY), paint);
            } else {
               canvas.drawText(avgStr + "  ", valueX, (float)(top + rowY), paint);
            }
         }

         if(change == 0.0D) {
            paint.setColor(ColorUtils.getFlatColorB());
         } else if(change > 0.0D) {
            paint.setColor(ColorUtils.getRiseColor());
         } else {
            paint.setColor(ColorUtils.getFallColor());
         }

         String changeStr = Tool.formatPrice(precision, "" + change);
         rowY += lineHeight * 2 + 15;
         canvas.drawText(changeStr, (float)(this.dataWidth + left - 12), (float)(top + rowY), paint);
         // The percent is change / |base| * 100, with the base picked as for the change. For
         // example, change 0.25 over 10.00 gives "2.5", formatted as "2.50%". When the base is 0,
         // the formatted change text goes into the percent formatter unchanged, and "NaN" becomes
         // 0.00.
         if(compareType.equals("昨收") && prevClosePrice != 0.0D) {
            changeStr = "" + change / Math.abs(prevClosePrice) * 100.0D;
         } else if(compareType.equals("昨结") && prevSettlementPrice != 0.0D) {
            changeStr = "" + change / Math.abs(prevSettlementPrice) * 100.0D;
         }

         if(compareType.equals("昨结") && Tool.isStockType(this.stock.getStockTypeCode()) && prevClosePrice != 0.0D) {
            changeStr = "" + change / Math.abs(prevClosePrice) * 100.0D;
         }

         String percentStr = Tool.formatPrice(2, changeStr.equals("NaN") ? "0.00" : changeStr) + "%";
         rowY += lineHeight;
         canvas.drawText(percentStr + "  ", valueX, (float)(top + rowY), paint);
         int sectionGap = lineHeight + 15;
         rowY += sectionGap;
         if(this.dayTheme) {
            paint.setColor(-15394780);
         } else {
            paint.setColor(-1);
         }

         paint.setTextAlign(Paint.Align.RIGHT);
         int titleX = left + 13;
         canvas.drawText("成交量  ", (float)(this.dataWidth + titleX), (float)(top + rowY), paint);
         paint.setTextAlign(Paint.Align.RIGHT);
         long volume;
         // A non-positive volume shows "0" and counts as 0 for the change below.
         if(item.getVolume() <= 0L) {
            this.valueText = "0";
            volume = 0L;
         } else {
            volume = item.getVolume();
            this.valueText = Tool.formatVolume(volume, 0L);
         }

         rowY += lineHeight;
         if(this.dayTheme) {
            paint.setColor(-15394780);
         } else {
            paint.setColor(-1);
         }

         canvas.drawText(this.valueText + "  ", valueX, (float)(top + rowY), paint);
         long prevVolume;
         // The volume change compares with the previous minute of the same day; the first minute
         // of a day compares with 0. For example, 500 after 300 shows 200 in the rise color. A
         // zero change keeps the theme text color.
         if(prev != null) {
            if(prev.getVolume() >= 0L) {
               prevVolume = prev.getVolume();
            } else {
               this.valueText = "--";
               prevVolume = 0L;
            }
         } else {
            prevVolume = 0L;
         }

         long volumeChange = volume - prevVolume;
         if(volumeChange > 0L) {
            paint.setColor(ColorUtils.getRiseColor());
         } else if(volumeChange < 0L) {
            paint.setColor(ColorUtils.getFallColor());
         }

         rowY += lineHeight;
         canvas.drawText(volumeChange + "  ", valueX, (float)(top + rowY), paint);
         rowY += sectionGap;
         if(this.dayTheme) {
            paint.setColor(-15394780);
         } else {
            paint.setColor(-1);
         }

         paint.setTextAlign(Paint.Align.RIGHT);
         canvas.drawText("持仓量  ", (float)(titleX + this.dataWidth), (float)(top + rowY), paint);
         paint.setTextAlign(Paint.Align.RIGHT);
         // An open interest of 0 falls back to the previous minute's value. Anything still not
         // positive shows "0".
         long openInterest = item.getOpenInterest();
         if(openInterest == 0L && prev != null) {
            openInterest = prev.getOpenInterest();
         }

         if(openInterest <= 0L) {
            this.valueText = "0";
         } else {
            this.valueText = Tool.formatVolume(openInterest, 0L);
         }

         rowY += lineHeight;
         canvas.drawText(String.valueOf(this.valueText), (float)(left + this.dataWidth - 12), (float)(top + rowY), paint);
      }

   }

   /**
    * Draws one day's RSI panel. The RSI is computed over all days merged, and this day's slice is
    * taken from its offset, so the values carry over from earlier days. Lines are placed at y =
    * bottom - height * rsi / 100.
    */
   private void drawRsiPanel(Canvas canvas, Paint paint, int left, int top, int right, int bottom, int selectedX, StockTrend53.Data data, int index) {
      paint.setTextSize((float)Tool.dpToPx(12.0F));
      paint.getTextBounds("0", 0, 1, this.textBounds);
      // titleY is the baseline of the title row and top1 is where the plotting area starts; the
      // center, 80 and 20 lines are placed relative to top1 and bottom.
      int titleY = this.textBounds.height() + top + 5;
      int top1 = titleY + smallGap;
      paint.setColor(ColorUtils.getGridLineColor());
      paint.setStrokeWidth(1.0F);
      paint.setPathEffect(this.dotEffect);
      float xl = (float)left;
      float yb = (float)bottom;
      float yt = (float)top;
      canvas.drawLine(xl, yt, xl, yb, paint);
      float xr = (float)right;
      canvas.drawLine(xr, yt, xr, yb, paint);
      canvas.drawLine(xl, yb, xr, yb, paint);
      float height = (float)(bottom - top1);
      float centerY = (float)top1 + height / 2.0F;
      canvas.drawLine(xl, centerY, xr, centerY, paint);
      // The 80 and 20 levels are measured up from the bottom. With bottom 500 and top1 300, height
      // is 200, y80 is 340 and y20 is 460.
      float y80 = yb - 0.8F * height;
      float y20 = yb - 0.2F * height;
      paint.setPathEffect(this.dotEffect);
      paint.setColor(-11184811);
      this.drawPathLine(canvas, paint, this.indexPath1, xl, y80, xr, y80);
      this.drawPathLine(canvas, paint, this.indexPath2, xl, y20, xr, y20);
      boolean lastData = this.isLastData(data);
      paint.setPathEffect((PathEffect)null);
      String rsiTitle = String.format("RSI(%s,%s)", new Object[]{Integer.valueOf(this.rsiParams[0]), Integer.valueOf(this.rsiParams[1])});
      if(lastData) {
         paint.setStyle(Paint.Style.FILL);
         paint.setTextAlign(Paint.Align.LEFT);
         paint.setColor(ColorUtils.getPlaceholderColor());
         canvas.drawText("80", 5.0F, y80 - 5.0F, paint);
         canvas.drawText("20", 5.0F, y20 - 5.0F, paint);
         paint.setColor(ColorUtils.getPlaceholderColor());
         canvas.drawText(rsiTitle, 5.0F, (float)titleY, paint);
      }

      if(this.stock != null) {
         // The helper is rebuilt from every day's items on each call. countItemsBefore gives this
         // day's offset; with days of 241 and 100 items, day 1 starts at 241. endIndex is capped
         // at the last index of the merged list, and subList excludes endIndex.
         TrendsIndexRSIHelper helper = this.buildRsiHelper();
         List<IndexRSIHelper.Item> allItems = helper.getItems();
         int startIndex = this.countItemsBefore(index);
         int endIndex = data.getItems().size() + startIndex;
         if(endIndex >= allItems.size()) {
            endIndex = allItems.size() - 1;
         }

         if(endIndex > 0 && endIndex >= startIndex) {
            List<IndexRSIHelper.Item> items = allItems.subList(startIndex, endIndex);
            if(items != null && !items.isEmpty()) {
               float w = (float)(right - left) * 1.0F / (float)this.tradeMinutes;
               this.indexPath1.reset();
               this.indexPath2.reset();
               int size = items.size();
               paint.setStrokeWidth(2.0F);
               paint.setStyle(Paint.Style.STROKE);
               boolean is1Init = false;
               boolean is2Init = false;

               for(int i = 0; i < size; ++i) {
                  IndexRSIHelper.Item rsiItem = items.get(i);
                  double rsi1 = rsiItem.getRsi1();
                  // A negative RSI value ends the current run: the path so far is drawn and reset,
                  // which leaves a gap. A value of 50 with height 200 lands 100 px above the
                  // bottom.
                  if(rsi1 >= 0.0D) {
                     float y = (float)((double)bottom - (double)height * (rsi1 - 0.0D) / 100.0D);
                     if(is1Init) {
                        this.indexPath1.lineTo(xl, y);
                     } else {
                        this.indexPath1.moveTo(xl, y);
                        is1Init = true;
                     }
                  } else {
                     paint.setColor(ColorUtils.getColorByIndex(0));
                     canvas.drawPath(this.indexPath1, paint);
                     this.indexPath1.reset();
                     is1Init = false;
                  }

                  double rsi2 = rsiItem.getRsi2();
                  if(rsi2 >= 0.0D) {
                     float y = (float)((double)bottom - (double)height * (rsi2 - 0.0D) / 100.0D);
                     if(is2Init) {
                        this.indexPath2.lineTo(xl, y);
                     } else {
                        this.indexPath2.moveTo(xl, y);
                        is2Init = true;
                     }
                  } else {
                     paint.setColor(ColorUtils.getColorByIndex(1));
                     canvas.drawPath(this.indexPath2, paint);
                     this.indexPath2.reset();
                     is2Init = false;
                  }

                  // x starts at the column's left and moves one minute slot (width / tradeMinutes)
                  // per item, matching the price line's spacing.
                  xl += w;
               }

               paint.setStrokeWidth(2.0F);
               paint.setStyle(Paint.Style.STROKE);
               paint.setColor(ColorUtils.getColorByIndex(0));
               canvas.drawPath(this.indexPath1, paint);
               paint.setColor(ColorUtils.getColorByIndex(1));
               canvas.drawPath(this.indexPath2, paint);
               // A selection beyond this day's items takes the last item. The chosen item stays in
               // selectedRsiItem until resetSelectedIndexItems clears it.
               if(selectedX >= 0) {
                  if(selectedX >= size) {
                     this.selectedRsiItem = items.get(size - 1);
                  } else {
                     this.selectedRsiItem = items.get(selectedX);
                  }
               }

               // The last column writes RSI1 and RSI2 after the title for the selected item, or
               // for the last merged item when nothing is selected. A value of -1 is shown as a
               // blank.
               if(this.isLastData(data)) {
                  IndexRSIHelper.Item shownItem;
                  if(this.selectedRsiItem == null) {
                     shownItem = helper.getItems().get(helper.getItems().size() - 1);
                  } else {
                     shownItem = this.selectedRsiItem;
                  }

                  paint.setStyle(Paint.Style.FILL);
                  paint.setTextAlign(Paint.Align.LEFT);
                  paint.setColor(ColorUtils.getColorByIndex(0));
                  float textX = 5.0F + paint.measureText(rsiTitle) + (float)textPadding;
                  double value = shownItem.getRsi1();
                  String text = String.format("RSI1 %s", new Object[]{value == -1.0D?" ":Tool.formatDouble(value, 2)});
                  float textY = (float)titleY;
                  canvas.drawText(text, textX, textY, paint);
                  paint.setColor(ColorUtils.getColorByIndex(1));
                  textX += paint.measureText(text) + (float)textPadding;
                  value = shownItem.getRsi2();
                  canvas.drawText(String.format("RSI2 %s", new Object[]{value == -1.0D?" ":Tool.formatDouble(value, 2)}), textX, textY, paint);
               }
            }

         }
      }
   }

   /**
    * Copies every day's items, in dataList order, into a fresh Data so the helper sees one
    * continuous series.
    */
   private TrendsIndexRSIHelper buildRsiHelper() {
      StockTrend53.Data data = new StockTrend53.Data();
      data.getItems().clear();
      ArrayList<StockTrend53.Item> items = new ArrayList<>();

      for(StockTrend53.Data d : this.dataList) {
         items.addAll(d.getItems());
      }

      data.setItems(items);
      return new TrendsIndexRSIHelper(this.rsiParams, this.stock, data);
   }

   /**
    * Draws one day's MACD panel: DIFF and DEA lines plus a bar per minute around the zero line at
    * centerY. The indicator is computed over all days merged, and this day's slice is picked by
    * its item offset.
    */
   private void drawMacdPanel(Canvas canvas, Paint paint, int left, int top, int right, int bottom, int selectedX, StockTrend53.Data data, int index) {
      paint.setTextSize((float)Tool.dpToPx(12.0F));
      paint.getTextBounds("0", 0, 1, this.textBounds);
      int titleY = this.textBounds.height() + top + 5;
      int top1 = titleY + smallGap;
      paint.setColor(ColorUtils.getGridLineColor());
      paint.setStrokeWidth(1.0F);
      paint.setPathEffect(this.dotEffect);
      float xl = (float)left;
      float yb = (float)bottom;
      float yt = (float)top;
      // The left, right and bottom borders and the center line are drawn dotted through
      // drawPathLine. Each call clears indexPath1 or indexPath2, which are reset again before
      // plotting.
      this.drawPathLine(canvas, paint, this.indexPath1, xl, yt, xl, yb);
      float xr = (float)right;
      this.drawPathLine(canvas, paint, this.indexPath2, xr, yt, xr, yb);
      this.drawPathLine(canvas, paint, this.indexPath1, xl, yb, xr, yb);
      float halfHeight = (float)(bottom - top1) / 2.0F;
      float centerY = (float)top1 + halfHeight;
      this.drawPathLine(canvas, paint, this.indexPath2, xl, centerY, xr, centerY);
      paint.setPathEffect((PathEffect)null);
      paint.setStyle(Paint.Style.FILL);
      paint.setTextAlign(Paint.Align.LEFT);
      paint.setPathEffect((PathEffect)null);
      String macdTitle = String.format("MACD(%s,%s,%s)", new Object[]{Integer.valueOf(this.macdParams[0]), Integer.valueOf(this.macdParams[1]), Integer.valueOf(this.macdParams[2])});
      boolean lastData = this.isLastData(data);
      if(index == 0) {
         this.macdMaxDiff = -1.7976931348623157E308D;
         this.macdMaxDea = -1.7976931348623157E308D;
         this.macdMaxBar = -1.7976931348623157E308D;
      }

      // Only the last column writes the zero label at the center line and the title with the three
      // parameters.
      if(lastData) {
         paint.setColor(ColorUtils.getPlaceholderColor());
         canvas.drawText("0.00", 5.0F, centerY - 5.0F, paint);
         paint.setColor(ColorUtils.getPlaceholderColor());
         canvas.drawText(macdTitle, 5.0F, (float)titleY, paint);
      }

      if(this.stock != null) {
         // buildMacdHelper replaces macdHelper with a helper over the merged items and returns its
         // max. getMacdHelperMin then reads the min from that same new helper.
         double macdMax = this.buildMacdHelper();
         double macdMin = this.getMacdHelperMin();
         List<IndexMACDHelper.Item> allItems = this.macdHelper.getItems();
         int startIndex = this.countItemsBefore(index);
         int endIndex = startIndex + data.getItems().size();
         if(endIndex >= allItems.size()) {
            endIndex = allItems.size() - 1;
         }

         if(endIndex > 0 && endIndex >= startIndex) {
            List<IndexMACDHelper.Item> items = allItems.subList(startIndex, endIndex);
            if(items != null && !items.isEmpty()) {
               // The scale is the larger absolute extreme, so zero stays at centerY and both signs
               // fit. With max 0.3 and min -0.6, the scale is 0.6 and a value of 0.3 is drawn
               // halfHeight / 2 above center. A zero scale becomes 1 to avoid dividing by 0.
               double maxOfAbs = Math.abs(Math.max(Math.abs(macdMax), Math.abs(macdMin)));
               double scale = maxOfAbs == 0.0D ? 1.0D : maxOfAbs;
               float w = (float)(right - left) * 1.0F / (float)this.tradeMinutes;
               this.indexPath1.reset();
               this.indexPath2.reset();
               int size = items.size();
               // Bars are one minute slot wide minus 1 px, so a thin gap separates neighboring
               // bars.
               paint.setStrokeWidth(w - 1.0F);

               for(int i = 0; i < size; ++i) {
                  IndexMACDHelper.Item macdItem = items.get(i);
                  double diff = macdItem.getDiff();
                  float yDiff = (float)((double)centerY - diff * (double)halfHeight / scale);
                  double dea = macdItem.getDea();
                  float yDea = (float)((double)centerY - dea * (double)halfHeight / scale);
                  if(i == 0) {
                     this.indexPath1.moveTo(xl, yDiff);
                     this.indexPath2.moveTo(xl, yDea);
                  } else {
                     this.indexPath1.lineTo(xl, yDiff);
                     this.indexPath2.lineTo(xl, yDea);
                  }

                  double macd = macdItem.getMacd();
                  float yBar = (float)((double)centerY - (double)halfHeight * macd / scale);
                  // A bar above the center line uses the rise color; a bar at or below it uses the
                  // fall color.
                  paint.setColor(yBar < centerY ? ColorUtils.getRiseColor() : ColorUtils.getFallColor());
                  canvas.drawLine(xl, yBar, xl, centerY, paint);
                  xl += w;
               }

               paint.setStyle(Paint.Style.STROKE);
               paint.setStrokeWidth(2.0F);
               paint.setColor(ColorUtils.getColorByIndex(0));
               canvas.drawPath(this.indexPath1, paint);
               paint.setColor(ColorUtils.getColorByIndex(1));
               canvas.drawPath(this.indexPath2, paint);
               if(selectedX >= 0) {
                  if(selectedX >= size) {
                     this.selectedMacdItem = items.get(size - 1);
                  } else {
                     this.selectedMacdItem = items.get(selectedX);
                  }
               }

               // The last column writes DIFF, DEA and MACD for the selected item, or for the last
               // merged item when nothing is selected, each textPadding after the one before.
               if(this.isLastData(data)) {
                  IndexMACDHelper.Item shownItem;
                  if(this.selectedMacdItem == null) {
                     shownItem = this.macdHelper.getItems().get(this.macdHelper.getItems().size() - 1);
                  } else {
                     shownItem = this.selectedMacdItem;
                  }

                  paint.setStyle(Paint.Style.FILL);
                  paint.setColor(ColorUtils.getColorByIndex(0));
                  float textX = paint.measureText(macdTitle) + 5.0F + (float)textPadding;
                  double value = shownItem.getDiff();
                  String text = String.format("DIFF %s", new Object[]{value == -1.0D?" ":Tool.formatDouble(value, 2)});
                  float textY = (float)titleY;
                  canvas.drawText(text, textX, textY, paint);
                  paint.setColor(ColorUtils.getColorByIndex(1));
                  textX += paint.measureText(text) + (float)textPadding;
                  value = shownItem.getDea();
                  text = String.format("DEA %s", new Object[]{value == -1.0D?" ":Tool.formatDouble(value, 2)});
                  canvas.drawText(text, textX, textY, paint);
                  paint.setColor(ColorUtils.getColorByIndex(2));
                  textX += paint.measureText(text) + (float)textPadding;
                  value = shownItem.getMacd();
                  canvas.drawText(String.format("MACD %s", new Object[]{value == -1.0D?" ":Tool.formatDouble(value, 2)}), textX, textY, paint);
               }
            }

         }
      }
   }

   /**
    * Counts the items of every day before position index, which is that day's start in the merged
    * series. With days of 241, 241 and 100 items, index 2 gives 482.
    */
   private int countItemsBefore(int index) {
      int r = 0;

      for(int i = 0; i < index; ++i) {
         r += this.dataList.get(i).getItems().size();
      }

      return r;
   }

   /**
    * Rebuilds macdHelper from every day's items, in order, on each call, and returns the helper's
    * maximum.
    */
   private double buildMacdHelper() {
      StockTrend53.Data data = new StockTrend53.Data();
      data.getItems().clear();
      ArrayList<StockTrend53.Item> items = new ArrayList<>();

      for(StockTrend53.Data d : this.dataList) {
         items.addAll(d.getItems());
      }

      data.setItems(items);
      this.macdHelper = new TrendsIndexMACDHelper(this.macdParams, this.stock, data);
      return this.macdHelper.getMax();
   }

   /**
    * Returns the minimum from the current macdHelper, and builds a helper from dataList only when
    * none exists yet.
    */
   private double getMacdHelperMin() {
      if(this.macdHelper == null) {
         StockTrend53.Data data = this.dataList.get(0);
         data.getItems().clear();
         ArrayList<StockTrend53.Item> items = new ArrayList<>();

         for(StockTrend53.Data d : this.dataList) {
            items.addAll(d.getItems());
         }

         data.setItems(items);
         this.macdHelper = new TrendsIndexMACDHelper(this.macdParams, this.stock, data);
      }

      return this.macdHelper.getMin();
   }

   /**
    * Draws one day's KD panel. Unlike RSI and MACD, the helper is built from this day's Data
    * alone, so K and D start fresh each day. K and D map to y = top1 + height * (100 - value) /
    * 100.
    */
   private void drawKdPanel(Canvas canvas, Paint paint, int left, int top, int right, int bottom, int selectedX, StockTrend53.Data data, int index) {
      paint.setTextSize((float)Tool.dpToPx(12.0F));
      paint.getTextBounds("0", 0, 1, this.textBounds);
      int titleY = this.textBounds.height() + top + 5;
      int top1 = titleY + smallGap;
      paint.setColor(ColorUtils.getGridLineColor());
      paint.setStrokeWidth(1.0F);
      paint.setPathEffect(this.dotEffect);
      float xl = (float)left;
      float yb = (float)bottom;
      float yt = (float)top;
      canvas.drawLine(xl, yt, xl, yb, paint);
      float xr = (float)right;
      canvas.drawLine(xr, yt, xr, yb, paint);
      canvas.drawLine(xl, yb, xr, yb, paint);
      int planeHeight = bottom - top1;
      float height = (float)planeHeight;
      float centerY = (float)top1 + height / 2.0F;
      canvas.drawLine(xl, centerY, xr, centerY, paint);
      float y80 = yb - height * 0.8F;
      float y20 = yb - height * 0.2F;
      paint.setPathEffect(this.dotEffect);
      paint.setColor(-11184811);
      this.drawPathLine(canvas, paint, this.indexPath1, xl, y80, xr, y80);
      this.drawPathLine(canvas, paint, this.indexPath2, xl, y20, xr, y20);
      paint.setPathEffect((PathEffect)null);
      paint.setStyle(Paint.Style.FILL);
      paint.setTextAlign(Paint.Align.LEFT);
      boolean lastData = this.isLastData(data);
      paint.setPathEffect((PathEffect)null);
      String kdTitle = String.format("KD(%s,%s,%s)", new Object[]{Integer.valueOf(this.kdParams[0]), Integer.valueOf(this.kdParams[1]), Integer.valueOf(this.kdParams[2])});
      if(lastData) {
         paint.setColor(ColorUtils.getPlaceholderColor());
         canvas.drawText("80", 5.0F, y80 - 5.0F, paint);
         canvas.drawText("20", 5.0F, y20 - 5.0F, paint);
         paint.setColor(ColorUtils.getPlaceholderColor());
         canvas.drawText(kdTitle, 5.0F, (float)titleY, paint);
      }

      if(this.stock != null) {
         // A missing helper, or one built for a different stock, is replaced by a new one for this
         // day's data.
         TrendsIndexKDHelper helper = this.kdHelperCache.get(data);
         if(helper == null || !this.stock.equals(helper.getStock())) {
            helper = new TrendsIndexKDHelper(this.kdParams, this.stock, data);
         }

         // The helper gets this day's data again when its stored Data differs from this day's by
         // equals or by its item list.
         StockTrend53.Data orgData = helper.getData();
         if(orgData == null) {
            helper.setData(data);
         } else if(!orgData.equals(data) || !orgData.getItems().equals(data.getItems())) {
            helper.setData(data);
         }

         List<IndexKDHelper.Item> items = helper.getItems();
         if(items != null && !items.isEmpty()) {
            float w = (float)(right - left) * 1.0F / (float)this.tradeMinutes;
            int size = items.size();
            this.indexPath1.reset();
            this.indexPath2.reset();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.0F);
            boolean is1Init = false;
            boolean is2Init = false;

            for(int i = 0; i < size; ++i) {
               IndexKDHelper.Item item = items.get(i);
               double k = item.getK();
               double d = item.getD();
               // Negative K or D values are clamped to 0 and drawn at the bottom of the panel.
               if(k < 0.0D) {
                  k = 0.0D;
               }

               if(d < 0.0D) {
                  d = 0.0D;
               }

               if(k >= 0.0D) {
                  // For example, with a panel height of 200, K = 80 is drawn 40 px below top1 and
                  // K = 0 at the bottom.
                  float y = (float)((double)top1 + (double)planeHeight * (100.0D - k) / 100.0D);
                  if(is1Init) {
                     this.indexPath1.lineTo(xl, y);
                  } else {
                     this.indexPath1.moveTo(xl, y);
                     is1Init = true;
                  }
               } else {
                  paint.setColor(ColorUtils.getColorByIndex(0));
                  canvas.drawPath(this.indexPath1, paint);
                  this.indexPath1.reset();
                  is1Init = false;
               }

               if(d >= 0.0D) {
                  float y = (float)((double)top1 + (double)planeHeight * (100.0D - d) / 100.0D);
                  if(is2Init) {
                     this.indexPath2.lineTo(xl, y);
                  } else {
                     this.indexPath2.moveTo(xl, y);
                     is2Init = true;
                  }
               } else {
                  paint.setColor(ColorUtils.getColorByIndex(1));
                  canvas.drawPath(this.indexPath2, paint);
                  this.indexPath2.reset();
                  is2Init = false;
               }

               xl += w;
            }

            paint.setColor(ColorUtils.getColorByIndex(0));
            canvas.drawPath(this.indexPath1, paint);
            paint.setColor(ColorUtils.getColorByIndex(1));
            canvas.drawPath(this.indexPath2, paint);
            // A selection beyond this day's items takes the last item. selectedKdItem keeps it
            // until resetSelectedIndexItems clears it.
            if(selectedX >= 0) {
               if(selectedX >= size) {
                  this.selectedKdItem = items.get(size - 1);
               } else {
                  this.selectedKdItem = items.get(selectedX);
               }
            }

            // The last column writes K and D after the title for the selected item, or for this
            // day's last item when nothing is selected.
            if(this.isLastData(data)) {
               IndexKDHelper.Item shownItem;
               if(this.selectedKdItem == null) {
                  shownItem = items.get(size - 1);
               } else {
                  shownItem = this.selectedKdItem;
               }

               paint.setStyle(Paint.Style.FILL);
               paint.setColor(ColorUtils.getColorByIndex(0));
               float textX = 5.0F + paint.measureText(kdTitle) + (float)textPadding;
               double value = shownItem.getK();
               String text = String.format("K %s", new Object[]{value == -1.0D?" ":Tool.formatDouble(value, 2)});
               float textY = (float)titleY;
               canvas.drawText(text, textX, textY, paint);
               paint.setColor(ColorUtils.getColorByIndex(1));
               textX += paint.measureText(text) + (float)textPadding;
               value = shownItem.getD();
               canvas.drawText(String.format("D %s", new Object[]{value == -1.0D?" ":Tool.formatDouble(value, 2)}), textX, textY, paint);
            }

         }
      }
   }

   /**
    * Draws one straight segment through the given path so the paint's path effect (dots or dashes)
    * shapes it. The path is cleared before and after, so a shared path such as indexPath1 or
    * linePath loses its previous contents.
    */
   private void drawPathLine(Canvas canvas, Paint paint, Path path, float startX, float startY, float endX, float endY) {
      path.reset();
      path.moveTo(startX, startY);
      path.lineTo(endX, endY);
      canvas.drawPath(path, paint);
      path.reset();
   }

   private void computeRange() {
      // The range starts from the highest and lowest prices and is widened to include the highest
      // and lowest average prices, so both lines fit.
      this.maxPrice = (double)this.getMaxPrice();
      this.minPrice = (double)this.getMinPrice();
      double dmax = this.getMaxPriceRaw();
      double dmin = this.getMinPriceRaw();
      if(dmax > this.maxPrice) {
         this.maxPrice = dmax;
      }

      if(dmin < this.minPrice) {
         this.minPrice = dmin;
      }

      this.basePrice = 0.0D;
      if(this.stock == null) {
         return;
      } else {
         // The previous close stored on the stock is overwritten with the reference price that
         // setStock chose. Later reads of getPrevClosePrice in this view see that reference price.
         this.stock.setPrevClosePrice(this.prevClosePrice);
         // Foreign types use the stock's open price as the base. Other types take the base from
         // funck_price_compare, and any value other than 昨收 or 昨结 leaves it at 0.
         if(this.stock.getOtherForienStock() != null && Tool.isForeignType(this.stock.getStockTypeCode())) {
            this.basePrice = this.stock.getOtherForienStock().getOpen_price();
         } else {
            String refDirName = HsConfiguration.getInstance().getParamConfig().getString("funck_price_compare");
            if(refDirName.equals("昨收")) {
               this.basePrice = this.stock.getPrevClosePrice();
            } else if(refDirName.equals("昨结")) {
               if(Tool.isStockType(this.stock.getStockTypeCode())) {
                  this.basePrice = this.stock.getPrevClosePrice();
               } else {
                  this.basePrice = this.stock.getPrevSettlementPrice();
               }
            }
         }

         // When both extremes are 0, only foreign types get a range, and it collapses to the base.
         // Other types keep 0..0.
         if(this.maxPrice == 0.0D && this.minPrice == 0.0D) {
            if(Tool.isForeignType(this.stock.getStockTypeCode())) {
               this.maxPrice = this.basePrice;
               this.minPrice = this.basePrice;
            }
         } else {
            // A single zero extreme is replaced by the base plus or minus 1%; base 10 gives 10.1
            // or 9.9.
            if(this.maxPrice == 0.0D) {
               this.maxPrice = this.basePrice + this.basePrice * 0.01D;
            }

            if(this.minPrice == 0.0D) {
               this.minPrice = this.basePrice - this.basePrice * 0.01D;
            }

            // A range that collapses onto the base is opened to ±20%; base 10 gives 8..12.
            if(Math.abs(this.maxPrice - this.minPrice) < 1.0E-7D && Math.abs(this.maxPrice - this.basePrice) < 1.0E-7D) {
               this.maxPrice = this.basePrice + this.basePrice * 0.2D;
               this.minPrice = this.basePrice - this.basePrice * 0.2D;
            }

            // The range is made symmetric around the base so the base lands on the middle grid
            // line next to the 0.00% label. With max 10.5, min 9.8 and base 10, the larger
            // distance 0.5 wins and min becomes 9.5.
            if(Math.abs(this.maxPrice - this.basePrice) > Math.abs(this.basePrice - this.minPrice)) {
               this.minPrice = this.basePrice - Math.abs(this.maxPrice - this.basePrice);
            } else if(Math.abs(this.maxPrice - this.basePrice) < Math.abs(this.basePrice - this.minPrice)) {
               this.maxPrice = this.basePrice + Math.abs(this.basePrice - this.minPrice);
            } else {
               // When both distances are equal, a range that is still empty is widened by 1% of
               // the base on each side; base 10 gives 9.9..10.1.
               if(Math.abs(this.maxPrice - this.basePrice) == 0.0D) {
                  this.maxPrice = this.basePrice + Math.abs(this.basePrice - this.minPrice);
               }

               if(Math.abs(this.basePrice - this.minPrice) == 0.0D) {
                  this.minPrice = this.basePrice - Math.abs(this.maxPrice - this.basePrice);
               }

               if(Math.abs(this.maxPrice - this.minPrice) == 0.0D) {
                  this.maxPrice = this.basePrice + Math.abs(this.basePrice - this.minPrice);
                  this.minPrice = this.basePrice - Math.abs(this.maxPrice - this.basePrice);
                  this.maxPrice += this.basePrice * 0.01D;
                  this.minPrice -= this.basePrice * 0.01D;
               }
            }
         }

         // Volume and open-interest extremes are recomputed here on every frame, after the price
         // range, for the volume panel.
         this.maxVolume = this.getMaxVolume();
         this.maxOpenInterest = this.findMaxOpenInterest();
         this.minOpenInterest = this.findMinOpenInterest();
      }
   }

   /**
    * Reads the KD, MACD and RSI parameters from the configuration again. The arrays were filled
    * the same way when the view was built, so this only matters after the settings change; the
    * next draw uses the new values.
    */
   public void reloadIndexParams() {
      String kdParams = "kline_index_kdj1";
      String kdParams1 = "kline_index_kdj2";
      String kdParams2 = "kline_index_kdj3";
      this.kdParams[0] = HsConfiguration.getInstance().getParamConfig().getInt(kdParams);
      this.kdParams[1] = HsConfiguration.getInstance().getParamConfig().getInt(kdParams1);
      this.kdParams[2] = HsConfiguration.getInstance().getParamConfig().getInt(kdParams2);
      String macdParams = "kline_index_macd1";
      String macdParams1 = "kline_index_macd2";
      String macdParams2 = "kline_index_macd3";
      this.macdParams[0] = HsConfiguration.getInstance().getParamConfig().getInt(macdParams);
      this.macdParams[1] = HsConfiguration.getInstance().getParamConfig().getInt(macdParams1);
      this.macdParams[2] = HsConfiguration.getInstance().getParamConfig().getInt(macdParams2);
      String rsiParams = "kline_index_rsi1";
      String rsiParams1 = "kline_index_rsi2";
      this.rsiParams[0] = HsConfiguration.getInstance().getParamConfig().getInt(rsiParams);
      this.rsiParams[1] = HsConfiguration.getInstance().getParamConfig().getInt(rsiParams1);
   }

   /**
    * Cancels and drops the timer when one exists; calling it again does nothing.
    */
   public void cancelTimer() {
      if(this.timer != null) {
         this.timer.cancel();
         this.timer = null;
      }

   }

   /**
    * Replaces all loaded days with this single day; a null data or codeInfo leaves the previous
    * data as it is. totalSlots is tradeMinutes per day and totalCount the item count; one day of
    * 120 items with 241 minutes gives 241 and 120. Because the current tradeMinutes is used,
    * setStock should run first.
    */
   public void setData(StockTrend53.Data data, CodeInfo codeInfo) {
      if(data != null && codeInfo != null) {
         if(this.dataList == null) {
            this.dataList = new ArrayList<>();
         } else {
            this.dataList.clear();
         }

         this.dataList.add(data);
         this.fitToWidth = true;
         this.hasData = true;
         this.totalCount = 0;
         this.totalSlots = 0;

         for(StockTrend53.Data d : this.dataList) {
            this.totalSlots += this.tradeMinutes;
            this.totalCount += d.getItems().size();
         }

         this.invalidateView();
      }
   }

   /**
    * The caller's days are copied into this view's own list, so later changes to the caller's list
    * do not affect it, while the Data objects themselves are shared. Each day adds tradeMinutes to
    * totalSlots and its item count to totalCount.
    */
   public void setDataList(List<StockTrend53.Data> dataList, CodeInfo codeInfo) {
      if(dataList != null && codeInfo != null) {
         if(this.dataList == null) {
            this.dataList = new ArrayList<>();
         } else {
            this.dataList.clear();
         }

         this.dataList.addAll(dataList);
         this.fitToWidth = true;
         this.hasData = true;
         this.totalCount = 0;
         this.totalSlots = 0;

         for(StockTrend53.Data d : this.dataList) {
            this.totalSlots += this.tradeMinutes;
            this.totalCount += d.getItems().size();
         }

         this.invalidateView();
      }
   }

   /**
    * The update is posted to the view's message queue, so realtime is assigned and the redraw
    * requested on the UI thread, whatever thread calls this.
    */
   public void updateRealtime(final Realtime aData, CodeInfo codeInfo) {
      this.post(new Runnable() {
         public void run() {
            FenshiView.this.realtime = aData;
            FenshiView.this.invalidateView();
         }
      });
   }

   public void setInputText(EditText input) {
      this.inputText = input;
   }

   public Stock getStock() {
      return this.stock;
   }

   /**
    * Order-book types get a panel of 33% of the current width, so this must be called after
    * layout. Sessions come from the type table for option and futures types, and from
    * marketType otherwise. An empty marketType returns early and keeps the old tradeMinutes.
    */
   public void setStock(Stock stock, boolean visible) {
      this.stock = stock;
      // The stock is dereferenced right away, so a null stock throws a NullPointerException here.
      this.isAuxiliaryType = Tool.isFuturesType(this.stock.getStockTypeCode());
      if(this.isAuxiliaryType) {
         // For order-book types, the left and right axis flags both follow the same is_open_fifeh
         // setting.
         this.showLeftAxis = HsConfiguration.getInstance().getParamConfig().getBoolean("is_open_fifeh");
         this.showRightAxis = HsConfiguration.getInstance().getParamConfig().getBoolean("is_open_fifeh");
         // The order book takes 33% of the current width; a width of 1080 gives 356 px starting at
         // x 724. A width of 0 before layout gives 0 for both values.
         this.auxWidth = (int)((double)this.getWidth() * 0.33D);
         this.auxStartX = this.getWidth() - this.auxWidth;
      } else {
         this.showLeftAxis = false;
         this.showRightAxis = false;
      }

      // prevClosePrice holds the reference price. Foreign types use the previous close. Others use
      // the previous close under 昨收, and under 昨结 the previous close for stock types or the
      // previous settlement otherwise. Any other setting keeps the previous close.
      if(Tool.isForeignType(stock.getStockTypeCode())) {
         this.prevClosePrice = stock.getPrevClosePrice();
      } else {
         this.prevClosePrice = stock.getPrevClosePrice();
         String refDirName = HsConfiguration.getInstance().getParamConfig().getString("funck_price_compare");
         if("昨收".equals(refDirName)) {
            this.prevClosePrice = stock.getPrevClosePrice();
         } else if("昨结".equals(refDirName)) {
            if(Tool.isStockType(this.stock.getStockTypeCode())) {
               this.prevClosePrice = stock.getPrevClosePrice();
            } else {
               this.prevClosePrice = stock.getPrevSettlementPrice();
            }
         }
      }

      this.tradeSessions.clear();
      int min = 0;
      TradeTime t;
      // Option and futures types take their sessions from the type table. Other types take them
      // from marketType, so setMarketType must be called before setStock.
      if(Tool.isOptionType(stock.getStockTypeCode()) || Tool.isFuturesType(stock.getStockTypeCode())) {
         Market.TypeItem ti = H5DataCenter.getInstance().findTypeItem(stock.getStockTypeCode());
         if(ti != null) {
            for(int i = 0; i < ti.getTradeTimes().size(); ++i) {
               t = (TradeTime)ti.getTradeTimes().get(i);
               this.tradeSessions.add(new SecuTypeTime((short)t.getOpenTime(), (short)t.getCloseTime()));
               min += this.calcMinutes(t.getOpenTime(), t.getCloseTime());
            }
         }
      } else {
         if(this.marketType == null || this.marketType.getTradeTimes() == null) {
            return;
         }

         for(int i = 0; i < this.marketType.getTradeTimes().size(); ++i) {
            t = (TradeTime)this.marketType.getTradeTimes().get(i);
            this.tradeSessions.add(new SecuTypeTime((short)t.getOpenTime(), (short)t.getCloseTime()));
            min += this.calcMinutes(t.getOpenTime(), t.getCloseTime());
         }
      }

      // tradeMinutes is the total session minutes plus 1, so both the first and the last minute
      // have a slot. The default sessions give 120 + 120 + 1 = 241, the field's initial value.
      this.tradeMinutes = min + 1;
      this.loadDimens();
      this.invalidateView();
   }

   /**
    * Formats an hhmm number as HH:MM, padding hour and minute to two digits: 930 becomes "09:30"
    * and 2105 becomes "21:05".
    */
   private String formatTime(int time) {
      int hour = time / 100;
      int minute = time - hour * 100;
      String h = hour >= 10?"" + hour:"0" + hour;
      String m = minute >= 10?"" + minute:"0" + minute;
      return h + ":" + m;
   }

   /**
    * Returns the minutes from start to end, both as hhmm, wrapping past midnight. 1145 to 1300
    * borrows an hour and gives 60 + 15 = 75. 2100 to 0230 adds 24 hours and gives 5 * 60 + 30 =
    * 330.
    */
   private int calcMinutes(int start, int end) {
      int sh = start / 100;
      int sm = start - sh * 100;
      int eh = end / 100;
      int em = end - eh * 100;
      if(eh < sh) {
         eh += 24;
      }

      if(em < sm) {
         em += 60;
         --eh;
      }

      return (eh - sh) * 60 + (em - sm);
   }

   /**
    * Returns the largest open interest of all items, skipping null days, or 0 when dataList is
    * null or empty. With days present but no items, the start value -2147483647 is returned.
    */
   private long findMaxOpenInterest() {
      if(this.dataList != null && !this.dataList.isEmpty()) {
         long maxOpenInterest = -2147483647L;

         for(StockTrend53.Data data : this.dataList) {
            if(data == null) {
               continue;
            }

            for(StockTrend53.Item item : data.getItems()) {
               long itemAmount = item.getOpenInterest();
               if(itemAmount > maxOpenInterest) {
                  maxOpenInterest = itemAmount;
               }
            }
         }

         return maxOpenInterest;
      } else {
         return 0L;
      }
   }

   /**
    * Returns the smallest open interest of all items, skipping null days, or 0 when dataList is
    * null or empty. With days present but no items, Long.MAX_VALUE is returned.
    */
   private long findMinOpenInterest() {
      if(this.dataList != null && !this.dataList.isEmpty()) {
         long minOpenInterest = Long.MAX_VALUE;

         for(StockTrend53.Data data : this.dataList) {
            if(data == null) {
               continue;
            }

            for(StockTrend53.Item item : data.getItems()) {
               long itemAmount = item.getOpenInterest();
               if(itemAmount < minOpenInterest) {
                  minOpenInterest = itemAmount;
               }
            }
         }

         return minOpenInterest;
      } else {
         return 0L;
      }
   }

   /**
    * Uses List.indexOf, which compares with equals, so when two days compare equal the first one's
    * position is returned for both.
    */
   private int indexOfData(StockTrend53.Data data) {
      return this.dataList == null?-1:this.dataList.indexOf(data);
   }

   private boolean isFirstData(StockTrend53.Data data) {
      return this.indexOfData(data) == 0;
   }

   /**
    * A day that is not in the list, or a null dataList, counts as not last.
    */
   private boolean isLastData(StockTrend53.Data data) {
      return this.dataList != null && this.indexOfData(data) == this.dataList.size() - 1;
   }

   /**
    * Maps a price to a y offset inside a band of height y: offset = (max - price) * y / (max -
    * min). For example, y 200, max 10.5, min 9.5 and price 10.3 give 40. A price above max returns
    * 0 (the top). A price below min, or an offset past y, returns y (the bottom).
    */
   private float clampFloat(float y, float price, float max, float min) {
      float offset = (max - price) * y / (max - min);
      if(!(offset < 0.0F) && !(price > max)) {
         if(!(offset > y) && !(price < min)) {
            y = offset;
         }
      } else {
         y = 0.0F;
      }

      return y;
   }

   /**
    * Returns a left shift of the long label's width plus 10 px when the label's y (top + y +
    * labelY) falls within labelHeight below, or priceTextSize above, the reference top + areaY / 2
    * and flag is 0; otherwise it returns 0. It measures with the view's own paint, not a passed
    * one.
    */
   private float adjustLabelY(float top, float y, float areaY, float labelY, float flag) {
      float labelPos = y + top + labelY;
      float centerY = top + areaY / 2.0F;
      return (labelPos >= centerY && labelPos - centerY < (float)this.labelHeight || labelPos < centerY && centerY - labelPos < (float)this.priceTextSize) && flag == 0.0F?-(this.paint.measureText(this.longLineLabel) + 10.0F):0.0F;
   }

   /**
    * A text starting with 多 sets the long line's price, label and detail; any other text sets the
    * short line's.
    */
   public void setLongLine(float openPrice, String text, String detail) {
      if(text.startsWith("多")) {
         this.longLinePrice = openPrice;
         this.longLineLabel = text;
         this.longLineDetail = detail;
      } else {
         this.shortLinePrice = openPrice;
         this.shortLineLabel = text;
         this.shortLineDetail = detail;
      }

   }

   /**
    * Draws one holding line when drawline_chicang is on: a dashed line at the price's y, with a
    * label box starting at the left edge below the line. Near the bottom (within priceTextSize)
    * the box flips above the line, and a box that would start above y 0 is pushed down.
    */
   private void drawLongLine(Paint paint, float height, float openPrice, Canvas canvas, float xl, float top, float width, String labelStr, String labelDetail, float maxPrice, float minPrice) {
      if(HsConfiguration.getInstance().getParamConfig().getBoolean("drawline_chicang")) {
         paint.setAntiAlias(true);
         paint.setColor(ColorUtils.getColorByIndex(4));
         paint.setTextSize((float)this.priceTextSize);
         paint.setStyle(Paint.Style.FILL);
         paint.setStrokeWidth(2.0F);
         float y = this.clampFloat(height, openPrice, maxPrice, minPrice);
         paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 10.0F}, 1.0F));
         canvas.drawLine(xl, top + y, xl + width, top + y, paint);
         paint.setPathEffect((PathEffect)null);
         float textWidth = paint.measureText(labelStr + labelDetail);
         paint.setAlpha(255);
         paint.setStyle(Paint.Style.FILL);
         RectF rf = new RectF();
         rf.left = xl;
         rf.top = top + y;
         rf.right = textWidth + xl;
         rf.bottom = (float)this.priceTextSize + top + y + 15.0F;
         if(rf.top < 0.0F) {
            float offset = rf.top;
            rf.top = 0.0F;
            rf.bottom -= offset;
         }

         if(y > height - (float)this.priceTextSize) {
            rf.top = top + y - (float)this.priceTextSize - 15.0F;
            rf.bottom = top + y;
         }

         paint.setColor(ColorUtils.getColorByIndex(4));
         canvas.drawRect(rf, paint);
         paint.setColor(-1);
         paint.setTextAlign(Paint.Align.RIGHT);
         canvas.drawText(labelStr + labelDetail, rf.right, rf.bottom - 10.0F, paint);
      }
   }

   /**
    * Draws a holding line with its label box right-aligned at left + width + xOffset + labelShift.
    * The box is moved vertically by yOffset and pushed down when it would start above y 0; it is
    * drawn only when drawline_chicang is on.
    */
   private void drawShortLine(Paint paint, float y, Canvas canvas, float left, float top, float xOffset, float yOffset, float labelShift, float width, String labelStr, String labelDetail) {
      if(HsConfiguration.getInstance().getParamConfig().getBoolean("drawline_chicang")) {
         paint.setAntiAlias(true);
         paint.setColor(ColorUtils.getColorByIndex(4));
         paint.setTextSize((float)this.priceTextSize);
         paint.setStyle(Paint.Style.FILL);
         paint.setStrokeWidth(2.0F);
         paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 10.0F, 10.0F, 10.0F}, 1.0F));
         canvas.drawLine(left, top + y, left + width, top + y, paint);
         paint.setPathEffect((PathEffect)null);
         float textWidth = paint.measureText(labelStr + labelDetail);
         paint.setAlpha(255);
         paint.setStyle(Paint.Style.FILL);
         RectF rf = new RectF();
         float labelRight = labelShift + xOffset + left + width;
         rf.left = labelRight - textWidth - 10.0F;
         rf.top = yOffset + top + y;
         rf.right = labelRight;
         rf.bottom = rf.top + (float)this.priceTextSize + 15.0F;
         if(rf.top < 0.0F) {
            float offset = rf.top;
            rf.top = 0.0F;
            rf.bottom -= offset;
         }

         paint.setColor(ColorUtils.getColorByIndex(4));
         canvas.drawRect(rf, paint);
         paint.setColor(-1);
         paint.setTextAlign(Paint.Align.RIGHT);
         canvas.drawText(labelStr + labelDetail, labelRight - 5.0F, rf.bottom - 10.0F, paint);
      }
   }

   /**
    * When both holding prices lie strictly inside the price range, both lines are drawn through
    * drawShortLine with label offsets that keep the two boxes apart. Otherwise each price inside
    * the range is drawn on its own through drawLongLine, with the short line's band starting 10 px
    * lower.
    */
   private void drawChicangLines(List<StockTrend53.Data> dataList, Canvas canvas, Paint paint, int left, int top, int right, int bottom, int marginLeft, int marginTop, int marginRight, int marginBottom, int selectedX, float ratio) {
      float height = (float)(bottom - top - this.fontHeight * 2) * ratio;
      int w = right - left - marginLeft - marginRight;
      int top1 = top + this.fontHeight;
      if(this.longLinePrice > 0.0F && (double)this.longLinePrice < this.maxPrice && (double)this.longLinePrice > this.minPrice && this.shortLinePrice > 0.0F && (double)this.shortLinePrice < this.maxPrice && (double)this.shortLinePrice > this.minPrice) {
         float longY = this.clampFloat(height, this.longLinePrice, (float)this.maxPrice, (float)this.minPrice);
         float shortY = this.clampFloat(height, this.shortLinePrice, (float)this.maxPrice, (float)this.minPrice);
         float longLabelY;
         // A label that would run past the price area's bottom is moved above its line by one
         // label height (priceTextSize + 15).
         if((float)this.priceTextSize + longY + 15.0F > height) {
            longLabelY = (float)(-(this.priceTextSize + 15));
         } else {
            longLabelY = 0.0F;
         }

         float shortLabelY;
         if(shortY + (float)this.priceTextSize + 15.0F > height) {
            shortLabelY = (float)(-(this.priceTextSize + 15));
         } else {
            shortLabelY = 0.0F;
         }

         // Lines at least one label height apart keep their offsets unless one moved above by more
         // than half the gap. When they are closer and neither is near the top, the higher line's
         // label goes above it. Near the top, the other label's offset is set from its text width
         // instead.
         float ySubtract = longY - shortY;
         if(Math.abs(ySubtract) >= (float)(this.priceTextSize + 15)) {
            if(Math.abs(ySubtract) + longLabelY * 2.0F < 0.0F) {
               shortLabelY = (float)(-(this.priceTextSize + 15));
            }

            if(Math.abs(ySubtract) + shortLabelY * 2.0F < 0.0F) {
               longLabelY = (float)(-(this.priceTextSize + 15));
            }
         } else if(!(longY < (float)(this.priceTextSize + 15)) && !(shortY < (float)(this.priceTextSize + 15))) {
            if(longY <= shortY) {
               longLabelY = (float)(-(this.priceTextSize + 15));
            } else {
               shortLabelY = (float)(-(this.priceTextSize + 15));
            }
         } else if(longY <= shortY) {
            shortLabelY = -(paint.measureText(this.shortLineLabel) + 10.0F);
         } else {
            longLabelY = -(paint.measureText(this.longLineLabel) + 10.0F);
         }

         float areaTop = (float)top1;
         float areaMiddle = height / 2.0F + areaTop;
         // The candidate reference positions are tried in order, first for the long line and then
         // for the short line. The first nonzero shift is kept and applied to both labels as
         // labelShift.
         float shift = this.adjustLabelY(areaTop, longY, areaMiddle, longLabelY, 0.0F);
         if(shift == 0.0F) {
            shift = this.adjustLabelY(areaTop, longY, (float)(this.fontHeight * 2 / 3 + top1), longLabelY, 0.0F);
         }

         if(shift == 0.0F) {
            shift = this.adjustLabelY(areaTop, longY, height / 4.0F + areaTop, longLabelY, 0.0F);
         }

         if(shift == 0.0F) {
            shift = this.adjustLabelY(areaTop, longY, areaTop + height - 3.0F, longLabelY, 0.0F);
         }

         if(shift == 0.0F) {
            shift = this.adjustLabelY(areaTop, longY, height * 3.0F / 4.0F + areaTop - 3.0F, longLabelY, 0.0F);
         }

         if(shift == 0.0F) {
            shift = this.adjustLabelY(areaTop, shortY, areaMiddle, shortLabelY, 0.0F);
         }

         if(shift == 0.0F) {
            shift = this.adjustLabelY(areaTop, shortY, (float)(top1 + this.fontHeight * 2 / 3), shortLabelY, 0.0F);
         }

         if(shift == 0.0F) {
            shift = this.adjustLabelY(areaTop, shortY, height / 4.0F + areaTop, shortLabelY, 0.0F);
         }

         if(shift == 0.0F) {
            shift = this.adjustLabelY(areaTop, shortY, areaTop + height - 3.0F, shortLabelY, 0.0F);
         }

         float labelShift = shift == 0.0F?this.adjustLabelY(areaTop, shortY, height * 3.0F / 4.0F + areaTop - 3.0F, shortLabelY, 0.0F):shift;
         float xl = (float)left;
         float width = (float)w;
         this.drawShortLine(paint, longY, canvas, xl, areaTop, 0.0F, longLabelY, labelShift, width, this.longLineLabel, this.longLineDetail);
         this.drawShortLine(paint, shortY, canvas, xl, areaTop, 0.0F, shortLabelY, labelShift, width, this.shortLineLabel, this.shortLineDetail);
      } else {
         if(this.longLinePrice > 0.0F && (double)this.longLinePrice < this.maxPrice && (double)this.longLinePrice > this.minPrice) {
            this.drawLongLine(paint, height, this.longLinePrice, canvas, (float)left, (float)top1, (float)w, this.longLineLabel, this.longLineDetail, (float)this.maxPrice, (float)this.minPrice);
         }

         if(this.shortLinePrice > 0.0F && (double)this.shortLinePrice < this.maxPrice && (double)this.shortLinePrice > this.minPrice) {
            this.drawLongLine(paint, height, this.shortLinePrice, canvas, (float)left, (float)(top1 + 10), (float)w, this.shortLineLabel, this.shortLineDetail, (float)this.maxPrice, (float)this.minPrice);
         }
      }

   }

   /**
    * Draws the selection overlay for the minute at selectedX: the vertical cross line, a
    * horizontal line at that minute's price, the dot bitmap, the price tag at the left, and,
    * outside drag mode, the detail box.
    */
   private void drawLastPoint(List<StockTrend53.Data> dataList, Canvas canvas, Paint paint, int left, int top, int right, int bottom, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int selectedX, float ratio) {
      if(this.hasData && selectedX != 0 && dataList != null && !dataList.isEmpty() && !this.dragging) {
         int index = 0;

         for(StockTrend53.Data data : dataList) {
            if(data == null) {
               continue;
            }

            index += data.getItems().size();
         }

         // The index is capped at the total item count. With 120 items, a selection of 200 shows
         // minute 120.
         if(selectedX <= index) {
            index = selectedX;
         }

         int areaWidth = right - left - paddingLeft - paddingRight;
         float areaLeft = (float)(left + paddingLeft);
         // x spreads the minutes over the whole width using totalSlots. Index 1 sits at the left
         // edge; with 241 slots over 720 px, index 121 lands at 120 * 720 / 241 ≈ 358.5.
         this.crossLineX = (float)(index - 1) * (float)areaWidth / (float)this.totalSlots + areaLeft;
         paint.setAntiAlias(true);
         if(this.dayTheme) {
            paint.setColor(-15394780);
         } else {
            paint.setColor(-1);
         }

         paint.setStrokeWidth(1.0F);
         canvas.drawLine(this.crossLineX, (float)(top + paddingTop + this.fontHeight), this.crossLineX, (float)(bottom - paddingBottom - this.fontHeight), paint);
         Iterator<StockTrend53.Data> iterator = dataList.iterator();
         int start = 0;
         StockTrend53.Item prev;
         StockTrend53.Item item;

         // Finds the day whose item range (start, end] holds the index; the item is at index -
         // start - 1. With days of 241 and 100 items, index 250 skips the first day (end 241) and
         // takes position 8 of the second. prev is the minute before within the same day, or null
         // on a day's first minute.
         while(true) {
            if(!iterator.hasNext()) {
               item = null;
               prev = null;
               break;
            }

            StockTrend53.Data data = iterator.next();
            if(data == null) {
               continue;
            }

            ArrayList<StockTrend53.Item> items = data.getItems();
            int end = items.size() + start;
            if(index < start || index > end) {
               start = end;
               continue;
            }

            int position = index - start - 1;
            item = items.get(position);
            int prevPosition = position - 1;
            if(prevPosition >= 0) {
               prev = items.get(prevPosition);
            } else {
               prev = null;
            }
            break;
         }

         if(item == null) {
            return;
         }

         double prevClosePrice = this.stock.getPrevClosePrice();
         double price = item.getPrice();
         // The price's y is measured from the middle, scaled separately above and below the
         // previous close. With halfHeight 100, close 10, max 10.5 and price 10.25, y is 50 px
         // above the middle.
         float halfHeight = (float)(bottom - top - this.fontHeight * 2) * ratio / 2.0F;
         float priceY = (float)(top + this.fontHeight) + halfHeight;
         float y;
         if(price > prevClosePrice) {
            y = (float)((double)priceY - (double)halfHeight * (price - prevClosePrice) / (this.maxPrice - prevClosePrice));
         } else if(price < prevClosePrice) {
            y = (float)((double)priceY + (double)halfHeight * (prevClosePrice - price) / (prevClosePrice - this.minPrice));
         } else {
            y = priceY;
         }

         // A zero price keeps the horizontal line on the middle.
         if(price != 0.0D) {
            priceY = y;
         }

         canvas.drawLine(areaLeft, priceY, (float)(right - paddingRight), priceY, paint);
         this.pointBitmap = this.loadPointBitmap();
         // The dot's position and size are kept in fields for isOnDot.
         this.pointX = this.crossLineX - this.crossLineX - (float)this.pointBitmap.getWidth() / 2.0F;
         this.pointY = priceY - (float)this.pointBitmap.getHeight() / 2.0F;
         this.pointWidth = this.pointBitmap.getWidth();
         this.pointHeight = this.pointBitmap.getHeight();
         canvas.drawBitmap(this.pointBitmap, this.crossLineX - (float)this.pointBitmap.getWidth() / 2.0F, priceY - (float)this.pointBitmap.getHeight() / 2.0F, paint);
         this.drawLastPriceTag(canvas, paint, (float)left, priceY, item);
         if(!this.isDragging() && index != 0) {
            // The detail box gets paddingLeft as its left and areaWidth as its right, so
            // drawDetailPanel can move it to the right edge when the cross line is near the left.
            this.drawDetailPanel(item, prev, canvas, paint, paddingLeft, top + 2, areaWidth, this.priceAreaHeight, index);
         }

      }
   }

   /**
    * Draws the order price line only while dragging or pinned. A pinned selectedPrice inside the
    * range is turned into dragPrice = (max - price) * h / (max - min); for example max 10.5, min
    * 9.5, h 200 and price 10.0 give 100.
    */
   private void drawSelectionLine(List<StockTrend53.Data> dataList, Canvas canvas, Paint paint, int left, int top, int right, int bottom, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int selectedX, float ratio) {
      if(this.stock != null) {
         if(this.isDragging() || this.isPinned()) {
            int h = (int)((float)(bottom - top - this.fontHeight * 2) * ratio);
            int areaWidth = right - left - paddingLeft - paddingRight;
            if(this.selectedPrice >= this.minPrice && this.selectedPrice <= this.maxPrice) {
               double dh = (double)h;
               this.dragPrice = (this.maxPrice - this.selectedPrice) * (dh / (this.maxPrice - this.minPrice));
               // In drag mode selectedPrice is pushed below the range, so from the next frame on
               // the line follows the finger's dragPrice instead of the stored price.
               if(this.isDragging()) {
                  this.selectedPrice = this.minPrice - 30000.0D;
               }

               this.drawCrosshair(canvas, paint, left + paddingLeft + 1, top + paddingTop + this.fontHeight, h, areaWidth, this.dragPrice, this.stock);
            } else if(this.isDragging()) {
               this.drawCrosshair(canvas, paint, left + paddingLeft + 1, top + paddingTop + this.fontHeight, h, areaWidth, this.dragPrice, this.stock);
            } else if(this.isPinned()) {
               // A pinned price outside the range is reset to -0.0001, the field's initial value,
               // and no line is drawn.
               this.selectedPrice = -0.0001D;
            }

         }
      }
   }

   /**
    * True for points inside the chart width, from the bottom of the price area (viewTop +
    * priceAreaHeight) to the view's bottom. Both this and isInTrendArea depend on the bounds that
    * onDraw stores.
    */
   final boolean isInVolumeArea(float x, float y) {
      return x >= (float)this.viewLeft && x <= (float)(this.viewLeft + this.viewWidth) && y >= (float)(this.viewTop + this.priceAreaHeight) && y <= (float)this.getHeight();
   }

   private boolean isInTrendArea(float x, float y) {
      return x >= (float)this.viewLeft && x <= (float)(this.viewLeft + this.viewWidth) && y >= (float)this.viewTop && y <= (float)(this.viewTop + this.priceAreaHeight);
   }

   /**
    * Returns the highest item price as a float, skipping null days, or 0 when dataList is null or
    * empty. With days present but no items, -Float.MAX_VALUE is returned.
    */
   public float getMaxPrice() {
      if(this.dataList != null && !this.dataList.isEmpty()) {
         float maxPrice = -3.4028235E38F;

         for(StockTrend53.Data data : this.dataList) {
            if(data == null) {
               continue;
            }

            for(StockTrend53.Item item : data.getItems()) {
               float price = (float)item.getPrice();
               if(price > maxPrice) {
                  maxPrice = price;
               }
            }
         }

         return maxPrice;
      } else {
         return 0.0F;
      }
   }

   /**
    * Returns the lowest item price, skipping items whose price is zero and whose volume is 0. The
    * first other item seeds the minimum. Returns 0 when dataList is null or empty or no item
    * qualifies.
    */
   public float getMinPrice() {
      if(this.dataList != null && !this.dataList.isEmpty()) {
         float minPrice = Float.MAX_VALUE;
         boolean hasPrice = false;

         for(StockTrend53.Data data : this.dataList) {
            if(data == null) {
               continue;
            }

            for(StockTrend53.Item item : data.getItems()) {
               float price = (float)item.getPrice();
               if(!hasPrice) {
                  if(QuoteTool.isZero(price) && item.getVolume() == 0L) {
                     continue;
                  }

                  hasPrice = true;
               } else if(!(price < minPrice) || QuoteTool.isZero(price) && item.getVolume() == 0L) {
                  continue;
               }

               minPrice = price;
            }
         }

         if(minPrice == Float.MAX_VALUE) {
            return 0.0F;
         }

         return minPrice;
      } else {
         return 0.0F;
      }
   }

   /**
    * Returns the highest average price across all items, skipping null items, or 0 when dataList
    * is null or empty.
    */
   public double getMaxPriceRaw() {
      if(this.dataList != null && !this.dataList.isEmpty()) {
         double result = -1.7976931348623157E308D;
         Iterator<StockTrend53.Data> iterator = this.dataList.iterator();

         while(iterator.hasNext()) {
            for(StockTrend53.Item item : iterator.next().getItems()) {
               if(item != null && item.getAvgPrice() > result) {
                  result = item.getAvgPrice();
               }
            }
         }

         return result;
      } else {
         return 0.0D;
      }
   }

   /**
    * Returns the lowest average price by the same rule as getMinPrice: items with zero average and
    * zero volume are skipped. When no item qualifies, the start value 1.0E10 is returned.
    */
   public double getMinPriceRaw() {
      if(this.dataList != null && !this.dataList.isEmpty()) {
         float result = 1.0E10F;
         boolean hasPrice = false;

         for(StockTrend53.Data data : this.dataList) {
            if(data == null) {
               continue;
            }

            for(StockTrend53.Item item : data.getItems()) {
               float price = (float)item.getAvgPrice();
               if(!hasPrice) {
                  if(QuoteTool.isZero(price) && item.getVolume() == 0L) {
                     continue;
                  }

                  hasPrice = true;
               } else if(!(price < result) || QuoteTool.isZero(price) && item.getVolume() == 0L) {
                  continue;
               }

               result = price;
            }
         }

         return (double)result;
      } else {
         return 0.0D;
      }
   }

   /**
    * Returns the highest volume of all items, or 0 when there is no list, no days or no items.
    */
   public long getMaxVolume() {
      if(this.dataList != null && !this.dataList.isEmpty()) {
         long result = -9223372036854775807L;

         for(StockTrend53.Data data : this.dataList) {
            if(data == null) {
               continue;
            }

            for(StockTrend53.Item item : data.getItems()) {
               long volume = item.getVolume();
               if(volume > result) {
                  result = volume;
               }
            }
         }

         if(result == -9223372036854775807L) {
            return 0L;
         }

         return result;
      } else {
         return 0L;
      }
   }

   public void ensureData() {
      if(this.dataList != null && !this.dataList.isEmpty()) {
         return;
      }
   }

   /**
    * marketType supplies the sessions in setStock for types other than option and futures.
    */
   public void setMarketType(Market.TypeItem marketType) {
      this.marketType = marketType;
   }

   /**
    * lotUnit is the lot count shown in the price tag when no input field is set or the view is not
    * dragging.
    */
   public void setLotUnit(String lotUnit) {
      this.lotUnit = lotUnit;
   }

   /**
    * A price set here is drawn as the pinned order line while pinned and while it lies inside the
    * current price range.
    */
   public void setSelectedPrice(double selectedPrice) {
      this.selectedPrice = selectedPrice;
   }

   public String getLotUnit() {
      return this.lotUnit;
   }

   public void setStockFenshiView(StockFenshiView stockFenshiView) {
      this.stockFenshiView = stockFenshiView;
   }

   /**
    * Unlike updateRealtime, the field is assigned on the calling thread; only the redraw is
    * posted.
    */
   public void setRealtime(Realtime realtime) {
      this.realtime = realtime;
      this.invalidateView();
   }

   /**
    * Compares two int arrays element by element; a null array on either side returns false.
    */
   private static boolean sameParams(int[] a, int[] b) {
      if(a == null) {
         return false;
      } else if(b == null) {
         return false;
      } else {
         int len = a.length;
         if(len != b.length) {
            return false;
         } else {
            for(int i = 0; i < len; ++i) {
               if(a[i] != b[i]) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   /**
    * Returns the latest price from the realtime data, or 0 when none has arrived.
    */
   public double getRealtimeValue() {
      return this.realtime != null?this.realtime.getNewPrice():0.0D;
   }

   /**
    * The night flag is set only when the first session opens at 21:00 or later. With no sessions,
    * List.get(0) throws an IndexOutOfBoundsException.
    */
   public void enableNightSession() {
      if(this.tradeSessions.get(0).getOpenTime() >= 2100) {
         this.nightSession = true;
      }

      this.invalidateView();
   }

   public void disableNightSession() {
      this.nightSession = false;
      this.invalidateView();
   }

   public boolean isNightSession() {
      return this.nightSession;
   }

   /**
    * Clears the remembered index values, so the MACD, RSI and KD legends show each series' latest
    * item again.
    */
   final void resetSelectedIndexItems() {
      this.selectedRsiItem = null;
      this.selectedKdItem = null;
      this.selectedMacdItem = null;
   }

   /**
    * With this set, drawCrosshair draws the price tag for a pinned line too; without it, only
    * dragging shows the tag.
    */
   public void setShowCrosshair(boolean show) {
      this.showCrosshair = show;
   }

   /**
    * In drag mode, touches and trackball moves change dragPrice instead of the selected minute,
    * and drawLastPoint skips the selection overlay.
    */
   public void setDragging(boolean dragging) {
      this.dragging = dragging;
   }

   public void setPinned(boolean pinned) {
      this.pinned = pinned;
   }

   /**
    * Sets the direction text shown in the price tag from the buy/sell and open/close codes, for
    * the pairs 1/1, 2/1, 2/2 and 1/2. Any other pair keeps the previous text.
    */
   public void setTradeDirection(int buysell, int openclose) {
      if(buysell == 1 && openclose == 1) {
         this.tradeDirection = "买开";
      } else if(buysell == 2 && openclose == 1) {
         this.tradeDirection = "卖开";
      } else if(buysell == 2 && openclose == 2) {
         this.tradeDirection = "平多";
      } else if(buysell == 1 && openclose == 2) {
         this.tradeDirection = "平空";
      }

   }

   public void setBottomLayout(HuaXianBottomLayout bottomLayout) {
      this.bottomLayout = bottomLayout;
   }

   /**
    * Upper bound of the lots typed in the line-drawn order box; no bound until one is set.
    */
   public String volumeLimit = String.valueOf(Integer.MAX_VALUE);
   /**
    * Limit-down price (跌停价) from the entrust price query of the line-drawn order.
    */
   public String lowerLimitPrice = "";
   /**
    * Limit-up price (涨停价) from the same query.
    */
   private String upperLimitPrice = "";

   /**
    * The given price becomes the upper bound that drawPriceTag clamps to; lowerLimitPrice is set
    * directly on its public field.
    */
   public void setPriceValue(String price) {
      this.upperLimitPrice = price;
   }

   public boolean isDragging() {
      return this.dragging;
   }

   public boolean isPinned() {
      return this.pinned;
   }

   protected boolean isOnDot(float x, float y) {
      return x > this.pointX && x < this.pointX + (float)this.pointWidth || y > this.pointY && y < this.pointY + (float)this.pointHeight;
   }

   /**
    * In drag mode the minute selection is dropped (-1) on every call. The remembered index items
    * are cleared either way.
    */
   public void drawCrosshair(Canvas canvas, Paint paint, int left, int top, int height, int width, double y, Stock stock) {
      if(this.isDragging()) {
         this.selectedIndex = -1;
      }

      this.resetSelectedIndexItems();
      if(this.showCrosshair || this.isDragging()) {
         this.drawPriceTag(paint, (float)height, y, canvas, (float)left, (float)top, (float)width, stock.getCodeInfo());
      }

   }

   private void drawPriceTag(Paint paint, float height, double y, Canvas canvas, float left, float top, float width, CodeInfo codeInfo) {
      paint.setAntiAlias(true);
      paint.setTextSize((float)this.priceTextSize);
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(1.0F);
      double dragY;
      // y is clamped to the band: a negative y goes to the top, y above height to the bottom, and
      // exactly 0 to the middle. With height 200, y 0 becomes 100.
      if(y < 0.0D) {
         dragY = 0.0D;
      } else {
         dragY = (double)height;
         if(!(y > dragY)) {
            if(y == 0.0D) {
               dragY = (double)(height / 2.0F);
            } else {
               dragY = y;
            }
         }
      }

      // The y offset becomes a price and, when priceStep is set, is snapped down to a multiple of
      // it. With max 10.5, min 9.5, height 200 and y 50, the price is 10.25; step 0.2 gives 10.20
      // and y moves down 10 px.
      double price = this.maxPrice - (this.maxPrice - this.minPrice) * dragY / (double)height;
      if(!this.priceStep.isEmpty()) {
         double rest = price % Double.parseDouble(this.priceStep);
         if(rest != 0.0D) {
            price -= rest;
            dragY += rest * (double)height / (this.maxPrice - this.minPrice);
         }
      }

      // The order line price stays within the limit-down and limit-up prices once they are known.
      double upper = Tool.parseDouble(this.upperLimitPrice, 0.0D);
      double lower = Tool.parseDouble(this.lowerLimitPrice, 0.0D);
      if(upper > 0.0D && price > upper) {
         price = upper;
      } else if(lower > 0.0D && price < lower) {
         price = lower;
      }

      String dir;
      // While dragging with an input field, the lot count is the typed text, or 1 when it is
      // empty. The tag reads price/direction + lots + 手.
      if(this.inputText != null && this.isDragging()) {
         String input = this.inputText.getText().toString();
         String lots = Tool.isEmpty(input) ? "1" : input;
         dir = "/" + this.tradeDirection + lots + "手";
      } else {
         dir = "/" + this.tradeDirection + this.lotUnit + "手";
      }

      int precision = H5DataCenter.getInstance().getPrecisionByCode(this.stock.getStockTypeCode());
      this.priceText = Tool.formatPrice(precision, "" + price);
      String text = this.priceText + dir;
      paint.setColor(-45537);
      paint.setStrokeWidth(2.0F);
      double lineY = (double)top + dragY;
      float lineYF = (float)lineY;
      float lineRight = left + width;
      canvas.drawLine(left, lineYF, lineRight, lineYF, paint);
      if(this.isDragging()) {
         paint.setStyle(Paint.Style.STROKE);
         // The drag handle is a ring and a dot centered at half of the line's right end, (left +
         // width) / 2.
         float circleCenterX = lineRight / 2.0F;
         canvas.drawCircle(circleCenterX, lineYF, 6.0F, paint);
         paint.setStyle(Paint.Style.FILL);
         canvas.drawCircle(circleCenterX, lineYF, 3.0F, paint);
      }

      float textWidth = paint.measureText(text);
      paint.setAlpha(255);
      paint.setStrokeWidth(1.0F);
      paint.setStyle(Paint.Style.FILL);
      RectF rf = new RectF();
      // The tag box is right-aligned at the line's end, below the line. Within priceTextSize of
      // the bottom it flips above the line, and a box starting above y 0 is pushed down by that
      // amount.
      rf.left = lineRight - textWidth - 10.0F;
      rf.top = lineYF;
      rf.right = lineRight;
      rf.bottom = (float)(lineY + (double)this.priceTextSize + 15.0D);
      if(rf.top < 0.0F) {
         float offset = rf.top;
         rf.top = 0.0F;
         rf.bottom -= offset;
      }

      if(dragY > (double)(height - (float)this.priceTextSize)) {
         rf.top = (float)(lineY - (double)this.priceTextSize - 15.0D);
         rf.bottom = lineYF;
      }

      paint.setColor(251658240);
      canvas.drawRect(rf, paint);
      // The text color follows the direction: 买 is checked first, then 卖, then 平.
      if(text.contains("买")) {
         paint.setColor(-1363127);
      } else if(text.contains("卖")) {
         paint.setColor(-16601499);
      } else if(text.contains("平")) {
         paint.setColor(-11164939);
      }

      paint.setTextAlign(Paint.Align.RIGHT);
      canvas.drawText(text, lineRight, rf.bottom - 10.0F, paint);
   }

   /**
    * Returns the text height from the font's top to its descent, rounded up, plus 2 px. It does
    * not change the paint.
    */
   private int measureFontHeight(Paint paint) {
      Paint.FontMetrics fm = paint.getFontMetrics();
      return (int)Math.ceil((double)(fm.descent - fm.top)) + 2;
   }

   /**
    * Draws the minute's price at the left edge in a text size shrunk by fitTextSize, over a
    * background box one text line high. A box that would start above y 0 is pushed down. The
    * paint's original text size is restored at the end.
    */
   private void drawLastPriceTag(Canvas canvas, Paint paint, float x, float y, StockTrend53.Item value) {
      float fs = paint.getTextSize();
      double price = value.getPrice();
      paint.setTextSize((float)this.fitTextSize("" + price, ""));
      paint.setTextAlign(Paint.Align.RIGHT);
      paint.setAntiAlias(true);
      paint.setColor(-15395557);
      int h = this.measureFontHeight(paint);
      float textWidth = paint.measureText("" + price);
      paint.setStyle(Paint.Style.FILL);
      RectF rect = this.textRect;
      rect.left = x + 10.0F + textWidth + 2.0F;
      float fontH = (float)h;
      float half = fontH / 2.0F;
      rect.top = y - half;
      rect.right = x + 2.0F;
      rect.bottom = y + half;
      if(rect.top < 0.0F) {
         float offset = rect.top;
         rect.top = 0.0F;
         rect.bottom -= offset;
      }

      paint.setColor(ColorUtils.getBackgroundColor());
      paint.setStrokeWidth(2.0F);
      canvas.drawRect(rect.left - 1.0F, rect.top - 1.0F, 2.0F + rect.right, rect.bottom + 1.0F, paint);
      paint.setColor(ColorUtils.getRiseColor());
      canvas.drawText("" + price, x + textWidth, rect.bottom - fontH / 4.0F, paint);
      paint.setTextSize(fs);
   }

   /**
    * Returns the change of a price against the reference as a percent string, forced positive or
    * negative. An empty setting counts as 昨结, and type codes containing LWORK use the previous
    * close. A base of 0 returns 0.00%. For example, 10.5 against 10 gives 0.05 before formatting.
    */
   private String formatPercent(double openPrice, boolean forcePositive) {
      double base;
      if(Tool.isForeignType(this.stock.getStockTypeCode())) {
         base = this.stock.getOtherForienStock().getOpen_price();
      } else {
         String dir = HsConfiguration.getInstance().getParamConfig().getString("funck_price_compare");
         if(Tool.isEmpty(dir)) {
            dir = "昨结";
         }

         if(dir.equals("昨收")) {
            base = this.stock.getPrevClosePrice();
         } else if(dir.equals("昨结")) {
            if(this.stock.getStockTypeCode() != null && this.stock.getStockTypeCode().contains("LWORK")) {
               base = this.stock.getPrevClosePrice();
            } else {
               base = this.stock.getPrevSettlementPrice();
            }
         } else {
            base = 0.0D;
         }
      }

      double diff = openPrice - base;
      if(base == 0.0D) {
         return "0.00%";
      }

      double result = diff / base;
      if(forcePositive) {
         if(0.0D > result) {
            result = 0.0D - result;
         }
      } else if(0.0D < result) {
         result = 0.0D - result;
      }

      return Tool.formatPercent(result);
   }

   /**
    * dataWidth and fontHeight come from dimension resources; fontHeight stays 0 until setStock
    * runs this.
    */
   private void loadDimens() {
      Paint _p = new Paint();
      _p.setTextSize((float)this.priceTextSize);
      _p.setTypeface(priceTypeface);
      this.dataWidth = this.context.getResources().getDimensionPixelSize(R.dimen.fenshidata_datawidth);
      this.fontHeight = this.context.getResources().getDimensionPixelSize(R.dimen.fenshidata_fontheight);
   }

   /**
    * The previous dot bitmap is recycled before a new one is decoded, which happens on every
    * selection frame. Any other reference to the old bitmap can no longer be drawn.
    */
   private Bitmap loadPointBitmap() {
      if(this.pointBitmap != null) {
         this.pointBitmap.recycle();
      }

      this.pointBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.graypoint);
      return this.pointBitmap;
   }

   /**
    * Cycles the index panel 0 → 1 → 2 → 3 → 0 and saves the choice, so a new view starts with the
    * same panel.
    */
   final void switchTargetType() {
      ++this.targetType;
      this.targetType %= 4;
      HsConfiguration.getInstance().getParamConfig().setConfig("trend_target_type_num", String.valueOf(this.targetType));
   }

   /**
    * A selectedIndex of 0 counts as a selection here, while dispatchTouchEvent only treats values
    * above 0 as one.
    */
   public boolean hasSelection() {
      return this.selectedIndex >= 0;
   }

   /**
    * Maps an x to a 1-based minute. count is the smaller of items and slots, and slots rounds
    * count up to whole days. The rounding formula is about fraction * slots + 0.55, truncated. For
    * example, x 360 of 720 with 241 slots gives ((12050 + 5) / 10 + 5) / 10 = 121.05, so 121. 0
    * becomes 1, x at or past the right edge gives count, and any result is capped at count.
    */
   protected int indexAt(float x) {
      int index = this.selectedIndex;
      int count;
      if(this.totalCount > this.totalSlots) {
         count = this.totalSlots;
      } else {
         count = this.totalCount;
      }

      int slots = count % this.tradeMinutes > 0?(count / this.tradeMinutes + 1) * this.tradeMinutes:count;
      if(x >= (float)this.viewLeft && x <= (float)(this.viewLeft + this.viewWidth)) {
         index = (int)((((x - (float)this.viewLeft) / (float)this.viewWidth * (float)slots * 100.0F + 5.0F) / 10.0F + 5.0F) / 10.0F);
         if(index == 0) {
            index = 1;
         }
      }

      if(x >= (float)(this.viewLeft + this.viewWidth)) {
         index = count;
      }

      return index > count?count:index;
   }

   /**
    * Steps back one minute, wrapping at the start. With 120 items, 1 goes to 120. From -1 (no
    * selection) it lands on 118. Nothing changes when there are no items.
    */
   private void selectPrev() {
      if(this.totalCount != 0) {
         --this.selectedIndex;
         if(this.selectedIndex <= 0) {
            this.selectedIndex += this.totalCount;
         }

      }
   }

   /**
    * Steps forward one minute: the last minute wraps to 1, and -1 (no selection) becomes 0.
    * Nothing changes when there are no items.
    */
   private void selectNext() {
      if(this.totalCount != 0) {
         if(this.selectedIndex == this.totalCount) {
            this.selectedIndex = 1;
         } else {
            ++this.selectedIndex;
         }

      }
   }

   /**
    * postInvalidate allows a redraw to be requested from any thread.
    */
   public void invalidateView() {
      this.postInvalidate();
   }

   /**
    * Shrinks priceTextSize when the longer string exceeds the six characters of "999.99". For
    * example, "1234.567" (8 characters) at size 28 gives 28 * 6 / 8 = 21.
    */
   private int fitTextSize(String price, String volume) {
      int calcSize = this.priceTextSize;
      int standLen = "999.99".length();
      int len = price.length();
      if(price.length() < volume.length()) {
         len = volume.length();
      }

      float ratio = (float)len / (float)standLen;
      if(ratio > 1.0F) {
         calcSize = (int)((float)(this.priceTextSize * standLen) / (float)len);
      }

      return calcSize;
   }

   /**
    * Counts the characters after the first '.'. "0.05" gives 2. A string with no '.' or starting
    * with '.' gives 0.
    */
   private int countDecimals(String str) {
      int count = 0;
      if(str.contains(".") && str.indexOf(".") > 0) {
         count = str.length() - str.indexOf(".") - 1;
      } else {
         count = 0;
      }

      return count;
   }

   /**
    * Returns the tick size for the stock's code, or 0 when no CodeMessage is found; a zero tick
    * turns off snapping on release.
    */
   public double getCodeMessageValue() {
      CodeMessage cm = Tool.getCodeMessage(this.stock.getCode());
      return cm == null?0.0D:cm.getTickSize();
   }

   static {
      // The defaults are two sessions: 930–1130 and 1300–1500 as hhmm shorts. The column titles
      // feed the detail box, whose fifth entry is empty and is left out for kind 0 codes.
      defaultTradeSessions = new SecuTypeTime[]{new SecuTypeTime((short)930, (short)1130), new SecuTypeTime((short)1300, (short)1500)};
      smallTextSize = (float)Tool.spToPx(10.0F);
      largeTextSize = (float)Tool.spToPx(14.0F);
      columnTitles = new String[]{"时间", "现价", "均价", "涨跌", ""};
      priceTypeface = Typeface.create(Typeface.DEFAULT, 0);
   }

   Realtime realtime;
   private Paint paint;
   private Context context;
   /**
    * The loaded days, in display order. The first day's column carries the price labels and the
    * last day's the percent and open-interest labels.
    */
   public List<StockTrend53.Data> dataList;
   private int priceTextSize = 14;
   private int dataWidth = 80;
   private float crossLineX = 0.0F;
   public String priceText;
   public String priceStep = "";
   private String valueText;
   private int fontHeight = 0;
   /**
    * The selected minute, 1-based and counted across all days; -1 means no selection.
    */
   public int selectedIndex = -1;
   Stock stock = null;
   private HuaXianBottomLayout bottomLayout;
   /**
    * A y offset in pixels inside the price area for the drag or pinned line, not a price.
    */
   public double dragPrice = 0.0D;
   StockFenshiView stockFenshiView;
   private Bitmap pointBitmap;
   private float pointX, pointY;
   private int pointWidth, pointHeight;
   private int viewLeft, viewTop, viewWidth;
   private int priceAreaHeight;
   /**
    * Minute slots per day: total session minutes plus 1. The default 241 matches the default
    * sessions.
    */
   private int tradeMinutes = 241;
   /**
    * Field initializers run in declaration order, so this starts at tradeMinutes' initial value of
    * 241.
    */
   private int totalSlots = tradeMinutes;
   int totalCount = 0;
   private double maxPrice = 0.0D;
   private double minPrice = 0.0D;
   private double basePrice = 0.0D;
   private long maxVolume = 0L;
   private long maxOpenInterest = 0L;
   private long minOpenInterest = 0L;
   /**
    * -1 until the open-interest line seeds it from the first day's first item; after that it holds
    * the last positive value drawn.
    */
   private long firstOpenInterest = -1L;
   private IndexRSIHelper.Item selectedRsiItem;
   private IndexKDHelper.Item selectedKdItem;
   private IndexMACDHelper.Item selectedMacdItem;
   TrendsIndexMACDHelper macdHelper;
   double macdMaxDiff = -1.7976931348623157E308D;
   double macdMaxDea = -1.7976931348623157E308D;
   double macdMaxBar = -1.7976931348623157E308D;
   public String tradeDirection = "";
   private int circleX = -1;
   private int circleY = -1;
   private int circleRadius = 10;
   private Paint highlightPaint = null;
   private Timer timer = null;
   private float longLinePrice = 0.0F;
   private String longLineLabel = "";
   private float shortLinePrice = 0.0F;
   private String shortLineLabel = "";
   private String lotUnit = "";
   private boolean dragging = false;
   private boolean pinned = false;
   /**
    * -0.0001 is the "no pinned price" value that drawSelectionLine restores.
    */
   private double selectedPrice = -0.0001D;
   private int labelHeight = 0;
   private boolean hasData = false;
   private double prevClosePrice = 0.0D;
   private boolean dayTheme = true;
   boolean fitToWidth = true;
   boolean showLeftAxis = true;
   boolean showRightAxis = true;
   boolean isAuxiliaryType = false;
   /**
    * auxStartX and auxWidth position the order book; setStock recomputes them from the view width
    * for futures types.
    */
   int auxStartX = -1;
   int auxWidth = 324;
   private Path linePath = new Path();
   private PathEffect dashEffect = new DashPathEffect(new float[]{5.0F, 2.0F, 5.0F, 2.0F}, 1.0F);
   private RectF textRect = new RectF();
   /**
    * The sessions as hhmm pairs. setStock clears and refills this list, and drawGridLines fills it
    * with the defaults when it is empty.
    */
   private List<SecuTypeTime> tradeSessions = new ArrayList<>();
   private Path indexPath1 = new Path();
   private Path indexPath2 = new Path();
   private Map<StockTrend53.Data, TrendsIndexKDHelper> kdHelperCache = new HashMap<>();
   private Map<StockTrend53.Data, TrendsIndexMACDHelper> macdHelperCache = new HashMap<>();
   private Map<StockTrend53.Data, TrendsIndexRSIHelper> rsiHelperCache = new HashMap<>();
   /**
    * The parameter arrays are read from the configuration when the view is built;
    * reloadIndexParams refreshes them later.
    */
   private int[] kdParams = {HsConfiguration.getInstance().getParamConfig().getInt("kline_index_kdj1"), HsConfiguration.getInstance().getParamConfig().getInt("kline_index_kdj2"), HsConfiguration.getInstance().getParamConfig().getInt("kline_index_kdj3")};
   private int[] macdParams = {HsConfiguration.getInstance().getParamConfig().getInt("kline_index_macd1"), HsConfiguration.getInstance().getParamConfig().getInt("kline_index_macd2"), HsConfiguration.getInstance().getParamConfig().getInt("kline_index_macd3")};
   private int[] rsiParams = {HsConfiguration.getInstance().getParamConfig().getInt("kline_index_rsi1"), HsConfiguration.getInstance().getParamConfig().getInt("kline_index_rsi2")};
   private Rect textBounds = new Rect();
   /**
    * The dotted effect uses 2 dp dashes and gaps for grid rows and index panel borders.
    */
   private PathEffect dotEffect = new DashPathEffect(new float[]{(float)Tool.dpToPx(2.0F), (float)Tool.dpToPx(2.0F), (float)Tool.dpToPx(2.0F), (float)Tool.dpToPx(2.0F)}, 1.0F);
   private String longLineDetail = "";
   private String shortLineDetail = "";
   private boolean showCrosshair = false;
   // a tap on the index area below the price chart switches to the next index type
   private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
      public boolean onSingleTapUp(MotionEvent e) {
         if(FenshiView.this.isInVolumeArea(e.getX(), e.getY())) {
            FenshiView.this.switchTargetType();
            FenshiView.this.invalidateView();
            return true;
         }

         return false;
      }
   };
   private GestureDetector gestureDetector;
   /**
    * The handler is bound to the looper of the thread that builds the view and runs
    * longPressRunnable after the 500 ms delay.
    */
   Handler handler = new Handler();
   float downX = 0.0F;
   float downY = 0.0F;
   // a press held in the price chart selects the minute under the finger
   Runnable longPressRunnable = new Runnable() {
      public void run() {
         // The area is checked against the down point recorded in onTouchEvent; a press that
         // started outside the price area selects nothing.
         if(FenshiView.this.isInTrendArea(FenshiView.this.downX, FenshiView.this.downY)) {
            FenshiView.this.selectedIndex = FenshiView.this.indexAt(FenshiView.this.downX);
            FenshiView.this.invalidateView();
         }
      }
   };
   /**
    * A default empty type item until setMarketType replaces it.
    */
   Market.TypeItem marketType = new Market.TypeItem();
   boolean nightSession = false;
   private EditText inputText;
   ValueAnimator fadeInAnimator;
   ValueAnimator fadeOutAnimator;
   private int targetType;
   private static final SecuTypeTime[] defaultTradeSessions;
   private static final float smallTextSize;
   private static final float largeTextSize;
   private static final float lineWidthDp = 2.0F;
   private static final float priceAreaRatio = 0.6163166F;
   private static final int longPressDelay = 500;
   /**
    * Movement in pixels allowed before a pending long press is cancelled.
    */
   private static final float touchSlop = 30.0F;
   private static final int padding = 5;
   /**
    * Horizontal gap between the title and the values in the MACD, RSI and KD legends.
    */
   private static final int textPadding = Tool.dpToPx(18.0F);
   private static final int smallGap = Tool.dpToPx(5.0F);
   private static final float thinLineWidth = Tool.dpToPx(0.5F);
   private static final String[] columnTitles;
   public static final Typeface priceTypeface;
}
