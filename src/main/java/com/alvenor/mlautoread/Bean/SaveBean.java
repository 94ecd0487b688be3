package com.alvenor.mlautoread.Bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A saved swipe configuration of the floating tab.
 */
@Entity
public class SaveBean {
    @Id(autoincrement = true)
    private Long id;
    @Unique
    @Property(nameInDb = "SAVE_ID")
    private String save_id;
    // 名称
    @Property(nameInDb = "SAVE_NAME")
    private String save_name;
    // 方向
    @Property(nameInDb = "ACTION_DIRECT")
    private String action_direct;
    // 重复
    @Property(nameInDb = "ACTION_REPEAT")
    @NotNull
    private int action_repeat;
    // 间隔
    @Property(nameInDb = "STOP_DURATION")
    @NotNull
    private int stop_duration;
    // 滑动时长
    @Property(nameInDb = "SWIP_DURATION")
    @NotNull
    private int swip_duration;
    @Property(nameInDb = "X0")
    @NotNull
    private int x0;
    @Property(nameInDb = "Y0")
    @NotNull
    private int y0;
    @Property(nameInDb = "X1")
    @NotNull
    private int x1;
    @Property(nameInDb = "Y1")
    @NotNull
    private int y1;
    // 其它
    @Property(nameInDb = "OTHER")
    private String other;

    public SaveBean(Long id, String save_id, String save_name, String action_direct, int action_repeat,
                    int stop_duration, int swip_duration, int x0, int y0, int x1, int y1, String other) {
        this.id = id;
        this.save_id = save_id;
        this.save_name = save_name;
        this.action_direct = action_direct;
        this.action_repeat = action_repeat;
        this.stop_duration = stop_duration;
        this.swip_duration = swip_duration;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.other = other;
    }

    public SaveBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSave_id() {
        return this.save_id;
    }

    public void setSave_id(String save_id) {
        this.save_id = save_id;
    }

    public String getSave_name() {
        return this.save_name;
    }

    public void setSave_name(String save_name) {
        this.save_name = save_name;
    }

    public String getAction_direct() {
        return this.action_direct;
    }

    public void setAction_direct(String action_direct) {
        this.action_direct = action_direct;
    }

    public int getAction_repeat() {
        return this.action_repeat;
    }

    public void setAction_repeat(int action_repeat) {
        this.action_repeat = action_repeat;
    }

    public int getStop_duration() {
        return this.stop_duration;
    }

    public void setStop_duration(int stop_duration) {
        this.stop_duration = stop_duration;
    }

    public int getSwip_duration() {
        return this.swip_duration;
    }

    public void setSwip_duration(int swip_duration) {
        this.swip_duration = swip_duration;
    }

    public int getX0() {
        return this.x0;
    }

    public void setX0(int x0) {
        this.x0 = x0;
    }

    public int getY0() {
        return this.y0;
    }

    public void setY0(int y0) {
        this.y0 = y0;
    }

    public int getX1() {
        return this.x1;
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public int getY1() {
        return this.y1;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
