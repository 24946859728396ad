// Stand-in for the support library's ViewPager: the adapter's pages side by side, a horizontal
// drag past the paging touch slop moves them and release snaps to the nearest page (or the next
// one on a fast fling). Listener and transformer calls follow each change of scroll.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private PagerAdapter adapter;
    private Object[] items = new Object[0];
    private int currentItem;
    private PageTransformer transformer;
    private OnPageChangeListener listener;
    private final int touchSlop;
    private final int minFlingVelocity;
    private float downX, lastX;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * Unlike the support library, which creates only the current page and its neighbours within
     * the offscreen limit and accepts a null adapter, this stub instantiates every page at once
     * and throws on null.
     */
    public void setAdapter(PagerAdapter adapter) {
        for (int i = 0; i < items.length; i++)
            this.adapter.destroyItem(this, i, items[i]);
        this.adapter = adapter;
        items = new Object[adapter.getCount()];
        for (int i = 0; i < items.length; i++)
            items[i] = adapter.instantiateItem(this, i);
        currentItem = 0;
        scrollTo(0, 0);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * The library clamps an out-of-range item to the first or last page and scrolls smoothly once
     * laid out; this stub ignores such an item and jumps at once.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= items.length)
            return;
        scrollTo(item * getWidth(), 0);
        pageSettled(item);
    }

    /**
     * reverseDrawingOrder is ignored here, while the library uses it to set the order in which
     * pages draw.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
        transformPages();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    private View pageView(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (adapter.isViewFromObject(getChildAt(i), items[position]))
                return getChildAt(i);
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(childWidth, childHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int position = 0; position < items.length; position++) {
            View page = pageView(position);
            if (page != null)
                page.layout(position * width, 0, (position + 1) * width, b - t);
        }
        if (changed)
            scrollTo(currentItem * width, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (width > 0 && listener != null)
            listener.onPageScrolled(l / width, (l % width) / (float) width, l % width);
        transformPages();
    }

    private void transformPages() {
        int width = getWidth();
        if (transformer == null || width == 0)
            return;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            transformer.transformPage(page, (page.getLeft() - getScrollX()) / (float) width);
        }
    }

    private void pageSettled(int item) {
        boolean changed = item != currentItem;
        currentItem = item;
        if (listener != null) {
            listener.onPageScrolled(item, 0, 0);
            if (changed)
                listener.onPageSelected(item);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = event.getX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > touchSlop) {
            startDrag(event);
        }
        return dragging;
    }

    private void startDrag(MotionEvent event) {
        dragging = true;
        lastX = event.getX();
        getParent().requestDisallowInterceptTouchEvent(true);
        if (listener != null)
            listener.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || items.length == 0)
            return false;
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop)
                    startDrag(event);
                if (dragging) {
                    int maxScroll = (items.length - 1) * getWidth();
                    int x = (int) (getScrollX() + lastX - event.getX());
                    scrollTo(Math.max(0, Math.min(maxScroll, x)), 0);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging)
                    snap();
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
        }
        return true;
    }

    /**
     * The library animates to the target and reports SCROLL_STATE_SETTLING between dragging and
     * idle; this stub jumps and goes straight to idle.
     */
    private void snap() {
        int width = getWidth();
        velocityTracker.computeCurrentVelocity(1000);
        float velocity = velocityTracker.getXVelocity();
        int target = Math.round(getScrollX() / (float) width);
        if (Math.abs(velocity) > minFlingVelocity && target == currentItem)
            target = currentItem + (velocity < 0 ? 1 : -1);
        target = Math.max(0, Math.min(items.length - 1, target));
        scrollTo(target * width, 0);
        pageSettled(target);
        if (listener != null)
            listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
    }
}
