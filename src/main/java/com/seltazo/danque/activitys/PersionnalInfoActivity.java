/*
 * Shows and edits the user's own profile: avatar, nickname, sex, birthday and signature. The
 * profile is loaded once through api.mineInfoNew into member and copied into the views, and every
 * click is ignored until that load has finished. Nickname and signature edits go through
 * ModifyInfoActivity and come back in onActivityResult, while sex and birthday are changed on this
 * screen. A picked avatar is uploaded to object storage straight away, and its URL alone is then
 * sent through uploadPersonInfo without closing the screen. The save button sends every field read
 * from the views and closes the screen on success, and imgUrl links the avatar upload to that
 * later save.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.UpLoadPicActivity;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.LoadingProgress;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.MoreTagSelAdapter;
import com.seltazo.danque.beans.MemberBean;
import com.seltazo.danque.beans.UserBean;
import com.seltazo.danque.decorations.GridDividerItemDecoration;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.utils.ThreadPoolUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class PersionnalInfoActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    FontLayout layoutTitle;
    @BindView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex_man)
    TextView tv_sex_man;
    @BindView(R.id.tv_sex_woman)
    TextView tv_sex_woman;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.icon_sign)
    ImageView icon_sign;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.rv_sel)
    RecyclerView rvSel;
    @BindView(R.id.tv_info_radio)
    TextView tvInfoRadio;
    @BindView(R.id.tv_aiHao)
    TextView tvAiHao;
    /**
     * Created only when a photo result arrives in onActivityResult, so it stays null otherwise and
     * every use checks for null first.
     */
    LoadingProgress loadingProgress;
    /**
     * Holds at most the one compressed photo path from the latest pick, because it is cleared
     * before each add.
     */
    private List<String> paths = new ArrayList<>();

    private Handler handler = new Handler();

    /**
     * Request codes for startActivityForResult; onActivityResult acts only on PHOTO and
     * MODIFY_INFO.
     */
    private static final int PHOTO = 102;
    private static final int SEL = 105;
    private static final int MODIFY_INFO = 106;

    private MoreTagSelAdapter moreTagSelAdapter;

    /**
     * Screen width minus 60dp, the width that the grid divider decoration spaces its columns
     * across.
     */
    private int rvWidth;

    /**
     * Either "男" (sent as sex code 1) or "女" (code 2), set by the profile load or the sex clicks;
     * it stays null when the loaded code is neither, and save then leaves sex unset.
     */
    private String sex;

    /**
     * Null until mineInfoNew succeeds; onViewClicked returns early while it is null, and it is
     * passed to ModifyInfoActivity as the object to edit.
     */
    MemberBean member;

    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    /**
     * The list index doubles as the choice: index 0 is "男", which maps to code 1, and index 1 maps
     * to code 2.
     */
    private ArrayList<String> options1Items = new ArrayList<>();

    /**
     * The avatar URL sent on save: it starts empty, is seeded from the loaded profile and is
     * replaced after each successful upload.
     */
    String imgUrl ="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_persionnal_info;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        rvWidth = CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 60);
        // Both pickers are built before the request. Their callbacks write into member, so they
        // rely on member being loaded by the time a choice is made.
        initDate();
        initSex();

        api.mineInfoNew(new IBaseRequestImp<MemberBean>() {
            @Override
            public void onRequestSuccess(MemberBean data) {
                member = data;
                Glide.with(PersionnalInfoActivity.this).load(member.getAvatar()).apply(new RequestOptions().error(R.drawable.morentou)).into(ivHeader);
                tv_name.setText(member.getNickName());
                Drawable drawableleft1 = getResources().getDrawable(R.drawable.icon_women);
                Drawable drawableleft2 = getResources().getDrawable(R.drawable.icon_man);
                Drawable drawableleft1_sel = getResources().getDrawable(R.drawable.man);
                Drawable drawableleft2_sel = getResources().getDrawable(R.drawable.women);
                // Codes 1 and 2 apply the same icon pairs as the matching sex clicks in
                // onViewClicked; any other code leaves the icons as the layout set them.
                if (member.getSex() == 1) {
                    sex = "男";
                    tv_sex_man.setCompoundDrawablesWithIntrinsicBounds(drawableleft2, null, null, null);
                    tv_sex_woman.setCompoundDrawablesWithIntrinsicBounds(drawableleft2_sel, null, null, null);
                } else if (member.getSex() == 2) {
                    sex = "女";
                    tv_sex_man.setCompoundDrawablesWithIntrinsicBounds(drawableleft1_sel, null, null, null);
                    tv_sex_woman.setCompoundDrawablesWithIntrinsicBounds(drawableleft1, null, null, null);
                }
                tv_birthday.setText(member.getBirthday());
                tv_sign.setText(member.getSignature());

                // Seeding imgUrl here means a save without a new photo sends the current avatar
                // back rather than an empty URL.
                imgUrl = member.getAvatar();
            }
        });
    }

    private void requestData() {
    }

    /**
     * Formats as zero-padded year-month-day with dashes, always ten characters, and builds a new
     * SimpleDateFormat on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void initDate() {
        pvTime = new TimePickerBuilder(PersionnalInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes both member and the label, but save reads the birthday from the label
                // text.
                member.setBirthday(getTime(date));
                tv_birthday.setText(getTime(date));
            }
        }).build();
    }

    public void initSex() {

        options1Items.add("男");
        options1Items.add("女");

        //条件选择器
        pvOptions = new OptionsPickerBuilder(PersionnalInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                // Any choice other than "男" becomes code 2, so index 1 gives 2.
                member.setSex("男".equals(tx) ? 1 : 2);
            }
        }).setTitleText("选择性别").build();

        pvOptions.setPicker(options1Items);
    }

    private void initSel(){
        moreTagSelAdapter = new MoreTagSelAdapter(this);
        rvSel.setLayoutManager(new GridLayoutManager(this,3));
        rvSel.setNestedScrollingEnabled(false);
        GridDividerItemDecoration decoration = new GridDividerItemDecoration(this,rvWidth,CommonUtils.dp2px(this, 15),false);
        decoration.setCalcHeight(false);
        decoration.setBottomUseDivHeight(false);
        rvSel.addItemDecoration(decoration);
        rvSel.setAdapter(moreTagSelAdapter);
        moreTagSelAdapter.setShowDel(false);
        moreTagSelAdapter.setiDelClickListener(new IClickListener<String>() {
            @Override
            public void onClick(String s, int postion) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void uploadImg(String path){

        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", "");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The app's server setting (danque.api) points uploads at that server, as it does every call.
        final String server = System.getProperty("danque.api");
        if (server != null) {
            conf.setIpWithHeader(android.net.Uri.parse(server).getAuthority());
        }
        // The endpoint falls back to the public Beijing region host when no server property is
        // set.
        final OSS oss = new OSSClient(this, server != null ? server : "oss-cn-beijing.aliyuncs.com", credentialProvider, conf);

        // Only the building and dispatch of the request run on the pool thread, because
        // asyncPutObject returns at once and reports through the callback.
        ThreadPoolUtil.submit(()->{
            // Keys have the form dynamic/png/<yyyyMMdd>/<epoch millis>.png, so uploads are grouped
            // by day and told apart by timestamp.
            String key = "dynamic/png/" + new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis())) + "/" + System.currentTimeMillis() + ".png";
            PutObjectRequest put = new PutObjectRequest("danque", key, path);
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The public URL is the base (server property or bucket host) plus "/" plus
                    // the same key, e.g. base + "/dynamic/png/…/123.png".
                    imgUrl = (server != null ? server : "https://danque.oss-cn-beijing.aliyuncs.com") + "/" + key;
                    UserBean bean = new UserBean();
                    bean.setAvatar(imgUrl);
                    // Only the avatar is sent, and false keeps the screen open; the loading dialog
                    // from onActivityResult is dismissed in uploadPersonInfo's callbacks.
                    uploadPersonInfo(bean,false);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // The failure path has to dismiss the dialog itself, because uploadPersonInfo
                    // is never reached here and the dialog is not cancelable.
                    if(loadingProgress != null){
                        loadingProgress.dismiss();
                    }
                    ToastUtil.showShort(PersionnalInfoActivity.this,"上传失败");
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
    });

    }


    @Override
    public View getTitleView() {
        return layoutTitle;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvNavTitle.setText("个人资料");
    }

    @OnClick({R.id.iv_nav_back, R.id.cb_header, R.id.tv_name, R.id.tv_sex_man, R.id.tv_sex_woman, R.id.tv_birthday, R.id.icon_sign, R.id.tv_sign, R.id.layout_auth, R.id.tv_aiHao, R.id.btn_save})
    public void onViewClicked(View view) {

       Drawable drawableleft1 = getResources().getDrawable(R.drawable.icon_women);
       Drawable drawableleft2 = getResources().getDrawable(R.drawable.icon_man);
       Drawable drawableleft1_sel = getResources().getDrawable(R.drawable.man);
       Drawable drawableleft2_sel = getResources().getDrawable(R.drawable.women);
       // The drawables are loaded first, but while the profile is unloaded every button returns
       // here, back navigation included.
       if(member == null){
           return;
       }
        switch (view.getId()){
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.layout_auth:
            case R.id.cb_header:
                // The auth layout and the header share this case; both open the picker with
                // ISCANCORP set and come back under PHOTO.
                Intent intent = new Intent(this, UpLoadPicActivity.class);
                intent.putExtra("ISCANCORP", true);
                startActivityForResult(intent, PHOTO);
                break;
            case R.id.tv_name:
                intent = new Intent(this, ModifyInfoActivity.class);
                // Type 1 means nickname and type 2 means signature, the same values
                // onActivityResult reads back as modifyType.
                intent.putExtra("ME_MDODIFY_TYPE", 1);
                intent.putExtra("ME_MDODIFY_OBJ", member);
                startActivityForResult(intent, MODIFY_INFO);
                break;
            case R.id.tv_sex_man:
                // Only the local field and the icons change here; member is left alone, and save
                // turns the field into a code.
                sex = "男";
                tv_sex_man.setCompoundDrawablesWithIntrinsicBounds(drawableleft2,null,null,null);
                tv_sex_woman.setCompoundDrawablesWithIntrinsicBounds(drawableleft2_sel,null,null,null);
                break;
            case R.id.tv_sex_woman:
                sex = "女";
                tv_sex_man.setCompoundDrawablesWithIntrinsicBounds(drawableleft1_sel,null,null,null);
                tv_sex_woman.setCompoundDrawablesWithIntrinsicBounds(drawableleft1,null,null,null);
                break;
            case R.id.tv_birthday:
                // The picked date comes back through the onTimeSelect callback built in initDate.
                pvTime.show(tv_birthday);
                break;
            case R.id.icon_sign:
            case R.id.tv_sign:
               intent = new Intent(this, ModifyInfoActivity.class);
                intent.putExtra("ME_MDODIFY_TYPE", 2);
                intent.putExtra("ME_MDODIFY_OBJ", member);
                startActivityForResult(intent, MODIFY_INFO);
                break;
            case R.id.tv_aiHao:
                Intent intent2 = new Intent(this,MoreTagActivity.class);
                startActivityForResult(intent2,SEL);
                break;
            case R.id.btn_save:

                // An empty nickname stops the save before any dialog is shown or request is made.
                if(TextUtils.isEmpty(tv_name.getText().toString())){
                    ToastUtil.showShort(this,"请填写昵称");
                    return;
                }

                // The dialog exists only if a photo was picked earlier on this screen; otherwise
                // the save runs without one.
                if(loadingProgress!=null){
                    loadingProgress.show();
                }
                // Built from the current view texts and fields rather than from member, so the
                // server gets what is on screen.
                UserBean user = new UserBean();
                user.setAvatar(imgUrl);
                user.setNickName(tv_name.getText().toString());

                // Empty or null sex leaves the bean's sex unset instead of defaulting to a value.
                if(!TextUtils.isEmpty(sex)){
                    if(sex.equals("男")){
                        user.setSex(1);
                    }else{
                        user.setSex(2);
                    }
                }
                user.setBirthday(tv_birthday.getText().toString());
                user.setSignature(tv_sign.getText().toString());
                // true makes uploadPersonInfo close the screen after the server accepts the
                // change.
                uploadPersonInfo( user,true);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent is ignored, so no dialog opens and no upload starts.
        if(resultCode==RESULT_OK && requestCode==PHOTO){
            if(data==null){
                return;
            }
            // Not cancelable, so it stays up until an upload failure or uploadPersonInfo dismisses
            // it.
            loadingProgress = new LoadingProgress(this);
            loadingProgress.setCancelable(false);
            loadingProgress.show();
            String path = data.getStringExtra("COMPRESS_PATH");
            // The local file is shown at once as a preview, before its upload has finished.
            Glide.with(this).load(path).apply(new RequestOptions().error(R.drawable.morentou)).into(ivHeader);
            paths.clear();
            paths.add(path);
            uploadImg(path);
        }
        if(resultCode == RESULT_OK && requestCode == MODIFY_INFO) {
            if (data == null)
                return;
            // A missing extra gives 0, which matches neither branch, so the views and member stay
            // unchanged.
            int type = data.getIntExtra("modifyType", 0);

            String sign = data.getStringExtra("ed_sign");
            String name = data.getStringExtra("ed_name");
            if(type == 1) {
                member.setNickName(name);
                tv_name.setText(name);
            } else if(type == 2) {
                member.setSignature(sign);
                tv_sign.setText(sign);
            }

        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void uploadPersonInfo(UserBean bean, boolean needfinish){
        // With Gson's default settings, bean fields left null are left out of the JSON, so an
        // avatar-only bean sends only the avatar.
        Gson gson = new Gson();
        String userJson = gson.toJson(bean);

        api.changeUserInfo(userJson, new IBaseRequestImp<String>() {
            @Override
            public void onRequestSuccess(String data) {
                if(loadingProgress!=null){
                    loadingProgress.dismiss();
                }
                // Broadcasts ACTION_HEAD_MINE locally after every successful change, avatar-only
                // updates included.
                sendLocalBroadCast(new Intent("ACTION_HEAD_MINE"));
                // The success payload is the server's message string, shown as it is.
                ToastUtil.showShort(PersionnalInfoActivity.this, data);
                if(needfinish) {
                    finish();
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                if(loadingProgress!=null){
                    loadingProgress.dismiss();
                }
                // The dialog is dismissed first, and then the base handler deals with the error
                // code and message.
                super.onRequestError(code, msg);
            }
        });
    }

}
