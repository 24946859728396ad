package pelvoza.photo.lovelockscreen.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is lit by a bright band that sweeps across it ("slide to unlock"). The
 * band's place runs from 0 (left of the text) to 1 (right of it); ShimmerAnimator moves it.
 */
public class ShimmerTextView extends TextView {
	private final Matrix gradientMatrix = new Matrix();
	private LinearGradient gradient;
	private float shimmerPosition = -1f;

	public ShimmerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setShimmerPosition(float position) {
		shimmerPosition = position;
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int base = getCurrentTextColor() & 0x80ffffff;
		gradient = new LinearGradient(-w, 0, 0, 0, new int[] { base, 0xffffffff, base },
				new float[] { 0f, 0.5f, 1f }, Shader.TileMode.CLAMP);
		getPaint().setShader(gradient);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (gradient != null) {
			// The band is one text width wide and travels two widths, entering and leaving.
			gradientMatrix.setTranslate(2 * getWidth() * shimmerPosition, 0);
			gradient.setLocalMatrix(gradientMatrix);
		}
		super.onDraw(canvas);
	}
}
