/*
 * Draws one bitmap centered in the view, plus a white frame and a red corner dot while inEdit is
 * set. onDraw and onTouchEvent both place the bitmap through bitmapLeft and bitmapTop, so what is
 * drawn and what is hit share one rectangle. The bitmap has to be set before the first draw or
 * press, and the listener before the first hit.
 */
package com.solnovex.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one sticker bitmap in the middle of the view. While in edit it shows a frame and a delete
 * handle on the bitmap's top right corner. Touches on the bitmap and on the handle go to the
 * OperationListener; touches elsewhere pass on to the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onTop(StickerView stickerView);

        void onEdit(StickerView stickerView);
    }

    private Bitmap bitmap;
    private boolean inEdit;
    private OperationListener operationListener;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // This is 12 dp in pixels: at density 3 the handle radius is 36 px, and both the drawn
        // circle and the hit test use it.
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    private float bitmapLeft() {
        // The left edge is half the free width: a 1080 px view and a 400 px bitmap give 340, and a
        // bitmap wider than the view gives a negative left.
        return (getWidth() - bitmap.getWidth()) / 2f;
    }

    private float bitmapTop() {
        return (getHeight() - bitmap.getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = bitmapLeft();
        float top = bitmapTop();
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            float right = left + bitmap.getWidth();
            canvas.drawRect(left, top, right, top + bitmap.getHeight(), framePaint);
            canvas.drawCircle(right, top, handleRadius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event but ACTION_DOWN returns false, so after a press has returned true the rest
        // of its gesture still comes here and is ignored.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        float left = bitmapLeft();
        float top = bitmapTop();
        float right = left + bitmap.getWidth();
        // The delete handle counts only while it is shown
        if (inEdit && Math.hypot(x - right, y - top) <= handleRadius) {
            operationListener.onDeleteClick();
            return true;
        }
        // This test runs only when the handle missed, so a press inside the circle that also lies
        // on the bitmap's corner counts as delete. Bounds are inclusive, so a press exactly on an
        // edge counts.
        if (x >= left && x <= right && y >= top && y <= top + bitmap.getHeight()) {
            operationListener.onTop(this);
            operationListener.onEdit(this);
            return true;
        }
        return false;
    }
}
