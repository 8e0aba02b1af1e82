/*
 * Shows the logged-in user's profile (avatar, nickname, gender, birthday and phone) from the
 * cached user and lets the user edit and save it. Avatar changes start from a choice sheet that
 * opens the camera or album through CameraUtils. The compressed file is shown at once and uploaded
 * through the presenter, whose onUploadImgUrlSuccess callback stores the returned URL in
 * mUserImgUrl. Saving reads the fields and sends them with that URL to the presenter. On success
 * the cached user is refreshed through UserInfoModel and the screen closes.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.telvalix.common.entity.User;
import com.telvalix.common.utils.BasisTimesUtils;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.GlideUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.utils.photo.CameraUtils;
import com.telvalix.common.widget.dialog.FlycoDialogUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.model.UserInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 个人中心，用户信息界面
 */
public class RmShMineUserInfoActivity extends RmShBaseMineActivity {

    @BindView(R.id.tv_title)
    TextView            mTvTitle;
    @BindView(R.id.iv_user_picture)
    ImageView           mIvUserIcon;
    @BindView(R.id.et_user_name)
    EditText            mEtUserName;
    @BindView(R.id.rb_user_male)
    RadioButton         mRbUserMale;
    @BindView(R.id.rb_user_female)
    RadioButton         mRbUserFemale;
    @BindView(R.id.tv_user_birthday)
    TextView            mTvUserBirthday;
    @BindView(R.id.tv_user_phone)
    TextView            mTvUserPhone;

    /**
     * Remote avatar URL from the last finished upload. It stays null until onUploadImgUrlSuccess
     * runs, so a save made before then sends null for the image.
     */
    private String                 mUserImgUrl;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("个人资料");

        // The gender labels are stored as tags here and read back in onClickModifyUserInformation
        // as the sex value sent to the presenter, so this must run before any save.
        mRbUserFemale.setTag("女");
        mRbUserMale.setTag("男");

        // When no user is logged in, nothing is filled in and the fields keep their layout
        // defaults.
        if (CacheUtils.isLogin()) {
            User user = CacheUtils.getUser();
            GlideUtils.loadImageInCircle(this, user.getAvatarUrl(), R.drawable.rmsh_icon_mine_user, mIvUserIcon);

            // Nickname and birthday are shown as hints, not text, so getText() on save returns
            // only what the user typed or picked in this session.
            if (StringUtils.isEmpty(user.getNickname())) {
                mEtUserName.setHint("编辑呢称");
            } else {
                mEtUserName.setHint(user.getNickname());
            }

            if (StringUtils.isEmpty(user.getBirthday())) {
                mTvUserBirthday.setHint("点击添加生日");
            } else {
                mTvUserBirthday.setHint(user.getBirthday());
            }

            // Any user not marked female gets the male button checked.
            if (user.isFemale()) {
                mRbUserFemale.setChecked(true);
            } else {
                mRbUserMale.setChecked(true);
            }

            mTvUserPhone.setText(user.getMobile());
        }
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        super.activityResult(requestCode, resultCode, data);

        // Every result is passed on to CameraUtils after the base handling; the camera and album
        // pickers below are started through CameraUtils.
        CameraUtils.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_click_save)
    void onClickModifyUserInformation() {
        String userName = mEtUserName.getText().toString().trim();
        // Stays null if neither button is checked. If both were checked, the female tag would win
        // because it is read last.
        String sex = null;
        if (mRbUserMale.isChecked()) {
            sex = (String) mRbUserMale.getTag();
        }
        if (mRbUserFemale.isChecked()) {
            sex = (String) mRbUserFemale.getTag();
        }
        // Holds the year-month-day text written by the date picker, or an empty string if no date
        // was picked in this session.
        String userBirthDay = mTvUserBirthday.getText().toString().trim();

        mPresenter.requestModifyUserInformation(userName, sex, mUserImgUrl, userBirthDay);
    }

    @OnClick(R.id.llyt_click_user_birthday)
    void onClickDate() {
        // The picker opens at the fixed date 2015, 1, 1 rather than at the user's saved birthday.
        BasisTimesUtils.showDatePickerDialog(this,
            BasisTimesUtils.THEME_HOLO_LIGHT,
            "请选择年月日",
            2015, 1, 1,
            new BasisTimesUtils.OnDatePickerListener() {
                @Override
                public void onConfirm(int year, int month, int day) {
                    // Month and day are zero-padded to two digits and the year is not, so year
                    // 1990, month 3, day 7 is shown as 1990-03-07.
                    String paddedMonth = String.format(Locale.getDefault(), "%02d", month);
                    String dayOfMonth = String.format(Locale.getDefault(), "%02d", day);

                    mTvUserBirthday.setText(String.format(Locale.getDefault(), "%d-%s-%s", year, paddedMonth, dayOfMonth));
                }

                // Cancelling leaves the birthday text unchanged.
                @Override
                public void onCancel() {

                }
            });
    }

    @OnClick(R.id.llyt_click_user_picture)
    void onClickUploadUserPicture() {
        final String[] items = new String[] {"拍照", "相册"};
        new FlycoDialogUtils.Builder()
            .setContext(this)
            .setItems(items)
            .setCancelText("取消")
            .setContentTextColor(getColors(R.color.color_text_333333))
            .setTitleShow(false)
            .setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The choice is matched by its label text, so these strings must stay
                    // identical to the ones in items.
                    if (items[position].equals("拍照")) {
                        uploadPhotograph();
                    } else if (items[position].equals("相册")) {
                        uploadAlbum();
                    }
                }
            })
            .build().createActionSheetDialog().show();
    }

    private void uploadPhotograph() {
        // Only the compressed file is used and onPath results are ignored. The file is shown in
        // the avatar at once, before the upload finishes, and is then uploaded as a single
        // resource.
        CameraUtils.openCamera(thisActivity, true, new CameraUtils.PicturePath() {

            @Override
            public void onCompressPath(File file) {
                GlideUtils.loadImageInCircle(thisActivity, file.getAbsolutePath(), R.drawable.rmsh_icon_mine_user, mIvUserIcon);

                mPresenter.requestUploadResourcesOne(file);
            }

            @Override
            public void onError(String message) {
                showErrorMessage(message);
            }

            @Override
            public void onPath(ArrayList<String> arrayList) {

            }
        });
    }

    private void uploadAlbum() {
        // Handled the same way as the camera flow, except that the selected file path is also
        // logged.
        CameraUtils.selectPicture(thisActivity, true, false, new CameraUtils.PicturePath() {
            @Override
            public void onCompressPath(File file) {
                Log.i(TAG, file.getAbsolutePath());

                GlideUtils.loadImageInCircle(thisActivity, file.getAbsolutePath(), R.drawable.rmsh_icon_mine_user, mIvUserIcon);

                mPresenter.requestUploadResourcesOne(file);
            }

            @Override
            public void onError(String message) {
                showErrorMessage(message);
            }

            @Override
            public void onPath(ArrayList<String> arrayList) {

            }
        });
    }

    /**
     * The refresh runs asynchronously on the shared UserInfoModel and may finish after this
     * activity has closed. On success it updates the cached user and posts UPDATE_USER_SUCCESS for
     * other screens.
     */
    @Override
    public void onModifyUserInformationSuccess() {
        // 刷新用户信息
        UserInfoModel.newInstance().requestUserInfo();

        finish();
    }

    @Override
    public void onUploadImgUrlSuccess(String imgUrl) {
        // Only the URL is kept here; it is sent with the next save.
        mUserImgUrl = imgUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_activity_mine_user_info;
    }
}
