/*
 * Shows an information article in a PopupWindow, with a title, a date, a page counter,
 * previous/next paging and font-size buttons. Callers fill the parallel titles, dates and urls
 * arrays plus currentIndex and pageCount, set an anchor, then call show. refresh copies content
 * into the views and displays the popup. Content comes from setCachedContent or from network
 * results on handler, which keeps only events whose id equals requestId and parses them by
 * function id. The font size is a static field shared by every instance and is read from the
 * default preferences only once.
 */
package com.wellebex.business.hswidget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.info.InfoSerialsNoContentPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockInfoContentPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.R;
import com.wellebex.common.network.HsHandler;

public class InfoContentPopup {
	/**
	 * Size in sp shared by all popups; -1 means it has not been read yet, so a size changed with
	 * the buttons carries over to new instances.
	 */
	static int textSize=-1;
	int maxTextSize=24,minTextSize=12;
	View anchorView;
	Context context;
	PopupWindow popupWindow;
	ViewGroup contentView;

	TextView contentText,titleText,dateText,numberText;
	ImageButton previousButton,nextButton,addButton,reduceButton;
	RelativeLayout bottomLayout;
    private LinearLayout closeLayout;

    float offsetX,offsetY;
	int width,height;
	int requestId;
	String content;
	String titles[],dates[],urls[];
	int currentIndex,pageCount;
    private String[] ids,serials;
	private String cachedContent;
	private boolean loadFromList;
	OnClickListener clickListener = new OnClickListener(){
		@Override
		public void onClick(View view) {
			int id = view.getId();
			// Paging stays between 0 and pageCount - 1; urls needs an entry for every index it
			// reaches.
			if (id == R.id.previous_page) {
				if(currentIndex>0){
					currentIndex--;
					loadPage(urls[currentIndex],handler);
				}
			} else if (id == R.id.next_page) {
				if(currentIndex<pageCount-1){
					currentIndex++;
					loadPage(urls[currentIndex],handler);
				}
			} else if (id == R.id.info_content_add) {
				// Stays within minTextSize..maxTextSize (12 to 24 sp). Multiplying by the system
				// scaledDensity gives pixels: 16 sp at density 2.0 is set as 32 px.
				if(textSize<maxTextSize){
					textSize++;
					contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize*Resources.getSystem().getDisplayMetrics().scaledDensity);
					onContentChanged();
				}
			} else if (id == R.id.info_content_reduce) {
				if(textSize>minTextSize){
					textSize--;
					contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize*Resources.getSystem().getDisplayMetrics().scaledDensity);
					onContentChanged();
				}
            } else if (id == R.id.info_content_close) {
                dismiss();
            }
		}
		
	};
    public InfoContentPopup(Context context) {
        this.context = context;
        initView();
    }

	private void initView() {
		LayoutInflater lay=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView=(ViewGroup) lay.inflate(R.layout.info_displaycontent_widget, null);
		contentText=(TextView) contentView.findViewById(R.id.contentid);
		titleText=(TextView) contentView.findViewById(R.id.contentTitle);
		dateText = (TextView) contentView.findViewById(R.id.infoDate);
		numberText = (TextView) contentView.findViewById(R.id.contentNum);
		popupWindow = new PopupWindow(context);
		popupWindow.setContentView(contentView);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		
		previousButton=(ImageButton) contentView.findViewById(R.id.previous_page);
		nextButton=(ImageButton) contentView.findViewById(R.id.next_page);
		addButton=(ImageButton) contentView.findViewById(R.id.info_content_add);
		reduceButton=(ImageButton) contentView.findViewById(R.id.info_content_reduce);
        closeLayout = (LinearLayout)contentView.findViewById(R.id.info_content_close);


		addButton.setOnClickListener(clickListener);
		reduceButton.setOnClickListener(clickListener);
		previousButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
        closeLayout.setOnClickListener(clickListener);

		bottomLayout=(RelativeLayout) contentView.findViewById(R.id.info_content_bottom_layout);
		
		
		// By default the popup is centred and sized 450/480 of the screen width by 660/800 of its
		// height. Example: 1080x1920 gives width 1012 (486000/480, truncated), height 1584,
		// offsetX 34.0 and offsetY 168.0.
		int screenWidth=context.getResources().getDisplayMetrics().widthPixels;
		int screenHeight=context.getResources().getDisplayMetrics().heightPixels;
		width=screenWidth*450/480;
		height=screenHeight*660/800;
		offsetX = (screenWidth - width) / 2.0F;
		offsetY = (screenHeight - height) / 2.0F;
		loadTextSize();
		contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize*Resources.getSystem().getDisplayMetrics().scaledDensity);
		onContentChanged();
	}
	/**
	 * Each setter stores a copy of the array, so later changes to the caller's array do not reach
	 * the popup; a null argument throws.
	 */
	public void setTitles(String[] titleStrings){
		titles=titleStrings.clone();
	}
	public void setDates(String[] dateStrings){
		dates=dateStrings.clone();
	}
	public void setUrls(String[] urlStrings){
		urls=urlStrings.clone();
	}
	public void setCurrentIndex(int index){
		currentIndex=index;
	}
	public void setPageCount(int count){
		pageCount=count;
	}

	public void setBottomVisibility(int visibility){
		bottomLayout.setVisibility(visibility);
	}
	/**
	 * The first refresh shows the popup with whatever content is held. Without cached content, the
	 * current page is requested: always in list mode, so urls must be set, and otherwise only when
	 * urls is non-empty.
	 */
	public void show() {
		onContentChanged();
		refresh();
		if (cachedContent == null) {
			if (loadFromList) {
				loadPage(urls[currentIndex],handler);
			}else{
				if(this.urls!=null&&this.urls.length>0) {
					loadPage(urls[currentIndex],handler);
				}
			}
		}else{
			content = cachedContent;
			refresh();
		}
	}
	public void refresh(){
		// Title, date and counter change only when content is non-empty, and titles and dates must
		// then hold currentIndex. currentIndex + 1 is added as an int before joining the text, so
		// index 0 of 5 pages reads 1/5.
		Runnable run=new Runnable(){
			@Override
			public void run() {
				if (content != null && !"".equals(content)) {
					String title = titles[currentIndex];
					titleText.setText(title);
					String dateStr = dates[currentIndex];
					dateText.setText(dateStr);
					numberText.setText(currentIndex + 1 + "/" + pageCount);
				}
				contentText.setText(content);
				popupWindow.showAtLocation(anchorView, Gravity.TOP|Gravity.LEFT, (int)offsetX, (int)offsetY);
				popupWindow.update(width,height);
			}
		};
		// On the main thread the runnable runs at once; it is also posted to handler in every
		// case.
		if(Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId())
			run.run();
		handler.post(run);
	}
	public void dismiss(){
		if (popupWindow != null)
        	popupWindow.dismiss();
		// Resetting requestId makes onResult drop later responses whose event id is not -1.
		requestId = -1;
	}
    public void setSize(float width, float height) {
        this.width = (int) width;
        this.height = (int) height;
    }

    public void setAnchor(View anchor, float x, float y) {
        anchorView = anchor;
    	offsetX = x;
    	offsetY = y;
    }
	/**
	 * Reads the size in px, converts it to sp units, and only accepts results strictly between 10
	 * and 20.
	 */
	public void changeTextSize(int delta) {
		// Example: 32 px at scaledDensity 2.0 rounds to 16, and delta 1 gives 17, which is applied
		// in sp; the shared textSize is left unchanged.
		int newTextSize = Math.round(contentText.getTextSize() / Resources.getSystem().getDisplayMetrics().scaledDensity) + delta;
        if (newTextSize > 10 && newTextSize < 20)
        	contentText.setTextSize(newTextSize);
	}
	Handler handler=new HsHandler(){
		@Override
		public void onFinish() {
			
		}

		@Override
		public void onResult(Message message) {
			INetworkEvent event = (INetworkEvent) message.obj;
			// Results for other requests, or arriving after dismiss, are ignored.
			if (requestId != event.getEventId())
				return;
			switch (event.getFunctionId()) {
			case 208: { //资讯快照内容
				MacsStockInfoContentPacket packet = new MacsStockInfoContentPacket(event.getMessageBody());
				// A snapshot with no records leaves the popup untouched, while the detail case
				// below refreshes even when it keeps the previous content.
				if (packet.getRecordCount() == 0) return;
				content = packet.getContent();
				refresh();
				break;
			}
			case 20524: { //资讯详细资料
				InfoSerialsNoContentPacket packet = new InfoSerialsNoContentPacket(event.getMessageBody());
				if(packet.getRecordCount()!=0)
					content = packet.getVcSubContent();
				refresh();
				break;
			}
			default:
				break;
			}
		}
		
	};
	private void loadTextSize(){
		// The preference is stored as a string and parsed with Integer.parseInt, so a non-numeric
		// value throws NumberFormatException.
		String size=PreferenceManager.getDefaultSharedPreferences(context).getString("pref_content_text_size_key", "16");
        if (textSize < 0)
            textSize = Integer.parseInt(size);
	}
    final void onContentChanged(){

    }
	/**
	 * Shows the unselected image for previous on the first page and for next on the last; with
	 * pageCount 1, both buttons get it.
	 */
	final void updateButtons(){
		if(currentIndex==0){
			previousButton.setImageResource(R.drawable.previous_unselected);
		}else{
			previousButton.setImageResource(R.drawable.previous_selector);
		}
		if(currentIndex==pageCount-1){
			nextButton.setImageResource(R.drawable.next_unselected);
		}else{
			nextButton.setImageResource(R.drawable.next_selector);
		}

	}
	private void loadPage(String url, Handler handler){
        boolean fromList = loadFromList;
	}

    public void setLoadFromList(boolean load){
        loadFromList = load;
    }
    public void setIds(String[] ids){
        this.ids = ids.clone();
    }
    public void setSerials(String[] serials){
        this.serials = serials.clone();
    }
    public void setCachedContent(String content) {
        cachedContent = content;
    }

	/**
	 * Returns -1 until the first popup loads the size. setTextSize changes it for every instance,
	 * though text already shown keeps its size.
	 */
	public static int getTextSize() {
		return textSize;
	}

	public static void setTextSize(int textSize) {
        InfoContentPopup.textSize = textSize;
	}
}
