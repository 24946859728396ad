/*
 * Draws a bitmap at the view's top-left corner. setoriginalImage keeps the given bitmap along with
 * a copy from Bitmap.createBitmap, then invalidates so onDraw paints the copy; until an image is
 * set, nothing is drawn.
 */
package pelvoza.photo.lovelockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ScrollableImageView extends View {
	private Paint paint = new Paint();
	private Bitmap originalImage;
	private Bitmap scaledBitmap;
	private int screenWidth;
	private int scrollOffset = 0;

	public ScrollableImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollableImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollableImageView(Context context) {
		this(context, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (scaledBitmap != null)
			canvas.drawBitmap(scaledBitmap, 0, 0, paint);

	}

	public void setoriginalImage(Bitmap bitmap) {
		this.originalImage = bitmap;
		// The copy, not the original, is the one onDraw paints.
		scaledBitmap = Bitmap.createBitmap(bitmap);
		invalidate();
	}

	public void setScreenWidth(int w) {
		this.screenWidth = w;
	}
}
