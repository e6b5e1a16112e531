/*
 * Shows the device's local images in a four-column grid and lets the user pick up to maxCount of
 * them, optionally choosing original size. LocalImageHelper supplies the image list for the
 * current folder. The shared Bimp.tempSelectBitmap list holds the picks in the order they were
 * made, and each cell's number badge is that order plus one. Tapping a cell's badge toggles the
 * pick, tapping the cell opens PreviewActivity, and the folder button swaps the grid contents
 * through a popup. Confirm finishes through CacheActivity and reports the result through the
 * static AlbumInterface listener.
 */
package com.wellebex.imageacquisition.mutilimagechoose.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.ImageAdapterManager;
import com.wellebex.gmubase.utils.ScreenUtils;
import com.wellebex.imageacquisition.R;
import com.wellebex.imageacquisition.mutilimagechoose.Bimp;
import com.wellebex.imageacquisition.mutilimagechoose.Utils.LocalImageHelper;
import com.wellebex.imageacquisition.mutilimagechoose.adapter.MyToast;
import com.wellebex.imageacquisition.mutilimagechoose.model.ImageBean;
import com.wellebex.imageacquisition.mutilimagechoose.popwindow.AlbumFolderSelectPopupWindow;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FirstLoadActivity extends Activity {
    /**
     * Request code for both preview launches; onActivityResult only reads back the original-size
     * flag for this code.
     */
    private static final int INTENT_PREVIEW = 100;

    /**
     * Images of the current folder; grid position equals the index in this list, and selection
     * lookups map images back to positions with indexOf.
     */
    ArrayList<ImageBean> dataList = new ArrayList<>();
    /**
     * Default upper limit on picks, replaced in onCreate by the "maxCount" intent extra, which
     * also defaults to 9.
     */
    int maxCount = 9;
    /**
     * Folder name passed to LocalImageHelper.getFolder; the initial value selects the default
     * all-images folder and is also shown on the folder button.
     */
    String currentFolderName = "所有图片";

    /**
     * Payload that tells onBindViewHolder to refresh only the mask and badge of a cell without
     * reloading its thumbnail.
     */
    private static final String NOTIFY_PAYLOADS_SELECTED = "selected";
    private ImageView cancelIv;
    private TextView previewTv;
    private Button confirmBt;
    private View albumMaskView;
    private RecyclerView albumRv;


    /**
     * Callback to the caller that started the picker, invoked from the confirm button once the
     * activity has been finished.
     */
    public interface AlbumInterface {
        void onReceivedSelectedPhotos();

        /**
         * The flag is true when the caller should take original-size images and false for
         * compressed ones.
         */
        void onReceivedPickPhotos(boolean isOriginPhoto);
    }

    /**
     * Static, so one listener is shared by all instances and must be set through setListener
     * before confirm is pressed.
     */
    public static AlbumInterface albumInterfaceListener;

    Button selectFolderBt;
    RelativeLayout headerRl;
    AlbumFolderSelectPopupWindow folderSelectPopupWindow;
    AlbumAdapter albumAdapter;
    TextView albumEmptyTv;

    CheckBox originCheckBox;
    /**
     * Allowed size types from the caller; null means the caller uses onReceivedSelectedPhotos
     * instead of onReceivedPickPhotos.
     */
    ArrayList<String> sizeTypeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hlig_plugin_camera_album);

        // Both extras must be read before initView, which uses sizeTypeList to decide whether the
        // original checkbox is shown.
        maxCount = getIntent().getIntExtra("maxCount", 9);
        sizeTypeList = getIntent().getStringArrayListExtra("sizeTypeList");

        // The activity registers itself with CacheActivity so that the cancel and confirm buttons
        // can finish it through CacheActivity.finishActivity.
        if (CacheActivity.activityList == null) {
            CacheActivity.activityList = new LinkedList<>();
        }

        // The contains check keeps the same instance from being added twice.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }

        // Order matters: initData uses views found in initView, and initEvent registers listeners
        // that call into the adapter created in initData.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        headerRl = findViewById(R.id.album_header_rl);
        selectFolderBt = findViewById(R.id.album_select_folder_bt);
        cancelIv = findViewById(R.id.album_cancel_iv);
        previewTv = findViewById(R.id.album_preview_tv);
        confirmBt = findViewById(R.id.album_confirm_bt);
        originCheckBox = findViewById(R.id.album_origin_cb);
        albumMaskView = findViewById(R.id.album_mask_view);
        albumRv = findViewById(R.id.album_rv);
        albumEmptyTv = findViewById(R.id.album_empty_tv);

        // The checkbox is only offered when the caller accepts both sizes; with one size or none
        // there is nothing to choose.
        if (sizeTypeList != null && sizeTypeList.contains("original") && sizeTypeList.contains("compressed"))
            originCheckBox.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Starts every session with an empty selection, since the list is shared and may still
        // hold picks from an earlier session.
        Bimp.tempSelectBitmap.clear();

        // The helper is initialised and its images loaded before getFolder is called below.
        LocalImageHelper.init();
        LocalImageHelper.getInstance().initImage();

        selectFolderBt.setText(currentFolderName);
        dataList.addAll(LocalImageHelper.getInstance().getFolder(currentFolderName));
        // The empty text is only made visible here; the folder listener below both shows and hides
        // it when the folder changes.
        if (dataList.isEmpty()) {
            albumEmptyTv.setVisibility(View.VISIBLE);
        }

        albumAdapter = new AlbumAdapter();
        // Four columns, matching the cell height of a quarter of the screen width set in
        // AlbumAdapter.
        albumRv.setLayoutManager(new GridLayoutManager(this, 4));
        albumRv.setAdapter(albumAdapter);

        // Sets the initial disabled state of the confirm and preview buttons for the empty
        // selection.
        refreshBtStatus();
    }

    private void initEvent() {
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel drops all picks so that nothing is carried into the next use of the
                // picker.
                Bimp.tempSelectBitmap.clear();
                CacheActivity.finishActivity();
            }
        });

        selectFolderBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap on the folder button while the popup is open closes it instead of
                // opening another one.
                if (folderSelectPopupWindow != null && folderSelectPopupWindow.isShowing()) {
                    folderSelectPopupWindow.dismiss();
                    return;
                }
                folderSelectPopupWindow = AlbumFolderSelectPopupWindow.show(
                        FirstLoadActivity.this, headerRl, currentFolderName, new AlbumFolderSelectPopupWindow.OnFolderSelectedListener() {
                            @Override
                            public void onSelected(String folderName) {
                                // Picks are kept when the folder changes, because they live in
                                // Bimp and not in dataList.
                                currentFolderName = folderName;
                                selectFolderBt.setText(currentFolderName);
                                dataList.clear();
                                dataList.addAll(LocalImageHelper.getInstance().getFolder(currentFolderName));
                                /**
                                 * 更新gridview
                                 */
                                albumAdapter.notifyDataSetChanged();
                                if (dataList.isEmpty()) {
                                    albumEmptyTv.setVisibility(View.VISIBLE);
                                } else {
                                    albumEmptyTv.setVisibility(View.GONE);
                                }
                            }
                        });
                // Fades the mask in when the popup opens; the dismiss listener fades it out again,
                // so the two always run as a pair.
                animShowMask(true);
                folderSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        animShowMask(false);
                    }
                });
            }
        });

        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes first, then reports. If sizeTypeList is non-null but holds neither size
                // type, no callback is made.
                CacheActivity.finishActivity();
                if (albumInterfaceListener != null) {
                    if (sizeTypeList != null) {
                        // Both sizes allowed: the checkbox decides. Only "original": always true.
                        // Only "compressed": always false.
                        if (sizeTypeList.contains("original") && sizeTypeList.contains("compressed")) {
                            albumInterfaceListener.onReceivedPickPhotos(originCheckBox.isChecked());
                        } else if (sizeTypeList.contains("original")) {
                            albumInterfaceListener.onReceivedPickPhotos(true);
                        } else if (sizeTypeList.contains("compressed")) {
                            albumInterfaceListener.onReceivedPickPhotos(false);
                        }
                    } else {
                        albumInterfaceListener.onReceivedSelectedPhotos();
                    }
                }
            }
        });

        previewTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FirstLoadActivity.this, PreviewActivity.class);
                // The preview button shows only the picked images, starting at the first; a tap on
                // a cell instead passes false and the tapped position.
                intent.putExtra("onlyPreviewGroup", true);
                intent.putExtra("selectFolderName", currentFolderName);
                intent.putExtra("currentItemIndex", 0);
                intent.putExtra("maxSelectCount", maxCount);
                intent.putExtra("sizeTypeList", sizeTypeList);
                intent.putExtra("originalChecked", originCheckBox.isChecked());
                startActivityForResult(intent, INTENT_PREVIEW);
            }
        });

        // Bimp reports additions and removals to this listener, so the grid and buttons follow
        // changes made outside this activity; it is unregistered in onDestroy.
        Bimp.registerChangeListener(onBimpItemChangeListener);
    }

    /**
     * 更新选中序列
     */
    final void refreshListSelectIndex(int startIndex) {
        // Renumbers badges from startIndex on, since removing a pick shifts every later pick down
        // one place. Example: picks A, B, C with B removed at index 1 leaves A, C, so only C is
        // refreshed and its badge changes from 3 to 2.
        for (int i = startIndex; i < Bimp.tempSelectBitmap.size(); i++) {
            albumAdapter.notifyItemChanged(dataList.indexOf(Bimp.tempSelectBitmap.get(i)), NOTIFY_PAYLOADS_SELECTED);
        }
    }

    /**
     * The counts are read from the shared selection. With 3 picks and maxCount 9 the confirm
     * button reads "(3/9)" after its label and preview shows "(3)"; with none, both are disabled.
     */
    final void refreshBtStatus() {
        if (Bimp.tempSelectBitmap.size() == 0) {
            confirmBt.setText("完成");
            confirmBt.setEnabled(false);

            previewTv.setText("预览");
            previewTv.setEnabled(false);
        } else {
            confirmBt.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/" + maxCount + ")");
            confirmBt.setEnabled(true);

            previewTv.setText("预览" + "(" + Bimp.tempSelectBitmap.size() + ")");
            previewTv.setEnabled(true);
        }
    }

    private Bimp.OnBimpItemChangeListener onBimpItemChangeListener = new Bimp.OnBimpItemChangeListener() {
        @Override
        public void onItemAdd(ImageBean imageBean) {
            // Rebinds the added image's cell so that its mask and badge are shown.
            albumAdapter.notifyItemChanged(dataList.indexOf(imageBean));
            refreshBtStatus();
        }

        @Override
        public void onItemRemove(int index, ImageBean imageBean) {
            // Renumbers the picks after the removed one first, then redraws the removed image's
            // own cell as not selected.
            refreshListSelectIndex(index);
            albumAdapter.notifyItemChanged(dataList.indexOf(imageBean));
            refreshBtStatus();
        }
    };

    class AlbumAdapter extends RecyclerView.Adapter<AlbumRecyclerViewHolder> {
        /**
         * Cells are as tall as a quarter of the screen width; on a 1080 px wide screen each cell
         * is 270 px tall.
         */
        private int itemHeight = ScreenUtils.getScreenWidth(FirstLoadActivity.this) / 4;

        @NonNull
        @Override
        public AlbumRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(R.layout.hlig_item_album_image, viewGroup, false);
            AlbumRecyclerViewHolder holder = new AlbumRecyclerViewHolder(view);
            // The height is fixed at creation time, so recycled holders keep it without being set
            // again on bind.
            holder.itemView.getLayoutParams().height = itemHeight;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final AlbumRecyclerViewHolder holder, int i, @NonNull List<Object> payloads) {
            // Without a payload this is a full bind; with one, only the selection state is
            // redrawn, which avoids reloading the image.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, i);
            } else {
                // Only the first payload is read; RecyclerView may merge several notifications
                // into one list.
                String payload = payloads.get(0).toString();
                ImageBean imageBean = dataList.get(i);
                if (NOTIFY_PAYLOADS_SELECTED.equals(payload)) {
                    // The badge number is the image's place in the pick order plus one; an index
                    // of -1 means not picked, so the mask is hidden and the badge is blank.
                    int index = Bimp.tempSelectBitmap.indexOf(imageBean);
                    boolean isSelect = index >= 0;
                    holder.maskView.setAlpha(isSelect ? 1F : 0F);
                    holder.selectTv.setBackgroundResource(isSelect ? R.drawable.hlig_shape_circle_4686f2 : R.drawable.hlig_shape_ring_ffffff);
                    holder.selectTv.setText(isSelect ? "" + (index + 1) : "");
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final AlbumRecyclerViewHolder holder, int i) {
            // The holder's current adapter position is used as the index into dataList.
            ImageBean imageBean = dataList.get(holder.getAdapterPosition());

            // The thumbnail is loaded through the shared image loader adapter with the application
            // context from HybridCore.
            ImageAdapterManager.getInstance().getIHsImgLoaderAdapter().setImage(HybridCore.getInstance().getContext(),
                    imageBean.thumbnailPath, holder.albumIv);

            int index = Bimp.tempSelectBitmap.indexOf(imageBean);
            boolean isSelect = index >= 0;
            holder.maskView.setAlpha(isSelect ? 1F : 0F);
            holder.selectTv.setBackgroundResource(isSelect ? R.drawable.hlig_shape_circle_4686f2 : R.drawable.hlig_shape_ring_ffffff);
            holder.selectTv.setText(isSelect ? "" + (index + 1) : "");

            // Only the badge area toggles the pick; a tap elsewhere in the cell goes to preview
            // instead.
            holder.selectFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pick state is looked up again at click time because the holder may have
                    // been rebound since the listener was set.
                    int index = Bimp.tempSelectBitmap.indexOf(dataList.get(holder.getAdapterPosition()));
                    boolean isSelect = index >= 0;
                    if (isSelect) {
                        // Removal uses the index, so later picks shift down one place.
                        Bimp.tempSelectBitmap.remove(index);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.maskView, "alpha", 1F, 0F);
                        animator.setDuration(250);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.setStartDelay(50);
                        animator.start();

                        holder.selectTv.setBackgroundResource(R.drawable.hlig_shape_ring_ffffff);
                        holder.selectTv.setText("");

                        //后面的往前挪了一位，所以需要更新序列
                        if (index != Bimp.tempSelectBitmap.size()) {
                            // If the removed pick was the last one, no later badges changed and no
                            // renumbering is needed. Example: picks A, B with B removed at index 1
                            // gives size 1, not equal to 1, so nothing is refreshed.
                            refreshListSelectIndex(index);
                        }
                        refreshBtStatus();
                    } else {
                        //校验是否已超出最大可选张数
                        if ((Bimp.tempSelectBitmap.size()) >= maxCount) {
                            // With maxCount 9 and 9 already picked, a tenth tap only shows this
                            // message and selects nothing.
                            MyToast.showTextToast(FirstLoadActivity.this, "超出可选图片张数,最多" + maxCount + "张图片");
                            return;
                        }
                        // Appending puts the new pick last, so its badge number is the new list
                        // size.
                        Bimp.tempSelectBitmap.add(dataList.get(holder.getAdapterPosition()));

                        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.maskView, "alpha", 0F, 1F);
                        animator.setDuration(250);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.setStartDelay(50);
                        animator.start();

                        holder.selectTv.setBackgroundResource(R.drawable.hlig_shape_circle_4686f2);
                        holder.selectTv.setText("" + Bimp.tempSelectBitmap.size());
                        refreshBtStatus();
                    }
                }
            });


            // A tap on the rest of the cell opens preview of the whole folder at the tapped
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FirstLoadActivity.this, PreviewActivity.class);
                    intent.putExtra("onlyPreviewGroup", false);
                    intent.putExtra("selectFolderName", currentFolderName);
                    // Opens the full folder in preview, starting at the tapped position. The
                    // original checkbox state is passed along so preview can return it.
                    intent.putExtra("currentItemIndex", holder.getAdapterPosition());
                    intent.putExtra("maxSelectCount", maxCount);
                    intent.putExtra("sizeTypeList", sizeTypeList);
                    intent.putExtra("originalChecked", originCheckBox.isChecked());
                    startActivityForResult(intent, INTENT_PREVIEW);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows dataList, which the folder listener refills before calling
            // notifyDataSetChanged.
            return dataList.size();
        }
    }

    /**
     * Static, so it holds no reference to the activity; it keeps the views of one grid cell found
     * once at creation.
     */
    static class AlbumRecyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView albumIv;
        public View maskView;
        public TextView selectTv;
        public FrameLayout selectFl;

        public AlbumRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            albumIv = itemView.findViewById(R.id.item_album_iv);
            maskView = itemView.findViewById(R.id.item_album_mask_view);
            selectTv = itemView.findViewById(R.id.item_album_selected_tv);
            selectFl = itemView.findViewById(R.id.item_album_selected_fl);
        }
    }

    /**
     * Fades the dim layer behind the folder popup in or out over 300 ms, starting from a fixed
     * alpha each time.
     */
    final void animShowMask(boolean show) {
        ObjectAnimator animator;
        if (show) {
            animator = ObjectAnimator.ofFloat(albumMaskView, "alpha", 0F, 1F);
        } else {
            animator = ObjectAnimator.ofFloat(albumMaskView, "alpha", 1F, 0F);
        }
        animator.setDuration(300);
        animator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the original-size flag is read back; changes to the picks made in preview reach
        // this screen through the Bimp listener.
        if (requestCode == INTENT_PREVIEW) {
            boolean originalChecked = data.getBooleanExtra("originalChecked", false);
            originCheckBox.setChecked(originalChecked);
        }
    }

    @Override
    public void onBackPressed() {
        // Going back drops the picks, in the same way as the cancel button.
        Bimp.tempSelectBitmap.clear();
        super.onBackPressed();
    }

    /**
     * Must be called by the caller before the user confirms, otherwise the picks are not reported.
     */
    public static void setListener(AlbumInterface albumInterface) {
        albumInterfaceListener = albumInterface;
    }

    @Override
    protected void onDestroy() {
        // Removes the Bimp listener so that later changes no longer call into this destroyed
        // activity's adapter.
        Bimp.unregisterChangeListener();
        super.onDestroy();
    }
}
