/*
 * Lets the user switch technical indicators on and off in three groups: trend, volume and
 * oscillator. It refuses any click that would leave a group with none on. Page init parses each
 * indicator's flag from a runtime-config string and binds its label and icon.
 * refreshIndicatorViews paints every pair from the flags on resume and after each accepted click.
 * A click flips one flag and runs its group's check, then either writes the new value back under
 * the same key or flips the flag back. The three project indicators count only when Tool.E()
 * equals one literal identifier; otherwise their flags are forced to 0.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.tool.ToastTools;

/**
 * 常用技术指标设置
 */
public class CommonUseIndexSet extends AbstractBaseActivity {
	/**
	 * Clickable indicator names. All of them share clickListener, which tells them apart by view
	 * id. refreshIndicatorViews paints each one grey when its flag is 0 and highlighted otherwise.
	 */
	private TextView maLabel, expmaLabel, sarLabel, bollLabel, pubuLabel, wrLabel, macdLabel, kdjLabel,
			rsiLabel, atrLabel, dmiLabel, cciLabel, psyLabel, dmaLabel, vrLabel, obvLabel,asiLabel,cjlLabel;
	
	/**
	 * One flag per indicator, loaded from configuration. refreshIndicatorViews treats 0 as off and any
	 * other value as on.
	 */
	int maEnabled, expmaEnabled, sarEnabled, bollEnabled, pubuEnabled, wrEnabled, macdEnabled, kdjEnabled,
     rsiEnabled, atrEnabled, dmiEnabled, cciEnabled, psyEnabled, dmaEnabled, vrEnabled, obvEnabled,asiEnabled,cjlEnabled;
	/**
	 * One marker per indicator, shown only while the matching flag is non-zero. These views get no
	 * click listener, so the label is the only toggle.
	 */
	private ImageView maIcon,expmaIcon,sarIcon,bollIcon,pubuIcon,wrIcon,macdIcon,kdjIcon,
	rsiIcon,atrIcon,dmiIcon,cciIcon,psyIcon,dmaIcon,vrIcon,obvIcon,asiIcon,cjlIcon;
	
	// 项目专属指标
	private TextView zscyKLabel, zscyJjLabel, zscyZjllLabel;
	/**
	 * Flags for the project indicators. The group checks count them like the rest, so
	 * loadIndicatorFlags zeroes them outside the project identifier; otherwise a stored 1 could
	 * keep a group alive while its icon is hidden.
	 */
	int zscyKEnabled, zscyJjEnabled, zscyZjllEnabled;
	private ImageView zscyKIcon, zscyJjIcon, zscyZjllIcon;
	
	private int spareFlag;
	/**
	 * Read once, when the activity object is built. Only the exact string "1" switches enabled
	 * labels from _EB3349 to _3491f6. A later change of this setting is not seen by an existing
	 * instance.
	 */
	private String themeStyle = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");
	
	@Override
	protected void onWellebexInitPage() {
		// The views must be bound before refreshIndicatorViews runs, because it dereferences every label
		// and icon without a null check. Flags are loaded after binding. Both steps happen here,
		// ahead of any repaint.
		bindIndicatorViews();
		loadIndicatorFlags();
	}

	@Override
	protected void onResume(){
		super.onResume();
		// Repaints from the fields only. Flags are re-read solely by loadIndicatorFlags, which
		// onWellebexInitPage calls, so resuming does not pick up config changes made elsewhere.
		refreshIndicatorViews();
	}
	
	@Override
	protected void onSetContentView(Context servicecontext, ViewGroup uiparams) {
		// The same identifier also decides, in loadIndicatorFlags and bindIndicatorViews, whether the
		// project indicators are shown and counted.
		if(Tool.E().equals("tzyjpaqh")) {
			// Both layouts must define every label and icon id that bindIndicatorViews looks up,
			// the zscy ones included, since each result is dereferenced directly. The zscy
			// _iv_layout containers are looked up only with the plain layout.
			View.inflate(this, R.layout.common_use_index_set_paqh, getMainLayout());
		}else {
			View.inflate(this, R.layout.common_use_index_set, getMainLayout());
		}
	}
	

	/**
	 * 初始化指标选中状态
	 */
	private void loadIndicatorFlags() {
		// Each key must hold a decimal integer string; otherwise Integer.parseInt throws
		// NumberFormatException, which escapes this method and page init. Values other than 0 and
		// 1 are kept as read and count as on; for example, "2" paints as enabled.
		maEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("ma"));
		expmaEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("expma"));
		sarEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("sar"));
		bollEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("boll"));
		pubuEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("pubu"));
		wrEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("wr"));
		macdEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("macd"));
		kdjEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("kdj"));

		rsiEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("rsi"));
		atrEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("atr"));
		dmiEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("dmi"));
		cciEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("cci"));
		psyEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("psy"));
		dmaEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("dma"));

		vrEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("vr"));
		obvEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("obv"));
		asiEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("asi"));
		cjlEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("cjl"));

		// 项目专属指标
		zscyKEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("zscy_k"));
		zscyJjEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("zscy_jj"));
		zscyZjllEnabled = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().getString("zscy_zjll"));

		// Runs after the reads, so any stored project value is discarded. With these flags at 0,
		// the project labels start grey and add nothing to the group checks.
		if (!"tzyjpaqh".equals(Tool.E())) {
			zscyKEnabled = 0;
			zscyJjEnabled = 0;
			zscyZjllEnabled = 0;
		}
	}

	/**
	 * 绑定指标控件并设置点击事件
	 */
	private void bindIndicatorViews() {
		// Every label gets the single shared clickListener, whose branch is chosen by view id. A
		// new indicator therefore needs a binding here, an id branch in the listener, a block in
		// refreshIndicatorViews and a place in one group check.
		maLabel = (TextView) findViewById(R.id.ma);
		maLabel.setOnClickListener(clickListener);
		expmaLabel = (TextView) findViewById(R.id.expma);
		expmaLabel.setOnClickListener(clickListener);
		sarLabel = (TextView) findViewById(R.id.sar);
		sarLabel.setOnClickListener(clickListener);
		bollLabel = (TextView) findViewById(R.id.boll);
		bollLabel.setOnClickListener(clickListener);
		pubuLabel = (TextView) findViewById(R.id.pubu);
		pubuLabel.setOnClickListener(clickListener);
		wrLabel = (TextView) findViewById(R.id.wr);
		wrLabel.setOnClickListener(clickListener);
		macdLabel = (TextView) findViewById(R.id.macd);
		macdLabel.setOnClickListener(clickListener);
		kdjLabel = (TextView) findViewById(R.id.kdj);
		kdjLabel.setOnClickListener(clickListener);
		rsiLabel = (TextView) findViewById(R.id.rsi);
		rsiLabel.setOnClickListener(clickListener);
		atrLabel = (TextView) findViewById(R.id.atr);
		atrLabel.setOnClickListener(clickListener);
		dmiLabel = (TextView) findViewById(R.id.dmi);
		dmiLabel.setOnClickListener(clickListener);
		cciLabel = (TextView) findViewById(R.id.cci);
		cciLabel.setOnClickListener(clickListener);
		psyLabel = (TextView) findViewById(R.id.psy);
		psyLabel.setOnClickListener(clickListener);
		dmaLabel = (TextView) findViewById(R.id.dma);
		dmaLabel.setOnClickListener(clickListener);
		vrLabel = (TextView) findViewById(R.id.vr);
		vrLabel.setOnClickListener(clickListener);
		obvLabel = (TextView) findViewById(R.id.obv);
		obvLabel.setOnClickListener(clickListener);
		asiLabel = (TextView) findViewById(R.id.asi);
		asiLabel.setOnClickListener(clickListener);
		cjlLabel = (TextView) findViewById(R.id.cjl);
		cjlLabel.setOnClickListener(clickListener);
		
		// Icons are only looked up here. refreshIndicatorViews sets their visibility, except that
		// the project icons may also be hidden below.
		maIcon = (ImageView) findViewById(R.id.ma_iv);
		expmaIcon = (ImageView) findViewById(R.id.expma_iv);
		sarIcon = (ImageView) findViewById(R.id.sar_iv);
		bollIcon = (ImageView) findViewById(R.id.boll_iv);
		pubuIcon = (ImageView) findViewById(R.id.pubu_iv);
		wrIcon = (ImageView) findViewById(R.id.wr_iv);
		macdIcon = (ImageView) findViewById(R.id.macd_iv);
		kdjIcon = (ImageView) findViewById(R.id.kdj_iv);
		rsiIcon = (ImageView) findViewById(R.id.rsi_iv);
		atrIcon = (ImageView) findViewById(R.id.atr_iv);
		dmiIcon = (ImageView) findViewById(R.id.dmi_iv);
		cciIcon = (ImageView) findViewById(R.id.cci_iv);
		psyIcon = (ImageView) findViewById(R.id.psy_iv);
		dmaIcon = (ImageView) findViewById(R.id.dma_iv);
		vrIcon = (ImageView) findViewById(R.id.vr_iv);
		obvIcon = (ImageView) findViewById(R.id.obv_iv);
		asiIcon = (ImageView) findViewById(R.id.asi_iv);
		cjlIcon = (ImageView) findViewById(R.id.cjl_iv);
		
		zscyKLabel = (TextView) findViewById(R.id.zscy_k);
		zscyJjLabel = (TextView) findViewById(R.id.zscy_jj);
		zscyZjllLabel = (TextView) findViewById(R.id.zscy_zjll);
		zscyKLabel.setOnClickListener(clickListener);
		zscyJjLabel.setOnClickListener(clickListener);
		zscyZjllLabel.setOnClickListener(clickListener);

		zscyKIcon = (ImageView) findViewById(R.id.zscy_k_iv);
		zscyJjIcon = (ImageView) findViewById(R.id.zscy_jj_iv);
		zscyZjllIcon = (ImageView) findViewById(R.id.zscy_zjll_iv);
		
		// Outside the project identifier the icons are set GONE but their containers only
		// INVISIBLE, so the containers still occupy their space in the layout.
		if (!"tzyjpaqh".equals(Tool.E())) {
			// 隐藏项目专属指标
			zscyKIcon.setVisibility(View.GONE);
			zscyJjIcon.setVisibility(View.GONE);
			zscyZjllIcon.setVisibility(View.GONE);
			findViewById(R.id.zscy_jj_iv_layout).setVisibility(View.INVISIBLE);
			findViewById(R.id.zscy_k_iv_layout).setVisibility(View.INVISIBLE);
			findViewById(R.id.zscy_zjll_iv_layout).setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * 指标点击事件监听
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// At most one branch runs per click. An id outside the chain skips them all but still
			// reaches the config writes at the end.
			int id = v.getId();
			if (id == R.id.ma) {
				// Toggle by increment and modulo 2: 1 becomes 2 % 2 = 0, and 0 becomes 1. The
				// group check sees the new value. With only ma on, maEnabled goes from 1 to 0,
				// checkTrendIndicatorKept finds all six trend flags at 0, shows its toast and
				// returns false.
				maEnabled++;
				maEnabled = maEnabled % 2;
				if (checkTrendIndicatorKept()) {
					// Only an accepted change is written, always as "0" or "1", and then every
					// indicator is repainted.
					HsConfiguration.getInstance().getRuntimeConfig().setValue("ma", String.valueOf(maEnabled));
					refreshIndicatorViews();
				} else {
					// The same increment and modulo undoes the flip, so 0 goes back to 1. A flag
					// loaded as 3 flips to 0 and comes back as 1, not 3, and is still counted as
					// on.
					maEnabled++;
					maEnabled = maEnabled % 2;
				}
			} else if (id == R.id.expma) {
				expmaEnabled++;
				expmaEnabled = expmaEnabled % 2;
				if (checkTrendIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("expma", String.valueOf(expmaEnabled));
					refreshIndicatorViews();
				} else {
					expmaEnabled++;
					expmaEnabled = expmaEnabled % 2;
				}
			} else if (id == R.id.sar) {
				sarEnabled++;
				sarEnabled = sarEnabled % 2;
				if (checkTrendIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("sar", String.valueOf(sarEnabled));
					refreshIndicatorViews();
				} else {
					sarEnabled++;
					sarEnabled = sarEnabled % 2;
				}
			} else if (id == R.id.boll) {
				bollEnabled++;
				bollEnabled = bollEnabled % 2;
				if (checkTrendIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("boll", String.valueOf(bollEnabled));
					refreshIndicatorViews();
				} else {
					bollEnabled++;
					bollEnabled = bollEnabled % 2;
				}
			} else if (id == R.id.pubu) {
				pubuEnabled++;
				pubuEnabled = pubuEnabled % 2;
				if (checkTrendIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("pubu", String.valueOf(pubuEnabled));
					refreshIndicatorViews();
				} else {
					pubuEnabled++;
					pubuEnabled = pubuEnabled % 2;
				}
			} else if (id == R.id.zscy_k) {
				// Outside the project identifier this flag starts at 0, yet the label keeps its
				// listener. A click turns it to 1 and stores it, and loadIndicatorFlags zeroes it
				// again on the next init.
				zscyKEnabled++;
				zscyKEnabled = zscyKEnabled % 2;
				if (checkTrendIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("zscy_k", String.valueOf(zscyKEnabled));
					refreshIndicatorViews();
				} else {
					zscyKEnabled++;
					zscyKEnabled = zscyKEnabled % 2;
				}
			} else if (id == R.id.zscy_jj) {
				zscyJjEnabled++;
				zscyJjEnabled = zscyJjEnabled % 2;
				// zscy_jj is in the group checked by checkVolumeIndicatorKept, not the trend group used by
				// its neighbours. Its branch must call the same check that lists zscyJjEnabled, or
				// the rule can be broken.
				if (checkVolumeIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("zscy_jj", String.valueOf(zscyJjEnabled));
					refreshIndicatorViews();
				} else {
					zscyJjEnabled++;
					zscyJjEnabled = zscyJjEnabled % 2;
				}
			} else if (id == R.id.zscy_zjll) {
				zscyZjllEnabled++;
				zscyZjllEnabled = zscyZjllEnabled % 2;
				// zscy_zjll is in the group checked by checkOscillatorIndicatorKept, together with wr, macd
				// and the others below.
				if (checkOscillatorIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("zscy_zjll", String.valueOf(zscyZjllEnabled));
					refreshIndicatorViews();
				} else {
					zscyZjllEnabled++;
					zscyZjllEnabled = zscyZjllEnabled % 2;
				}
			} else if (id == R.id.wr) {
				// The wr, macd, kdj, rsi, atr, dmi, cci, psy and dma branches all use
				// checkOscillatorIndicatorKept, which lists each of their flags.
				wrEnabled++;
				wrEnabled = wrEnabled % 2;
				if (checkOscillatorIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("wr", String.valueOf(wrEnabled));
					refreshIndicatorViews();
				} else {
					wrEnabled++;
					wrEnabled = wrEnabled % 2;
				}
			} else if (id == R.id.macd) {
				macdEnabled++;
				macdEnabled = macdEnabled % 2;
				if (checkOscillatorIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("macd", String.valueOf(macdEnabled));
					refreshIndicatorViews();
				} else {
					macdEnabled++;
					macdEnabled = macdEnabled % 2;
				}
			} else if (id == R.id.kdj) {
				kdjEnabled++;
				kdjEnabled = kdjEnabled % 2;
				if (checkOscillatorIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("kdj", String.valueOf(kdjEnabled));
					refreshIndicatorViews();
				} else {
					kdjEnabled++;
					kdjEnabled = kdjEnabled % 2;
				}
			} else if (id == R.id.rsi) {
				rsiEnabled++;
				rsiEnabled = rsiEnabled % 2;
				if (checkOscillatorIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("rsi", String.valueOf(rsiEnabled));
					refreshIndicatorViews();
				} else {
					rsiEnabled++;
					rsiEnabled = rsiEnabled % 2;
				}
			} else if (id == R.id.atr) {
				atrEnabled++;
				atrEnabled = atrEnabled % 2;
				if (checkOscillatorIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("atr", String.valueOf(atrEnabled));
					refreshIndicatorViews();
				} else {
					atrEnabled++;
					atrEnabled = atrEnabled % 2;
				}
			} else if (id == R.id.dmi) {
				dmiEnabled++;
				dmiEnabled = dmiEnabled % 2;
				if (checkOscillatorIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("dmi", String.valueOf(dmiEnabled));
					refreshIndicatorViews();
				} else {
					dmiEnabled++;
					dmiEnabled = dmiEnabled % 2;
				}
			} else if (id == R.id.cci) {
				cciEnabled++;
				cciEnabled = cciEnabled % 2;
				if (checkOscillatorIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("cci", String.valueOf(cciEnabled));
					refreshIndicatorViews();
				} else {
					cciEnabled++;
					cciEnabled = cciEnabled % 2;
				}
			} else if (id == R.id.psy) {
				psyEnabled++;
				psyEnabled = psyEnabled % 2;
				if (checkOscillatorIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("psy", String.valueOf(psyEnabled));
					refreshIndicatorViews();
				} else {
					psyEnabled++;
					psyEnabled = psyEnabled % 2;
				}
			} else if (id == R.id.dma) {
				dmaEnabled++;
				dmaEnabled = dmaEnabled % 2;
				if (checkOscillatorIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("dma", String.valueOf(dmaEnabled));
					refreshIndicatorViews();
				} else {
					dmaEnabled++;
					dmaEnabled = dmaEnabled % 2;
				}
			} else if (id == R.id.vr) {
				// vr, obv and cjl, together with zscy_jj, form the volume group that
				// checkVolumeIndicatorKept guards. asi sits between them here but belongs to the
				// oscillator group.
				vrEnabled++;
				vrEnabled = vrEnabled % 2;
				if (checkVolumeIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("vr", String.valueOf(vrEnabled));
					refreshIndicatorViews();
				} else {
					vrEnabled++;
					vrEnabled = vrEnabled % 2;
				}
			} else if (id == R.id.obv) {
				obvEnabled++;
				obvEnabled = obvEnabled % 2;
				if (checkVolumeIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("obv", String.valueOf(obvEnabled));
					refreshIndicatorViews();
				} else {
					obvEnabled++;
					obvEnabled = obvEnabled % 2;
				}
			} else if (id == R.id.asi) {
				asiEnabled++;
				asiEnabled = asiEnabled % 2;
				if (checkOscillatorIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("asi", String.valueOf(asiEnabled));
					refreshIndicatorViews();
				} else {
					asiEnabled++;
					asiEnabled = asiEnabled % 2;
				}
			} else if (id == R.id.cjl) {
				cjlEnabled++;
				cjlEnabled = cjlEnabled % 2;
				if (checkVolumeIndicatorKept()) {
					HsConfiguration.getInstance().getRuntimeConfig().setValue("cjl", String.valueOf(cjlEnabled));
					refreshIndicatorViews();
				} else {
					cjlEnabled++;
					cjlEnabled = cjlEnabled % 2;
				}
			}

			// Runs after every click, including a refused toggle or an unmatched id, so the change
			// marker is set even when no flag changed.
			HsConfiguration.getInstance().getRuntimeConfig().setValue("key_quote_zhibiao_change", "true");
			// The change marker is set before this save call and the three click-key resets after
			// it. Keep that order in mind when moving these lines.
			HsConfiguration.getInstance().getRuntimeConfig().saveToPrefs();
			// Every click resets all three click keys to "0", whichever indicator was touched.
			HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_zhibiao_click_1", "0");
			HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_zhibiao_click_2", "0");
			HsConfiguration.getInstance().getRuntimeConfig().setValue("key_kline_zhibiao_click_3", "0");
		}
	};

	/**
	 * 更新显示指标
	 */
	final void refreshIndicatorViews() {
		// Every indicator follows the same rule. Flag 0 gives grey _333333 text and a GONE icon.
		// Any other value gives _EB3349 text, replaced by _3491f6 when themeStyle is "1", and a
		// VISIBLE icon. All twenty-one pairs are repainted on every call, not just the one
		// clicked.
		if (maEnabled == 0) {
			maLabel.setTextColor(getResources().getColor(R.color._333333));
			maIcon.setVisibility(View.GONE);
		} else {
			maLabel.setTextColor(getResources().getColor(R.color._EB3349));
			// In this theme the colour is set twice and the second call wins. Any other themeStyle
			// value, null included, keeps _EB3349.
			if("1".equals(themeStyle))
			{
				maLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			maIcon.setVisibility(View.VISIBLE);
		}

		if (expmaEnabled == 0) {
			expmaLabel.setTextColor(getResources().getColor(R.color._333333));
			expmaIcon.setVisibility(View.GONE);
		} else {
			expmaLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				expmaLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			expmaIcon.setVisibility(View.VISIBLE);
			
		}

		if (sarEnabled == 0) {
			sarLabel.setTextColor(getResources().getColor(R.color._333333));
			sarIcon.setVisibility(View.GONE);
		} else {
			sarLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				sarLabel.setTextColor(getResources().getColor(R.color._3491f6));
				
			}
			sarIcon.setVisibility(View.VISIBLE);
		}

		if (bollEnabled == 0) {
			bollLabel.setTextColor(getResources().getColor(R.color._333333));
			bollIcon.setVisibility(View.GONE);
		} else {
			bollLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				bollLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			bollIcon.setVisibility(View.VISIBLE);
		}

		if (pubuEnabled == 0) {
			pubuLabel.setTextColor(getResources().getColor(R.color._333333));
			pubuIcon.setVisibility(View.GONE);
		} else {
			pubuLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				pubuLabel.setTextColor(getResources().getColor(R.color._3491f6));
				
			}
			pubuIcon.setVisibility(View.VISIBLE);
		}

		if (wrEnabled == 0) {
			wrLabel.setTextColor(getResources().getColor(R.color._333333));
			wrIcon.setVisibility(View.GONE);
		} else {
			wrLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				wrLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			wrIcon.setVisibility(View.VISIBLE);
		}

		if (macdEnabled == 0) {
			macdLabel.setTextColor(getResources().getColor(R.color._333333));
			macdIcon.setVisibility(View.GONE);
		} else {
			macdLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				macdLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			macdIcon.setVisibility(View.VISIBLE);
		}

		if (kdjEnabled == 0) {
			kdjLabel.setTextColor(getResources().getColor(R.color._333333));
			kdjIcon.setVisibility(View.GONE);
		} else {
			kdjLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				kdjLabel.setTextColor(getResources().getColor(R.color._3491f6));
				
			}
			kdjIcon.setVisibility(View.VISIBLE);
		}

		if (rsiEnabled == 0) {
			rsiLabel.setTextColor(getResources().getColor(R.color._333333));
			rsiIcon.setVisibility(View.GONE);
		} else {
			rsiLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				rsiLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			rsiIcon.setVisibility(View.VISIBLE);
		}

		if (atrEnabled == 0) {
			atrLabel.setTextColor(getResources().getColor(R.color._333333));
			atrIcon.setVisibility(View.GONE);
		} else {
			atrLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				atrLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			atrIcon.setVisibility(View.VISIBLE);
		}

		if (dmiEnabled == 0) {
			dmiLabel.setTextColor(getResources().getColor(R.color._333333));
			dmiIcon.setVisibility(View.GONE);
		} else {
			dmiLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				dmiLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			dmiIcon.setVisibility(View.VISIBLE);
			
		}

		if (dmaEnabled == 0) {
			dmaLabel.setTextColor(getResources().getColor(R.color._333333));
			dmaIcon.setVisibility(View.GONE);
		} else {
			dmaLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				dmaLabel.setTextColor(getResources().getColor(R.color._3491f6));
				
			}
			dmaIcon.setVisibility(View.VISIBLE);
		}

		if (cciEnabled == 0) {
			cciLabel.setTextColor(getResources().getColor(R.color._333333));
			cciIcon.setVisibility(View.GONE);
		} else {
			cciLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				cciLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			cciIcon.setVisibility(View.VISIBLE);
			
		}

		if (psyEnabled == 0) {
			psyLabel.setTextColor(getResources().getColor(R.color._333333));
			psyIcon.setVisibility(View.GONE);
		} else {
			psyLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				psyLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			psyIcon.setVisibility(View.VISIBLE);
			
		}

		if (vrEnabled == 0) {
			vrLabel.setTextColor(getResources().getColor(R.color._333333));
			vrIcon.setVisibility(View.GONE);
		} else {
			vrLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				vrLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			vrIcon.setVisibility(View.VISIBLE);
			
		}

		if (obvEnabled == 0) {
			obvLabel.setTextColor(getResources().getColor(R.color._333333));
			obvIcon.setVisibility(View.GONE);
		} else {
			obvLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				obvLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			obvIcon.setVisibility(View.VISIBLE);
			
		}
		
		if (asiEnabled == 0) {
			asiLabel.setTextColor(getResources().getColor(R.color._333333));
			asiIcon.setVisibility(View.GONE);
		} else {
			asiLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				asiLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			asiIcon.setVisibility(View.VISIBLE);
			
		}
		
		if (cjlEnabled == 0) {
			cjlLabel.setTextColor(getResources().getColor(R.color._333333));
			cjlIcon.setVisibility(View.GONE);
		} else {
			cjlLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				cjlLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			cjlIcon.setVisibility(View.VISIBLE);
			
		}

		// 项目专属指标
		if (zscyKEnabled == 0) {
			zscyKLabel.setTextColor(getResources().getColor(R.color._333333));
			zscyKIcon.setVisibility(View.GONE);
		} else {
			zscyKLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				zscyKLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			zscyKIcon.setVisibility(View.VISIBLE);
			
		}

		// zscyJj and zscyZjll follow the same rule. Outside the project identifier their flags
		// start at 0, so icons hidden in bindIndicatorViews stay GONE here.
		if (zscyJjEnabled == 0) {
			zscyJjLabel.setTextColor(getResources().getColor(R.color._333333));
			zscyJjIcon.setVisibility(View.GONE);
		} else {
			zscyJjLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				zscyJjLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			zscyJjIcon.setVisibility(View.VISIBLE);
		}

		if (zscyZjllEnabled == 0) {
			zscyZjllLabel.setTextColor(getResources().getColor(R.color._333333));
			zscyZjllIcon.setVisibility(View.GONE);
		} else {
			zscyZjllLabel.setTextColor(getResources().getColor(R.color._EB3349));
			if("1".equals(themeStyle))
			{
				zscyZjllLabel.setTextColor(getResources().getColor(R.color._3491f6));
			}
			zscyZjllIcon.setVisibility(View.VISIBLE);
		}
		

	}
	
	/**
	 * 校验至少保留一个趋势指标
	 */
	final boolean checkTrendIndicatorKept() {
		// Checks the state after a flip, so false means the click would leave all six trend flags
		// at 0. The toast is shown here and the caller undoes the flip. Any non-zero value counts
		// as on.
		if (maEnabled == 0 && sarEnabled == 0
				&& expmaEnabled == 0 && bollEnabled == 0
				&& pubuEnabled == 0 && zscyKEnabled == 0) {
			ToastTools.showToast(this,"请最少保留一个趋势指标");
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * 校验至少保留一个量仓指标
	 */
	final boolean checkVolumeIndicatorKept() {
		// Same rule for the four volume flags. zscyJjEnabled is one of them, so outside the
		// project identifier only cjl, obv and vr start able to keep the group alive.
		if (cjlEnabled == 0 && obvEnabled == 0
				&& vrEnabled == 0 && zscyJjEnabled == 0) {
			ToastTools.showToast(this,"请最少保留一个量仓指标");
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * 校验至少保留一个摆动指标
	 */
	final boolean checkOscillatorIndicatorKept() {
		// Same rule for the eleven oscillator flags, asi and zscyZjll included. Example: with only
		// kdj on, clicking kdj leaves all eleven at 0, the toast appears and kdj returns to 1.
		if (macdEnabled == 0 && kdjEnabled == 0
				&& rsiEnabled == 0 && wrEnabled == 0
				&& atrEnabled == 0 && dmaEnabled == 0
				&& cciEnabled == 0 && psyEnabled == 0
				&& dmiEnabled == 0 && asiEnabled == 0
				&& zscyZjllEnabled == 0) {
			ToastTools.showToast(this,"请最少保留一个摆动指标");
			return false;
		} else {
			return true;
		}
	}
	
	protected boolean isNeedTopJiange(){
		return true;
	}
}
