package com.dorvovan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.adapter.ReceiptVerifyAdapter;
import com.dorvovan.adapter.ReceiptVerifyCallbacks;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.c.ready.ReceiptItemListReadyEvent;
import com.dorvovan.bus.results.ReceiptItemEvent;
import com.dorvovan.jobs.ReceiptItemUpdateJob;
import com.dorvovan.datamodel.ReceiptItemListModel;
import com.dorvovan.orm.CBIngredient;
import com.dorvovan.protobufs.CPBCuratedIngredientNode;
import com.dorvovan.protobufs.CPBHouseholdIngredient;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.protobufs.CPBReceiptItemVerificationState;
import com.dorvovan.ui.control.EmptyRecyclerView;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Displays a recycled view with the receipt review items.
 */
public final class ReceiptVerifyItemListFragment extends BaseFragment implements ReceiptVerifyCallbacks {

  public static ReceiptVerifyItemListFragment newInstance() {
    ReceiptVerifyItemListFragment f = new ReceiptVerifyItemListFragment();
    f.setArguments(new Bundle());

    return f;
  }

  EmptyRecyclerView itemList;
  ReceiptVerifyAdapter adapter;
  private TextView emptyView;

  ReceiptItemListModel session;

  /**
   * Remembers which row started a search. onActivityResult consumes it and always resets it to
   * NO_POSITION.
   */
  private int pendingPosition = RecyclerView.NO_POSITION;

  /** {@inheritDoc} */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    // The list model is shared through the application, so items loaded earlier are reused instead
    // of fetched again.
    session = CBApplication.getInstance().settingsCache;
  }

  /** {@inheritDoc} */
  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_receipt_review_item_list, container, false);

    setupActionBar(v, "", R.drawable.ic_confirm_consumption_close_normal, backClickListener,
        getString(R.string.receipt_verify_title), null, null);

    v.findViewById(R.id.action_bar_right_button_container).setVisibility(View.GONE);

    emptyView = (TextView) v.findViewById(R.id.empty_view_text);
    emptyView.setText(getString(R.string.receipt_verify_empty));

    itemList = (EmptyRecyclerView) v.findViewById(android.R.id.list);
    itemList.setLayoutManager(new LinearLayoutManager(getActivity()));

    // With cached items, the adapter is built at once. Otherwise a refresh is requested, and the
    // ReceiptItemListReadyEvent handler builds the adapter.
    if (session != null) {
      if (session.hasItems()) {
        // bring the data
        adapter = new ReceiptVerifyAdapter(getActivity(), this, session.getItems());
        itemList.setAdapter(adapter);
      }
      else {
        // nothing loaded, try a refresh
        session.forceRefresh();
      }
    }

    itemList.setEmptyView(emptyView);

    return v;
  }

  @Override
  public String getScreenName() {
    return ScreenName.SCREEN_RECEIPT_VERIFY.screenLabel;
  }

  @Override
  public ScreenName getScreen() {
    return ScreenName.SCREEN_RECEIPT_VERIFY;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch(requestCode) {
      // 53 is the request code used in onSearchRequested; the two must match.
      case 53: // add item search
        // The result is applied only when it is OK and the adapter holds items. Canceled or empty
        // cases fall through to the pendingPosition reset.
        if ((resultCode == Activity.RESULT_OK) &&
            (adapter != null && adapter.receiptItems != null) && !adapter.receiptItems.isEmpty()) {

          String ingredientLabel = data.getStringExtra("output_ingredient_label");
          String ingredientName = data.getStringExtra("output_ingredient_name");

          // put the chosen ingredient on top of the candidates of the pending item
          ReceiptVerifyAdapter receiptAdapter = adapter;
          int position = pendingPosition;
          // Rejects an unset or stale position, e.g. NO_POSITION (-1), or an index past the end
          // after items were removed while the search was open.
          if (position >= 0 && position <= receiptAdapter.receiptItems.size() - 1) {
            CPBReceiptItem item = receiptAdapter.receiptItems.get(position);
            ArrayList<CPBCuratedIngredientNode> candidates =
                new ArrayList<>(item.candidate_ingredients.size() + 1);
            candidates.add(new CPBCuratedIngredientNode.Builder().label(ingredientLabel).name(ingredientName).build());
            candidates.addAll(item.candidate_ingredients);
            CPBReceiptItem updatedItem = new CPBReceiptItem.Builder(item).candidate_ingredients(candidates).build();
            // The item is rebuilt rather than edited, so the new copy must replace the old one at
            // the same index.
            receiptAdapter.receiptItems.set(position, updatedItem);
            // Selects index 0, the ingredient just placed on top, keyed by the item id.
            receiptAdapter.selectedIngredientIndices.put(updatedItem.id.id, 0);
            receiptAdapter.notifyDataSetChanged();
          }
          else {
            Logger.debug("ReceiptItemCardAdapter", "erroneous call");
          }

          adapter.notifyDataSetChanged();
        }

        break;
    }

    // Reset for every request code and result, so a later result cannot reuse an old position.
    pendingPosition = RecyclerView.NO_POSITION;
  }

  /** {@inheritDoc} */
  @Override
  public void onSkipRequested(CPBReceiptItem receiptItem) {
    // Skipping only changes the verification state. The row disappears once the update returns as
    // a non-pending ReceiptItemEvent.
    EngineContext context = CBApplication.getInstance().engine;
    CPBReceiptItem updatedItem = new CPBReceiptItem.Builder(receiptItem)
        .verification_state(CPBReceiptItemVerificationState.SKIPPED)
        .build();

    submitVerification(receiptItem, context, updatedItem);
  }

  /** {@inheritDoc} */
  @Override
  public void onMatchRequested(CPBReceiptItem receiptItem, CBIngredient ingredient) {
    EngineContext context = CBApplication.getInstance().engine;

    CPBHouseholdIngredient inventoryItem = new CPBHouseholdIngredient.Builder()
        .label(ingredient.getLabel())
        .name(ingredient.getName())
        .build();

    // Verified items carry the chosen ingredient as their inventory item.
    CPBReceiptItem updatedItem = new CPBReceiptItem.Builder(receiptItem)
        .inventory_item(inventoryItem)
        .verification_state(CPBReceiptItemVerificationState.VERIFIED)
        .build();

    submitVerification(receiptItem, context, updatedItem);
  }

  private void submitVerification(CPBReceiptItem oldItem, EngineContext context, CPBReceiptItem updatedItem) {
    // The job is kept so the ErrorEvent handler can tell its errors apart from other jobs'. Only
    // the latest submission is tracked.
    currentJob = new ReceiptItemUpdateJob(context, context.appData.getHouseholdId(), oldItem.receipt.id.id, updatedItem);
    context.jobManager.addJob(currentJob);
  }

  /** {@inheritDoc} */
  @Override
  public void onSearchRequested(int position) {
    // Stored before launching the search so the result can be applied to this row.
    this.pendingPosition = position;

    Intent i = SearchActivity.createIntent(getActivity(), getString(R.string.add_item_placeholder), R.drawable.selector_home);
    startActivityForResult(i, 53);
  }

  /** {@inheritDoc} */
  @Override
  public void onImageClicked(CPBReceiptItem receiptItem) {
    Intent i = ReceiptReviewActivity.newReceiptItemIntent(getActivity(), receiptItem.id.id, ScreenName.SCREEN_RECEIPT_VERIFY.screenLabel);
    startActivity(i);
  }

  /**
   * An EventBus callback to get the list of items in local cache, if there are any.
   *
   * @param event The ReceiptItemListReadyEvent.
   */
  @SuppressWarnings ("unused")
  public void onEventMainThread(ReceiptItemListReadyEvent event) {
    if (adapter == null) {
      adapter = new ReceiptVerifyAdapter(getActivity(), this, session.getItems());
      itemList.setAdapter(adapter);
    }
    else {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * An EventBus callback to get the updated receipt item that should be removed from the list or stay if pending.
   *
   * The item is removed from adapter and recycle view, the order of the remaining items is preserved.
   *
   * @param event The ReceiptItemEvent.
   */
  @SuppressWarnings("unused")
  public void onEventMainThread(ReceiptItemEvent event) {
    CPBReceiptItem item = event.receiptItem;
    // Tracks the index of each visited item so notifyItemRemoved receives the position of the
    // removed one; the cards after it are bound again, so each card's search holds its position.
    int deletePosition = 0;

    // Pending updates leave the list unchanged; only verified or skipped items are removed.
    if (CPBReceiptItemVerificationState.PENDING.equals(item.verification_state)) {
      Logger.debug("ReceiptVerifyItemListFragment", "got an updated receipt item with pending state" + item.toString());
      return;
    }

    // if we have an adapter and have received a receiptItem that
    // needs to be removed (verified or skipped) do it here
    if (adapter != null) {
      ReceiptVerifyAdapter adapter = this.adapter;

      // An id that matches no row leaves the list unchanged.
      for (CPBReceiptItem adapterItem : adapter.receiptItems) {
        if (adapterItem.id.equals(item.id)) {
          adapter.selectedIngredientIndices.remove(adapterItem.id.id);
          // The loop stops right after this removal, so iteration never continues over the
          // modified list.
          adapter.receiptItems.remove(adapterItem);
          adapter.notifyItemRemoved(deletePosition);
          adapter.notifyItemRangeChanged(deletePosition, adapter.receiptItems.size() - deletePosition);
          Logger.debug("ReceiptItemCardAdapter", "item removed from adapter data:" + adapterItem);
          break;
        }

        deletePosition++;
      }
    }

    if ((adapter != null) && (adapter.getItemCount() == 0)) {
      // we've emptied the list
      itemList.setEmptyView(emptyView);
    }
  }

  /**
   * An EventBus callback for job errors; only errors of the job started here are handled.
   *
   * @param event The ErrorEvent.
   */
  public void onEventMainThread(ErrorEvent event) {
    // Errors carrying another job's id are ignored; event.code is compared against the tracked job
    // id.
    if ((currentJob != null) && (currentJob.getJobId() == event.code)) {
      // the job belongs to us, re-enable the ui
      dismissProgress();
      setControlsEnabled(true);
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }

      // show the error
      if (!event.isDetailUnset()) {
        showJobError(event);
        currentJob = null;
      }
    }
  }
}
