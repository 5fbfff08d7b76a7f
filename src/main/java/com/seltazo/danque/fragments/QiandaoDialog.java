/*
 * Shows a centered daily sign-in dialog with a four-column grid of days, a line giving the
 * consecutive-day count, and submit and cancel buttons. The static show() dismisses any dialog
 * already registered under TAG, gives a new instance its data and shows it. onCreateView() then
 * binds the views and builds the grid through initRecycleview(). The sign-in itself is left to the
 * OnSubmitClickListener; afterwards the caller can use updateList() to mark the day locally, or
 * updateUI() to load fresh data.
 */
package com.seltazo.danque.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.QiandaoAdapter;
import com.seltazo.danque.beans.QiandaoDayBean;

import java.util.ArrayList;
import java.util.List;

public class QiandaoDialog extends DialogFragment {

    protected static final String TAG = "base_bottom_dialog";

    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    /**
     * These keys carry the layout, height, dim and cancel-outside values across recreation,
     * written in onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    /**
     * 布局layout.
     */
    protected int mLayoutRes;
    protected boolean mIsCancelOutside = true;
    protected int mTheme = R.style.qiandao_dialog;
    protected String mFragmentTag = TAG;
    protected float mDimAmount = DIM_AMOUNT;
    private static final float DIM_AMOUNT = 0.5f;
    protected float mAlpha = ALPHA;
    private static final float ALPHA = 1.0f;
    /**
     * This value is not passed to the window unchanged, because onStart replaces sizes that are
     * not positive.
     */
    protected int mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int mGravity = Gravity.CENTER;


    QiandaoAdapter qiandaoAdapter;

    RecyclerView recycleview;
    TextView tixian_text1;
    TextView tv_submit;
    TextView tv_cancel;
    /**
     * Holds the day data behind the dialog; initRecycleview does nothing while it is null.
     */
    QiandaoDayBean logoutsetting;

    private OnSubmitClickListener mOnSubmitClickListener;

    /**
     * Static and shared by all instances. show() sets it to whatever fragment currently holds TAG
     * and clears it again once that one is dismissed.
     */
    private static Fragment fragment;

    /**
     * Holds the list given to setListData, not a copy, so the clear and addAll in updateUI act on
     * that caller's list.
     */
    private List<QiandaoDayBean.ListBean> listBeanList = new ArrayList<>();

    public void setOnSubmitClickListener(OnSubmitClickListener mOnSubmitClickListener) {
        this.mOnSubmitClickListener = mOnSubmitClickListener;
    }

    public void exits() {

    }

    public void close() {
        dismiss();
    }

    /**
     * Uses qiandaoAdapter when it exists; otherwise runs initRecycleview once the views are bound.
     */
    public void updateUI(QiandaoDayBean qiandaoDayBean) {
        // If the dialog's views are not bound yet, the data is only stored here, and onCreateView
        // later builds the grid from it.
        logoutsetting = qiandaoDayBean;
        listBeanList.clear();
        listBeanList.addAll(qiandaoDayBean.getSignInDaysList());
        if (qiandaoAdapter != null) {
            qiandaoAdapter.replaceData(qiandaoDayBean.getSignInDaysList());
        } else if (recycleview != null) {
            initRecycleview();
        }
    }

    /**
     * 创建View.
     *
     * @param view view.
     */
    private void bindView(View view) {
        initRecycleview();
    }

    /**
     * Counts the calls that pass the data check; only the first one changes anything, so repeated
     * calls mark at most one day.
     */
    int updateCount = 0;

    /**
     * Marks the first day with isSignIn 0 as signed, shows a count one higher, and greys out and
     * disables the submit button. It uses qiandaoAdapter, which exists only after initRecycleview
     * ran with a non-empty list.
     */
    public void updateList(Context mContext) {
        if (listBeanList != null && listBeanList.size() != 0 && logoutsetting != null) {
            updateCount++;
            if (updateCount == 1) {
                for (int i = 0; i < listBeanList.size(); i++) {
                    if (listBeanList.get(i).getIsSignIn() == 0) {
                        listBeanList.get(i).setIsSignIn(1);
                        break;
                    }
                }
                qiandaoAdapter.replaceData(listBeanList);
                // Example: if getSignInDays() is 3, initRecycleview showed 3; this line shows 4 so
                // the count includes the day just marked.
                tixian_text1.setText("您已连续签到" + (logoutsetting.getSignInDays() + 1) + "天");
                tv_submit.setClickable(false);
                tv_submit.setTextColor(ContextCompat.getColor(mContext,R.color.color_aaaaaa));
                tv_submit.setBackground(ContextCompat.getDrawable(mContext, R.drawable
                        .shape_cornor_background1));
            }
        }
    }

    private void initRecycleview() {
        // Returning here also skips wiring the cancel and submit buttons.
        if (logoutsetting == null) {
            return;
        }
        tixian_text1.setText("您已连续签到" + logoutsetting.getSignInDays() + "天");
        if (listBeanList != null && listBeanList.size() > 0) {
            GridLayoutManager manager = new GridLayoutManager(getActivity(),
                    4);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            recycleview.setLayoutManager(manager);
            qiandaoAdapter = new QiandaoAdapter(getActivity(), R.layout.qiandao_item, listBeanList);
            recycleview.setAdapter(qiandaoAdapter);
            // Example: with seven days the first row holds four cells, and the second holds two
            // single cells plus the last item across two columns, which fills all four spans.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // the last item spans two columns
                    if (position == qiandaoAdapter.getItemCount() - 1) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            qiandaoAdapter.setOnItemClickListener(new QiandaoAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(View view, int pos) {
                    // An item click reaches the listener only when today is not signed yet, the
                    // clicked position equals getSevenDays(), and that day is not yet signed.
                    if (logoutsetting.isTodaySignIn()) {
                        ToastUtil.showShort(getActivity(), "今日已签到");
                        return;
                    }
                    if (pos == logoutsetting.getSevenDays()) {
                        if (listBeanList.get(pos).getIsSignIn() == 0) {
                            if (mOnSubmitClickListener != null)
                                mOnSubmitClickListener.onItemSubmit();
                        }
                    }
                }
            });
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Unlike item clicks, the submit button calls the listener without checking isTodaySignIn.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSubmitClickListener != null)
                    mOnSubmitClickListener.onItemSubmit();
            }
        });
    }

    public static QiandaoDialog show(QiandaoDayBean qiandaoDayBean, FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return null;
        }
        // Looking up TAG finds a dialog shown by an earlier call, which is dismissed so that only
        // one stays on screen.
        fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment != null && fragment instanceof QiandaoDialog) {
            ((QiandaoDialog) fragment).dismiss();
        }
        fragment = null;
        // A null bean is replaced by an empty one so the setters below receive an object.
        if (qiandaoDayBean == null) {
            qiandaoDayBean = new QiandaoDayBean();
        }
        QiandaoDialog bottomDialog = new QiandaoDialog();
        bottomDialog.setArguments(new Bundle());
        bottomDialog.setLogoutsetting(qiandaoDayBean);
        bottomDialog.setListData(qiandaoDayBean.getSignInDaysList());
        bottomDialog.showFragmentDialog(fragmentManager);
        return bottomDialog;
    }

    /**
     * Shows the dialog under mFragmentTag, or dismisses it when it is already added, so a second
     * call on the same instance closes it.
     */
    public void showFragmentDialog(FragmentManager fm) {
        // A new instance has no activity yet, so these checks only stop a reused instance whose
        // activity is finishing or destroyed.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }

        // Activity.isDestroyed exists only from API 17 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getActivity() != null && getActivity().isDestroyed()) {
                return;
            }
        }

        if (fm == null || fm.isDestroyed()) {
            return;
        }
        // Any exception from show or dismiss is swallowed, so a failed show gives no sign.
        try {
            if (isAdded()) {
                dismiss();
            } else {
                show(fm, getDialogFragmentTag());
            }
        } catch (Exception ignored) {
        }
    }

    public String getDialogFragmentTag() {
        return mFragmentTag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
        // setStyle has to run before the dialog is created so that the qiandao_dialog theme and
        // the no-title style take effect.
        setStyle(STYLE_NO_TITLE, mTheme);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is set, which is why the title is
        // removed here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Binding has to come before bindView because initRecycleview uses the bound views.
        ButterKnife.bind(this, view);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = getmAlpha();
        params.dimAmount = getmDimAmount();
        // Example: the default mWidth is WRAP_CONTENT (-2), which is not above 0, so the window
        // gets MATCH_PARENT width; the default mHeight of MATCH_PARENT (-1) likewise becomes
        // WRAP_CONTENT.
        if (getmWidth() > 0) {
            params.width = getmWidth();
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (getmHeight() > 0) {
            params.height = getmHeight();
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = getmGravity();
        window.setAttributes(params);
    }

    public int getLayoutRes() {
        return R.layout.qiao_dao_dialog;
    }

    public boolean getCancelOutside() {
        return true;
    }

    public float getmDimAmount() {
        return DIM_AMOUNT;
    }

    public float getmAlpha() {
        return ALPHA;
    }

    public int getmHeight() {
        return mHeight;
    }

    public int getmWidth() {
        return mWidth;
    }

    public int getmGravity() {
        return mGravity;
    }

    public QiandaoDialog setLogoutsetting(QiandaoDayBean logoutsetting) {
        this.logoutsetting = logoutsetting;
        return this;
    }

    public QiandaoDialog setListData(List<QiandaoDayBean.ListBean> listBeans) {
        this.listBeanList = listBeans;
        return this;
    }

    /**
     * Called from the submit button and from a qualifying grid item; the dialog itself performs no
     * sign-in.
     */
    public interface OnSubmitClickListener {
        void onItemSubmit();
    }
}
