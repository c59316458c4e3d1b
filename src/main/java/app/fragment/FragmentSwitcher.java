/*
 * Keeps every fragment of a fixed list in one container and changes which one is visible by
 * toggling visibility. Each add, and each show or hide, is built and committed as its own
 * transaction, so one switch commits one transaction per fragment.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 创建时将所有fragment添加到容器中并隐藏，默认显示第一个；
 * 之后只通过show和hide来切换显示，不再重新添加fragment；
 */
public class FragmentSwitcher
{
	private FragmentManager fragmentManager;
	private int containerId;
	private int currentIndex;
	private ArrayList<Fragment> fragments;

	public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments)
	{
		this.fragmentManager = fragmentManager;
		this.containerId = containerId;
		this.fragments = fragments;

		initFragments();
	}

	private void initFragments()
	{
		for (Fragment fragment : fragments)
		{
			fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
		}
		// An empty list makes this a no-op rather than an error.
		showFragment(0);
	}

	/**
	 * An index outside the list hides every fragment and throws nothing, because no position
	 * matches.
	 */
	public void showFragment(int index)
	{
		for (int i = 0; i < fragments.size(); i++)
		{
			FragmentTransaction t = fragmentManager.beginTransaction();
			Fragment fragment = fragments.get(i);
			if (i == index)
			{
				t.show(fragment);
			}
			else
			{
				t.hide(fragment);
			}
			t.commit();
		}
		currentIndex = index;
	}
}
