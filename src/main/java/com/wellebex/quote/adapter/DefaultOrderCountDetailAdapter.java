/*
 * Shows one row per CloudCodeConfig, each with a name and an editable count, and keeps each count
 * in shared preferences under keyPrefix plus the config's code prefix. Binding reads the stored
 * string into the row's EditText. Saving happens when a row loses focus or when saveFocusedCount
 * is called. The focus listener records which row is being edited in selectedPosition and
 * selectedText, and the text watcher keeps selectedText current for that row only, so
 * saveFocusedCount can store the value still being typed. The same focus changes show and hide the
 * soft keyboard.
 */
package com.wellebex.quote.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.common.model.CloudCodeConfig;
import com.wellebex.common.utils.ShPrefSetUtils;
import com.wellebex.quote.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

public class DefaultOrderCountDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * May be null, in which case getItemCount reports zero rows; adapter positions index straight
     * into it.
     */
    private List<CloudCodeConfig> configs;
    private Context context;
    /**
     * Prepended to each config's code prefix to form the preference key, so different prefixes
     * keep separate sets of counts.
     */
    private String keyPrefix;


    public DefaultOrderCountDetailAdapter(Context context,String key,List<CloudCodeConfig> configs){
        this.configs = configs;
        this.context = context;
        this.keyPrefix = key;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Persists the row being edited using the text tracked since it gained focus; does nothing
     * until some row has had focus, since selectedPosition starts as NO_POSITION.
     */
    public void saveFocusedCount() {
        saveCount(selectedPosition, selectedText);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailViewHolder(inflater.inflate(R.layout.default_order_count_detail_item, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CloudCodeConfig cloudCodeConfig = configs.get(position);
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        detailViewHolder.nameView.setText(cloudCodeConfig.getCodeName());
        // Same key that saveCount writes, so a count saved for a config is shown again when its
        // row is bound.
        String tag = keyPrefix+cloudCodeConfig.getCodePre();
        String originValue = ShPrefSetUtils.getInstance(context).getString(tag,"");
        if(!"".equals(originValue)){
            detailViewHolder.countEdit.setText(originValue);
        }else{
            // Needed because holders are recycled: without it a row with no stored count would
            // keep the previous row's text. Setting text here also fires this row's TextWatcher.
            detailViewHolder.countEdit.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return configs != null?configs.size():0;
    }

    /**
     * Adapter position of the row that last gained focus, and its trimmed text; written by the
     * focus listener and text watcher, read by saveFocusedCount.
     */
    int selectedPosition = RecyclerView.NO_POSITION;
    String selectedText =  "";

    // An empty value clears the stored count; zero is not stored.
    final void saveCount(int position,String newValue){
        if(position == RecyclerView.NO_POSITION){
            return;
        }
        CloudCodeConfig config = configs.get(position);
        if(TextUtils.isEmpty(newValue)){
            ShPrefSetUtils.getInstance(context).putString(keyPrefix + config.getCodePre(), "");
            return;
        }
        // newValue must be digits that fit in a long, or parseLong throws; parsing also
        // normalizes, e.g. "007" is stored as "7".
        long _value = Long.parseLong(newValue);
        // Returning here leaves any earlier value in place: with "5" stored, entering "0" keeps
        // "5".
        if(_value == 0L){
            return;
        }
        ShPrefSetUtils.getInstance(context).putString(keyPrefix + config.getCodePre(), String.valueOf(_value));
    }

    final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Requests the soft keyboard for view after 200 ms, using a new Timer on each call.
     */
    final void showKeyboardDelayed(final View view){
        TimerTask task=new TimerTask(){
            @Override
            public void run(){
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }
        };
        Timer timer = new Timer();
        timer.schedule(task,200);
    }

    /**
     * Listeners are wired once in the constructor and look up the row's adapter position when each
     * event fires, so they follow the holder through rebinding.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;
        private EditText countEdit;


        @NotNull
        private View.OnFocusChangeListener createFocusListener(EditText editText) {
            return new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    String text = editText.getText().toString().trim();
                    // Losing focus saves the trimmed text; getAdapterPosition may return
                    // NO_POSITION for a removed row, which saveCount ignores.
                    if(!hasFocus){
                        hideKeyboard(v);
                        editText.setHint("1");
                        saveCount(getAdapterPosition(),text);
                    }else{
                        showKeyboardDelayed(v);
                        editText.setHint("");
                        if(!TextUtils.isEmpty(text)){
                            // Puts the cursor after the existing count so typing appends to it.
                            editText.setSelection(text.length());
                        }
                        selectedPosition = getAdapterPosition();
                        selectedText = text;
                    }
                }
            };
        }

        @NotNull
        private TextWatcher createTextWatcher(EditText editText) {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String newText = s.toString().trim();
                    // Only the focused row updates selectedText; rebinding other rows, which fires
                    // this watcher through setText, leaves it alone.
                    if(selectedPosition == getAdapterPosition()){
                        selectedText = newText;
                    }
                }
            };
        }

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_default_order_count_name);
            countEdit = itemView.findViewById(R.id.et_default_order_count);
            countEdit.setOnFocusChangeListener(createFocusListener(countEdit));
            countEdit.addTextChangedListener(createTextWatcher(countEdit));
        }
    }
}
