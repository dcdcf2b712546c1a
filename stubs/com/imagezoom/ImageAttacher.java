/*
 * Replacement for the ImageAttacher zoom helper (not served by any registry): attached to an
 * ImageView it gives pinch zoom between MIN_ZOOM and MAX_ZOOM of the size it had when attached, moves the
 * picture with a one-finger drag, and reports the shown rectangle and photo taps to its listeners.
 */
package com.imagezoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ImageAttacher implements View.OnTouchListener {

	public static float MIN_ZOOM = 1.0f;
	public static float MAX_ZOOM = 3.0f;

	public interface OnMatrixChangedListener {
		void onMatrixChanged(RectF rect);
	}

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private final ImageView imageView;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector tapDetector;
	private float zoom = 1.0f;
	private float lastX, lastY;
	private boolean dragging;
	private OnMatrixChangedListener matrixListener;
	private OnPhotoTapListener photoTapListener;

	public ImageAttacher(ImageView view) {
		imageView = view;
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		scaleDetector = new ScaleGestureDetector(view.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float next = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
						float factor = next / zoom;
						zoom = next;
						matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
						showMatrix();
						return true;
					}
				});
		tapDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				RectF rect = getDisplayRect();
				if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
					photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(),
							(e.getY() - rect.top) / rect.height());
				}
				return true;
			}
		});
	}

	public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
		matrixListener = listener;
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		tapDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE && dragging) {
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			showMatrix();
		}
		// A drag runs from one finger's down or move to its next move; a second finger ends it.
		dragging = event.getPointerCount() == 1
				&& (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	private void showMatrix() {
		imageView.setImageMatrix(matrix);
		if (matrixListener != null) {
			matrixListener.onMatrixChanged(getDisplayRect());
		}
	}

	private RectF getDisplayRect() {
		Drawable d = imageView.getDrawable();
		if (d == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(rect);
		return rect;
	}
}
