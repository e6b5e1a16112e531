/*
 * Shows the about screen. On init it reads contact and public-account values from the shared
 * parameter config, hides each row whose value is empty and fills the rest. Taps then open the
 * website route, dial the service number, open the disclaimer page or check for an upgrade. The
 * public-account QR code is drawn with ZXing as a small thumbnail. Tapping it opens a dialog with
 * a large copy, and a long press there writes the current bitmap as a JPEG into the public DCIM
 * folder. The qrBitmap and dialog fields are shared between these steps, so the saved image is
 * whichever one was generated last.
 */
package com.wellebex.setting.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.service.AppUpgradeService;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.setting.R;
import com.wellebex.widget.dialog.HsAlertDialog;
import com.wellebex.widget.toast.HsToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 关于页 (包括公司信息、微信公众号等信息。)
 **/
public class AboutActivity extends AbstractBaseActivity {

    /**
     * 版本号
     */
    private TextView versionNumber;
    /**
     * 官网
     */
    private LinearLayout websiteTotal;
    private TextView website;
    /**
     * 邮箱
     */
    private RelativeLayout emailTotal;
    private TextView email;
    /**
     * Raw values copied from the parameter config by loadAboutConfig. In showListView, an empty
     * value hides the matching row instead of showing blank text.
     */
    private String emailAddress;
    /**
     * 地址
     */
    private RelativeLayout addressTotal;
    private TextView address;
    private String postalAddress;
    /**
     * 服务电话
     */
    private RelativeLayout serviceNumberTotal;
    private TextView serviceNumber;
    /**
     * Package-visible and read at tap time by both dialing listeners, so it must be set before any
     * row can be tapped.
     */
    String serviceTelephone;
    /**
     * 微信公众号
     */
    private LinearLayout wechatFigureTotal;
    private ImageView wechatFigure;
    private TextView publicAccount;
    private String wechatNumber;
    /**
     * 免责声明
     */
    private LinearLayout disclaimerTotal;
    /**
     * 版权所有
     */
    private LinearLayout copyright;
    /**
     * 软件升级
     */
    private Button softwareUpgrade;
    private TextView appName;
    /**
     * Text encoded into both QR images; it is separate from wechatNumber, which only labels the
     * row and decides its visibility.
     */
    private String wechatUrl;
    /**
     * Holds the most recently built QR dialog; the close icon and a tap on the enlarged code both
     * dismiss this instance, and each tap on the thumbnail replaces it with a new one.
     */
    AlertDialog dialog;
    String websiteUrl;
    /**
     * After showListView this holds the 200 px thumbnail, or null when wechatUrl is empty; opening
     * the dialog overwrites it, and saveBitmap compresses whatever it holds at that moment.
     */
    Bitmap qrBitmap;

    /**
     * Order matters here: loadAboutConfig must run before showListView, because showListView decides
     * visibility from the config fields that loadAboutConfig fills.
     */
    @Override
    protected void onWellebexInitPage() {
        //状态栏文字黑色
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        appName = (TextView) findViewById(R.id.app_name);

        versionNumber = (TextView) findViewById(R.id.version_number);
        websiteTotal = (LinearLayout) findViewById(R.id.website_total);
        website = (TextView) findViewById(R.id.website);
        emailTotal = (RelativeLayout) findViewById(R.id.e_mail_total);
        email = (TextView) findViewById(R.id.e_mail);
        addressTotal = (RelativeLayout) findViewById(R.id.address_total);
        address = (TextView) findViewById(R.id.address);
        serviceNumberTotal = (RelativeLayout) findViewById(R.id.service_number_total);
        serviceNumber = (TextView) findViewById(R.id.service_number);
        wechatFigureTotal = (LinearLayout) findViewById(R.id.wechat_figure_total);
        wechatFigure = (ImageView) findViewById(R.id.wechat_figure);
        // Each tap builds a fresh dialog and a fresh 1000 px bitmap rather than reusing the
        // previous ones.
        wechatFigure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //二维码弹框
                dialog = new AlertDialog.Builder(AboutActivity.this, R.style.AlertDialogStyle).create();
                // createQrCodeView replaces qrBitmap with the 1000 px code, so a later long press
                // saves the large image, not the 200 px thumbnail.
                FrameLayout view = createQrCodeView();
                dialog.setView(view);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });

                // Returning false leaves the long press unconsumed, so lifting the finger
                // afterwards also runs the tap listener above and closes the dialog.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        saveBitmap();
                        return false;
                    }
                });
            }
        });
        publicAccount = (TextView) findViewById(R.id.pubilc);
        disclaimerTotal = (LinearLayout) findViewById(R.id.disclaimer_total);
        copyright = (LinearLayout) findViewById(R.id.copyright);
        softwareUpgrade = (Button) findViewById(R.id.software_upgrade);
        // Only the literal config value "1" switches the upgrade button to the blue background;
        // any other value, or none, keeps the layout default.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            softwareUpgrade.setBackgroundResource(R.drawable.submit_shape_blue);
        }
        appName.setText(R.string.app_name);
        loadAboutConfig();
        showListView();
        // Forwards to route "1-90" with websiteUrl and the title 官网, the same target and extras
        // the website row uses below.
        emailTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                Intent intent = new Intent();
                intent.putExtra("key_url", websiteUrl);
                intent.putExtra("activity_title_key", "官网");
                ForwardUtils.forward(AboutActivity.this, "1-90", intent);
            }
        });

        websiteTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("key_url", websiteUrl);
                intent.putExtra("activity_title_key", "官网");
                ForwardUtils.forward(AboutActivity.this, "1-90", intent);
            }
        });

        // Uses the same "disclaimer" key that DisclaimerActivity shows, so the entry is hidden
        // exactly when that page would be empty.
        if (Tool.isTextEmpty(HsConfiguration.getInstance().getParamConfig().getConfig(
                "disclaimer"))) {
            disclaimerTotal.setVisibility(View.GONE);
        } else {
            disclaimerTotal.setVisibility(View.VISIBLE);
        }

        disclaimerTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AboutActivity.this, DisclaimerActivity.class));
            }
        });
        copyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = serviceTelephone;
                HsLog.error("电话号码", content);
                // An empty number shows a toast instead of opening a dialer with a bare "tel:"
                // URI.
                if (TextUtils.isEmpty(content)) {
                    Tool.showToast("号码为空");
                    return;
                }
                // ACTION_DIAL only pre-fills the dialer and lets the user place the call, so no
                // call permission is needed.
                Intent dialIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + content));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any exception from starting the dialer is swallowed, so the tap then does
                // nothing visible.
                try {
                    ForwardUtils.startActivityIntent(AboutActivity.this, dialIntent);
                } catch (Exception e) {
                }
            }
        });

        softwareUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdateInfo();
            }
        });
        serviceNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = serviceTelephone;
                HsLog.error("电话号码", content);
                if (TextUtils.isEmpty(content)) {
                    Tool.showToast("号码为空");
                    return;
                }
                Intent dialIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + content));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    ForwardUtils.startActivityIntent(AboutActivity.this, dialIntent);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        // Inflates the page into the base class's main layout, not as the whole window content, so
        // the base chrome stays around it.
        View.inflate(context, R.layout.activity_about, getMainLayout());
    }
    /**
     * 根据传入的字符串生成二维码图片。
     *
     * @param content        传入的字符串信息
     * @param isLimitPicture 为 true 时生成 200 像素的小图，否则生成 1000 像素的大图
     * @return 二维码图片，生成失败时为 null
     */
    private Bitmap createQrCode(String content,boolean isLimitPicture) {

        // 生成二维码图片
        if (Tool.isTextEmpty(content)) {
            // Null lets callers pass the result straight to setImageBitmap, which then shows no
            // image.
            return null;
        }
        QRCodeWriter writer = new QRCodeWriter();
        // The square side in pixels: 200 for the thumbnail and 1000 for the dialog image.
        int limitPicture=200;
        if(!isLimitPicture){
            limitPicture=1000;
        }
        try {
            // 参数分别为: 二维码信息,编码格式,图片宽度,图片高度
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, limitPicture, limitPicture);
            return toBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts the module matrix into an opaque bitmap: each set module becomes black 0xff000000
     * and every other pixel white 0xffffffff.
     */
    private Bitmap toBitmap(BitMatrix matrix) {
        int w = matrix.getWidth();// 获得宽高
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        // The outer variable walks the matrix's first coordinate and the inner one the second.
        // Each result is stored at inner * w + outer, so a 200x200 matrix fills all 40000 slots
        // once.
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < h; x++) {
                int color = 0xffffffff;
                if (matrix.get(y, x)) {
                    color = 0xff000000;
                }
                pixels[x * w + y] = color;
            }
        }
        // RGB_565 drops the alpha channel, which two fully opaque colours do not need, and uses
        // half the memory of ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Copies the six config strings into fields; each one is only tested with Tool.isTextEmpty
     * later, so an unset key behaves like an empty one.
     */
    private void loadAboutConfig() {
        websiteUrl = HsConfiguration.getInstance().getParamConfig().getConfig("official_website");
        emailAddress = HsConfiguration.getInstance().getParamConfig().getConfig("email");
        postalAddress = HsConfiguration.getInstance().getParamConfig().getConfig("united_address");
        serviceTelephone = HsConfiguration.getInstance().getParamConfig().getConfig("sercices_telephone");
        wechatNumber = HsConfiguration.getInstance().getParamConfig().getConfig("wechat_number");
        wechatUrl = HsConfiguration.getInstance().getParamConfig().getConfig("wechat_url");
        //获取配置文件。
    }

    protected void showListView() {
        // The displayed version is a literal, and checkUpdateInfo compares the same literal, so
        // both must change together.
        versionNumber.setText("6.2.8.3");
        if (Tool.isTextEmpty(websiteUrl)) {
            websiteTotal.setVisibility(View.GONE);
        } else {
            website.setText(websiteUrl);
        }
        if (Tool.isTextEmpty(emailAddress)) {
            emailTotal.setVisibility(View.GONE);
        } else {
            email.setText(emailAddress);
        }
        if (Tool.isTextEmpty(postalAddress)) {
            addressTotal.setVisibility(View.GONE);
        } else {
            address.setText(postalAddress);
        }
        if (Tool.isTextEmpty(serviceTelephone)) {
            serviceNumberTotal.setVisibility(View.GONE);
        } else {
            serviceNumber.setText(serviceTelephone);
        }

        // The QR row depends on wechat_number, but the code itself encodes wechat_url. A row can
        // therefore show without a code when the url is empty.
        if (Tool.isTextEmpty(wechatNumber)) {
            wechatFigureTotal.setVisibility(View.GONE);
        } else {
            publicAccount.setText(wechatNumber);
            // Builds the 200 px thumbnail; the dialog builds its own 1000 px copy later.
            qrBitmap = createQrCode(wechatUrl,true);
            wechatFigure.setImageBitmap(qrBitmap);
        }
    }

    /**
     * Compares the built-in version with the forced and suggested versions from config, using the
     * sign of Tool.compareVersion, and chooses among three outcomes: an optional upgrade dialog,
     * an up-to-date toast, or a forced path.
     */
    protected void checkUpdateInfo() {
        HsConfiguration hsConfig = HsConfiguration.getInstance();
        String suggestVersion = hsConfig.getParamConfig().getConfig("c_update_sug_ver");
        String forceVersion = hsConfig.getParamConfig().getConfig("c_update_force_ver");
        // A result of 0 or more is taken to mean the installed version already meets the forced
        // minimum, so no forced upgrade is needed.
        if (Tool.compareVersion("6.2.8.3", forceVersion) >= 0) {
            if (Tool.compareVersion("6.2.8.3", suggestVersion) < 0) {

                // Optional upgrade: the dialog has both buttons wired, and cancel just dismisses
                // it.
                FutureTradeDialog.getInstance().createDialog(this, 1, "有版本更新");

                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // The download URL is read when the button is pressed, not when
                                // the dialog opens, so it reflects the config at that moment.
                                String downloadUrl = HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url");
                                Intent intent = new Intent(AboutActivity.this, AppUpgradeService.class);
                                intent.putExtra("mDownloadUrl", downloadUrl);
                                startService(intent);
                                FutureTradeDialog.getInstance().dismiss();
                            }
                        });

                FutureTradeDialog.getInstance().getCancelButton()
                        .setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                FutureTradeDialog.getInstance().dismiss();
                            }
                        });
                FutureTradeDialog.getInstance().show();

            } else {
                // Uses the application context, so the toast does not hold a reference to this
                // activity.
                HsToast.makeText(this.getApplicationContext(), "已是最新版本.", Toast.LENGTH_LONG)
                        .show();
            }
        } else {
            // Below the forced version, the network link is dropped before the dialog appears, and
            // only the confirm button gets a listener.
            MacsNetManager.disconnect();
            FutureTradeDialog.getInstance().createDialog(this, 1, "有版本更新");
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            String downloadUrl = HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url");
                            Intent intent = new Intent(AboutActivity.this, AppUpgradeService.class);
                            intent.putExtra("mDownloadUrl", downloadUrl);
                            startService(intent);
                            FutureTradeDialog.getInstance().dismiss();
                        }
                    });
            FutureTradeDialog.getInstance().show();
        }
    }

    final FrameLayout createQrCodeView() {
        // Inflated without a parent because the dialog becomes its host through setView.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.about_code, null);
        ImageView closeButton = (ImageView) frameLayout.findViewById(R.id.about_close);
        ImageView qrCodeView = (ImageView) frameLayout.findViewById(R.id.about_code);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog field, which the thumbnail listener assigned just before
                // this view was created.
                dialog.dismiss();
            }
        });
        // Replaces the shared thumbnail bitmap with the large one; the dialog's long press saves
        // this version.
        qrBitmap = createQrCode(wechatUrl, false);
        qrCodeView.setImageBitmap(qrBitmap);

        return frameLayout;
    }

    /**
     * Writes qrBitmap as a JPEG into the public DCIM folder, then asks the media scanner to index
     * it. Without the write permission it only offers a shortcut to the app's settings page and
     * returns.
     */
    public void saveBitmap() {
        //判断是否有读写权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {//未开启写入权限

            // 对话框
            new HsAlertDialog.Builder(this).setTitle("开启文件读写权限后才可保存二维码")
                    .setMessage("您已关闭文件读写权限，若需要进行该业务，需要开启文件读写权限").setNegativeButton("取消").setPositiveButton("去开启", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens this app's details page in system settings, where the user can grant
                    // storage access by hand.
                    Intent setting = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    setting.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(setting);
                }
            }).show();
            return;
        }
        // Concatenating with "/" always yields a non-empty string, and the file goes directly into
        // the DCIM root.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/";
        if (TextUtils.isEmpty(path)) {
            Tool.showToast("图片保存失败");
            return;
        }
        // The name is 14 digits from year down to second plus ".jpg", so two saves within the same
        // second share a name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String fileName = sdf.format(new Date(System.currentTimeMillis())) + ".jpg";
        File fileImage = new File(path, fileName);
        File parentFile = fileImage.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            if (!parentFile.mkdirs()) {
                Tool.showToast("图片保存失败");
                return;
            }
        }
        // An existing file with the same timestamp name is deleted first, so the newer image
        // replaces it.
        if (fileImage.exists()) {
            fileImage.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(fileImage);
            // JPEG at quality 90; the compress call's boolean result is not checked, so only an
            // IOException leads to the failure toast.
            qrBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            Tool.showToast("图片保存成功");
        } catch (IOException e) {
            e.printStackTrace();
            Tool.showToast("图片保存失败");
        }
        // Broadcasting the file URI makes the gallery list the new image without waiting for a
        // full media rescan.
        Uri fileUri = Uri.fromFile(fileImage);
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
        sendBroadcast(scanIntent);
    }
}
