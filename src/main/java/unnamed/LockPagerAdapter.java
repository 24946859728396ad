/*
 * Supplies a two-page pager for the lock screen: page 0 is the passcode layout and page 1 is the
 * unlock layout. Each page's key object is the view itself, which isViewFromObject relies on.
 * destroyItem releases each page through that layout's own teardown call.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import pelvoza.photo.lovelockscreen.Layout_Activity_Passcode;
import pelvoza.photo.lovelockscreen.Layout_Activity_Unlock;

public class LockPagerAdapter extends PagerAdapter
{

	private Context context;

	public LockPagerAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// The position decides the cast, so the object at 0 must be a Layout_Activity_Passcode and
		// the object at 1 a Layout_Activity_Unlock, as instantiateItem builds them.
		if(position==0)
		{
			((Layout_Activity_Passcode)object).dismiss();
		}
		if(position==1)
		{
			((Layout_Activity_Unlock)object).recycleResources();
		}
	}

	@Override
	public int getCount()
	{
		return 2;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{

		Log.w("msg",position+"");
		RelativeLayout relativeLayout;

		// Any position other than 0 builds the unlock page, and with getCount at 2 that can only
		// be position 1.
		if(position==0)
		{
			Layout_Activity_Passcode passcode = Layout_Activity_Passcode.create(context, container);
			passcode.show();
			relativeLayout = passcode;
		}
		else
		{
			Layout_Activity_Unlock unlock = Layout_Activity_Unlock.inflateLayout(context, container);
			relativeLayout = unlock;
			unlock.attachView();
		}
		return relativeLayout;
	}

	@Override
	public int getItemPosition(Object object)
	{
		return super.getItemPosition(object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// Identity works because instantiateItem returns the page view itself as the key object.
		return view==object;
	}
}
