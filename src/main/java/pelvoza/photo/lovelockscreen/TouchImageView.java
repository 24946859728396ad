/*
 * Keeps one Matrix that maps the drawable onto the view. normalizedScale is zoom relative to the
 * fitted image, so the on-screen image size is always matchViewWidth/Height times normalizedScale.
 * onMeasure resets matrix to a centred fit whenever the view size or the drawable changes. After
 * that, the listener and fling classes read and change matrix, state and scale through the static
 * accessors, calling scaleImage and the fix methods to keep the image inside its limits.
 * scaleImage and the fix methods only change matrix and never call setImageMatrix.
 */
package pelvoza.photo.lovelockscreen;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import unnamed.OnTouchImageViewListener;
import unnamed.FlingRunnable;
import unnamed.GestureListener;
import unnamed.ScaleListener;
import unnamed.TouchListener;
import unnamed.TouchMode;

/**
 * Image view for the crop dialog: the image is fitted to the view on measure, then dragged within
 * its bounds, pinch- or double-tap-zoomed between minScale and maxScale, and flung. The listener
 * classes reach its state through the static accessors below.
 */
public class TouchImageView extends ImageView {
	private final Context context;
	private final Matrix matrix = new Matrix();
	/**
	 * Reused scratch buffer for Matrix.getValues, shared with the listeners through
	 * getMatrixValues. Its contents are only current right after a getValues call.
	 */
	private final float[] matrixValues = new float[9];
	/**
	 * 1 means the image is exactly fitted to the view; 2 means twice that size.
	 */
	private float normalizedScale = 1f;
	private float minScale = 1f;
	private float maxScale = 3f;
	private TouchMode state = TouchMode.NONE;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private GestureDetector.OnDoubleTapListener doubleTapListener;
	/**
	 * Stored here instead of being registered with the view, because the view's own slot holds
	 * TouchListener.
	 */
	private OnTouchListener userTouchListener;
	private OnTouchImageViewListener touchImageViewListener;
	private FlingRunnable fling;
	/**
	 * The view size, and the image size at scale 1 (fitted to the view).
	 */
	private int viewWidth, viewHeight;
	private float matchViewWidth, matchViewHeight;
	/**
	 * Compared by identity in onMeasure, so setting a different drawable of the same size still
	 * triggers a refit.
	 */
	private Drawable fittedDrawable;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setClickable(true);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		gestureDetector = new GestureDetector(context, new GestureListener(this));
		// MATRIX makes ImageView draw through the image matrix instead of applying its own
		// fitting, which all the zoom and pan logic depends on.
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		// Calls super directly, because the override below only stores the listener.
		super.setOnTouchListener(new TouchListener(this));
	}

	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		userTouchListener = listener;
	}

	public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
		touchImageViewListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		// Without a positive intrinsic size there is nothing to fit, and the sizes used below
		// would divide by zero.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		// resolveSize takes the drawable's own size, limited by the spec. With an intrinsic width
		// of 800, an EXACTLY or AT_MOST 600 spec gives 600, and UNSPECIFIED gives 800.
		int width = resolveSize(drawable.getIntrinsicWidth(), widthMeasureSpec);
		int height = resolveSize(drawable.getIntrinsicHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
		// A new image or a new view size starts again from the fitted, unzoomed image.
		if (width != viewWidth || height != viewHeight || drawable != fittedDrawable) {
			viewWidth = width;
			viewHeight = height;
			fittedDrawable = drawable;
			fitImageToView(drawable);
		}
	}

	private void fitImageToView(Drawable drawable) {
		int drawableWidth = drawable.getIntrinsicWidth();
		int drawableHeight = drawable.getIntrinsicHeight();
		// Uniform scale that fits the whole image. For example, a 600x400 view and a 1200x600
		// drawable give min(0.5, 0.667) = 0.5, a fitted size of 600x300, and a translation of (0,
		// 50) that centres the image vertically.
		float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
		matchViewWidth = scale * drawableWidth;
		matchViewHeight = scale * drawableHeight;
		normalizedScale = 1f;
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
		setImageMatrix(matrix);
	}

	/**
	 * On-screen width at the current zoom; with the example above at scale 2, this is 1200.
	 */
	private float getImageWidth() {
		return matchViewWidth * normalizedScale;
	}

	private float getImageHeight() {
		return matchViewHeight * normalizedScale;
	}

	/**
	 * Translation that brings trans back into range: an image smaller than the view stays inside
	 * it, a larger one leaves no gap at either edge.
	 */
	private static float getFixTrans(float trans, float viewSize, float contentSize) {
		float minTrans, maxTrans;
		// Example: view 600, content 900 gives a range of -300 to 0. A translation of -400 returns
		// 100 and a translation of 20 returns -20. A 300-wide image in the same view may sit
		// anywhere from 0 to 300.
		if (contentSize <= viewSize) {
			minTrans = 0;
			maxTrans = viewSize - contentSize;
		} else {
			minTrans = viewSize - contentSize;
			maxTrans = 0;
		}
		if (trans < minTrans)
			return minTrans - trans;
		if (trans > maxTrans)
			return maxTrans - trans;
		return 0;
	}

	private void fixTrans() {
		matrix.getValues(matrixValues);
		// The correction is computed for each axis separately, from the current translation and
		// the zoomed size.
		float fixTransX = getFixTrans(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth());
		float fixTransY = getFixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight());
		if (fixTransX != 0 || fixTransY != 0)
			matrix.postTranslate(fixTransX, fixTransY);
	}

	/**
	 * Like fixTrans, but an image smaller than the view along an axis is centred on that axis.
	 */
	private void fixScaleTrans() {
		// fixTrans runs first so that an axis larger than the view is clamped before the centring
		// below overwrites any axis smaller than the view.
		fixTrans();
		matrix.getValues(matrixValues);
		if (getImageWidth() < viewWidth)
			matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
		if (getImageHeight() < viewHeight)
			matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
		matrix.setValues(matrixValues);
	}

	/**
	 * A drag moves the image only along an axis where it is larger than the view.
	 */
	private static float getFixDragTrans(float delta, float viewSize, float contentSize) {
		// Along an axis where the image fits, any drag delta becomes 0 and that axis stays still.
		return contentSize <= viewSize ? 0 : delta;
	}

	/**
	 * Scales around the focus, keeping the scale within min and max; while a pinch is under way
	 * (stretchImageToSuper) it may overshoot them by a quarter, and ScaleListener animates it back.
	 */
	private void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
		// The bounds are derived from minScale and maxScale at each call. With the defaults, a
		// pinch allows 0.75 to 3.75 and any other call allows 1 to 3.
		float lowerScale = stretchImageToSuper ? 0.75f * minScale : minScale;
		float upperScale = stretchImageToSuper ? 1.25f * maxScale : maxScale;
		float origScale = normalizedScale;
		// Example: at 3.5, a delta of 1.2 gives 4.2. That exceeds 3.75, so the scale becomes 3.75
		// and the applied delta becomes 3.75 / 3.5 ≈ 1.071, keeping matrix and normalizedScale in
		// step.
		normalizedScale *= deltaScale;
		if (normalizedScale > upperScale) {
			normalizedScale = upperScale;
			deltaScale = upperScale / origScale;
		} else if (normalizedScale < lowerScale) {
			normalizedScale = lowerScale;
			deltaScale = lowerScale / origScale;
		}
		// Scaling around the focus point keeps the pixel under the fingers in place. The
		// translation is then re-fixed, because scaling can open gaps at the edges.
		matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
		fixScaleTrans();
	}

	/**
	 * Maps a view point to drawable pixels; getDrawable must not be null. With the fitted example
	 * (translation y 50, image 600x300, drawable 1200x600), touch (300, 200) maps to (300 * 1200 /
	 * 600, 150 * 600 / 300) = (600, 300).
	 */
	private PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
		matrix.getValues(matrixValues);
		float origWidth = getDrawable().getIntrinsicWidth();
		float origHeight = getDrawable().getIntrinsicHeight();
		// The offset from the image's top-left corner is rescaled from on-screen size to intrinsic
		// size.
		float finalX = (x - matrixValues[Matrix.MTRANS_X]) * origWidth / getImageWidth();
		float finalY = (y - matrixValues[Matrix.MTRANS_Y]) * origHeight / getImageHeight();
		if (clipToBitmap) {
			// Clipping clamps points outside the image to the nearest drawable edge.
			finalX = Math.min(Math.max(finalX, 0), origWidth);
			finalY = Math.min(Math.max(finalY, 0), origHeight);
		}
		return new PointF(finalX, finalY);
	}

	private PointF transformCoordBitmapToTouch(float bx, float by) {
		matrix.getValues(matrixValues);
		// Inverse of the method above: the bitmap point becomes a 0..1 fraction of the intrinsic
		// size, then is placed on the zoomed image. Drawable (600, 300) in the fitted example maps
		// back to (300, 200).
		float px = bx / getDrawable().getIntrinsicWidth();
		float py = by / getDrawable().getIntrinsicHeight();
		return new PointF(matrixValues[Matrix.MTRANS_X] + getImageWidth() * px,
				matrixValues[Matrix.MTRANS_Y] + getImageHeight() * py);
	}

	// Accessors used by the listener classes in another package.
	public static void compatPostOnAnimation(TouchImageView view, Runnable runnable) {
		// Runs the runnable just before the next frame is drawn, which suits frame-by-frame work
		// such as a fling.
		view.postOnAnimation(runnable);
	}

	public static void fixTrans(TouchImageView view) {
		view.fixTrans();
	}

	public static void fixScaleTrans(TouchImageView view) {
		view.fixScaleTrans();
	}

	public static float getFixDragTrans(TouchImageView view, float delta, float viewSize, float contentSize) {
		return getFixDragTrans(delta, viewSize, contentSize);
	}

	public static void scaleImage(TouchImageView view, double deltaScale, float focusX, float focusY,
			boolean stretchImageToSuper) {
		view.scaleImage(deltaScale, focusX, focusY, stretchImageToSuper);
	}

	public static PointF transformCoordTouchToBitmap(TouchImageView view, float x, float y, boolean clipToBitmap) {
		return view.transformCoordTouchToBitmap(x, y, clipToBitmap);
	}

	public static PointF transformCoordBitmapToTouch(TouchImageView view, float bx, float by) {
		return view.transformCoordBitmapToTouch(bx, by);
	}

	public static GestureDetector.OnDoubleTapListener getDoubleTapListener(TouchImageView view) {
		return view.doubleTapListener;
	}

	public static OnTouchListener getUserTouchListener(TouchImageView view) {
		return view.userTouchListener;
	}

	public static OnTouchImageViewListener getTouchImageViewListener(TouchImageView view) {
		return view.touchImageViewListener;
	}

	public static FlingRunnable getFling(TouchImageView view) {
		return view.fling;
	}

	public static void setFling(TouchImageView view, FlingRunnable fling) {
		// A null fling means no fling is in progress.
		view.fling = fling;
	}

	public static TouchMode getState(TouchImageView view) {
		return view.state;
	}

	public static void setState(TouchImageView view, TouchMode state) {
		view.state = state;
	}

	public static ScaleGestureDetector getScaleDetector(TouchImageView view) {
		return view.scaleDetector;
	}

	public static GestureDetector getGestureDetector(TouchImageView view) {
		return view.gestureDetector;
	}

	/**
	 * Returns the live matrix, not a copy, so changes made through it act on this view directly.
	 */
	public static Matrix getTouchMatrix(TouchImageView view) {
		return view.matrix;
	}

	/**
	 * The same shared buffer that the private methods overwrite on each getValues call.
	 */
	public static float[] getMatrixValues(TouchImageView view) {
		return view.matrixValues;
	}

	public static float getImageWidth(TouchImageView view) {
		return view.getImageWidth();
	}

	public static float getImageHeight(TouchImageView view) {
		return view.getImageHeight();
	}

	public static int getViewWidth(TouchImageView view) {
		return view.viewWidth;
	}

	public static int getViewHeight(TouchImageView view) {
		return view.viewHeight;
	}

	public static float getNormalizedScale(TouchImageView view) {
		return view.normalizedScale;
	}

	public static float getMinScale(TouchImageView view) {
		return view.minScale;
	}

	public static float getMaxScale(TouchImageView view) {
		return view.maxScale;
	}

	public static Context getViewContext(TouchImageView view) {
		return view.context;
	}
}
