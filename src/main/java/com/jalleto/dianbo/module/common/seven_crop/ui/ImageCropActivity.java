/*
 * Shows the image at the PHOTO_PATH extra in a CropImageView, or a default icon when the extra is
 * missing. On confirm, it saves the crop to Constants.FILENAME and returns that path under "path"
 * with RESULT_OK.
 */
package com.jalleto.dianbo.module.common.seven_crop.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.seven_crop.Constants;
import com.jalleto.dianbo.module.common.seven_crop.utils.FileUtis;
import com.jalleto.dianbo.module.common.seven_crop.views.CropImageView;

public class ImageCropActivity extends Activity {

    private String mPhotoPath;

    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPhotoPath = extras.getString("PHOTO_PATH");
        }

        CropImageView cropImageView = (CropImageView)findViewById(R.id.cropimageview);

        if (!TextUtils.isEmpty(mPhotoPath)) {
            try {
                // Displays the photo at half size, so 4000x3000 becomes 2000x1500, and frees the
                // full bitmap. If decoding fails, the exception is caught and the view stays
                // empty.
                mBitmap = BitmapFactory.decodeFile(mPhotoPath);
                Bitmap scaledBitmap = FileUtis.scaleBitmap(mBitmap, mBitmap.getWidth() / 2, mBitmap.getHeight() / 2);
                mBitmap.recycle();
                cropImageView.setImageBitmap(scaledBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            cropImageView.setImageResoure(R.drawable.default_user_icon);
        }

        findViewById(R.id.back).setOnClickListener((v) -> {
            onBackPressed();
        });

        // The launching intent is reused as the result, and each confirm overwrites the file at
        // the same fixed path.
        findViewById(R.id.sure).setOnClickListener((v) -> {
            Bitmap croppedBitmap = cropImageView.getCropImage();
            FileUtis.saveBitmap2File(croppedBitmap, Constants.FILENAME);
            Intent intent = getIntent();
            intent.putExtra("path", Constants.FILENAME);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

    }

}
