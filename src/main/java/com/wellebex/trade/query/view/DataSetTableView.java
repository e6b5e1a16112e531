/*
 * List-row view that holds a shared TablePacket plus the row index it stands for. The getters that
 * return the "current" or "selected" packet first move the packet's cursor to that row, so many
 * views can share one packet and each can read its own row right after. Titles and subtitles are
 * stored here for subclasses to use.
 */
package com.wellebex.trade.query.view;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;

import java.util.ArrayList;

/**
 * 以行表示的数据集合视图，这种视图在指定一行后，可以通过行号取得数据集里的数据
 */
public class DataSetTableView extends LinearLayout {
    /**
     * A single packet can back many rows; its position is a shared cursor, not owned by this view.
     */
    protected TablePacket packet;
    protected int row;
    public ArrayList<String> titles;
    public ArrayList<String> subtitles;

    /**
     * @param context
     */
    public DataSetTableView(Context context) {
        super(context);
    }


    /**
     * 带标题名设置
     * @param t
     * @param row
     * @param titles 标题名
     * @param subtitles 副标题名
     */
    public void setDataWithTitles(TablePacket t, int row, ArrayList<String> titles, ArrayList<String> subtitles) {
        this.packet = t;
        this.row = row;
        this.titles = titles;
        this.subtitles = subtitles;
    }

    /**
     * @param t
     * @param row
     */
    public void setData(TablePacket t, int row) {
        this.packet = t;
        this.row = row;
    }

    /**
     * 显示一行记录,并显示check box
     * @param t
     * @param row
     * @param checked
     * @param listener
     * @param canCheck
     */
    public void setDataWithCheck(TablePacket t, int row, boolean checked, CompoundButton.OnCheckedChangeListener listener, boolean canCheck) {
        this.packet = t;
        this.row = row;
    }

    /**
     * 获得选中行的TablePacket,(如果被选中,则返回此行的TablePacket)
     * @return
     */
    public TablePacket getSelectedPacket() {
        // Moves the shared cursor to this view's row, so reads made right after see this row; a
        // later call from another view moves it again.
        packet.setPosition(row);
        return packet;
    }

    /**
     * 获得当前记录的TablePacket
     * @return
     */
    public TablePacket getCurrentPacket() {
        packet.setPosition(row);
        return packet;
    }

    /**
     * 获取TablePacket
     * @return 返回TablePacket
     */
    public TablePacket getPacket() {
        // Unlike the two getters above, this does not reposition the packet, so the cursor stays
        // wherever it was last set.
        return packet;
    }

    /**
     * 获得当前记录的行号
     * @return
     */
    public int getRow() {
        return row;
    }

    /**
     *
     * 实现方式已改为通过getTitles获取复合标题,subTitle作为扩展参数，暂时不传值
     */
    public ArrayList<String> getTitles() {
        return titles;
    }

    /**
     *
     * @param titles
     */
    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public ArrayList<String> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(ArrayList<String> subtitles) {
        this.subtitles = subtitles;
    }

}
