/*
 * Supplies the pages of the main message pager, one per notification in the messages list. Each
 * page inflates a three-line layout and fills the lines from the notification's title, highlight
 * and footer text. Any line whose text ends up empty is hidden.
 */
package com.dorvovan.ui;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.ui.control.ViewListPagerAdapter;
import com.dorvovan.util.MainScreenNotification;
import com.dorvovan.util.StringUtils;

import java.util.List;

public final class MessagePagerAdapter extends ViewListPagerAdapter {
  final MainFragment mainFragment;
  /**
   * Stays null until assigned, and getCount treats null as zero pages.
   */
  List<MainScreenNotification> messages = null;

  public MessagePagerAdapter(MainFragment mainFragment) {
    this.mainFragment = mainFragment;
  }

  @Override
  public final int getCount() {
    return this.messages == null ? 0 : this.messages.size();
  }

  @Override
  public final Object instantiateItem(ViewGroup parent, int position) {
    // The layout is inflated with no parent and not attached; the view is added to the container
    // explicitly further down.
    View view = this.mainFragment.getActivity().getLayoutInflater().inflate(
        R.layout.main_msg_item, null, false
    );
    TextView line1View = (TextView) view.findViewById(R.id.home_msg_line_1);
    TextView line2View = (TextView) view.findViewById(R.id.home_msg_line_2);
    TextView line3View = (TextView) view.findViewById(R.id.home_msg_line_3);

    MainScreenNotification message = this.messages.get(position);
    // Only the title is parsed as HTML; the other two lines are set as plain text.
    line1View.setText(Html.fromHtml(message.titleText));
    line2View.setText(message.highlightText);
    line3View.setText(message.footerText);
    applyVisibility(line1View);
    applyVisibility(line2View);
    applyVisibility(line3View);

    // Adding the view to the container and returning it follows the PagerAdapter contract, where
    // the returned object identifies the page.
    parent.addView(view);
    return view;
  }

  /**
   * Empty text collapses the line with GONE so it takes no space. For example, a message with an
   * empty footer shows only two lines.
   */
  private static void applyVisibility(TextView textView) {
      if (StringUtils.isEmpty(textView.getText().toString())) {
        textView.setVisibility(View.GONE);
      } else {
        textView.setVisibility(View.VISIBLE);
      }
    }
}
