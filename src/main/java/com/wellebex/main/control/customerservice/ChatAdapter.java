/*
 * Adapter for a chat ListView that turns each ChatMessage into a left or right row according to
 * its type. Left rows show either numbered option buttons, whose clicks go to the shared
 * itemClickListener, or HTML content in which the configured service telephone number becomes a
 * tap-to-dial link at the end. Right rows show the sender's details and the HTML content. Times
 * are formatted as hour and minute, and the message list is read on every call rather than copied.
 */
package com.wellebex.main.control.customerservice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ListView适配器
 */
public class ChatAdapter extends BaseAdapter 
{

	/**
	 * 24-hour hour and minute in the default time zone. A message time at 14:05 local time shows
	 * as "14:05".
	 */
	private SimpleDateFormat timeFormat;
	public static final int TYPE_LEFT = 0;// 左的
	public static final int TYPE_RIGHT = 1;// 右的
	public static final int TYPE_OTHER = 2;// 其他的

	/**
	 * Held by reference, so getCount and getView reflect the caller's list as it is at each call.
	 */
	private List<ChatMessage> messages;
	private LayoutInflater inflater;
	/**
	 * Used by Html.fromHtml to supply drawables for img tags in message content.
	 */
	private Html.ImageGetter imageGetter;
	/**
	 * Handles taps on the option buttons. Each button's tag tells the listener which option in
	 * which row was tapped.
	 */
	private View.OnClickListener itemClickListener;

	public ChatAdapter(LayoutInflater inflater,Html.ImageGetter imageGetter,List<ChatMessage> messages,View.OnClickListener itemClickListener)
	{
		this.inflater = inflater;
		this.imageGetter = imageGetter;
		this.messages = messages;
		this.itemClickListener = itemClickListener;
		timeFormat = new SimpleDateFormat("HH:mm");

	}

	@Override
	public int getItemViewType(int position) 
	{
		// The message's own type picks the row layout. Only TYPE_LEFT and TYPE_RIGHT are given a
		// layout in getView.
		return messages.get(position).getType();
	}

	@Override
	public int getViewTypeCount() 
	{
		return 2;
	}

	public int getCount() 
	{
		return messages.size();
	}

	public Object getItem(int position) 
	{
		// Returns the position itself, not the ChatMessage.
		return position;
	}

	public long getItemId(int position) 
	{
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		ChatMessage entity = messages.get(position);

		ViewHoldLeft left = null;
		ViewHoldRight right = null;

		View itemView = convertView;

		// A new view is inflated on every call, and convertView is never reused. As a result, the
		// dynamically added option buttons never pile up on a recycled view.
		switch (getItemViewType(position))
		{
			// 左
			case TYPE_LEFT:
				{
					left = new ViewHoldLeft();
					itemView = inflater.inflate(R.layout.item_message_left, null);
					left.avatar = (ImageView)itemView.findViewById(R.id.iv_userimg);
					left.time = (TextView)itemView.findViewById(R.id.tv_time);
					left.message = (TextView)itemView.findViewById(R.id.tv_usermessage);
					left.userName = (TextView)itemView.findViewById(R.id.tv_username);
					left.userTitle = (TextView)itemView.findViewById(R.id.tv_usertitle);
					left.container = (LinearLayout)itemView.findViewById(R.id.liner);
					itemView.setTag(left);
					break;
				}
				// 右
			case TYPE_RIGHT:
				{
					right = new ViewHoldRight();
					itemView = inflater.inflate(R.layout.item_message_right, null);
					right.avatar = (ImageView)itemView.findViewById(R.id.iv_userimg);
					right.time = (TextView)itemView.findViewById(R.id.tv_time);
					right.message = (TextView)itemView.findViewById(R.id.tv_usermessage);
					right.userName = (TextView)itemView.findViewById(R.id.tv_username);
					right.userTitle = (TextView)itemView.findViewById(R.id.tv_usertitle);
					itemView.setTag(right);
					break;
				}
		}
		// This second switch fills the holder that the first switch just created for the same
		// type.
		switch (getItemViewType(position)) 
		{
			case TYPE_LEFT:
				left.avatar.setImageResource(entity.getUserImage());

				left.userName.setText(entity.getUserName());
				// The time is read as milliseconds since the epoch, as Date(long) expects.
				String time = timeFormat.format(new Date(entity.getTime()));
				left.time.setText(time);
				// Since each row is freshly inflated, the time starts visible and only needs
				// hiding.
				if (entity.isTimeHidden()==true) 
				{
					left.time.setVisibility(View.GONE);// 隐藏时间
				}
				left.userTitle.setText(entity.getUserTitle());
				//按钮
				if(entity.hasOptions())
				{
					left.container.setVisibility(View.VISIBLE);
                    // The buttons use the top activity as their context rather than the inflater.
                    RadioGroup radioGroup = new RadioGroup(HsActivityManager.getInstance().getTopActivity());
					for (int i = 0;i < entity.getOptions().size();i++){
                        RadioButton button= new RadioButton(HsActivityManager.getInstance().getTopActivity());
						// An empty bitmap drawable replaces the radio circle, so only the text of
						// each option shows.
						Drawable drawable = new BitmapDrawable((Bitmap) null);
						button.setButtonDrawable(drawable);
						try {
							// Each option is tried as JSON with a "title" field and numbered from
							// 1. For example, option 0 holding {"title":"Fees"} becomes "1.Fees".
							// A string that is not valid JSON is shown as-is, without a number.
							JSONObject jsonObject=new JSONObject(entity.getOptions().get(i));
							button.setText((i+1)+"."+jsonObject.getString("title"));
						} catch (JSONException e) {
							button.setText(entity.getOptions().get(i));
							e.printStackTrace();
						}
						button.setTextColor(HsActivityManager.getInstance().getTopActivity().getResources().getColor(R.color._10aeff));

						// The tag is "option#position". For example, the third option in row 5 is
						// tagged "2#5", which lets the listener recover both values.
						button.setTag(i+"#"+position);
						// Only the last button drops its bottom padding.
						if (i==entity.getOptions().size()-1){
							button.setPadding(20, 10, 10, 0);
						} else{
							button.setPadding(20, 10, 10, 10);
						}
						button.setOnClickListener(itemClickListener);
	                    radioGroup.addView(button);
	                }
	                left.container.addView(radioGroup);
	                String messagestr="以上都不是，请点击";
	                String serviceText="人工客服";
	                HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone");
	                String promptText = messagestr+serviceText;
	                SpannableString ss = new SpannableString(promptText);
	                ss.setSpan(new ClickableSpan(){

                        @Override
                        public void onClick(View widget){
                        }

                        @Override
                        public void updateDrawState(TextPaint ds){
                            ds.setColor(HsActivityManager.getInstance().getTopActivity().getResources().getColor(R.color._10aeff));
                            ds.setUnderlineText(false);
                        }}, messagestr.length(), promptText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	                left.message.setMovementMethod(LinkMovementMethod.getInstance());
					// In option mode the text view is hidden, so only the option buttons are
					// visible for this row.
					left.message.setVisibility(View.GONE);
					
				}else{
					// Empty content is replaced in the message itself with a fallback text that
					// includes the service telephone, so later calls see the same text.
					if (Tool.isEmpty(entity.getContent()))
					{
						entity.setContent("哎呀呀，这个话题好深奥，小二看不懂了。请拨打公司客服电话:"+HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone"));
					}
					Spanned ssds = Html.fromHtml(entity.getContent(), imageGetter, null);
					// When the rendered text contains the number, every occurrence is removed and
					// one copy is appended as a link. For example, "Call 123 now" with number
					// "123" becomes "Call  now123", and the span covers 9 to 12.
					if (ssds.toString().contains(HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone"))){
						String originalString = ssds.toString();
						final String serviceTelNum = HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone");
						String textWithoutTel = originalString.replace(serviceTelNum, "");
						String linkText = textWithoutTel+serviceTelNum;
						SpannableString ss = new SpannableString(linkText);
						ss.setSpan(new ClickableSpan(){
		                    @Override
		                    public void onClick(View widget){
		                    	Intent intent = new Intent();
		                        // DIAL opens the dialer with the number filled in and does not
		                        // place the call.
		                        intent.setAction("android.intent.action.DIAL");
		                        intent.setData(Uri.parse("tel:"+serviceTelNum));
		                        HsActivityManager.getInstance().getTopActivity().startActivity(intent);
		                    }

		                    @Override
		                    public void updateDrawState(TextPaint ds){
		                        ds.setColor(HsActivityManager.getInstance().getTopActivity().getResources().getColor(R.color._10aeff));
		                        ds.setUnderlineText(false);
		                    }}, textWithoutTel.length(), linkText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

						left.message.setText(ss);
						// LinkMovementMethod is needed for the ClickableSpan to receive taps.
						left.message.setMovementMethod(LinkMovementMethod.getInstance());
						
						
					} else{
						left.message.setText(ssds);
					}
					
				}
			
				
				
				break;
			case TYPE_RIGHT:
				// Reads back the holder that the first switch stored on this same view.
				right = (ViewHoldRight) itemView.getTag();
				right.avatar.setImageResource(entity.getUserImage());

				right.userName.setText(entity.getUserName());
				String time2 = timeFormat.format(new Date(entity.getTime()));
				right.time.setText(time2);
				right.userTitle.setText(entity.getUserTitle());
				// Right-hand content is also parsed as HTML with the same image getter.
				Spanned sss = Html.fromHtml(entity.getContent(), imageGetter, null);
				right.message.setText(sss);

				break;

			default:

		}

		return itemView;
	}

	// 左
	class ViewHoldLeft 
	{
		ImageView avatar;
		TextView time;
		TextView message;
		TextView userName;
		TextView userTitle;
		/**
		 * Holds the option RadioGroup. Only the left layout has this container.
		 */
		LinearLayout container;
	}

 
// 右
class ViewHoldRight 
{

	ImageView avatar;
	TextView time;
	TextView message;
	TextView userName;
	TextView userTitle;

}
}
