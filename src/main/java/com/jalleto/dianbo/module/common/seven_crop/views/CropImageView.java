/*
 * Shows a bitmap fitted and centred inside the view's padding and lets the user drag a square crop
 * frame over it. layoutImage recomputes the image rectangle and frame whenever the bitmap or view
 * size changes, which also resets the frame. onTouchEvent chooses a mode on touch-down, then moves
 * or resizes the frame while keeping it inside the image rectangle, and onDraw paints the image,
 * shades outside the frame and strokes the frame. getCropImage maps the frame back to bitmap
 * pixels.
 */
package com.jalleto.dianbo.module.common.seven_crop.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪视图：图片按比例居中显示，上面一个正方形裁剪框；拖动框内移动裁剪框，拖动框角缩放。
 * {@link #getCropImage()} 按原图分辨率取出框内的部分。
 */
public class CropImageView extends View {

    /** 裁剪框初始边长占图片短边的比例 */
    private static final float FRAME_RATIO = 0.8f;

    /**
     * Null until a bitmap is set; then both rects are empty, so drawing and touch do nothing.
     */
    private Bitmap mBitmap;
    /** 图片在视图中的显示区域 */
    private final RectF mImageRect = new RectF();
    /** 裁剪框（视图坐标） */
    private final RectF mFrame = new RectF();

    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mShade = new Path();

    /**
     * Touch slop around each frame corner, in pixels, within which a touch starts a resize.
     */
    private final float mCornerSize;
    /**
     * Smallest frame side in pixels, unless the image leaves less room on the anchor's side.
     */
    private final float mMinFrame;

    /**
     * NONE ignores moves, MOVE shifts the frame by deltas, RESIZE scales it about the fixed anchor
     * corner.
     */
    private static final int NONE = 0, MOVE = 1, RESIZE = 2;
    private int mMode = NONE;
    /** 缩放时固定不动的对角 */
    private float mAnchorX, mAnchorY;
    /**
     * Previous touch point, to turn absolute move positions into deltas.
     */
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and multiplied by density, so with density 3 the corner slop is 72
        // px and the minimum frame 144 px.
        mCornerSize = 24 * density;
        mMinFrame = 48 * density;
        mShadePaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // A new bitmap resets the image rect and recentres the frame, dropping any earlier frame;
        // before the first layout the size is zero and the rects stay empty until onSizeChanged.
        layoutImage();
        invalidate();
    }

    /**
     * Decodes at full size; if decoding fails the bitmap is null, which clears the view.
     */
    public void setImageResoure(int resId) {
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * 框内的图片（原图像素），没有图片时为 null
     */
    public Bitmap getCropImage() {
        if (mBitmap == null || mImageRect.isEmpty()) {
            return null;
        }
        // One scale serves both axes because layoutImage scales uniformly. Example: a 1000 px wide
        // bitmap shown 500 px wide gives scale 2, so a frame 50 px right of the image's left edge
        // starts at bitmap x 100.
        float scale = mBitmap.getWidth() / mImageRect.width();
        int x = Math.round((mFrame.left - mImageRect.left) * scale);
        int y = Math.round((mFrame.top - mImageRect.top) * scale);
        int size = Math.round(mFrame.width() * scale);
        // Rounding can push the square a pixel past the bitmap; these clamps keep x and y inside
        // and shrink size so createBitmap's bounds hold, with at least one pixel.
        x = Math.max(0, Math.min(x, mBitmap.getWidth() - 1));
        y = Math.max(0, Math.min(y, mBitmap.getHeight() - 1));
        size = Math.max(1, Math.min(size, Math.min(mBitmap.getWidth() - x, mBitmap.getHeight() - y)));
        return Bitmap.createBitmap(mBitmap, x, y, size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view size decides the image rect, so a size change refits the image and recentres
        // the frame.
        layoutImage();
    }

    /** 图片居中等比缩放到视图内，裁剪框回到中间 */
    private void layoutImage() {
        // Content box inside the padding; it can be zero or negative before layout, which clears
        // both rects.
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mBitmap == null || w <= 0 || h <= 0) {
            mImageRect.setEmpty();
            mFrame.setEmpty();
            return;
        }
        // The smaller ratio makes the whole image fit. Example: a 2000x1000 bitmap in a 1000x1000
        // box gives scale 0.5, a 1000x500 image rect with 250 px above and below, and a 400 px
        // frame, 0.8 of the 500 px short side.
        float scale = Math.min((float) w / mBitmap.getWidth(), (float) h / mBitmap.getHeight());
        float iw = mBitmap.getWidth() * scale;
        float ih = mBitmap.getHeight() * scale;
        float left = getPaddingLeft() + (w - iw) / 2;
        float top = getPaddingTop() + (h - ih) / 2;
        mImageRect.set(left, top, left + iw, top + ih);
        float size = Math.min(iw, ih) * FRAME_RATIO;
        mFrame.set(mImageRect.centerX() - size / 2, mImageRect.centerY() - size / 2,
                mImageRect.centerX() + size / 2, mImageRect.centerY() + size / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mImageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(mBitmap, null, mImageRect, mBitmapPaint);
        // Rebuilt on each draw because the frame moves; EVEN_ODD makes the inner rectangle a hole,
        // so only the image area outside the frame is shaded.
        mShade.reset();
        mShade.setFillType(Path.FillType.EVEN_ODD);
        mShade.addRect(mImageRect, Path.Direction.CW);
        mShade.addRect(mFrame, Path.Direction.CW);
        canvas.drawPath(mShade, mShadePaint);
        canvas.drawRect(mFrame, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap or no layout yet the view declines touches so they reach other views.
        if (mFrame.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = startMode(x, y);
                mLastX = x;
                mLastY = y;
                // The gesture is claimed only when the touch lands on a corner or inside the
                // frame; otherwise later events of it go elsewhere.
                return mMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    // MOVE uses the delta since the last event, while RESIZE uses the absolute
                    // finger position against the anchor.
                    moveFrame(x - mLastX, y - mLastY);
                } else if (mMode == RESIZE) {
                    resizeFrame(x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                return true;
            default:
                // Other actions, such as an extra pointer going down, are claimed only while a
                // drag is under way.
                return mMode != NONE;
        }
    }

    /** 按下在框角上为缩放（对角固定），在框内为移动 */
    private int startMode(float x, float y) {
        // Corners are tested before the interior, so a touch near a corner but inside the frame
        // resizes rather than moves; when slop zones overlap on a small frame, the first corner in
        // list order wins.
        float[][] corners = {{mFrame.left, mFrame.top}, {mFrame.right, mFrame.top},
                {mFrame.left, mFrame.bottom}, {mFrame.right, mFrame.bottom}};
        for (float[] c : corners) {
            if (Math.abs(x - c[0]) <= mCornerSize && Math.abs(y - c[1]) <= mCornerSize) {
                // The anchor is the corner diagonally opposite the one touched and stays fixed
                // during the resize.
                mAnchorX = c[0] == mFrame.left ? mFrame.right : mFrame.left;
                mAnchorY = c[1] == mFrame.top ? mFrame.bottom : mFrame.top;
                return RESIZE;
            }
        }
        return mFrame.contains(x, y) ? MOVE : NONE;
    }

    private void moveFrame(float dx, float dy) {
        // Each delta is clamped to the room between frame and image edge. Example: frame left 120,
        // image left 100, dx -50 becomes -20, leaving the frame flush with the image.
        dx = Math.max(mImageRect.left - mFrame.left, Math.min(dx, mImageRect.right - mFrame.right));
        dy = Math.max(mImageRect.top - mFrame.top, Math.min(dy, mImageRect.bottom - mFrame.bottom));
        mFrame.offset(dx, dy);
    }

    /** 保持正方形，边长取手指到对角的较大距离，限制在图片内 */
    private void resizeFrame(float x, float y) {
        // The finger's side of the anchor sets the growth direction, so dragging past the anchor
        // flips the frame to its other side.
        float dirX = x < mAnchorX ? -1 : 1;
        float dirY = y < mAnchorY ? -1 : 1;
        // Room from the anchor to the image edge on that side, per axis.
        float maxX = dirX < 0 ? mAnchorX - mImageRect.left : mImageRect.right - mAnchorX;
        float maxY = dirY < 0 ? mAnchorY - mImageRect.top : mImageRect.bottom - mAnchorY;
        // Taking the larger distance keeps the frame square.
        float size = Math.max(Math.abs(x - mAnchorX), Math.abs(y - mAnchorY));
        // Clamps size between min(mMinFrame, room) and room. Example: mMinFrame 144 and room 300:
        // a 50 px drag gives 144, a 500 px drag gives 300.
        size = Math.max(Math.min(mMinFrame, Math.min(maxX, maxY)), Math.min(size, Math.min(maxX, maxY)));
        float endX = mAnchorX + dirX * size;
        float endY = mAnchorY + dirY * size;
        // min and max order the corners so the rect stays well formed whichever side of the anchor
        // the finger is on.
        mFrame.set(Math.min(mAnchorX, endX), Math.min(mAnchorY, endY), Math.max(mAnchorX, endX), Math.max(mAnchorY, endY));
    }
}
