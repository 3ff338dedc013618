package com.dorvovan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;

/**
 * Test fragment that displays a simple vertically scrolling list.
 */
public final class SimpleListFragment extends CBFragment
  {
  /**
   * The list adapter.
   */
  private SimpleListAdapter adapter;

  /**
   * The main vertical list view.
   */
  private ListView listView;

  
  @Override
  public final String getScreenName ()
    {
    return "SimpleListFragment";
    }
  @Override
  public final ScreenName getScreen ()
    {
    // Marked as a test-only screen.
    return ScreenName.SCREEN_TEST_ONLY;
    }

  @Override
  public final View onCreateView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
    // Inflate the stubbed layout.
    final View view = inflater.inflate (R.layout.simple_list, container, false);

    // Construct the list adapter and add it to the list view.
    adapter = new SimpleListAdapter (view.getContext ());
    // The layout must supply android.R.id.list as a ListView, or this cast fails.
    listView = (ListView)view.findViewById (android.R.id.list);
    // The adapter has a fixed ten rows and needs no data.
    listView.setAdapter (adapter);
    return view;
    }
  }
