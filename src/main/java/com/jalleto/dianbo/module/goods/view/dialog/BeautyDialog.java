/*
 * Builds a bottom-sheet dialog that picks beauty, filter, sticker, gesture, keyword, face-effect
 * and green-screen settings and pushes each choice to an IBeautyKit proxy. Control flows from a
 * first-level tab row (changeStyle) to a second-level item row (setSecondPicker), then to
 * setPickerEffect, which either applies the item at once or shows the seek bar whose
 * onProgressChanged applies a level. Sticker-type items whose MotionData has no local path are
 * downloaded first and applied when the download succeeds. Seek bar levels live in a static 16 by
 * 24 table shared by every instance, indexed by tab and item position, and saved to SPUtil on
 * every change. initData must run after the view binding exists, and setProxy must be called
 * before choices reach the proxy.
 */
package com.jalleto.dianbo.module.goods.view.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.utils.SPUtil;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.utils.UIUtil;
import com.jalleto.dianbo.module.common.views.dialog.BaseFragmentDialog;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.databinding.GoodsDialogBeautyBinding;
import com.calterel.beauty.BeautyData;
import com.calterel.beauty.BeautyPanel;
import com.calterel.beauty.BeautyParams;
import com.calterel.beauty.CustomProgressDialog;
import com.calterel.beauty.Downloadlistener;
import com.calterel.beauty.IBeautyKit;
import com.calterel.beauty.IconTextAdapter;
import com.calterel.beauty.MaterialDownloader;
import com.calterel.beauty.MotionData;
import com.calterel.beauty.TCHorizontalScrollView;
import com.calterel.beauty.UIAttributeUtil;
import com.tencent.ttpic.util.GsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 美颜弹窗
 */
public class BeautyDialog extends BaseFragmentDialog<GoodsDialogBeautyBinding> implements SeekBar.OnSeekBarChangeListener,View.OnClickListener {
    /**
     * Item类型
     */
    public static final int ITEM_TYPE_BEAUTY = 0;
    /**
     * Each value is also a first-level tab position, because changeStyle passes the tapped adapter
     * position straight into setSecondPicker, and a row index into mSzSeekBarValue and
     * mSzSecondGradleIndex. ITEM_TYPE_BEAUTY_BODY matches no case in setSecondPicker or
     * setPickerEffect, so it falls to the default branches.
     */
    public static final int ITEM_TYPE_FILTTER = 1;
    public static final int ITEM_TYPE_MOTION = 2;
    public static final int ITEM_TYPE_BEAUTY_FACE = 3;
    public static final int ITEM_TYPE_GESUTRE = 4;
    public static final int ITEM_TYPE_KOUBEI = 5;
    public static final int ITEM_TYPE_GREEN = 6;
    public static final int ITEM_TYPE_BEAUTY_BODY = 7;
    /**
     * 美颜风格
     */
    public static final int BEAUTYPARAM_BEAUTY_STYLE_SMOOTH = 0;        /* 光滑     */
    /**
     * These style values are passed to setBeautyStyle on the proxy, and they line up with the
     * first three positions of mBeautyDataList (smooth, natural, pitu), which setBeautyStyle
     * relies on when it takes the item position as the style.
     */
    public static final int BEAUTYPARAM_BEAUTY_STYLE_NATURAL = 1;        /* 自然     */
    public static final int BEAUTYPARAM_BEAUTY_STYLE_HAZY = 2;           /* 朦胧     */
    //DIM
    private static final float DIM = 0.4f;
    //SeekBar值
    private static int[][] mSzSeekBarValue;
    /**
     * Points at whichever item list belongs to the current tab; onProgressChanged reads the text
     * of entry mThirdGradleIndex from it to decide which beauty level the seek bar controls.
     */
    private ArrayList<BeautyData> beautyDataList;
    private SeekBar mSeekbar;
    private ArrayList<String> mFirstGradleArrayString = new ArrayList<>();
    private TCHorizontalScrollView mFirstGradlePicker, mSecondGradlePicker;
    private String[] mBeautyStyleString, mFilterTypeString;
    private int mTextColorPrimary, mDefaultTextColor;
    /**
     * Column of the item the seek bar currently edits; it must be set before any setProgress call
     * so that the progress callback writes into the right cell of mSzSeekBarValue.
     */
    private int mThirdGradleIndex = 0;
    /**
     * Remembers the last selected item per tab, indexed by the ITEM_TYPE value, so switching back
     * to a tab restores its highlight through setClicked; 16 slots cover types 0 to 7.
     */
    private int[] mSzSecondGradleIndex = new int[16];
    //二级美颜参数
    private BeautyParams mBeautyParams;
    /**
     * The four MotionData lists run in parallel with their BeautyData lists by position, and the
     * click handler looks up the same position in both; a position past the end of a MotionData
     * list is ignored.
     */
    private List<MotionData> motionDataList = new ArrayList<>();
    private List<MotionData> motionDataKoubeiList = new ArrayList<>();
    private MotionData motionData;
    /**
     * Default shared preferences, used only to record a downloaded sticker's local path under its
     * motion id.
     */
    private SharedPreferences mPrefs;
    private ArrayList<BeautyData> mMotionDataList;
    private ArrayList<BeautyData> mGreenScreenDataList;
    private ArrayList<BeautyData> mKoubeiDataList;
    private ArrayList<BeautyData> mBeautyDataList;
    private ArrayList<BeautyData> mFilterBeautyDataList;
    private ArrayAdapter<String> mFirstGradleAdapter;
    private IconTextAdapter mItemAdapter;
    private TextView mSeekBarValue;
    /**
     * Every call on the proxy is guarded by a null check, so before setProxy a choice is only
     * stored in mBeautyParams and the level table.
     */
    private IBeautyKit mProxy;
    private List<MotionData> motionBeautyFaceList = new ArrayList<>();
    private List<MotionData> motionGestureList = new ArrayList<>();
    private ArrayList<BeautyData> mFaceBeautyDataList;
    private ArrayList<BeautyData> mGestureDataLit;
    /**
     * Created lazily on the first progress callback of a download and reused for later progress
     * updates.
     */
    private CustomProgressDialog mCustomProgressDialog;

    /**
     * The current first-level tab type; the item click listener and onProgressChanged read it at
     * call time, so it always reflects the tab shown last rather than the tab the listener was
     * built for.
     */
    private int mSencodGradleType = 0;
    /**
     * 默认滤镜等级
     */
    private final int mFilterBasicLevel = 5;

    /**
     * 默认磨皮等级
     */
    private final int mBeautyBasicLevel = 4;
    /**
     * 默认美白等级
     */
    private final int mWhiteBasicLevel = 1;
    /**
     * 默认红润等级
     */
    private final int mRuddyBasicLevel = 0;

    static {
        // Runs once per class load, so the saved or default levels are shared by all dialogs
        // created afterwards.
        initSeekBarValue();
    }

    public BeautyDialog() {

    }

    /**
     * Sets an empty argument bundle so the fragment has arguments to restore after recreation,
     * even though this dialog reads none.
     */
    public static BeautyDialog newInstance() {
        BeautyDialog dialog = new BeautyDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * Must be called before the user makes choices for them to reach the renderer; clear() also
     * skips all proxy pushes while this is null.
     */
    public void setProxy(IBeautyKit proxy) {
        this.mProxy = proxy;
    }

    @Override
    protected int getAnim() {
        return R.style.anim_pop_bottombar;
    }

    @Override
    protected int getWidth() {
        // The dialog spans the full screen width; the height from getHeight is MATCH_PARENT.
        return UIUtil.getScreenWidth();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.goods_dialog_beauty;
    }

    @Override
    protected void bindView() {
        super.bindView();
        // initData reads views from getBinding(), so it has to run after super.bindView() has set
        // up the binding.
        initData();
    }

    /**
     * Puts a "none" entry with an empty path at position 0 of each MotionData list, matching the
     * "none" item at position 0 of the sticker-type BeautyData lists; applying it passes an empty
     * path to setMotionTmpl.
     */
    private void initMotionLink() {
        //动效
        motionDataList.add(new MotionData("none", "无动效", "", ""));
        //口令
        motionDataKoubeiList.add(new MotionData("none", "无", "", ""));
        //美颜脸部滤镜
        motionBeautyFaceList.add(new MotionData("none", "无", "", ""));
        //手势
        motionGestureList.add(new MotionData("none", "无", "", ""));
    }

    /**
     * 初始化动效
     */
    private void initMotionData() {
        // 动效
        mMotionDataList = new ArrayList<>();
        // Position 0 is the "no effect" item; the other positions are tried against motionDataList
        // at the same index when tapped, and ignored when that list has no entry there.
        mMotionDataList.add(new BeautyData(com.calterel.beauty.R.drawable.ic_effect_non, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dynamic_effect_none)));
        mMotionDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_boom, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dynamic_effect_boom)));
        mMotionDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_nihongshu, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dynamic_effect_neon_mouse)));
        mMotionDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_fengkuangdacall, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dynamic_effect_crazy_cheer_up)));
        mMotionDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_qxingzuo, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dynamic_effect_Q_cancelonstellation)));
        mMotionDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_caidai, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dynamic_effect_colored_ribbon)));
        mMotionDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_liuhaifadai, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dynamic_effect_bands_hairband)));
        mMotionDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_purplecat, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dynamic_effect_purple_kitten)));
        mMotionDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_huaxianzi, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dynamic_effect_flower_faerie)));
        mMotionDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_baby_agetest, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dynamic_effect_little_Princess)));
        mMotionDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_starear, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dynamic_effect_star_ear)));
        mMotionDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_lianpu, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dynamic_effect_change_face)));
    }

    /**
     * 初始化美颜数据
     */
    private void initBeautyData() {

        /**
         * 美颜类型：光滑，自然，美图
         * 美白，红润
         * 大眼，瘦脸，V脸，下巴，短脸，瘦鼻
         * 亮眼，美牙，祛眼袋，祛皱纹，祛法令纹,发际线
         * 眼间距，眼角，嘴型，鼻翼，鼻子位置，嘴唇厚度，脸型
         */
        int ResId_BEAUTYPARAM_BEAUTY_STYLE_SMOOTH = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelSmoothIcon, com.calterel.beauty.R.drawable.ic_beauty_smooth);//光滑
        int ResId_BEAUTYPARAM_BEAUTY_STYLE_NATURAL = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelNaturalIcon, com.calterel.beauty.R.drawable.ic_beauty_natural);//自然
        int ResId_BEAUTYPARAM_BEAUTY_STYLE_PITU = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelPituIcon, com.calterel.beauty.R.drawable.ic_beauty_pitu);//美图
        int ResId_BEAUTYPARAM_WHITEN_ITEM_WHITE = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelWhiteIcon, com.calterel.beauty.R.drawable.ic_beauty_white);//美白
        int ResId_BEAUTYPARAM_WHITEN_ITEM_RUDDY = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelRuddyIcon, com.calterel.beauty.R.drawable.ic_beauty_ruddy);//红润
        int ResId_BEAUTYPARAM_FACE_ITEM_BGEEYE = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelBigeyeIcon, com.calterel.beauty.R.drawable.ic_beauty_bigeye);//大眼
        int ResId_BEAUTYPARAM_FACE_ITEM_FACESLIM = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelFaceslimIcon, com.calterel.beauty.R.drawable.ic_beauty_faceslim);//瘦脸
        int ResId_BEAUTYPARAM_FACE_ITEM_FACEV = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelFacevIcon, com.calterel.beauty.R.drawable.ic_beauty_facev);//V脸
        int ResId_BEAUTYPARAM_FACE_ITEM_CHIN = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelChinIcon, com.calterel.beauty.R.drawable.ic_beauty_chin);//下巴
        int ResId_BEAUTYPARAM_FACE_ITEM_FACESHORT = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelFaceshortIcon, com.calterel.beauty.R.drawable.ic_beauty_faceshort);//短脸
        int ResId_BEAUTYPARAM_FACE_ITEM_NOSESLIM = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelNoseslimIcon, com.calterel.beauty.R.drawable.ic_beauty_noseslim);//瘦鼻
        int ResId_BEAUTYPARAM_FACE_ITEM_EYE_LIGHTEN = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelEyeLightenIcon, com.calterel.beauty.R.drawable.ic_eye_bright);//亮眼
        int ResId_BEAUTYPARAM__ITEM_TOOTH_WHITEN = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelToothWhiteIcon, com.calterel.beauty.R.drawable.ic_tooth_white);//美牙
        int ResId_BEAUTYPARAM_FACE_ITEM_POUNCH_REMOVE = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelPounchRemoveIcon, com.calterel.beauty.R.drawable.ic_pounch_remove);//祛眼袋
        int ResId_BEAUTYPARAM_FACE_ITEM_WRINKLE_REMOVE = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelWrinkleIcon, com.calterel.beauty.R.drawable.ic_wrinkles);//祛皱纹
        int ResId_BEAUTYPARAM_FACE_ITEM_SMILE_LINES_REMOVE = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelSmileLinesRemoveIcon, com.calterel.beauty.R.drawable.ic_smilelines);//祛法令纹
        int ResId_BEAUTYPARAM_FACE_ITEM_FOREHEAD = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelForeheadIcon, com.calterel.beauty.R.drawable.ic_forehead);//发际线
        int ResId_BEAUTYPARAM_FACE_ITEM_EYE_DISTANCE = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelEyeDistanceIcon, com.calterel.beauty.R.drawable.ic_eye_distance);//眼间距
        int ResId_BEAUTYPARAM_FACE_ITEM_EYE_ANGLE = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelEyeAngleIcon, com.calterel.beauty.R.drawable.ic_eye_angle);//眼角
        int ResId_BEAUTYPARAM_FACE_ITEM_MOUTH_SHAPE = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelMouthShapeIcon, com.calterel.beauty.R.drawable.ic_mouseshape);//嘴型
        int ResId_BEAUTYPARAM_FACE_ITEM_NOSE_WING = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelNoseWingIcon, com.calterel.beauty.R.drawable.ic_nose_wing);//鼻翼
        int ResId_BEAUTYPARAM_FACE_ITEM_NOSE_POSITION = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelNosePositionIcon, com.calterel.beauty.R.drawable.ic_nose_position);//鼻子位置
        int ResId_BEAUTYPARAM_FACE_ITEM_LIPS_THICKNESS = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelMouseWidthIcon, com.calterel.beauty.R.drawable.ic_mouse_width);//嘴唇厚度
        int ResId_BEAUTYPARAM_FACE_ITEM_FACE_BEAUTY = UIAttributeUtil.getResResources(getContext(), com.calterel.beauty.R.attr.beautyPanelFaceShapeIcon, com.calterel.beauty.R.drawable.ic_faceshape);//脸型


        // The 24 entries exactly fill one 24-column row of mSzSeekBarValue. Positions 0 to 2 are
        // the three styles handled by setBeautyStyle; the rest are single levels that
        // onProgressChanged routes by comparing item text, so their order here only decides which
        // table column stores each level.
        mBeautyDataList = new ArrayList<>();
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_BEAUTY_STYLE_SMOOTH, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_style_smooth)));//光滑
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_BEAUTY_STYLE_NATURAL, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_style_natural)));//自然
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_BEAUTY_STYLE_PITU, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_style_pitu)));//美图
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_WHITEN_ITEM_WHITE, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_white)));//美白
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_WHITEN_ITEM_RUDDY, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_ruddy)));//红润
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_BGEEYE, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_bigeye)));//大眼
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_FACESLIM, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_faceslim)));//瘦脸
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_FACEV, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_facev)));//V脸
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_CHIN, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_chin)));//下巴
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_FACESHORT, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_faceshort)));//短脸
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_NOSESLIM, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_noseslim)));//瘦鼻
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_EYE_LIGHTEN, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_eyelighten)));//亮眼
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM__ITEM_TOOTH_WHITEN, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_toothwhite)));//美牙
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_WRINKLE_REMOVE, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_wrinkleremove)));//祛皱纹
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_POUNCH_REMOVE, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_pounchremove)));//祛眼袋
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_SMILE_LINES_REMOVE, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_smilelinesremove)));//祛法令纹
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_FOREHEAD, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_forehead)));//发际线
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_EYE_DISTANCE, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_eyedistance)));//眼间距
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_EYE_ANGLE, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_eyeangle)));//眼角
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_MOUTH_SHAPE, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_mouthshape)));//嘴型
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_NOSE_WING, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_nosewing)));//鼻翼
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_NOSE_POSITION, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_noseposition)));//鼻子位置
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_LIPS_THICKNESS, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_mousewidth)));//嘴唇厚度
        mBeautyDataList.add(new BeautyData(ResId_BEAUTYPARAM_FACE_ITEM_FACE_BEAUTY, getResources().getString(com.calterel.beauty.R.string.beauty_pannel_faceshape)));//脸型

    }

    /**
     * 初始化滤镜数据
     */
    private void initFilterData() {
        //滤镜
        mFilterBeautyDataList = new ArrayList<>();
        // 18 entries; position 0 is "none" and positions 1 to 17 match the cases of
        // getFilterBitmapByIndex, so the item position doubles as the filter index sent to the
        // proxy.
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.ic_effect_non, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_none)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.biaozhun, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_standard)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.yinghong, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_cheery)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.yunshang, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_cloud)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.chunzhen, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_pure)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.bailan, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_orchid)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.yuanqi, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_vitality)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.chaotuo, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_super)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.xiangfen, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_fragrance)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.fwhite, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_white)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.langman, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_romantic)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.qingxin, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_fresh)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.weimei, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_beautiful)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.fennen, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_pink)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.huaijiu, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_reminiscence)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.landiao, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_blues)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.qingliang, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_cool)));
        mFilterBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.rixi, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_filter_Japanese)));
    }

    /**
     * 初始化绿幕数据
     */
    private void initGreenScreenData() {
        //绿幕
        mGreenScreenDataList = new ArrayList<>();
        // Position 1 is the only item that setGreenScreen maps to a file; position 0 yields an
        // empty file name.
        mGreenScreenDataList.add(new BeautyData(com.calterel.beauty.R.drawable.ic_effect_non, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_green_screen_none)));
        mGreenScreenDataList.add(new BeautyData(com.calterel.beauty.R.drawable.ic_beauty_goodluck, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_green_screen_good_luck)));
    }

    /**
     * 初始化口令数据
     */
    private void initKoubeiData() {
        //口令
        mKoubeiDataList = new ArrayList<>();
        // Tapped positions are resolved against motionDataKoubeiList, so entries there decide
        // whether an item applies directly or downloads first.
        mKoubeiDataList.add(new BeautyData(com.calterel.beauty.R.drawable.ic_effect_non, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_key_none)));
        mKoubeiDataList.add(new BeautyData(com.calterel.beauty.R.drawable.ic_beauty_koubei, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_key_AI_key)));
    }

    /**
     * 初始手势数据
     */
    private void initGestureData() {

        //手势
        mGestureDataLit = new ArrayList<>();
        // Parallel to motionGestureList by position; setDynamicEffect shows a hint toast when the
        // resolved motion id is "video_pikachu".
        mGestureDataLit.add(new BeautyData(com.calterel.beauty.R.drawable.ic_effect_non, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_key_none)));
        mGestureDataLit.add(new BeautyData(com.calterel.beauty.R.drawable.video_pikachu, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_pikaqiu)));
        mGestureDataLit.add(new BeautyData(com.calterel.beauty.R.drawable.video_liuxingyu, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_liuxingyu)));
        mGestureDataLit.add(new BeautyData(com.calterel.beauty.R.drawable.video_kongxue2, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_kongxue)));
        mGestureDataLit.add(new BeautyData(com.calterel.beauty.R.drawable.video_dianshizhixing, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_dianshizhixing)));
        mGestureDataLit.add(new BeautyData(com.calterel.beauty.R.drawable.video_bottle1, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_bottle)));

    }

    /**
     * 初始化脸部数据
     */
    private void initFaceBeautyData() {

        mFaceBeautyDataList = new ArrayList<>();
        // Parallel to motionBeautyFaceList by position, the same way the gesture and motion lists
        // pair up.
        mFaceBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.ic_effect_non, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_key_none)));
        mFaceBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_cherries, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_cherries)));
        mFaceBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_haiyang2, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_haiyang)));
        mFaceBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_fenfenxia_square, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_fenfenxia)));
        mFaceBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_guajiezhuang, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_guajiezhuang)));
        mFaceBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_qixichun, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_qixichun)));
        mFaceBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_gufengzhuang, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_gufengzhuang)));
        mFaceBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_dxxiaochounv, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_xiaochounv)));
        mFaceBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_remix1, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_hunhezhuang)));
        mFaceBeautyDataList.add(new BeautyData(com.calterel.beauty.R.drawable.video_yuansufugu, getResources().getString(com.calterel.beauty.R.string.beauty_setting_pannel_yuansufugu)));

    }

    //初始化二级美颜参数
    public void clear() {
        //清空素材
        mBeautyParams = new BeautyParams();
        // Without a proxy, only mBeautyParams is replaced and the saved level table is left as it
        // is.
        if (null != mProxy) {
            // Replaces the shared static table with all zeros, so every tab's levels read 0 until
            // changed; the zeroed table is not written to SPUtil here, only on the next
            // onProgressChanged.
            mSzSeekBarValue = new int[16][24];
            // The filter index and all levels are static fields of BeautyParams, so the values
            // pushed are whatever the class currently holds, while style, bitmap, green file and
            // sticker path come from the fresh instance.
            mProxy.setFilter(mBeautyParams.mFilterBmp, BeautyParams.mFilterIndex);//滤镜索引
            mProxy.setFilterStrength(BeautyParams.mFilterStrength);//滤镜强度值
            mProxy.setGreenScreenFile(mBeautyParams.mGreenFile);//绿幕文件
            mProxy.setBeautyStyle(mBeautyParams.mBeautyStyle);//美颜风格
            mProxy.setBeautyLevel(BeautyParams.mBeautyLevel);//美颜等级
            mProxy.setWhitenessLevel(BeautyParams.mWhiteLevel);//美白等级
            mProxy.setRuddyLevel(BeautyParams.mRuddyLevel);//红润等级

            mProxy.setEyeScaleLevel(BeautyParams.mBigEyeLevel);//大眼等级
            mProxy.setFaceSlimLevel(BeautyParams.mFaceSlimLevel);//瘦脸等级
            mProxy.setFaceVLevel(BeautyParams.mFaceVLevel);//V脸等级
            mProxy.setChinLevel(BeautyParams.mChinSlimLevel);//下巴等级
            mProxy.setFaceShortLevel(BeautyParams.mFaceShortLevel);//短脸等级
            mProxy.setNoseSlimLevel(BeautyParams.mNoseSlimLevel);//瘦鼻等级
            mProxy.setEyeLightenLevel(BeautyParams.mEyeLightenLevel);//亮眼
            mProxy.setToothWhitenLevel(BeautyParams.mToothWhitenLevel);//美牙
            mProxy.setWrinkleRemoveLevel(BeautyParams.mWrinkleRemoveLevel);//祛皱
            mProxy.setPounchRemoveLevel(BeautyParams.mPounchRemoveLevel);//祛眼袋
            mProxy.setSmileLinesRemoveLevel(BeautyParams.mSmileLinesRemoveLevel);//祛法令纹
            mProxy.setForeheadLevel(BeautyParams.mForeheadLevel);//发际线
            mProxy.setEyeDistanceLevel(BeautyParams.mEyeDistanceLevel);//眼间距
            mProxy.setEyeAngleLevel(BeautyParams.mEyeAngleLevel);//眼角
            mProxy.setMouthShapeLevel(BeautyParams.mMouthShapeLevel);//嘴型
            mProxy.setNoseWingLevel(BeautyParams.mNoseWingLevel);//鼻翼
            mProxy.setNosePositionLevel(BeautyParams.mNosePositionLevel);//鼻子位置
            mProxy.setLipsThicknessLevel(BeautyParams.mLipsThicknessLevel);//嘴唇厚度
            mProxy.setFaceBeautyLevel(BeautyParams.mFaceBeautyLevel);//脸型

            // Pushing the fresh instance's sticker path resets the sticker template on the proxy.
            mProxy.setMotionTmpl(mBeautyParams.mMotionTmplPath);//动态贴纸路径
        }
    }

    private void initData() {
        //这个控件需要根据不同的变形类型进行赋值
        mSeekbar = getBinding().seekbarThird;
        mSeekBarValue = getBinding().tvSeekbarValue;
        //第一个美颜item
        mBeautyStyleString = mContext.getResources().getStringArray(com.calterel.beauty.R.array.beauty_category);
        // A fresh params object per dialog; the static levels on BeautyParams are not touched
        // here.
        mBeautyParams = new BeautyParams();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Kept only for getBeautyFilterArr; nothing else in this class reads it.
        mFilterTypeString = mContext.getResources().getStringArray(com.calterel.beauty.R.array.filter_type);

        mFirstGradlePicker = getBinding().horizontalPickerViewFirst;
        mSecondGradlePicker = getBinding().horizontalPickerViewSecond;
        // Red marks the selected tab or item and the 35% black is the unselected colour;
        // changeStyle and the adapter use the same pair.
        mTextColorPrimary = ContextCompat.getColor(mContext,R.color.red_bg);
        mDefaultTextColor = ContextCompat.getColor(mContext,R.color.black_transparent35);
        mItemAdapter = new IconTextAdapter(mContext);
        mItemAdapter.setTextColor(mTextColorPrimary);
        mItemAdapter.setDefaultColor(mDefaultTextColor);
        mFirstGradleArrayString = new ArrayList<>();
        // Registered before any item is applied, so the setProgress calls made by setPickerEffect
        // already reach onProgressChanged.
        mSeekbar.setOnSeekBarChangeListener(this);
        //初始化每个特效数据
        initBeautyData();
        initFilterData();
        initMotionData();
        initMotionLink();
        initGreenScreenData();
        initKoubeiData();
        initFaceBeautyData();
        initGestureData();
        setFirstPickerType();

    }

    /**
     * 设置第一级美颜选项
     */
    private void setFirstPickerType() {
        // Clearing first keeps a repeated call from appending a second copy of the category names.
        mFirstGradleArrayString.clear();
        mFirstGradleArrayString.addAll(Arrays.asList(mBeautyStyleString));
        // The layout id passed is 0 because getView inflates its own item layout and never uses
        // the adapter's default one.
        mFirstGradleAdapter = new ArrayAdapter<String>(mContext, 0, mFirstGradleArrayString) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        final String item = getItem(position);
                        if (convertView == null) {
                            convertView = LayoutInflater.from(getContext()).inflate(R.layout.goods_beauty_list_item_title, null);
                        }
                        TextView tv_title = convertView.findViewById(R.id.item_tv_title);
                        // The tag carries the current position so that a recycled view, retagged
                        // here, reports the right tab when tapped.
                        tv_title.setTag(position);
                        tv_title.setText(item);
                        tv_title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int tagPosition = (int) v.getTag();
                                // Tapping a title both restyles the tab row and rebuilds the
                                // second-level row for that tab.
                                changeStyle(tagPosition);
                            }
                        });
                        return convertView;
                    }
                };

        // After attaching the adapter, changeStyle(0) selects the beauty tab, which fills the
        // second row and applies the remembered beauty item.
        mFirstGradlePicker.setAdapter(mFirstGradleAdapter);
        //默认选中第一项
        changeStyle(0);
    }

    private void changeStyle(int tagPosition) {
        // Walks the children of the picker's first child, expecting each tab item to be a
        // LinearLayout whose child 0 is the title and child 1 the underline button; children of
        // any other type are skipped.
        ViewGroup layout = (ViewGroup) mFirstGradlePicker.getChildAt(0);
        for (int i = 0; i < mFirstGradleAdapter.getCount(); i++) {

            View v = layout.getChildAt(i);
            if (v instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) v;
                TextView title = (TextView) linearLayout.getChildAt(0);
                RoundButton btn = (RoundButton) linearLayout.getChildAt(1);
                // Only the tapped tab shows its button and the primary colour; INVISIBLE rather
                // than GONE keeps each tab's width unchanged.
                if (i == tagPosition) {
                    btn.setVisibility(View.VISIBLE);
                    title.setTextColor(mTextColorPrimary);
                } else {
                    btn.setVisibility(View.INVISIBLE);
                    title.setTextColor(mDefaultTextColor);
                }
            }
        }
        // Runs even if no tab view was restyled, so the second row is always rebuilt for the
        // chosen position.
        setSecondPickerType(tagPosition);

    }

    private void setSecondPickerType(int getTagBeauty) {

        // Passes the position through unchanged, so the tab position is used directly as an
        // ITEM_TYPE value.
        setSecondPicker(getTagBeauty);

    }

    /**
     * 设置二级美颜选择item
     * 需要更新数据
     *
     * @param mTag 选择的第一个item
     */
    private void setSecondPicker(final int mTag) {
        // Stored in a field because the click listener below and onProgressChanged read the tab
        // type later, not from the captured argument.
        mSencodGradleType = mTag;
        // Cleared first so a tab type with no case leaves the list null instead of the previous
        // tab's list.
        beautyDataList = null;
        switch (mTag) {
            case ITEM_TYPE_BEAUTY://美颜
                beautyDataList = mBeautyDataList;
                break;
            case ITEM_TYPE_FILTTER://滤镜
                beautyDataList = mFilterBeautyDataList;
                break;
            case ITEM_TYPE_MOTION://动效
                beautyDataList = mMotionDataList;
                break;

            case ITEM_TYPE_BEAUTY_FACE://脸部特效
                beautyDataList = mFaceBeautyDataList;
                break;
            case ITEM_TYPE_GESUTRE://手势
                beautyDataList = mGestureDataLit;
                break;
            case ITEM_TYPE_KOUBEI://口令抠图
                beautyDataList = mKoubeiDataList;
                break;
            case ITEM_TYPE_GREEN://绿幕
                beautyDataList = mGreenScreenDataList;
                break;
            // ITEM_TYPE_BEAUTY_BODY and any other value land here and keep beautyDataList null.
            default:

                break;
        }
        // The adapter is reused across tabs; addAll receives this tab's list before the adapter is
        // set on the picker again.
        mItemAdapter.addAll(beautyDataList);
        mItemAdapter.setOnItemClickListener(new BeautyPanel.OnItemClickListener() {
            @Override
            public void onItemClick(final BeautyData beautyData, final int position) {
                // Beauty, filter and green-screen items need no material and are applied straight
                // away; the sticker-type tabs first look up their MotionData.
                switch (mSencodGradleType) {
                    case ITEM_TYPE_FILTTER:
                    case ITEM_TYPE_BEAUTY:
                    case ITEM_TYPE_GREEN:
                        setPickerEffect(mSencodGradleType, position);
                        break;
                    case ITEM_TYPE_MOTION:
                        //数据长度判断,防止crash
                        if (position > motionDataList.size() - 1) {
                            return;
                        }
                        // The MotionData at the tapped position decides the route: id "none"
                        // applies at once (clearing the template), a stored path applies at once,
                        // and an empty path starts a download that applies on success.
                        motionData = motionDataList.get(position);
                        if (!motionData.mMotionId.equals("none")) {
                            if (!TextUtils.isEmpty(motionData.mMotionPath)) {
                                setPickerEffect(mSencodGradleType, position);
                            } else {
                                if (TextUtils.isEmpty(motionData.mMotionPath)) {
                                    // The same position is carried through the download so the
                                    // item applied afterwards is the one tapped.
                                    downloadVideoMaterial(beautyData, motionData, position);
                                }

                            }
                        } else {
                            setPickerEffect(mSencodGradleType, position);
                        }

                        break;
                    case ITEM_TYPE_BEAUTY_FACE:
                        //数据长度判断,防止crash
                        if (position > motionBeautyFaceList.size() - 1) {
                            return;
                        }
                        // Same route as the motion tab, but resolved against the face-effect
                        // MotionData list.
                        motionData = motionBeautyFaceList.get(position);
                        if (!motionData.mMotionId.equals("none")) {
                            if (!TextUtils.isEmpty(motionData.mMotionPath)) {
                                setPickerEffect(mSencodGradleType, position);
                            } else {
                                if (TextUtils.isEmpty(motionData.mMotionPath)) {
                                    downloadVideoMaterial(beautyData, motionData, position);
                                }

                            }
                        } else {
                            setPickerEffect(mSencodGradleType, position);
                        }
                        break;
                    case ITEM_TYPE_GESUTRE:
                        //数据长度判断,防止crash
                        if (position > motionGestureList.size() - 1) {
                            return;
                        }
                        // Same route again for gestures; setDynamicEffect adds the palm hint for
                        // the pikachu id.
                        motionData = motionGestureList.get(position);
                        if (!motionData.mMotionId.equals("none")) {
                            if (!TextUtils.isEmpty(motionData.mMotionPath)) {
                                setPickerEffect(mSencodGradleType, position);
                            } else {
                                if (TextUtils.isEmpty(motionData.mMotionPath)) {
                                    downloadVideoMaterial(beautyData, motionData, position);
                                }
                            }
                        } else {
                            setPickerEffect(mSencodGradleType, position);
                        }
                        break;
                    case ITEM_TYPE_KOUBEI:
                        //数据长度判断,防止crash
                        if (position > motionDataKoubeiList.size() - 1) {
                            return;
                        }
                        // Same route for the keyword tab, using its own MotionData list.
                        motionData = motionDataKoubeiList.get(position);
                        if (!motionData.mMotionId.equals("none")) {
                            if (!TextUtils.isEmpty(motionData.mMotionPath)) {
                                setPickerEffect(mSencodGradleType, position);
                            } else {
                                if (TextUtils.isEmpty(motionData.mMotionPath)) {
                                    downloadVideoMaterial(beautyData, motionData, position);
                                }

                            }
                        } else {
                            setPickerEffect(mSencodGradleType, position);
                        }
                        break;
                }
            }
        });
        // Reattaching the adapter makes the picker show the list just added for this tab.
        mSecondGradlePicker.setAdapter(mItemAdapter);
        // Restores this tab's last selection; the stored index defaults to 0, the first item, for
        // a tab never touched.
        mSecondGradlePicker.setClicked(mSzSecondGradleIndex[mSencodGradleType]);
    }


    /**
     * 下载视频资源
     *
     * @param beautyData 选中的item
     * @param motionData 动效素材
     * @param pos        选中的位置
     */
    private void downloadVideoMaterial(final BeautyData beautyData, final MotionData motionData, final int pos) {
        // The item's display text and the MotionData URL are handed to the downloader; its
        // callbacks are marshalled onto the UI thread below, which requires mContext to be an
        // Activity because of the casts.
        MaterialDownloader loader = new MaterialDownloader(mContext, beautyData.text, motionData.mMotionUrl);
        loader.start(new Downloadlistener() {
            @Override
            public void onDownloadFail(final String errorMsg) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the progress dialog if one was shown; a failure before any
                        // progress callback finds none.
                        if (null != mCustomProgressDialog) {
                            mCustomProgressDialog.dismiss();
                        }
                        // The error message from the downloader is used as the toast text.
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT);
                    }
                });
            }

            @Override
            public void onDownloadProgress(final int progress) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is built once per download and kept non-cancelable so the
                        // user cannot leave it while the file is fetched.
                        if (null == mCustomProgressDialog) {
                            mCustomProgressDialog = new CustomProgressDialog();
                            mCustomProgressDialog.createLoadingDialog(mContext);
                            mCustomProgressDialog.setCancelable(false);
                            mCustomProgressDialog.setCanceledOnTouchOutside(false);
                            mCustomProgressDialog.show();
                        }
                        // Shows the raw percentage, e.g. progress 42 becomes the text "42%".
                        mCustomProgressDialog.setMsg((progress) + "%");
                    }
                });

            }

            @Override
            public void onDownloadSuccess(final String mMotionPath) {
                // Written on the callback thread, before the UI post, so the path is set on the
                // shared MotionData object by the time setPickerEffect reads it; a later tap on
                // the same item then applies directly.
                motionData.mMotionPath = mMotionPath;
                // Saves the path keyed by motion id, e.g. an id "video_boom" maps to the
                // downloaded path; nothing in this class reads it back.
                mPrefs.edit().putString(motionData.mMotionId, mMotionPath).apply();
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mCustomProgressDialog) {
                            mCustomProgressDialog.dismiss();
                            // Nulling the field makes the next download create a new progress
                            // dialog instead of reusing the dismissed one.
                            mCustomProgressDialog = null;
                        }
                        // Applies the downloaded item using the tab type current at completion and
                        // the position tapped when the download started.
                        setPickerEffect(mSencodGradleType,pos);
                    }
                });
            }
        });

    }

    private void setPickerEffect(int mBeautyType, int mBeautyValue) {
        // Records the selection for this tab before anything else so that switching tabs and
        // coming back restores it.
        mSzSecondGradleIndex[mBeautyType] = mBeautyValue;
        // Must be set before setProgress below, because setProgress fires onProgressChanged, which
        // writes into column mThirdGradleIndex and reads the item text from that position.
        mThirdGradleIndex = mBeautyValue;
        switch (mBeautyType) {
            case ITEM_TYPE_BEAUTY:
                mSeekbar.setVisibility(View.VISIBLE);//seekBar值
                mSeekBarValue.setVisibility(View.VISIBLE);
                // If the stored level differs from the bar's current value, this fires
                // onProgressChanged, which saves the table and pushes the level for the item; for
                // style items setBeautyStyle below then also sets the style, e.g. position 1 with
                // level 5 gives style 1 and level 5.
                mSeekbar.setProgress(mSzSeekBarValue[mBeautyType][mBeautyValue]);
                setBeautyStyle(mBeautyValue, mSzSeekBarValue[mBeautyType][mBeautyValue]);
                break;
            case ITEM_TYPE_FILTTER:
                // The filter bitmap is sent first, then setProgress may fire onProgressChanged,
                // which pushes only the filter strength.
                setFilter(mBeautyValue);
                mSeekbar.setVisibility(View.VISIBLE);//seekBar值
                mSeekBarValue.setVisibility(View.VISIBLE);
                mSeekbar.setProgress(mSzSeekBarValue[mBeautyType][mBeautyValue]);
                break;
            case ITEM_TYPE_MOTION:
            case ITEM_TYPE_BEAUTY_FACE:
            case ITEM_TYPE_GESUTRE:
                mSeekbar.setVisibility(View.GONE);
                mSeekBarValue.setVisibility(View.GONE);
                // Sticker-style tabs have no level, so the seek bar and its value text are removed
                // from the layout.
                setDynamicEffect(mBeautyType, mBeautyValue);
                break;
            case ITEM_TYPE_KOUBEI:
                mSeekbar.setVisibility(View.GONE);
                mSeekBarValue.setVisibility(View.GONE);
                setDynamicEffect(mBeautyType, mBeautyValue);
                break;
            case ITEM_TYPE_GREEN:
                mSeekbar.setVisibility(View.GONE);
                mSeekBarValue.setVisibility(View.GONE);
                // The green screen has no level either; the tapped position picks the file.
                setGreenScreen(mBeautyValue);
                break;
            default:
                break;
        }
    }


    private Bitmap decodeResource(Resources resources, int resId) {
        TypedValue value = new TypedValue();
        // Opening the raw resource fills the TypedValue with the density of the resource's folder;
        // the opened stream is not used further.
        resources.openRawResource(resId, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Setting the target density equal to the source density makes the decoder skip scaling,
        // so the lookup bitmap keeps its pixel size on every screen.
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, resId, opts);
    }

    /**
     * @param mBeautyType 滤镜索引
     */
    private void setFilter(final int mBeautyType) {
        // Index 0 yields a null bitmap, which is stored and passed to the proxy as is together
        // with index 0.
        Bitmap bmp = getFilterBitmapByIndex(mBeautyType);
        mBeautyParams.mFilterBmp = bmp;//滤镜
        // The filter index is a static field of BeautyParams, so it is shared beyond this
        // instance; clear() later pushes it to the proxy again.
        BeautyParams.mFilterIndex = mBeautyType;
        if (null != mProxy) {
            mProxy.setFilter(bmp, mBeautyType);
        }

    }

    public Bitmap getFilterBitmapByIndex(int index) {
        Bitmap bmp = null;
        // Indices 1 to 17 follow the order of mFilterBeautyDataList, so item position and filter
        // index match; 0 and any other value fall through.
        switch (index) {
            case 1:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_biaozhun);
                break;
            case 2:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_yinghong);
                break;
            case 3:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_yunshang);
                break;
            case 4:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_chunzhen);
                break;
            case 5:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_bailan);
                break;
            case 6:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_yuanqi);
                break;
            case 7:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_chaotuo);
                break;
            case 8:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_xiangfen);
                break;
            case 9:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_white);
                break;
            case 10:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_langman);
                break;
            case 11:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_qingxin);
                break;
            case 12:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_weimei);
                break;
            case 13:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_fennen);
                break;
            case 14:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_huaijiu);
                break;
            case 15:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_landiao);
                break;
            case 16:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_qingliang);
                break;
            case 17:
                bmp = decodeResource(getResources(), com.calterel.beauty.R.drawable.filter_rixi);
                break;
        }

        // Returns null for index 0 and for any index outside 1 to 17, and a freshly decoded bitmap
        // on every call otherwise.
        return bmp;
    }


    /**
     * @param mBeautyValue 绿幕
     */
    private void setGreenScreen(int mBeautyValue) {
        // Any position other than 1, including 0 for "none", leaves the name empty; that empty
        // name is what gets stored and sent to the proxy.
        String greenFileString = "";
        switch (mBeautyValue) {
            case 1:
                // Position 1 is the only green-screen item with a file.
                greenFileString = "green_1.mp4";
                break;

        }
        mBeautyParams.mGreenFile = greenFileString;
        if (null != mProxy) {
            mProxy.setGreenScreenFile(greenFileString);
        }

    }

    /**
     * @param mBeautyType  美颜类型
     * @param mBeautyValue 动态贴纸
     */
    private void setDynamicEffect(final int mBeautyType, final int mBeautyValue) {
        // Picks the MotionData from the list of the given tab at the same position as the tapped
        // item; setPickerEffect calls this only for the motion, face, gesture and keyword types.
        MotionData motionData = null;
        if (mBeautyType == ITEM_TYPE_MOTION) {
            motionData = motionDataList.get(mBeautyValue);
        } else if (mBeautyType == ITEM_TYPE_KOUBEI) {
            motionData = motionDataKoubeiList.get(mBeautyValue);
        } else if (mBeautyType == ITEM_TYPE_BEAUTY_FACE) {
            motionData = motionBeautyFaceList.get(mBeautyValue);
        } else if (mBeautyType == ITEM_TYPE_GESUTRE) {
            motionData = motionGestureList.get(mBeautyValue);
            // The gesture sticker with this id gets an on-screen hint telling the user to show a
            // palm.
            if (motionData.mMotionId.equals("video_pikachu")) {
                Toast.makeText(mContext,"伸出手掌",Toast.LENGTH_SHORT).show();
            }
        }

        // An empty path, as for the "none" entries, is stored and passed on unchanged.
        mBeautyParams.mMotionTmplPath = motionData.mMotionPath;
        if (null != mProxy) {
            mProxy.setMotionTmpl(motionData.mMotionPath);
        }


    }

    /**
     * @param mBeautyType  美颜类型
     * @param mBeautyLevel 美颜等级
     */
    private void setBeautyStyle(final int mBeautyType, final int mBeautyLevel) {
        //只有前三项是美颜风格
        if (mBeautyType >= 3)
            return;
        // Only positions 0 to 2 reach here, and each position equals the matching
        // BEAUTYPARAM_BEAUTY_STYLE value, so the position is stored as the style.
        mBeautyParams.mBeautyStyle = mBeautyType;
        BeautyParams.mBeautyLevel = mBeautyLevel;
        if (null != mProxy) {
            mProxy.setBeautyStyle(mBeautyType);
            mProxy.setBeautyLevel(mBeautyLevel);
        }

    }

    /**
     * 读取保存的SeekBar值，没有时使用默认值
     */
    private static void initSeekBarValue() {
        // The key is the one setSave writes; an empty or missing value selects the defaults.
        String seekBarValue = (String) SPUtil.getData("seekBarValue", "");
        if (StringUtils.isEmpty(seekBarValue)) {
            // In a static initializer the table has not been assigned yet, so this branch always
            // builds the defaults.
            if (mSzSeekBarValue == null) {
                mSzSeekBarValue = new int[16][24];
                //滤镜的强度值
                for (int i = 1; i < mSzSeekBarValue[1].length; i++) {
                    // Filter strengths default to 5 for indices 1 to 23; index 0, the "none"
                    // filter, stays 0.
                    mSzSeekBarValue[1][i] = 5;
                }
                mSzSeekBarValue[1][1] = 5;
                mSzSeekBarValue[1][2] = 5;
                mSzSeekBarValue[1][3] = 5;
                mSzSeekBarValue[1][4] = 5;
                mSzSeekBarValue[1][5] = 5;
                mSzSeekBarValue[1][6] = 5;
                mSzSeekBarValue[1][7] = 5;
                mSzSeekBarValue[1][8] = 5;
                //美颜的强度值
                mSzSeekBarValue[0][0] = 5;
                // Together with the line above, beauty positions 0 to 4 (three styles, whitening,
                // ruddiness) default to 5; the face-shape levels and all other tabs start at 0.
                mSzSeekBarValue[0][1] = 5;
                mSzSeekBarValue[0][2] = 5;
                mSzSeekBarValue[0][3] = 5;
                mSzSeekBarValue[0][4] = 5;
            }
            // The defaults are not written back; SPUtil holds a value only after the first
            // onProgressChanged.
            return;
        }
        // The table is always 16 by 24; the saved text comes from setSave, so its row and column
        // counts match these bounds.
        mSzSeekBarValue = new int[16][24];
        // The saved text looks like [[5, 5, 0], [0, 5, 5]] and reads back as nested lists; the
        // parser yields Double elements, which the casts here expect.
        List<List<Double>> list = (List) GsonUtils.json2ObjList(seekBarValue, List.class);
        for (int i = 0; i < list.size(); i++) {
            List<Double> temp = list.get(i);
            for (int j = 0; j < temp.size(); j++) {
                Double data = temp.get(j);
                // intValue truncates, so a saved 5 read as 5.0 becomes 5 again.
                mSzSeekBarValue[i][j] = data.intValue();
            }
        }

    }

    private void setSave() {
        // deepToString writes the whole table as nested bracketed lists, e.g. a two by two table
        // [[5, 0], [0, 5]], which initSeekBarValue reads back as JSON arrays.
        SPUtil.setData("seekBarValue", Arrays.deepToString(mSzSeekBarValue));
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
        // The level is recorded for the current tab and item before anything else, so it survives
        // even when no proxy is set.
        mSzSeekBarValue[mSencodGradleType][mThirdGradleIndex] = progress;
        // Saves the whole table on every progress step, including steps caused by setProgress
        // calls from code.
        setSave();//记录历史
        mSeekBarValue.setText(String.valueOf(progress));//设置数值
        // The check compares the view id with the beauty library's seekbarThird id, so the proxy
        // calls below run only when that id matches the bound seek bar.
        if (seekBar.getId() == com.calterel.beauty.R.id.seekbarThird) {
            if (mSencodGradleType == ITEM_TYPE_BEAUTY) {
                // For the beauty tab the item is identified by its display text, so the order of
                // mBeautyDataList does not matter here, only that each text matches one of these
                // string resources.
                String beautyString = beautyDataList.get(mThirdGradleIndex).text;
                // The three style items set both style and level, so dragging the bar on "pitu"
                // sets style HAZY (2) with the dragged level.
                if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_style_smooth))) {//光滑
                    mBeautyParams.mBeautyStyle = BEAUTYPARAM_BEAUTY_STYLE_SMOOTH;
                    BeautyParams.mBeautyLevel = progress;
                    if (null != mProxy) {
                        mProxy.setBeautyStyle(BEAUTYPARAM_BEAUTY_STYLE_SMOOTH);
                        mProxy.setBeautyLevel(progress);
                    }
                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_style_natural))) {//自然
                    mBeautyParams.mBeautyStyle = BEAUTYPARAM_BEAUTY_STYLE_NATURAL;
                    BeautyParams.mBeautyLevel = progress;
                    if (null != mProxy) {
                        mProxy.setBeautyStyle(BEAUTYPARAM_BEAUTY_STYLE_NATURAL);
                        mProxy.setBeautyLevel(progress);
                    }
                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_style_pitu))) {//美图
                    mBeautyParams.mBeautyStyle = BEAUTYPARAM_BEAUTY_STYLE_HAZY;
                    BeautyParams.mBeautyLevel = progress;
                    if (null != mProxy) {
                        mProxy.setBeautyStyle(BEAUTYPARAM_BEAUTY_STYLE_HAZY);
                        mProxy.setBeautyLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_white))) {   //美白
                    // Each remaining branch sets a single static level on BeautyParams and the
                    // matching proxy setter; a text that matches no branch changes nothing beyond
                    // the stored table value.
                    BeautyParams.mWhiteLevel = progress;
                    if (null != mProxy) {
                        mProxy.setWhitenessLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_ruddy))) {   //红润
                    BeautyParams.mRuddyLevel = progress;
                    if (null != mProxy) {
                        mProxy.setRuddyLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_bigeye))) {   //大眼
                    BeautyParams.mBigEyeLevel = progress;
                    if (null != mProxy) {
                        mProxy.setEyeScaleLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_faceslim))) {   //瘦脸
                    BeautyParams.mFaceSlimLevel = progress;
                    if (null != mProxy) {
                        mProxy.setFaceSlimLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_facev))) {   //V脸
                    BeautyParams.mFaceVLevel = progress;
                    if (null != mProxy) {
                        mProxy.setFaceVLevel(progress);
                    }
                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_chin))) {   //下巴
                    BeautyParams.mChinSlimLevel = progress;
                    if (null != mProxy) {
                        mProxy.setChinLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_faceshort))) {   //短脸
                    BeautyParams.mFaceShortLevel = progress;
                    if (null != mProxy) {
                        mProxy.setFaceShortLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_noseslim))) {   //瘦鼻
                    BeautyParams.mNoseSlimLevel = progress;
                    if (null != mProxy) {
                        mProxy.setNoseSlimLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_eyelighten))) {   //亮眼
                    BeautyParams.mEyeLightenLevel = progress;
                    if (null != mProxy) {
                        mProxy.setEyeLightenLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_toothwhite))) {   //美牙
                    BeautyParams.mToothWhitenLevel = progress;
                    if (null != mProxy) {
                        mProxy.setToothWhitenLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_pounchremove))) {   //祛眼袋
                    BeautyParams.mPounchRemoveLevel = progress;
                    if (null != mProxy) {
                        mProxy.setPounchRemoveLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_wrinkleremove))) {   //祛皱纹
                    BeautyParams.mWrinkleRemoveLevel = progress;
                    if (null != mProxy) {
                        mProxy.setWrinkleRemoveLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_smilelinesremove))) {   //祛法令纹
                    BeautyParams.mSmileLinesRemoveLevel = progress;
                    if (null != mProxy) {
                        mProxy.setSmileLinesRemoveLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_forehead))) {   //发际线
                    BeautyParams.mForeheadLevel = progress;
                    if (null != mProxy) {
                        mProxy.setForeheadLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_eyedistance))) {   //眼间距
                    BeautyParams.mEyeDistanceLevel = progress;
                    if (null != mProxy) {
                        mProxy.setEyeDistanceLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_eyeangle))) {   //眼角
                    BeautyParams.mEyeAngleLevel = progress;
                    if (null != mProxy) {
                        mProxy.setEyeAngleLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_mouthshape))) {   //嘴型
                    BeautyParams.mMouthShapeLevel = progress;
                    if (null != mProxy) {
                        mProxy.setMouthShapeLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_nosewing))) {   //鼻翼
                    BeautyParams.mNoseWingLevel = progress;
                    if (null != mProxy) {
                        mProxy.setNoseWingLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_noseposition))) {   //鼻子位置
                    BeautyParams.mNosePositionLevel = progress;
                    if (null != mProxy) {
                        mProxy.setNosePositionLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_mousewidth))) {   //嘴唇厚度
                    BeautyParams.mLipsThicknessLevel = progress;
                    if (null != mProxy) {
                        mProxy.setLipsThicknessLevel(progress);
                    }

                } else if (beautyString.equals(getResources().getString(com.calterel.beauty.R.string.beauty_pannel_faceshape))) {   //脸型
                    BeautyParams.mFaceBeautyLevel = progress;
                    if (null != mProxy) {
                        mProxy.setFaceBeautyLevel(progress);
                    }

                }
            } else if (mSencodGradleType == ITEM_TYPE_FILTTER) {
                // For filters only the strength is pushed; the filter bitmap itself was already
                // set by setFilter when the item was tapped.
                if (null != mProxy) {
                    mProxy.setFilterStrength(progress);
                }

            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected float getDimAmount() {
        return DIM;
    }

    @Override
    protected int getHeight() {
        // The dialog height fills its container, while getAnim supplies the bottom-bar enter and
        // exit animation.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getFilterProgress(int index){
        // Reads the shared filter row, so it reflects levels saved by any dialog instance; a valid
        // index is 0 to 23.
        return mSzSeekBarValue[ITEM_TYPE_FILTTER][index];
    }

    public String[] getBeautyFilterArr() {
        // Returns the filter_type names loaded in initData, so it is empty until the binding has
        // been set up.
        return mFilterTypeString;
    }

    public void setCurrentFilterIndex(int filterIndex){
        // The selection is stored even when another tab is shown, so opening the filter tab later
        // highlights this index through setClicked.
        mSzSecondGradleIndex[ITEM_TYPE_FILTTER] = filterIndex;
        // Views are restyled only while the filter tab is the one on screen, because only then are
        // its items the picker's children.
        if (mSencodGradleType == ITEM_TYPE_FILTTER){
            ViewGroup layout = (ViewGroup) mSecondGradlePicker.getChildAt(0);
            for (int i = 0; i < mItemAdapter.getCount(); i++) {
                View view = layout.getChildAt(i);
                // Only children that are TextViews are recoloured; unselected ones turn white
                // here, unlike the grey used by the adapter.
                if (view instanceof TextView){
                    if (i == filterIndex)
                        ((TextView)view).setTextColor(mTextColorPrimary);
                    else
                        ((TextView)view).setTextColor(Color.WHITE);

                }
            }
            // Pointing the bar at the filter before setProgress makes the fired progress callback
            // store into and apply this filter's strength.
            mThirdGradleIndex = filterIndex;
            mSeekbar.setVisibility(View.VISIBLE);//seekBar值
            mSeekBarValue.setVisibility(View.VISIBLE);
            // This sets the strength through onProgressChanged when the value changes, but does
            // not call setFilter, so the filter bitmap on the proxy stays as it was.
            mSeekbar.setProgress(mSzSeekBarValue[ITEM_TYPE_FILTTER][filterIndex]);
        }

    }

}
