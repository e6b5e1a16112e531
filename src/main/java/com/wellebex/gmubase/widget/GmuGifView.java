/*
 * Displays an animated GIF with the platform Movie decoder, loading it from a raw resource, a file
 * path or a caller's stream. Each load calls requestLayout, so onMeasure picks a scale that fits
 * the GIF into the offered bounds and onLayout centres it. While not paused, onDraw works out the
 * loop position from uptime, draws that frame and schedules the next draw, so the redraw chain
 * only keeps going while isVisible is true. play and pause shift movieStart and
 * currentAnimationTime so that playback resumes from the frame where it stopped.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class GmuGifView extends View {
    /**
     * 默认GIF显示的时间
     */
    private final int DEFAULT_MOVIE_VIEW_DURATION = 1000;
    /**
     * movie对象
     */
    private Movie movie;
    /**
     * 资源id
     */
    private int movieMovieResourceId;
    /**
     * movie 开始时间
     */
    private long movieStart;
    /**
     * 当前gifview显示的时间
     */
    private int currentAnimationTime;
    /**
     * 缩放比例
     */
    private float movieScale;
    /**
     * 左边边距（多余的地方填充空白）
     */
    private float movieLeft;
    /**
     * 上边边距（多余的地方填充空白）
     */
    private float movieTop;
    /**
     * Gif view的测量宽度
     */
    private int movieMeasuredMovieWidth;
    /**
     * Gif view 的测量高度
     */
    private int movieMeasuredMovieHeight;
    /**
     * 图片的文件路径
     */
    private String movieFilePath = "";

    /**
     * Volatile because onDraw reads it on the UI thread while setPaused may be called from another
     * thread.
     */
    private volatile boolean isPaused;

    /**
     * Used both as the BufferedInputStream size and as the mark limit in setMovieFilePath.
     */
    final int buffersize = 16384;

    /**
     * Gates invalidateView, so the self-scheduling redraw loop stops while the view, its window or
     * the screen is not visible.
     */
    private boolean isVisible = true;

    private Context context;

    public GmuGifView(Context context) {
        super(context);
        this.context = context;
        init(context, null, -1);
    }

    public GmuGifView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs, -1);
    }

    public GmuGifView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    /**
     * Getting the GIF Resource id
     * @return
     */
    public int getMovieMovieResourceId() {
        return movieMovieResourceId;
    }

    /**
     * Set the gif resource id
     * @param movieMovieResourceId
     */
    public void setMovieMovieResourceId(int movieMovieResourceId) {
        this.movieMovieResourceId = movieMovieResourceId;
        // Loading a new Movie does not reset movieStart, so the new GIF continues from the current
        // elapsed time.
        this.movie = Movie.decodeStream(context.getResources().openRawResource(movieMovieResourceId));
        requestLayout();
    }

    /**
     * 获取图片的path
     * @return
     */
    public String getMovieFilePath() {
        return movieFilePath;
    }

    /**
     * 通过文件路径设置要显示的图片
     * @param movieFilePath
     */
    public void setMovieFilePath(String movieFilePath) {
        File file = new File(movieFilePath);
        // A missing file returns early and leaves movieFilePath and the current movie unchanged.
        if (!file.exists()) {
            return;
        }
        this.movieFilePath = movieFilePath;
        InputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(file), buffersize);
            // Marks the stream start so the decoder can reset within the first 16384 bytes while
            // reading the header.
            inputStream.mark(buffersize);
            this.movie = Movie.decodeStream(inputStream);
            // Layout is requested even if decoding returned null, in which case onMeasure falls
            // back to the suggested minimum size.
            requestLayout();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取图片流，设置参数
     * @param is
     * @return
     */
    public FrameLayout.LayoutParams setImage(InputStream is) {
        // Returns null when decoding fails; otherwise the params use the GIF's natural pixel size,
        // which onMeasure may still scale down.
        movie = Movie.decodeStream(is);
        FrameLayout.LayoutParams lp = null;
        if (movie != null) {
            //更改属性
            lp = new FrameLayout.LayoutParams(movie.width(), movie.height());
            requestLayout();
        }
        return lp;
    }

    public RelativeLayout.LayoutParams setImage4RelativeLayout(InputStream is) {
        movie = Movie.decodeStream(is);
        RelativeLayout.LayoutParams lp = null;
        if (movie != null) {
            lp = new RelativeLayout.LayoutParams(movie.width(), movie.height());
            requestLayout();
        }
        return lp;
    }

    /**
     * Check that the gif is stoped
     * @return
     */
    public boolean isPaused() {
        return isPaused;
    }

    /**
     * Set the Gif is stoped or no
     * @param isPaused
     */
    public void setPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    /**
     * GmuGifView初始化
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        //使用软件层绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 播放图片
     */
    public void play() {
        if (isPaused) {
            isPaused = false;
            // Backdates the start by the paused position so elapsed time resumes there: paused at
            // 300 ms, now 10000 gives movieStart 9700, so the next frame is again at 300.
            movieStart = SystemClock.uptimeMillis() - currentAnimationTime;
            invalidate();
        }
    }

    /**
     * 暂停图片
     */
    public void pause() {
        if (!isPaused) {
            isPaused = true;
            // One redraw while paused draws the held frame, and onDraw schedules no further
            // frames.
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int width = movie.width();
            int height = movie.height();
            float widthScale = 1f;
            float heightScale = 1f;
            //需要的尺寸与图片尺寸比较
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int proposedWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (width > proposedWidth) {
                    widthScale = (1f * width) / proposedWidth;
                }
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int proposeHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (height > proposeHeight) {
                    heightScale = (1f * height) / proposeHeight;
                }
            }
            // The tighter axis wins: a 400x200 GIF offered 200x300 gives widthScale 2 and
            // heightScale 1, so movieScale is 0.5 and the view measures 200x100.
            movieScale = 1.0f / Math.max(widthScale, heightScale);
            movieMeasuredMovieWidth = (int) (width * movieScale);
            movieMeasuredMovieHeight = (int) (height * movieScale);
            setMeasuredDimension(movieMeasuredMovieWidth, movieMeasuredMovieHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //填充
        movieLeft = (getWidth() - movieMeasuredMovieWidth) / 2f;
        movieTop = (getHeight() - movieMeasuredMovieHeight) / 2f;
        //设置gif可见状态
        isVisible = getVisibility() == VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            // While playing, each draw advances time, draws, and queues the next draw, forming the
            // animation loop.
            if (!isPaused) {
                updateAnimationTime();
                drawMovieFrame(canvas);
                invalidateView();
            } else {
                drawMovieFrame(canvas);
            }
        }
    }

    /**
     * 可见时刷新view
     */
    private void invalidateView() {
        if (isVisible) {
            // postInvalidateOnAnimation exists from API 16 and syncs the redraw with the next
            // display frame; older versions fall back to invalidate.
            if (Build.VERSION.SDK_INT >= 16) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    /**
     * 更新当前动画时间
     */
    private void updateAnimationTime() {
        long now = SystemClock.uptimeMillis();
        // Zero means no frame has been drawn yet, so the first draw starts the loop at time 0.
        if (movieStart == 0) {
            movieStart = now;
        }
        int dur = movie == null ? 0 : movie.duration();
        // GIFs reporting zero duration loop over 1000 ms, which also keeps the modulo below from
        // dividing by zero; elapsed 2500 then gives frame time 500.
        if (dur == 0) {
            dur = DEFAULT_MOVIE_VIEW_DURATION;
        }
        currentAnimationTime = (int) ((now - movieStart) % dur);
    }

    /**
     * 设置时间并绘制当前帧
     * @param canvas
     */
    private void drawMovieFrame(Canvas canvas) {
        if (movie != null) {
            movie.setTime(currentAnimationTime);
        }
        canvas.save();
        // Scaling the canvas shrinks the frame, so the centring offsets are divided by the scale
        // to stay in pixels: movieLeft 50 at scale 0.5 is drawn at 100 scaled units.
        canvas.scale(movieScale, movieScale);
        if (movie != null) {
            movie.draw(canvas, movieLeft / movieScale, movieTop / movieScale);
        }
        // Restores the canvas so the scale does not leak into later drawing.
        canvas.restore();
    }

    /**
     * 当屏幕状态改变时的回调
     * @param screenState
     */
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Turning the screen off stops the loop; turning it on restarts it through invalidateView.
        isVisible = screenState == SCREEN_STATE_ON;
        invalidateView();
    }

    /**
     * 当View 可见性发生变化时回调
     * @param changedView
     * @param visibility
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming VISIBLE restarts the redraw loop, which had stopped once isVisible turned
        // false.
        isVisible = visibility == VISIBLE;
        invalidateView();
    }

    /**
     * 当WindowVisibilityChanged时回调
     * @param visibility
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A hidden window also stops the loop; any later visibility callback overwrites this flag
        // with its own result.
        isVisible = visibility == VISIBLE;
        invalidateView();
    }
}
