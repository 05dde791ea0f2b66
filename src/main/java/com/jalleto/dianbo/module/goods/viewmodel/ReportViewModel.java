/*
 * Drives a report screen where the user picks one reason tag, can write text, attaches up to three
 * pictures and submits them for a given user id. initData builds the reason grid, the
 * 200-character text watcher and the picture grid. Picking a tag sets reportType, which both
 * setBtnAlpha and reportRequest read. Each picture passed to addImageList is compressed, uploaded
 * and shown in the picture grid, and its returned id is appended to imageList in the same order as
 * the picture items. reportRequest joins those ids, sends them with the reason code, and closes
 * the activity once a response arrives.
 */
package com.jalleto.dianbo.module.goods.viewmodel;

import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.ToastUtils;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseQuickAdapter;
import com.jalleto.dianbo.module.common.adapter.multiadapter.BaseViewHolder;
import com.jalleto.dianbo.module.common.adapter.multiadapter.util.MultiTypeDelegate;
import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.enums.LoadState;
import com.jalleto.dianbo.module.common.http.AbstractCommonObserver;
import com.jalleto.dianbo.module.common.http.CommonTransformer;
import com.jalleto.dianbo.module.common.models.BaseModel;
import com.jalleto.dianbo.module.common.models.FileInfo;
import com.jalleto.dianbo.module.common.models.ImageModel;
import com.jalleto.dianbo.module.common.models.TagModel;
import com.jalleto.dianbo.module.common.utils.EmptyUtil;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.dialog.ButtomListDialog;
import com.jalleto.dianbo.module.common.views.dialog.TipDialog;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.activity.ReportActivity;
import com.jalleto.dianbo.module.goods.databinding.GoodsActivityReportBinding;
import com.jalleto.dianbo.module.goods.http.GoodsApiService;
import com.jph.takephoto.model.TImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Holds the state for one report. initData must run before addImageList, refreshUi or setBtnAlpha,
 * because they use the adapter, text field and mRlOther that it sets up.
 */
public class ReportViewModel extends BaseViewModel<GoodsActivityReportBinding> {

    /**
     * Target user id. reportRequest strips a leading "1_" from it in place before parsing it as an
     * integer.
     */
    private String userId;
    /**
     * Server ids of uploaded pictures. Index i matches picture item i in imageQuickAdapter, and
     * the delete handler relies on that alignment.
     */
    private List<Integer> imageList = new ArrayList<>();//图片集合
    private ImageQuickAdapter imageQuickAdapter;//九宫格图片adapter
    private List<TagModel> tagModelList;
    /**
     * Reason code sent to the server: 0 while no tag is chosen, 11 to 15 for the first five tags,
     * and 99 for the last tag.
     */
    private int reportType;
    /**
     * Container of the free-text input, visible only while the last tag is selected.
     */
    private RelativeLayout mRlOther;

    public ReportViewModel(GoodsActivityReportBinding binding, String userId) {
        super(binding);
        this.userId = userId;
    }

    @Override
    protected void initData(LoadState loadState) {
        super.initData(loadState);
        mRlOther = getBinding().rlOther;
        tagModelList = getTagList();//数据组
        // Three columns, so the six tags fill two rows.
        getBinding().tagRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        getBinding().tagRecycler.setAdapter(new BaseQuickAdapter<TagModel, BaseViewHolder>(R.layout.goods_report_item_tag, tagModelList) {
            @Override
            protected void convert(BaseViewHolder holder, TagModel item) {
                holder.setText(R.id.tv_tag_name, item.getText());
                ((CheckBox)holder.getView(R.id.tv_tag_name)).setChecked(item.isChecked());
                // Single-choice behaviour: every tag is unchecked, the clicked one is checked, and
                // its position in tagModelList is found by comparing texts.
                holder.getView(R.id.tv_tag_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = -1;
                        for (int i = 0; i < tagModelList.size(); i++) {
                            tagModelList.get(i).setChecked(false);
                            // Matching by text needs unique tag texts; if texts repeat, the last
                            // match wins.
                            if (item.getText().equals(tagModelList.get(i).getText())) {
                                index = i;
                            }
                        }
                        item.setChecked(true);
                        // The last position always means the free-text reason, so it gets code 99
                        // whatever the list length.
                        if (index == tagModelList.size() - 1) {
                            showHideOther(true);//选择“其他”时展示输入框
                            reportType = 99;
                        } else {
                            if (mRlOther.getVisibility() == View.VISIBLE) {
                                showHideOther(false);
                            }
                            // Code is 11 plus the index; for example, the third tag (index 2)
                            // gives 13.
                            switch (index) {
                                case 0:
                                    reportType = 11;
                                    break;
                                case 1:
                                    reportType = 12;
                                    break;
                                case 2:
                                    reportType = 13;
                                    break;
                                case 3:
                                    reportType = 14;
                                    break;
                                case 4:
                                    reportType = 15;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Refresh the submit button's look for the new reportType, then redraw
                        // every tag so the old check mark clears.
                        setBtnAlpha();
                        notifyDataSetChanged();
                    }
                });

            }
        });
        getBinding().etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns once the text reaches 200 characters; the watcher does not cut the
                // text.
                if (s.toString().length() >= 200) {
                    ToastUtils.showToast("最大支持200字");
                }

                setBtnAlpha();
                // Counter shows the current length; for example, 57 characters reads "57/200".
                getBinding().tvNumber.setText(getBinding().etInputContent.getText().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initImageSelect();
    }

    /**
     * Only dims (0.3) or brightens (1) the submit button to hint whether the form is complete; it
     * blocks nothing. With no reason it stays dimmed. The free-text reason needs non-empty text
     * and at least one uploaded picture. Any other reason needs one uploaded picture.
     */
    private void setBtnAlpha() {
        if (reportType == 0) {
            getBinding().btnCancel.setAlpha(0.3f);
        } else if (reportType == 99) {
            if (EmptyUtil.isNotEmpty(getBinding().etInputContent.getText().toString()) && imageList.size() > 0) {
                getBinding().btnCancel.setAlpha(1f);
            } else {
                getBinding().btnCancel.setAlpha(0.3f);
            }
        }else{
            if (imageList.size() > 0) {
                getBinding().btnCancel.setAlpha(1f);
            } else {
                getBinding().btnCancel.setAlpha(0.3f);
            }
        }
    }


    /**
     * GONE rather than INVISIBLE, so the hidden input takes up no space.
     */
    private void showHideOther(boolean show) {
        if (show) {
            mRlOther.setVisibility(View.VISIBLE);
        } else {
            mRlOther.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: reportType is chosen by position, and the last entry is treated as the
     * free-text reason.
     */
    private List<TagModel> getTagList() {
        List<TagModel> modelList = new ArrayList<>();
        modelList.add(new TagModel("淫秽色情"));
        modelList.add(new TagModel("恐怖暴力"));
        modelList.add(new TagModel("反动政治"));
        modelList.add(new TagModel("骚扰谩骂"));
        modelList.add(new TagModel("广告欺骗"));
        modelList.add(new TagModel("其他"));
        return modelList;
    }


    /**
     * 图片选择器
     */
    private void initImageSelect() {
        // The grid starts with only the add-button item (type 1).
        List<ImageModel> mList = new ArrayList<>();
        mList.add(new ImageModel(1));
        imageQuickAdapter = new ImageQuickAdapter(mList);
        // Four columns, so the three pictures plus the add button fit in one row.
        getBinding().imagesRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        getBinding().imagesRecyclerview.setAdapter(imageQuickAdapter);
        imageQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the add-button item opens the source dialog; picture items respond through
            // their own delete button.
            if (imageQuickAdapter.getData().get(position).getType() == 1) {
                // The photo helper comes from ReportActivity, so the dialog opens only when that
                // activity hosts this view model.
                if (mContext instanceof ReportActivity) {
                    ButtomListDialog buttomListDialog = new ButtomListDialog(mContext).create();
                    buttomListDialog.addButtomText("拍照", true, 0, getColor(R.color.white));
                    buttomListDialog.addButtomText("从相册中选择", true, 1, getColor(R.color.white));
                    buttomListDialog.setButtomListDialogListener(i -> {
                        buttomListDialog.dismiss();
                        // A new timestamp-named file under the external storage "temp" folder is
                        // created for either choice, but only the camera path uses its Uri.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        // Choice 1 picks from the gallery; choice 0 captures into imageUri.
                        if (i == 1) {
                            // 相册
                            ((ReportActivity) mContext).getTakePhoto().onPickFromGallery();
                        } else if (i == 0) {
                            // 照相
                            ((ReportActivity) mContext).getTakePhoto().onPickFromCapture(imageUri);
                        }
                    });
                    buttomListDialog.show();
                }
            }
        });


    }

    /**
     * Picture grid adapter with two item types: 1 is the add button, 2 is a chosen picture.
     */
    public class ImageQuickAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {

        public ImageQuickAdapter(@Nullable List<ImageModel> data) {
            super(data);
            setMultiTypeDelegate(new MultiTypeDelegate<ImageModel>() {
                @Override
                protected int getItemType(ImageModel imageModel) {
                    return imageModel.getType();
                }
            });
            // Maps each type, read through the delegate above, to its layout.
            getMultiTypeDelegate().registerItemType(1, R.layout.goods_item_select_btn_image)
                    .registerItemType(2, com.jalleto.dianbo.module.common.R.layout.common_item_select_show_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImageModel item) {
            if (item.getType() == 2) {
                BindingConfig.loadImage((RadiusImageView) helper.getView(com.jalleto.dianbo.module.common.R.id.item_riv), item.getImageUrl());
                helper.getView(com.jalleto.dianbo.module.common.R.id.item_iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time, because earlier deletions shift the
                        // items.
                        int position = helper.getAdapterPosition();
                        // Removing the same index from the adapter and from imageList keeps the
                        // ids aligned with the pictures. The bounds check skips the id removal
                        // when that position has no id.
                        imageQuickAdapter.getData().remove(position);
                        // 同步移除已上传图片的id
                        if (position >= 0 && position < imageList.size()) {
                            imageList.remove(position);
                        }
                        setBtnAlpha();
                        // refreshUi restores the add button if it was gone; for example, deleting
                        // one of three pictures leaves two plus the button.
                        refreshUi();
                    }
                });
            } else if (item.getType() == 1) {
                // The count leaves out the button itself; for example, two pictures plus the
                // button shows "2/3".
                helper.setText(com.jalleto.dianbo.module.common.R.id.item_tv_number, mData.size() - 1 + "/3");
            }
        }
    }

    /**
     * Compresses the picked image with Luban and uploads the result as multipart field "file". On
     * a successful response it inserts a picture item and records the returned id. A compression
     * failure or a failed response shows a toast and leaves the grid and imageList unchanged.
     */
    public void addImageList(TImage image) {
        File file = new File(image.getOriginalPath());
        // 进行压缩
        TipDialog tipDialog = getTipDialog();
        Luban.with(mContext)
                .load(file)
                .ignoreBy(1024)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file1) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file1);
                        MultipartBody.Part fileMultipart = MultipartBody.Part.createFormData("file", file1.getName(), requestFile);


                        RxHttpUtils.createApi(GoodsApiService.class)
                                .uploadReportImage(fileMultipart)
                                .compose(CommonTransformer.<BaseModel<FileInfo>>switchSchedulers(tipDialog))
                                .subscribe(new AbstractCommonObserver<BaseModel<FileInfo>>(getContext(), tipDialog, "") {
                                    @Override
                                    protected void onSuccess(BaseModel<FileInfo> responseBody) {
                                        if (responseBody.isSuccess()) {
                                            ImageModel reportImageModel = new ImageModel(2);
                                            // The grid shows the original local file, not the
                                            // compressed copy that was uploaded.
                                            reportImageModel.setImageUrl(image.getOriginalPath());//举报图片
                                            if (imageQuickAdapter != null) {
                                                // Inserts just before the add button, which is last
                                                // while fewer than three pictures exist: size 1
                                                // inserts at 0, size 2 at 1, size 3 at 2. At size 3
                                                // this makes four items, and refreshUi then drops
                                                // the trailing button, capping pictures at three.
                                                if (imageQuickAdapter.getData().size() == 1) {
                                                    imageQuickAdapter.getData().add(0, reportImageModel);
                                                } else if (imageQuickAdapter.getData().size() == 2) {
                                                    imageQuickAdapter.getData().add(1, reportImageModel);
                                                } else if (imageQuickAdapter.getData().size() == 3) {
                                                    imageQuickAdapter.getData().add(2, reportImageModel);
                                                }
                                            }
                                            refreshUi();
                                            // The id is appended after the insertion, so id order
                                            // follows item order, and setBtnAlpha then sees the
                                            // new count.
                                            imageList.add(responseBody.getData().getId());
                                            setBtnAlpha();
                                        } else {
                                            showToast(responseBody.getMessage());
                                        }

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        System.out.println("错误信息： " + e.getMessage());
                        // No item or id is added, so the user can simply pick again.
                        ToastUtils.showToast("图片压缩失败");
                    }
                }).launch();//启动压缩

    }

    /**
     * 刷新视图
     */
    public void refreshUi() {
        if (imageQuickAdapter.getData().size() > 3) {
            imageQuickAdapter.getData().remove(imageQuickAdapter.getData().size() - 1);
        } else {
            if (imageQuickAdapter.getData().get(imageQuickAdapter.getData().size() - 1).getType() != 1) {
                imageQuickAdapter.getData().add(imageQuickAdapter.getData().size(), new ImageModel(1));
            }
        }
        imageQuickAdapter.notifyDataSetChanged();

    }

    /**
     * Checks that a reason and at least one uploaded picture exist. Then it sends the user id, the
     * reason code, the free text (only for code 99, otherwise empty) and the comma-joined picture
     * ids.
     */
    public void reportRequest() {
        // 判空
        if (reportType == 0) {
            ToastUtils.showToast("请选择举报原因！");
            return;
        } else if (imageList.size() == 0) {
            ToastUtils.showToast("请上传举报图片！");
            return;
        }
        // 初始化，可空
        String otherReason = "";
        // 判断赋值
        if (99 == reportType) {
            otherReason = getBinding().etInputContent.getText().toString();
        }
        // 获取图片
        StringBuffer buffer = new StringBuffer();
        // Ids are joined with a trailing comma; for example, [7, 9] gives "7,9,", which is trimmed
        // to "7,9" when sent.
        for (int i = 0; i < imageList.size(); i++) {
            buffer.append(imageList.get(i));
            buffer.append(",");
        }

        // 判空
        if (reportType == 0) {
            ToastUtils.showToast("请选择举报原因！");
            return;
        }
        // The prefix is stripped in the field itself, so a later call sends the same number.
        // Integer.valueOf throws NumberFormatException if the rest is not a decimal integer.
        if (userId.startsWith("1_")) {
            userId = userId.substring(2);
        }
        RxHttpUtils.createApi(GoodsApiService.class)
                .report(Integer.valueOf(userId), reportType, otherReason, EmptyUtil.isNotEmpty(buffer.toString()) ? buffer.substring(0, buffer.length() - 1) : "")
                .compose(CommonTransformer.<BaseModel<Object>>switchSchedulers())
                .subscribe(new AbstractCommonObserver<BaseModel<Object>>(mContext) {

                    @Override
                    protected void onSuccess(BaseModel<Object> data) {
                        if (data.isSuccess()) {
                            ToastUtils.showToast("举报成功");
                        } else {
                            ToastUtils.showToast("举报失败：" + data.getMessage());
                        }

                        ((ReportActivity) mContext).finish();
                    }
                });
    }
}
