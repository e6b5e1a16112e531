/*
 * Runs a camera barcode and QR scanning page, and also decodes images picked from the gallery or
 * cropped. It hands the decoded text to a registered callback and records it in a local SQLite
 * history. onInitPage reads placement options from the launch parameters or the "scanning" config,
 * sizes the scan square and gives its screen position to CameraManager. The camera starts only
 * when a surface exists and the page is not paused; CaptureActivityHandler then decodes until
 * handleDecode posts the text to resultHandler, which calls the callback and finishes the page.
 * The nested DBHelper is a process-wide singleton that stores each scanned value once per type.
 */
package com.wellebex.scanninggmu;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.PermissionCallBack;
import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.scanninggmu.JSAPI.LightJSAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class ScanningGMUActivity extends PageBaseActivity implements SurfaceHolder.Callback
{

    /**
     * Created by startCamera or decodeUri and set to null in onPause; while null, no decode
     * messages can reach its decode thread.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to start the camera at
     * once instead of waiting for the surface callback.
     */
    private boolean hasSurface;
    private ViewfinderView viewfinderView;
    /**
     * Cache filled by getDecodeFormats; it is rebuilt whenever empty, so an unrecognised type
     * setting is read again on each call.
     */
    private Vector<BarcodeFormat> decodeFormats;
    /**
     * Character set handed to CaptureActivityHandler for camera decoding; onResume sets it before
     * the surface callback can start the camera.
     */
    private String characterSet;
    /**
     * Notified on every result or local failure and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
    /**
     * Cleared in onResume when the ringer mode is not normal, which also stops initBeep from
     * creating the player.
     */
    private boolean playBeep;
    private boolean vibrateOnScan;
    private MediaPlayer beepPlayer;
    /**
     * Left and right channel volume on the 0 to 1 scale taken by MediaPlayer.setVolume.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION_MS = 200L;
    /**
     * Set by cropPhoto; getPhotoCropPath builds the crop output path from it, so the crop request
     * and onActivityResult must see the same value.
     */
    private String photoCropName = ""; // 剪裁图片后的路径

    static final String CLASS_NAME = ScanningGMUActivity.class.getName();
    public static final int REQUEST_CODE_CHOOSE_IMAGE = 111;

    // 裁剪图片常量
    public static final int REQUEST_CODE_CROP = 333;

    /**
     * Latest bitmap decoded from a gallery or crop image; it is recycled when a result is handled,
     * on a local failure and on the back key.
     */
    private Bitmap lastBitmap;

    /**
     * Static, so one callback is shared by all instances of this page; it comes from
     * setScanningResultCallback or from the callback registered under getGMUName.
     */
    static IScanningGMUCallback scanningCallback;

    public static void setScanningResultCallback( IScanningGMUCallback iScanningGMUCallback )
    {
        scanningCallback = iScanningGMUCallback;
    }

    private LinearLayout bottomLayout;
    private LinearLayout scanLayout;
    private ImageView backButton;
    /**
     * Read by setScanningRect to decide whether header space is added to the top margin, so
     * onInitPage must set it before calling setScanningRect.
     */
    private boolean navBarVisible = true;

    private GmuConfig gmuConfig;

    /**
     * Asks the package manager whether the application's package holds the camera permission; any
     * result other than granted counts as missing.
     */
    private boolean hasCameraPermission()
    {
        PackageManager packageManager = getApplication().getPackageManager();
        String packageName = getApplication().getPackageName();
        int permission = packageManager.checkPermission( Manifest.permission.CAMERA, packageName );
        if( permission == PackageManager.PERMISSION_GRANTED )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
    }

    @Override
    public void onSetContentView( Context context, ViewGroup ll_content )
    {
        // scanLayout is taken from the inflated layout here because setScanningRect later changes
        // its margins.
        View.inflate( context, R.layout.scanning_gmu_activity, mLayout.getContent() );
        scanLayout = (LinearLayout)findViewById( R.id.scanLL );
    }

    @Override
    public void onInitPage()
    {

        // 顶部导航栏处理
        if( mInputParam.has( LightJSAPI.startFromJs ) && !mInputParam.optBoolean( "navigationbarisShow", false ) )
        {
            // A JavaScript launch without navigationbarisShow hides the header and its filler view
            // and clears navBarVisible, so the scan square is pushed down by the header height.
            getHeader().setVisibility( View.GONE );
            getBaseLayout().getfillEmptyPostionView().setVisibility( View.GONE );
            navBarVisible = false;
        }
        else if( mInputParam.has( LightJSAPI.startFromJs ) && mInputParam.optBoolean( "navigationbarisShow", false ) )
        {
            // A JavaScript launch with the header shown may replace the header title with a
            // non-empty "title" parameter.
            getHeader().setVisibility( View.VISIBLE );
            getBaseLayout().getfillEmptyPostionView().setVisibility( View.VISIBLE );
            if( !TextUtils.isEmpty( mInputParam.optString( "title", "" ) ) )
            {
                getHeader().setTitle( mInputParam.optString( "title", "" ) );
            }
            navBarVisible = true;
        }
        else
        {
            // Launches not from JavaScript keep the header and show the right button, which opens
            // the history page through onRight1ButtonClicked.
            getHeader().getRightBtn1().setVisibility( View.VISIBLE );
            getHeader().getRightBtn1().setText( "历史" );
        }

        if( mInputParam != null )
        {
            // A callback registered with GmuManager under this page's name replaces the static one
            // when it implements IScanningGMUCallback; otherwise the earlier value stays.
            Object gmuCallback = GmuManager.getInstance().getGMUCallback( getGMUName() );
            if( gmuCallback instanceof IScanningGMUCallback )
            {
                scanningCallback = (IScanningGMUCallback)gmuCallback;
            }
        }

        // Launch parameters win when any of sideLength, offsetX or offsetY is present, since
        // org.json's optDouble gives NaN for a missing key; otherwise the same keys are read from
        // the config object, and with neither source the square is 0.75 of the shorter side,
        // centred.
        JSONObject startparam = GmuManager.getInstance().loadGmuConfig( "scanning" );
        if( mInputParam != null
            && ! ( Double.isNaN( mInputParam.optDouble( "sideLength" ) ) && Double.isNaN( mInputParam.optDouble( "offsetX" ) ) && Double
                .isNaN( mInputParam.optDouble( "offsetY" ) ) ) )
        {
            // Missing offsets default to 0.5; a missing sideLength stays NaN here and
            // setScanningRect turns it into 0.75.
            double offsetX = mInputParam.optDouble( "offsetX", 0.5 );
            double offsetY = mInputParam.optDouble( "offsetY", 0.5 );
            setScanningRect( mInputParam.optDouble( "sideLength" ), offsetX, offsetY );
        }
        else if( startparam != null && startparam.has( "config" )
            && ! ( Double.isNaN( startparam.optJSONObject( "config" ).optDouble( "sideLength" ) ) && Double.isNaN( startparam.optJSONObject( "config" )
                .optDouble( "offsetX" ) ) && Double.isNaN( startparam.optJSONObject( "config" ).optDouble( "offsetY" ) ) ) )
        {
            double offsetX = startparam.optJSONObject( "config" ).optDouble( "offsetX", 0.5 );
            double offsetY = startparam.optJSONObject( "config" ).optDouble( "offsetY", 0.5 );
            double sideLength = startparam.optJSONObject( "config" ).optDouble( "sideLength" );

            // 三个参数都需要在0-1之间
            if( sideLength <= 0.0 || sideLength > 1.0 || offsetX < 0.0 || offsetX > 1.0 || offsetY < 0.0 || offsetY > 1.0 )
            {
                // 参数非法
                try
                {
                    // Config values outside 0 to 1, or a sideLength of zero or less, print a stack
                    // trace and ask the page to finish.
                    throw new Exception( "Invalid parameter" );
                }
                catch( Exception e )
                {
                    e.printStackTrace();
                    finish();
                }
            }
            setScanningRect( sideLength, offsetX, offsetY );
        }
        else
        {
            setScanningRect( 0.75, 0.5, 0.5 );
        }

        // These views and the timer are fetched after the scan rectangle is set, since
        // setScanningRect uses only scanLayout and the hint text view.
        viewfinderView = (ViewfinderView)findViewById( R.id.scanninggmu_viewfinder_view );
        backButton = (ImageView)findViewById( R.id.scanningBackbutton );
        hasSurface = false;
        inactivityTimer = new InactivityTimer( this );
    }

    /**
     * Sizes a square scan window as the fraction ration of the shorter screen side and places it
     * in the free space by offsetX and offsetY, where 0 means left or top and 1 means right or
     * bottom.
     */
    public void setScanningRect( double ration, double offsetX, double offsetY )
    {
        if( Double.isNaN( ration ) )
            ration = 0.75;

        Point point = GmuUtils.getScreenSize( this );

        // With the header hidden, 44dp is added to the layout top margin so the square sits where
        // it would with the header shown; it is taken off again for the camera top.
        int offsetTop = navBarVisible ? 0 : GmuUtils.dip2px( this, 44 );

        TextView textVIew = (TextView)findViewById( R.id.text_hint );
        // Measuring with unspecified specs gives the hint its natural height before layout, so the
        // vertical free space leaves room for it below the square.
        textVIew.measure( View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED ), //
            View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED ) );

        // 获取提示文字的高度
        int textHeight = textVIew.getMeasuredHeight();
        int textMarginBottom = GmuUtils.dip2px( this, 10 );

        int screenWidth = point.x;
        int screenHeight = point.y;
        int statusBarHeight = getStatusBarHeight();

        // Height left under the status bar and the 44dp header, from which the vertical free space
        // is computed.
        screenHeight = screenHeight - statusBarHeight - GmuUtils.dip2px( this, 44 );


        // Example: on a 1080 by 1920 screen with ration 0.75, length is 810 and the horizontal
        // free space is 270, so offsetX 0.5 gives a left margin of 135 and a right margin of 135.
        int length = (int)( Math.min( point.x, point.y ) * ration );
        int leftOffset = screenWidth - length;
        int left_x = (int)( leftOffset * offsetX );

        int topOffset = screenHeight - length - textHeight - textMarginBottom;
        // The vertical free space is scaled by offsetY to the power 1.5, so 0.5 puts the square at
        // about 0.354 of the free space and 1 at its bottom.
        int top_y = (int)( topOffset * offsetY * Math.sqrt( offsetY ) ) + offsetTop; // 纵向偏移按offsetY的1.5次方缩放

        Math.sqrt( 1 - offsetY );

        int left = left_x;
        // Converts the layout margin into screen coordinates for the camera by adding the status
        // bar and 44dp header and removing the offsetTop added above.
        int top = top_y + getStatusBarHeight() + GmuUtils.dip2px( this, 44 ) - offsetTop;

        // The camera frame is given as left, top, width, height in screen pixels and must match
        // the margins set on scanLayout below so the overlay and decoded area line up.
        CameraManager.init( this, left, top, length, length );

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)scanLayout.getLayoutParams();
        // The right margin takes the rest of the horizontal free space, so left plus right margins
        // equal screenWidth minus length.
        params.setMargins( left_x, top_y, leftOffset - left_x, 0 );
        scanLayout.setLayoutParams( params );
    }

    /**
     * Reads the framework's status_bar_height dimension by reflection on the internal dimen class;
     * any failure is printed and 0 is returned, which leaves the status bar out of the layout
     * sums.
     */
    private int getStatusBarHeight()
    {
        int statusBarHeight = 0;
        try
        {
            Class<?> dimenClass = Class.forName( "com.android.internal.R$dimen" );
            Object dimenInstance = dimenClass.newInstance();
            Field field = dimenClass.getField( "status_bar_height" );
            int statusBarHeightId = Integer.parseInt( field.get( dimenInstance ).toString() );
            statusBarHeight = getResources().getDimensionPixelSize( statusBarHeightId );
        }
        catch( Exception e1 )
        {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    private void reserved()
    {
    }

    @Override
    public void onRight1ButtonClicked( View view )
    {
        // Opens the history list with the launch extras passed on unchanged.
        Intent intent = new Intent();
        Bundle bundle = getIntent().getExtras();
        intent.setClass( this, QRCodeHistoryActivity.class );
        intent.putExtras( bundle );
        startActivity( intent );
    }

    @Override
    public void onResume()
    {
        // paused is cleared before the surface check so a surface kept across a pause starts the
        // camera right here.
        paused = false;
        super.onResume();

        SurfaceView surfaceView = (SurfaceView)findViewById( R.id.scanninggmu_preview_view );

        TextView tv_aulbus = (TextView)findViewById( R.id.textalbum );

        // For a JavaScript launch with the header shown, the in-page album text is hidden and the
        // header's right button becomes the album picker.
        if( mInputParam.has( LightJSAPI.startFromJs ) && mInputParam.optBoolean( "navigationbarisShow", false ) )
        {
            tv_aulbus.setVisibility( View.GONE );
            getHeader().getRightBtn1().setVisibility( View.VISIBLE );
            getHeader().getRightBtn1().setText( "相册" );
            getHeader().getRightBtn1().setOnClickListener( new View.OnClickListener()
            {
                public void onClick( View view )
                {
                    // Picks an image from external media; the result arrives in onActivityResult
                    // under REQUEST_CODE_CHOOSE_IMAGE.
                    Intent mIntent = new Intent( Intent.ACTION_PICK );
                    mIntent.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*" );
                    ScanningGMUActivity.this.startActivityForResult( mIntent, REQUEST_CODE_CHOOSE_IMAGE );
                }
            } );
        }

        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // Without a live surface the camera start is left to surfaceCreated, with this activity
        // registered as the holder callback.
        if( hasSurface && !paused )
        {
            startCamera( surfaceHolder );
        }
        else
        {
            // 如果SurfaceView已经渲染完毕，会回调surfaceCreated，在这里初始化摄像头和初始化扫描线程
            surfaceHolder.addCallback( this );
            surfaceHolder.setType( SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS );
        }
        characterSet = "utf-8"; // 设置二维码内容的编码
        playBeep = true;
        AudioManager audioService = (AudioManager)getSystemService( AUDIO_SERVICE );
        // Any ringer mode other than normal turns the beep off for this resume, while vibration
        // stays on.
        if( audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL )
        {
            playBeep = false;
        }
        // Runs after playBeep is decided and creates the player only once per instance.
        initBeep();
        vibrateOnScan = true;

        tv_aulbus.setOnClickListener( new View.OnClickListener()
        {

            @Override
            public void onClick( View v )
            {
                Intent mIntent = new Intent( Intent.ACTION_PICK );
                mIntent.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*" );
                ScanningGMUActivity.this.startActivityForResult( mIntent, REQUEST_CODE_CHOOSE_IMAGE );
            }
        } );
        // When there is no header, an in-page back button is shown so the page can still be
        // closed.
        if( getHeader().getVisibility() == View.GONE && backButton != null )
        {
            backButton.setVisibility( View.VISIBLE );
            backButton.setOnClickListener( new View.OnClickListener()
            {

                @Override
                public void onClick( View v )
                {
                    finish();
                }
            } );
        }

    }

    private boolean paused = false;

    // 当app不可见时 调用该方法
    @Override
    protected void onPause()
    {
        paused = true;
        super.onPause();
        if( captureHandler != null )
        {
            // The decode handler is stopped and dropped before the camera driver closes, so the
            // next start builds a new one.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    // 当app被隐藏时，调用该方法
    @Override
    protected void onStop()
    {
        super.onStop();
    }

    // 当app将退出时，调用该方法。用于释放占用的资源
    @Override
    protected void onDestroy()
    {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    // 开启摄像头(进行预览)
    private void startCamera( SurfaceHolder surfaceHolder )
    {
        // Camera open failures, IOException or RuntimeException, show a toast about the camera
        // permission and leave captureHandler unset, so no decoding starts.
        try
        {
            CameraManager.get().openDriver( surfaceHolder );
        }
        catch( IOException ioe )
        {
            ioe.printStackTrace();
            Toast.makeText( this, "无法获取摄像头数据，请检查是否已经打开摄像头权限", Toast.LENGTH_LONG ).show();
            return;
        }
        catch( RuntimeException e )
        {
            e.printStackTrace();
            Toast.makeText( this, "无法获取摄像头数据，请检查是否已经打开摄像头权限", Toast.LENGTH_LONG ).show();
            return;
        }
        // An existing handler is kept, so repeated starts do not create a second decode pipeline.
        if( captureHandler == null )
        {
            captureHandler = new CaptureActivityHandler( this, getDecodeFormats(), characterSet );
        }
    }

    // Surface创建后调用该方法
    @Override
    public void surfaceCreated( SurfaceHolder surfaceHolder )
    {
        // Only the first surface creation while not paused starts the camera; hasSurface blocks a
        // second start.
        if( !hasSurface && !paused )
        {
            hasSurface = true;
            if( !hasCameraPermission() )
            {
                // With the camera permission missing, camera and storage permissions are requested
                // together; the camera starts only on success, and a refusal leaves the preview
                // idle.
                PermissionsHelper.checkPermission( this, new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE }, new PermissionCallBack()
                {
                    @Override
                    public void onSucessed( Bundle bundle )
                    {
                        startCamera( surfaceHolder );
                    }

                    @Override
                    public void onFailed( Bundle bundle )
                    {
                    }
                } );
            }
            else
            {
                startCamera( surfaceHolder );
            }
        }
    }

    @Override
    public void surfaceDestroyed( SurfaceHolder holder )
    {
        // Cleared so the next onResume waits for surfaceCreated again.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged( SurfaceHolder holder, int format, int width, int height )
    {

    }

    public ViewfinderView getViewfinderView()
    {
        return viewfinderView;
    }

    /**
     * Exposes the decode handler, which is null before the camera starts and after onPause.
     */
    public Handler getHandler()
    {
        return captureHandler;
    }

    public void drawViewfinder()
    {
        viewfinderView.refresh();

    }

    /**
     * Returns null unless the result carries non-empty BYTE_SEGMENTS metadata; then it re-encodes
     * the text with the platform default charset and keeps the bytes before the first zero byte,
     * so "AB\0C" yields "AB". The do-while(false) lets each check leave early with null.
     */
    String getResultText( Result rawResult )
    {
        String text = null;
        do
        {
            if( rawResult == null )
                break;
            Map<ResultMetadataType, Object> metadata = rawResult.getResultMetadata();
            if( metadata == null )
                break;
            if( metadata.get( ResultMetadataType.BYTE_SEGMENTS ) == null )
                break;
            @SuppressWarnings("unchecked")
            ArrayList<byte[]> byteSegments = (ArrayList<byte[]>)metadata.get( ResultMetadataType.BYTE_SEGMENTS );
            if( byteSegments == null || byteSegments.size() == 0 )
                break;

            byte[] buff = rawResult.getText().getBytes();
            int i = 0, j = 0;
            while( i < buff.length )
            {
                if( buff[i] == 0x0 )
                    break;
                i++;
                j++;
            }
            text = new String( buff, 0, j );

            LogUtils.d( "", text );
        }
        while( false );
        return text;
    }

    /**
     * Resets the inactivity timer, signals the user and posts the text to resultHandler, which
     * delivers it and finishes the page. The history keeps the raw text with type 1 and an empty
     * label, not the zero-trimmed text.
     */
    public void handleDecode( Result rawResult, Bitmap barcode )
    {
        inactivityTimer.onActivity();

        playBeepAndVibrate();

        if( null != lastBitmap )
        {
            lastBitmap.recycle();
        }
        Message msg = new Message();
        msg.what = 256;

        String resultText = getResultText( rawResult );
        // Falls back to the raw text when getResultText gave null or an empty string.
        if( TextUtils.isEmpty( resultText ) )
        {
            msg.obj = rawResult.getText();
        }
        else
        {
            msg.obj = resultText;
        }

        resultHandler.sendMessage( msg );

        // 写入数据库操作
        DBHelper.getInstance( ScanningGMUActivity.this ).insertRecord( rawResult.getText(), 1, "" );
    }

    /**
     * Closes the page after an unusable gallery or crop image, with the same timer reset, beep,
     * vibration and bitmap release as a successful scan.
     */
    public void decodeLocalFail()
    {
        inactivityTimer.onActivity();

        playBeepAndVibrate();

        if( null != lastBitmap )
        {
            lastBitmap.recycle();
        }
        finish();
    }

    private void initBeep()
    {
        if( playBeep && beepPlayer == null )
        {
            setVolumeControlStream( AudioManager.STREAM_MUSIC );
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType( AudioManager.STREAM_MUSIC );
            beepPlayer.setOnCompletionListener( beepCompletionListener );
            // The raw resource is opened as a descriptor range so the player reads just the beep
            // bytes; the descriptor is closed once setDataSource has it.
            AssetFileDescriptor file = getResources().openRawResourceFd( R.raw.beep );
            try
            {
                beepPlayer.setDataSource( file.getFileDescriptor(), file.getStartOffset(), file.getLength() );
                file.close();
                beepPlayer.setVolume( BEEP_VOLUME, BEEP_VOLUME );
                beepPlayer.prepare();
            }
            catch( IOException e )
            {
                // A failed load leaves beepPlayer null, which playBeepAndVibrate treats as no
                // sound.
                beepPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate()
    {
        if( playBeep && beepPlayer != null )
        {
            beepPlayer.start();
        }
        if( vibrateOnScan )
        {
            Vibrator vibrator = (Vibrator)getSystemService( VIBRATOR_SERVICE );
            vibrator.vibrate( VIBRATE_DURATION_MS );
        }
    }

    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener()
    {
        public void onCompletion( MediaPlayer mediaPlayer )
        {
            // Rewinding after each playback lets the prepared player start again for the next
            // scan.
            mediaPlayer.seekTo( 0 );
        }
    };

    public static String getGMUName()
    {
        // Name under which GmuManager holds this page's callback.
        return "barcode";
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
        switch( keyCode )
        {
            case KeyEvent.KEYCODE_BACK:
            {
                // The back key announces an empty result through a local broadcast, then the
                // default key handling goes on.
                Intent intent = new Intent( "com.wellebex.lanuchzxing" );
                if( null != lastBitmap )
                {
                    lastBitmap.recycle();
                }
                intent.putExtra( "launchresult", "" );
                LocalBroadcastManager.getInstance( this ).sendBroadcast( intent );
            }
            break;
        }
        return super.onKeyDown( keyCode, event );
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );
        // Gallery results are decoded from the picked URI; crop results are read from the path
        // built by getPhotoCropPath, so the returned intent only has to be non-null.
        if( resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_IMAGE )
        {
            // 相册中成功选择图片
            if( null != data )
            {
                Uri uri = data.getData();
                decodeUri( uri, R.id.decode_withoutrec );
            }
        }
        else if( requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK )
        {
            // 如果是裁剪图片的情况，需要先使用URI地址对图片解码
            if( data != null )
            {
                Uri path = Uri.parse( getPhotoCropPath() );

                decodeUri( path, R.id.decode_local_withcrop );
            }
        }
    }

    /**
     * Reads the whole image into memory, measures it with a bounds-only pass and decodes a
     * downsampled bitmap. Images still above 640000 pixels, or that fail to decode, show a toast
     * and end the page through decodeLocalFail. Any exception along the way is swallowed and the
     * page stays open.
     */
    private void decodeUri( Uri uri, int decodeType )
    {
        // 解码操作
        ContentResolver contentResolver = getContentResolver();
        try
        {
            InputStream inputStream = contentResolver.openInputStream( uri );
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int len = 0;
            while( ( len = inputStream.read( buffer ) ) != -1 )
            {
                baos.write( buffer, 0, len );
            }
            byte[] imageData = baos.toByteArray();
            baos.close();
            inputStream.close();

            if( imageData != null && imageData.length > 0 )
            {
                final BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray( imageData, 0, imageData.length, opts );

                // computeSampleSize gets 800 as the target side and 640000 as the pixel limit.
                int imageWidth = 800;
                int imageOffset = 640000;
                // Example: a 4000 by 3000 image gets a sample size of 8 and decodes to 500 by 375,
                // which is under the pixel limit.
                opts.inSampleSize = computeSampleSize( opts, imageWidth, imageOffset );
                opts.inJustDecodeBounds = false;
                opts.inInputShareable = true;
                opts.inPurgeable = true;
                try
                {
                    lastBitmap = BitmapFactory.decodeByteArray( imageData, 0, imageData.length, opts );
                }
                catch( Exception e )
                {

                }
                // Local decoding needs the decode thread even when the camera never started, so a
                // handler is made here with GB2312 as character set.
                if( captureHandler == null )
                    captureHandler = new CaptureActivityHandler( this, getDecodeFormats(), "GB2312" );

                int currentDecodeWidth = 0;
                int currentDecodeHeight = 0;
                if( null != lastBitmap )
                {
                    currentDecodeWidth = lastBitmap.getWidth();
                    currentDecodeHeight = lastBitmap.getHeight();
                }

                if( null == lastBitmap || currentDecodeWidth * currentDecodeHeight > 640000 )
                {
                    Toast.makeText( this, "您选取的图片过大，无法正常解码", Toast.LENGTH_LONG ).show();

                    decodeLocalFail();
                }
                else
                {
                    // The decode type tells the decode thread how to treat the bitmap, and the
                    // source URI rides along in the bundle under "cropuri".
                    Message message = captureHandler.decodeThread.getHandler().obtainMessage();
                    message.what = decodeType;
                    Bundle bundle = new Bundle();
                    bundle.putString( "cropuri", uri.toString() );
                    message.setData( bundle );
                    message.obj = lastBitmap;
                    message.sendToTarget();
                }

            }
        }
        catch( Exception e )
        {
        }
    }

    public void cropPhoto( Uri imageUri )
    {
        // Each crop gets a new name from the current time, and onActivityResult reads the output
        // back through getPhotoCropPath, so the crop result is taken from the output URI only.
        photoCropName = "cropphoto" + System.currentTimeMillis() + ".fng"; // 裁剪的结果图片命名

        Intent intent = new Intent( "com.android.camera.action.CROP" );
        intent.setDataAndType( imageUri, "image/*" );
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra( "crop", "true" );

        // aspectX aspectY 是宽高的比例
        intent.putExtra( "aspectX", 9998 );
        intent.putExtra( "aspectY", 9999 );
        intent.putExtra( "scale", true );//设置是否需要截图时的缩放功能
        intent.putExtra( "scaleUpIfNeeded", true );  //设置当输出尺寸超过截图本身尺寸时，是否放大以创建尺寸很大的图像

        intent.putExtra( "return-data", false );

        // Above M the file is created first and its URI passed; if creation fails the crop is not
        // started.
        if( Build.VERSION.SDK_INT > Build.VERSION_CODES.M )
        {
            File file = null;
            try
            {
                file = createPhotoCropFile();
            }
            catch( IOException e )
            {
                e.printStackTrace();
                return;
            }
            intent.putExtra( MediaStore.EXTRA_OUTPUT, Uri.fromFile( file ) ); // 保存到文件中
        }
        else
        {
            intent.putExtra( MediaStore.EXTRA_OUTPUT, Uri.parse( getPhotoCropPath() ) );
        }

        intent.putExtra( "outputFormat", Bitmap.CompressFormat.JPEG.toString() );

        startActivityForResult( intent, REQUEST_CODE_CROP );
    }

    private File createPhotoCropFile() throws IOException
    {
        String filePath = getPhotoCropPath();

        int index = filePath.indexOf( "file://" );
        if( index > -1 )
        {
            index += 7;
            filePath = filePath.substring( index );
        }

        File file = new File( filePath );
        file.createNewFile();
        return file;
    }

    public String getPhotoCropPath()
    {
        return "file://" + Environment.getExternalStorageDirectory() + "/" + photoCropName;
    }

    /**
     * Rounds calculateInSampleSize up to a power of two when it is at most 8, else up to a
     * multiple of 8; for example 5 becomes 8 and 10 becomes 16. maxWidth is used as a pixel-count
     * limit.
     */
    public int computeSampleSize( BitmapFactory.Options options, int target, int maxWidth )
    {
        int sampleSize = calculateInSampleSize( options, target, maxWidth );
        int roundedSize;
        if( sampleSize <= 8 )
        {
            roundedSize = 1;
            while( roundedSize < sampleSize )
            {
                roundedSize <<= 1;
            }
        }
        else
        {
            roundedSize = ( sampleSize + 7 ) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * lowerBound is the smallest factor that brings width times height under maxWidth pixels,
     * upperBound the largest that keeps both sides at least target; -1 turns either off. Example:
     * 4000 by 3000 with 800 and 640000 gives lowerBound ceil(sqrt(18.75)) = 5 and upperBound
     * min(5, 3) = 3.
     */
    private int calculateInSampleSize( BitmapFactory.Options options, int target, int maxWidth )
    {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = ( maxWidth == -1 ) ? 1 : (int)Math.ceil( Math.sqrt( w * h / (double)maxWidth ) );
        int upperBound = ( target == -1 ) ? 128 : (int)Math.min( Math.floor( w / (double)target ), Math.floor( h / (double)target ) );

        // When the bounds conflict, the pixel limit wins, so the example above returns 5.
        if( upperBound < lowerBound )
        {
            return lowerBound;
        }

        // With no conflict, the pixel limit alone yields lowerBound, and with a target the
        // coarsest allowed factor upperBound is used.
        if( ( maxWidth == -1 ) && ( target == -1 ) )
        {
            return 1;
        }
        else if( target == -1 )
        {
            return lowerBound;
        }
        else
        {
            return upperBound;
        }
    }

    /**
     * A "type" launch parameter overrides the config's "type"; "qrcode" adds QR and Data Matrix
     * formats, "barcode" adds one-dimensional formats, and any other value leaves the list empty.
     */
    private Vector<BarcodeFormat> getDecodeFormats()
    {
        if( null == decodeFormats || decodeFormats.isEmpty() )
        {
            decodeFormats = new Vector<BarcodeFormat>();

            JSONObject jobj = GmuManager.getInstance().loadGmuConfig( "scanning" );
            String type_decode = "";
            try
            {
                if( mInputParam != null && mInputParam.has( "type" ) )
                {
                    type_decode = mInputParam.optString( "type", "" );
                }
                else if( jobj != null && jobj.has( "config" ) && jobj.optJSONObject( "config" ).has( "type" ) )
                {
                    type_decode = jobj.optJSONObject( "config" ).optString( "type", "" );
                }
            }
            catch( Exception e )
            {

            }

            if( "qrcode".equals( type_decode ) )
            {
                decodeFormats.addAll( DecodeFormatManager.QR_CODE_FORMATS );
                decodeFormats.addAll( DecodeFormatManager.DATA_MATRIX_FORMATS );
            }
            else if( "barcode".equals( type_decode ) )
            {
                decodeFormats.addAll( DecodeFormatManager.ONE_D_FORMATS );
            }
        }

        return decodeFormats;
    }

    /**
     * 接受解码处理结果
     */
    private Handler resultHandler = new Handler()
    {
        @Override
        public void handleMessage( Message msg )
        {
            // msg.obj is always a String for code 256. The callback runs before finish() closes the
            // page.
            String result = (String)msg.obj;
            // Message codes other than 256 are ignored.
            if( msg.what == 256 )
            {
                if( scanningCallback != null )
                {
                    scanningCallback.onScanResult( result );
                }
                finish();
            }
        }

    };

    /**
     * Singleton around one writable database holding value, type, label and a creation timestamp
     * per row; getInstance opens it on first use.
     */
    public static class DBHelper
    {
        static final String DB_NAME = "qr_code";

        static final int DB_VERSION = 100;

        static final String TABLE_NAME = "qii_db";

        static final String COLUMN_ID = "_id";

        static final String COLUMN_VALUE = "value";

        static final String COLUMN_TYPE = "qr_type";

        static final String COLUMN_LABEL = "qr_label";

        /**
         * The placeholders take table, id, value, type and label in that order, as onCreate passes
         * them; SQLite fills the timestamp column at insert.
         */
        static final String CREATE_TABLE_SQL = "CREATE TABLE %s ( %s INTEGER PRIMARY KEY AUTOINCREMENT, %s  TEXT, %s TEXT , %s TEXT DEFAULT '' ," + "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP )";

        private static DBHelper instance = null;

        private SQLiteDatabase database = null;

        private SQLiteOpenHelper openHelper = null;

        private Context context = null;

        public static final class QiiSQLHelper extends SQLiteOpenHelper
        {

            public QiiSQLHelper( Context context )
            {
                super( context, DB_NAME, null, DB_VERSION );
            }

            @Override
            public void onCreate( SQLiteDatabase db )
            {
                String sql = String.format( CREATE_TABLE_SQL, TABLE_NAME, COLUMN_ID, COLUMN_VALUE, COLUMN_TYPE, COLUMN_LABEL );
                db.execSQL( sql );
                db.setVersion( DB_VERSION );
            }

            /**
             * Keeps rows across a version change: value, type and label are copied into memory,
             * the table is dropped and recreated, and the rows are inserted again in one
             * transaction. A missing label column falls back to the value; ids and timestamps are
             * not copied, so rows get new ones.
             */
            @Override
            public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion )
            {

                ArrayList<String[]> datas = new ArrayList<String[]>();

                Cursor cursor = db.query( TABLE_NAME, null, null, null, null, null, null );
                if( null != cursor )
                {
                    if( cursor.getCount() > 0 )
                    {
                        cursor.moveToFirst();
                        while( !cursor.isAfterLast() )
                        {
                            String[] item = new String[3];
                            item[0] = cursor.getString( cursor.getColumnIndex( COLUMN_VALUE ) );
                            item[1] = cursor.getString( cursor.getColumnIndex( COLUMN_TYPE ) );
                            int index = cursor.getColumnIndex( COLUMN_LABEL );
                            if( -1 != index )
                            {
                                item[2] = cursor.getString( index );
                            }
                            else
                            {
                                item[2] = item[0];
                            }
                            datas.add( item );
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }

                db.execSQL( "DROP TABLE IF EXISTS " + TABLE_NAME );
                onCreate( db );

                if( !datas.isEmpty() )
                {
                    db.beginTransaction();
                    for( String[] data : datas )
                    {
                        ContentValues initialValues = new ContentValues();
                        initialValues.put( COLUMN_VALUE, data[0] );
                        initialValues.put( COLUMN_TYPE, data[1] );
                        initialValues.put( COLUMN_LABEL, data[2] );
                        db.insert( TABLE_NAME, COLUMN_ID, initialValues );
                    }
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
        }

        private DBHelper( Context ctx )
        {
            this.context = ctx;
        }

        public static DBHelper getInstance( Context context )
        {
            // The first non-null context wins and is kept for the process; a null context before
            // that returns null.
            if( DBHelper.instance == null && context != null )
            {
                DBHelper.instance = new DBHelper( context );
                DBHelper.instance.open();
            }
            return DBHelper.instance;
        }

        public void open() throws SQLException
        {
            openHelper = new QiiSQLHelper( context );
            database = openHelper.getWritableDatabase();
            database.setLocale( Locale.CHINESE );
            upgradeIfNeeded();
        }

        public void upgradeIfNeeded()
        {
            // Calls onUpgrade itself when the opened database still reports a version below
            // DB_VERSION.
            if( database.getVersion() < DB_VERSION )
            {
                openHelper.onUpgrade( database, database.getVersion(), DB_VERSION );
            }
        }

        /** 关闭资源 */
        public void close()
        {
            openHelper.close();
        }

        /**
         * Normalises the value as insertRecord does, NUL to space then trim, so lookups match
         * stored rows; returns the first matching label, or empty when the value is empty, nothing
         * matches or the query throws. The value is bound and type is joined in as an integer.
         */
        public String queryLabel( String value, int type )
        {
            if( !TextUtils.isEmpty( value ) )
            {
                try
                {
                    value = value.replace( '\0', ' ' ).trim();
                    Cursor cursor = database.query( true, TABLE_NAME, new String[] { COLUMN_LABEL }, COLUMN_VALUE + "=? AND " + COLUMN_TYPE + "=" + type, new String[] { value }, null, null, null, null );
                    if( null != cursor && cursor.getCount() > 0 )
                    {
                        cursor.moveToFirst();
                        String label = cursor.getString( 0 );
                        cursor.close();
                        return label;
                    }
                    else
                    {
                        return "";
                    }
                }
                catch( Exception e )
                {
                    e.printStackTrace();
                }
            }
            return "";
        }

        /**
         * Stores a value once per type: returns the new row id when inserted, and 0 when the value
         * is empty, already stored or the query throws.
         */
        public long insertRecord( String value, int type, String label )
        {
            if( !TextUtils.isEmpty( value ) )
            {
                try
                {
                    value = value.replace( '\0', ' ' );
                    value = value.trim();
                    Cursor cursor = database.query( true, TABLE_NAME, new String[] { COLUMN_ID, COLUMN_VALUE, COLUMN_TYPE }, COLUMN_VALUE + "=? AND " + COLUMN_TYPE + "=" + type, new String[] { value }, null, null, null, null );
                    if( null == cursor || cursor != null && cursor.getCount() <= 0 )
                    {
                        ContentValues initialValues = new ContentValues();
                        initialValues.put( COLUMN_VALUE, value );
                        initialValues.put( COLUMN_TYPE, type );
                        initialValues.put( COLUMN_LABEL, label );
                        return database.insert( TABLE_NAME, COLUMN_ID, initialValues );
                    }
                    else
                    {
                        cursor.moveToFirst();
                        return 0;
                    }
                }
                catch( Exception e )
                {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        public boolean deleteById( int id )
        {
            // True when at least one row was removed.
            int num = database.delete( TABLE_NAME, COLUMN_ID + "=" + id, null );
            return num > 0;
        }

        public boolean deleteAll()
        {
            int num = database.delete( TABLE_NAME, null, null );
            return num > 0;
        }

        public Cursor queryAll()
        {
            // Newest rows first, by descending id.
            return database.query( TABLE_NAME, new String[] { COLUMN_ID, COLUMN_VALUE, COLUMN_TYPE, COLUMN_LABEL }, null, null, null, null, COLUMN_ID + " DESC ");
        }

        public Cursor queryByType( int type ) throws SQLException
        {
            // Distinct rows of one type, with the cursor already moved to its first row.
            Cursor cursor = database.query( true, TABLE_NAME, new String[] { COLUMN_ID, COLUMN_VALUE, COLUMN_TYPE, COLUMN_LABEL }, COLUMN_TYPE + "=" + type, null, null, null, null, null );
            if( cursor != null )
            {
                cursor.moveToFirst();
            }
            return cursor;
        }

        public boolean updateRecord( String rowId, String value, String type )
        {
            ContentValues args = new ContentValues();
            // rowId is both written and matched, so only value and type change.
            args.put( COLUMN_ID, rowId );
            args.put( COLUMN_VALUE, value );
            args.put( COLUMN_TYPE, type );
            int num = database.update( TABLE_NAME, args, COLUMN_ID + "=?", new String[] { rowId } );
            return num > 0;
        }

        public String queryValueByType( int type )
        {
            String s = null;
            Cursor cursor = queryByType( type );
            if( cursor.moveToFirst() )
            {
                // Column 1 of queryByType's projection is the value; the result stays null when no
                // row has this type.
                s = cursor.getString( 1 );
            }
            cursor.close();
            return s;
        }

        public SQLiteDatabase getDatabase()
        {
            return database;
        }
    }

}
