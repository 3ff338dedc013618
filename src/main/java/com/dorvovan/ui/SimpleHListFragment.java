package com.dorvovan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;

import it.sephiroth.android.library.widget.HListView;

/**
 * Test fragment that displays a simple horizontally scrolling list.
 */
public final class SimpleHListFragment extends CBFragment
  {
  /**
   * The list adapter.
   */
  private SimpleHListAdapter adapter;

  /**
   * The main horizontal list view.
   */
  private HListView listView;

  @Override
  public final String getScreenName ()
    {
    return "SimpleHListFragment";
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
    final View view = inflater.inflate (R.layout.simple_horizontal_list, container, false);

    // Construct the list adapter and add it to the list view.
    adapter = new SimpleHListAdapter (view.getContext ());
    // The layout must supply android.R.id.list as an HListView, or this cast fails.
    listView = (HListView)view.findViewById (android.R.id.list);
    // The adapter has a fixed ten rows and needs no data.
    listView.setAdapter (adapter);
    return view;
    }
  }
