/*
 * Shows the signed-in member's profile and lets the user change the nickname, gender, avatar,
 * birthday and hobbies, or log out. On creation the presenter is built and asked for the member
 * data, and it reports back through setMemberData, which fills the rows and caches the entity. The
 * hobby and birthday rows read that cached entity. Gender, nickname and birthday edits all go
 * through saveMemberData, passing empty strings for the fields they leave alone. The avatar is
 * sent through the presenter's updateHead from onActivityResult.
 */
package com.ixrarex.yike.mine.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.yike.photopicker.PhotoPicker;

import com.ixrarex.yike.mine.R;
import com.ixrarex.yike.mine.dailog.MineSexDialog;
import com.ixrarex.yike.mine.databinding.ActivityMineSettingBinding;
import com.ixrarex.yike.mine.entity.MineMemberEntity;
import com.ixrarex.yike.mine.listener.CustomListener;
import com.ixrarex.yike.mine.listener.OnTimeSelectChangeListener;
import com.ixrarex.yike.mine.listener.OnTimeSelectListener;
import com.ixrarex.yike.mine.presenter.IMineSettingView;
import com.ixrarex.yike.mine.presenter.MineSettingPresenter;
import com.ixrarex.yike.mine.widget.TimePickerBuilder;
import com.ixrarex.yike.mine.widget.TimePickerView;
import com.ixrarex.yike.widget.dialog.PreferenceDialog;
import com.ixrarex.yike.widget.dialog.YkChooseImageDialog;
import com.ixrarex.yike.widget.entity.HobbysListEntity;
import com.ixrarex.yike.widget.utils.BitmapUtils;
import com.ixrarex.yike.widget.utils.DialogUtils;
import com.ixrarex.yike.widget.utils.TimeUtils;
import com.ixrarex.yike.widget.utils.UIUtils;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 个人详情
 */

public class MineSettingActivity extends AppCompatActivity implements View.OnClickListener,
        MineSexDialog.OnSelectSexListener, YkChooseImageDialog.OnSelectPhotoTypeListener, IMineSettingView,
        PreferenceDialog.OnSaveHobbyListener {

    /**
     * Created in initView before the first data request; the presenter calls back into this
     * activity through IMineSettingView.
     */
    private MineSettingPresenter settingPresenter;
    /**
     * Created on the first gender tap and reused after that; the avatar dialog below follows the
     * same rule.
     */
    private MineSexDialog mineSexDialog = null;
    private YkChooseImageDialog headPortraitDialog = null;
    /**
     * Rebuilt on every call to showbirthday; the submit and cancel handlers read this field, so
     * they act on the most recently built picker.
     */
    private TimePickerView pvTime;

    private ActivityMineSettingBinding binding;
    private File tempFile;
    /**
     * Null until the presenter first calls setMemberData, so the hobby and birthday rows do
     * nothing before the data arrives.
     */
    private MineMemberEntity mineMemberEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_setting);
        initView();
    }

    private void initView() {
        UIUtils.setBarTranslucent(this, Color.WHITE);
        binding.titleBar.tvTitle.setText(getString(R.string.mine_yk_setting)); // 设置
        binding.titleBar.ibtnBack.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this); // 退出登录
        binding.rlyNick.setOnClickListener(this); // 修改名称
        binding.layoutSex.setOnClickListener(this); // 修改性别
        binding.layoutHead.setOnClickListener(this); // 修改头像
        binding.layoutBirth.setOnClickListener(this); // 修改生日

        this.settingPresenter = new MineSettingPresenter(this);
        // Login state is checked only once, at creation, so the logout button's visibility does
        // not change while the screen stays open.
        if (YKUserInfoUtil.isLogin()) {
            binding.tvLogin.setVisibility(View.VISIBLE);
        } else {
            binding.tvLogin.setVisibility(View.GONE);
        }
        //兴趣爱好
        binding.rlyHobby.setOnClickListener(this);

        // Runs after the presenter exists and the listeners are set, because its callback writes
        // into the bound views.
        settingPresenter.getMembersData();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.titleBar.ibtnBack) {
            finish();
        } else if (v == binding.tvLogin) {
            DialogUtils.showDialog(this, "确定退出登录么？", "", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The session is cleared before the activity closes; cancelling only dismisses
                    // the dialog.
                    YKUserInfoUtil.loginOut();
                    MineSettingActivity.this.finish();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        } else if (v == binding.rlyNick) {
            Intent intent = new Intent(this, MineNickActivity.class);
            intent.putExtra("nickName", binding.tvName.getText().toString());
            // The reply is read in onActivityResult, under the "niceName" extra rather than the
            // "nickName" key sent here.
            startActivityForResult(intent, 4);
        } else if (v == binding.rlyHobby) {
            // The hobby dialog opens only when a non-empty hobby list has been loaded; otherwise
            // the tap is ignored.
            if (mineMemberEntity == null || mineMemberEntity.getHobbys() == null || mineMemberEntity.getHobbys().size() <= 0) {
                return;
            }
            PreferenceDialog dialog = PreferenceDialog.newInstance(mineMemberEntity.getHobbys(), PreferenceDialog.TYPE_SETTING);
            dialog.setOnSaveHobbyListener(this);
            dialog.show(getSupportFragmentManager(), "hobbys");
        } else if (v == binding.layoutSex) {
            if (mineSexDialog == null) {
                mineSexDialog = new MineSexDialog(MineSettingActivity.this);
            }
            // The listener is set again before every show, so the dialog always reports to this
            // activity.
            mineSexDialog.setOnSelectSexListener(this);
            mineSexDialog.show();

        } else if (v == binding.layoutHead) {
            if (headPortraitDialog == null) {
                headPortraitDialog = new YkChooseImageDialog(MineSettingActivity.this);
            }
            headPortraitDialog.setOnSelectPhotoTypeListener(this);
            headPortraitDialog.show();

        } else if (v == binding.layoutBirth) {
            // The picker opens only when no birthday is stored, meaning the year is empty or "0".
            // Once a year is saved, tapping this row does nothing.
            if(mineMemberEntity != null){
                if(TextUtils.isEmpty(mineMemberEntity.getBirthYear()) || "0".equals(mineMemberEntity.getBirthYear())){
                    showbirthday();
                }
            }

        }
    }

    @Override
    public void onSelectSex(String sexType) {
        // Only the gender argument is filled; saveMemberData maps a displayed label to its numeric
        // code.
        saveMemberData("", "", sexType, "", null);
    }

    @Override
    public void onSelectPhotoType(int type) {

        // Type 1 opens the camera with cropping, and type 2 opens the gallery for one photo with a
        // square 1:1 crop and no camera tile. Any other value is ignored.
        if (type == 1) {//拍照
            PhotoPicker.builder().setOpenCamera(true)
                    .setCrop(true).setCropColors(R.color.color_17C1CB, R.color.color_17C1CB).start(this);

        } else if (type == 2) {//打开相册
            PhotoPicker.builder().setPhotoCount(1).
                    setPreviewEnabled(false).setCrop(true).setShowCamera(false)
                    .setCropXY(1, 1).setCropColors(R.color.color_17C1CB, R.color.color_17C1CB).start(this);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHead(String fileUrl) {
        binding.ivHead.setImageURI(fileUrl);
    }

    @Override
    public void setMemberData(MineMemberEntity data) {

        this.mineMemberEntity = data;

        // Codes map to labels as 0 girl, 1 boy and 2 the mine_yk_sex_c string. Any other code
        // leaves the sex text as it was.
        if (data.getGender() == 0) {
            binding.tvSex.setText(getText(R.string.mine_yk_girl));
        } else if (data.getGender() == 1) {
            binding.tvSex.setText(getText(R.string.mine_yk_boy));
        } else if (data.getGender() == 2) {
            binding.tvSex.setText(getText(R.string.mine_yk_sex_c));
        }
        if (data != null && data.getHobbys() != null && data.getHobbys().size() > 0) {
            // Joins the values of the selected hobbies with commas and then drops the trailing
            // comma. For example, selected "A" and "B" build "A,B," and display "A,B". If none are
            // selected, the "choose" prompt is shown.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < data.getHobbys().size(); i++) {
                if (data.getHobbys().get(i).isSelected()) {
                    sb.append(data.getHobbys().get(i).getValue() + ",");
                }
            }
            if (sb.length() > 0) {
                binding.tvHobby.setText(sb.toString().substring(0, sb.toString().length() - 1));
            } else {
                binding.tvHobby.setText(getString(R.string.mine_choose));
            }
        } else {
            binding.tvHobby.setText(getString(R.string.mine_choose));
        }
        // A stored year of 2000, month 5 and day 9 displays "2000-5-9" with no zero padding. An
        // empty year or "0" shows the prompt instead.
        binding.tvBirthDate.setText((!TextUtils.isEmpty(
                data.getBirthYear()) && !"0".equals(data.getBirthYear())) ? (data.getBirthYear() + "-" +
                data.getBirthMonth() + "-" + data.getBirthDay()) : "请选择");
        binding.tvName.setText(TextUtils.isEmpty(data.getNickName()) ? "" : data.getNickName());

        binding.ivHead.setImageURI(data.getAvatarUrl());
    }

    @Override
    public void onSaveHobby(boolean isSuccess) {
        if (isSuccess) {
            // Reloads from the server after a successful hobby save, so the hobby summary line is
            // rebuilt by setMemberData.
            settingPresenter.getMembersData();
        }
    }
    /**
     * 基本信息相关数据保存
     * @param avatar
     * @param nickName
     * @param gender
     * @param birth
     */

    private void saveMemberData(String avatar, String nickName, String gender, String birth, ArrayList<HobbysListEntity.HobbysEntity> hobbys) {
        // Turns the label chosen in the sex dialog into its code: sex_c becomes "2", boy becomes
        // "1" and girl becomes "0". An empty or unrecognised value is passed through unchanged.
        // The presenter takes its arguments in the order avatar, gender, birth, nickName, hobbys,
        // which differs from this method's own parameter order.
        if (getString(R.string.mine_yk_sex_c).equals(gender)) {
            gender = "2";
        } else if (getString(R.string.mine_yk_boy).equals(gender)) {
            gender = "1";
        } else if (getString(R.string.mine_yk_girl).equals(gender)) {
            gender = "0";
        }
        settingPresenter.saveMemberData(avatar, gender, birth, nickName, hobbys);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // The upload name is the current time in milliseconds plus ".jpg". The folder is
        // "yk/<year>/<month>", where Calendar.MONTH counts from zero, so March yields a folder
        // ending in "/2".
        String fileName = System.currentTimeMillis() + "" + ".jpg";
        String remarkName = "yk/" + Calendar.getInstance().get(Calendar.YEAR) + "/" + Calendar.getInstance().get(Calendar.MONTH);

        if (resultCode == RESULT_OK) {
            // Handles a picked or captured photo. The path arrives in the "CAMEAR_PATH" extra, is
            // compressed and converted, then uploaded. A missing intent or a decode failure throws
            // inside the try and is only printed.
            if (requestCode == 101) {
                if (settingPresenter != null) {
                    try {
                        String stringExtra = data.getStringExtra("CAMEAR_PATH");
                        Bitmap bitmap = BitmapUtils.compressBitmap(stringExtra);
                        if (settingPresenter != null) {
                            settingPresenter.updateHead(BitmapUtils.convert(bitmap), fileName, remarkName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs for any returned intent that has extras, whatever the request or result code. A
        // result without a "niceName" extra passes a null nickname to saveMemberData.
        if (data != null && data.getExtras() != null) {
            String nickName = data.getExtras().getString("niceName");
            saveMemberData("", nickName, "", "", null);
        }
    }

    /**
     * 显示生日Dialog
     */
    private void showbirthday() {
        //时间选择器
        Calendar nowDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so month 1 here is February. This start date is the
        // earliest date the picker allows.
        startDate.set(1940, 1, 1);
        // The built-in select callback does nothing. The date is saved only by the custom layout's
        // finish button below, which reads the picker's current value.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setLayoutRes(R.layout.mine_pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Formats the picker's current date with TimeUtils and saves it as the
                        // birthday alone, with every other field left empty, then closes the
                        // picker.
                        saveMemberData("", "", "", TimeUtils.getDateToTime(pvTime.getData()), null);
                        pvTime.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否，不设置则默认全部显示
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(nowDate)
                .setRangDate(startDate, nowDate)
                .isDialog(true)
                .setOutSideColor(0x000000)
                .setOutSideCancelable(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();
        // The dialog exists only because isDialog(true) was set. When it exists, its content is
        // stretched full width and pinned to the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);//显示在底部动画

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.dialogAnimation);//修改动画效果
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the screen behind the picker only slightly.
                dialogWindow.setDimAmount(0.1f);
            }

        }
        pvTime.show();
    }

}
