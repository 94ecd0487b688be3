/*
 * Shows the floating-ball switch, a hint row for enabling accessibility, and a grid of saved swipe
 * configurations read from SaveBeanSqlUtil. onResume rebuilds the switch state, the hint
 * visibility and the grid each time the screen returns. The grid's cells act on saved beans: a tap
 * runs one through MyApp, and a long press edits, renames or deletes one. A final extra cell opens
 * AddHandActivity. An EventBus subscription keeps the hint in step with the accessibility state
 * while the view exists, and DataUtil holds the shared show-ball flag that both the switch and its
 * row write.
 */
package com.alvenor.mlautoread.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvenor.mlautoread.AD.MyApp;
import com.alvenor.mlautoread.AS.ActionAsSDK;
import com.alvenor.mlautoread.AS.ActionNormalSDK;
import com.alvenor.mlautoread.AS.OpenAsBean;
import com.alvenor.mlautoread.Activity.AddHandActivity;
import com.alvenor.mlautoread.Activity.FloatBallSettingActivity;
import com.alvenor.mlautoread.Activity.HelpSwipActivity;
import com.alvenor.mlautoread.Bean.SaveBean;
import com.alvenor.mlautoread.Bean.SaveBeanSqlUtil;
import com.alvenor.mlautoread.R;
import com.alvenor.mlautoread.Util.ActivityUtil;
import com.alvenor.mlautoread.Util.DataUtil;
import com.alvenor.mlautoread.Util.LayoutDialogUtil;
import com.alvenor.mlautoread.wxapi.YYPaySDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyGridView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "AutoFragment";


    //自身
    private Context mContext;
    /**
     * Set in onAttach and returned by getMyActivity; it stays null until the fragment is attached.
     */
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



    public FloatFragment() {
    }

    /**
     * Use this constructor. Otherwise mContext is only set from the activity at attach, and every
     * Intent, DataUtil call and adapter inflate in this class reads it.
     */
    @SuppressLint("ValidFragment")
    public FloatFragment(Context context) {
        mContext = context;
    }

    private TitleBarView mIdTitleBar;
    private LinearLayout mIdPermissionDialogLayout;
    private LinearLayout mIdTipLayout;
    private ImageView mImgBg;
    /**
     * Shows the show-ball flag stored through DataUtil; onResume reloads it, so the on-screen
     * state follows storage rather than the last tap.
     */
    private SwitchCompat mIdFrontSwitch;
    private LinearLayout mIdFloatLayout;
    private MyGridView mIdGridview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_float, null);
        // The isRegistered check stops a second registration when the view is recreated;
        // onDestroyView removes the subscription, so events are only handled while a view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //初始化控件
        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdPermissionDialogLayout = view.findViewById(R.id.id_permission_dialog_layout);
        mIdTipLayout = view.findViewById(R.id.id_tip_layout);
        mImgBg = view.findViewById(R.id.img_bg);
        mIdFrontSwitch = view.findViewById(R.id.id_front_switch);
        mIdFloatLayout = view.findViewById(R.id.id_float_layout);
        mIdGridview = view.findViewById(R.id.id_gridview);

        //设置点击事件
        mIdTipLayout.setOnClickListener(this);
        mIdFrontSwitch.setOnClickListener(this);
        mIdFloatLayout.setOnClickListener(this);




        //点击事件
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            // The title bar's back slot opens the swipe help screen and the menu slot opens the
            // floating-ball settings; the title slot does nothing.
            @Override
            public void onBackClick(View view) {
                mIntent = new Intent(mContext, HelpSwipActivity.class);
                startActivity(mIntent);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                mIntent = new Intent(mContext, FloatBallSettingActivity.class);
                startActivity(mIntent);
            }
        });

        return view;
    }

    /**
     * Everything here is reloaded on each resume, so changes made in AddHandActivity, the settings
     * screens or the accessibility settings show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();

        //设置是否开启
        mIdFrontSwitch.setChecked(DataUtil.getShowBall(mContext));

        //设置是否开启无障碍
        if (ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
            // The hint row only shows while ActionAsSDK reports accessibility as off.
            mIdTipLayout.setVisibility(View.GONE);
        } else {
            mIdTipLayout.setVisibility(View.VISIBLE);
        }

        //获取已经保存的按钮配置
        showListView();
    }

    /**
     * Builds a new adapter from a fresh database query rather than updating the old list; delete
     * also calls this to refresh the grid.
     */
    private void showListView() {
        List<SaveBean> saveBeans = SaveBeanSqlUtil.getInstance().searchAll();
        FloatAdapter adapter = new FloatAdapter(saveBeans);
        mIdGridview.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so the hint row of a destroyed view is never
        // touched by an event.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the hint opens a confirm dialog; only the positive button leads to the
            // accessibility settings.
            case R.id.id_tip_layout:
                LayoutDialogUtil.showSureDialog(mContext, "请先打开无障碍权限", "步骤如下：\n1.找到【无障碍】;\n2.找到【已下载】;\n3.找到【自动翻书器】，然后打开;\n4.如无法开启或提示遮挡，请重启手机;", true, false, "取消", "前往打开", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isBoolean) {
                        if (isBoolean) {
                            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
                        }
                    }
                });

                break;
            // SwitchCompat has already toggled when this click fires, so isChecked is the new
            // state to store; without overlay permission the switch is forced back off and the
            // permission screen opens instead.
            case R.id.id_front_switch:
                //1.判断是否有悬浮权限
                if (!YYPerUtils.hasOp()) {
                    ToastUtil.warning("请先打开悬浮权限！'");
                    YYPerUtils.openOp();
                    mIdFrontSwitch.setChecked(false);
                } else {
                    //2.判断点击情况
                    DataUtil.setShowBall(mContext, mIdFrontSwitch.isChecked());
                }
                break;
            // Clicking the row inverts the stored value based on the switch's current state, and
            // the switch then shows what was stored.
            case R.id.id_float_layout:
                //1.判断是否有悬浮权限
                if (!YYPerUtils.hasOp()) {
                    ToastUtil.warning("请先打开悬浮权限！'");
                    YYPerUtils.openOp();
                    mIdFrontSwitch.setChecked(false);
                } else {
                    //2.判断点击情况
                    if (mIdFrontSwitch.isChecked()) {
                        DataUtil.setShowBall(mContext, false);
                    } else {
                        DataUtil.setShowBall(mContext, true);
                    }
                    mIdFrontSwitch.setChecked(DataUtil.getShowBall(mContext));
                }
                break;
        }
    }

    /**
     * Delivered on the main thread because it changes a view; it repeats the check onResume makes,
     * so an OpenAsBean post updates the hint without waiting for a resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenAsBean msg) {
        //根据无障碍是否开启显示提示
        if (ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
            mIdTipLayout.setVisibility(View.GONE);
        } else {
            mIdTipLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds text such as "向上滑动3次" for direction "up" with repeat 3; a direction outside the four
     * cases adds no direction word, only "滑动" and the count.
     */
    private String getDetail(SaveBean item) {
        StringBuffer buffer = new StringBuffer();

        String direct = item.getAction_direct();
        switch (direct) {
            case "up":
                buffer.append("向上");
                break;
            case "down":
                buffer.append("向下");
                break;
            case "left":
                buffer.append("向左");
                break;
            case "right":
                buffer.append("向右");
                break;
        }
        buffer.append("滑动");

        buffer.append(item.getAction_repeat() + "次");
        return buffer.toString();
    }


    /**
     * Has one cell per saved bean plus a trailing add cell; it holds the list it is given, which
     * showListView replaces with a new adapter.
     */
    private class FloatAdapter extends BaseAdapter {
        private List<SaveBean> mList;

        public FloatAdapter(List<SaveBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            // The extra cell is the add button: with 3 saved configs the count is 4 and index 3 is
            // the add cell.
            return mList.size() + 1;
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
            // Each call inflates a new cell and the view passed in is not reused, so listeners
            // never carry over from another position.
            View v = View.inflate(mContext, R.layout.iv_home_action, null);
            LinearLayout idMainPress = v.findViewById(R.id.id_press_main);
            ImageView btAdd = v.findViewById(R.id.bt_add);
            ImageView idImg = v.findViewById(R.id.id_img);
            TextView idActionName = v.findViewById(R.id.id_action_name);


            // Only the index equal to the list size reaches this branch, since getCount adds
            // exactly one past the last bean.
            if (i == mList.size()) {
                btAdd.setVisibility(View.VISIBLE);
                idMainPress.setVisibility(View.GONE);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // From 5 saved configs upward a non-VIP user gets the VIP prompt instead
                        // of the add screen; below 5, or with VIP, AddHandActivity opens directly.
                        if (mList.size() >= 5) {
                            if (!YYPaySDK.getVip(MyApp.getContext())) {
                                YYPaySDK.checkVIP(mContext, "普通用户最多只能添加5组配置哦！");
                            } else {
                                ActivityUtil.skipActivity(mContext, AddHandActivity.class);
                            }
                        } else {
                            ActivityUtil.skipActivity(mContext, AddHandActivity.class);
                        }

                    }
                });
            } else {
                btAdd.setVisibility(View.GONE);
                idMainPress.setVisibility(View.VISIBLE);

                // i is below mList.size() here, so get cannot go out of range.
                SaveBean saveBean = mList.get(i);
                //图标
                String action_direct = saveBean.getAction_direct();
                // Any direction other than the four named ones gets the generic d_set icon.
                switch (action_direct) {
                    case "up":
                        Glide.with(mContext).load(R.drawable.d_up).into(idImg);
                        break;
                    case "down":
                        Glide.with(mContext).load(R.drawable.d_down).into(idImg);
                        break;
                    case "left":
                        Glide.with(mContext).load(R.drawable.d_left).into(idImg);
                        break;
                    case "right":
                        Glide.with(mContext).load(R.drawable.d_right).into(idImg);
                        break;
                    default:
                        Glide.with(mContext).load(R.drawable.d_set).into(idImg);
                        break;
                }

                //名称
                idActionName.setText(saveBean.getSave_name());


                // A tap hands this cell's bean to MyApp.doAction together with the fragment's
                // context.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyApp.getInstance().doAction(mContext, saveBean);
                    }
                });

                // Offers three options: re-edit, rename or delete; the popup is anchored to this
                // cell.
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        String[] strings = new String[]{"重新编辑", "修改名称", "删除配置"};
                        YYSDK.getInstance().showPopup(mContext, strings, null, v, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    // Passes save_id so AddHandActivity edits the existing config;
                                    // the grid picks up changes through onResume on return.
                                    case 0:
                                        mIntent = new Intent(mContext, AddHandActivity.class);
                                        mIntent.putExtra("save_id", saveBean.getSave_id());
                                        startActivity(mIntent);
                                        break;
                                    case 1:
                                        YYSDK.getInstance().showEdit(mContext, "修改名称", "请输入名称", saveBean.getSave_name(), new OnInputConfirmListener() {
                                            @Override
                                            public void onConfirm(String message) {
                                                // Empty input is ignored; otherwise the bean is
                                                // written back through add and only this cell's
                                                // label is updated, without rebuilding the grid.
                                                if (!TextUtils.isEmpty(message)) {
                                                    saveBean.setSave_name(message);
                                                    SaveBeanSqlUtil.getInstance().add(saveBean);
                                                    idActionName.setText(message);
                                                }
                                            }
                                        });

                                        break;
                                    case 2:
                                        LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "删除后无法恢复，您确认要删除改配置么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                                            @Override
                                            public void result(boolean isBoolean) {
                                                if (isBoolean) {
                                                    // Removes the row by save_id and then rebuilds the
                                                    // whole grid, so the add cell and the VIP count
                                                    // check see the shorter list.
                                                    SaveBeanSqlUtil.getInstance().delByID(saveBean.getSave_id());
                                                    showListView();
                                                }
                                            }
                                        });
                                        break;
                                }
                            }
                        });

                        // Returning true consumes the long press, so the cell's tap listener does
                        // not also run.
                        return true;
                    }
                });
            }


            return v;
        }
    }


}
