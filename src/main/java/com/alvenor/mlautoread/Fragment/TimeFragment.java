/*
 * Lists scheduled timed actions stored through TimeBeanSqlUtil, each either a swipe in a direction
 * or a stop at a given time, and repeats on chosen weekdays. onResume reloads the list and shows
 * the empty view when there are none. In each row, the switch saves the enabled flag at once, the
 * delete icon removes the row by its time and reloads, and a tap opens AddTimeSwipActivity with
 * that time. The title bar's back slot opens the add screen and its menu slot opens the help
 * screen.
 */
package com.alvenor.mlautoread.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvenor.mlautoread.Activity.AddTimeSwipActivity;
import com.alvenor.mlautoread.Activity.TimeHelpActivity;
import com.alvenor.mlautoread.Bean.TimeBean;
import com.alvenor.mlautoread.Bean.TimeBeanSqlUtil;
import com.alvenor.mlautoread.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class TimeFragment extends Fragment {
    private static final String TAG = "AutoFragment";


    //自身
    private Context mContext;
    private Activity mActivity;
    public Activity getMyActivity() {
        return mActivity;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        // The system recreates this fragment through the empty constructor, which sets no context.
        if (mContext == null) {
            mContext = activity;
        }

    }

    //跳转页面
    private Intent mIntent;
    public TimeFragment() {
    }

    /**
     * Use this constructor. Otherwise mContext is only set from the activity at attach, and it is
     * used for every Intent, Glide load and inflate here.
     */
    @SuppressLint("ValidFragment")
    public TimeFragment(Context context) {
        mContext = context;
    }

    private TitleBarView mIdTitleBar;
    private LinearLayout mIdEmpty;
    private ListView mIdListview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time, null);

        //初始化控件
        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdEmpty = view.findViewById(R.id.id_empty);
        mIdListview = view.findViewById(R.id.id_listview);




        //点击事件
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            // The back slot is used here as the entry to add a new timed action, not to navigate
            // back.
            @Override
            public void onBackClick(View view) {
            mIntent=new Intent(mContext, AddTimeSwipActivity.class);
            startActivity(mIntent);
            }

            @Override
            public void onTitleClick(View view) {

            }
            @Override
            public void onMenuClick(View view) {
                mIntent=new Intent(mContext, TimeHelpActivity.class);
                startActivity(mIntent);
            }
        });

        return view;
    }

    /**
     * Reloading on every resume shows entries added or edited in AddTimeSwipActivity when it
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        //展示列表
        showListview();



    }

    private TimeAdapter mTimeAdapter;
    /**
     * The empty view is toggled on the list size; the ListView still gets a new adapter even with
     * zero rows.
     */
    private void showListview() {
        List<TimeBean> timeBeans= TimeBeanSqlUtil.getInstance().searchAll();
        if (timeBeans.size()==0){
            mIdEmpty.setVisibility(View.VISIBLE);
        }else{
            mIdEmpty.setVisibility(View.GONE);
        }
        mTimeAdapter=new TimeAdapter(timeBeans);
        mIdListview.setAdapter(mTimeAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * One row per TimeBean; every row is built fresh in getView, and changes write straight to the
     * database.
     */
    private class TimeAdapter extends BaseAdapter {
        private List<TimeBean> mList;

        public TimeAdapter(List<TimeBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // i is always below getCount, which is the list size, so get stays in range.
            final TimeBean timeBean=mList.get(i);
            View convertView = View.inflate(mContext, R.layout.item_time,null);
            ImageView idImg = convertView.findViewById(R.id.id_img);
            TextView idName = convertView.findViewById(R.id.id_name);
            TextView idDetail = convertView.findViewById(R.id.id_detail);
            SwitchCompat idSwitch = convertView.findViewById(R.id.id_switch);
            ImageView idDel = convertView.findViewById(R.id.id_del);

            //初始化信息
            if(timeBean.getIsStop()){
                // A stop entry ignores its direction and shows the stop icon.
                idName.setText("在"+timeBean.getTime()+"停止阅读");
                //设置icon
                Glide.with(mContext).load(R.drawable.d_stop).into(idImg);
            }else{
                // Each of the four directions sets a matching label and icon; any other value is
                // shown as a free swipe with d_set.
                String direct=timeBean.getAction_direct();
                switch (direct){
                    case "up":
                        idName.setText("在"+timeBean.getTime()+"向上滑动");

                        //设置icon
                        Glide.with(mContext).load(R.drawable.d_up).into(idImg);
                        break;
                    case "down":
                        idName.setText("在"+timeBean.getTime()+"向下滑动");

                        //设置icon
                        Glide.with(mContext).load(R.drawable.d_down).into(idImg);
                        break;
                    case "left":
                        idName.setText("在"+timeBean.getTime()+"向左滑动");

                        //设置icon
                        Glide.with(mContext).load(R.drawable.d_left).into(idImg);
                        break;
                    case "right":
                        idName.setText("在"+timeBean.getTime()+"向右滑动");

                        //设置icon
                        Glide.with(mContext).load(R.drawable.d_right).into(idImg);
                        break;
                    default:
                        idName.setText("在"+timeBean.getTime()+"自由滑动");
                        //设置icon
                        Glide.with(mContext).load(R.drawable.d_set).into(idImg);
                        break;
                }
            }
            // Each weekday digit 0 to 6 is replaced with a Chinese day word, 0 giving 一 and 6
            // giving 日, so "06" shows as "一日"; characters other than these digits are left as they
            // are.
            String week=timeBean.getWeek().replaceAll("0","一").replaceAll("1","二").replaceAll("2","三").replaceAll("3","四").replaceAll("4","五").replaceAll("5","六").replaceAll("6","日");
            idDetail.setText("重复："+week);
            // The checked state is set before the listener is attached, so binding a row does not
            // fire a save.
            idSwitch.setChecked(timeBean.getEnable());

            //设置点击事件
            idSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Toggling edits the bean in place and writes it back through add; the list is
                    // not rebuilt.
                    timeBean.setEnable(b);
                    //保存
                    TimeBeanSqlUtil.getInstance().add(timeBean);
                }
            });
            idDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows are deleted by their time string, which serves as the key here; the
                    // list is then reloaded, so removing the last entry brings back the empty
                    // view.
                    TimeBeanSqlUtil.getInstance().delByID(timeBean.getTime());
                    showListview();
                    ToastUtil.success("删除成功！");
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The time is passed as the "time" extra so the add screen opens on this
                    // existing entry.
                    mIntent=new Intent(mContext,AddTimeSwipActivity.class);
                    mIntent.putExtra("time",timeBean.getTime());
                    startActivity(mIntent);
                }
            });
            return convertView;
        }
    }


}
