/*
 * Shows the cached people as selectable rows and keeps the hosting ThinkDinersFragment's set of
 * selected diner IDs in step with taps and swipes. The adapter reads people from the
 * application-wide person cache, and it reads and writes the fragment's selectedDinerIds directly,
 * so both objects share that one set. Every tap or completed swipe goes through setDinerSelected,
 * which edits the set, redraws the rows, and then asks the fragment to save the selection and
 * redraw its seat picture. The constructor needs the fragment's listView to exist already, because
 * it attaches the swipe listener there.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorvovan.CBApplication;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.analytics.ScrollDirectionListener;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.datamodel.ListModel;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.recipe.Named;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.ListViewSwipeListener;
import com.dorvovan.util.Logger;
import com.dorvovan.util.SwipeActions;
import com.dorvovan.util.SwipeCallback;
import com.dorvovan.util.SwipeStyle;

public final class DinerListAdapter extends BaseAdapter implements ListAdapter, ScreenProvider, SwipeCallback, SwipeActions
{
  /**
   * Points at the same object as the application's person cache. It may be null, and getCount then
   * reports an empty list.
   */
  ListModel<CBPerson> people;
  private LayoutInflater inflater;
  final ThinkDinersFragment fragment;

  public Object getItem(int position)
  {
    return getPerson(position);
  }

  public DinerListAdapter(ThinkDinersFragment fragment, Context context)
  {
    this.fragment = fragment;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    people = CBApplication.getInstance().personCache;

    // One listener handles both touch and scroll events. This adapter is the callback for
    // completed gestures and also decides which swipe directions each row allows.
    final ListViewSwipeListener swipe = new ListViewSwipeListener(
      fragment.listView, SwipeStyle.dinersSwipe, this, this, new ScrollDirectionListener(this, UiElement.LIST_WHO_ITEM));
    fragment.listView.setOnTouchListener(swipe);
    fragment.listView.setOnScrollListener(swipe.getScrollListener());
  }

  public final int getCount()
  {
    return people == null ? 0 : people.size();
  }

  private CBPerson getPerson(int position)
  {
    // Callers must pass a position below getCount, and only while people is non-null.
    return people.getItem(position);
  }

  public final long getItemId(int pos)
  {
    return people.getItem(pos).getId();
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    PersonRowHolder holder;
    // Recycled rows carry their PersonRowHolder as the view tag, so the child views are looked up
    // only once per inflated row.
    if (convertView == null)
    {
      convertView = inflater.inflate(R.layout.person_selectable_row, parent, false);
      holder = new PersonRowHolder(convertView);
      convertView.setTag(holder);
    }
    else holder = (PersonRowHolder) convertView.getTag();

    final CBPerson person = getPerson(position);
    // Selection is read from the fragment's set on every bind, so a recycled row never keeps the
    // check state of the person it showed before.
    final boolean selected = fragment.selectedDinerIds.contains(person.getId());
    Logger.e("RowItemPresenter", "Person row", person.getDisplayName());
    holder.nameView.setText(person.getDisplayName());
    holder.stateView.setSelected(selected);
    return convertView;
  }

  public final void onTap(ListView lv, int position, boolean isStateBox)
  {
    final Named named = (Named) lv.getItemAtPosition(position);
    Logger.a("ThinkDinersFragment", "Touched row", position);
    Analytics.trackClick(this, UiElement.LIST_WHO_ITEM, named);
    // A tap toggles the row: a selected diner is removed and an unselected one is added. The
    // isStateBox flag does not change the outcome.
    setDinerSelected(named, !fragment.selectedDinerIds.contains(named.getId()));
  }

  public final void onSwipeComplete(ListView lv, int position, boolean swipeRight)
  {
    final Named named = (Named) lv.getItemAtPosition(position);
    Logger.a("ThinkDinersFragment", "Swiped row", position, named);
    // A right swipe selects and a left swipe deselects. canSwipeLeft and canSwipeRight already
    // limit each row to the one direction that changes its state.
    setDinerSelected(named, swipeRight);
    Analytics.trackSwipe(this, UiElement.LIST_WHO_ITEM, named, null, swipeRight);
  }

  /**
   * Only a selected row may be swiped left. For example, a selected diner can be swiped left to
   * drop them, but never right.
   */
  public final boolean canSwipeLeft(ListView lv, int position)
  {
    final CBPerson person = (CBPerson) lv.getItemAtPosition(position);
    return fragment.selectedDinerIds.contains(person.getId());
  }

  public final boolean canSwipeRight(ListView lv, int position)
  {
    final CBPerson person = (CBPerson) lv.getItemAtPosition(position);
    return !fragment.selectedDinerIds.contains(person.getId());
  }

  /**
   * Order matters here: notifyDataSetChanged redraws the rows from the updated set before the
   * fragment saves that set to the meal plan and recounts the seats. Removing an ID that is not in
   * the set leaves the set unchanged.
   */
  private void setDinerSelected(Named item, boolean select)
  {
    if (select) fragment.selectedDinerIds.add(item.getId());
    else
    {
      fragment.selectedDinerIds.remove(item.getId());
    }
    notifyDataSetChanged();
    fragment.saveSelection();
    fragment.updateSeatDisplay();
  }

  public final ScreenName getScreen()
  {
    return ScreenName.SCREEN_THINK_WHO;
  }
}
