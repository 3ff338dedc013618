package com.dorvovan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.adapter.ShoppingListAdapter;
import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.c.ready.MealPlanAdapterUpdatedEvent;
import com.dorvovan.c.ready.ShoppingListReadyEvent;
import com.dorvovan.c.ready.UserListReadyEvent;
import com.dorvovan.bus.results.CheckoutEvent;
import com.dorvovan.datamodel.ListModel;
import com.dorvovan.datamodel.MealPlanListModel;
import com.dorvovan.datamodel.ShoppingListModel;
import com.dorvovan.jobs.ShoppingListUpdateJob;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingListItemState;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.CBListView;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;
import com.dorvovan.util.TimelineUtils;
import com.dorvovan.util.FragmentType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that displays the shopping list panel, allows user to toggle completion status of items, and checkout.
 */
public final class ShoppingListFragment extends CBFragment implements Refreshable
  {
  /**
   * Shopping list adapter.
   */
  ShoppingListAdapter adapter;

  /**
   * View to display while waiting for a query to complete.
   */
  private View loadingSpinner;

  /**
   * TextViews to display when adapter is empty.
   */
  private TextView emptyTitleView;
  private TextView emptyTextView;

  /**
   * ShoppingList data model.
   */
  private ListModel<CBShoppingListItem> shoppingListModel;

  /**
   * Data Model of selected MealPlans
   */
  private MealPlanListModel mealPlanModel;

  /**
   * ListView element.
   */
  private CBListView listView;

  /**
   * Backup of shopping list, compared against the adapter's items when an item is added.
   */
  private List<CBShoppingListItem> items = null;

  /**
   * Static factory method to construct and initialize a fragment instance.
   *
   * @return new {@link ShoppingListFragment} instance
   */
  public static ShoppingListFragment newInstance ()
    {
    // Takes no arguments; all state is built in onCreateView and onCreate, so nothing needs to
    // survive in a Bundle.
    return new ShoppingListFragment ();
    }

  
  @Override
  public final String getScreenName ()
    {
    return "ShoppingListFragment";
    }
  @Override
  public final ScreenName getScreen ()
    {
    return ScreenName.SCREEN_SHOP_LIST;
    }

  @Override
  public final void onCreate (final Bundle savedInstanceState)
    {
    super.onCreate (savedInstanceState);

    // Register for events.
    final EventBus eventBus = EventBus.getDefault ();
    // Registered here and unregistered in onDestroy, so the onEventMainThread handlers keep
    // receiving events while the view is torn down and rebuilt.
    eventBus.register (this);
    }

  @Override
  public final View onCreateView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
    final View view = inflater.inflate (R.layout.shopping_list, container, false);
    final Context context = view.getContext ();

    //Wire action bar up.
    final BackButtonListener listenerBack = new BackButtonListener (this);
    final CheckoutButtonListener listenerCheckout = new CheckoutButtonListener (this);    
    int doTextID = R.string.action_bar_done;
    // The back listener sends the adapter's items and leaves the screen. The right button starts a
    // checkout, and refresh sets whether it is active.
    setupActionBar (view, "", R.drawable.ic_navigation_arrow_left_green_normal, listenerBack, getString (R.string.shoplist_title), getString (doTextID), listenerCheckout);

    // Set up the adapter/listview and model.
    listView = (CBListView)view.findViewById (android.R.id.list);
    loadingSpinner = view.findViewById (R.id.loading_view_spinner);
    emptyTitleView = (TextView) view.findViewById (R.id.empty_view_title);
    emptyTextView = (TextView) view.findViewById (R.id.empty_view_text);
    emptyTitleView.setText (R.string.shop_empty_title);
    emptyTextView.setText (R.string.shop_empty_text);
    
    // The model is shared through the application. It is created only when none exists, then
    // stored so later instances reuse it.
    shoppingListModel = CBApplication.getInstance ().shoppingListItemCache;
    if (shoppingListModel == null)
      {
      EngineContext engine = CBApplication.getInstance ().engine;
      shoppingListModel = new ShoppingListModel (engine, engine.appData.getHouseholdId ());
      CBApplication.getInstance ().setShoppingListItemCache (shoppingListModel);
      }
    // This snapshot is taken before the adapter can change anything. onActivityResult compares
    // against it to find what changed.
    copyShoppingItems (shoppingListModel);

    // Refresh MealPlanModel data
    mealPlanModel = CBApplication.getInstance ().dataListener;
    // Same sharing rule as the shopping list model. An existing model is refreshed here; a newly
    // created one is not.
    if (mealPlanModel == null)
      {
      EngineContext engine = CBApplication.getInstance ().engine;
      Logger.debug (this, "Create CurrentMealPlanModel");
      mealPlanModel = new MealPlanListModel (engine, engine.appData.getHouseholdId ());
      CBApplication.getInstance ().setDataListener (mealPlanModel);
      }
    else
      {
      mealPlanModel.refresh ();
      }
    
    // The recipe list passed in may be null when no meal plans are planned.
    adapter = new ShoppingListAdapter (context, listView, shoppingListModel, getChosenRecipes(mealPlanModel), this);

    //listener for add item button at top of the window.
    View v = view.findViewById (R.id.add_item_button);
    v.setOnClickListener (new AddItemButtonListener(this));
    
    //Add blank space to the end of the list so the footer doesn't overlap the last element in the list
    View footer = inflater.inflate (R.layout.list_footer, null, false);
    // The footer is not selectable. It is added before setAdapter because older Android versions
    // reject footers added after an adapter is set.
    listView.addFooterView (footer, null, false);
    listView.setAdapter (adapter);
    
    //Do this last, so all the right buttons are in the right states.
    refresh ();
    
    return view;
    }

  /**
   * Flattens the chosen dishes of every planned meal plan into one list. Returns null, not an
   * empty list, when the model is null or has no planned plans. 50 is only the initial capacity.
   */
  private static List<CBMealRecipe> getChosenRecipes (MealPlanListModel allMealPlanModel)
    {
    // Get all the chosen recipes
    List<CBMealRecipe> chosenRecipes = null;
    if ((allMealPlanModel != null) && (allMealPlanModel.plannedMealPlans != null) && !allMealPlanModel.plannedMealPlans.isEmpty ())
      {
      chosenRecipes = new ArrayList<CBMealRecipe> (50);
      for (CBMealPlan mealPlan : allMealPlanModel.plannedMealPlans)
        {
        List<CBMealRecipe> plannedRecipes = mealPlan.getChosenDishes ();
        chosenRecipes.addAll (plannedRecipes);
        }
      }    
    
    return chosenRecipes;
    }
  
  @Override
  public final void onResume ()
    {
    super.onResume ();
    // Runs on every return to the screen, not only after the view is created.
    showFtuDialog ();
    }

  @Override
  final FragmentType getFtuInfo ()
    {
    return FragmentType.SHOPPING_LIST;
    }

  @Override
  public final void onDestroy ()
    {
    // Pairs with the register call in onCreate.
    EventBus.getDefault ().unregister (this);
    super.onDestroy ();
    }

  /**
   * Handy method to get the number of items currently in the cart.
   *
   * @return number of items in cart
   */
  private int getCartItemCount ()
    {
    // Returns 0 before the adapter exists.
    return adapter == null ? 0 : adapter.getItemsInCart ().size ();
    }
  
  @Override
  public final void onActivityResult (final int requestCode, final int resultCode, final Intent data)
    {
    // 51 is the request code used when starting the item search.
    if (requestCode == 51)
      {
      if (resultCode == Activity.RESULT_OK)
        {
        // These extra keys must match the ones set by the activity that returns the result.
        final String label = data.getStringExtra ("output_ingredient_label");
        final String name = data.getStringExtra ("output_ingredient_name");
        final String aisle = data.getStringExtra ("output_ingredient_location_in_store");
        Logger.debug (this, "RESULT_OK", label, name);
        if (adapter == null)
          {
          // Shouldn't happen.
          Logger.error (this, "Adapter is null, can't add ingredient to list");
          return;
          }

        Analytics.trackAddItem (this, label);

        // Add to the Shopping List.
        List<CBShoppingListItem> items = this.items;
        List<CBShoppingListItem> combined = adapter.getAllItems ();        
        
        // Since the new item isn't actually added to the adapter yet, go through the existing list, to see which
        // ones remain in the displayed list.
        List<CBShoppingListItem> shopList = new ArrayList<CBShoppingListItem> (combined.size ());
        // Only changes are sent: adapter items with no resource ID, plus stored items whose
        // adapter copy differs from the snapshot. For example, snapshot {A, B} and adapter {A, B',
        // C without ID} give {C, B'}; the unchanged A is left out. With an empty snapshot, only
        // the new item is sent.
        for (CBShoppingListItem item : items)
          {
          for (CBShoppingListItem adapItem : combined)
            {
            if (!TimelineUtils.equalsNullSafe (item.getResourceID (), adapItem.getResourceID ()))
              {
              // These are new items, just add them.
              if (adapItem.getResourceID() == null && !shopList.contains (adapItem))
                  shopList.add (adapItem);
              continue;
              }
            
            // Same resourceIDs, changes could have occurred, like user selected item from list.
            if (!item.equals (adapItem))
              {
              // update list with the changed item.
              shopList.add (adapItem);
              }
            }
          }

        // Now add the selected item
        CBShoppingListItem addme = new CBShoppingListItem ();
        addme.setLabel (label);
        addme.setCustomName (name);
        addme.setAisle (aisle);
        shopList.add (addme);

        // Paired with setControlsEnabled(true) in the CheckoutEvent and ErrorEvent handlers once an event
        // for currentJob arrives.
        setControlsEnabled (false);
        progressDialog = showProgress (getString (R.string.progress_add_item));
        progressDialog.show ();

        // Create a new job.
        currentJob = new ShoppingListUpdateJob (CBApplication.getInstance ().engine, AppData.getInstance ().getHouseholdId (), shopList);

        // Post this job.
        CBApplication.getJobManager ().addJobInBackground (currentJob);
        }
      else if (resultCode == Activity.RESULT_CANCELED)
        {
        Logger.debug (this, "RESULT_CANCELED");
        }
      }
    else
      {
      Logger.warn (this, "Unexpected result code");
      }
    }

  @Override
  public final void refresh ()
    {
    if ((adapter == null) || (shoppingListModel == null))
      {
      // Fragment might have been detached.
      Logger.info ("ShoppingListFragment", "updateUI: Null adapter or shopping list model", adapter, shoppingListModel);
      return;
      }
    else if (adapter.isEmpty ())
      {
      // The spinner shows only while the list is empty and a fetch is still pending; otherwise the
      // empty text shows.
      if (shoppingListModel.isFetchPending ())
        {
        Logger.debug ("ShoppingListFragment", "updateUI: Empty adapter and fetch pending");
        emptyTitleView.setVisibility (View.GONE);
        emptyTextView.setVisibility (View.GONE);
        loadingSpinner.setVisibility (View.VISIBLE);
        }
      else
        {
        Logger.debug ("ShoppingListFragment", "updateUI: Empty adapter and no outstanding fetch");
        emptyTitleView.setVisibility (View.VISIBLE);
        emptyTextView.setVisibility (View.VISIBLE);
        loadingSpinner.setVisibility (View.GONE);
        }
      }

    else
      {
      Logger.debug ("ShoppingListFragment", "updateUI: Adapter has data");
      emptyTitleView.setVisibility (View.GONE);
      emptyTextView.setVisibility (View.GONE);
      loadingSpinner.setVisibility (View.GONE);
      }
    
    //Update meal recipes
    if ((mealPlanModel != null) && (!adapter.isEmpty ()))
      {
      adapter.mealRecipes = getChosenRecipes (mealPlanModel);
      }    
        
    //Go through and see if there's anything in the cart.
    //Enable checkout button if so, disable otherwise.
    boolean checkout = false;
    if (adapter != null)
      {
      for (CBShoppingListItem item : adapter.getAllItems ())
        {
        if (item.getStateAsEnum() == CPBShoppingListItemState.INCART)
          {
          checkout = true;
          break;
          }
        }      
      }
    // Checkout is enabled only when at least one item is INCART.
    actionBar.setRightButtonActive (checkout);
    adapter.notifyDataSetChanged ();
    }

  /**
   * Copies current shopping items from the live cached model.
   * 
   * @param shoppingListModel model to copy the items from
   */
  private void copyShoppingItems (ListModel<CBShoppingListItem> shoppingListModel)
    {
    this.items = new ArrayList<CBShoppingListItem> ();
    if (shoppingListModel != null)
      {
      List<CBShoppingListItem> tmpList = shoppingListModel.getItems ();
      if (tmpList != null)
        {
        for (CBShoppingListItem item : tmpList)
          items.add (item.copy ());
        }
      }
    }

  public final void onEventMainThread (MealPlanAdapterUpdatedEvent event)
    {
    if (mealPlanModel != null)
      Logger.debug (this, "AllMealPlanModelEvent received");
    
    refresh ();
    }

  public final void onEventMainThread (UserListReadyEvent event)
    {
    if (mealPlanModel != null)
      Logger.debug (this, "CurrentMealPlanModelEvent received");
    
    refresh ();
    }

  public final void onEventMainThread (ShoppingListReadyEvent event)
    {
    Logger.debug ("ShoppingListFragment", "ShoppingListModelEvent received");
    // The snapshot is retaken on every fetched list, so the onActivityResult diff compares against
    // the latest server state.
    copyShoppingItems (shoppingListModel);
    //Go update terms
    refresh ();
    }
  
  public final void onEventMainThread (CheckoutEvent event)
    {
    // Both IDs stay -1 when the event lacks them. Because receiptId is read first, a missing
    // checkout ID can still leave a real receiptId.
    Long checkoutId = -1l;
    Long receiptId = -1l;
    // Events from any other job, including an earlier one, are ignored.
    if (currentJob != null && (currentJob.getJobId () == event.code))
      {
      Logger.debug ("ShoppingListFragment", "CheckoutUpdatedEvent received");

      dismissProgress ();
      setControlsEnabled (true);
      
      FragmentActivity activity = getActivity ();
      try
        {
        receiptId = event.checkout.receipt.id.id;
        checkoutId = event.checkout.id.id;
        }
      catch (Exception e)
        {
        // The exception is only reported, so the dialog is still shown with the -1 IDs.
        ErrorReporter.logException (e);
        }
      
      Logger.info ("ShoppingListFragment", "Checkout was created, receipt ID is " + receiptId);

      // Compose the message to show user
      final int numItems = getCartItemCount ();
      
      EventBuilder paramBuilder = new EventBuilder (this)
          .put (EventParam.CHECKOUT_ID, String.valueOf (checkoutId))
          .put (EventParam.RECEIPT_ID, String.valueOf (receiptId))
          .put (EventParam.ITEM_IN_CART, String.valueOf (numItems))
          .put (EventParam.ITEM_IN_SHOPLIST, String.valueOf (adapter.getCount ()));
      Analytics.trackEvent (EventName.EVENT_CHECKOUT, paramBuilder);
      
      // numItems both selects the plural form and fills the placeholder.
      final String title = getResources ().getQuantityString (R.plurals.checkout_complete_title, numItems, numItems);
      final String detail = getResources().getString(R.string.checkout_complete_detail);
      final View view = View.inflate (getActivity (), R.layout.dlg_shoplist_checkout, null);
      
      // set the header and body text
      ((TextView)view.findViewById (R.id.dlg_header)).setText (title);
      ((TextView)view.findViewById (R.id.dlg_body)).setText (detail);

      // The two listeners take the IDs in opposite order: Now takes (receiptId, checkoutId), Later
      // takes (checkoutId, receiptId).
      final DialogInterface.OnClickListener listenerNow = new NowButtonListener (this, activity, receiptId, checkoutId);
      final DialogInterface.OnClickListener listenerLater = new LaterButtonListener (this, checkoutId, receiptId, activity);

      // Build the actual dialog
      final AlertDialog.Builder builder = new AlertDialog.Builder (getActivity ())
      .setView (view)
      .setPositiveButton (R.string.checkout_complete_btn_positive, listenerNow)
      .setNegativeButton (R.string.checkout_complete_btn_negative, listenerLater);

      // Show it; both buttons finish the activity.
      alertDialog = builder.create ();
      alertDialog.show ();
      }
    }

  public final void onEventMainThread (ErrorEvent event)
    {    
    if (currentJob != null && (currentJob.getJobId () == event.code))
      {
      dismissProgress ();
      setControlsEnabled (true);

      // currentJob is cleared only when the error carries detail. Otherwise the progress is
      // dismissed but the job ID stays matched.
      if (!event.isDetailUnset ())
        {
        showJobError (event);
        currentJob = null;
        }
      }
    }  
  }
